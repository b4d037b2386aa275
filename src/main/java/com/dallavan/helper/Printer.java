package com.dallavan.helper;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

public class Printer {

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
    private static final byte COMMAND_PREFIX = (byte) 0x8a;
    private static final byte COMMAND_END = (byte) 0x04;
    private static final int STATUS_MASK = 0xf0;
    static final String logTag = "RDs-Helper-v0.12 ";
    private static final String logTag2 = logTag + "Printer";
    private static final byte TERMINATOR = (byte) 0x04;
    private static boolean busy;
    /**
     * Volatile so the busy-wait loops below see a change made from another thread, such as a Timer
     * task.
     */
    static volatile boolean help = false;
    static volatile boolean timedOut = false;
    static int lastError = 0;
    private static Timer timer = null;
    private static byte currentFont;
    private static boolean currentWide = false;
    private static Vector<PrintJob> elements;
    public static final byte BARCODE2OF5COMPRESSED = 0x1;
    public static final byte BARCODE2OF5UNCOMPRESSED = 0x2;
    public static final byte BARCODE3OF9COMPRESSED = 0x3;
    public static final byte BARCODE3OF9UNCOMPRESSED = 0x4;
    public static final byte BARCODEEAN13STANDARD = 0x5;
    byte mode = 0;
    byte[] buffer;
    byte[] cachedBytes;
    private int responseCode = 0;
    private boolean connected = false;
    private long timeoutMillis = 15000;
    private boolean cancelled = false;
    private TimerTask timerTask;
    private byte[][] graphicsChunks;
    private int batteryLevel;
    private int headerSize;
    private int width;
    private int height;
    private int bmpSignature;
    private int fileSize;
    private int bitCount;
    private int paperState;

    /**
     * elements is static, so constructing any Printer replaces the job list shared by every
     * instance.
     */
    public Printer(boolean connected) throws Exception {
        this.connected = connected;
        elements = new Vector<PrintJob>();
    }

    /**
     * Maps the printer's one-byte status to a PR_ code: 0x80 is PR_SUCCESS, 'A' PR_PAPER_OUT, 'B'
     * PR_PLATEN_OPEN, 'H' PR_HIGH_HEADTEMP, 'D' PR_LOW_HEADTEMP, 'P' PR_IMPROPER_VOLTAGE, anything
     * else PR_FAIL. Only the five fault bytes call pauseForPrinter first.
     */
    private int translateResponse(byte b) {
        if (help)
            Log.d("RETURNCODE", "INSIDE VERIFY" + b);
        switch (b) {
            case (byte) 0x80:
                return 0;
            default:
                return -1;
            case 65: {
// A
                pauseForPrinter();
                return -2;
            }
            case 66: {
// B
                pauseForPrinter();
                return -3;
            }
            case 72: {
// H
                pauseForPrinter();
                return -4;
            }
            case 68: {
// D
                pauseForPrinter();
                return -5;
            }
            case 80: {
// P
                pauseForPrinter();
                return -7;
            }
        }

    }

    private int printBarcode(byte which, String barcodeData) {
        return sendBarcode(null, null, which, barcodeData);
    }

    private int printImage(InputStream bmpStream) {

        try {
            if (help)
                Log.d(logTag2, "Extracting the resourse");
            // available() counts bytes readable without blocking, not the file size; under 60 is
            // reported as PR_BMP_FILE_NOT_FOUND, as is an exception from the stream.
            if (bmpStream.available() < 60) {
                return -9;
            }
            if (help)
                Log.d(logTag2, "Resourse extracted");
        } catch (Exception e) {
            if (help)
                Log.d(logTag2, "Resource not found");
            return -9;
        }
        File path1 = new File("");

        if (help)
            Log.e(logTag2, "<<<<<<<<<< NEW IMAGE WAY >>>>>>>>>>>>");
        return printImage(null, path1, bmpStream, true);
    }

