package com.dallavan.helper;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

public class Printer {

    static volatile boolean help = false;
    static final String LOG_PREFIX = "RDs-Helper-v0.12 ";
    private static final String CMD_DIAGNOSTICS = "DIAGNOSTICS";
    private static final String CMD_TEST_PRINT = "TEST_PRINT";
    private static final String textPrintAction = "TEXT_PRINT";
    private static final String printJpegAction = "PrintJPEGData";
    private static final String barcodePrintAction = "BARCODE_PRINT";
    private static final String MAGCARD_ACTION = "MAGCARD";
    private static final String serialNumberAction = "SERIAL_NUMBER";
    private static final String connectionStatusAction = "CONNECTION_STATUS";
    byte mode = '\u0000';
    private int height;
    private int width;
    byte[] buffer;
    byte[] cachedBytes;
    static int lastError;
    static volatile boolean timedOut;
    private static Vector<PrintJob> elements;
    private boolean cancelled = false;

    private static Timer timer = null;
    private TimerTask timerTask;
    /** response timeout in milliseconds **/
    private long timeoutMillis = 15000;

    private byte[][] loadPacketsFromStream(InputStream is) {

        InputStream fta = null;
        try {
            if (help)
                Log.d(LOG_PREFIX + "Printer", "Extracting the resourse");
            fta = is;
            if (fta.available() < 60)
                if (help)
                    Log.d(LOG_PREFIX + "Printer", "Resourse extracted");
        } catch (Exception e) {
            if (help)
                Log.d(LOG_PREFIX + "Printer", "Resource not found");
            lastError = -9;
            return null;
        }

        boolean bRet = readBmpHeader(null, fta);

        if (!bRet) {
            lastError = -9;
            return null;
        }

        if (help)
            Log.e(LOG_PREFIX + "Printer", "<<<<<<<<<< NEW IMAGE WAY >>>>>>>>>>>>");
        byte packets[][] = convertRgbStream(null, fta);

        return packets;
    }

    private int printDefault() {
        return queryBatteryLevel(null, null);
    }

