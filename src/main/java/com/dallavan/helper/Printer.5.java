package com.dallavan.helper;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Converts 384-dot-wide BMP images into packed three-plane line data, builds barcode command
 * frames and reads the battery level over streams. Results are ints: -9 for an unusable image or
 * source, -10 for a missing argument or stream, -11 for a timeout, -13 for text that is too long,
 * -14 for bad characters, -1 for other failures.
 */
public class Printer {

    static final String logTag = "RDs-Helper-v0.12 ";
    static int lastError;
    /**
     * Volatile so that a write from another thread is seen by the polling loop in
     * queryBatteryLevel without locking.
     */
    static volatile boolean timedOut = false;
    /**
     * Gates most debug logging. The unsupported-size error in ditherAndPrint and the stack traces
     * are printed even when this is false.
     */
    static volatile boolean help = false;

    private static final String barcodePrintAction = "BARCODE_PRINT";
    private static final String connectionStatusAction = "CONNECTION_STATUS";
    private static final String printJpegAction = "PrintJPEGData";
    private static final String textPrintAction = "TEXT_PRINT";
    private static final String serialNumberAction = "SERIAL_NUMBER";

    private int responseCode = 0;
    /**
     * Set by readBmpHeader. True means 24-bit pixels with a 3-byte stride, false means 32-bit
     * pixels with a 4-byte stride.
     */
    private boolean cancelled = false;
    private int width, height;
    private int paperState = 0;
    /**
     * readBmpHeader fills batteryLevel from info-header offset 20. queryBatteryLevel returns its
     * result and never stores it here.
     */
    private int bitCount, bmpSignature, headerSize, fileSize, batteryLevel;

    byte[] buffer;
    byte[] cachedBytes;
    private class PrintJob {
        public byte type;
        public String text;
        public byte[] data;
        public boolean enabled;
        public boolean reversed;

        public PrintJob() {
            this.data = null;
            this.enabled = true;
        }
    }

    /// ------------   STATUS QUERY

    private int queryStatus() {
        InputStream inputStream = null;
        OutputStream outputStream = null;

        int stat = getIdentity(outputStream, inputStream);

        return stat;
    }

    private int mapCode(int aCode) {
        int returnCode = this.printNTimes(aCode);
        return returnCode;
    }

    /// ------- RESOURCE PRINT

    private int printResource(Context context, int resourseID) {
        int returnVal = 0;
        InputStream inputStream = null;
        try
        {
            if (help) Log.d(logTag+"Printer", "Extracting the resourse");
            inputStream = context.getResources().openRawResource(resourseID);
            if (help) Log.d(logTag+"Printer","Resourse extracted");

        }
        catch(Exception e){
            if (help) Log.d(logTag+"Printer","Resource not found");
            return -9;
        }
        returnVal = printImage(null, null,inputStream, true);
        return  returnVal;

    }



    //// ----PRINT BY FILE

    private int printFile(File file) {
        InputStream inputStream;
        try {
            inputStream = new FileInputStream(file);
        }
        catch (Exception e){
            e.printStackTrace();
            return -9;
        }
        int returnValue=printImage(null,null,inputStream, true);
        return returnValue;
    }