    /**
     * Returns the unsigned fifth byte of the reply (0..255) on success, or -10, -11 or -1, so a
     * valid identity never collides with an error code.
     */
    private int getIdentity(OutputStream out, InputStream in) {
        responseCode = 0;
        if (help)
            Log.d("inside", "identity command");
        byte joyByte[] = new byte[10];
        byte command[] = new byte[]{(byte) 0x8a, (byte) 0xcd, (byte) 0x95, 0x4};

        if (in == null || out == null)
            return -10; // Parameter error
        // Cleared before the timer starts; a flag left true by an earlier timeout would make the
        // wait loop return -11 at once.
        timedOut = false;
        try {
            out.flush();
            if (help)
                Log.d(logTag2, "inside1 identity command1");
            startTimeout();
            SystemClock.sleep(50);
            out.write(command);
            SystemClock.sleep(500);
            // Busy-waits while holding the stream's monitor until data is available or timedOut is
            // set.
            synchronized (in) {
                // wait for a reply until the timeout fires
                do {
                    if (timedOut) {
                        lastError = -1;
                        stopTimeout();
                        return -11;
                    }
                } while (in.available() <= 0);
                stopTimeout();
                in.read(joyByte);
            }
            if (help)
                Log.d("response of", "identity command" + HexString.bufferToHex(joyByte));
        } catch (IOException e) {
            if (help)
                Log.d(logTag2, "Exception Generated...!");
            return -1;
        }
        // A reply shorter than five bytes leaves joyByte[4] at 0, so the identity comes back as 0.
        int identity = joyByte[4] & 0xff;
        if (help)
            Log.d(logTag2, "Response of identity command : " + Integer.toHexString(identity));

        return identity;
    }

    /**
     * Frame is 8A C4, a type byte (90..94), the data as hex, then 04. Length is checked before
     * characters, so overlong bad data gives -13, not -14. Limits: 25 for the compressed types, 12
     * for the others.
     */
    private int sendBarcode(OutputStream out, InputStream in, byte which, String barcodeData) {
        byte joyByte[] = new byte[1];
        byte[] command;
        String cmd = null;
        // Invalid input is rejected before any stream is touched.
        if (in == null || out == null || barcodeData == null || barcodeData.length() == 0)
            return -10; // Parameter error
        // Only types 1..5 (BARCODE2OF5COMPRESSED..BARCODEEAN13STANDARD) are accepted.
        if (which <= 0 || which > BARCODEEAN13STANDARD)
            return -10; // Parameter error

        timedOut = false;

        if (which == BARCODE2OF5COMPRESSED) {
            if (barcodeData.length() > 25) {
                return -13; // limit exceeded
            }
            if (!isDigitsWithin(barcodeData, 25))
                return -14; // wrong characters
            cmd = "8AC492" + HexString.stringToHex(barcodeData) + "04";
            command = HexString.hexToBuffer(cmd);
            if (help)
                Log.d(logTag2, "Barcode print 1 command :" + "\n" + HexString.bufferToHex(command));
        } else if (which == BARCODE2OF5UNCOMPRESSED) {
            if (barcodeData.length() > 12) {
                return -13; // limit exceeded
            }
            if (!isDigitsWithin(barcodeData, 12))
                return -14; // wrong characters
            cmd = "8AC493" + HexString.stringToHex(barcodeData) + "04";
            command = HexString.hexToBuffer(cmd);
            if (help)
                Log.d(logTag2, "Barcode print 2 command :" + "\n" + HexString.bufferToHex(command));
        } else if (which == BARCODE3OF9COMPRESSED) {
            if (barcodeData.length() > 25) {
                return -13; // limit exceeded
            }
            if (!isValidBytes(barcodeData.getBytes()))
                return -14; // wrong characters
            cmd = "8AC490" + HexString.stringToHex(barcodeData) + "04";
            command = HexString.hexToBuffer(cmd);
            if (help)
                Log.d(logTag2, "Barcode print 3 command :" + "\n" + HexString.bufferToHex(command));
        } else if (which == BARCODE3OF9UNCOMPRESSED) {
            if (barcodeData.length() > 12) {
                return -13; // limit exceeded
            }
            if (!isValidBytes(barcodeData.getBytes()))
                return -14; // wrong characters
            cmd = "8AC491" + HexString.stringToHex(barcodeData) + "04";
            command = HexString.hexToBuffer(cmd);
            if (help)
                Log.d(logTag2, "Barcode print 4 command :" + "\n" + HexString.bufferToHex(command));
        } else if (which == BARCODEEAN13STANDARD) {
            if (barcodeData.length() > 12) {
                return -13; // limit exceeded
            }
            if (!isDigitsWithin(barcodeData, 12))
                return -14; // wrong characters
            cmd = "8AC494" + HexString.stringToHex(barcodeData) + "04";
            command = HexString.hexToBuffer(cmd);
            if (help)
                Log.d(logTag2, "Barcode print 5 command :" + "\n" + HexString.bufferToHex(command));
        } else
            return -10; // Parameter error
        try {
            startTimeout();
            out.flush();
            out.write(command);
            SystemClock.sleep(500);
            synchronized (in) {
                // wait for a reply until the timeout fires
                do {
                    if (timedOut) {
                        lastError = -1;
                        stopTimeout();
                        return -11;
                    }
                } while (in.available() <= 0);
                stopTimeout();
                in.read(joyByte);
            }
            if (help)
                Log.d(logTag2, "barcode print success" + HexString.bufferToHex(joyByte));
        } catch (IOException e) {
            if (help)
                Log.d(logTag2, "Exception Generated...!");
            e.printStackTrace();
        }
        // If the write or read throws, joyByte[0] stays 0 and this yields PR_FAIL.
        return translateResponse(joyByte[0]);
    }

