/*
 * Builds printer requests as PostAuth XML strings and, on a second path, exchanges raw command
 * bytes with a printer over streams and reads back status bytes. Text, binary rows and dashed
 * lines are queued in the static elements vector by iPrinterAddData and iPrinterAddLine;
 * sStartPrinting turns that queue into font-prefixed chunks framed by wrapCommand, and
 * buildDataXml Base64-encodes each command into a numbered Param. BMP images must first pass
 * readBmpHeader, which sets width, height and is24Bit and leaves the stream at the pixel data;
 * they are then thresholded or dithered into 48-byte rows and run-length coded into packets.
 * Stream exchanges share one static Timer and the volatile timedOut flag, and failures surface as
 * negative return codes or in the static lastError that iGetReturnCode reports.
 */
package com.dallavan.helper;
import android.content.Context;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * Builds request XML strings for printer operations. The job queue and the font state are static,
 * so every instance shares them. A method that returns null because of a bad argument leaves -10
 * in lastError.
 * <p>
 * Encodes a bitmap stored as width/8 bytes per row into length-prefixed, checksummed packets, and
 * builds PostAuth XML documents carrying print parameters and data. debug turns on debug logging;
 * it is volatile so a change made on another thread is seen.
 * <p>
 * Converts 384-dot-wide BMP images into packed three-plane line data, builds barcode command
 * frames and reads the battery level over streams. Results are ints: -9 for an unusable image or
 * source, -10 for a missing argument or stream, -11 for a timeout, -13 for text that is too long,
 * -14 for bad characters, -1 for other failures.
 */
public class Printer {

    /**
     * Of these codes, translateResponse produces -2, -3, -4, -5 and -7 from printer status bytes,
     * the queue builders produce -8 for an empty queue, and the add methods produce -12 when a new
     * entry's orientation differs from the last queued one.
     */
    public static final int PR_CHARACTER_NOT_SUPPORTED = -14;
    public static final int PR_FAIL = -1;
    public static final int PR_SUCCESS = 0;
    public static final int PR_PAPER_OUT = -2;
    public static final int PR_PLATEN_OPEN = -3;
    public static final int PR_HIGH_HEADTEMP = -4;
    public static final int PR_LOW_HEADTEMP = -5;
    public static final int PR_IMPROPER_VOLTAGE = -7;
    public static final int PR_BMP_FILE_NOT_FOUND = -9;
    public static final int PR_NO_DATA = -8;
    public static final int PR_FONT_ORIENTATION_MISMATCH = -12;
    public static final int PR_LIMIT_EXCEEDED = -13;
    public static final int PR_PARAM_ERROR = -10;
    public static final int PR_NO_RESPONSE = -11;
    public static final int PR_ILLEGAL_LIBRARY = -50;
    public static final int PR_DEMO_VERSION = -51;
    public static final int PR_INACTIVE_PERIPHERAL = -52;
    public static final int PR_INVALID_DEVICE_ID = -53;
    /**
     * Font selectors 1 to 16 accepted by both iPrinterAddData overloads and by iPrinterAddLine.
     * Selectors 1 to 8 map to font bytes 0x90 to 0x97 and 9 to 16 map to 0xD0 to 0xD7, which
     * isRotatedFont reports as rotated. Selectors 3, 4, 7, 8, 11, 12, 15 and 16 turn on 42-column
     * pieces; the others use 24 columns.
     */
    public static final byte PR_FONTLARGENORMAL = 1;
    public static final byte PR_FONTLARGEBOLD = 2;
    public static final byte PR_FONTSMALLNORMAL = 3;
    public static final byte PR_FONTSMALLBOLD = 4;
    public static final byte PR_FONTULLARGENORMAL = 5;
    public static final byte PR_FONTULLARGEBOLD = 6;
    public static final byte PR_FONTULSMALLNORMAL = 7;
    public static final byte PR_FONTULSMALLBOLD = 8;
    public static final byte PR_FONT180LARGENORMAL = 9;
    public static final byte PR_FONT180LARGEBOLD = 10;
    public static final byte PR_FONT180SMALLNORMAL = 11;
    public static final byte PR_FONT180SMALLBOLD = 12;
    public static final byte PR_FONT180ULLARGENORMAL = 13;
    public static final byte PR_FONT180ULLARGEBOLD = 14;
    public static final byte PR_FONT180ULSMALLNORMAL = 15;
    public static final byte PR_FONT180ULSMALLBOLD = 16;
    public static final String DataTAG = "PrinterText";
    public static final String ResponseDataTAG = "PostAuth";
    public static final String URI = "in.gov.uidai.dallavan.POSTAUTH";
    private static final String connectionStatusAction = "CONNECTION_STATUS";
    private static final String printJpegAction = "PrintJPEGData";
    private static final String testPrintAction = "TEST_PRINT";
    private static final String barcodePrintAction = "BARCODE_PRINT";
    private static final String textPrintAction = "TEXT_PRINT";
    private static final String bmpPrintAction = "BMP_PRINT";
    private static final String greyscalePrintAction = "GREYSCALE_PRINT";
    private static final String MAGCARD_ACTION = "MAGCARD";
    private static final String CMD_PAPER_FEED = "PAPERFEED";
    private static final String CMD_DIAGNOSTICS = "DIAGNOSTICS";
    private static final String CMD_IDENTIFY_PERIPHERALS = "IDENTIFY_PERIPHERALS";
    private static final String CMD_DISCONNECTED = "DISCONNECTED";
    private static final String batteryStatusAction = "BATTERY_STATUS";
    private static final String firmwareVersionAction = "FIRM_WARE_VERSION";
    private static final String serialNumberAction = "SERIAL_NUMBER";
    private static final int RESPONSE_ERROR_CODE = -6;

    private static final byte GRAPHICS_PREFIX = (byte) 0xc3;
    /**
     * wrapCommand places COMMAND_PREFIX and a 0xC3 byte in front of every text command and
     * COMMAND_END after it; GRAPHICS_PREFIX holds that same 0xC3 value.
     */
    private static final byte COMMAND_PREFIX = (byte) 0x8a;
    private static final byte COMMAND_END = (byte) 0x04;
    private static final int STATUS_MASK = 0xf0;
    static final String logTag = "RDs-Helper-v0.12 ";
    private static final String logTag2 = logTag + "Printer";
    private static final byte TERMINATOR = (byte) 0x04;
    private static boolean busy;
    static volatile boolean debug = false;
    /**
     * Each exchange clears this flag before it waits. The wait loops only read it, so a loop ends
     * when input becomes available or when another thread sets it while the timer from
     * startTimeout is pending; being volatile, that other thread's write is seen by the polling
     * thread without locking.
     */
    static volatile boolean timedOut = false;
    // For iGetReturnCode method
    static int lastError = 0;
    /**
     * One Timer shared by every instance. startTimeout replaces it with a new one and stopTimeout
     * cancels it and sets it back to null, so each exchange pairs one start with one stop; a stop
     * with no timer set is caught inside stopTimeout and leaves lastError at -1.
     */
    private static Timer timer = null;
    /**
     * Font byte chosen by the most recent add call, shared by all instances. currentWide is set
     * only by the String overload of iPrinterAddData, while isWide is set by the byte[] overload
     * and by iPrinterAddLine; both are copied into the job's reversed flag, which picks 42 or 24
     * columns.
     */
    private static byte currentFont;
    private static boolean currentWide = false;
    private static boolean isWide;
    /**
     * The shared print queue. Because it is static and the constructor assigns a fresh Vector,
     * creating another Printer discards whatever any earlier instance had queued.
     */
    private static Vector<PrintJob> elements;
    /**
     * Barcode types accepted by buildBarcodeCommand and sendBarcode; both reject any value outside
     * 1 to 5 with -10.
     */
    public static final byte BARCODE2OF5COMPRESSED = 0x1;
    public static final byte BARCODE2OF5UNCOMPRESSED = 0x2;
    public static final byte BARCODE3OF9COMPRESSED = 0x3;
    public static final byte BARCODE3OF9UNCOMPRESSED = 0x4;
    public static final byte BARCODEEAN13STANDARD = 0x5;
    byte mode = 0;
    byte[] buffer;
    byte[] cachedBytes;
	byte[] receivedBytes;
	static volatile boolean running;
    private int responseCode = 0;
    /**
     * Written as Y or N in the Connection param of the XML built by bBuildConnectionStatus,
     * buildDataXml and sGetMagneticData; it does not change any stream exchange.
     */
    private boolean connected = false;
    /** response timeout in milliseconds **/
    private long timeoutMillis = 15000;
    /**
     * Set by readBmpHeader: true for 24-bit pixels of 3 bytes, false for 32-bit pixels of 4 bytes.
     * Every pixel loop steps by that many bytes and reads the first three of each pixel.
     */
    private boolean is24Bit = false;
    private TimerTask timerTask;
    private byte[][] graphicsChunks;
    /**
     * The BMP image size, which readBmpHeader reads from info-header offset 20. Nothing reads it.
     */
    private int imageSize;
    /**
     * Info-header size from offset 0, stored only. readBmpHeader always reads exactly 40
     * info-header bytes and then skips ahead to pixelDataOffset, so a larger info header is passed
     * over by that skip.
     */
    private int headerSize;
    /**
     * Image size from info-header offsets 4 and 8. After a successful readBmpHeader width is
     * always 384, which packs to 48 bytes per row; height sets the row count for every conversion
     * and for both encoders.
     */
    private int width;
    private int height;
    /**
     * First two header bytes read little-endian; readBmpHeader accepts the file only when this
     * equals 19778.
     */
    private int bmpSignature;
    private int fileSize;
    private int bitCount;
    /**
     * Byte offset of the pixel data from the start of the file; readBmpHeader skips
     * pixelDataOffset - 54 bytes after the two headers to reach it.
     */
    private int pixelDataOffset;

    /**
     * Each construction replaces the shared queue with an empty one; connected is kept only for
     * the XML builders.
     */
    public Printer(boolean connected) throws Exception {
        this.connected = connected;
        elements = new Vector<PrintJob>();
    }

    /**
     * Maps one status byte to a return code. 0x80 gives 0. The letters A, B, H, D and P give the
     * paper-out, platen-open, high and low head-temperature and improper-voltage codes, each after
     * the 3 s pause in pauseForPrinter. Any other byte gives -1, including the 0 left in a reply
     * buffer that no read filled.
     */
    private int translateResponse(byte b) {
        if (debug)
            Log.d("RETURNCODE", "INSIDE VERIFY" + b);
        // default is placed before the letter cases, but a switch chooses its case by value rather
        // than by position, so 65, 66, 72, 68 and 80 still reach their own branches.
        switch (b) {
            case (byte) 0x80:
                return 0;
            default:
                return PR_FAIL;
            case 65: {
// A
                pauseForPrinter();
                return PR_PAPER_OUT;
            }
            case 66: {
// B
                pauseForPrinter();
                return PR_PLATEN_OPEN;
            }
            case 72: {
// H
                pauseForPrinter();
                return PR_HIGH_HEADTEMP;
            }
            case 68: {
// D
                pauseForPrinter();
                return PR_LOW_HEADTEMP;
            }
            case 80: {
// P
                pauseForPrinter();
                return PR_IMPROPER_VOLTAGE;
            }
        }

    }

    /**
     * Null streams are passed, so sendBarcode's first check returns PR_PARAM_ERROR (-10) before
     * the type or text are examined.
     */
    private int printBarcode(byte which, String barcodeData) {
        return sendBarcode(null, null, which, barcodeData);
    }

    /**
     * A stream that reports fewer than 60 available bytes, or whose available() throws (a null
     * stream, for example), gives -9 without reading anything. Otherwise the four-argument
     * printImage reads the header and takes the dithering path.
     */
    private int printImage(InputStream bmpStream) {

        try {
            if (debug)
                Log.d(logTag2, "Extracting the resourse");
            if (bmpStream.available() < 60) {
                return PR_BMP_FILE_NOT_FOUND;
            }
            if (debug)
                Log.d(logTag2, "Resourse extracted");
        } catch (Exception e) {
            if (debug)
                Log.d(logTag2, "Resource not found");
            return PR_BMP_FILE_NOT_FOUND;
        }
        File path1 = new File("");

        if (debug)
            Log.e(logTag2, "<<<<<<<<<< NEW IMAGE WAY >>>>>>>>>>>>");
        return printImage(null, path1, bmpStream, true);
    }

    /**
     * Sends a four-byte query and returns the fifth byte of the reply as a value from 0 to 255. It
     * pauses 50 ms before writing and 500 ms after, then polls available() until data arrives or
     * the timer fires. Null streams give -10, a timeout -11 with lastError set to -1, and an
     * IOException -1.
     */
    private int getIdentity(OutputStream out, InputStream in) {
        responseCode = 0;
        if (debug)
            Log.d("inside", "identity command");
        byte reply[] = new byte[10];
        byte command[] = new byte[]{(byte) 0x8a, (byte) 0xcd, (byte) 0x95, 0x4};

        if (in == null || out == null)
            return PR_PARAM_ERROR;
        timedOut = false;
        try {
            out.flush();
            if (debug)
                Log.d(logTag2, "inside1 identity command1");
            // The timer starts before the write and the two sleeps, so those 550 ms count against
            // the timeoutMillis limit.
            startTimeout();
            SystemClock.sleep(50);
            out.write(command);
            SystemClock.sleep(500);
            // Holding the stream's monitor keeps any other code that also synchronizes on this
            // stream from reading between the poll and the read below. The poll calls available()
            // again with no pause between calls.
            synchronized (in) {
                // wait for a reply until the timeout fires
                do {
                    if (timedOut) {
                        lastError = PR_FAIL;
                        stopTimeout();
                        return PR_NO_RESPONSE;
                    }
                } while (in.available() <= 0);
                stopTimeout();
                // A single read takes what is available, up to the ten bytes of reply; bytes that
                // arrive later stay in the stream for the next exchange to read.
                in.read(reply);
            }
            if (debug)
                Log.d("response of", "identity command" + HexString.bufferToHex(reply));
        } catch (IOException e) {
            if (debug)
                Log.d(logTag2, "Exception Generated...!");
            return PR_FAIL;
        }
        // A reply shorter than five bytes leaves reply[4] at 0, so the identity comes back as 0.
        int identity = reply[4] & 0xff;
        if (debug)
            Log.d(logTag2, "Response of identity command : " + Integer.toHexString(identity));

        return identity;
    }

    /**
     * Validates the text, builds the barcode command, writes it and maps the single reply byte.
     * Types 1 and 3 allow up to 25 characters and types 2, 4 and 5 up to 12; types 1, 2 and 5
     * accept only ASCII digits and types 3 and 4 the isValidChar set. Null streams or empty text
     * give -10, too long -13, a bad character -14. Example: type 5 with "123" gives 8AC494, then
     * HexString.stringToHex of "123", then 04, turned back into bytes.
     */
    private int sendBarcode(OutputStream out, InputStream in, byte which, String barcodeData) {
        byte reply[] = new byte[1];
        byte[] command;
        String cmd = null;
        if (in == null || out == null || barcodeData == null || barcodeData.length() == 0)
            return PR_PARAM_ERROR;
        if (which <= 0 || which > BARCODEEAN13STANDARD)
            return PR_PARAM_ERROR;

        // Cleared here so that a flag left true by an earlier exchange cannot end this wait at
        // once.
        timedOut = false;

        if (which == BARCODE2OF5COMPRESSED) {
            if (barcodeData.length() > 25) {
                return PR_LIMIT_EXCEEDED;
            }
            if (!isDigitsWithin(barcodeData, 25))
                return PR_CHARACTER_NOT_SUPPORTED;
            // The command is assembled as hex text and converted back to bytes; the five branches
            // differ only in the third byte, 92, 93, 90, 91 or 94, and in their length and
            // character rules.
            cmd = "8AC492" + HexString.stringToHex(barcodeData) + "04";
            command = HexString.hexToBuffer(cmd);
            if (debug)
                Log.d(logTag2, "Barcode print 1 command :" + "\n" + HexString.bufferToHex(command));
        } else if (which == BARCODE2OF5UNCOMPRESSED) {
            if (barcodeData.length() > 12) {
                return PR_LIMIT_EXCEEDED;
            }
            if (!isDigitsWithin(barcodeData, 12))
                return PR_CHARACTER_NOT_SUPPORTED;
            cmd = "8AC493" + HexString.stringToHex(barcodeData) + "04";
            command = HexString.hexToBuffer(cmd);
            if (debug)
                Log.d(logTag2, "Barcode print 2 command :" + "\n" + HexString.bufferToHex(command));
        } else if (which == BARCODE3OF9COMPRESSED) {
            if (barcodeData.length() > 25) {
                return PR_LIMIT_EXCEEDED;
            }
            if (!isValidBytes(barcodeData.getBytes()))
                return PR_CHARACTER_NOT_SUPPORTED;
            cmd = "8AC490" + HexString.stringToHex(barcodeData) + "04";
            command = HexString.hexToBuffer(cmd);
            if (debug)
                Log.d(logTag2, "Barcode print 3 command :" + "\n" + HexString.bufferToHex(command));
        } else if (which == BARCODE3OF9UNCOMPRESSED) {
            if (barcodeData.length() > 12) {
                return PR_LIMIT_EXCEEDED;
            }
            if (!isValidBytes(barcodeData.getBytes()))
                return PR_CHARACTER_NOT_SUPPORTED;
            cmd = "8AC491" + HexString.stringToHex(barcodeData) + "04";
            command = HexString.hexToBuffer(cmd);
            if (debug)
                Log.d(logTag2, "Barcode print 4 command :" + "\n" + HexString.bufferToHex(command));
        } else if (which == BARCODEEAN13STANDARD) {
            if (barcodeData.length() > 12) {
                return PR_LIMIT_EXCEEDED;
            }
            if (!isDigitsWithin(barcodeData, 12))
                return PR_CHARACTER_NOT_SUPPORTED;
            cmd = "8AC494" + HexString.stringToHex(barcodeData) + "04";
            command = HexString.hexToBuffer(cmd);
            if (debug)
                Log.d(logTag2, "Barcode print 5 command :" + "\n" + HexString.bufferToHex(command));
        } else
            return PR_PARAM_ERROR;
        // Here the timer starts before the flush and the write, and unlike getIdentity there is no
        // 50 ms pause before writing; the 500 ms sleep after the write comes before any polling.
        try {
            startTimeout();
            out.flush();
            out.write(command);
            SystemClock.sleep(500);
            synchronized (in) {
                // wait for a reply until the timeout fires
                do {
                    if (timedOut) {
                        lastError = PR_FAIL;
                        stopTimeout();
                        return PR_NO_RESPONSE;
                    }
                } while (in.available() <= 0);
                stopTimeout();
                in.read(reply);
            }
            if (debug)
                Log.d(logTag2, "barcode print success" + HexString.bufferToHex(reply));
        } catch (IOException e) {
            if (debug)
                Log.d(logTag2, "Exception Generated...!");
            e.printStackTrace();
        }
        // If the write or read throws, reply[0] stays 0 and this yields PR_FAIL.
        return translateResponse(reply[0]);
    }

    /**
     * Sends each chunk in turn and waits for a reply after each, with a fresh timer per chunk,
     * stopping after the first reply whose first byte is not 0x80; that byte, or the last 0x80,
     * goes to translateResponse. Null arguments give -10, and a timeout gives -11 and also stores
     * -11 in lastError. An empty array sends nothing, leaves reply[0] at 0 and so yields -1.
     */
    private int printGraphics(OutputStream out, InputStream in, byte[][] graphicsChunks) {
        responseCode = 0;
        byte reply[] = new byte[10];
        if (in == null || out == null || graphicsChunks == null)
            return PR_PARAM_ERROR;
        try {
            for (int i = 0; i < graphicsChunks.length; i++) {
                // Reset for every chunk, because stopTimeout after the previous chunk does not
                // touch the flag.
                timedOut = false;
                out.flush();
                startTimeout();
                out.write(graphicsChunks[i]);
                synchronized (in) {
                    // wait for a reply until the timeout fires
                    do {
                        if (timedOut) {
                            lastError = PR_NO_RESPONSE;
                            stopTimeout();
                            return PR_NO_RESPONSE;
                        }
                    } while (in.available() <= 0);
                    stopTimeout();
                    // The 100 ms pause after data first shows up lets more of the reply arrive
                    // before the single read.
                    SystemClock.sleep(100);
                    in.read(reply);
                }
                // reply is reused across chunks, so its first byte always holds the status from
                // the latest read when the loop ends.
                if (reply[0] != (byte) 0x80)
                    break;
            }
            if (debug)
                Log.d(logTag2, "Graphics print success" + HexString.bufferToHex(reply));
        } catch (IOException e) {
            if (debug)
                Log.d(logTag2, "Exception Generated...!");
            e.printStackTrace();
        }
        return translateResponse(reply[0]);
    }

    /**
     * bigEndian true reads buf[index] as the high byte, false reads it as the low byte. Example:
     * bytes 0x36, 0x00 with bigEndian false give 0x0036 = 54. The result is 0..65535, never
     * negative. index + 1 must be inside buf.
     */
    private int readWord(byte[] buf, int index, boolean bigEndian) {
        byte twoBytes[] = new byte[2];
        if (bigEndian) {
            twoBytes[0] = buf[index];
            twoBytes[1] = buf[index + 1];
        } else {
            twoBytes[0] = buf[index + 1];
            twoBytes[1] = buf[index];
        }
        return Integer.parseInt(HexString.bufferToHex(twoBytes), 16);

    }

    /**
     * XORs the first length entries together. Packet entries are 0 to 255, so the result stays in
     * that range. Example: entries 0x24, 0x01 and 0xFF give 0x24 ^ 0x01 = 0x25, then 0x25 ^ 0xFF =
     * 0xDA. Callers fold in 0xd, the payload length and 4, then cast the result to a byte for the
     * trailer.
     */
    private int xorChecksum(int[] buf, int length) {
        int checksum;
        checksum = 0;
        for (int i = 0; i < length; i++)
            checksum = checksum ^ buf[i];
        return checksum;
    }