    /**
     * Precondition: readBmpHeader has already consumed the first 54 bytes and set width, height
     * and cancelled. The rest of the stream is read as pixels. Output is three bit planes per band
     * of three rows, 48 bytes per plane line.
     */
    private int ditherAndPrint(File file, OutputStream outputStream, InputStream inputStream) {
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
            if(help) Log.d(logTag+"Printer","Width: "+width+", Height: "+height);
                if(width==384) {
                    // Only the first three bytes of each pixel are used, so the fourth byte of a
                    // 32-bit pixel is skipped. The median of three is the same in any channel
                    // order.
                    byte multiplier = cancelled ? (byte) 3 : 4;
                    if(help) Log.d(logTag+"Printer", ">>>>>>>> AFTER new size.....< 2 >....!");
                    int j, fileSize = 8192;
                    byte[] intArr = new byte[fileSize];
                    if(help) Log.d(logTag+"Printer", ">>>>>>>> AFTER new size.....< 2a >....!");
                    // Reads to end of stream in 8192-byte chunks. The loop ends only when read
                    // returns -1.
                    while ((j = inputStream.read(intArr)) >= 0) {
                        bBuffer.appendBytes(intArr, j);
                    }
                    bmpBuffer = bBuffer.getBuffer();

                    if(help) Log.d(logTag+"Printer", ">>>>>>>> AFTER new size.....< 2b >....!");
                    i = width * height;
                    grayscaledBMPBuffer = new int[i];
                    i = 0;
                    // No row padding is skipped here. For 24-bit rows this works because 384 * 3 =
                    // 1152 is a multiple of 4. A stream holding fewer than width*height pixels
                    // throws an index exception, and the outer catch returns -1.
                    for (j = 0; j < width * height; j++) {
                        para[0] = bmpBuffer[index];
                        para[1] = bmpBuffer[index + 1];

                        para[2] = bmpBuffer[index + 2];
                        index += multiplier;

                        r = para[0] & 255;
                        g = para[1] & 255;
                        b = para[2] & 255;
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
                    if (help) Log.e(logTag+"Printer", "Dither Relative Pixel Idea....! " + grayscaledBMPBuffer.length);
                }
                else{
                    Log.e(logTag+"Printer", "Size not Supported  Width: "+width+", Height: "+height);
                    return -9;
                }
            int newBMPBufferLength;
            int[] intArr6;
            try {
                mHeight = height;

                // Rounds the height up to a multiple of 3, so 100 becomes 102. The added rows stay
                // 0 in newBMPBufferUnByte.
                if (mHeight % 3 != 0) {
                    mHeight += (3 - (mHeight % 3));
                }
                ByteBuffer newBMPBuffer = new ByteBuffer();

                // The 384 here equals width, which the check above guarantees.
                int[] newBMPBufferUnByte = new int[mHeight * 384];
                newBMPBufferLength = mHeight * (width / 8);
                intArr6 = new int[newBMPBufferLength];
                System.arraycopy(grayscaledBMPBuffer, 0, newBMPBufferUnByte, 0, grayscaledBMPBuffer.length);
                grayscaledBMPBuffer = null;
                index = 0;
                // Each pass reads one band of three rows. The offsets +384 and +768 point to the
                // same column in the next two rows.
                for (k = 0; k < (height / 3); k++) {
                    ByteBuffer lbuff1 = new ByteBuffer();
                    ByteBuffer lbuff2 = new ByteBuffer();
                    ByteBuffer lbuff3 = new ByteBuffer();
                    int mask1 = 0,mask2=0,mask3=0; // 24 bit
                    int multiplyBitCounter=0;
                    // This loop runs 128 groups of three columns. Eight groups fill 24 bits, so 16
                    // flushes of 3 bytes give 48 bytes per plane line, which is 384 / 8.
                    for(i=0; i< width; i=i+3){
                        int data1 = getSizeCategory(newBMPBufferUnByte[index]);
                        int data2 = getSizeCategory(newBMPBufferUnByte[index+1]);
                        int data3 = getSizeCategory(newBMPBufferUnByte[index+2]);

                        int data4 = getSizeCategory(newBMPBufferUnByte[index+384]);
                        int data5 = getSizeCategory(newBMPBufferUnByte[index+385]);
                        int data6 = getSizeCategory(newBMPBufferUnByte[index+386]);

                        int data7 = getSizeCategory(newBMPBufferUnByte[index+768]);
                        int data8 = getSizeCategory(newBMPBufferUnByte[index+766]);
                        int data9 = getSizeCategory(newBMPBufferUnByte[index+767]);

                        index = index + 3;

                        // returns the three bit planes
                        int[] tempResults = computeBitPlanes9(data1, data2, data3, data4, data5, data6, data7, data8, data9);

                        int plane1 = tempResults[0];
                        int plane2 = tempResults[1];
                        int plane3 = tempResults[2];


                        // The counter only ever holds 0, 3, ..., 21, because it starts at 0, steps
                        // by 3 and resets at 24. Every group therefore reaches the first branch.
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

                            // The 24-bit masks are written most significant byte first.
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
                    // The column loop advanced index by one row (128 * 3 = 384). Adding 768 more
                    // moves past rows 2 and 3 to the start of the next band.
                    index = index + 768;
                    byte[] bLine1 = lbuff1.getBuffer();
                    byte[] bLine2 = lbuff2.getBuffer();
                    byte[] bLine3 = lbuff3.getBuffer();

                    if (help) Log.d(logTag+"Printer","DITHER bLine1 = :"+ bLine1.length);
                    if (help) Log.d(logTag+"Printer","DITHER bLine2 = :"+ bLine2.length);
                    if (help) Log.d(logTag+"Printer","DITHER bLine3 = :"+ bLine3.length);
                    // Per band, the order is plane 1, then plane 2, then plane 3.
                    newBMPBuffer.appendBytes(bLine1);
                    newBMPBuffer.appendBytes(bLine2);
                    newBMPBuffer.appendBytes(bLine3);


                }


                bmpBuffer = newBMPBuffer.getBuffer();
                if (help) Log.d(logTag+"Printer","DITHER Ends.... : "+bmpBuffer.length+", LenExp: "+newBMPBufferLength);


                for (i=0; i< bmpBuffer.length; i++){
                    int d = (int)(bmpBuffer[i]&0xff);
                    intArr6[i]=d;
                }
                newBMPBufferUnByte=null;
            }
            catch(Exception e){
                if (help) Log.e(logTag+"Printer","DIETHER RELATIVE IDEA FAILED....!");
                if (help) e.printStackTrace();
                return -1;
            }
            // This method closes the input stream after reading. Callers do not close it.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                }
            }
            // One printed line is 48 bytes. For example, height 100 gives 102 * 48 = 4896 bytes.
            int rem = newBMPBufferLength %48;
            if(help) Log.d(logTag+"Printer", "~~~~~~~~~~~~~~~~~~~~");
            if(help) Log.e(logTag+"Printer", "infoWidth : "+width+", infoHeight : "+height);
            if(help) Log.e(logTag+"Printer", "The bmpbuffer after decoding - Length: "+newBMPBufferLength+", is multiple of 48....> "+rem);
            if(help) Log.d(logTag+"Printer", "~~~~~~~~~~~~~~~~~~~~");
            if(rem != 0) {
                return -9;
            }


            byte[] bLine = new byte[newBMPBufferLength];
            byte[] bLine1 = new byte[newBMPBufferLength];
            for(i=0; i< bLine.length; i++){
                bLine[i] = (byte)(intArr6[i] & 0xFF);
            }
            if(help) Log.d(logTag+"Printer", "~~~~~~~~~~~~~~~~~~~~");
            // intArr6 holds one unsigned byte value, 0 to 255, per element.
            return encodeFinalPackets(intArr6,outputStream);

        }
        catch(Exception e){
            e.printStackTrace();
        }
        return -1;
    }
    /**
     * readBmpHeader must run first. It advances the stream to the pixels and sets the fields the
     * converters depend on. A rejected header returns -9.
     */
    private int printImage(OutputStream outputStream, File file, InputStream inputStream, boolean MODE_DITHER) {
        int returnValue=0;
        boolean read = readBmpHeader(file,inputStream);
        if (!read) {
            return -9;
        }
        if (MODE_DITHER) {
            if(help) Log.e(logTag+"Printer", "<<<<<<<<<< NEW DITHERING GREYSCALE WAY 1 >>>>>>>>>>>>");
            returnValue = ditherAndPrint(null, outputStream, inputStream);
        } else {
            if(help) Log.e(logTag+"Printer", "<<<<<<<<<< OLD IMAGE PRINT WAY 2>>>>>>>>>>>>");
            returnValue = convertImageToPackets(outputStream, inputStream);
        }

        if(help) Log.d(logTag+"Printer", "Conv And Print Value reg"+returnValue);
        return returnValue;
    }