    private int printNTimes(int printNumber) {
        if (elements.isEmpty())
            return -8;

        int ret = 0;
        for (int i = 0; i < printNumber; i++) {
            if (isFontValid(elements.get(0).type)) {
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
        InputStream fta = null;
        try {
            if (help)
                Log.d(LOG_PREFIX + "Printer", "Extracting the resourse");

            fta = mContext.getResources().openRawResource(filename);

            if (help)
                Log.d(LOG_PREFIX + "Printer", "Resourse extracted");

        } catch (Exception e) {
            if (help)
                Log.d(LOG_PREFIX + "Printer", "Resource not found");
            return -9;
        }

        int status = printImage(null, null, fta, false);
        return status;
    }

    private int printFromFile(final File file) {
        FileInputStream fi;
        try {
            fi = new FileInputStream(file);
        } catch (Exception e) {
            e.printStackTrace();
            return -9;
        }
        int status = printImage(null, null, fi, false);
        return status;
    }

    private int printFromStream(InputStream fs) {
        try {
            if (help) Log.d(LOG_PREFIX + "Printer", "Extracting the resourse");
            InputStream fi = fs;
            if (fi.available() < 60)
                return -9;
            if (help) Log.d(LOG_PREFIX + "Printer", "Resourse extracted");
        } catch (Exception e) {
            if (help) Log.d(LOG_PREFIX + "Printer", "Resource not found");
            return -9;
        }

        File f = new File("");

        if (help)
            Log.e(LOG_PREFIX + "Printer", "<<<<<<<<<< NEW IMAGE WAY >>>>>>>>>>>>");
        int status = printImage(null, f, fs, false);
        return status;
    }

    private int printFromPath(final String path) {
        if (path == null || path.length() == 0)
            return -10;
        FileInputStream fi;
        try {
            File file = new File(path);
            fi = new FileInputStream(file);
        } catch (Exception e) {
            e.printStackTrace();
            return -9;
        }
        int status = printImage(null, null, fi, false);
        return status;
    }

    private String readSerialNumber(OutputStream out, InputStream in) {
        byte[] resp = new byte[25];
        byte[] oBuf = {(byte) 0x8A, (byte) 0xCD, (byte) 0x99, ((byte) 0x04)};

        int length = 0;

        try {
            timedOut = false;
            out.flush();
            if (help)
                Log.d(LOG_PREFIX + "Printer", "Get Serial Number Command : " + HexString.bufferToHex(oBuf));

            out.write(oBuf);
            startTimeout();

            synchronized (in) {
                while (true) {
                    if (timedOut) {
                        lastError = -1;
                        stopTimeout();
                        lastError = -11;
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

            if (help)
                Log.e(LOG_PREFIX + "Printer", "Get Serial status: " + HexString.bufferToHex(resp));

            if (length > 0) {
                int x = 0;
                if (resp[x] == (byte) 0x80) {
                    x++;
                    if (help)
                        Log.e(LOG_PREFIX + "Printer", "80 found ");
                }
                String serial = new String(resp, x + 3, length - (x + 4)).trim();

                if (serial.startsWith("SLNO:")) {

                    if (help)
                        Log.e(LOG_PREFIX + "Printer", "Triming " + serial);

                    serial = serial.substring(serial.indexOf("SLNO:") + "SLNO:".length());

                    if (help)
                        Log.e(LOG_PREFIX + "Printer", "Trimed " + serial);

                }
                if (help)
                    Log.e(LOG_PREFIX + "Printer", "Get Serial status: " + serial);
                lastError = 0;
                return serial;
            }
            lastError = -1;
            return null;
        } catch (Exception ex) {
            if (help) {
                Log.d(LOG_PREFIX + "Printer", "Exception Generated...!");
                ex.printStackTrace();
            }
            lastError = -1;
            return null;
        }

    }

    private boolean isValidChar(byte b) {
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
        byte[] resp = new byte[25];
        int length = 0;
        byte[] oBuf = {(byte) 0x8A, (byte) 0xCA, ((byte) 0x04)};

        try {
            timedOut = false;
            out.flush();
            SystemClock.sleep(100);
            if (help)
                Log.d(LOG_PREFIX + "Printer", "Get Firmware Number Command : " + HexString.bufferToHex(oBuf));
            out.write(oBuf);
            startTimeout();
            SystemClock.sleep(500);
            synchronized (in) {
                while (true) {
                    if (timedOut) {
                        lastError = -1;
                        stopTimeout();
                        lastError = -11;
                        return null;
                    }
                    if (in.available() > 0) {
                        break;
                    }
                }
                stopTimeout();
                length = in.read(resp);
            }

            if (help && (length > 0))
                Log.e(LOG_PREFIX + "Printer", "Get Firmware Number Status: " + HexString.bufferToHex(resp));

            if (length > 0) {
                String serial = new String(resp, 2, length - 3).trim();
                Log.e(LOG_PREFIX + "Printer", "Get Firmware Number Status: " + serial);
                lastError = 0;
                return serial;
            }
            lastError = -1;
            return null;
        } catch (Exception ex) {
            if (help) {
                Log.d(LOG_PREFIX + "Printer", "Exception Generated...!");
                ex.printStackTrace();
            }
            lastError = -1;
            return null;
        }

    }

    private TimerTask createTimerTask() {
        return new TimeoutTask(this);
    }

    private byte[][] loadBmpPacketsFromResource(final Context mContext,
                                                int filename) {

        if (help)
            Log.d(LOG_PREFIX + "Printer", "bGetBmpPackets(File)");

        InputStream fta = null;

        try {
            if (help)
                Log.d(LOG_PREFIX + "Printer", "Extracting the resourse");

            fta = mContext.getResources().openRawResource(filename);

            if (help)
                Log.d(LOG_PREFIX + "Printer", "Resourse extracted");
        } catch (Exception e) {
            if (help)
                Log.d(LOG_PREFIX + "Printer", "Resource not found");
            lastError = -9;
            return null;
        }

        boolean bRet = readBmpHeader(null, fta);

        if (!bRet) {
            lastError = -9;
            return null;
        } else if (help)
            Log.d(LOG_PREFIX + "Printer", "Got the file INFO........!");

        byte packets[][] = convertRgbStream(null, fta);

        return packets;
    }

    private byte[][] loadBmpPacketsFromFile(final File file) {

        if (help)
            Log.d(LOG_PREFIX + "Printer", "bGetBmpPackets(File)");

        FileInputStream fta;

        try {
            fta = new FileInputStream(file);
        } catch (Exception e) {
            e.printStackTrace();
            lastError = -9;
            return null;
        }

        boolean bRet = readBmpHeader(null, fta);

        if (!bRet) {
            lastError = -9;
            return null;
        } else if (help)
            Log.d(LOG_PREFIX + "Printer", "Got the file INFO........!");

        return convertRgbStream(null, fta);
    }

    private byte[][] loadBmpPacketsFromPath(final String path) {
        if (help)
            Log.d(LOG_PREFIX + "Printer", "bGetBmpPackets(File)");

        FileInputStream fi;
        try {
            File file = new File(path);
            fi = new FileInputStream(file);
        } catch (Exception e) {
            e.printStackTrace();
            lastError = -9;
            return null;
        }

        boolean bRet = readBmpHeader(null, fi);
        if (!bRet) {
            lastError = -9;
            return null;
        } else if (help)
            Log.d(LOG_PREFIX + "Printer", "Got the file INFO........!");
        return convertRgbStream(null, fi);
    }

    /**
     * For the given height find out height set number
     */
    private int getSizeCategory(int size) {
        if ((size) <= 24) {
            return 0;
        } else if ((size > 24) && (size <= 48)) {
            return 1;
        } else if ((size > 48) && (size <= 72)) {
            return 2;
        } else if ((size > 72) && (size <= 96)) {
            return 3;
        } else if ((size > 96) && (size <= 120)) {
            return 4;
        } else if ((size > 120) && (size <= 144)) {
            return 5;
        } else if ((size > 144) && (size <= 168)) {
            return 6;
        } else if ((size > 168) && (size <= 216)) {
            return 7;
        } else if ((size > 216) && (size <= 240)) {
            return 8;
        } else {
            return 9;
        }

    }

    private int testPrint(OutputStream out, InputStream in) {

        byte[] response = new byte[5];
        int length = 0;
        byte[] oBuf = {(byte) 0x8A, (byte) 0xC1, ((byte) 0x04)};
        if ((in == null) || (out == null))
            return -1;

        try {
            timedOut = false;
            out.flush();
            SystemClock.sleep(200);
            if (help)
                Log.d(LOG_PREFIX + "Printer", "Printer TestPrint Command : "
                        + HexString.bufferToHex(oBuf));
            out.write(oBuf);
            SystemClock.sleep(50);
            startTimeout();
            Date dt = new Date();

            synchronized (in) {
                while (true) {
                    if (timedOut) {
                        lastError = -11;
                        stopTimeout();
                        return -11;
                    }
                    SystemClock.sleep(200);

                    if (in.available() > 0) {
                        break;
                    }
                }
                stopTimeout();
                SystemClock.sleep(100);
                length = in.read(response);
                if (help)
                    Log.e(LOG_PREFIX + "Printer", "Test prn Resp = " + HexString.bufferToHex(response, 0, length));
            }
            Date dt2 = new Date();
            long timetaken = (dt2.getTime() - dt.getTime());

            if (help)
                Log.e(LOG_PREFIX + "Printer", "Should i wait : " + timetaken);

            if (response[0] != (byte) 0x80) {
                return translateResponse(response[0]);
            }

            if (timetaken < 1200) {
                if (help)
                    Log.e(LOG_PREFIX + "Printer", "Just Waiting 4500 ........");
                SystemClock.sleep(4500);
                if (help)
                    Log.e(LOG_PREFIX + "Printer", "Waiting OVER");
            } else {
                if (help)
                    Log.e(LOG_PREFIX + "Printer", "I am not waiting");
            }

            if (response[0] == (byte) 0x80) {
                boolean success = false;

                // a later byte other than 0x80 carries the actual status
                byte b1 = response[0];
                while (in.available() > 0) {
                    byte[] test = new byte[25];
                    SystemClock.sleep(250);
                    int len = in.read(test);
                    if (help)
                        Log.e(LOG_PREFIX + "Printer", "<" + len + ">Flushing Additional on 80 " + HexString.bufferToHex(test, 0, len));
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
                    if (help)
                        Log.d(LOG_PREFIX + "Printer", "Test print success" + (int) response[0] + "\n" + HexString.bufferToHex(response));
                    if (help)
                        Log.e(LOG_PREFIX + "Printer", "Out of API");
                    return translateResponse(response[0]);
                }

            }

            while (in.available() > 0) {
                if (help)
                    Log.e(LOG_PREFIX + "Printer", "Flushing");
                in.read(new byte[200]);
                SystemClock.sleep(500);
            }
            return translateResponse(response[0]);

        } catch (IOException e) {
            if (help)
                Log.d(LOG_PREFIX + "Printer", "Exception Generated...!");
            e.printStackTrace();
        }
        return -1;
    }

    private void startTimeout() {
        try {
            timer = new Timer();
            timerTask = createTimerTask();
            if (help)
                Log.d(LOG_PREFIX + "Printer", "<<<<<<<<<<<<<<<<Timer Started>>>>>>>>>>>>>>>");
            timer.schedule(timerTask, timeoutMillis);
        } catch (Exception ex) {
            lastError = -1;
        }
    }

    private int diagnose(OutputStream out, InputStream in) {
        byte[] response = new byte[10];
        byte[] oBuf = {(byte) 0x8A, (byte) 0xC0, (byte) 0x04};

        if ((in == null) || (out == null))
            return -1;

        timedOut = false;
        try {
            out.flush();
            out.write(oBuf);
            if (help)
                Log.d(LOG_PREFIX + "Printer", "Printer Diagnose Command : "
                        + HexString.bufferToHex(oBuf));
            startTimeout();
            SystemClock.sleep(500);
            synchronized (in) {
                while (true) {
                    if (timedOut) {
                        lastError = -1;
                        stopTimeout();
                        return -11;
                    }
                    if (in.available() > 0) {
                        break;
                    }
                }
                stopTimeout();
                in.read(response);
            }
            SystemClock.sleep(1000);
            if (help)
                Log.d(LOG_PREFIX + "Printer", "Printer diagnose Resp "
                        + HexString.bufferToHex(response));
        } catch (IOException e) {
            if (help)
                Log.d(LOG_PREFIX + "Printer", "printer diagnose exception");
            e.printStackTrace();
        }
        return translateResponse(response[0]);
    }

    final void stopTimeout() {

        try {
            timer.cancel();
            timerTask = null;
            timer = null;
            if (help)
                Log.d(LOG_PREFIX + "Printer", "<<<<<<<<<<<<<<<<Timer canceled>>>>>>>>>>>>>>>");
        } catch (Exception ex) {
            lastError = -1;
        }
    }

    private synchronized int getDefaultStatus() {
        return 0;
    }

    private int paperFeed(OutputStream out, InputStream in) {
        byte[] oBuf = {(byte) 0x8A, (byte) 0xC2, ((byte) 0x04)};
        byte[] response = new byte[1];

        if ((in == null) || (out == null))
            return -1;

        try {
            out.flush();
            out.write(oBuf);
            SystemClock.sleep(500);
            synchronized (in) {
                in.read(response);
            }
            SystemClock.sleep(1800);
            if (help)
                Log.d(LOG_PREFIX + "Printer", "PaperFeed" + HexString.bufferToHex(response));
        } catch (Exception ex) {
            if (help)
                Log.d(LOG_PREFIX + "Printer", "Exception Generated...!");
            ex.printStackTrace();
        }
        return translateResponse(response[0]);
    }

    private int testPrintDefault() {
        if (help)
            Log.e(LOG_PREFIX + "Printer", "In the API");
        return testPrint(null, null);
    }

    private int convertImageToPackets(OutputStream out, InputStream in) {

        if (help)
            Log.d(LOG_PREFIX + "Printer", ">>>>>>>>> convertNew...");

        int colors = 4;
        int totalpixels = height * width;
        int totalBytes = totalpixels / 8;

        int bmpbuffer[] = null;
        int[] sample = new int[colors];

        if (help) Log.d(LOG_PREFIX + "Printer", ">>>>>>>> Before new size.........!");

        try {
            bmpbuffer = new int[totalBytes];

            if (help) Log.d(LOG_PREFIX + "Printer", ">>>>>>>> AFTER new size.....< 1 >....!");

            if (cancelled)
                colors = 3;
            if (help) Log.d(LOG_PREFIX + "Printer", ">>>>>>>> AFTER new size.....< 2 >....!");

            byte temp[] = new byte[8192];
            int length = 0;
            if (help) Log.d(LOG_PREFIX + "Printer", ">>>>>>>> AFTER new size.....< 2a >....!");

            ByteBuffer baos = new ByteBuffer();
            while ((length = in.read(temp)) >= 0) {
                baos.appendBytes(temp, length);
            }

            byte tempBuffer[] = baos.getBuffer();

            if (help) Log.d(LOG_PREFIX + "Printer", ">>>>>>>> AFTER new size.....< 2b >....!");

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

            if (help) Log.d(LOG_PREFIX + "Printer", ">>>>>>>> AFTER new size.....< 3 >....!");

            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    if (help)
                        Log.d(LOG_PREFIX + "Printer", "Image Pack Exception in packet formation\n");
                }
            }

            // the packed bitmap must be a whole number of 48-byte lines
            int left = totalBytes % 48;
            byte[] sendingBuffer = null;
            if (help) Log.d(LOG_PREFIX + "Printer", "~~~~~~~~~~~~~~~~~~~~");
            if (help) Log.d(LOG_PREFIX + "Printer", "infoWidth : " + width + ", infoHeight : " + height);
            if (help)
                Log.d(LOG_PREFIX + "Printer", "The bmpbuffer after decoding - Length: " + totalBytes
                        + ", is multiple of 48....> " + left);

            if (help) Log.d(LOG_PREFIX + "Printer", "~~~~~~~~~~~~~~~~~~~~");

            if (left != 0)
                return -9;

            {
                sendingBuffer = new byte[totalBytes];

                byte padBuffer[] = new byte[totalBytes];

                for (int i = 0; i < totalBytes; i++) {
                    sendingBuffer[i] = (byte) (bmpbuffer[i] & 0xff);
                }

                if (help) Log.d(LOG_PREFIX + "Printer", "~~~~~~~~~~~~~~~~~~~~");
                return encodeFinalPackets(bmpbuffer, out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    private void pauseForPrinter() {
        if (help)
            Log.d(LOG_PREFIX + "Printer", "<<<<<<<<< Doing Delay >>>>>>>>>>");
        try {
            SystemClock.sleep(3000);
        } catch (Exception ex) {
            return;
        }
        if (help)
            Log.d(LOG_PREFIX + "Printer", "<<<<<<<<< Done Delay >>>>>>>>>>>>");
    }

    private class PrintJob {
        public byte type;
        public byte[] data = null;
        public String text;
        public boolean reversed;
        public boolean enabled = true;
    }
}