    // Run-length encodes the bitmap line by line into graphics packets and logs them:
    // 36 starts a literal block, 64 a run of 0xFF bytes, 94 a run of 0x00 bytes, 37 ends a line.
    // Repeated identical lines are counted in the first slot of the line command.
    private int encodeFinalPackets(int[] bitmap, OutputStream os) {
        if (debug) {
            Log.d("RDs-Helper-v0.12 Printer", "~~~~~~~~~~finalPacketFn~~~~~~~~~~");
        }
        // Packet header: three fixed bytes followed by headerBuffer[3], which is set to the
        // payload length just before each packet is copied out.
        int[] headerBuffer = new int[4];
        headerBuffer[0] = 138;
        headerBuffer[1] = 198;
        headerBuffer[2] = 148;
        int[] footerBuffer = new int[2];
        // One row of packed pixels; 48 slots hold width / 8 bytes because readBmpHeader accepts
        // only 384-pixel widths. runBuffer holds literal bytes still waiting to be written after a
        // 36 marker, and lastMode counts them.
        int[] currentLine = new int[48];
        int[] runBuffer = new int[48];
        // lastCommand keeps the previous row's codes so a repeat can be detected. Its slot 0 is
        // not a code but that row's repeat count, which is why each row's codes start at index 1
        // and why the comparison below starts at 1.
        int[] lastCommand = new int[290];
        int[] command = new int[290];
        int[] packet = new int[290];
        // Rows are taken from the end of the buffer towards the start, index height - 1 down to 0.
        int row = height - 1;
        int packetLen = 0;
        int lastCommandLen = 0;
        int packetCount = 1;
        while (row >= 0) {
            for (int j = 0; j < width / 8; j++) {
                currentLine[j] = bitmap[row * (width / 8) + j];
            }
            // Per-row state: status records the previous byte (0 none yet, 1 a 0x00, 2 a 0xFF, 3
            // any other value), and zeros and ones count the current run of 0x00 or 0xFF bytes.
            // Runs too short to pay for a marker are folded into runBuffer as literal bytes.
            // Example: a row of 0x12 followed by 47 zero bytes becomes 36, 1, 0x12, 94, 47 and
            // then 37.
            int lastMode = 0;
            int zeros = 0;
            int commandLen = 1;
            int ones = 0;
            int status = 0;
            for (int b = 0; b < width / 8; b++) {
                int val = currentLine[b];
                // A 0x00 byte. After a literal it starts a zero run; after a 0xFF run it first
                // settles that run, folding one or two 0xFF bytes into runBuffer and coding a
                // longer run as 64 and its count.
                if (val == 0) {
                    if (status == 0) {
                        lastMode = 0;
                        zeros = 1;
                        ones = 0;
                    } else if (status == 1) {
                        // A third zero after pending literal bytes: the literal is written now,
                        // and the zero count, already 3, keeps growing until the run ends. With no
                        // literal pending the count simply grows, so a row of 48 zero bytes ends
                        // as 94, 48.
                        if (lastMode != 0 && zeros == 2) {
                            zeros++;
                            command[commandLen] = 36;
                            commandLen++;
                            command[commandLen] = lastMode;
                            commandLen++;
                            for (int k = 0; k < lastMode; k++) {
                                command[commandLen] = runBuffer[k];
                                commandLen++;
                            }
                            lastMode = 0;
                            ones = 0;
                        } else {
                            zeros++;
                        }
                    } else if (status == 2) {
                        if (lastMode == 0) {
                            if (ones < 3) {
                                runBuffer[0] = 255;
                                runBuffer[1] = 255;
                                lastMode = ones;
                            } else {
                                command[commandLen] = 64;
                                commandLen++;
                                command[commandLen] = ones;
                                commandLen++;
                            }
                        } else if (ones > 3) {
                            command[commandLen] = 36;
                            commandLen++;
                            command[commandLen] = lastMode;
                            commandLen++;
                            for (int k = 0; k < lastMode; k++) {
                                command[commandLen] = runBuffer[k];
                                commandLen++;
                            }
                            command[commandLen] = 64;
                            commandLen++;
                            command[commandLen] = ones;
                            commandLen++;
                            lastMode = 0;
                        } else {
                            for (int k = 0; k < ones; k++) {
                                runBuffer[lastMode + k] = 255;
                            }
                            lastMode += ones;
                        }
                        zeros = 1;
                        ones = 0;
                    } else {
                        zeros = 1;
                    }
                    status = 1;
                } else if (val == 255) {
                    if (status == 0) {
                        ones = 1;
                        lastMode = 0;
                        zeros = 0;
                    } else if (status == 2) {
                        if (lastMode != 0 && ones == 2) {
                            ones++;
                            command[commandLen] = 36;
                            commandLen++;
                            command[commandLen] = lastMode;
                            commandLen++;
                            for (int k = 0; k < lastMode; k++) {
                                command[commandLen] = runBuffer[k];
                                commandLen++;
                            }
                            lastMode = 0;
                            zeros = 0;
                        } else {
                            ones++;
                        }
                    } else if (status == 1) {
                        if (lastMode != 0) {
                            if (zeros > 3) {
                                command[commandLen] = 36;
                                commandLen++;
                                command[commandLen] = lastMode;
                                commandLen++;
                                for (int k = 0; k < lastMode; k++) {
                                    command[commandLen] = runBuffer[k];
                                    commandLen++;
                                }
                                command[commandLen] = 94;
                                commandLen++;
                                command[commandLen] = zeros;
                                commandLen++;
                                ones = 1;
                                lastMode = 0;
                            } else {
                                for (int k = 0; k < zeros; k++) {
                                    runBuffer[lastMode + k] = 0;
                                }
                                lastMode += zeros;
                                ones = 1;
                            }
                        } else {
                            if (zeros < 3) {
                                runBuffer[0] = 0;
                                runBuffer[1] = 0;
                                lastMode = zeros;
                            } else {
                                command[commandLen] = 94;
                                commandLen++;
                                command[commandLen] = zeros;
                                commandLen++;
                            }
                            ones = 1;
                        }
                        zeros = 0;
                    } else {
                        ones = 1;
                    }
                    status = 2;
                } else {
                    if (status == 0) {
                        runBuffer[0] = val;
                        lastMode = 1;
                        zeros = 0;
                        ones = 0;
                    } else if (status == 1) {
                        if (lastMode != 0) {
                            if (zeros > 3) {
                                command[commandLen] = 36;
                                commandLen++;
                                command[commandLen] = lastMode;
                                commandLen++;
                                for (int k = 0; k < lastMode; k++) {
                                    command[commandLen] = runBuffer[k];
                                    commandLen++;
                                }
                                command[commandLen] = 94;
                                commandLen++;
                                command[commandLen] = zeros;
                                commandLen++;
                                runBuffer[0] = val;
                                lastMode = 1;
                            } else {
                                runBuffer[lastMode] = 0;
                                lastMode++;
                                if (zeros == 2) {
                                    runBuffer[lastMode] = 0;
                                    lastMode++;
                                }
                                runBuffer[lastMode] = val;
                                lastMode++;
                            }
                        } else if (zeros < 3) {
                            runBuffer[0] = 0;
                            if (zeros == 2) {
                                runBuffer[1] = 0;
                                runBuffer[2] = val;
                                lastMode = 3;
                            } else {
                                runBuffer[1] = val;
                                lastMode = 2;
                            }
                        } else {
                            command[commandLen] = 94;
                            commandLen++;
                            command[commandLen] = zeros;
                            commandLen++;
                            runBuffer[0] = val;
                            lastMode = 1;
                        }
                        zeros = 0;
                        ones = 0;
                    } else if (status == 2) {
                        if (lastMode != 0) {
                            if (ones <= 3) {
                                runBuffer[lastMode] = 255;
                                lastMode++;
                                if (ones == 2) {
                                    runBuffer[lastMode] = 255;
                                    lastMode++;
                                }
                                runBuffer[lastMode] = val;
                                lastMode++;
                            } else {
                                command[commandLen] = 36;
                                commandLen++;
                                command[commandLen] = lastMode;
                                commandLen++;
                                for (int k = 0; k < lastMode; k++) {
                                    command[commandLen] = runBuffer[k];
                                    commandLen++;
                                }
                                command[commandLen] = 64;
                                commandLen++;
                                command[commandLen] = ones;
                                commandLen++;
                                runBuffer[0] = val;
                                lastMode = 1;
                            }
                        } else if (ones < 3) {
                            runBuffer[0] = 255;
                            if (ones == 2) {
                                runBuffer[1] = 255;
                                runBuffer[2] = val;
                                lastMode = 3;
                            } else {
                                runBuffer[1] = val;
                                lastMode = 2;
                            }
                        } else {
                            command[commandLen] = 64;
                            commandLen++;
                            command[commandLen] = ones;
                            commandLen++;
                            runBuffer[0] = val;
                            lastMode = 1;
                        }
                        zeros = 0;
                        ones = 0;
                    } else if (status == 3) {
                        runBuffer[lastMode] = val;
                        lastMode++;
                        zeros = 0;
                        ones = 0;
                    }
                    status = 3;
                }
            }
            // End of the row: whatever is pending is written. A final zero or 0xFF run of more
            // than 2 gets its own marker; a run of 1 or 2 is appended to the literal, whose count
            // is raised to cover those bytes, or forms its own short literal when none is pending.
            if (status == 1) {
                if (lastMode != 0) {
                    if (zeros > 2) {
                        command[commandLen] = 36;
                        commandLen++;
                        command[commandLen] = lastMode;
                        commandLen++;
                        for (int k = 0; k < lastMode; k++) {
                            command[commandLen] = runBuffer[k];
                            commandLen++;
                        }
                        command[commandLen] = 94;
                        commandLen++;
                        command[commandLen] = zeros;
                        commandLen++;
                    } else {
                        command[commandLen] = 36;
                        commandLen++;
                        command[commandLen] = lastMode + zeros;
                        commandLen++;
                        for (int k = 0; k < lastMode; k++) {
                            command[commandLen] = runBuffer[k];
                            commandLen++;
                        }
                        command[commandLen] = 0;
                        commandLen++;
                        if (zeros == 2) {
                            command[commandLen] = 0;
                            commandLen++;
                        }
                    }
                } else if (zeros > 2) {
                    command[commandLen] = 94;
                    commandLen++;
                    command[commandLen] = zeros;
                    commandLen++;
                } else {
                    command[commandLen] = 36;
                    commandLen++;
                    command[commandLen] = zeros;
                    commandLen++;
                    command[commandLen] = 0;
                    commandLen++;
                    if (zeros == 2) {
                        command[commandLen] = 0;
                        commandLen++;
                    }
                }
            } else if (status == 2) {
                if (lastMode == 0) {
                    if (ones > 2) {
                        command[commandLen] = 64;
                        commandLen++;
                        command[commandLen] = ones;
                        commandLen++;
                    } else {
                        command[commandLen] = 36;
                        commandLen++;
                        command[commandLen] = ones;
                        commandLen++;
                        command[commandLen] = 255;
                        commandLen++;
                        if (ones == 2) {
                            command[commandLen] = 255;
                            commandLen++;
                        }
                    }
                } else if (ones > 2) {
                    command[commandLen] = 36;
                    commandLen++;
                    command[commandLen] = lastMode;
                    commandLen++;
                    for (int k = 0; k < lastMode; k++) {
                        command[commandLen] = runBuffer[k];
                        commandLen++;
                    }
                    command[commandLen] = 64;
                    commandLen++;
                    command[commandLen] = ones;
                    commandLen++;
                } else {
                    command[commandLen] = 36;
                    commandLen++;
                    command[commandLen] = lastMode + ones;
                    commandLen++;
                    for (int k = 0; k < lastMode; k++) {
                        command[commandLen] = runBuffer[k];
                        commandLen++;
                    }
                    command[commandLen] = 255;
                    commandLen++;
                    if (ones == 2) {
                        command[commandLen] = 255;
                        commandLen++;
                    }
                }
            } else {
                command[commandLen] = 36;
                commandLen++;
                command[commandLen] = lastMode;
                commandLen++;
                for (int k = 0; k < lastMode; k++) {
                    command[commandLen] = runBuffer[k];
                    commandLen++;
                }
            }
            // 37 closes the row; it is part of the row's codes, so it also takes part in the
            // repeat comparison and in the payload length.
            command[commandLen] = 37;
            commandLen++;
            // Two rows match when their code lengths are equal and every code after slot 0 agrees;
            // the count in slot 0 is left out of the comparison.
            boolean repeated = false;
            if (lastCommandLen == commandLen) {
                repeated = true;
                for (int k = 1; k < commandLen; k++) {
                    if (lastCommand[k] != command[k]) {
                        repeated = false;
                        break;
                    }
                }
            }
            byte[] repeatHeader = null;
            byte[] repeatBody;
            byte[] repeatFooter;
            byte[] lineHeader;
            byte[] lineBody;
            byte[] lineFooter;
            // A new row: the previous row's codes, with their final count, are moved into packet,
            // and this row becomes the pending one with a count of 1.
            if (!repeated) {
                if (lastCommandLen != 0) {
                    // If adding the pending row would take the payload past 240 entries, the
                    // payload so far is first closed into header, body and trailer and packetLen
                    // restarts at 0, so the pending row opens the next packet.
                    if (packetLen + lastCommandLen > 240) {
                        headerBuffer[3] = packetLen;
                        try {
                            lineHeader = new byte[4];
                            for (int k = 0; k < 4; k++) {
                                lineHeader[k] = (byte) headerBuffer[k];
                            }
                            // Trailer checksum: the XOR of the payload, folded with 0xd, the
                            // payload length and 4.
                            int crc = xorChecksum(packet, packetLen) ^ 0xd ^ packetLen ^ 4;
                            lineBody = new byte[packetLen];
                            for (int k = 0; k < packetLen; k++) {
                                lineBody[k] = (byte) packet[k];
                            }
                            footerBuffer[0] = 4;
                            footerBuffer[1] = crc;
                            lineFooter = new byte[2];
                            for (int k = 0; k < 2; k++) {
                                lineFooter[k] = (byte) footerBuffer[k];
                            }
                            packetLen = 0;
                        } catch (Exception e) {
                            return PR_FAIL;
                        }
                    } else {
                        lineHeader = null;
                        lineBody = null;
                        lineFooter = null;
                    }
                    System.arraycopy(lastCommand, 0, packet, packetLen, lastCommandLen);
                    packetLen += lastCommandLen;
                } else {
                    lineHeader = null;
                    lineBody = null;
                    lineFooter = null;
                }
                for (int k = 0; k < commandLen; k++) {
                    lastCommand[k] = command[k];
                }
                lastCommand[0] = 1;
                repeatBody = null;
                repeatFooter = null;
            } else {
                // A repeated row only raises the count, except that a count of 60 is written out
                // as one entry and restarts, so no entry stands for more than 60 rows. Example:
                // 100 identical blank rows leave two entries, 60, 94, 48, 37 and 40, 94, 48, 37.
                if (lastCommand[0] >= 60) {
                    if (packetLen + commandLen > 240) {
                        headerBuffer[3] = packetLen;
                        try {
                            repeatHeader = new byte[4];
                            for (int k = 0; k < 4; k++) {
                                repeatHeader[k] = (byte) headerBuffer[k];
                            }
                            int crc = xorChecksum(packet, packetLen) ^ 0xd ^ packetLen ^ 4;
                            repeatBody = new byte[packetLen];
                            for (int k = 0; k < packetLen; k++) {
                                repeatBody[k] = (byte) packet[k];
                            }
                            footerBuffer[0] = 4;
                            footerBuffer[1] = crc;
                            repeatFooter = new byte[2];
                            for (int k = 0; k < 2; k++) {
                                repeatFooter[k] = (byte) footerBuffer[k];
                            }
                            packetLen = 0;
                        } catch (Exception e) {
                            return PR_FAIL;
                        }
                    } else {
                        repeatHeader = null;
                        repeatFooter = null;
                        repeatBody = null;
                    }
                    // commandLen equals lastCommandLen here because the rows matched, so the copy
                    // takes the whole pending entry.
                    System.arraycopy(lastCommand, 0, packet, packetLen, commandLen);
                    packetLen += commandLen;
                    lastCommand[0] = 0;
                } else {
                    repeatHeader = null;
                    repeatFooter = null;
                    repeatBody = null;
                }
                lastCommand[0]++;
                lineHeader = null;
                lineBody = null;
                lineFooter = null;
            }
            // For any one row at most one of the two sets of closed-packet arrays is non-null, so
            // total ends as that packet's full size or 0.
            int total;
            if (repeatHeader != null && repeatHeader.length > 0) {
                total = repeatHeader.length;
            } else {
                total = 0;
            }
            if (repeatBody != null && repeatBody.length > 0) {
                total += repeatBody.length;
            }
            if (repeatFooter != null && repeatFooter.length > 0) {
                total += repeatFooter.length;
            }
            if (lineHeader != null && lineHeader.length > 0) {
                total += lineHeader.length;
            }
            if (lineBody != null && lineBody.length > 0) {
                total += lineBody.length;
            }
            if (lineFooter != null && lineFooter.length > 0) {
                total += lineFooter.length;
            }
            byte[] combined = new byte[total];
            int offset;
            if (repeatHeader != null && repeatHeader.length > 0) {
                System.arraycopy(repeatHeader, 0, combined, 0, repeatHeader.length);
                offset = repeatHeader.length;
            } else {
                offset = 0;
            }
            if (repeatBody != null && repeatBody.length > 0) {
                System.arraycopy(repeatBody, 0, combined, offset, repeatBody.length);
                offset += repeatBody.length;
            }
            if (repeatFooter != null && repeatFooter.length > 0) {
                System.arraycopy(repeatFooter, 0, combined, offset, repeatFooter.length);
                offset += repeatFooter.length;
            }
            if (lineHeader != null && lineHeader.length > 0) {
                System.arraycopy(lineHeader, 0, combined, offset, lineHeader.length);
                offset += lineHeader.length;
            }
            if (lineBody != null && lineBody.length > 0) {
                System.arraycopy(lineBody, 0, combined, offset, lineBody.length);
                offset += lineBody.length;
            }
            if (lineFooter != null && lineFooter.length > 0) {
                System.arraycopy(lineFooter, 0, combined, offset, lineFooter.length);
            }
            // The packets closed while handling this line are logged as one block, and only when
            // debug is set. packetCount advances only then.
            if (total > 0) {
                // Dropping the last byte leaves the closed packet's checksum byte out of the
                // logged copy.
                total--;
                byte[] temp = new byte[total];
                System.arraycopy(combined, 0, temp, 0, total);
                if (debug) {
                    int current = packetCount;
                    packetCount = current + 1;
                    Log.d("RDs-Helper-v0.12 Printer",
                            "Current Packet <" + current + "> :\n" + HexString.bufferToHex(temp));
                }
            }
            row--;
            lastCommandLen = commandLen;
        }
        // After the last row the pending entry is added to the payload without the 240 test, and
        // the result is packed as the final packet: 4 header bytes, the payload and the 2-byte
        // trailer.
        System.arraycopy(lastCommand, 0, packet, packetLen, lastCommandLen);
        packetLen += lastCommandLen;
        headerBuffer[3] = packetLen;
        byte[] headerData;
        byte[] packetData;
        byte[] footerData;
        try {
            headerData = new byte[4];
            for (int k = 0; k < 4; k++) {
                headerData[k] = (byte) headerBuffer[k];
            }
            int crc = xorChecksum(packet, packetLen) ^ 0xd ^ packetLen ^ 4;
            packetData = new byte[packetLen];
            for (int k = 0; k < packetLen; k++) {
                packetData[k] = (byte) packet[k];
            }
            footerBuffer[0] = 4;
            footerBuffer[1] = crc;
            footerData = new byte[2];
            for (int k = 0; k < 2; k++) {
                footerData[k] = (byte) footerBuffer[k];
            }
        } catch (Exception e) {
            return PR_FAIL;
        }
        // 4 header bytes, then the payload when there is one, then 2 trailer bytes; an empty
        // payload gives 6 bytes.
        int outlen = (packetLen > 0 ? 4 + packetLen : 4) + 2;
        byte[] finaltosend = new byte[outlen];
        System.arraycopy(headerData, 0, finaltosend, 0, 4);
        int pos;
        if (packetLen > 0) {
            System.arraycopy(packetData, 0, finaltosend, 4, packetLen);
            pos = 4 + packetLen;
        } else {
            pos = 4;
        }
        System.arraycopy(footerData, 0, finaltosend, pos, 2);
        if (outlen > 0) {
            int trimmedLen = outlen - 1;
            byte[] temp = new byte[trimmedLen];
            System.arraycopy(finaltosend, 0, temp, 0, trimmedLen);
            if (debug) {
                Log.d("RDs-Helper-v0.12 Printer", "Current Packet <" + packetCount + "> :\n" + HexString.bufferToHex(temp));
            }
            if (debug) {
                Log.d("value2", "value1" + 0);
            }
        }
        return 0;
    }

    /**
     * Null streams are passed, so printGraphics returns -10 at its first check.
     */
    private int encodeBlocks(byte[][] blocks) {
        return printGraphics(null, null, blocks);
    }

    /**
     * The JPEG Base64 goes into the PrintJPEGData value. The whole assembled text is passed to
     * String.format as an argument, not as the format string, so a '%' in jobId is kept as it is.
     * Base64 output itself never contains '%'.
     */
    private static String buildJpegXml(String jobId, String jpegBase64) {
        return String.format("%s", "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PostAuth txn=\"" + jobId + "\"  err=\"0\"><CustOpts><Param name=\"PrintJPEGData\" value=\"" + jpegBase64 + "\"/></CustOpts></PostAuth>");
    }

    /**
     * Builds the three-Param PostAuth document: paramName and paramValue form the first Param,
     * followed by Connection, Y or N from connected, and Module. The public callers order their
     * arguments differently: sCheckConnectionStatus, sDisconnect, sGetBatteryStatus,
     * sGetFirmwareVersion and sGetSerialNumber pass deviceId as jobId, while sIdentifyPeripherals,
     * sPaperFeed, sPrinterDiagnostics and sTestPrint pass timeOutId as jobId. Values are inserted
     * as given.
     */
    private String bBuildConnectionStatus(String jobId, String paramName, String paramValue, String module) {
        return String.format("%s", "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PostAuth txn=\"" + jobId + "\"  err=\"0\"><CustOpts><Param name=\"" + paramName + "\" value=\"" + paramValue + "\"/><Param name=\"Connection\" value=\"" + (this.connected ? "Y" : "N") + "\"/><Param name=\"Module\" value=\"" + module + "\"/></CustOpts></PostAuth>");
    }