    /// Battery Status ping
    private int queryBatteryLevel(OutputStream outputStream, InputStream inputStream) {
        // Sends the 4-byte query, waits 500 ms, then spins until bytes are available or timedOut
        // is set. The level is read as decimal digits from low nibbles. For a 7-byte reply with
        // nibbles 7 and 5, the byte is 0x75, giving hex "75" and the result 75. For an 8-byte
        // reply with nibbles 1, 0, 0, the bytes are 0x01 0x00, giving "0100" and the result 100.
        this.responseCode = 0;
        if(help) Log.d(logTag+"Printer", "inside iGetBatteryStatus1 command");
        byte[] bArray = new byte[10];
        byte[] command = new byte[]{-118, -51, -106, 4}; //BATERY STATUS

        if (inputStream == null || outputStream == null) {
            return -10;
        }
        timedOut = false;
        int batteryResponse;
        try {
            outputStream.flush();
            startTimeout();
            SystemClock.sleep(50);
            outputStream.write(command);
            if(help) Log.e(logTag+"Printer", "Batery status Cmd: " + HexString.bufferToHex(command));
            SystemClock.sleep(500);
            // Holding the stream's lock keeps other code that locks the same stream from reading
            // in between.
            synchronized (inputStream) {
                do {
                    // The loop does not sleep. A timeout returns -11 and sets lastError to -1.
                    if (timedOut) {
                        lastError = -1;
                        stopTimeout();
                        return -11;
                    }
                } while (inputStream.available() <= 0);
                stopTimeout();
                batteryResponse = inputStream.read(bArray);
            }
            if(help) Log.e(logTag+"Printer", "response of Batery status: " + HexString.bufferToHex(bArray, 0, batteryResponse));
            if (batteryResponse > 0) {
                try {
                    // A leading 0x80 before 0x8A is dropped by shifting the reply left one byte.
                    if (bArray[0] == -128 && bArray[1] == -118) {
                        if(help) Log.d(logTag+"Printer", "Flushing the 80 received as first byte");
                        byte[] tempArr = new byte[batteryResponse - 1];
                        System.arraycopy(bArray, 1, tempArr, 0, tempArr.length);
                        System.arraycopy(tempArr, 0, bArray, 0, tempArr.length);
                    }
                    // When read returned 0 or -1, this check is skipped and the length test below
                    // returns -1.
                    if (bArray[0] != -118) {
                        if(help) Log.d(logTag+"Printer", "8a Not Received....");
                        return -1;
                    }
                } catch (Exception e) {
                    return -1;
                }
            }
            try {
                byte[] bLevel1 = new byte[1];
                byte[] bLevel2;
                if (batteryResponse == 7) {
                    if(help) Log.d(logTag+"Printer", "Response of Batry stat for 2 bytes");
                    bLevel1[0] = (byte) ((((bArray[3] & 15) | 0) << 4) | (bArray[4] & 15));
                    bLevel2 = bLevel1;
                } else if (batteryResponse == 8) {
                    if(help) Log.d(logTag+"Printer", "Response of Batry stat for 3 bytes");
                    bLevel2 = new byte[]{(byte) (0 | (bArray[3] & 15)), (byte) (((0 | (bArray[4] & 15)) << 4) | (bArray[5] & 15))};
                } else {
                    return -1;
                }
                String response = HexString.bufferToHex(bLevel2);
                if(help) Log.d(logTag+"Printer", "Response of Batry stat command <1>: " + response);
                // A nibble above 9 produces a hex letter, and parseInt then throws, so the result
                // is -1.
                int toStr = Integer.parseInt(response);
                if(help) Log.d(logTag+"Printer", "Response of Batry stat command <2>: " + toStr);
                return toStr;
            } catch (Exception e2) {
                if (help) Log.d(logTag+"Printer", "Exception Generated...!");
                return -1;
            }
        } catch (Exception e) {
            if (help) Log.d(logTag+"Printer", "Exception Generated...!");
            return -1;
        }
    }