    /**
     * Sends chunks strictly one at a time, waiting for each reply before writing the next. Stops
     * at the first reply whose first byte is not 0x80 and returns that byte translated. An empty
     * array sends nothing and returns PR_FAIL.
     */
    private int printGraphics(OutputStream out, InputStream in, byte[][] graphicsChunks) {
        responseCode = 0;
        byte joyByte[] = new byte[10];
        if (in == null || out == null || graphicsChunks == null)
            return -10; // Parameter error
        try {
            for (int i = 0; i < graphicsChunks.length; i++) {
                // Reset for every chunk so each gets its own full timeout.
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
                    // Short pause after the first byte shows up so more of the reply is buffered
                    // before the single read.
                    SystemClock.sleep(100);
                    in.read(joyByte);
                }
                if (joyByte[0] != (byte) 0x80)
                    break;
            }
            if (help)
                Log.d(logTag2, "Graphics print success" + HexString.bufferToHex(joyByte));
        } catch (IOException e) {
            if (help)
                Log.d(logTag2, "Exception Generated...!");
            e.printStackTrace();
        }
        return translateResponse(joyByte[0]);
    }

    /**
     * mode true reads buf[index] as the high byte, false reads it as the low byte. Example: bytes
     * 0x36, 0x00 with mode false give 0x0036 = 54. The result is 0..65535, never negative. index +
     * 1 must be inside buf.
     */
    private int readWord(byte[] buf, int index, boolean mode) {
        byte twoBytes[] = new byte[2];
        if (mode) {
            twoBytes[0] = buf[index];
            twoBytes[1] = buf[index + 1];
        } else {
            twoBytes[0] = buf[index + 1];
            twoBytes[1] = buf[index];
        }
        return Integer.parseInt(HexString.bufferToHex(twoBytes), 16);

    }

    /**
     * XOR of the first length entries; length 0 gives 0, and length beyond buf.length throws.
     */
    private int xorChecksum(int[] buf, int length) {
        int checksum;
        checksum = 0;
        for (int i = 0; i < length; i++)
            checksum = checksum ^ buf[i];
        return checksum;
    }

    /**
     * Jobs start enabled with no data; data stays null until assigned.
     */
    private class PrintJob {
        public byte type;
        public boolean reversed;
        public String text;
        public boolean enabled;
        public byte[] data = null;

        PrintJob() {
            enabled = true;
        }
    }

}