    /**
     * Base64-encodes each part into its own Param, named from 1 upward, after the paramName,
     * Connection, Module and Count params, where Count is the number of parts. Example: two
     * packets give Params named 1 and 2 and Count 2. An empty parts array gives Count 0 and no
     * numbered params.
     */
    private String buildDataXml(byte[][] parts, String module, String jobId, String paramName, String paramValue) {
        String[] prtpart = new String[parts.length];
        StringBuilder sbParams = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            // Flag 0 is Base64.DEFAULT, which breaks long output into lines; those line breaks are
            // removed so each part fits in one attribute value.
            prtpart[i] = Base64.encodeToString(parts[i], 0).replaceAll("\n", "").replaceAll("\r", "").trim();
            sbParams.append("<Param name=\"" + (i + 1) + "\" value=\"" + prtpart[i] + "\"/>");
        }
        String sParams = sbParams.toString();
        // These size logs are written at error level whether or not debug is set; only the full
        // document further down depends on debug.
        Log.e("RDs-Helper-v0.12 Printer", "main data ss is : " + prtpart.length);
        Log.e("RDs-Helper-v0.12 Printer", "insidePrinterXml");
        String str = String.format("%s", "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PostAuth txn=\"" + jobId + "\"  err=\"0\"><CustOpts><Param name=\"" + paramName + "\" value=\"" + paramValue + "\"/><Param name=\"Connection\" value=\"" + (this.connected ? "Y" : "N") + "\"/><Param name=\"Module\" value=\"" + module + "\"/><Param name=\"Count\" value=\"" + parts.length + "\"/>" + sParams + "</CustOpts></PostAuth>");
        Log.e("RDs-Helper-v0.12 Printer", "sParams : " + sParams.length());
        Log.e("RDs-Helper-v0.12 Printer", "Input Len PostAuth: " + str.length());
        // The whole document, including every encoded part, is written to the error log when debug
        // is set.
        if (debug)
            Log.e("RDs-Helper-v0.12 Printer", "PostAuth: " + str);
        return str;
    }

	/**
	 * prepend byte value to an array
	 * @param prepand
	 * @param pbuffer
	 * @return
	 */
	private static byte[] prependByte(byte prepand, byte[] pbuffer) {
		
		// Returns a new array one byte longer with prepand at index 0 and pbuffer after it.
		// Example: font 0x90 and the bytes of "AB" give 0x90, 0x41, 0x42. pbuffer must not be
		// null, since its length is read first.
		byte[] newbuffer = new byte[pbuffer.length + 1];
		newbuffer[0] = prepand;
		System.arraycopy(pbuffer, 0, newbuffer, 1, pbuffer.length);
		return newbuffer;
	
	}
	
	/**
	 * Builds the packet.
	 *
	 * @param data the data
	 * @return the byte[]
	 */
	private byte[] buildPacket(byte[] data) {
		// Frames data as three fixed bytes, two length bytes, the data and 0x04. Example: 300 data
		// bytes give length bytes 0x01 and 0x2C and a packet of 3 + 2 + 300 + 1 = 306 bytes. Only
		// the low 16 bits of the length are kept.
		byte preamble[] = { (byte) 0x8A, (byte) 0xC6, (byte) 0x9A };
		byte postamble = (byte) 0x04;
		ByteBuffer packetConstructor;
		int dataLength;
		byte lengthCoded[];
		try {
			packetConstructor = new ByteBuffer();
			packetConstructor.appendBytes(preamble);
			// Null data is treated as empty: the length field is 0 and the packet is just the 6
			// framing bytes.
			dataLength = (data == null ? 0 : data.length);
			// length, high byte first
			lengthCoded = new byte[2];
			lengthCoded[0] = (byte) ((dataLength >> 8) & 0xFF);
			lengthCoded[1] = (byte) (dataLength & 0xFF);
			packetConstructor.appendBytes(lengthCoded);
			if (dataLength > 0) {
				packetConstructor.appendBytes(data);
			}
			packetConstructor.appendByte(postamble);
			return packetConstructor.getBuffer();
		} 
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Compute bit planes9.
	 *
	 * @param Pixel1 the pixel1
	 * @param Pixel2 the pixel2
	 * @param Pixel3 the pixel3
	 * @param Pixel4 the pixel4
	 * @param Pixel5 the pixel5
	 * @param Pixel6 the pixel6
	 * @param Pixel7 the pixel7
	 * @param Pixel8 the pixel8
	 * @param Pixel9 the pixel9
	 * @return the int[]
	 */
	private int[] computeBitPlanes9(int Pixel1, int Pixel2, int Pixel3,
			int Pixel4, int Pixel5, int Pixel6, int Pixel7, int Pixel8,
			int Pixel9) {

		// Threshold matrix laid out row by row over a 3x3 block: entry i * 3 + j is the threshold
		// for row i, column j. Levels come from greyLevel as 0 to 9, so a pixel at level 0 is at
		// or below every threshold and a pixel at level 9 matches only the 9 in the last place.
		int dithering[] = new int[9];
		dithering[0] = 1;
		dithering[1] = 8;
		dithering[2] = 4;
		dithering[3] = 7;
		dithering[4] = 6;
		dithering[5] = 3;
		dithering[6] = 5;
		dithering[7] = 2;
		dithering[8] = 9;

		// An entry is 1, giving a dot, when the pixel's grey level does not exceed the
		// threshold at its position in the 3x3 matrix.
		int[] ditherevent = { Pixel1 <= dithering[0] ? 1 : 0,
				Pixel2 <= dithering[1] ? 1 : 0, Pixel3 <= dithering[2] ? 1 : 0,
				Pixel4 <= dithering[3] ? 1 : 0, Pixel5 <= dithering[4] ? 1 : 0,
				Pixel6 <= dithering[5] ? 1 : 0, Pixel7 <= dithering[6] ? 1 : 0,
				Pixel8 <= dithering[7] ? 1 : 0, Pixel9 <= dithering[8] ? 1 : 0 };

		// Row i of the block goes to X[i], with column j at bit 23 - j, so each word uses only
		// bits 23, 22 and 21. Example: nine pixels at level 0 give 0xE00000 in all three words;
		// nine at level 9 give 0, 0 and 0x200000. Callers shift each word right by a multiple of 3
		// to place eight such groups in one 24-bit word.
		int[] X = new int[3];

		int output = 0;

		for (int i = 0; i < 3; i++) {
			output = 0;

			for (int j = 0; j < 3; j++) {

				if (ditherevent[i * 3 + j] == 1) {
					output |= 1 << (23 - j);
				}
			}

			X[i] = output;

		}
		return X;
	}
	
	/**
	 * Compute bit planes16.
	 *
	 * @param Pixel1 the pixel1
	 * @param Pixel2 the pixel2
	 * @param Pixel3 the pixel3
	 * @param Pixel4 the pixel4
	 * @param Pixel5 the pixel5
	 * @param Pixel6 the pixel6
	 * @param Pixel7 the pixel7
	 * @param Pixel8 the pixel8
	 * @param Pixel9 the pixel9
	 * @param Pixel10 the pixel10
	 * @param Pixel11 the pixel11
	 * @param Pixel12 the pixel12
	 * @param Pixel13 the pixel13
	 * @param Pixel14 the pixel14
	 * @param Pixel15 the pixel15
	 * @param Pixel16 the pixel16
	 * @return the int[]
	 */
	private int[] computeBitPlanes16(int Pixel1, int Pixel2, int Pixel3,
			int Pixel4, int Pixel5, int Pixel6, int Pixel7, int Pixel8,
			int Pixel9, int Pixel10, int Pixel11, int Pixel12, int Pixel13,
			int Pixel14, int Pixel15, int Pixel16) {
		// A 4x4 form of the same test. Each row of four results goes to bits 7, 6, 5 and 4 of
		// X[row], so the low four bits stay 0. Since greyLevel never returns more than 9, the
		// positions whose threshold is 9 or more (9, 11, 13, 15, 12, 10, 16 and 14) are dotted for
		// every pixel.
		int[] X = new int[4];
		int dithering[] = new int[16];
		dithering[0] = 1;
		dithering[1] = 9;
		dithering[2] = 3;
		dithering[3] = 11;
		dithering[4] = 13;
		dithering[5] = 5;
		dithering[6] = 15;
		dithering[7] = 7;
		dithering[8] = 4;
		dithering[9] = 12;
		dithering[10] = 2;
		dithering[11] = 10;
		dithering[12] = 16;
		dithering[13] = 8;
		dithering[14] = 14;
		dithering[15] = 6;
		int output;

		int[] ditherevent = { Pixel1 <= dithering[0] ? 1 : 0,
				Pixel2 <= dithering[1] ? 1 : 0, Pixel3 <= dithering[2] ? 1 : 0,
				Pixel4 <= dithering[3] ? 1 : 0, Pixel5 <= dithering[4] ? 1 : 0,
				Pixel6 <= dithering[5] ? 1 : 0, Pixel7 <= dithering[6] ? 1 : 0,
				Pixel8 <= dithering[7] ? 1 : 0, Pixel9 <= dithering[8] ? 1 : 0,
				Pixel10 <= dithering[9] ? 1 : 0,
				Pixel11 <= dithering[10] ? 1 : 0,
				Pixel12 <= dithering[11] ? 1 : 0,
				Pixel13 <= dithering[12] ? 1 : 0,
				Pixel14 <= dithering[13] ? 1 : 0,
				Pixel15 <= dithering[14] ? 1 : 0,
				Pixel16 <= dithering[15] ? 1 : 0 };

		output = 0;

		for (int j = 0; j < 4; j++) {

			if (ditherevent[j] == 1) {
				output |= 1 << (7 - j);
			}
		}

		X[0] = output;
		output = 0;

		for (int j = 0; j < 4; j++) {

			if (ditherevent[j + 4] == 1) {
				output |= 1 << (7 - j);
			}
		}

		X[1] = output;
		output = 0;

		for (int j = 0; j < 4; j++) {

			if (ditherevent[j + 8] == 1) {
				output |= 1 << (7 - j);
			}
		}

		X[2] = output;
		output = 0;

		for (int j = 0; j < 4; j++) {

			if (ditherevent[j + 12] == 1) {
				output |= 1 << (7 - j);
			}
		}

		X[3] = output;

		return X;
	}
	
	/**
	 * Split fixed width.
	 *
	 * @param str the str
	 * @param width the width
	 * @return the string[]
	 */
	private static String[] splitFixedWidth(String str, int width) {
		// Cuts str into ceil(length / width) pieces of width characters and pads the last piece
		// with spaces to width bytes. Example: 30 characters at width 24 give a 24-character piece
		// and a 6-character piece followed by 18 spaces. width must be positive; the callers pass
		// 24 or 42.
		byte[] temp;
		byte[] temp1;
		byte[] dest;
		int dim;
		String[] out;
		int strLenOK;
		int strRest;
		int i;
		// Empty text still yields one piece made of width spaces, so an empty line in the queue
		// still produces a chunk of blanks.
		if (str.length() == 0) {
			out = new String[] { "" };
			for (i = 0; i < width; i++) {
				out[0] = out[0].concat(" ");
			}
			return out;
		}
		dim = (int) Math.ceil(((double) str.length()) / ((double) width));
		out = new String[dim];
		for (i = 0; i < dim - 1; i++) {
			strLenOK = i * width;
			out[i] = str.substring(strLenOK, strLenOK + width);
		}
		strLenOK = width * (dim - 1);
		strRest = str.length() - strLenOK;
		out[dim - 1] = str.substring(strLenOK, strLenOK + strRest);
		// The last piece is rebuilt from its getBytes() form: if it encodes to more than width
		// bytes it is cut at width bytes, and if fewer, byte 32 fills it up to width.
		if (out[dim - 1].length() != width) {
			temp = new byte[width];
			temp1 = out[dim - 1].getBytes();
			dest = temp1;
			for (strLenOK = (dest.length > width ? width : dest.length); strLenOK > 0; strLenOK--) {
				temp[strLenOK - 1] = dest[strLenOK - 1];
			}
			for (i = width - 1; i >= dest.length; i--) {
				temp[i] = (byte) 32;
			}
			out[dim - 1] = new String(temp);
		}
		return out;
	}
	
	/**
	 * Loads and converts an image from a raw resource.
	 *
	 * @param resourse the resourse
	 * @return the byte[][]
	 */
	private byte[][] loadRawResource(Context mContext,int resourse) {
		// Opens a raw resource and converts it on the dithering path. A missing resource or a null
		// context ends in the catch with lastError -9 and null.
		InputStream is;
		try {
			if (debug) {
				Log.d(logTag + "Printer", "Extracting the resourse");
			}
			is = mContext.getResources().openRawResource(resourse);
			if (debug) {
				Log.d(logTag + "Printer", "Resourse extracted");
			}
		} 
		catch (Exception e) {
			if (debug) {
				Log.d(logTag + "Printer", "Resource not found");
			}
			lastError = PR_BMP_FILE_NOT_FOUND;
			return null;
		}
		return convertImage(null, null, is, true);
	}
	
	/**
	 * Loads and converts an image from a file.
	 *
	 * @param file the file
	 * @return the byte[][]
	 */
	private byte[][] loadFromFile(File file) {
		// Any failure to open the file, a null file included, sets lastError to -9 and returns
		// null; otherwise the dithering path of convertImage reads the header and converts.
		InputStream fis = null;
		try {
			fis = new FileInputStream(file);
		} 
		catch (Exception e) {
			e.printStackTrace();
			lastError = PR_BMP_FILE_NOT_FOUND;
			return null;
		}
		return convertImage(null, null, fis, true);
	}

	
	/**
	 * Converts an RGB stream to a packed monochrome bitmap.
	 *
	 * @param file the file
	 * @param iStream the i stream
	 * @return the byte[][]
	 */
	private byte[][] convertRgbStream(File file, InputStream iStream) {
		// Thresholds the pixels that readBmpHeader left positioned into one bit per pixel, eight
		// pixels per entry with the first pixel in bit 0x80, then hands the packed rows to
		// getMessagePackets. On success lastError becomes 0.
		if (debug) {
			Log.d(logTag + "Printer", ">>>>>>>>> convertAndPrintNew...");
		}
		int[] rgb = new int[4];
		int[] bitmapBuffer;
		byte[] b = null;
		byte[][] packets;
		try {
			// width × height / 8 entries, for example 384 × 100 / 8 = 4800 for a 100-row image, 48
			// per row.
			bitmapBuffer = new int[(width * height) / 8];
			int bytesPerPixel = is24Bit ? 3 : 4;
			if (debug) {
				Log.d(logTag + "Printer",
						">>>>>>>> AFTER new size.....< 2 >....!");
			}
			byte[] buf = new byte[8192];
			if (debug) {
				Log.d(logTag + "Printer",
						">>>>>>>> AFTER new size.....< 2a >....!");
			}
			int len;
			ByteBuffer baos;
			baos = new ByteBuffer();
			// The rest of the stream is read into memory in 8192-byte pieces until end of stream.
			while ((len = iStream.read(buf)) >= 0) {
				baos.appendBytes(buf, len);
			}
			b = baos.getBuffer();

			if (debug) {
				Log.d(logTag + "Printer",
						">>>>>>>> AFTER new size.....< 2b >....!");
			}
			int index = 0;
			int current = 0;
			int mask = 0x80;
			int bufferIndex = 0;

			for (int i = 0; i < width * height; i++) {

				// Each pixel is three bytes plus bytesPerPixel - 3 skipped bytes. A stream
				// shorter than width × height pixels ends in the ArrayIndexOutOfBoundsException
				// handler with lastError -9.
				rgb[0] = b[index++];
				rgb[1] = b[index++];
				rgb[2] = b[index++];
				index += (bytesPerPixel - 3);

				// The XOR works on the sign-extended byte. Channel bytes 0x00 to 0x7F become 255
				// down to 128 and pass the test below; bytes 0x80 to 0xFF are negative, stay
				// negative after the XOR and never pass. Example: 0x10 becomes 239, while 0xF0,
				// which is -16, becomes -241.
				rgb[0] = rgb[0] ^ 0xFF;
				rgb[1] = rgb[1] ^ 0xFF;
				rgb[2] = rgb[2] ^ 0xFF;
				// A bit is set only when all three channels are below 0x80, so a pixel of 0x40,
				// 0x40, 0x40 is set and one of 0x40, 0x40, 0x90 is not.
				if (rgb[0] > 100 && rgb[1] > 100 && rgb[2] > 100) {

					current |= mask;
				}

				// After eight pixels the mask has shifted down to 0, so the byte is stored and the
				// mask returns to 0x80.
				if (((mask >>= 1) & 0xFF) == 0x00) {

					bitmapBuffer[bufferIndex++] = current;
					current = 0x00;
					mask = 0x80;
				}
			}
			if (iStream != null) {
				try {
					iStream.close();
				} catch (Exception ioe) {
					if (debug) {
						Log.d(logTag + "Printer",
								"Image Pack Exception in packet formation\n");
					}
				}
			}
			// The remainder is only logged here; with width 384 it is always 0, since each row
			// packs to 48 bytes.
			int remainder = bitmapBuffer.length % 48;
			if (debug) {
				Log.d(logTag + "Printer", "~~~~~~~~~~~~~~~~~~~~");
			}
			if (debug) {
				Log.d(logTag + "Printer",
						"The bmpbuffer after decoding - Length: "
								+ bitmapBuffer.length + ", is multiple of 48....> "
								+ remainder);
			}
			if (debug) {
				Log.d(logTag + "Printer", "~~~~~~~~~~~~~~~~~~~~");
			}
			packets = getMessagePackets(bitmapBuffer);
		}
		catch (ArrayIndexOutOfBoundsException AIIOBE) {
			if (debug) {
				Log.e(logTag + "Printer",
						"ArrayIndexOutOfBoundsException occoured");
			}
			AIIOBE.printStackTrace();
			lastError = PR_BMP_FILE_NOT_FOUND;
			closeQuietly(iStream);
			return null;
		}
		catch (FileNotFoundException FNFE) {
			if (debug) {
				Log.d(logTag + "Printer", "Exception File IO occoured");
			}
			lastError = PR_BMP_FILE_NOT_FOUND;
			closeQuietly(iStream);
			return null;
		}
		catch (IOException e) {
			e.printStackTrace();
			lastError = PR_FAIL;
			closeQuietly(iStream);
			return null;
		} 
		lastError = 0;
		return packets;
	}

	/**
	 * Closes in, ignoring a null stream and any IOException from close.
	 */
	private static void closeQuietly(InputStream in) {
		if (in == null)
			return;
		try {
			in.close();
		} catch (IOException e) {
		}
	}

	/**
	 * Dither and convert.
	 *
	 * @param file the file
	 * @param ostream the ostream
	 * @param istream the istream
	 * @return the byte[][]
	 */
	private byte[][] ditherAndConvert(File file, OutputStream ostream, InputStream istream) {


		byte[] buffer;
		byte[] b=null;
		try {
			// Sized for the unrounded height; the banded output below goes into bmpbuffer instead.
			int[] bitmapBuffer = new int[(width * height) / 8];
			
			if (debug){
				Log.d(logTag + "Printer", "Width: " + width + ", Height: "+height);
			}
			// Returns null without setting lastError, and the error log here is written whether or
			// not debug is set.
			if (width != 384 ){
				Log.e(logTag + "Printer", "Size not Supported  Width: " + width + ", Height: "+height);
				return null;
			}
			
			// With width 384 a 24-bit row is 1152 bytes and a 32-bit row 1536, both multiples of
			// 4, so the BMP rows carry no padding and the pixels can be read back to back.
			int bytesPerPixel = is24Bit ? 3 : 4;
			if (debug) {
				Log.d(logTag + "Printer",
						">>>>>>>> AFTER new size.....< 2 >....!");
			}
			byte[] buf = new byte[8192];
			if (debug) {
				Log.d(logTag + "Printer",
						">>>>>>>> AFTER new size.....< 2a >....!");
			}
			int len;
			ByteBuffer baos;
			baos = new ByteBuffer();
			while ((len = istream.read(buf)) >= 0) {
				baos.appendBytes(buf, len);
			}
			b = baos.getBuffer();

			if (debug) {
				Log.d(logTag + "Printer",
						">>>>>>>> AFTER new size.....< 2b >....!");
			}

			// One grey value per pixel: the midpoint of the largest and smallest channel, so
			// channels 200, 100 and 50 give (200 + 50) / 2 = 125, which greyLevel later maps to 5.
			int[] ditherarray = new int[width * height];
			int i = 0;
			int rgb[] = new int[4];
			int e = 0;
			int greyvalue;

			while (i < width * height) {
				rgb[0] = (int) b[e];
				rgb[1] = (int) b[e + 1];
				rgb[2] = (int) b[e + 2];
				e += bytesPerPixel;
				// Channels are masked to 0..255 before medianOfThree, and the result is clamped to
				// 0..255 whatever medianOfThree returns.
				greyvalue = medianOfThree(rgb[0] & 0xFF, rgb[1] & 0xFF, rgb[2] & 0xFF);
				if (greyvalue < 0) {
					greyvalue = 0;
				}
				if (greyvalue > 255) {
					greyvalue = 255;
				}
				ditherarray[i++] = greyvalue;
			}
			if (debug) {
				Log.e(logTag + "Printer", "Dither Relative Pixel Idea....! "
						+ ditherarray.length);
			}

			int[] bmpbuffer;
			try {
				// The height is rounded up to a multiple of 3 so every band has three rows: 100
				// becomes 102 and 99 stays 99. The added rows stay 0 in grayscale, which greyLevel
				// maps to level 0.
				int printheight = height;
				if (printheight % 3 != 0) {
					printheight = printheight + (3 - (printheight % 3));
				}
				// grayscale and bmpbuffer are sized for the rounded height, so the 3x3 reads in
				// the last band stay inside the array.
				int[] grayscale = new int[width * printheight];
				bmpbuffer = new int[(width * printheight) / 8];
				System.arraycopy(ditherarray, 0, grayscale, 0,	ditherarray.length);

				byte[] ivalues;
				int k = 0;
				int shift = 0;
				int[] bitPlanes;

				ByteBuffer bai = new ByteBuffer();
				// each pass packs three printer lines from a band of three pixel rows
				for (int j = 0; j < printheight / 3; j++) {
					ByteBuffer vecA, vecB, vecC;
					vecA = new ByteBuffer();
					vecB = new ByteBuffer();
					vecC = new ByteBuffer();
					int m = 0;

					int a1 = 0;
					int b1 = 0;
					int a2 = 0;

					// Each step reads a 3x3 block whose top-left pixel is k, so one pass of m from
					// 0 to 381 covers the band's three rows in 128 steps.
					while (m < width) {
						int pixela2 = greyLevel(grayscale[k]);
						int pixela3 = greyLevel(grayscale[k + 1]);
						int pixela4 = greyLevel(grayscale[k + 2]);
						int pixelb2 = greyLevel(grayscale[k + width]);
						int pixelb3 = greyLevel(grayscale[k + width + 1]);
						int pixelb4 = greyLevel(grayscale[k + width + 2]);
						int pixelc2 = greyLevel(grayscale[k + 2 * width]);
						int pixelc3 = greyLevel(grayscale[k + 2 * width
								+ 1]);
						int pixelc4 = greyLevel(grayscale[k + 2 * width
								+ 2]);
						// k moves three pixels right; after 128 steps it has moved 384, a full
						// row, onto the band's second row.
						k += 3;
						bitPlanes = computeBitPlanes9(pixela2, pixela3,
								pixela4, pixelb2, pixelb3, pixelb4, pixelc2,
								pixelc3, pixelc4);

						int ditOne = bitPlanes[0];
						int ditTwo = bitPlanes[1];
						int ditThree = bitPlanes[2];


						// shift is always a multiple of 3 below 24, so one case always matches.
						// Shifting by shift moves the group from bits 23..21 down to bits
						// 23-shift..21-shift, and eight groups fill a 24-bit word.
						switch (shift % 24) {

						case 0:
						case 3:
						case 6:
						case 9:
						case 12:
						case 15:
						case 18:
						case 21:{

							a1 |= ditOne >> (shift % 24);
							b1 |= ditTwo >> (shift % 24);
							a2 |= ditThree >> (shift % 24);

							}
						break;
						}

						
						// Eight 3-bit groups fill 24 bits; then three bytes per plane are
						// appended, high byte first. 128 steps give 16 such flushes, so each plane
						// line is 48 bytes.
						shift += 3;
						if (shift == 24) {
							vecA.appendByte((byte) ((a1 >> 16) & 0xFF));
							vecB.appendByte((byte) ((b1 >> 16) & 0xFF));
							vecC.appendByte((byte) ((a2 >> 16) & 0xFF));
 
							vecA.appendByte((byte) ((a1 >> 8) & 0xFF));
							vecB.appendByte((byte) ((b1 >> 8) & 0xFF));
							vecC.appendByte((byte) ((a2 >> 8) & 0xFF));
							
							vecA.appendByte((byte) ((a1) & 0xFF));
							vecB.appendByte((byte) ((b1) & 0xFF));
							vecC.appendByte((byte) ((a2) & 0xFF));
							
							a1 = 0;
							b1 = 0;
							a2 = 0;
							shift = 0;
						}							
						m += 3;
					}
					// Skips the two rows already consumed by this band, so k lands on the first
					// row of the next band.
					k += 2 * width;
					byte[] bLine1, bLine2, bLine3;
					bLine1 = vecA.getBuffer();
					bLine2 = vecB.getBuffer();
					bLine3 = vecC.getBuffer();
					if (debug){
						Log.d(logTag + "Printer", "DITHER bLine1 = :"+ bLine1.length);
						Log.d(logTag + "Printer","DITHER bLine2 = :"+ bLine2.length);
						Log.d(logTag + "Printer", "DITHER bLine3 = :"+ bLine3.length);
					}			

					// Planes are appended in row order, the band's top row first, so each band
					// adds three consecutive 48-byte lines, 144 bytes. Example: 102 rows give 34
					// bands and 4896 bytes, which is the size of bmpbuffer.
					bai.appendBytes(bLine1);
					bai.appendBytes(bLine2);
					bai.appendBytes(bLine3);

				}
				ivalues = bai.getBuffer();
				if (debug){
					Log.d(logTag + "Printer", "DITHER Ends.... : "	+ ivalues.length + ", LenExp: "	+ bmpbuffer.length);
				}
				for (int temp = 0; temp < ivalues.length; temp++) {
					bmpbuffer[temp] = ivalues[temp] & 0xFF;
				}
			} 
			catch (Exception RelEx) {
				if (debug){
					Log.e(logTag + "Printer", "DIETHER RELATIVE IDEA FAILED....!");
					RelEx.printStackTrace();
				}
				return null;
			}
			if (istream != null) {
				try {
					istream.close();
				} 
				catch (Exception ex) {
				}
			}

			int remainder = bmpbuffer.length % 48;
			if (debug) {
				Log.d(logTag + "Printer", "~~~~~~~~~~~~~~~~~~~~");
			}
			if (debug) {
				Log.e(logTag + "Printer", "infoWidth : " + width + ", infoHeight : " + height);
			}
			if (debug) {
				Log.e(logTag + "Printer",
						"The bmpbuffer after decoding - Length: "
								+ bmpbuffer.length + ", is multiple of 48....> "
								+ remainder);
			}
			if (debug) {
				Log.d(logTag + "Printer", "~~~~~~~~~~~~~~~~~~~~");
			}

			// bmpbuffer holds 48 × printheight entries when width is 384, so this check passes for
			// every image that got this far.
			if (remainder != 0) {
				return null;
			}
			int len1 = bmpbuffer.length;
			buffer = new byte[len1];
			byte[] imageOutbuff = new byte[len1];
			for(int x = 0; x < len1; x++){
				buffer[x] = (byte) (bmpbuffer[x] & 0xFF);
			}
			if (debug) {
				Log.d(logTag + "Printer", "~~~~~~~~~~~~~~~~~~~~");
			}
			// getMessagePackets reads height rows from the buffer, not the rounded printheight, so
			// padding rows at the end of bmpbuffer are not encoded.
			return getMessagePackets(bmpbuffer);

		} catch (Exception e) {
			e.printStackTrace();
			closeQuietly(istream);
		}
		return null;
	}
	
	/* Reads the bitmap header, then converts the image data.
	 */	
	private byte[][] convertImage(OutputStream ostream, File file, InputStream istream,
            boolean ditherOption){
            	// Runs readBmpHeader first, so the stream sits at the pixel data before any
            	// conversion. A rejected header sets lastError to -9, closes the stream and
            	// returns null.
            	boolean isOK = false;
            	byte[][] Out;
            	
            	Out  = null;
            	isOK = readBmpHeader(file, istream); 
            	if (!isOK){
            		lastError = PR_BMP_FILE_NOT_FOUND;
            		closeQuietly(istream);
            		return null;
            	}
            	if (ditherOption){
            		if (debug){
            			Log.e(logTag + "Printer", "<<<<<<<<<< NEW DITHERING GREYSCALE WAY 1 >>>>>>>>>>>>");
            		}
            		 Out = ditherAndConvert(null, ostream, istream);
            	}
           	   	else{
           	   		if (debug){
           	   		Log.e(logTag + "Printer", "<<<<<<<<<< OLD IMAGE PRINT WAY 2>>>>>>>>>>>>");
           	   		}
            	}
            	if (debug){
            	Log.d(logTag + "Printer", "Conv And Print Value reg" + Out);
            	}
            	return Out;
            	}
    /* Loads and converts an image from a file path.
     */
	private byte[][] loadFromPath(String dstPath) {
		// A null or empty path gives -10 and a path that cannot be opened gives -9; otherwise
		// conversion follows the dithering path.
		if (dstPath == null  || dstPath.length()==0){
			lastError = PR_PARAM_ERROR;
			return null;
		}
		FileInputStream fis = null;
		try {
			File file = new File(dstPath);
			fis = new FileInputStream(file);
		} 
		catch (Exception e) {
			e.printStackTrace();
			lastError = PR_BMP_FILE_NOT_FOUND;
			return null;
		}
		return convertImage(null, null, fis, true);
	}
	
		/**
	 * Text to lines.
	 *
	 * @param text the text
	 * @param extendedFont the extended font
	 * @return the byte[][]
	 */
	private static byte[][] textToLines(String text,
			boolean extendedFont) {
		// Splits text at every '\n', keeping empty pieces, and turns each piece into a fixed-width
		// byte line. Example: "ab\n" gives "ab" and "", and with extendedFont false each becomes
		// 24 bytes padded with spaces.
		java.util.Vector lines = new java.util.Vector();
		int pos = 0;
		int nextEol = text.indexOf('\n', pos);
		if (nextEol == -1) {
			nextEol = text.length();
		}
		lines.addElement(text.substring(pos, nextEol));

		while (nextEol != text.length()) {
			pos = nextEol + 1;
			nextEol = text.indexOf('\n', pos);
			if (nextEol == -1) {
				nextEol = text.length();
			}
			lines.addElement(text.substring(pos, nextEol));
		}
		
		// 42 columns when extendedFont is true, 24 otherwise.
		return linesToPaddedBytes(lines, extendedFont ? (byte) 42 : (byte) 24);
	}
	
	/**
	 * Converts each line to bytes, cut or padded with spaces to the given length.
	 * @param lineList
	 * @return
	 */
	private static byte[][] linesToPaddedBytes(java.util.Vector lineList,
			byte lineLength) {
		// One row per line, each exactly lineLength bytes: the line's bytes are cut at lineLength
		// or followed by 0x20 up to it. Example: "Hi" at 24 gives 0x48, 0x69 and 22 spaces.
		byte[][] retVal = new byte[lineList.size()][lineLength];
		byte[] tempBytes;
		int lineLen;
		int i;
		for (i = 0; i < retVal.length; i++) {
			tempBytes = ((String) lineList.elementAt(i)).getBytes();
			lineLen = tempBytes.length > lineLength ? lineLength
					: tempBytes.length;
			System.arraycopy(tempBytes, 0, retVal[i], 0, lineLen);
			for (int j = lineLength - 1; j >= lineLen; j--) {
				retVal[i][j] = 0x20;
			}
		}
		return retVal;
	}

	// Encodes the image rows, bottom row first, into print packets: a 4-byte header, the
	// run-length codes and a 2-byte trailer. The last byte of each packet is left out.
	// Codes: 36 '$' literal bytes (count, bytes), 64 '@' run of 0xFF (count),
	// 94 '^' run of 0x00 (count), 37 '%' end of row.
	private byte[][] getMessagePackets(int[] ImageData) {
		// Same row coding, repeat counting and 240-entry packing as encodeFinalPackets, but the
		// packets are collected and returned as an array.
		if (debug) Log.d("RDs-Helper-v0.12 Printer", "finalPacketFnNew...");

		// Room for 8192 packets; at the end each stored packet is copied into an exactly sized
		// array.
		byte[][] temp = new byte[8192][];

		// Roles: i_last is the previous byte's kind (0 none, 1 a 0x00, 2 a 0xFF, 3 other);
		// n_repeat_current and n_repeat_last count the current 0x00 and 0xFF runs; data_value and
		// n_col_len hold pending literal bytes; code is the row being built; lastcode is the
		// pending previous row with its count in slot 0; prncode is the packet payload of
		// total_prevcode entries.
		int total_prevcode, n_repeat_current, n_repeat_last;
		int y, n_col_len, i_last, k, j;
		int[] header_last = new int[4];
		int[] a_lastPacket = new int[2];
		int[] xdata = new int[48];
		int[] data_value = new int[48];
		int[] lastcode = new int[290];
		int[] code = new int[290];
		int[] prncode = new int[290];

		byte[] a_header = null;
		byte[] a_data = null;
		byte[] a_trailer = null;

		int nlen, n_packet, i, loop, n_header_last;

		total_prevcode = 0;
		n_header_last = 0;
		i = height - 1;

		header_last[0] = 0x8A;
		header_last[1] = 0xC6;
		header_last[2] = 0x94;

		n_packet = 1;
		int n_packet_cnt = 0;

		// Example: a blank row of 48 zero bytes codes as 94, 48, 37, and a row of 0x12 followed by
		// 47 zero bytes as 36, 1, 0x12, 94, 47, 37.
		while (i >= 0) {
			for (int ii = 0; ii < (width / 8); ii++) { // one row: width / 8 bytes
				xdata[ii] = ImageData[(i * (width / 8) + ii)];
			}
			n_repeat_last = 0;
			n_repeat_current = 0;
			n_col_len = 0;
			i_last = 0;
			k = 1;

			for (j = 0; j < (width / 8); j++) {
				if (xdata[j] == 0x00) {
					if (i_last == 0x0) {
						n_repeat_last = 0;
						n_col_len = 0;
						n_repeat_current = 1;
						i_last = 0x1;
					} else if (i_last == 0x1) {
						// A third zero after pending literal bytes: the literal is written and the
						// zero run, now 3, keeps counting.
						if ((n_col_len != 0) && (n_repeat_current == 2)) {
							n_repeat_last = 0;
							++n_repeat_current;
							code[k++] = 36; // '$'
							code[k++] = n_col_len;
							for (loop = 0; loop < n_col_len; loop++) {
								code[k++] = data_value[loop];
							}
							n_col_len = 0;
						} else {
							++n_repeat_current;
						}
						i_last = 0x1;
					} else if (i_last == 0x2) {
						// Ending a 0xFF run: more than 3 after a literal gives the literal, then
						// 64 and the count, while up to 3 joins the literal. With no literal
						// pending, 1 or 2 bytes become a literal and 3 or more get 64 and the
						// count.
						if (n_col_len != 0) {
							if (n_repeat_last > 3) {
								code[k++] = 36; // '$'
								code[k++] = n_col_len;
								for (loop = 0; loop < n_col_len; loop++)
									code[k++] = data_value[loop];
								code[k++] = 64; // '@'
								code[k++] = n_repeat_last;
								n_repeat_last = 0;
								n_repeat_current = 1;
								n_col_len = 0;
							} else {
								for (loop = 0; loop < n_repeat_last; loop++)
									data_value[n_col_len + loop] = 255;
								n_col_len = n_col_len + n_repeat_last;
								n_repeat_last = 0;
								n_repeat_current = 1;
							}
						} else {
							if (n_repeat_last < 3) {
								data_value[0] = 255;
								data_value[1] = 255;
								n_col_len = n_repeat_last;
							} else {
								code[k++] = 64; // '@'
								code[k++] = n_repeat_last;
							}
							n_repeat_last = 0;
							n_repeat_current = 1;
						}
						i_last = 0x1;
					} else {
						n_repeat_current = 1;
						i_last = 0x1;
					}
				} else if (xdata[j] == 255) {
					if (i_last == 0x0) {
						n_repeat_current = 0;
						n_repeat_last = 1;
						n_col_len = 0;
						i_last = 0x2;
					} else if (i_last == 0x2) {
						// Mirror of the zero case for a third 0xFF after pending literal bytes.
						if ((n_col_len != 0) && (n_repeat_last == 2)) {
							n_repeat_current = 0;
							++n_repeat_last;
							code[k++] = 36; // '$'
							code[k++] = n_col_len;
							for (loop = 0; loop < n_col_len; loop++)
								code[k++] = data_value[loop];
							n_col_len = 0;
						} else
							++n_repeat_last;
						i_last = 0x2;
					} else if (i_last == 0x1) {
						if (n_col_len != 0) {
							if (n_repeat_current > 3) {
								code[k++] = 36; // '$'
								code[k++] = n_col_len;
								for (loop = 0; loop < n_col_len; loop++)
									code[k++] = data_value[loop];
								code[k++] = 94; // '^'
								code[k++] = n_repeat_current;
								n_repeat_current = 0;
								n_repeat_last = 1;
								n_col_len = 0;
							} else {
								for (loop = 0; loop < n_repeat_current; loop++)
									data_value[n_col_len + loop] = 0;
								n_col_len = n_col_len + n_repeat_current;
								n_repeat_current = 0;
								n_repeat_last = 1;
							}
						} else {
							if (n_repeat_current < 3) {
								data_value[0] = 0;
								data_value[1] = 0;
								n_col_len = n_repeat_current;
							} else {
								code[k++] = 94; // '^'
								code[k++] = n_repeat_current;
							}
							n_repeat_last = 1;
							n_repeat_current = 0;
						}
						i_last = 0x2;
					} else {
						n_repeat_last = 1;
						i_last = 0x2;
					}
				} else {
					// A byte other than 0x00 and 0xFF: a preceding run of 1 or 2 becomes literal
					// bytes in front of it, a longer run is coded with its marker, and a literal
					// in progress just grows.
					if (i_last == 0x0) {
						data_value[0] = xdata[j];
						n_repeat_last = 0;
						n_repeat_current = 0;
						n_col_len = 1;
						i_last = 0x3;
					} else if (i_last == 0x1) {
						if (n_col_len == 0) {
							if (n_repeat_current < 3) {
								data_value[0] = 0;
								if (n_repeat_current == 2) {
									data_value[1] = 0;
									data_value[2] = xdata[j];
									n_col_len = 3;
								} else {
									data_value[1] = xdata[j];
									n_col_len = 2;
								}
								n_repeat_last = 0;
								n_repeat_current = 0;
							} else {
								code[k++] = 94; // '^'
								code[k++] = n_repeat_current;
								data_value[0] = xdata[j];
								n_repeat_last = 0;
								n_repeat_current = 0;
								n_col_len = 1;
							}
						} else {
							if (n_repeat_current > 3) {
								code[k++] = 36; // '$'
								code[k++] = n_col_len;
								for (loop = 0; loop < n_col_len; loop++)
									code[k++] = data_value[loop];
								code[k++] = 94; // '^'
								code[k++] = n_repeat_current;
								data_value[0] = xdata[j];
								n_repeat_last = 0;
								n_repeat_current = 0;
								n_col_len = 1;
							} else {
								data_value[n_col_len++] = 0;
								if (n_repeat_current == 2)
									data_value[n_col_len++] = 0;
								data_value[n_col_len++] = xdata[j];
								n_repeat_last = 0;
								n_repeat_current = 0;
							}
						}
						i_last = 0x3;
					} else if (i_last == 0x2) {
						if (n_col_len == 0) {
							if (n_repeat_last < 3) {
								data_value[0] = 255;
								if (n_repeat_last == 2) {
									data_value[1] = 255;
									data_value[2] = xdata[j];
									n_col_len = 3;
								} else {
									data_value[1] = xdata[j];
									n_col_len = 2;
								}
								n_repeat_last = 0;
								n_repeat_current = 0;
							} else {
								code[k++] = 64; // '@'
								code[k++] = n_repeat_last;
								data_value[0] = xdata[j];
								n_repeat_last = 0;
								n_repeat_current = 0;
								n_col_len = 1;
							}
						} else {
							if (n_repeat_last > 3) {
								code[k++] = 36; // '$'
								code[k++] = n_col_len;
								for (loop = 0; loop < n_col_len; loop++)
									code[k++] = data_value[loop];
								code[k++] = 64; // '@'
								code[k++] = n_repeat_last;
								data_value[0] = xdata[j];
								n_repeat_last = 0;
								n_repeat_current = 0;
								n_col_len = 1;
							} else {
								data_value[n_col_len++] = 255;
								if (n_repeat_last == 2)
									data_value[n_col_len++] = 255;
								data_value[n_col_len++] = xdata[j];
								n_repeat_last = 0;
								n_repeat_current = 0;
							}
						}
						i_last = 0x3;
					} else if (i_last == 0x3) {
						// Literal in progress: the byte is appended. Within a 48-byte row the
						// literal never needs more than the 48 slots of data_value.
						data_value[n_col_len++] = xdata[j];
						n_repeat_last = 0;
						n_repeat_current = 0;
						i_last = 0x3;
					}
				}
			}
			// End of the row: a trailing run longer than 2 keeps its marker, while 1 or 2 trailing
			// bytes are added to the literal, raising its count to cover them; with no literal
			// pending they form their own one- or two-byte literal.
			if (i_last == 0x1) {
				if (n_col_len != 0) {
					if (n_repeat_current > 2) {
						code[k++] = 36; // '$'
						code[k++] = n_col_len;
						for (loop = 0; loop < n_col_len; loop++)
							code[k++] = data_value[loop];
						code[k++] = 94; // '^'
						code[k++] = n_repeat_current;
					} else {
						code[k++] = 36; // '$'
						code[k++] = n_col_len + n_repeat_current;
						for (loop = 0; loop < n_col_len; loop++) {
							code[k++] = data_value[loop];
						}
						code[k++] = 0;
						if (n_repeat_current == 2)
							code[k++] = 0;
					}
				} else {
					if (n_repeat_current > 2) {
						code[k++] = 94; // '^'
						code[k++] = n_repeat_current;
					} else {
						code[k++] = 36; // '$'
						code[k++] = n_repeat_current;
						code[k++] = 0;
						if (n_repeat_current == 2)
							code[k++] = 0;
					}
				}
			} else if (i_last == 0x2) {
				if (n_col_len != 0) {
					if (n_repeat_last > 2) {
						code[k++] = 36; // '$'
						code[k++] = n_col_len;
						for (loop = 0; loop < n_col_len; loop++)
							code[k++] = data_value[loop];
						code[k++] = 64; // '@'
						code[k++] = n_repeat_last;
					} else {
						code[k++] = 36; // '$'
						code[k++] = n_col_len + n_repeat_last;
						for (loop = 0; loop < n_col_len; loop++) {
							code[k++] = data_value[loop];
						}
						code[k++] = 255;
						if (n_repeat_last == 2)
							code[k++] = 255;
					}
				} else {
					if (n_repeat_last > 2) {
						code[k++] = 64; // '@'
						code[k++] = n_repeat_last;
					} else {
						code[k++] = 36; // '$'
						code[k++] = n_repeat_last;
						code[k++] = 255;
						if (n_repeat_last == 2)
							code[k++] = 255;
					}
				}
			} else {
				code[k++] = 36; // '$'
				code[k++] = n_col_len;
				for (loop = 0; loop < n_col_len; loop++) {
					code[k++] = data_value[loop];
				}
			}

			code[k++] = 37; // '%'

			// a row is the same as the last one when all codes after the counter match
			boolean sameAsLast = false;
			if (n_header_last == k) {
				sameAsLast = true;
				for (loop = 1; loop < k; loop++) {
					if (lastcode[loop] != code[loop]) {
						sameAsLast = false;
						break;
					}
				}
			}

			if (!sameAsLast) {
				// queue the last row's codes, sending the queue first when it would pass 240
				if (n_header_last != 0) {
					// The pending row goes into prncode; if it would take the payload past 240,
					// the payload so far is first closed into a_header, a_data and a_trailer, and
					// the pending row starts the next payload.
					if (total_prevcode + n_header_last > 240) {
						header_last[3] = total_prevcode;
						try {
							a_header = new byte[4];

							for (int ii = 0; ii < 4; ii++) {
								a_header[ii] = (byte) header_last[ii];
							}

							// Trailer byte: the XOR of the payload folded with 0x0D, the payload
							// length and 4, cast to a byte below.
							y = xorChecksum(prncode, total_prevcode) ^ 0x0D ^ total_prevcode ^ 4;

							a_data = new byte[total_prevcode];

							for (int ii = 0; ii < total_prevcode; ii++) {
								a_data[ii] = (byte) prncode[ii];
							}

							a_trailer = new byte[2];

							a_lastPacket[0] = 4;
							a_lastPacket[1] = y;

							for (int ii = 0; ii < 2; ii++) {
								a_trailer[ii] = (byte) a_lastPacket[ii];
							}
						} catch (Exception localException) {
						}
						total_prevcode = 0;
					}
					System.arraycopy(lastcode, 0, prncode, total_prevcode, n_header_last);
					total_prevcode += n_header_last;
				}

				for (int ii = 0; ii < k; ii++) {
					lastcode[ii] = code[ii];
				}
				// The current row becomes the pending row with a count of 1.
				lastcode[0] = 1;
			} else {
				// lastcode[0] counts the repeated rows; it is queued once it reaches 60
				if (lastcode[0] >= 60) {
					// The 60-row entry is moved into the payload, closing the payload first if it
					// would pass 240, and the count restarts so the current row counts as 1.
					if (total_prevcode + k > 240) {
						header_last[3] = total_prevcode;
						try {
							a_header = new byte[4];

							for (int ii = 0; ii < 4; ii++) {
								a_header[ii] = (byte) header_last[ii];
							}

							y = xorChecksum(prncode, total_prevcode) ^ 0x0D ^ total_prevcode ^ 4;

							a_data = new byte[total_prevcode];

							for (int ii = 0; ii < total_prevcode; ii++) {
								a_data[ii] = (byte) prncode[ii];
							}

							a_trailer = new byte[2];

							a_lastPacket[0] = 4;
							a_lastPacket[1] = y;

							for (int ii = 0; ii < 2; ii++) {
								a_trailer[ii] = (byte) a_lastPacket[ii];
							}
						} catch (Exception localException) {
						}
						total_prevcode = 0;
					}
					System.arraycopy(lastcode, 0, prncode, total_prevcode, k);
					total_prevcode += k;
					lastcode[0] = 0;
				}
				lastcode[0]++;
			}

			// At most one packet is closed per row, so finalResults is either empty or one full
			// packet: 4 header bytes, the payload and 2 trailer bytes.
			nlen = 0;
			if ((a_header != null) && (a_header.length > 0))
				nlen = nlen + a_header.length;

			if ((a_data != null) && (a_data.length > 0))
				nlen = nlen + a_data.length;

			if ((a_trailer != null) && (a_trailer.length > 0))
				nlen = nlen + a_trailer.length;

			byte[] finalResults = new byte[nlen];

			int n_addr = 0;

			if ((a_header != null) && (a_header.length > 0)) {
				System.arraycopy(a_header, 0, finalResults, n_addr, a_header.length);
				n_addr = n_addr + a_header.length;
			}
			if ((a_data != null) && (a_data.length > 0)) {
				System.arraycopy(a_data, 0, finalResults, n_addr, a_data.length);
				n_addr = n_addr + a_data.length;
			}
			if ((a_trailer != null) && (a_trailer.length > 0)) {
				System.arraycopy(a_trailer, 0, finalResults, n_addr, a_trailer.length);
				n_addr = n_addr + a_trailer.length;
			}

			if (nlen > 0) {
				if (debug)
					Log.d("RDs-Helper-v0.12 Printer", "==================================================");

				if (debug) {
					Log.d("RDs-Helper-v0.12 Printer", "Packet :" + n_packet + " Length : " + nlen);
					// n_packet advances only when debug is set, so it only numbers log lines.
					n_packet++;
				}

				if (debug)
					Log.d("RDs-Helper-v0.12 Printer",
							"Packet Data :\n"
									+ HexString.bufferToHex(finalResults, 0, nlen));

				temp[n_packet_cnt] = new byte[finalResults.length - 1];
				System.arraycopy(finalResults, 0, temp[n_packet_cnt], 0, finalResults.length - 1);
				++n_packet_cnt;
			}
			// n_header_last keeps this row's code length for the next comparison, and the closed
			// arrays are cleared so a packet is stored only once.
			--i;
			n_header_last = k;
			a_header = null;
			a_data = null;
			a_trailer = null;
		}

		// send the queued codes together with the last row
		int total_data = total_prevcode + n_header_last;
		// If the pending row still fits, it joins the payload and one final packet is stored.
		// Example: 100 identical blank rows give the 8-entry payload 60, 94, 48, 37, 40, 94, 48,
		// 37 and a stored packet of 4 + 8 + 2 - 1 = 13 bytes. With height 0 the payload is empty
		// and 5 bytes are stored.
		if (total_data <= 240) {
			if (debug)
				Log.e("RDs-Helper-v0.12 Printer", ">>>>>>>>>>>>>> Old Way......");

			System.arraycopy(lastcode, 0, prncode, total_prevcode, n_header_last);
			header_last[3] = total_data;
			try {
				a_header = new byte[4];
				for (int ii = 0; ii < 4; ii++) {
					a_header[ii] = (byte) header_last[ii];
				}

				if (debug) {
					String s = String.format(
							"LastOne old_Ln: %d, dataInx: %d %X, hdrData[3]: %d %X ",
							n_header_last, total_data,
							total_data, header_last[3],
							header_last[3]);
					String s1 = "\n>> packet4: "
							+ HexString.bufferToHex(a_header);
					Log.e("RDs-Helper-v0.12 Printer", ">> Packet Info : " + s + s1);
				}

				y = xorChecksum(prncode, total_data) ^ 0x0D ^ total_data ^ 4;

				a_data = new byte[total_data];

				for (int ii = 0; ii < total_data; ii++) {
					a_data[ii] = (byte) prncode[ii];
				}

				a_trailer = new byte[2];

				a_lastPacket[0] = 4;
				a_lastPacket[1] = y;

				for (int ii = 0; ii < 2; ii++) {
					a_trailer[ii] = (byte) a_lastPacket[ii];
				}
			} catch (Exception localException) {
			}

			nlen = 0;

			if ((a_header != null) && (a_header.length > 0))
				nlen = nlen + a_header.length;

			if ((a_data != null) && (a_data.length > 0))
				nlen = nlen + a_data.length;

			if ((a_trailer != null) && (a_trailer.length > 0))
				nlen = nlen + a_trailer.length;

			byte[] finalResults = new byte[nlen];

			int n_addr = 0;

			if ((a_header != null) && (a_header.length > 0)) {
				System.arraycopy(a_header, 0, finalResults, n_addr, a_header.length);
				n_addr = n_addr + a_header.length;
			}

			if ((a_data != null) && (a_data.length > 0)) {
				System.arraycopy(a_data, 0, finalResults, n_addr, a_data.length);
				n_addr = n_addr + a_data.length;
			}

			if ((a_trailer != null) && (a_trailer.length > 0)) {
				System.arraycopy(a_trailer, 0, finalResults, n_addr, a_trailer.length);
				n_addr = n_addr + a_trailer.length;
			}

			if (nlen > 0) {
				if (debug)
					Log.d("RDs-Helper-v0.12 Printer", "==================================================1");

				if (debug)
					Log.d("RDs-Helper-v0.12 Printer", "Packet :" + n_packet + " Length : "
							+ nlen);

				if (debug)
					Log.d("RDs-Helper-v0.12 Printer",
							"Packet Data :\n"
									+ HexString.bufferToHex(finalResults, 0, nlen));

				temp[n_packet_cnt] = new byte[finalResults.length - 1];
				System.arraycopy(finalResults, 0, temp[n_packet_cnt], 0, finalResults.length - 1);
				++n_packet_cnt;
			}
		} else {
			// Otherwise two packets are stored: first the payload queued so far, then one holding
			// only the last pending row.
			header_last[3] = total_prevcode;
			try {
				a_header = new byte[4];

				for (int ii = 0; ii < 4; ii++) {
					a_header[ii] = (byte) header_last[ii];
				}

				if (debug) {
					String s = String.format(
							"LastOne old_Ln: %d, dataInx: %d %X, hdrData[3]: %d %X ",
							n_header_last, total_prevcode,
							total_prevcode, header_last[3],
							header_last[3]);
					String s1 = "\n>> packet4: "
							+ HexString.bufferToHex(a_header);
					Log.e("RDs-Helper-v0.12 Printer", ">> Packet Info : " + s + s1);
				}

				y = xorChecksum(prncode, total_prevcode) ^ 0x0D ^ total_prevcode ^ 4;

				a_data = new byte[total_prevcode];

				for (int ii = 0; ii < total_prevcode; ii++) {
					a_data[ii] = (byte) prncode[ii];
				}

				a_trailer = new byte[2];

				a_lastPacket[0] = 4;
				a_lastPacket[1] = y;

				for (int ii = 0; ii < 2; ii++) {
					a_trailer[ii] = (byte) a_lastPacket[ii];
				}
			} catch (Exception localException) {
			}

			nlen = 0;

			if ((a_header != null) && (a_header.length > 0))
				nlen = nlen + a_header.length;

			if ((a_data != null) && (a_data.length > 0))
				nlen = nlen + a_data.length;

			if ((a_trailer != null) && (a_trailer.length > 0))
				nlen = nlen + a_trailer.length;

			byte[] finalResults = new byte[nlen];

			int n_addr = 0;

			if ((a_header != null) && (a_header.length > 0)) {
				System.arraycopy(a_header, 0, finalResults, n_addr, a_header.length);
				n_addr = n_addr + a_header.length;
			}

			if ((a_data != null) && (a_data.length > 0)) {
				System.arraycopy(a_data, 0, finalResults, n_addr, a_data.length);
				n_addr = n_addr + a_data.length;
			}

			if ((a_trailer != null) && (a_trailer.length > 0)) {
				System.arraycopy(a_trailer, 0, finalResults, n_addr, a_trailer.length);
				n_addr = n_addr + a_trailer.length;
			}

			if (nlen > 0) {
				if (debug)
					Log.d("RDs-Helper-v0.12 Printer", "==================================================1");

				if (debug) {
					Log.d("RDs-Helper-v0.12 Printer", "Packet :" + n_packet + " Length : "
							+ nlen);
					n_packet++;
				}

				if (debug)
					Log.d("RDs-Helper-v0.12 Printer",
							"Packet Data :\n"
									+ HexString.bufferToHex(finalResults, 0, nlen));

				temp[n_packet_cnt] = new byte[finalResults.length - 1];
				System.arraycopy(finalResults, 0, temp[n_packet_cnt], 0, finalResults.length - 1);
				++n_packet_cnt;
			}

			if (debug)
				Log.e("RDs-Helper-v0.12 Printer", ">>>>>>>>>>>>>> NEW Way 2......");

			// The second packet's payload is the pending row alone, copied to the start of
			// prncode.
			System.arraycopy(lastcode, 0, prncode, 0, n_header_last);
			total_prevcode = n_header_last;

			header_last[3] = total_prevcode;
			try {
				a_header = new byte[4];
				for (int ii = 0; ii < 4; ii++) {
					a_header[ii] = (byte) header_last[ii];
				}

				if (debug) {
					String s = String.format(
							"LastOne old_Ln: %d, dataInx: %d %X, hdrData[3]: %d %X ",
							n_header_last, total_prevcode,
							total_prevcode, header_last[3],
							header_last[3]);
					String s1 = "\n>> packet4: "
							+ HexString.bufferToHex(a_header);
					Log.e("RDs-Helper-v0.12 Printer", ">> Packet Info : " + s + s1);
				}

				y = xorChecksum(prncode, total_prevcode) ^ 0x0D ^ total_prevcode ^ 4;

				a_data = new byte[total_prevcode];

				for (int ii = 0; ii < total_prevcode; ii++) {
					a_data[ii] = (byte) prncode[ii];
				}

				a_trailer = new byte[2];

				a_lastPacket[0] = 4;
				a_lastPacket[1] = y;

				for (int ii = 0; ii < 2; ii++) {
					a_trailer[ii] = (byte) a_lastPacket[ii];
				}
			} catch (Exception localException) {
			}

			nlen = 0;

			if ((a_header != null) && (a_header.length > 0))
				nlen = nlen + a_header.length;

			if ((a_data != null) && (a_data.length > 0))
				nlen = nlen + a_data.length;

			if ((a_trailer != null) && (a_trailer.length > 0))
				nlen = nlen + a_trailer.length;

			finalResults = new byte[nlen];

			n_addr = 0;

			if ((a_header != null) && (a_header.length > 0)) {
				System.arraycopy(a_header, 0, finalResults, n_addr, a_header.length);
				n_addr = n_addr + a_header.length;
			}

			if ((a_data != null) && (a_data.length > 0)) {
				System.arraycopy(a_data, 0, finalResults, n_addr, a_data.length);
				n_addr = n_addr + a_data.length;
			}

			if ((a_trailer != null) && (a_trailer.length > 0)) {
				System.arraycopy(a_trailer, 0, finalResults, n_addr, a_trailer.length);
				n_addr = n_addr + a_trailer.length;
			}

			if (nlen > 0) {
				if (debug)
					Log.d("RDs-Helper-v0.12 Printer", "==================================================1");

				if (debug)
					Log.d("RDs-Helper-v0.12 Printer", "Packet :" + n_packet + " Length : "
							+ nlen);

				if (debug)
					Log.d("RDs-Helper-v0.12 Printer",
							"Packet Data :\n"
									+ HexString.bufferToHex(finalResults, 0, nlen));

				temp[n_packet_cnt] = new byte[finalResults.length - 1];
				System.arraycopy(finalResults, 0, temp[n_packet_cnt], 0, finalResults.length - 1);

				++n_packet_cnt;
			}
		}

		if (debug)
			Log.e("RDs-Helper-v0.12 Printer", "I Am Here Occoured...");

		if (debug)
			Log.d("RDs-Helper-v0.12 Printer", "Total packets : " + n_packet_cnt);

		for (i = 0; i < n_packet_cnt; i++) {
			if (debug)
				Log.e("RDs-Helper-v0.12 Printer", "<><><><><><><><><><><><><><><><><><><><><><><><>");

			if (debug)
				Log.d("RDs-Helper-v0.12 Printer", "NewPacket :" + i + " Length : " + temp[i].length);

			if (debug)
				Log.d("RDs-Helper-v0.12 Printer",
						"Packet Data :\n"
								+ HexString.bufferToHex(temp[i], 0, temp[i].length));
		}

		// Copies each stored packet into an exactly sized result of n_packet_cnt entries.
		byte[][] finalResults = null;
		try {
			finalResults = new byte[n_packet_cnt][];

			if (debug)
				Log.d("RDs-Helper-v0.12 Printer", "#########################################");

			if (debug)
				Log.e("RDs-Helper-v0.12 Printer", "#########################################");

			if (debug)
				Log.d("RDs-Helper-v0.12 Printer", "Total packets : " + n_packet_cnt);

			for (i = 0; i < n_packet_cnt; i++) {
				nlen = (temp[i].length);
				int nCurrentPacketLen = nlen;
				finalResults[i] = new byte[nCurrentPacketLen];
				if (debug)
					Log.d("RDs-Helper-v0.12 Printer", "Row : " + i + " Curr Len : " + nCurrentPacketLen);

				System.arraycopy(temp[i], 0, finalResults[i], 0, nCurrentPacketLen);
				if (debug)
					Log.d("RDs-Helper-v0.12 Printer", "Content : " + HexString.bufferToHex(finalResults[i]));
			}

			if (debug)
				Log.e("RDs-Helper-v0.12 Printer", "Total packets : " + n_packet_cnt);

			for (int ii = 0; ii < n_packet_cnt; ii++) {
				if (debug)
					Log.e("RDs-Helper-v0.12 Printer", "************************************************");

				if (debug)
					Log.d("RDs-Helper-v0.12 Printer", "NewPacket :" + (ii + 1) + " Length : " + finalResults[ii].length);

				if (debug)
					Log.d("RDs-Helper-v0.12 Printer",
							"Packet Data :\n"
									+ HexString.bufferToHex(finalResults[ii], 0, finalResults[ii].length));
			}

			return finalResults;
		} catch (Exception ex1) {
			if (debug) Log.e("RDs-Helper-v0.12 Printer", "Exception Occoured...");
			ex1.printStackTrace();
		}

		return finalResults;
	}

    /// ------------   STATUS QUERY

    private int queryStatus() {
        // Both streams are null, so getIdentity returns -10 at its first check.
        InputStream inputStream = null;
        OutputStream outputStream = null;

        return getIdentity(outputStream, inputStream);
    }

    private int mapCode(int aCode) {
        // Prints the queue aCode times through printNTimes.
        return this.printNTimes(aCode);
    }

    /// ------- RESOURCE PRINT

    private int printResource(Context context, int resourseID) {
        // Opens the raw resource and prints it on the dithering path; a resource that cannot be
        // opened gives -9.
        InputStream inputStream = null;
        try
        {
            if (debug) Log.d(logTag+"Printer", "Extracting the resourse");
            inputStream = context.getResources().openRawResource(resourseID);
            if (debug) Log.d(logTag+"Printer","Resourse extracted");

        }
        catch(Exception e){
            if (debug) Log.d(logTag+"Printer","Resource not found");
            return PR_BMP_FILE_NOT_FOUND;
        }
        return printImage(null, null,inputStream, true);

    }



    //// ----PRINT BY FILE

    private int printFile(File file) {
        // An unopenable or null file gives -9; otherwise printing takes the dithering path.
        InputStream inputStream;
        try {
            inputStream = new FileInputStream(file);
        }
        catch (Exception e){
            e.printStackTrace();
            return PR_BMP_FILE_NOT_FOUND;
        }
        return printImage(null,null,inputStream, true);
    }


    /**
     * Precondition: readBmpHeader has already consumed the headers up to the pixel data and set width, height
     * and is24Bit. The rest of the stream is read as pixels. Output is three bit planes per band
     * of three rows, 48 bytes per plane line.
     */
    private int ditherAndPrint(File file, OutputStream outputStream, InputStream inputStream) {
        // Reads all remaining pixels into grey values, dithers them into bands of three 48-byte
        // lines and passes the packed rows to encodeFinalPackets.
        try{
            byte[] bmpBuffer = null;
            int r, g, b, med;
            byte[] para = new byte[4];
            int i,k, mHeight;
            int[] grayscaledBMPBuffer = null;
            ByteBuffer bBuffer = new ByteBuffer();

            int index = 0;
            int length = width * height / 8;
            int[] finalArray = new int[length];
            if(debug) Log.d(logTag+"Printer","Width: "+width+", Height: "+height);
                // readBmpHeader has already required this width; the check repeats it and returns
                // -9 for any other width.
                if(width==384) {
                    byte bytesPerPixel = is24Bit ? (byte) 3 : 4;
                    if(debug) Log.d(logTag+"Printer", ">>>>>>>> AFTER new size.....< 2 >....!");
                    int j, fileSize = 8192;
                    byte[] intArr = new byte[fileSize];
                    if(debug) Log.d(logTag+"Printer", ">>>>>>>> AFTER new size.....< 2a >....!");
                    // The rest of the stream is read into memory in 8192-byte pieces until end of
                    // stream.
                    while ((j = inputStream.read(intArr)) >= 0) {
                        bBuffer.appendBytes(intArr, j);
                    }
                    bmpBuffer = bBuffer.getBuffer();

                    if(debug) Log.d(logTag+"Printer", ">>>>>>>> AFTER new size.....< 2b >....!");
                    i = width * height;
                    grayscaledBMPBuffer = new int[i];
                    i = 0;
                    for (j = 0; j < width * height; j++) {
                        para[0] = bmpBuffer[index];
                        para[1] = bmpBuffer[index + 1];

                        para[2] = bmpBuffer[index + 2];
                        index += bytesPerPixel;

                        r = para[0] & 255;
                        g = para[1] & 255;
                        b = para[2] & 255;
                        // The same grey value as in ditherAndConvert: the midpoint of the largest
                        // and smallest channel, then clamped to 0..255.
                        med = medianOfThree(r, g, b);
                        if (med < 0) {
                            med = 0;
                        }
                        if (med > 255) {
                            med = 255;
                        }
                        grayscaledBMPBuffer[j] = med;
                        i = 0;
                    }
                    if (debug) Log.e(logTag+"Printer", "Dither Relative Pixel Idea....! " + grayscaledBMPBuffer.length);
                }
                else{
                    Log.e(logTag+"Printer", "Size not Supported  Width: "+width+", Height: "+height);
                    return PR_BMP_FILE_NOT_FOUND;
                }
            int newBMPBufferLength;
            int[] intArr6;
            try {
                // mHeight is height rounded up to a multiple of 3 and sizes the buffers; the band
                // loop below runs height / 3 times.
                mHeight = height;

                if (mHeight % 3 != 0) {
                    mHeight += (3 - (mHeight % 3));
                }
                ByteBuffer newBMPBuffer = new ByteBuffer();

                // newBMPBufferUnByte holds 384 grey values per row and intArr6 48 packed bytes per
                // row, both for mHeight rows.
                int[] newBMPBufferUnByte = new int[mHeight * 384];
                newBMPBufferLength = mHeight * (width / 8);
                intArr6 = new int[newBMPBufferLength];
                System.arraycopy(grayscaledBMPBuffer, 0, newBMPBufferUnByte, 0, grayscaledBMPBuffer.length);
                grayscaledBMPBuffer = null;
                index = 0;
                for (k = 0; k < (height / 3); k++) {
                    ByteBuffer lbuff1 = new ByteBuffer();
                    ByteBuffer lbuff2 = new ByteBuffer();
                    ByteBuffer lbuff3 = new ByteBuffer();
                    int mask1 = 0,mask2=0,mask3=0; // 24 bit
                    int multiplyBitCounter=0;
                    // Each step takes three columns of the band and shifts its three 3-bit groups
                    // into the 24-bit masks; 128 steps fill 16 masks, 48 bytes per plane line.
                    for(i=0; i< width; i=i+3){
                        int data1 = greyLevel(newBMPBufferUnByte[index]);
                        int data2 = greyLevel(newBMPBufferUnByte[index+1]);
                        int data3 = greyLevel(newBMPBufferUnByte[index+2]);

                        int data4 = greyLevel(newBMPBufferUnByte[index+384]);
                        int data5 = greyLevel(newBMPBufferUnByte[index+385]);
                        int data6 = greyLevel(newBMPBufferUnByte[index+386]);

                        int data7 = greyLevel(newBMPBufferUnByte[index+768]);
                        int data8 = greyLevel(newBMPBufferUnByte[index+766]);
                        int data9 = greyLevel(newBMPBufferUnByte[index+767]);

                        index = index + 3;

                        // returns the three bit planes
                        int[] tempResults = computeBitPlanes9(data1, data2, data3, data4, data5, data6, data7, data8, data9);

                        int plane1 = tempResults[0];
                        int plane2 = tempResults[1];
                        int plane3 = tempResults[2];


                        // multiplyBitCounter is always one of the listed multiples of 3 below 24,
                        // so the default branch never does anything.
                        switch (multiplyBitCounter%24) {
                            case 0:
                            case 3:
                            case 6:
                            case 9:
                            case 12:
                            case 15:
                            case 18:
                            case 21: {
                                mask1 |= (plane1 >> multiplyBitCounter % 24);
                                mask2 |= (plane2 >> multiplyBitCounter % 24);
                                mask3 |= (plane3 >> multiplyBitCounter % 24);



                            }
                            break;
                            default: {

                            }
                            break;
                        }

                            multiplyBitCounter += 3;

                            if (multiplyBitCounter == 24) {
                                multiplyBitCounter=0;

                                // the masks are complete for the 3 bytes
                                lbuff1.appendByte((byte)((mask1 >> 16) & 0xFF));
                                lbuff2.appendByte((byte)((mask2 >> 16) & 0xFF));
                                lbuff3.appendByte((byte)((mask3 >> 16) & 0xFF));

                                lbuff1.appendByte((byte)((mask1 >> 8 ) & 0xFF));
                                lbuff2.appendByte((byte)((mask2 >> 8 ) & 0xFF));
                                lbuff3.appendByte((byte)((mask3 >> 8 ) & 0xFF));

                                lbuff1.appendByte((byte)((mask1)  & 0xFF));
                                lbuff2.appendByte((byte)((mask2 ) & 0xFF));
                                lbuff3.appendByte((byte)((mask3 ) & 0xFF));

                                mask1 = 0;
                                mask2 = 0;
                                mask3 = 0;
                            }

                    }
                    // After 128 steps index has moved one row; adding 768 skips the band's other
                    // two rows.
                    index = index + 768;
                    byte[] bLine1 = lbuff1.getBuffer();
                    byte[] bLine2 = lbuff2.getBuffer();
                    byte[] bLine3 = lbuff3.getBuffer();

                    if (debug) Log.d(logTag+"Printer","DITHER bLine1 = :"+ bLine1.length);
                    if (debug) Log.d(logTag+"Printer","DITHER bLine2 = :"+ bLine2.length);
                    if (debug) Log.d(logTag+"Printer","DITHER bLine3 = :"+ bLine3.length);
                    newBMPBuffer.appendBytes(bLine1);
                    newBMPBuffer.appendBytes(bLine2);
                    newBMPBuffer.appendBytes(bLine3);


                }


                bmpBuffer = newBMPBuffer.getBuffer();
                if (debug) Log.d(logTag+"Printer","DITHER Ends.... : "+bmpBuffer.length+", LenExp: "+newBMPBufferLength);


                // Copies the packed bytes, widened to 0..255, into intArr6 for the encoder.
                for (i=0; i< bmpBuffer.length; i++){
                    int d = bmpBuffer[i]&0xff;
                    intArr6[i]=d;
                }
                newBMPBufferUnByte=null;
            }
            catch(Exception e){
                if (debug) Log.e(logTag+"Printer","DIETHER RELATIVE IDEA FAILED....!");
                if (debug) e.printStackTrace();
                return PR_FAIL;
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                }
            }
            // With 48 bytes per row, newBMPBufferLength is always a multiple of 48, so this test
            // passes for any image that reached it.
            int rem = newBMPBufferLength %48;
            if(debug) Log.d(logTag+"Printer", "~~~~~~~~~~~~~~~~~~~~");
            if(debug) Log.e(logTag+"Printer", "infoWidth : "+width+", infoHeight : "+height);
            if(debug) Log.e(logTag+"Printer", "The bmpbuffer after decoding - Length: "+newBMPBufferLength+", is multiple of 48....> "+rem);
            if(debug) Log.d(logTag+"Printer", "~~~~~~~~~~~~~~~~~~~~");
            if(rem != 0) {
                return PR_BMP_FILE_NOT_FOUND;
            }


            byte[] bLine = new byte[newBMPBufferLength];
            byte[] bLine1 = new byte[newBMPBufferLength];
            for(i=0; i< bLine.length; i++){
                bLine[i] = (byte)(intArr6[i] & 0xFF);
            }
            if(debug) Log.d(logTag+"Printer", "~~~~~~~~~~~~~~~~~~~~");
            // The result of encodeFinalPackets, 0 when packing completes, becomes the result of
            // the print call.
            return encodeFinalPackets(intArr6,outputStream);

        }
        catch(Exception e){
            e.printStackTrace();
        }
        return PR_FAIL;
    }
    private int printImage(OutputStream outputStream, File file, InputStream inputStream, boolean MODE_DITHER) {
        // Reads the header first, then chooses the dithering or the thresholding conversion; a
        // rejected header gives -9.
        int returnValue=0;
        boolean read = readBmpHeader(file,inputStream);
        if (!read) {
            return PR_BMP_FILE_NOT_FOUND;
        }
        if (MODE_DITHER) {
            if(debug) Log.e(logTag+"Printer", "<<<<<<<<<< NEW DITHERING GREYSCALE WAY 1 >>>>>>>>>>>>");
            returnValue = ditherAndPrint(null, outputStream, inputStream);
        } else {
            if(debug) Log.e(logTag+"Printer", "<<<<<<<<<< OLD IMAGE PRINT WAY 2>>>>>>>>>>>>");
            returnValue = convertImageToPackets(outputStream, inputStream);
        }

        if(debug) Log.d(logTag+"Printer", "Conv And Print Value reg"+returnValue);
        return returnValue;
    }


    /// Battery Status ping
    private int queryBatteryLevel(OutputStream outputStream, InputStream inputStream) {
        // Sends the battery query and reads the reply once. After an optional leading 0x80 the
        // reply must begin with 0x8A; a 7-byte reply gives a two-digit level and an 8-byte reply a
        // three-digit level. Null streams give -10, a timeout -11, and any other failure -1.
        this.responseCode = 0;
        if(debug) Log.d(logTag+"Printer", "inside iGetBatteryStatus1 command");
        byte[] bArray = new byte[10];
        byte[] command = new byte[]{-118, -51, -106, 4}; //BATERY STATUS

        if (inputStream == null || outputStream == null) {
            return PR_PARAM_ERROR;
        }
        timedOut = false;
        int batteryResponse;
        try {
            outputStream.flush();
            startTimeout();
            SystemClock.sleep(50);
            outputStream.write(command);
            if(debug) Log.e(logTag+"Printer", "Batery status Cmd: " + HexString.bufferToHex(command));
            SystemClock.sleep(500);
            synchronized (inputStream) {
                do {
                    if (timedOut) {
                        lastError = PR_FAIL;
                        stopTimeout();
                        return PR_NO_RESPONSE;
                    }
                } while (inputStream.available() <= 0);
                stopTimeout();
                batteryResponse = inputStream.read(bArray);
            }
            if(debug) Log.e(logTag+"Printer", "response of Batery status: " + HexString.bufferToHex(bArray, 0, batteryResponse));
            if (batteryResponse > 0) {
                try {
                    // -128 and -118 are the signed forms of 0x80 and 0x8A. When a 0x80 precedes
                    // the 0x8A, the bytes are moved one place left, while batteryResponse keeps
                    // its original count.
                    if (bArray[0] == -128 && bArray[1] == -118) {
                        if(debug) Log.d(logTag+"Printer", "Flushing the 80 received as first byte");
                        byte[] tempArr = new byte[batteryResponse - 1];
                        System.arraycopy(bArray, 1, tempArr, 0, tempArr.length);
                        System.arraycopy(tempArr, 0, bArray, 0, tempArr.length);
                    }
                    if (bArray[0] != -118) {
                        if(debug) Log.d(logTag+"Printer", "8a Not Received....");
                        return PR_FAIL;
                    }
                } catch (Exception e) {
                    return PR_FAIL;
                }
            }
            try {
                byte[] bLevel1 = new byte[1];
                byte[] bLevel2;
                // The low four bits of bytes 3 and 4 become the two hex digits of one byte, which
                // is printed as hex and read back as decimal. Example: 0x37 and 0x35 give 0x75,
                // the text "75" and the level 75.
                if (batteryResponse == 7) {
                    if(debug) Log.d(logTag+"Printer", "Response of Batry stat for 2 bytes");
                    bLevel1[0] = (byte) ((((bArray[3] & 15) | 0) << 4) | (bArray[4] & 15));
                    bLevel2 = bLevel1;
                } else if (batteryResponse == 8) {
                    if(debug) Log.d(logTag+"Printer", "Response of Batry stat for 3 bytes");
                    bLevel2 = new byte[]{(byte) (0 | (bArray[3] & 15)), (byte) (((0 | (bArray[4] & 15)) << 4) | (bArray[5] & 15))};
                } else {
                    return PR_FAIL;
                }
                String response = HexString.bufferToHex(bLevel2);
                if(debug) Log.d(logTag+"Printer", "Response of Batry stat command <1>: " + response);
                // A nibble from 0xA to 0xF puts a letter in the text, which parseInt rejects; the
                // catch then returns -1.
                int toStr = Integer.parseInt(response);
                if(debug) Log.d(logTag+"Printer", "Response of Batry stat command <2>: " + toStr);
                return toStr;
            } catch (Exception e2) {
                if (debug) Log.d(logTag+"Printer", "Exception Generated...!");
                return PR_FAIL;
            }
        } catch (Exception e) {
            if (debug) Log.d(logTag+"Printer", "Exception Generated...!");
            return PR_FAIL;
        }
    }




    // print file by path
    private int printFilePath(String filePath)
    {
        // A null or empty path gives -10 and an unopenable one -9; otherwise printing takes the
        // dithering path.
        InputStream inputStream = null;
        if(filePath==null || filePath.length()==0)
            return PR_PARAM_ERROR;
        try
        {
            File file = new File(filePath);
            inputStream = new FileInputStream(file);
        }
        catch(Exception e){
            e.printStackTrace();
            return PR_BMP_FILE_NOT_FOUND;
        }
        return printImage(null, null, inputStream, true);
    }

    /// READ BMP HEADER
    private int readInt32(byte[] array, int offset, boolean bigEndian) {
        // Builds the int through hex text, reversing the four bytes first when little-endian.
        // Example: 0x80, 0x01, 0x00, 0x00 read little-endian give "00000180", which is 384. Eight
        // hex digits above 7FFFFFFF, such as a negative BMP height, make Integer.parseInt throw
        // NumberFormatException, which readBmpHeader turns into false.
        byte[] buff = new byte[4];
        if (bigEndian) {
            buff[0] = array[offset];
            buff[1] = array[offset + 1];
            buff[2] = array[offset + 2];
            buff[3] = array[offset + 3];
        } else {
            buff[0] = array[offset + 3];
            buff[1] = array[offset + 2];
            buff[2] = array[offset + 1];
            buff[3] = array[offset];
        }
        return Integer.parseInt(HexString.bufferToHex(buff), 16);
    }

    private static boolean isRotatedFont(byte fontOrientation) {
        if(debug) Log.d(logTag+"Printer", "getFontOrientation Font : " + fontOrientation);
        int font = fontOrientation & 255;
        // -48 is 0xFFFFFFD0, so with font already in 0..255 the test is (font & 0xD0) == 0xD0. It
        // holds for 0xD0 to 0xD7 and fails for 0x90 to 0x97: 0xD3 & 0xD0 = 0xD0 gives true, 0x93 &
        // 0xD0 = 0x90 gives false.
        if ((font & -48) == 208) {
            if(debug) Log.d(logTag+"Printer", "getFontOrientation True: " + font);
            return true;
        }
        if(debug) Log.d(logTag+"Printer", "getFontOrientation False : " + font);
        return false;
    }

    /**
     * Reads the 14-byte file header, then the 40-byte info header, leaving the stream at the pixel data offset.
     * Only 24-bit or 32-bit images that are 384 pixels wide are accepted. The stream is closed
     * here only when the signature check fails.
     */
    private boolean readBmpHeader(File file, InputStream inputStream) {
        byte[] bmpHeaderbt = new byte[14];
        byte[] bitMapData = new byte[40];
        byte[] buffer;
        try {
            // readFully either fills all 14 bytes or throws EOFException, an IOException, which
            // makes the method return false.
            new DataInputStream(inputStream).readFully(bmpHeaderbt, 0, 14);

            // reading bitmap signature

            buffer = new byte[2];
            System.arraycopy(bmpHeaderbt, 0, buffer, 0, 2);
            bmpSignature = readWord(buffer, 0, false);

            // reading file size

            buffer = new byte[4];
            System.arraycopy(bmpHeaderbt, 2, buffer, 0, 4);
            fileSize = readInt32(buffer, 0, false);

            buffer = new byte[4];
            System.arraycopy(bmpHeaderbt, 10, buffer, 0, 4);
            pixelDataOffset = readInt32(buffer, 0, false);

            // The size and offset are read before this test, and the stream is closed and false
            // returned when the signature does not match.
            if (19778 != bmpSignature) {
                inputStream.close();
                return false;
            }

            // reading bitmap info header
            new DataInputStream(inputStream).readFully(bitMapData, 0, 40);

            //Bitmap Header Size

            buffer = new byte[4];
            System.arraycopy(bitMapData, 0, buffer, 0, 4);
            headerSize = readInt32(buffer, 0 ,false);

            //Width

            buffer = new byte[4];
            System.arraycopy(bitMapData, 4, buffer, 0, 4);
            this.width = readInt32(buffer, 0 ,false);

            //Height

            buffer = new byte[4];
            System.arraycopy(bitMapData, 8, buffer, 0, 4);
            this.height = readInt32(buffer, 0 ,false);

            //Bit count


            byte[] infoBitCount = new byte[2];
            System.arraycopy(bitMapData, 14, infoBitCount, 0, 2);

            this.is24Bit = false;
            // The bit count is checked byte by byte: 24 or 32 in the low byte and 0 in the high
            // byte. Every other depth, palette formats included, is rejected.
            if (infoBitCount[0] == 24 && infoBitCount[1] == 0) {
                this.is24Bit = true;
                if(debug) Log.d(logTag+"Printer", "By Data Image is of 24 bit\n");
            } else if (infoBitCount[0] == 32 && infoBitCount[1] == 0) {
                this.is24Bit = false;
                if(debug) Log.d(logTag+"Printer", "By Data Image is of 32 bit\n");
            } else {
                if(debug) Log.d(logTag+"Printer", "By Data Image is of UNKNOWN bit\n");
                return false;
            }

            // Any width other than 384 is rejected before the pixel offset is reached; height has
            // no limit here.
            if(width!=384)
                return false;

            this.bitCount = readWord(infoBitCount, 0, false);

            // image size

            buffer = new byte[4];
            System.arraycopy(bitMapData, 20, buffer, 0, 4);
            this.imageSize = readInt32(buffer, 0 ,false);

            // Pixel data starts at the offset stored in the file header.
            long toSkip = pixelDataOffset - 54L;
            // skip may move fewer bytes than asked, so it repeats until done, and a call that
            // skips nothing ends the method with false. Example: an offset of 138 skips 84 bytes;
            // an offset of 54 or less skips none.
            while (toSkip > 0) {
                long skipped = inputStream.skip(toSkip);
                if (skipped <= 0)
                    return false;
                toSkip -= skipped;
            }

            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } catch (NumberFormatException e) {
            // Raised by readInt32 for a field whose top bit is set.
            return false;
        }
    }

    private boolean isDigitsWithin(String text,int N) {
        // Null text and text longer than N characters give false; otherwise every byte of its
        // platform encoding must be an ASCII digit, 48 to 57. Empty text passes, so callers check
        // emptiness themselves.
        if (text == null || text.length() > N) {
            return false;
        }
        byte[] data = text.getBytes();
        for (int i = 0; i < data.length; i++) {
            if (data[i] < (byte) 48 || data[i] > (byte) 57) {
                return false;
            }
        }
        return true;
    }

    private byte[] wrapCommand(byte[] command) {
        try {
            // Frames a command as 0x8A (COMMAND_PREFIX), 0xC3, the command and 0x04 (COMMAND_END).
            // Example: a chunk 0x90, 0x41, 0x42 becomes 0x8A, 0xC3, 0x90, 0x41, 0x42, 0x04. An
            // exception while building gives null.
            ByteBuffer buffer = new ByteBuffer();
            buffer.appendByte(COMMAND_PREFIX);
            buffer.appendByte((byte) -61);
            buffer.appendBytes(command);
            buffer.appendByte(COMMAND_END);
            return buffer.getBuffer();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private byte[][] buildBarcodeCommand(byte type, String text) {
        // Validates like sendBarcode but stores the error in lastError and returns the command as
        // a one-element array for buildDataXml. Example: type 2 with 13 digits gives -13; type 3
        // with "ab" gives -14, because isValidChar accepts only upper-case letters.
        byte[] output = null;
        StringBuilder stringBuilder;
        if (text == null || text.length() == 0) {
            lastError = PR_PARAM_ERROR;
            return null;
        }
        if (type <= (byte) 0 || type > BARCODEEAN13STANDARD) {
            lastError = PR_PARAM_ERROR;
            return null;
        }
        timedOut = false;
        if (type == BARCODE2OF5COMPRESSED) {
            if (text.length() > 25) {
                lastError = PR_LIMIT_EXCEEDED;
                return null;
            } else if (isDigitsWithin(text, 25)) {
                output = HexString.hexToBuffer("8AC492" + HexString.stringToHex(text) + "04");
                if(debug) {
                    stringBuilder = new StringBuilder();
                    stringBuilder.append("Barcode print 1 command :\n");
                    stringBuilder.append(HexString.bufferToHex(output));
                    Log.d(logTag+"Printer", stringBuilder.toString());
                }
            } else {
                lastError = PR_CHARACTER_NOT_SUPPORTED;
                return null;
            }
        } else if (type == BARCODE2OF5UNCOMPRESSED) {
            if (text.length() > 12) {
                lastError = PR_LIMIT_EXCEEDED;
                return null;
            } else if (isDigitsWithin(text, 12)) {
                output = HexString.hexToBuffer("8AC493" + HexString.stringToHex(text) + "04");
                if(debug) {
                    stringBuilder = new StringBuilder();
                    stringBuilder.append("Barcode print 2 command :\n");
                    stringBuilder.append(HexString.bufferToHex(output));
                    Log.d(logTag+"Printer", stringBuilder.toString());
                }
            } else {
                lastError = PR_CHARACTER_NOT_SUPPORTED;
                return null;
            }
        } else if (type == BARCODE3OF9COMPRESSED) {
            if (text.length() > 25) {
                lastError = PR_LIMIT_EXCEEDED;
                return null;
            } else if (isValidBytes(text.getBytes())) {
                output = HexString.hexToBuffer("8AC490" + HexString.stringToHex(text) + "04");
                if(debug) {
                    stringBuilder = new StringBuilder();
                    stringBuilder.append("Barcode print 3 command :\n");
                    stringBuilder.append(HexString.bufferToHex(output));
                    Log.d(logTag+"Printer", stringBuilder.toString());
                }
            } else {
                lastError = PR_CHARACTER_NOT_SUPPORTED;
                return null;
            }
        } else if (type == BARCODE3OF9UNCOMPRESSED) {
            if (text.length() > 12) {
                lastError = PR_LIMIT_EXCEEDED;
                return null;
            } else if (isValidBytes(text.getBytes())) {
                output = HexString.hexToBuffer("8AC491" + HexString.stringToHex(text) + "04");
                if(debug) {
                    stringBuilder = new StringBuilder();
                    stringBuilder.append("Barcode print 4 command :\n");
                    stringBuilder.append(HexString.bufferToHex(output));
                    Log.d(logTag+"Printer", stringBuilder.toString());
                }
            } else {
                lastError = PR_CHARACTER_NOT_SUPPORTED;
                return null;
            }
        } else if (type != BARCODEEAN13STANDARD) {
            lastError = PR_PARAM_ERROR;
            return null;
        } else if (text.length() > 12) {
            lastError = PR_LIMIT_EXCEEDED;
            return null;
        } else if (isDigitsWithin(text, 12)) {
            output = HexString.hexToBuffer("8AC494" + HexString.stringToHex(text) + "04");
            if(debug) {
                stringBuilder = new StringBuilder();
                stringBuilder.append("Barcode print 5 command :\n");
                stringBuilder.append(HexString.bufferToHex(output));
                Log.d(logTag+"Printer", stringBuilder.toString());
            }
        } else {
            lastError = PR_CHARACTER_NOT_SUPPORTED;
            return null;
        }
        return new byte[][]{output};
    }


    private byte[][] loadPacketsFromStream(InputStream is) {

        // The available() result below only decides whether a debug line is logged; a null stream
        // or an exception from available() gives -9.
        try {
            if (debug)
                Log.d(logTag + "Printer", "Extracting the resourse");
            if (is.available() < 60)
                if (debug)
                    Log.d(logTag + "Printer", "Resourse extracted");
        } catch (Exception e) {
            if (debug)
                Log.d(logTag + "Printer", "Resource not found");
            lastError = PR_BMP_FILE_NOT_FOUND;
            return null;
        }

        // After readBmpHeader succeeds, the pixels go through the threshold conversion in
        // convertRgbStream rather than the dithering path; a rejected header sets -9.
        boolean bRet = readBmpHeader(null, is);

        if (!bRet) {
            lastError = PR_BMP_FILE_NOT_FOUND;
            return null;
        }

        if (debug)
            Log.e(logTag + "Printer", "<<<<<<<<<< NEW IMAGE WAY >>>>>>>>>>>>");
        return convertRgbStream(null, is);
    }

    private int printDefault() {
        // Both streams are null, so queryBatteryLevel returns -10.
        return queryBatteryLevel(null, null);
    }

    private int printNTimes(int printNumber) {
        // An empty queue gives -8. Otherwise each copy goes through printReversedLoop or
        // sendQueuedPrint, chosen by the first element's font, and the first nonzero result stops
        // the loop; a printNumber of 0 or less returns 0.
        if (elements.isEmpty())
            return PR_NO_DATA;

        int ret = 0;
        for (int i = 0; i < printNumber; i++) {
            if (isRotatedFont(elements.get(0).type)) {
                ret = printReversedLoop();
            } else {
                ret = sendQueuedPrint();
            }
            if (ret != 0)
                break;
        }
        return ret;
    }

    private int printFromResource(Context mContext, int filename) {
        // Prints a raw resource on the thresholding path, MODE_DITHER false; an unopenable
        // resource gives -9.
        InputStream stream = null;
        try {
            if (debug)
                Log.d(logTag + "Printer", "Extracting the resourse");

            stream = mContext.getResources().openRawResource(filename);

            if (debug)
                Log.d(logTag + "Printer", "Resourse extracted");

        } catch (Exception e) {
            if (debug)
                Log.d(logTag + "Printer", "Resource not found");
            return PR_BMP_FILE_NOT_FOUND;
        }

        return printImage(null, null, stream, false);
    }

    private int printFromFile(final File file) {
        // Thresholding path for a file; a failure to open it gives -9.
        FileInputStream fi;
        try {
            fi = new FileInputStream(file);
        } catch (Exception e) {
            e.printStackTrace();
            return PR_BMP_FILE_NOT_FOUND;
        }
        return printImage(null, null, fi, false);
    }

    private int printFromStream(InputStream fs) {
        // The same checks as the one-argument printImage, but the image then takes the
        // thresholding path.
        try {
            if (debug) Log.d(logTag + "Printer", "Extracting the resourse");
            if (fs.available() < 60)
                return PR_BMP_FILE_NOT_FOUND;
            if (debug) Log.d(logTag + "Printer", "Resourse extracted");
        } catch (Exception e) {
            if (debug) Log.d(logTag + "Printer", "Resource not found");
            return PR_BMP_FILE_NOT_FOUND;
        }

        File f = new File("");

        if (debug)
            Log.e(logTag + "Printer", "<<<<<<<<<< NEW IMAGE WAY >>>>>>>>>>>>");
        return printImage(null, f, fs, false);
    }

    private int printFromPath(final String path) {
        // A null or empty path gives -10, an unopenable one -9, and otherwise the image takes the
        // thresholding path.
        if (path == null || path.length() == 0)
            return PR_PARAM_ERROR;
        FileInputStream fi;
        try {
            File file = new File(path);
            fi = new FileInputStream(file);
        } catch (Exception e) {
            e.printStackTrace();
            return PR_BMP_FILE_NOT_FOUND;
        }
        return printImage(null, null, fi, false);
    }

    private String readSerialNumber(OutputStream out, InputStream in) {
        // Sends the serial-number query, waits in 200 ms steps for a reply and reads up to 25
        // bytes once. The text starts after an optional leading 0x80 and three more bytes, drops
        // the last byte, is trimmed and loses a leading "SLNO:". Failures set lastError to -1 and
        // a timeout to -11, both returning null; success sets 0.
        byte[] resp = new byte[25];
        byte[] oBuf = {(byte) 0x8A, (byte) 0xCD, (byte) 0x99, ((byte) 0x04)};

        int length = 0;

        try {
            timedOut = false;
            out.flush();
            if (debug)
                Log.d(logTag + "Printer", "Get Serial Number Command : " + HexString.bufferToHex(oBuf));

            out.write(oBuf);
            // Here the timer starts after the write, so the time spent writing does not count
            // toward the limit.
            startTimeout();

            synchronized (in) {
                while (true) {
                    if (timedOut) {
                        lastError = PR_FAIL;
                        stopTimeout();
                        lastError = PR_NO_RESPONSE;
                        return null;
                    }
                    SystemClock.sleep(200);

                    if (in.available() > 0) {
                        break;
                    }
                }
                stopTimeout();
                length = in.read(resp);
            }

            if (debug)
                Log.e(logTag + "Printer", "Get Serial status: " + HexString.bufferToHex(resp));

            if (length > 0) {
                int x = 0;
                if (resp[x] == (byte) 0x80) {
                    x++;
                    if (debug)
                        Log.e(logTag + "Printer", "80 found ");
                }
                // Example: 20 bytes with no 0x80 give the 16 bytes at indices 3 to 18. A reply
                // shorter than x + 4 bytes gives a negative count, the String constructor throws,
                // and the catch sets -1.
                String serial = new String(resp, x + 3, length - (x + 4)).trim();

                if (serial.startsWith("SLNO:")) {

                    if (debug)
                        Log.e(logTag + "Printer", "Triming " + serial);

                    // Everything after the first "SLNO:" is kept.
                    serial = serial.substring(serial.indexOf("SLNO:") + "SLNO:".length());

                    if (debug)
                        Log.e(logTag + "Printer", "Trimed " + serial);

                }
                if (debug)
                    Log.e(logTag + "Printer", "Get Serial status: " + serial);
                lastError = 0;
                return serial;
            }
            lastError = PR_FAIL;
            return null;
        } catch (Exception ex) {
            if (debug) {
                Log.d(logTag + "Printer", "Exception Generated...!");
                ex.printStackTrace();
            }
            lastError = PR_FAIL;
            return null;
        }

    }

    private boolean isValidChar(byte b) {
        // Accepts 43 byte values: A to Z, 0 to 9 and the seven symbols space, +, $, %, -, . and /.
        // Lower-case letters and every other byte are rejected.
        boolean valid = false;

        if ((b >= 'A') && (b <= 'Z'))
            valid = true;
        else if ((b >= 48) && (b <= 57))
            valid = true;
        else if ((b == ' ') || (b == '+') || (b == '$') || (b == '%')
                || (b == '-') || (b == '.') || (b == '/'))
            valid = true;

        return valid;
    }

    private boolean isValidBytes(byte[] s) {
        // True only for a non-empty array whose every byte passes isValidChar; the loop stops at
        // the first failure.
        boolean valid = true;
        if ((s == null) || (s.length == 0)) {
            return false;
        }
        for (int index = 0; index < s.length; index++) {
            if (!isValidChar(s[index])) {
                valid = false;
                break;
            }
        }
        return valid;
    }

    /**
     * decides in which print set the given height falls
     */
    private int getHeightBand(int height) {
        //decide heightBand for each height
        if (height <= 15) {
            // Bands are 15 heights wide: 15 or less, 0 and negatives included, is band 0, 31 is
            // band 2, 240 is band 15, and anything above 240 is band 16.
            return 0;
        } else if ((height > 15) && (height <= 30)) {
            return 1;
        } else if ((height > 30) && (height <= 45)) {
            return 2;
        } else if ((height > 45) && (height <= 60)) {
            return 3;
        } else if ((height > 60) && (height <= 75)) {
            return 4;
        } else if ((height > 75) && (height <= 90)) {
            return 5;
        } else if ((height > 90) && (height <= 105)) {
            return 6;
        } else if ((height > 105) && (height <= 120)) {
            return 7;
        } else if ((height > 120) && (height <= 135)) {
            return 8;
        } else if ((height > 135) && (height <= 150)) {
            return 9;
        } else if ((height > 150) && (height <= 165)) {
            return 10;
        } else if ((height > 165) && (height <= 180)) {
            return 11;
        } else if ((height > 180) && (height <= 195)) {
            return 12;
        } else if ((height > 195) && (height <= 210)) {
            return 13;
        } else if ((height > 210) && (height <= 225)) {
            return 14;
        } else if ((height > 225) && (height <= 240)) {
            return 15;
        } else {
            return 16;
        }
    }

    private String readFirmwareVersion(OutputStream out, InputStream in) {
        // Sends the firmware query, polls without pause until input is available or the timer
        // fires, and reads up to 25 bytes once. The version text is the reply from index 2 with
        // its last byte dropped, trimmed. Null streams end in the catch with lastError -1.
        byte[] resp = new byte[25];
        int length = 0;
        byte[] oBuf = {(byte) 0x8A, (byte) 0xCA, ((byte) 0x04)};

        try {
            timedOut = false;
            out.flush();
            SystemClock.sleep(100);
            if (debug)
                Log.d(logTag + "Printer", "Get Firmware Number Command : " + HexString.bufferToHex(oBuf));
            out.write(oBuf);
            startTimeout();
            SystemClock.sleep(500);
            synchronized (in) {
                while (true) {
                    if (timedOut) {
                        lastError = PR_FAIL;
                        stopTimeout();
                        lastError = PR_NO_RESPONSE;
                        return null;
                    }
                    if (in.available() > 0) {
                        break;
                    }
                }
                stopTimeout();
                length = in.read(resp);
            }

            if (debug && (length > 0))
                Log.e(logTag + "Printer", "Get Firmware Number Status: " + HexString.bufferToHex(resp));

            if (length > 0) {
                // Example: 10 bytes read give the 7 bytes at indices 2 to 8. A reply of 1 or 2
                // bytes gives a negative count and the catch returns null with -1.
                String serial = new String(resp, 2, length - 3).trim();
                // Written at error level even when debug is off.
                Log.e(logTag + "Printer", "Get Firmware Number Status: " + serial);
                lastError = 0;
                return serial;
            }
            lastError = PR_FAIL;
            return null;
        } catch (Exception ex) {
            if (debug) {
                Log.d(logTag + "Printer", "Exception Generated...!");
                ex.printStackTrace();
            }
            lastError = PR_FAIL;
            return null;
        }

    }

    private TimerTask createTimerTask() {
        // A new task for every startTimeout call, constructed with this instance.
        return new TimeoutTask(this);
    }

    private byte[][] loadBmpPacketsFromResource(final Context mContext,
                                                int filename) {

        // Opens a raw resource, runs readBmpHeader and then the threshold conversion. A missing
        // resource sets -9; a rejected header sets -9 and closes the stream.
        if (debug)
            Log.d(logTag + "Printer", "bGetBmpPackets(File)");

        InputStream stream = null;

        try {
            if (debug)
                Log.d(logTag + "Printer", "Extracting the resourse");

            stream = mContext.getResources().openRawResource(filename);

            if (debug)
                Log.d(logTag + "Printer", "Resourse extracted");
        } catch (Exception e) {
            if (debug)
                Log.d(logTag + "Printer", "Resource not found");
            lastError = PR_BMP_FILE_NOT_FOUND;
            return null;
        }

        boolean bRet = readBmpHeader(null, stream);

        if (!bRet) {
            lastError = PR_BMP_FILE_NOT_FOUND;
            closeQuietly(stream);
            return null;
        } else if (debug)
            Log.d(logTag + "Printer", "Got the file INFO........!");

        return convertRgbStream(null, stream);
    }

    private byte[][] loadBmpPacketsFromFile(final File file) {

        // File variant: an unopenable or null file sets -9, and a rejected header sets -9 and
        // closes the stream before the threshold conversion would run.
        if (debug)
            Log.d(logTag + "Printer", "bGetBmpPackets(File)");

        FileInputStream stream;

        try {
            stream = new FileInputStream(file);
        } catch (Exception e) {
            e.printStackTrace();
            lastError = PR_BMP_FILE_NOT_FOUND;
            return null;
        }

        boolean bRet = readBmpHeader(null, stream);

        if (!bRet) {
            lastError = PR_BMP_FILE_NOT_FOUND;
            closeQuietly(stream);
            return null;
        } else if (debug)
            Log.d(logTag + "Printer", "Got the file INFO........!");

        return convertRgbStream(null, stream);
    }

    private byte[][] loadBmpPacketsFromPath(final String path) {
        // Path variant: a null path makes new File throw, which is caught here as -9, as is any
        // path that cannot be opened.
        if (debug)
            Log.d(logTag + "Printer", "bGetBmpPackets(File)");

        FileInputStream fi;
        try {
            File file = new File(path);
            fi = new FileInputStream(file);
        } catch (Exception e) {
            e.printStackTrace();
            lastError = PR_BMP_FILE_NOT_FOUND;
            return null;
        }

        boolean bRet = readBmpHeader(null, fi);
        if (!bRet) {
            lastError = PR_BMP_FILE_NOT_FOUND;
            closeQuietly(fi);
            return null;
        } else if (debug)
            Log.d(logTag + "Printer", "Got the file INFO........!");
        return convertRgbStream(null, fi);
    }

    /**
     * Maps a grey value (0-255) to a level from 0 to 9: 0-24 give 0, each further 24 adds one,
     * except that 169-216 all give 7, and above 240 gives 9.
     */
    private int greyLevel(int grey) {
        // Examples: 125 gives 5, 200 gives 7, 230 gives 8 and 250 gives 9; negative values give 0.
        if ((grey) <= 24) {
            return 0;
        } else if ((grey > 24) && (grey <= 48)) {
            return 1;
        } else if ((grey > 48) && (grey <= 72)) {
            return 2;
        } else if ((grey > 72) && (grey <= 96)) {
            return 3;
        } else if ((grey > 96) && (grey <= 120)) {
            return 4;
        } else if ((grey > 120) && (grey <= 144)) {
            return 5;
        } else if ((grey > 144) && (grey <= 168)) {
            return 6;
        } else if ((grey > 168) && (grey <= 216)) {
            return 7;
        } else if ((grey > 216) && (grey <= 240)) {
            return 8;
        } else {
            return 9;
        }

    }

    private int testPrint(OutputStream out, InputStream in) {

        // Runs the test command and returns the translation of the first status byte other than
        // 0x80, or 0 when only 0x80 arrives. After a fast 0x80 reply it waits a further 4.5 s,
        // then drains the remaining input, keeping the first other byte it finds. Null streams
        // give -1 and a timeout -11.
        byte[] response = new byte[5];
        int length = 0;
        byte[] oBuf = {(byte) 0x8A, (byte) 0xC1, ((byte) 0x04)};
        if ((in == null) || (out == null))
            return PR_FAIL;

        try {
            timedOut = false;
            out.flush();
            SystemClock.sleep(200);
            if (debug)
                Log.d(logTag + "Printer", "Printer TestPrint Command : "
                        + HexString.bufferToHex(oBuf));
            out.write(oBuf);
            SystemClock.sleep(50);
            // dt is taken right after the timer starts, so timetaken covers the polling, the extra
            // 100 ms pause and the read.
            startTimeout();
            Date dt = new Date();

            synchronized (in) {
                while (true) {
                    if (timedOut) {
                        lastError = PR_NO_RESPONSE;
                        stopTimeout();
                        return PR_NO_RESPONSE;
                    }
                    SystemClock.sleep(200);

                    if (in.available() > 0) {
                        break;
                    }
                }
                stopTimeout();
                SystemClock.sleep(100);
                length = in.read(response);
                if (debug)
                    Log.e(logTag + "Printer", "Test prn Resp = " + HexString.bufferToHex(response, 0, length));
            }
            Date dt2 = new Date();
            long timetaken = (dt2.getTime() - dt.getTime());

            if (debug)
                Log.e(logTag + "Printer", "Should i wait : " + timetaken);

            if (response[0] != (byte) 0x80) {
                return translateResponse(response[0]);
            }

            // A reply that came within 1200 ms gets the 4.5 s wait before draining; a slower one
            // is drained at once. Example: a reply after 400 ms waits, one after 1500 ms does not.
            if (timetaken < 1200) {
                if (debug)
                    Log.e(logTag + "Printer", "Just Waiting 4500 ........");
                SystemClock.sleep(4500);
                if (debug)
                    Log.e(logTag + "Printer", "Waiting OVER");
            } else {
                if (debug)
                    Log.e(logTag + "Printer", "I am not waiting");
            }

            if (response[0] == (byte) 0x80) {
                boolean success = false;

                // a later byte other than 0x80 carries the actual status
                byte b1 = response[0];
                // Drains input in 25-byte reads 250 ms apart and keeps reading after a status is
                // found, so all pending input is consumed. Example: 0x80 first, then 0x80, 0x41
                // later gives b1 = 0x41, which translateResponse maps to -2 after its 3 s pause.
                while (in.available() > 0) {
                    byte[] test = new byte[25];
                    SystemClock.sleep(250);
                    int len = in.read(test);
                    if (debug)
                        Log.e(logTag + "Printer", "<" + len + ">Flushing Additional on 80 " + HexString.bufferToHex(test, 0, len));
                    if (!success) {
                        for (int q = 0; q < len; q++) {
                            if (test[q] != (byte) 0x80) {
                                b1 = test[q];
                                success = true;
                                break;
                            }
                        }
                    }
                }
                if (success) {
                    return translateResponse(b1);
                } else {
                    if (debug)
                        Log.d(logTag + "Printer", "Test print success" + (int) response[0] + "\n" + HexString.bufferToHex(response));
                    if (debug)
                        Log.e(logTag + "Printer", "Out of API");
                    return translateResponse(response[0]);
                }

            }

            while (in.available() > 0) {
                if (debug)
                    Log.e(logTag + "Printer", "Flushing");
                in.read(new byte[200]);
                SystemClock.sleep(500);
            }
            return translateResponse(response[0]);

        } catch (IOException e) {
            if (debug)
                Log.d(logTag + "Printer", "Exception Generated...!");
            e.printStackTrace();
        }
        return PR_FAIL;
    }

    private void startTimeout() {
        try {
            // Each call creates a new java.util.Timer, which runs its tasks on its own background
            // thread, and schedules one task after timeoutMillis; a timer not yet stopped is
            // simply replaced in the field.
            timer = new Timer();
            timerTask = createTimerTask();
            if (debug)
                Log.d(logTag + "Printer", "<<<<<<<<<<<<<<<<Timer Started>>>>>>>>>>>>>>>");
            timer.schedule(timerTask, timeoutMillis);
        } catch (Exception ex) {
            lastError = PR_FAIL;
        }
    }

    private int diagnose(OutputStream out, InputStream in) {
        // Sends the diagnostic command, starts the timer after the write, waits 500 ms, then polls
        // and reads up to 10 bytes once, and waits another second before translating the first
        // byte. Null streams give -1 and a timeout -11; an IOException leaves response[0] at 0,
        // which also gives -1.
        byte[] response = new byte[10];
        byte[] oBuf = {(byte) 0x8A, (byte) 0xC0, (byte) 0x04};

        if ((in == null) || (out == null))
            return PR_FAIL;

        timedOut = false;
        try {
            out.flush();
            out.write(oBuf);
            if (debug)
                Log.d(logTag + "Printer", "Printer Diagnose Command : "
                        + HexString.bufferToHex(oBuf));
            startTimeout();
            SystemClock.sleep(500);
            synchronized (in) {
                while (true) {
                    if (timedOut) {
                        lastError = PR_FAIL;
                        stopTimeout();
                        return PR_NO_RESPONSE;
                    }
                    if (in.available() > 0) {
                        break;
                    }
                }
                stopTimeout();
                in.read(response);
            }
            SystemClock.sleep(1000);
            if (debug)
                Log.d(logTag + "Printer", "Printer diagnose Resp "
                        + HexString.bufferToHex(response));
        } catch (IOException e) {
            if (debug)
                Log.d(logTag + "Printer", "printer diagnose exception");
            e.printStackTrace();
        }
        return translateResponse(response[0]);
    }

    final void stopTimeout() {

        // Cancels and clears the shared timer. With no timer set, timer.cancel() throws
        // NullPointerException, which is caught and leaves lastError at -1.
        try {
            timer.cancel();
            timerTask = null;
            timer = null;
            if (debug)
                Log.d(logTag + "Printer", "<<<<<<<<<<<<<<<<Timer canceled>>>>>>>>>>>>>>>");
        } catch (Exception ex) {
            lastError = PR_FAIL;
        }
    }

    private synchronized int getDefaultStatus() {
        return 0;
    }

    private int paperFeed(OutputStream out, InputStream in) {
        // Sends the feed command and reads one byte with no timer, so InputStream.read blocks
        // until a byte, end of stream or an exception. It then waits 1.8 s and translates the
        // byte; a failed read leaves 0, which gives -1. Null streams give -1.
        byte[] oBuf = {(byte) 0x8A, (byte) 0xC2, ((byte) 0x04)};
        byte[] response = new byte[1];

        if ((in == null) || (out == null))
            return PR_FAIL;

        try {
            out.flush();
            out.write(oBuf);
            SystemClock.sleep(500);
            synchronized (in) {
                in.read(response);
            }
            SystemClock.sleep(1800);
            if (debug)
                Log.d(logTag + "Printer", "PaperFeed" + HexString.bufferToHex(response));
        } catch (Exception ex) {
            if (debug)
                Log.d(logTag + "Printer", "Exception Generated...!");
            ex.printStackTrace();
        }
        return translateResponse(response[0]);
    }

    private int testPrintDefault() {
        // testPrint with null streams returns -1 at its first check.
        if (debug)
            Log.e(logTag + "Printer", "In the API");
        return testPrint(null, null);
    }

    private int convertImageToPackets(OutputStream out, InputStream in) {

        if (debug)
            Log.d(logTag + "Printer", ">>>>>>>>> convertNew...");

        // Thresholds the positioned pixels one bit per pixel by the same rule as convertRgbStream,
        // all three channel bytes below 0x80, and passes the packed rows to encodeFinalPackets.
        // colors starts at 4 and drops to 3 for 24-bit images.
        int colors = 4;
        int totalpixels = height * width;
        int totalBytes = totalpixels / 8;

        int bmpbuffer[] = null;
        int[] sample = new int[colors];

        if (debug) Log.d(logTag + "Printer", ">>>>>>>> Before new size.........!");

        try {
            bmpbuffer = new int[totalBytes];

            if (debug) Log.d(logTag + "Printer", ">>>>>>>> AFTER new size.....< 1 >....!");

            if (is24Bit)
                colors = 3;
            if (debug) Log.d(logTag + "Printer", ">>>>>>>> AFTER new size.....< 2 >....!");

            byte temp[] = new byte[8192];
            int length = 0;
            if (debug) Log.d(logTag + "Printer", ">>>>>>>> AFTER new size.....< 2a >....!");

            ByteBuffer baos = new ByteBuffer();
            // Reads the rest of the stream into memory; a stream shorter than width × height
            // pixels leads to an index error, caught below as -1.
            while ((length = in.read(temp)) >= 0) {
                baos.appendBytes(temp, length);
            }

            byte tempBuffer[] = baos.getBuffer();

            if (debug) Log.d(logTag + "Printer", ">>>>>>>> AFTER new size.....< 2b >....!");

            int maskPos = 0x80;
            int bm = 0;
            int c = 0;

            int bImage = 0;

            // pack one bit per pixel: set where all three channels are dark
            for (int i = 0; i < (width * height); i++) {

                sample[0] = tempBuffer[bImage];
                sample[1] = tempBuffer[bImage + 1];
                sample[2] = tempBuffer[bImage + 2];
                bImage += colors;

                sample[0] = 255 ^ sample[0];
                sample[1] = 255 ^ sample[1];
                sample[2] = 255 ^ sample[2];
                if ((sample[0] > 100) && (sample[1] > 100) && (sample[2] > 100))
                    bm = bm | maskPos;
                maskPos = maskPos >> 1;
                if (maskPos == 0) {
                    bmpbuffer[c++] = bm;
                    bm = 0;
                    maskPos = 0x80;

                }
            } //endfor

            if (debug) Log.d(logTag + "Printer", ">>>>>>>> AFTER new size.....< 3 >....!");

            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    if (debug)
                        Log.d(logTag + "Printer", "Image Pack Exception in packet formation\n");
                }
            }

            // the packed bitmap must be a whole number of 48-byte lines
            int left = totalBytes % 48;
            byte[] sendingBuffer = null;
            if (debug) Log.d(logTag + "Printer", "~~~~~~~~~~~~~~~~~~~~");
            if (debug) Log.d(logTag + "Printer", "infoWidth : " + width + ", infoHeight : " + height);
            if (debug)
                Log.d(logTag + "Printer", "The bmpbuffer after decoding - Length: " + totalBytes
                        + ", is multiple of 48....> " + left);

            if (debug) Log.d(logTag + "Printer", "~~~~~~~~~~~~~~~~~~~~");

            // totalBytes is 48 × height when width is 384, so this check passes for every image
            // that passed readBmpHeader.
            if (left != 0)
                return PR_BMP_FILE_NOT_FOUND;

            {
                sendingBuffer = new byte[totalBytes];

                byte padBuffer[] = new byte[totalBytes];

                for (int i = 0; i < totalBytes; i++) {
                    sendingBuffer[i] = (byte) (bmpbuffer[i] & 0xff);
                }

                if (debug) Log.d(logTag + "Printer", "~~~~~~~~~~~~~~~~~~~~");
                return encodeFinalPackets(bmpbuffer, out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return PR_FAIL;
        }
    }

    private void pauseForPrinter() {
        // Sleeps 3 s; translateResponse calls it for each error status, so every such error code
        // is returned after this delay.
        if (debug)
            Log.d(logTag + "Printer", "<<<<<<<<< Doing Delay >>>>>>>>>>");
        try {
            SystemClock.sleep(3000);
        } catch (Exception ex) {
            return;
        }
        if (debug)
            Log.d(logTag + "Printer", "<<<<<<<<< Done Delay >>>>>>>>>>>>");
    }

    private byte[][] buildPackets() {
        // An empty queue gives -8 and null. The first element's font decides the layout: rotated
        // fonts get one command per chunk from buildReversedPackets, others up to four chunks per
        // command from buildPrintPackets. Every add method refuses an entry whose isRotatedFont
        // result differs from the last one, so the first element speaks for the whole queue.
        if (elements.isEmpty()) {
            if (Printer.debug) {
                Log.d(logTag + Printer.class.getSimpleName(), "PR_NO_DATA");
            }
            lastError = PR_NO_DATA;
            return null;
        }
        byte firstFont = elements.get(0).type;
        if (isRotatedFont(firstFont)) {
            return buildReversedPackets();
        }
        return buildPrintPackets();
    }

    private byte[][] buildReversedPackets() {
        if (Printer.debug) {
            Log.e(logTag + Printer.class.getSimpleName(), ">>>>>>>>>>>>>>>>>>> loopToPrintRev ");
        }
        // Builds one chunk per printed piece: text elements are split at '\n' and each line cut
        // into 42- or 24-byte pieces depending on reversed, each prefixed with the font byte, and
        // a binary element becomes one chunk. Rotated fonts emit lines and pieces last to first.
        // Any exception sets -8 and returns null.
        int totalElements = elements.size();
        if (elements.isEmpty()) {
            if (Printer.debug) {
                Log.d(logTag + Printer.class.getSimpleName(), "PR_NO_DATA");
            }
            lastError = PR_NO_DATA;
            return null;
        }
        if (Printer.debug) {
            Log.d(logTag + Printer.class.getSimpleName(), ">>Total Elements: " + totalElements);
        }
        try {
            ArrayList<byte[]> packetList = new ArrayList<>();
            for (int i = 0; i < elements.size(); i++) {
                if (Printer.debug) {
                    Log.d(logTag + Printer.class.getSimpleName(), ">>> ");
                }
                PrintJob element = elements.get(i);
                byte font = element.type;
                boolean isTextData = element.enabled;
                if (isTextData) {
                    String text = element.text;
                    // split with limit -1 keeps trailing empty strings, so "a\n" gives two lines
                    // and the second becomes a piece of blanks.
                    String[] lines = text.split("\n", -1);
                    boolean isReversed = element.reversed;
                    boolean rotated = isRotatedFont(font);
                    if (Printer.debug) {
                        Log.d(logTag + Printer.class.getSimpleName(), "     >>> Current Font <"
                                + HexString.bufferToHex(new byte[]{font}) + ">, Orientation rev: " + rotated);
                    }
                    if (rotated) {
                        // Rotated output is queued last line first
                        for (int j = lines.length - 1; j >= 0; j--) {
                            String[] chunks;
                            if (isReversed) {
                                chunks = splitFixedWidth(lines[j], 42);
                            } else {
                                chunks = splitFixedWidth(lines[j], 24);
                            }
                            for (int k = chunks.length - 1; k >= 0; k--) {
                                byte[] packet = prependByte(font, chunks[k].getBytes());
                                if (Printer.debug) {
                                    Log.d(logTag + Printer.class.getSimpleName(), "<<< << < " + chunks[k]);
                                }
                                packetList.add(packet);
                                if (Printer.debug) {
                                    Log.d(logTag + Printer.class.getSimpleName(), "<<< " + HexString.bufferToHex(packet));
                                }
                            }
                        }
                    } else {
                        for (int j = 0; j < lines.length; j++) {
                            String[] chunks;
                            if (isReversed) {
                                chunks = splitFixedWidth(lines[j], 42);
                            } else {
                                chunks = splitFixedWidth(lines[j], 24);
                            }
                            for (int k = 0; k < chunks.length; k++) {
                                byte[] packet = prependByte(font, chunks[k].getBytes());
                                if (Printer.debug) {
                                    Log.d(logTag + Printer.class.getSimpleName(), ">>> >> > " + chunks[k]);
                                }
                                packetList.add(packet);
                                if (Printer.debug) {
                                    Log.d(logTag + Printer.class.getSimpleName(), ">>> " + HexString.bufferToHex(packet));
                                }
                            }
                        }
                    }
                } else {
                    byte[] binaryData = element.data;
                    // Binary data was already padded to 42 or 24 bytes by iPrinterAddData, so this
                    // chunk has the same length as a text piece of the same width.
                    byte[] packet = prependByte(font, binaryData);
                    if (Printer.debug) {
                        Log.d(logTag + Printer.class.getSimpleName(), ">>> >> > CONTINUING DUE TO BINARY DATA ");
                    }
                    packetList.add(packet);
                }
            }
            if (Printer.debug) {
                Log.d(logTag + Printer.class.getSimpleName(), "");
            }
            if (Printer.debug) {
                Log.d(logTag + Printer.class.getSimpleName(), "<><><><><><><><><><><><><><><><><><><><><><><><><><><><>");
            }
            if (Printer.debug) {
                Log.d(logTag + Printer.class.getSimpleName(), "");
            }
            int packetCount = packetList.size();
            byte[][] packetArray = new byte[packetCount][];
            for (int i = 0; i < packetList.size(); i++) {
                packetArray[i] = packetList.get(i);
                if (Printer.debug) {
                    Log.d(logTag + Printer.class.getSimpleName(), "===>>> <" + i + ">: "
                            + new String(packetArray[i], 1, packetArray[i].length - 1));
                }
            }
            if (Printer.debug) {
                Log.e(logTag + Printer.class.getSimpleName(), "--------------------------------------------------------------------");
            }
            int totalLength = 0;
            for (int i = 0; i < packetCount; i++) {
                if (Printer.debug) {
                    Log.d(logTag + Printer.class.getSimpleName(), "===>>> <" + i + ">: "
                            + new String(packetArray[i], 1, packetArray[i].length - 1));
                }
                if (Printer.debug) {
                    Log.d(logTag + Printer.class.getSimpleName(), ":::>>> Len: " + packetArray[i].length + " "
                            + HexString.bufferToHex(packetArray[i]) + ", " + (i + 1));
                }
                totalLength += packetArray[i].length;
            }
            if (Printer.debug) {
                Log.d(logTag + Printer.class.getSimpleName(), "Total Len: " + totalLength);
            }
            if (Printer.debug) {
                Log.d(logTag + Printer.class.getSimpleName(), "");
            }
            if (Printer.debug) {
                Log.d(logTag + Printer.class.getSimpleName(), "<><><><><><><><><><><><><><><><><><><><><><><><><><><><>");
            }
            if (Printer.debug) {
                Log.d(logTag + Printer.class.getSimpleName(), "");
            }
            // A single chunk becomes one command. Example: a narrow chunk of one font byte and 24
            // text bytes becomes a 28-byte command, a wide one 46 bytes.
            if (packetCount <= 1) {
                ByteBuffer buffer = new ByteBuffer();
                for (int i = 0; i < packetCount; i++) {
                    buffer.appendBytes(packetArray[i]);
                }
                byte[] singlePacket = buffer.getBuffer();
                byte[] scheduledPacket = wrapCommand(singlePacket);
                if (Printer.debug) {
                    Log.d(logTag + Printer.class.getSimpleName(), ">>>>>>>>>> " + HexString.bufferToHex(scheduledPacket));
                }
                return new byte[][]{scheduledPacket};
            }
            if (Printer.debug) {
                Log.d(logTag + Printer.class.getSimpleName(), ":::>>> Multiple Packets: " + packetCount + " Total Length: " + totalLength);
            }
            // Packets are grouped one per command
            byte[][] result;
            // With a group size of 1 the remainder is always 0, so resultSize equals packetCount.
            // For example, 5 packets give q:5, r:0, lim:5. Changing the divisor changes both this
            // count and the start % 1 flush test in the loop below, so they must stay in step.
            int quotient = packetCount / 1;
            int remainder = packetCount % 1;
            int resultSize = quotient;
            if (remainder > 0) {
                resultSize++;
            }
            if (Printer.debug) {
                Log.d(logTag + Printer.class.getSimpleName(), ":::>>> q:" + quotient + ", r:" + remainder + ", lim:" + resultSize);
            }
            result = new byte[resultSize][];
            // Example: three chunks give three commands. Chunk 0 is already in buffer; at index 1
            // it is flushed and chunk 1 added, at index 2 chunk 1 is flushed and chunk 2 added,
            // and the last index flushes chunk 2 as well.
            ByteBuffer buffer = new ByteBuffer();
            buffer.appendBytes(packetArray[0]);
            String logLine = "";
            int start = 0;
            int idx = 0;
            int logTotal = 0;
            do {
                if (start != 0) {
                    logLine += String.format(" i:%3d", start);
                    // This is always true with a divisor of 1, so every index starts a new
                    // command. It has to use the same divisor as quotient and remainder above, or
                    // result would be sized wrongly.
                    if (start % 1 == 0) {
                        result[idx++] = buffer.getBuffer();
                        logLine += String.format(" >r:%2d Len: %d\n", remainder, result[idx - 1].length);
                        String logEntry = "<" + new String(result[idx - 1]) + ">";
                        logTotal += result[idx - 1].length;
                        result[idx - 1] = wrapCommand(result[idx - 1]);
                        if (Printer.debug) {
                            Log.d(logTag + Printer.class.getSimpleName(), ">> " + logLine + ", cmdLen: " + result[idx - 1].length);
                        }
                        if (Printer.debug) {
                            Log.i(logTag + Printer.class.getSimpleName(), ">> " + logEntry);
                        }
                        buffer = new ByteBuffer();
                        logLine = "";
                    }
                    buffer.appendBytes(packetArray[start]);
                    if (start == packetCount - 1) {
                        result[idx++] = buffer.getBuffer();
                        logLine += String.format(" >r:%2d Len: %d\n", remainder, result[idx - 1].length);
                        String logEntry = "<" + new String(result[idx - 1]) + ">";
                        logTotal += result[idx - 1].length;
                        result[idx - 1] = wrapCommand(result[idx - 1]);
                        if (Printer.debug) {
                            Log.d(logTag + Printer.class.getSimpleName(), ">> " + logLine + ", cmdLen: " + result[idx - 1].length);
                        }
                        if (Printer.debug) {
                            Log.i(logTag + Printer.class.getSimpleName(), ">> " + logEntry);
                        }
                        buffer = new ByteBuffer();
                        logLine = "";
                    }
                }
                start++;
            } while (start < packetCount);
            // idx equals resultSize when every slot was filled; a mismatch is only logged.
            if (idx == resultSize) {
                if (Printer.debug) {
                    Log.d(logTag + Printer.class.getSimpleName(), ":::>>> Total Now: " + logTotal);
                }
                if (Printer.debug) {
                    Log.d(logTag + Printer.class.getSimpleName(), ":::>>> Everthing looks ok....! " + idx);
                }
            } else if (Printer.debug) {
                Log.d(logTag + Printer.class.getSimpleName(), ":::>>> Everthing NOT ok....! " + idx);
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while building sets -8 and returns null.
            lastError = PR_NO_DATA;
            return null;
        }
    }

    private int printReversedLoop() {
        if (Printer.debug) {
            Log.e(logTag + Printer.class.getSimpleName(), ">>>>>>>>>>>>>>>>>>> loopToPrintRev ");
        }
        // Builds the same commands as buildReversedPackets and logs them; it returns -8 for an
        // empty queue and 0 otherwise.
        int totalElements = elements.size();
        if (elements.isEmpty()) {
            return PR_NO_DATA;
        }
        if (Printer.debug) {
            Log.d(logTag + Printer.class.getSimpleName(), ">>Total Elements: " + totalElements);
        }
        try {
            ArrayList<byte[]> packetList = new ArrayList<>();
            for (int i = 0; i < elements.size(); i++) {
                if (Printer.debug) {
                    Log.d(logTag + Printer.class.getSimpleName(), ">>> ");
                }
                PrintJob element = elements.get(i);
                byte font = element.type;
                boolean isTextData = element.enabled;
                if (isTextData) {
                    String text = element.text;
                    String[] lines = text.split("\n", -1);
                    boolean isReversed = element.reversed;
                    boolean rotated = isRotatedFont(font);
                    if (Printer.debug) {
                        Log.d(logTag + Printer.class.getSimpleName(), "     >>> Current Font <"
                                + HexString.bufferToHex(new byte[]{font}) + ">, Orientation rev: " + rotated);
                    }
                    if (rotated) {
                        for (int j = lines.length - 1; j >= 0; j--) {
                            String[] chunks;
                            if (isReversed) {
                                chunks = splitFixedWidth(lines[j], 42);
                            } else {
                                chunks = splitFixedWidth(lines[j], 24);
                            }
                            for (int k = chunks.length - 1; k >= 0; k--) {
                                byte[] packet = prependByte(font, chunks[k].getBytes());
                                if (Printer.debug) {
                                    Log.d(logTag + Printer.class.getSimpleName(), "<<< << < " + chunks[k]);
                                }
                                packetList.add(packet);
                                if (Printer.debug) {
                                    Log.d(logTag + Printer.class.getSimpleName(), "<<< " + HexString.bufferToHex(packet));
                                }
                            }
                        }
                    } else {
                        for (int j = 0; j < lines.length; j++) {
                            String[] chunks;
                            if (isReversed) {
                                chunks = splitFixedWidth(lines[j], 42);
                            } else {
                                chunks = splitFixedWidth(lines[j], 24);
                            }
                            for (int k = 0; k < chunks.length; k++) {
                                byte[] packet = prependByte(font, chunks[k].getBytes());
                                if (Printer.debug) {
                                    Log.d(logTag + Printer.class.getSimpleName(), ">>> >> > " + chunks[k]);
                                }
                                packetList.add(packet);
                                if (Printer.debug) {
                                    Log.d(logTag + Printer.class.getSimpleName(), ">>> " + HexString.bufferToHex(packet));
                                }
                            }
                        }
                    }
                } else {
                    byte[] binaryData = element.data;
                    byte[] packet = prependByte(font, binaryData);
                    if (Printer.debug) {
                        Log.d(logTag + Printer.class.getSimpleName(), ">>> >> > CONTINUING DUE TO BINARY DATA ");
                    }
                    packetList.add(packet);
                }
            }
            if (Printer.debug) {
                Log.d(logTag + Printer.class.getSimpleName(), "");
            }
            if (Printer.debug) {
                Log.d(logTag + Printer.class.getSimpleName(), "<><><><><><><><><><><><><><><><><><><><><><><><><><><><>");
            }
            if (Printer.debug) {
                Log.d(logTag + Printer.class.getSimpleName(), "");
            }
            int packetCount = packetList.size();
            byte[][] packetArray = new byte[packetCount][];
            for (int i = 0; i < packetList.size(); i++) {
                packetArray[i] = packetList.get(i);
                if (Printer.debug) {
                    Log.d(logTag + Printer.class.getSimpleName(), "===>>> <" + i + ">: "
                            + new String(packetArray[i], 1, packetArray[i].length - 1));
                }
            }
            if (Printer.debug) {
                Log.e(logTag + Printer.class.getSimpleName(), "--------------------------------------------------------------------");
            }
            int totalLength = 0;
            for (int i = 0; i < packetCount; i++) {
                if (Printer.debug) {
                    Log.d(logTag + Printer.class.getSimpleName(), "===>>> <" + i + ">: "
                            + new String(packetArray[i], 1, packetArray[i].length - 1));
                }
                if (Printer.debug) {
                    Log.d(logTag + Printer.class.getSimpleName(), ":::>>> Len: " + packetArray[i].length + " "
                            + HexString.bufferToHex(packetArray[i]) + ", " + (i + 1));
                }
                totalLength += packetArray[i].length;
            }
            if (Printer.debug) {
                Log.d(logTag + Printer.class.getSimpleName(), "Total Len: " + totalLength);
            }
            if (Printer.debug) {
                Log.d(logTag + Printer.class.getSimpleName(), "");
            }
            if (Printer.debug) {
                Log.d(logTag + Printer.class.getSimpleName(), "<><><><><><><><><><><><><><><><><><><><><><><><><><><><>");
            }
            if (Printer.debug) {
                Log.d(logTag + Printer.class.getSimpleName(), "");
            }
            if (packetCount <= 1) {
                ByteBuffer buffer = new ByteBuffer();
                for (int i = 0; i < packetCount; i++) {
                    buffer.appendBytes(packetArray[i]);
                }
                byte[] singlePacket = buffer.getBuffer();
                byte[] scheduledPacket = wrapCommand(singlePacket);
                if (Printer.debug) {
                    Log.d(logTag + Printer.class.getSimpleName(), ">>>>>>>>>> " + HexString.bufferToHex(scheduledPacket));
                }
            } else {
                if (Printer.debug) {
                    Log.d(logTag + Printer.class.getSimpleName(), ":::>>> Multiple Packets: " + packetCount + " Total Length: " + totalLength);
                }
                byte[][] result;
                // The grouping here is the same as in buildReversedPackets, and start holds the
                // number of commands.
                int quotient = packetCount / 1;
                int remainder = packetCount % 1;
                int start = quotient;
                if (remainder > 0) {
                    start++;
                }
                if (Printer.debug) {
                    Log.d(logTag + Printer.class.getSimpleName(), ":::>>> q:" + quotient + ", r:" + remainder + ", lim:" + start);
                }
                result = new byte[start][];
                ByteBuffer buffer = new ByteBuffer();
                buffer.appendBytes(packetArray[0]);
                String logLine = "";
                // i is 0 only on the first pass, which just moves it to 1; each later pass flushes
                // the previous chunk, adds chunk i and moves i to j, which is always i + 1.
                int i = 0;
                int j = i + 1;
                int idx = 0;
                int logTotal = 0;
                do {
                    if (i == 0) {
                        i = j;
                    } else {
                        logLine += String.format(" i:%3d", i);
                        if (i % 1 == 0) {
                            result[idx++] = buffer.getBuffer();
                            logLine += String.format(" >r:%2d Len: %d\n", remainder, result[idx - 1].length);
                            String logEntry = "<" + new String(result[idx - 1]) + ">";
                            logTotal += result[idx - 1].length;
                            result[idx - 1] = wrapCommand(result[idx - 1]);
                            if (Printer.debug) {
                                Log.d(logTag + Printer.class.getSimpleName(), ">> " + logLine + ", cmdLen: " + result[idx - 1].length);
                            }
                            if (Printer.debug) {
                                Log.i(logTag + Printer.class.getSimpleName(), ">> " + logEntry);
                            }
                            buffer = new ByteBuffer();
                            logLine = "";
                        }
                        buffer.appendBytes(packetArray[i]);
                        if (i == packetCount - 1) {
                            result[idx++] = buffer.getBuffer();
                            logLine += String.format(" >r:%2d Len: %d\n", remainder, result[idx - 1].length);
                            String logEntry = "<" + new String(result[idx - 1]) + ">";
                            logTotal += result[idx - 1].length;
                            result[idx - 1] = wrapCommand(result[idx - 1]);
                            if (Printer.debug) {
                                Log.d(logTag + Printer.class.getSimpleName(), ">> " + logLine + ", cmdLen: " + result[idx - 1].length);
                            }
                            if (Printer.debug) {
                                Log.i(logTag + Printer.class.getSimpleName(), ">> " + logEntry);
                            }
                            buffer = new ByteBuffer();
                            logLine = "";
                        }
                        i = j;
                    }
                    j = i + 1;
                } while (i < packetCount);
                if (idx == start) {
                    if (Printer.debug) {
                        Log.d(logTag + Printer.class.getSimpleName(), ":::>>> Total Now: " + logTotal);
                    }
                    if (Printer.debug) {
                        Log.d(logTag + Printer.class.getSimpleName(), ":::>>> Everthing looks ok....! " + idx);
                    }
                } else if (Printer.debug) {
                    Log.d(logTag + Printer.class.getSimpleName(), ":::>>> Everthing NOT ok....! " + idx);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /* builds the queued elements into packets of at most four chunks each */

    private byte[][] buildPrintPackets() {
        // loop through entire queue building printer data buffer to transmit
        int i, total = 0, q, r, res;
        // Builds the same chunks as buildReversedPackets but packs up to four chunks into each
        // command; errors set -8 and return null. wide holds the current element's font byte.
        byte wide = 0;

        if(debug)
            Log.e( logTag+"Printer", ">>>>>>>>>>>>>>>>>>> loopToPrintRev ");

        res = elements.size();

        if(elements.isEmpty()) {
            if(debug)
                Log.d(logTag+"Printer", "PR_NO_DATA");
            lastError = PR_NO_DATA; // EMPTY BUFFER
            return null;
        }

        if(debug)
            Log.d(logTag+"Printer", ">>Total Elements: "+res);

        try {
            String lines[];
            ArrayList<byte[]> printChunks;
            boolean pReversed = false;

            printChunks = new ArrayList<byte[]>();

            for (i = 0; i < elements.size(); i++) {
                if(debug)
                    Log.d(logTag+"Printer", ">>> ");

                // Get the next element to process
                PrintJob e = elements.get(i);
                wide = e.type;

                if(e.enabled == false) {
                    // Document DATA is binary
                    byte[] toSend = prependByte(e.type, e.data);

                    printChunks.add(toSend);

                    if(debug)
                        Log.d(logTag+"Printer", ">>> >> > CONTINUING DUE TO BINARY DATA ");

                    continue;
                }

                // Lines and pieces follow the same order rules as in buildReversedPackets, and
                // reversed chooses 42-byte pieces.
                lines = e.text.split("\n", -1);
                pReversed = e.reversed;
                wide = e.type;
                // When isRotatedFont reports true, lines are emitted last to first and so are the
                // chunks within each line, so the element reaches the printer in reverse order.
                boolean useReversedOrientation = isRotatedFont(e.type);

                if(debug)
                    Log.d(logTag+"Printer", "     >>> Current Font <"+HexString.bufferToHex(new byte[] {wide})+">, Orientation rev: "+useReversedOrientation);

                if(useReversedOrientation == false) {
                    for(q = 0; q < lines.length; q++ ) {
                        String chunks[];
                        if(pReversed)
                            chunks = splitFixedWidth(lines[q], 42);
                        else
                            chunks = splitFixedWidth(lines[q], 24);

                        for(r = 0; r < chunks.length; r++) {
                            byte[] toSend = prependByte(wide, chunks[r].getBytes());

                            if(debug)
                                Log.d(logTag+"Printer", ">>> >> > "+chunks[r]);

                            printChunks.add(toSend);

                            if(debug)
                                Log.d(logTag+"Printer", ">>> "+HexString.bufferToHex(toSend));
                        }
                    }
                } else {
                    for(q = lines.length-1; q >= 0; q--) {
                        String chunks[];
                        if(pReversed)
                            chunks = splitFixedWidth(lines[q], 42);
                        else
                            chunks = splitFixedWidth(lines[q], 24);

                        for(r=chunks.length-1; r>=0; r--) {
                            byte[] toSend = prependByte(wide, chunks[r].getBytes());
                            if(debug)
                                Log.d(logTag+"Printer", "<<< << < "+chunks[r]);
                            printChunks.add(toSend);

                            if(debug)
                                Log.d(logTag+"Printer", "<<< "+HexString.bufferToHex(toSend));
                        }
                    }
                }
            }

            if(debug)
                Log.d(logTag+"Printer", "");
            if(debug)
                Log.d(logTag+"Printer", "<><><><><><><><><><><><><><><><><><><><><><><><><><><><>");
            if(debug)
                Log.d(logTag+"Printer", "");

            byte[][] arr = new byte[printChunks.size()][];

            // Move from ArrayList to byte[][]
            for(i=0; i<printChunks.size(); i++) {
                // Each chunk starts with the font type byte

                arr[i] = printChunks.get(i);

                if(debug)
                    Log.d(logTag+"Printer", "===>>> <"+i+">: "+ new String(arr[i],1,arr[i].length-1));
            }

            if(debug)
                Log.e(logTag+"Printer", "--------------------------------------------------------------------");

            for(i=0; i<arr.length; i++) {
                if(debug)
                    Log.d(logTag+"Printer", "===>>> <"+i+">: "+ new String(arr[i],1,arr[i].length-1));
                if(debug)
                    Log.d(logTag+"Printer", ":::>>> Len: "+arr[i].length+" "+HexString.bufferToHex(arr[i])+", "+(i+1));
                total += arr[i].length;
            }

            if(debug)
                Log.d(logTag+"Printer", "Total Len: "+ total);
            if(debug)
                Log.d(logTag+"Printer", "");
            if(debug)
                Log.d(logTag+"Printer", "<><><><><><><><><><><><><><><><><><><><><><><><><><><><>");
            if(debug)
                Log.d(logTag+"Printer", "");
            int h = 0;

            // Up to four chunks go into one command. Example: three narrow chunks of 25 bytes give
            // a command of 2 + 75 + 1 = 78 bytes.
            if(printChunks.size() <= 4) {
                // All chunks fit in a single packet
                ByteBuffer buffer = new ByteBuffer();

                for(r=0; r<printChunks.size(); r++) {
                    buffer.appendBytes( arr[r] );
                }

                byte[] push = wrapCommand(buffer.getBuffer());

                if(debug)
                    Log.d(logTag+"Printer", ">>>>>>>>>> " + HexString.bufferToHex(push));

                return new byte[][]{push};
            } else {
                if (debug)
                    Log.d(logTag+"Printer", ":::>>> Multiple Packets: " + printChunks.size() + " Total Length: " + total);

                // Example: 10 chunks give h = 2 and r = 2, so 3 commands holding chunks 0 to 3, 4
                // to 7, and 8 and 9. Exactly 8 chunks give h = 2, r = 0 and 2 commands.
                h = printChunks.size() / 4;
                r = printChunks.size() % 4;

                int arrLen;

                if(r > 0)
                    arrLen = h + 1;
                else
                    arrLen = h;

                if(debug)
                    Log.d(logTag+"Printer", ":::>>> q:"+h+", r:"+r+", lim:"+arrLen);

                byte[][] returnValue = new byte[arrLen][];
                ByteBuffer b = new ByteBuffer();
                b.appendBytes(arr[0]);
                String pBuf = "";
                int j = 0;
                int totalBufferLen = 0;

                // The loop starts at 1 because chunk 0 is already in b. At each multiple of 4 the
                // four chunks collected so far become a command, then chunk i starts the next
                // group; the last index closes whatever group is open.
                for(i=0; ; i++) {
                    if(i==0)
                        continue;

                    pBuf = pBuf.concat(String.format(" i:%3d", i));

                    if((i%4) == 0) {
                        returnValue[j] = b.getBuffer();

                        String append = String.format(" >r:%2d Len: %d\n", r, returnValue[j].length);
                        pBuf = pBuf.concat(append);

                        String pBuf2 = new String(returnValue[j]);
                        pBuf2 = "<"+pBuf2+">";

                        totalBufferLen += returnValue[j].length;

                        returnValue[j] = wrapCommand(returnValue[j]);

                        if (debug)
                            Log.d(logTag+"Printer", ">> " + pBuf + ", cmdLen: " + returnValue[j].length);
                        if (debug)
                            Log.i(logTag+"Printer", ">> " + pBuf2);

                        j++;
                        b = new ByteBuffer();
                        pBuf = "";
                    }

                    b.appendBytes(arr[i]);

                    if (i == (printChunks.size() - 1)) {
                        returnValue[j] = b.getBuffer();
                        String append = String.format(" >r:%2d Len: %d\n", r, returnValue[j].length);
                        pBuf = pBuf.concat(append);

                        String pBuf2 = new String(returnValue[j]);
                        pBuf2 = "<"+pBuf2+">";

                        totalBufferLen += returnValue[j].length;

                        returnValue[j] = wrapCommand(returnValue[j]);

                        if (debug)
                            Log.d(logTag+"Printer", ">> " + pBuf + ", cmdLen: " + returnValue[j].length);

                        if (debug)
                            Log.i(logTag+"Printer", ">> " + pBuf2);

                        j++;
                        b = new ByteBuffer();
                        pBuf = "";
                    }

                    // printChunks holds at least 5 chunks in this branch, so the last index is
                    // always reached and this break ends the loop.
                    if(i == (printChunks.size() - 1)) {
                        break;
                    }
                }

                if(j == arrLen) {
                    if(debug)
                        Log.d(logTag+"Printer", ":::>>> Total Now: "+ totalBufferLen);
                    if(debug)
                        Log.d(logTag+"Printer", ":::>>> Everthing looks ok....! "+j);
                } else {
                    if(debug)
                        Log.d(logTag+"Printer", ":::>>> Everthing NOT ok....! "+j);
                }

                return returnValue;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only after a caught exception.
        lastError = PR_NO_DATA;
        return null;
    }

    private int sendQueuedPrint() {
        // loop through entire queue building printer data buffer to transmit
        int i, total = 0, q, r, res;
        // Builds and groups the chunks exactly as buildPrintPackets does; it returns -8 for an
        // empty queue and 0 in every other case.
        byte wide = 0;

        if(debug)
            Log.e( logTag+"Printer", ">>>>>>>>>>>>>>>>>>> loopToPrintRev ");

        res = elements.size();

        if(elements.isEmpty()) {
            return PR_NO_DATA;
        }

        if(debug)
            Log.d(logTag+"Printer", ">>Total Elements: "+res);

        try {
            String lines[];
            ArrayList<byte[]> printChunks;
            boolean pReversed = false;

            printChunks = new ArrayList<byte[]>();

            for (i = 0; i < elements.size(); i++) {
                if(debug)
                    Log.d(logTag+"Printer", ">>> ");

                // Get the next element to process
                PrintJob e = elements.get(i);
                wide = e.type;

                if(e.enabled == false) {
                    // Document DATA is binary
                    byte[] toSend = prependByte(e.type, e.data);

                    printChunks.add(toSend);

                    if(debug)
                        Log.d(logTag+"Printer", ">>> >> > CONTINUING DUE TO BINARY DATA ");

                    continue;
                }

                lines = e.text.split("\n", -1);
                pReversed = e.reversed;
                wide = e.type;
                boolean useReversedOrientation = isRotatedFont(e.type);

                if(debug)
                    Log.d(logTag+"Printer", "     >>> Current Font <"+HexString.bufferToHex(new byte[] {wide})+">, Orientation rev: "+useReversedOrientation);

                if(useReversedOrientation == false) {
                    for(q = 0; q < lines.length; q++ ) {
                        String chunks[];
                        if(pReversed)
                            chunks = splitFixedWidth(lines[q], 42);
                        else
                            chunks = splitFixedWidth(lines[q], 24);

                        for(r = 0; r < chunks.length; r++) {
                            byte[] toSend = prependByte(wide, chunks[r].getBytes());

                            if(debug)
                                Log.d(logTag+"Printer", ">>> >> > "+chunks[r]);

                            printChunks.add(toSend);

                            if(debug)
                                Log.d(logTag+"Printer", ">>> "+HexString.bufferToHex(toSend));
                        }
                    }
                } else {
                    for(q = lines.length-1; q >= 0; q--) {
                        String chunks[];
                        if(pReversed)
                            chunks = splitFixedWidth(lines[q], 42);
                        else
                            chunks = splitFixedWidth(lines[q], 24);

                        for(r=chunks.length-1; r>=0; r--) {
                            byte[] toSend = prependByte(wide, chunks[r].getBytes());
                            if(debug)
                                Log.d(logTag+"Printer", "<<< << < "+chunks[r]);
                            printChunks.add(toSend);
                            if(debug)
                                Log.d(logTag+"Printer", "<<< "+HexString.bufferToHex(toSend));
                        }
                    }
                }
            }

            if(debug)
                Log.d(logTag+"Printer", "");
            if(debug)
                Log.d(logTag+"Printer", "<><><><><><><><><><><><><><><><><><><><><><><><><><><><>");
            if(debug)
                Log.d(logTag+"Printer", "");

            byte[][] arr = new byte[printChunks.size()][];

            // Move from ArrayList to byte[][]
            for(i=0; i<printChunks.size(); i++) {
                // Each chunk starts with the font type byte

                arr[i] = printChunks.get(i);

                if(debug)
                    Log.d(logTag+"Printer", "===>>> <"+i+">: "+ new String(arr[i],1,arr[i].length-1));
            }

            if(debug)
                Log.e(logTag+"Printer", "--------------------------------------------------------------------");

            for(i=0; i<arr.length; i++) {
                if(debug)
                    Log.d(logTag+"Printer", "===>>> <"+i+">: "+ new String(arr[i],1,arr[i].length-1));
                if(debug)
                    Log.d(logTag+"Printer", ":::>>> Len: "+arr[i].length+" "+HexString.bufferToHex(arr[i])+", "+(i+1));
                total += arr[i].length;
            }

            if(debug)
                Log.d(logTag+"Printer", "Total Len: "+ total);
            if(debug)
                Log.d(logTag+"Printer", "");
            if(debug)
                Log.d(logTag+"Printer", "<><><><><><><><><><><><><><><><><><><><><><><><><><><><>");
            if(debug)
                Log.d(logTag+"Printer", "");
            int h = 0;

            if(printChunks.size() <= 4) {
                ByteBuffer buffer = new ByteBuffer();

                for(r=0; r<printChunks.size(); r++) {
                    buffer.appendBytes( arr[r] );
                }

                byte[] push = wrapCommand(buffer.getBuffer());

                if(debug)
                    Log.d(logTag+"Printer", ">>>>>>>>>> " + HexString.bufferToHex(push));

                return 0;
            } else {
                if (debug)
                    Log.d(logTag+"Printer", ":::>>> Multiple Packets: " + printChunks.size() + " Total Length: " + total);

                h = printChunks.size() / 4;
                r = printChunks.size() % 4;

                int arrLen;

                if(r > 0)
                    arrLen = h + 1;
                else
                    arrLen = h;

                if(debug)
                    Log.d(logTag+"Printer", ":::>>> q:"+h+", r:"+r+", lim:"+arrLen);

                byte[][] returnValue = new byte[arrLen][];
                ByteBuffer b = new ByteBuffer();
                b.appendBytes(arr[0]);
                String pBuf = "";
                int j = 0;
                int totalBufferLen = 0;

                for(i=0; ; i++) {
                    if(i==0)
                        continue;

                    pBuf = pBuf.concat(String.format(" i:%3d", i));

                    if((i%4) == 0) {
                        returnValue[j] = b.getBuffer();

                        String append = String.format(" >r:%2d Len: %d\n", r, returnValue[j].length);
                        pBuf = pBuf.concat(append);

                        String pBuf2 = new String(returnValue[j]);
                        pBuf2 = "<"+pBuf2+">";

                        totalBufferLen += returnValue[j].length;

                        returnValue[j] = wrapCommand(returnValue[j]);

                        if (debug)
                            Log.d(logTag+"Printer", ">> " + pBuf + ", cmdLen: " + returnValue[j].length);
                        if (debug)
                            Log.i(logTag+"Printer", ">> " + pBuf2);

                        j++;
                        b = new ByteBuffer();
                        pBuf = "";
                    }

                    b.appendBytes(arr[i]);

                    if (i == (printChunks.size() - 1)) {
                        returnValue[j] = b.getBuffer();
                        String append = String.format(" >r:%2d Len: %d\n", r, returnValue[j].length);
                        pBuf = pBuf.concat(append);

                        String pBuf2 = new String(returnValue[j]);
                        pBuf2 = "<"+pBuf2+">";

                        totalBufferLen += returnValue[j].length;

                        returnValue[j] = wrapCommand(returnValue[j]);

                        if (debug)
                            Log.d(logTag+"Printer", ">> " + pBuf + ", cmdLen: " + returnValue[j].length);

                        if (debug)
                            Log.i(logTag+"Printer", ">> " + pBuf2);

                        j++;
                        b = new ByteBuffer();
                        pBuf = "";
                    }

                    if(i == (printChunks.size() - 1)) {
                        break;
                    }
                }

                if(j == arrLen) {
                    if(debug)
                        Log.d(logTag+"Printer", ":::>>> Total Now: "+ totalBufferLen);
                    if(debug)
                        Log.d(logTag+"Printer", ":::>>> Everthing looks ok....! "+j);
                } else {
                    if(debug)
                        Log.d(logTag+"Printer", ":::>>> Everthing NOT ok....! "+j);
                }

                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    private int printToDefaultStreams() {

        // diagnose with null streams returns -1 at its first check.
        return diagnose(null, null);
    }

    private int printBinaryToDefaultStreams() {
        // paperFeed with null streams returns -1 at its first check.
        return paperFeed(null, null);
    }

    public static String sGetGenericJpegPrintXML(String text, String image) {

        // Builds the JPEG XML with text as the txn attribute; null or empty text gives -10. The
        // image must be text that Base64.decode accepts, otherwise -10 and null; the decoded bytes
        // are discarded and the original string is embedded.
        if(debug)
            Log.e(logTag+"Printer", "In the API");

        if(text == null || text.length() == 0) {
            lastError = PR_PARAM_ERROR;
            return null;
        }

        try {
            Base64.decode(image, Base64.DEFAULT);
        } catch (IllegalArgumentException iae) {
            lastError = PR_PARAM_ERROR;
            iae.printStackTrace();
            return null;
        }

        return buildJpegXml(text, image);
    }

    /* return the max value of three numbers */
    int maxOfThree(int a, int b, int c){
        // Example: 3, 9 and 5 give 9.
        return ((a>b)? (a>c)? a:c : (b>c)?b:c );
    }

    /* return the min value of three numbers */
    int minOfThree(int a, int b, int c){
        // Example: 3, 9 and 5 give 3.
        return ((a<b)?((a<c)? a:c): (b<c)?b:c);
    }

    /* average of the largest and the smallest of three numbers */
    int medianOfThree(int a, int b, int c){
        // Integer division truncates: 255, 0 and 0 give 127, and 200, 100 and 50 give 125.
        return (maxOfThree(a, b, c)+minOfThree(a, b, c))/2;
    }

    /* flush buffers - clear printer */
    public int iFlushBuf() {
        // Empties the queue shared by every instance; font state and lastError are left as they
        // are.
        elements.removeAllElements();

        if(debug)
            Log.d(logTag + "Printer", "REMOVE ALL ELEMENTS CLEAR ");

        return 0;
    }

    public int iGetReturnCode() {
        // lastError is static, so this reports the last value any instance stored. Some methods
        // set it only on failure, so an earlier code can remain after a later call succeeds.
        return lastError;
    }

    public int iPrinterAddData(byte type, String data) {
        // Queues text with font selector 1 to 16. Null or empty text gives -10, a selector outside
        // 1 to 16 gives -1, and a font whose isRotatedFont result differs from the last queued
        // element gives -12; otherwise 0. The text is not length-checked here, since the builders
        // cut it into 24- or 42-byte pieces.
        if(data == null || data.length() == 0)
            return PR_PARAM_ERROR;

        if(debug)
            Log.d(logTag + "Printer", "printer mode add text");

        if(type < 1 || type > 16)
            return PR_FAIL;

        // Example: type 3 selects font 0x92 and 42-byte pieces; type 9 selects 0xD0, a rotated
        // font, and 24-byte pieces.
        if(type == 1) {
            currentWide = false;
            currentFont = (byte) 0x90;
        } else if(type == 2) {
            currentWide = false;
            currentFont = (byte) 0x91;
        } else if(type == 3) {
            currentWide = true;
            currentFont = (byte) 0x92;
        } else if (type == 4) {
            currentWide = true;
            currentFont = (byte) 0x93;
        } else if (type == 5) {
            currentWide = false;
            currentFont = (byte) 0x94;
        } else if(type == 6) {
            currentWide = false;
            currentFont = (byte) 0x95;
        } else if(type == 7) {
            currentWide = true;
            currentFont = (byte) 0x96;
        } else if (type == 8) {
            currentWide = true;
            currentFont = (byte) 0x97;
        } else if (type == 9) {
            currentWide = false;
            currentFont = (byte) 0xD0;
        } else if (type == 10) {
            currentWide = false;
            currentFont = (byte) 0xD1;
        } else if (type == 11) {
            currentWide = true;
            currentFont = (byte) 0xD2;
        } else if (type == 12) {
            currentWide = true;
            currentFont = (byte) 0xD3;
        } else if (type == 13) {
            currentWide = false;
            currentFont = (byte) 0xD4;
        } else if (type == 14) {
            currentWide = false;
            currentFont = (byte) 0xD5;
        } else if (type == 15) {
            currentWide = true;
            currentFont = (byte) 0xD6;
        } else if (type == 16) {
            currentWide = true;
            currentFont = (byte) 0xD7;
        }


        // The job keeps the font byte, the text and the width flag; enabled marks it as text.
        PrintJob e = new PrintJob();
        e.type = currentFont;
        e.text = data;
        e.reversed = currentWide;
        e.enabled = true;

        if(debug)
            Log.d(logTag + "Printer", "Added data : \n" + data);

        // Only the last element is compared. Because every add passes this check, all queued text
        // elements share one isRotatedFont result.
        if(!elements.isEmpty()) {
            int retIdx = elements.size() - 1;
            PrintJob ret = elements.get(retIdx);

            boolean orientationStored = isRotatedFont(ret.type);
            boolean orientationNewlyAdded = isRotatedFont(e.type);

            if(orientationStored != orientationNewlyAdded) {
                if(debug)
                    Log.d(logTag+"Printer", "ORIENTATION MISMATCH");
                return PR_FONT_ORIENTATION_MISMATCH;
            } else {
                if(debug)
                    Log.d(logTag+"Printer", "-------- SAME ORIENTATION ---------");
            }
        }

        elements.addElement(e);

        return 0;
    }

    public int iPrinterAddData (byte orientation, byte[] data)
    {
        // Queues a binary row. Null or empty data or a selector outside 1 to 16 gives -10, data
        // longer than 42 bytes for wide selectors or 24 for narrow ones gives -13, and an
        // orientation mismatch gives -12; otherwise 0.
        int err = 0;
        
        if (data == null || data.length == 0)
        {
            err = PR_PARAM_ERROR;
        }
        else
        {
            if (debug)
            {
                Log.d (logTag + "Printer", "printer mode add text");
            }
            
            if (orientation < 0x1 || orientation > 0x10)
            {
                err = PR_PARAM_ERROR;
            }
            else
            {
                if (orientation == 1)
                {
                    isWide = false;
                    currentFont = (byte)0x90;
                }
                else if (orientation == 2)
                {
                    isWide = false;
                    currentFont = (byte)0x91;
                }
                else if (orientation == 3)
                {
                    isWide = true;
                    currentFont = (byte)0x92;
                }
                else if (orientation == 4)
                {
                    isWide = true;
                    currentFont = (byte)0x93;
                }
                else if (orientation == 5)
                {
                    isWide = false;
                    currentFont = (byte)0x94;
                }
                else if (orientation == 6)
                {
                    isWide = false;
                    currentFont = (byte)0x95;
                }
                else if (orientation == 7)
                {
                    isWide = true;
                    currentFont = (byte)0x96;
                }
                else if (orientation == 8)
                {
                    isWide = true;
                    currentFont = (byte)0x97;
                }
                else if (orientation == 9)
                {
                    isWide = false;
                    currentFont = (byte)0xd0;
                }
                else if (orientation == 10)
                {
                    isWide = false;
                    currentFont = (byte)0xd1;
                }
                else if (orientation == 11)
                {
                    isWide = true;
                    currentFont = (byte)0xd2;
                }
                else if (orientation == 12)
                {
                    isWide = true;
                    currentFont = (byte)0xd3;
                }
                else if (orientation == 13)
                {
                    isWide = false;
                    currentFont = (byte)0xd4;
                }
                else if (orientation == 14)
                {
                    isWide = false;
                    currentFont = (byte)0xd5;
                }
                else if (orientation == 15)
                {
                    isWide = true;
                    currentFont = (byte)0xd6;
                }
                else if (orientation == 16)
                {
                    isWide = true;
                    currentFont = (byte)0xd7;
                }
                
                // Example: 30 bytes with selector 1, narrow with a 24-byte limit, give -13, while
                // selector 3, wide, accepts them.
                if (isWide == true && data.length > 42)
                {
                    err = PR_LIMIT_EXCEEDED;
                }
                
                if (isWide == false && data.length > 24)
                {
                    err = PR_LIMIT_EXCEEDED;
                }
                
                if (err == 0x00)
                {
                    PrintJob job = new PrintJob();
                    
                    // BIN
                    job.type = currentFont;
                    // job.data is filled from these blank strings first, so they must be at least
                    // 42 and 24 bytes long; the caller's data then overwrites the start. Example:
                    // 10 bytes with selector 1 give 10 data bytes followed by 14 spaces.
                    byte[] wideBlank = "                                          ".getBytes();
                    byte[] narrowBlank = "                        ".getBytes();
                    
                    if (isWide == true)
                    {
                        if (debug)
                        {
                            Log.d (logTag + "Printer", "Binary Small Font 42");
                        }
                        
                        job.data = new byte[42];
                        System.arraycopy (wideBlank, 0, job.data, 0, 42);
                    }
                    else
                    {
                        if (debug)
                        {
                            Log.d (logTag + "Printer", "Binary Small Font 24");
                        }
                        
                        job.data = new byte[24];
                        System.arraycopy (narrowBlank, 0, job.data, 0, 24);
                    }
                    
                    System.arraycopy (data, 0, job.data, 0, data.length);
                    
                    job.reversed = isWide;
                    job.enabled = false;
                    
                    if (debug)
                    {
                        Log.d (logTag + "Printer", "Added BIN data : \n" + HexString.bufferToHex (data));
                    }
                    
                    if (elements.isEmpty() == false)    // not the first item
                    {
                        // Every queued entry must give the same isRotatedFont result as the one
                        // before it. A mismatch returns -12 at once without queuing, and it
                        // ignores err.
                        if (isRotatedFont (elements.get (elements.size() - 1).type) != isRotatedFont (job.type))
                        {
                            if (debug)
                            {
                                Log.d (logTag + "Printer", "ORIENTATION MISMATCH");
                            }
                            
                            return PR_FONT_ORIENTATION_MISMATCH;
                        }
                        else
                        {
                            if (debug)
                            {
                                Log.d (logTag + "Printer", "-------- SAME ORIENTATION ---------");
                            }
                        }
                    }
                    
                    elements.addElement (job);
                }
            }
        }
        
        return err;
    }
    
    
    public int iPrinterAddLine (byte orientation, char dashCharacter)
    {
        // Queues a line of one repeated character, 42 long for the wide selectors and 24 for the
        // others. The character must be 0x21 to 0x7E, so space and control characters give -10, as
        // does a selector outside 1 to 16. Example: selector 1 and '-' queue 24 dashes with font
        // 0x90.
        int err = 0x00;
        
        if (dashCharacter < (byte) 0x21 || dashCharacter > (byte) 0x7e)
        {
            err = PR_PARAM_ERROR;
        }
        else if (orientation < 0x1 || orientation > 0x10)
        {
            err = PR_PARAM_ERROR;
        }
        else
        {
            if (orientation == 1)
            {
                isWide = false;
                currentFont = (byte)0x90;
            }
            else if (orientation == 2)
            {
                isWide = false;
                currentFont = (byte)0x91;
            }
            else if (orientation == 3)
            {
                isWide = true;
                currentFont = (byte)0x92;
            }
            else if (orientation == 4)
            {
                isWide = true;
                currentFont = (byte)0x93;
            }
            else if (orientation == 5)
            {
                isWide = false;
                currentFont = (byte)0x94;
            }
            else if (orientation == 6)
            {
                isWide = false;
                currentFont = (byte)0x95;
            }
            else if (orientation == 7)
            {
                isWide = true;
                currentFont = (byte)0x96;
            }
            else if (orientation == 8)
            {
                isWide = true;
                currentFont = (byte)0x97;
            }
            else if (orientation == 9)
            {
                isWide = false;
                currentFont = (byte)0xd0;
            }
            else if (orientation == 10)
            {
                isWide = false;
                currentFont = (byte)0xd1;
            }
            else if (orientation == 11)
            {
                isWide = true;
                currentFont = (byte)0xd2;
            }
            else if (orientation == 12)
            {
                isWide = true;
                currentFont = (byte)0xd3;
            }
            else if (orientation == 13)
            {
                isWide = false;
                currentFont = (byte)0xd4;
            }
            else if (orientation == 14)
            {
                isWide = false;
                currentFont = (byte)0xd5;
            }
            else if (orientation == 15)
            {
                isWide = true;
                currentFont = (byte)0xd6;
            }
            else if (orientation == 16)
            {
                isWide = true;
                currentFont = (byte)0xd7;
            }
            
            String line = "";
            int count = isWide ? 42 : 24;
            
            while (count > 0)
            {
                line = line.concat ("" + dashCharacter);
                count--;
            }
            
            // TEXT
            PrintJob job = new PrintJob();
            
            job.type = currentFont;
            job.text = line;
            job.reversed = isWide;
            job.enabled = true;
            
            if (debug)
            {
                Log.d (logTag + "Printer", "Added Line data : \n" + line);
            }
            
            if (elements.isEmpty() == false)
            {
                if (isRotatedFont (elements.get (elements.size() - 1).type) != isRotatedFont (job.type))
                {
                    if (debug)
                    {
                        Log.d (logTag + "Printer", "ORIENTATION MISMATCH");
                    }
                    
                    return PR_FONT_ORIENTATION_MISMATCH;
                }
                else
                {
                    if (debug)
                    {
                        Log.d (logTag + "Printer", "-------- SAME ORIENTATION ---------");
                    }
                }
            }
            
            elements.addElement (job);
        }
        
        return err;
    }
    public String sCheckConnectionStatus (String deviceId, String timeOutId, String isRetry)
    {
        // deviceId must be non-empty; it becomes txn, timeOutId the first Param's name and isRetry
        // its value, with Module CONNECTION_STATUS.
        if (debug)
        {
            Log.e (logTag + "Printer", "In the API");
        }
        
        if (deviceId == null || deviceId.length() == 0)
        {
            lastError = PR_PARAM_ERROR;
            return null;
        }
        
        return bBuildConnectionStatus (deviceId, timeOutId, isRetry, "CONNECTION_STATUS");
    }
    
    
    public String sDisconnect (String deviceId, String timeOutId, String isRetry)
    {
        // Same layout as sCheckConnectionStatus, with Module DISCONNECTED.
        if (deviceId == null || deviceId.length() == 0)
        {
            lastError = PR_PARAM_ERROR;
            return null;
        }
        
        return bBuildConnectionStatus (deviceId, timeOutId, isRetry, "DISCONNECTED");
    }
    
    
    public String sGetBatteryStatus (String deviceId, String timeOutId, String isRetry)
    {
        // Same layout, with Module BATTERY_STATUS; no stream exchange happens here.
        if (deviceId == null || deviceId.length() == 0)
        {
            lastError = PR_PARAM_ERROR;
            return null;
        }
        
        return bBuildConnectionStatus (deviceId, timeOutId, isRetry, "BATTERY_STATUS");
    }
    public String sGetBmpPackets (Context context, int rawFileAddress, String deviceId, String timeOutId, String isRetry)
    {
        // Converts a raw resource on the threshold path and wraps the packets with Module
        // BMP_PRINT, deviceId as txn. A null result keeps the lastError set by the loader.
        if (deviceId == null || deviceId.length() == 0)
        {
            lastError = PR_PARAM_ERROR;
            return null;
        }
        
        byte[][] packets = loadBmpPacketsFromResource (context, rawFileAddress);
        
        if (packets == null)
        {
            return null;
        }
        
        return buildDataXml (packets, bmpPrintAction, deviceId, timeOutId, isRetry);
    }
    
    
    public String sGetBmpPackets (File file, String deviceId, String timeOutId, String isRetry)
    {
        // File variant with the same conversion and Module.
        if (deviceId == null || deviceId.length() == 0)
        {
            lastError = PR_PARAM_ERROR;
            return null;
        }
        
        byte[][] packets = loadBmpPacketsFromFile (file);
        
        if (packets == null)
        {
            return null;
        }
        
        return buildDataXml (packets, bmpPrintAction, deviceId, timeOutId, isRetry);
    }
    
    
    public String sGetBmpPackets (InputStream inputStream, String deviceId, String timeOutId, String isRetry)
    {
        // Stream variant; loadPacketsFromStream reads the header itself.
        if (deviceId == null || deviceId.length() == 0)
        {
            lastError = PR_PARAM_ERROR;
            return null;
        }
        
        byte[][] packets = loadPacketsFromStream (inputStream);
        
        if (packets == null)
        {
            return null;
        }
        
        return buildDataXml (packets, bmpPrintAction, deviceId, timeOutId, isRetry);
    }
    
    
    public String sGetBmpPackets (String path, String deviceId, String timeOutId, String isRetry)
    {
        // Path variant; a null path ends as -9 inside loadBmpPacketsFromPath.
        if (deviceId == null || deviceId.length() == 0)
        {
            lastError = PR_PARAM_ERROR;
            return null;
        }
        
        byte[][] packets = loadBmpPacketsFromPath (path);
        
        if (packets == null)
        {
            return null;
        }
        
        return buildDataXml (packets, bmpPrintAction, deviceId, timeOutId, isRetry);
    }
    
    
    public String sGetFirmwareVersion (String deviceId, String timeOutId, String isRetry)
    {
        // Module FIRM_WARE_VERSION; deviceId must be non-empty and becomes txn.
        if (debug)
        {
            Log.e (logTag + "Printer", "sGetFirmwareVersion");
        }
        
        if (deviceId == null || deviceId.length() == 0)
        {
            lastError = PR_PARAM_ERROR;
            return null;
        }
        
        return bBuildConnectionStatus (deviceId, timeOutId, isRetry, "FIRM_WARE_VERSION");
    }
    
    
    public String sGetMagneticData (String timeOutId, String deviceId, String isRetry, long secondsWaitingForCardSwipe)
    {
        // timeOutId becomes txn and must be non-empty, and the swipe wait must be positive;
        // deviceId and isRetry form the first Param and the wait goes in a Timeout param, so 30
        // gives value "30".
        if (timeOutId == null || timeOutId.length() == 0 || secondsWaitingForCardSwipe <= 0)
        {
            lastError = PR_PARAM_ERROR;
            return null;
        }
        
        return String.format ("%s", "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PostAuth txn=" + "\"" + timeOutId + "\"" + "  err=" + "\""  + 0  + "\"" + ">"
                + "<CustOpts>"
                + "<Param name=\"" + deviceId + "\" value=\"" + isRetry + "\"/>"
                + "<Param name=\"Connection\" value=\"" +  (connected ? "Y" : "N") + "\"" + "/>"
                + "<Param name=\"Module\" value=\"MAGCARD\"/>"
                + "<Param name=\"Timeout\" value=\"" + secondsWaitingForCardSwipe  + "\"" + "/>"
                + "</CustOpts>"
                + "</PostAuth>");
    }
    
    
    public String sGetSerialNumber (String deviceId, String timeOutId, String isRetry)
    {
        if (debug)
        {
            Log.e (logTag + "Printer", "sGetSerialNumber");
        }
        
        // Only nulls are rejected here, so an empty deviceId is accepted as txn.
        if (deviceId == null || timeOutId == null || isRetry == null)
        {
            lastError = PR_PARAM_ERROR;
            return null;
        }
        
        return bBuildConnectionStatus (deviceId, timeOutId, isRetry, serialNumberAction);
    }
    
    
    public String sGreyscalePrint (Context context, int rawFileAddress, String deviceId, String timeOutId, String isRetry)
    {
        // Converts a raw resource on the dithering path and wraps the packets with Module
        // GREYSCALE_PRINT.
        if (deviceId == null || deviceId.length() == 0)
        {
            lastError = PR_PARAM_ERROR;
            return null;
        }
        
        byte[][] packets = loadRawResource (context, rawFileAddress);
        
        if (packets == null)
        {
            return null;
        }
        
        return buildDataXml (packets, "GREYSCALE_PRINT", deviceId, timeOutId, isRetry);
    }
    
    
    public String sGreyscalePrint (File file, String deviceId, String timeOutId, String isRetry)
    {
        // File variant on the dithering path, with the same Module.
        if (deviceId == null || deviceId.length() == 0)
        {
            lastError = PR_PARAM_ERROR;
            return null;
        }
        
        byte[][] packets = loadFromFile (file);
        
        if (packets == null)
        {
            return null;
        }
        
        return buildDataXml (packets, "GREYSCALE_PRINT", deviceId, timeOutId, isRetry);
    }
    
    
    public String sGreyscalePrint (InputStream inputStream, String deviceId, String timeOutId, String isRetry)
    {
        // The stream goes straight to convertImage, which reads its header before dithering.
        if (deviceId == null || deviceId.length() == 0)
        {
            lastError = PR_PARAM_ERROR;
            return null;
        }
        
        byte[][] packets = convertImage (null, null, inputStream, true);
        
        if (packets == null)
        {
            return null;
        }
        
        return buildDataXml (packets, "GREYSCALE_PRINT", deviceId, timeOutId, isRetry);
    }
    
    
    public String sGreyscalePrint (String path, String deviceId, String timeOutId, String isRetry)
    {
        // Path variant; a null or empty path gives -10 inside loadFromPath.
        if (deviceId == null || deviceId.length() == 0)
        {
            lastError = PR_PARAM_ERROR;
            return null;
        }
        
        byte[][] packets = loadFromPath (path);
        
        if (packets == null)
        {
            return null;
        }
        
        return buildDataXml (packets, "GREYSCALE_PRINT", deviceId, timeOutId, isRetry);
    }
    
    
    public String sIdentifyPeripherals (String timeOutId, String deviceId, String isRetry)
    {
        // timeOutId must be non-empty and becomes txn; deviceId and isRetry form the first Param,
        // with Module IDENTIFY_PERIPHERALS.
        if (timeOutId == null || timeOutId.length() == 0)
        {
            lastError = PR_PARAM_ERROR;
            return null;
        }
        
        return bBuildConnectionStatus (timeOutId, deviceId, isRetry, "IDENTIFY_PERIPHERALS");
    }
    
    
    public String sPaperFeed (String timeOutId, String deviceId, String isRetry)
    {
        // Same layout as sIdentifyPeripherals, with Module PAPERFEED.
        if (timeOutId == null || timeOutId.length() == 0)
        {
            lastError = PR_PARAM_ERROR;
            return null;
        }
        
        return bBuildConnectionStatus (timeOutId, deviceId, isRetry, "PAPERFEED");
    }
    
    
    public String sPrintBarcode (byte barcodeType, String barcodeData, String deviceId, String timeOutId, String isRetry)
    {
        // Wraps the single barcode command with Module BARCODE_PRINT; validation errors from
        // buildBarcodeCommand arrive as null with lastError already set.
        if (deviceId == null || deviceId.length() == 0)
        {
            lastError = PR_PARAM_ERROR;
            return null;
        }
        
        byte[][] packets = buildBarcodeCommand (barcodeType, barcodeData);
        
        if (packets == null)
        {
            return null;
        }
        
        return buildDataXml (packets, "BARCODE_PRINT", deviceId, timeOutId, isRetry);
    }
    
    
    public String sPrinterDiagnostics (String timeOutId, String deviceId, String isRetry)
    {
        // Same layout as sIdentifyPeripherals, with Module DIAGNOSTICS.
        if (timeOutId == null || timeOutId.length() == 0)
        {
            lastError = PR_PARAM_ERROR;
            return null;
        }
        
        return bBuildConnectionStatus (timeOutId, deviceId, isRetry, "DIAGNOSTICS");
    }
    
    
    public String sStartPrinting (String timeOutId, String deviceId, String isRetry)
    {
        // timeOutId becomes txn, deviceId the first Param's name and isRetry its value. Building
        // reads the queue but does not clear it, so another call builds the same commands until
        // iFlushBuf runs.
        if (timeOutId == null || timeOutId.length() == 0)
        {
            lastError = PR_PARAM_ERROR;
            return null;
        }
        
        byte[][] packets = buildPackets();
        
        if (packets == null)
        {
            return null;
        }
        
        return buildDataXml (packets, textPrintAction, timeOutId, deviceId, isRetry);
    }
    
    
    public String sTestPrint (String timeOutId, String deviceId, String isRetry)
    {
        // Same layout as sIdentifyPeripherals, with Module TEST_PRINT.
        if (debug)
        {
            Log.e (logTag + "Printer", "In the API");
        }
        
        if (timeOutId == null || timeOutId.length() == 0)
        {
            lastError = PR_PARAM_ERROR;
            return null;
        }
        
        return bBuildConnectionStatus (timeOutId, deviceId, isRetry, "TEST_PRINT");
    }

    /**
     * Jobs start enabled with no data; data stays null until assigned.
     * A queued item. When enabled is true, text is split and sent using type as its font byte.
     * When it is false, data is sent as it is.
     */
    private class PrintJob {
        /**
         * Font byte from the selector table; it becomes the first byte of every chunk built from
         * the job.
         */
        public byte type;
        /**
         * True for the wide selectors; text is then cut into 42-byte pieces, and into 24-byte
         * pieces otherwise.
         */
        public boolean reversed;
        public String text;
        /**
         * True for text jobs and false for binary rows from the byte[] overload of
         * iPrinterAddData.
         */
        public boolean enabled;
        public byte[] data = null;

        PrintJob() {
            enabled = true;
        }
    }

}