    // print file by path
    private int printFilePath(String filePath)
    {
        InputStream inputStream = null;
        // A null or empty path returns -10. An unopenable file returns -9.
        if(filePath==null || filePath.length()==0)
            return -10;
        try
        {
            File file = new File(filePath);
            inputStream = new FileInputStream(file);
        }
        catch(Exception e){
            e.printStackTrace();
            return -9;
        }
        int returnVal = printImage(null, null, inputStream, true);

        return returnVal;
    }

    /// READ BMP HEADER
    private int readInt32(byte[] array, int length, boolean isReverse) {
        byte[] buff = new byte[4];
        if (isReverse) {
            buff[0] = array[length];
            buff[1] = array[length + 1];
            buff[2] = array[length + 2];
            buff[3] = array[length + 3];
        } else {
            buff[0] = array[length + 3];
            buff[1] = array[length + 2];
            buff[2] = array[length + 1];
            buff[3] = array[length];
        }
        return Integer.parseInt(HexString.bufferToHex(buff), 16);
    }

    /**
     * True only when bits 0xD0 are all set. Bit 0x20 and the low nibble are ignored, so 0xD5 and
     * 0xF3 pass but 0xC0 fails.
     */
    private static boolean isFontValid(byte fontOrientation) {
        if(help) Log.d(logTag+"Printer", "getFontOrientation Font : " + fontOrientation);
        int font = fontOrientation & 255;
        if ((font & -48) == 208) {
            if(help) Log.d(logTag+"Printer", "getFontOrientation True: " + font);
            return true;
        }
        if(help) Log.d(logTag+"Printer", "getFontOrientation False : " + font);
        return false;
    }

    /**
     * Reads the 14-byte file header, then the 40-byte info header, leaving the stream at byte 54.
     * Only 24-bit or 32-bit images that are 384 pixels wide are accepted. The stream is closed
     * here only when the signature check fails.
     */
    private boolean readBmpHeader(File file, InputStream inputStream) {
        byte[] bmpHeaderbt = new byte[14];
        byte[] bitMapData = new byte[40];
        byte[] buffer;
        int nBytesRead;
        try {
            nBytesRead = inputStream.read(bmpHeaderbt, 0, 14);
            if ((nBytesRead <= 0) && (14 != nBytesRead)) {
                return false;
            }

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
            paperState = readInt32(buffer, 0, false);

            // Compares the first two bytes, read little-endian, with the BMP file signature. The
            // size and offset fields are parsed before this check.
            if (19778 != bmpSignature) {
                inputStream.close();
                return false;
            }

            // reading bitmap info header
            nBytesRead = inputStream.read(bitMapData, 0, 40);
            if ((nBytesRead <= 0) && (40 != nBytesRead)) {
                return false;
            }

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

            this.cancelled = false;
            // The bit count is tested directly on its two bytes, low byte first.
            if (infoBitCount[0] == 24 && infoBitCount[1] == 0) {
                this.cancelled = true;
                if(help) Log.d(logTag+"Printer", "By Data Image is of 24 bit\n");
            } else if (infoBitCount[0] == 32 && infoBitCount[1] == 0) {
                this.cancelled = false;
                if(help) Log.d(logTag+"Printer", "By Data Image is of 32 bit\n");
            } else {
                if(help) Log.d(logTag+"Printer", "By Data Image is of UNKNOWN bit\n");
                return false;
            }

            if(width!=384)
                return false;

            this.bitCount = readWord(infoBitCount, 0, false);

            // image size

            buffer = new byte[4];
            System.arraycopy(bitMapData, 20, buffer, 0, 4);
            this.batteryLevel = readInt32(buffer, 0 ,false);

            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Accepts ASCII '0'-'9' only, using the platform default charset. An empty string returns
     * true.
     */
    private boolean isDigitsWithin(String text,int N) {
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

    /**
     * Frame layout is 0x8A, 0xC3, then the command, then 0x04. Returns null if building fails.
     */
    private byte[] wrapCommand(byte[] command) {
        try {
            ByteBuffer buffer = new ByteBuffer();
            buffer.appendByte((byte) -118);
            buffer.appendByte((byte) -61);
            buffer.appendBytes(command);
            buffer.appendByte((byte) 4);
            return buffer.getBuffer();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Types 1 to 5 select the third frame byte (0x92, 0x93, 0x90, 0x91, 0x94) and the length limit
     * (25, 12, 25, 12, 12). Types 1, 2 and 5 require digits. Types 3 and 4 are checked with
     * isValidBytes. Length is tested before content, so too-long text gives -13, not -14. Success
     * returns a one-element array.
     */
    private byte[][] buildBarcodeCommand(byte type, String text) {
        byte[] output = null;
        StringBuilder stringBuilder;
        if (text == null || text.length() == 0) {
            lastError = -10;
            return null;
        }
        if (type <= (byte) 0 || type > (byte) 5) {
            lastError = -10;
            return null;
        }
        timedOut = false;
        if (type == (byte) 1) {
            if (text.length() > 25) {
                lastError = -13;
                return null;
            } else if (isDigitsWithin(text, 25)) {
                output = HexString.hexToBuffer("8AC492" + HexString.stringToHex(text) + "04");
                if(help) {
                    stringBuilder = new StringBuilder();
                    stringBuilder.append("Barcode print 1 command :\n");
                    stringBuilder.append(HexString.bufferToHex(output));
                    Log.d(logTag+"Printer", stringBuilder.toString());
                }
            } else {
                lastError = -14;
                return null;
            }
        } else if (type == (byte) 2) {
            if (text.length() > 12) {
                lastError = -13;
                return null;
            } else if (isDigitsWithin(text, 12)) {
                output = HexString.hexToBuffer("8AC493" + HexString.stringToHex(text) + "04");
                if(help) {
                    stringBuilder = new StringBuilder();
                    stringBuilder.append("Barcode print 2 command :\n");
                    stringBuilder.append(HexString.bufferToHex(output));
                    Log.d(logTag+"Printer", stringBuilder.toString());
                }
            } else {
                lastError = -14;
                return null;
            }
        } else if (type == (byte) 3) {
            if (text.length() > 25) {
                lastError = -13;
                return null;
            } else if (isValidBytes(text.getBytes())) {
                output = HexString.hexToBuffer("8AC490" + HexString.stringToHex(text) + "04");
                if(help) {
                    stringBuilder = new StringBuilder();
                    stringBuilder.append("Barcode print 3 command :\n");
                    stringBuilder.append(HexString.bufferToHex(output));
                    Log.d(logTag+"Printer", stringBuilder.toString());
                }
            } else {
                lastError = -14;
                return null;
            }
        } else if (type == (byte) 4) {
            if (text.length() > 12) {
                lastError = -13;
                return null;
            } else if (isValidBytes(text.getBytes())) {
                output = HexString.hexToBuffer("8AC491" + HexString.stringToHex(text) + "04");
                if(help) {
                    stringBuilder = new StringBuilder();
                    stringBuilder.append("Barcode print 4 command :\n");
                    stringBuilder.append(HexString.bufferToHex(output));
                    Log.d(logTag+"Printer", stringBuilder.toString());
                }
            } else {
                lastError = -14;
                return null;
            }
        } else if (type != (byte) 5) {
            lastError = -10;
            return null;
        } else if (text.length() > 12) {
            lastError = -13;
            return null;
        } else if (isDigitsWithin(text, 12)) {
            output = HexString.hexToBuffer("8AC494" + HexString.stringToHex(text) + "04");
            if(help) {
                stringBuilder = new StringBuilder();
                stringBuilder.append("Barcode print 5 command :\n");
                stringBuilder.append(HexString.bufferToHex(output));
                Log.d(logTag+"Printer", stringBuilder.toString());
            }
        } else {
            lastError = -14;
            return null;
        }
        return new byte[][]{output};
    }

}
