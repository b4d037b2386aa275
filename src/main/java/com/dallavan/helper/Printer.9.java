package com.dallavan.helper;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.InputStream;
import java.util.Vector;

/**
 * Builds request XML strings for printer operations. The job queue and the font state are static,
 * so every instance shares them. A method that returns null because of a bad argument leaves -10
 * in lastError.
 */
public class Printer
{
    
    static final String logTag = "RDs-Helper-v0.12 ";
    /**
     * Gates all debug logging. It is volatile so a change from another thread is seen by the next
     * call.
     */
    static volatile boolean help;
    /**
     * Set to -10 before a null return for a missing or empty required argument. When a packet
     * builder returns null, it is left as that builder set it.
     */
    static int lastError;
    
    private static final String connectionStatusAction = "CONNECTION_STATUS";
    private static final String textPrintAction = "TEXT_PRINT";
    private static final String bmpPrintAction = "BMP_PRINT";
    private static final String serialNumberAction = "SERIAL_NUMBER";
    
    /**
     * Overwritten by every add call from its orientation. It holds the last chosen value, not a
     * per-job one.
     */
    private static byte currentFont;
    /**
     * True selects the 42-byte line width and false the 24-byte width. Set together with
     * currentFont.
     */
    private static boolean isWide;
    
    // One queued entry: either a line of text or a block of binary data
    private class PrintJob
    {
        /**
         * Holds the font byte chosen from the orientation, 0x90–0x97 or 0xd0–0xd7.
         */
        public byte type;
        public String text;
        public boolean reversed;
        /**
         * Stays null for text lines. Binary entries fill it instead of text.
         */
        public byte[] data = null;
        /**
         * Binary entries set this false and dash lines set it true, so it tells the two kinds
         * apart.
         */
        public boolean enabled = true;
    }
    
    private static Vector<PrintJob> el;
    
    
    /**
     * Queues a fixed-width binary line. Returns 0 on success, -10 for null or empty data or an
     * orientation outside 1–16, -13 when data is longer than the width, and -12 when the entry
     * does not match the previous one. Only a 0 return adds an entry.
     */
    public int iPrinterAddData (byte orientation, byte[] data)
    {
        int err = 0;
        
        if (data == null || data.length == 0)
        {
            err = -10;
        }
        else
        {
            if (help)
            {
                Log.d (logTag + "Printer", "printer mode add text");
            }
            
            // Orientation 1–8 maps to fonts 0x90–0x97 and 9–16 to 0xd0–0xd7. Within each group of
            // four, the first two are narrow and the last two wide. Example: orientation 11 gives
            // 0xd2, wide.
            if (orientation < 0x1 || orientation > 0x10)
            {
                err = -10;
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
                
                // A wide line holds up to 42 bytes and a narrow line up to 24, inclusive. Exactly
                // 42 bytes in wide mode passes.
                if (isWide == true && data.length > 42)
                {
                    err = -0x0d;
                }
                
                if (isWide == false && data.length > 24)
                {
                    err = -0x0d;
                }
                
                if (err == 0x00)
                {
                    PrintJob job = new PrintJob();
                    
                    // BIN
                    job.type = currentFont;
                    // These literals must be at least 42 and 24 bytes long, or the arraycopy calls
                    // below throw.
                    byte[] wideBlank = "                                          ".getBytes();
                    byte[] narrowBlank = "                        ".getBytes();
                    
                    if (isWide == true)
                    {
                        if (help)
                        {
                            Log.d (logTag + "Printer", "Binary Small Font 42");
                        }
                        
                        job.data = new byte[42];
                        System.arraycopy (wideBlank, 0, job.data, 0, 42);
                    }
                    else
                    {
                        if (help)
                        {
                            Log.d (logTag + "Printer", "Binary Small Font 24");
                        }
                        
                        job.data = new byte[24];
                        System.arraycopy (narrowBlank, 0, job.data, 0, 24);
                    }
                    
                    // Data is left-aligned over the space padding. Example: 10 bytes in narrow
                    // mode give 10 data bytes plus 14 spaces.
                    System.arraycopy (data, 0, job.data, 0, data.length);
                    
                    // Mirrors the width flag for this entry.
                    job.reversed = isWide;
                    job.enabled = false;
                    
                    if (help)
                    {
                        Log.d (logTag + "Printer", "Added BIN data : \n" + HexString.bufferToHex (data));
                    }
                    
                    if (el.isEmpty() == false)    // not the first item
                    {
                        // Every queued entry must give the same isFontValid result as the one
                        // before it. A mismatch returns -12 at once without queuing, and it
                        // ignores err.
                        if (isFontValid (el.get (el.size() - 1).type) != isFontValid (job.type))
                        {
                            if (help)
                            {
                                Log.d (logTag + "Printer", "ORIENTATION MISMATCH");
                            }
                            
                            return -0x0c;
                        }
                        else
                        {
                            if (help)
                            {
                                Log.d (logTag + "Printer", "-------- SAME ORIENTATION ---------");
                            }
                        }
                    }
                    
                    el.addElement (job);
                }
            }
        }
        
        return err;
    }
    
    
    /**
     * Queues a line of one repeated character across the full width. The character must be
     * printable ASCII from 0x21 to 0x7e, so space is rejected. Returns -10 for a bad character or
     * an orientation outside 1–16.
     */
    public int iPrinterAddLine (byte orientation, char dashCharacter)
    {
        int err = (int) 0x00;
        
        // Both bounds are positive, so the byte casts leave them unchanged when compared with the
        // char.
        if (dashCharacter < (byte) 0x21 || dashCharacter > (byte) 0x7e)
        {
            err = -0x0a;
        }
        else if (orientation < 0x1 || orientation > 0x10)
        {
            err = -0x0a;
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
            // Example: '-' with orientation 3 (wide) gives 42 dashes. With orientation 1 it gives
            // 24.
            int count = isWide ? 42 : 24;
            
            while (count > 0)
            {
                line = line.concat ("" + (char) dashCharacter);
                count--;
            }
            
            // TEXT
            PrintJob job = new PrintJob();
            
            job.type = currentFont;
            job.text = line;
            job.reversed = isWide;
            job.enabled = true;
            
            if (help)
            {
                Log.d (logTag + "Printer", "Added Line data : \n" + line);
            }
            
            if (el.isEmpty() == false)
            {
                // Applies the same consistency rule as binary entries. On -12 the line is not
                // queued.
                if (isFontValid (el.get (el.size() - 1).type) != isFontValid (job.type))
                {
                    if (help)
                    {
                        Log.d (logTag + "Printer", "ORIENTATION MISMATCH");
                    }
                    
                    return -12;
                }
                else
                {
                    if (help)
                    {
                        Log.d (logTag + "Printer", "-------- SAME ORIENTATION ---------");
                    }
                }
            }
            
            el.addElement (job);
        }
        
        return err;
    }
    
    
    byte mode = 0;
    /**
     * Read as Y or N for the Connection parameter in the magnetic-card request.
     */
    private boolean connected = false;
    
    /**
     * Rejects a null or empty deviceId. The other arguments are passed through unchecked.
     */
    public String sCheckConnectionStatus (String deviceId, String timeOutId, String isRetry)
    {
        if (help)
        {
            Log.e (logTag + "Printer", "In the API");
        }
        
        if (deviceId == null || deviceId.length() == 0)
        {
            lastError = -10;
            return null;
        }
        
        return bBuildConnectionStatus (deviceId, timeOutId, isRetry, "CONNECTION_STATUS");
    }
    
    
    public String sDisconnect (String deviceId, String timeOutId, String isRetry)
    {
        if (deviceId == null || deviceId.length() == 0)
        {
            lastError = -10;
            return null;
        }
        
        return bBuildConnectionStatus (deviceId, timeOutId, isRetry, "DISCONNECTED");
    }
    
    
    public String sGetBatteryStatus (String deviceId, String timeOutId, String isRetry)
    {
        if (deviceId == null || deviceId.length() == 0)
        {
            lastError = -10;
            return null;
        }
        
        return bBuildConnectionStatus (deviceId, timeOutId, isRetry, "BATTERY_STATUS");
    }
    
    
    byte[] buffer;
    byte[] cachedBytes;
    
    
    /**
     * All four overloads check deviceId first and only then load packets from the source. A null
     * from the loader returns null with lastError left untouched here.
     */
    public String sGetBmpPackets (Context context, int rawFileAddress, String deviceId, String timeOutId, String isRetry)
    {
        if (deviceId == null || deviceId.length() == 0)
        {
            lastError = -10;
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
        if (deviceId == null || deviceId.length() == 0)
        {
            lastError = -10;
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
        if (deviceId == null || deviceId.length() == 0)
        {
            lastError = -10;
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
        if (deviceId == null || deviceId.length() == 0)
        {
            lastError = -10;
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
        if (help)
        {
            Log.e (logTag + "Printer", "sGetFirmwareVersion");
        }
        
        if (deviceId == null || deviceId.length() == 0)
        {
            lastError = -10;
            return null;
        }
        
        return bBuildConnectionStatus (deviceId, timeOutId, isRetry, "FIRM_WARE_VERSION");
    }
    
    
    /**
     * Parameter order differs from most siblings, with timeOutId first. Only timeOutId and a
     * positive wait time are checked. deviceId becomes a Param name and isRetry its value.
     */
    public String sGetMagneticData (String timeOutId, String deviceId, String isRetry, long secondsWaitingForCardSwipe)
    {
        if (timeOutId == null || timeOutId.length() == 0 || secondsWaitingForCardSwipe <= 0)
        {
            lastError = -10;
            return null;
        }
        
        // err is always written as 0, and the wait time goes into the Timeout parameter in
        // seconds.
        return String.format ("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PostAuth txn=" + "\"" + timeOutId + "\"" + "  err=" + "\""  + 0  + "\"" + ">"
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
        if (help)
        {
            Log.e (logTag + "Printer", "sGetSerialNumber");
        }
        
        // Checks only for null. Unlike the sibling methods, empty strings pass here.
        if (deviceId == null || timeOutId == null || isRetry == null)
        {
            lastError = -10;
            return null;
        }
        
        return bBuildConnectionStatus (deviceId, timeOutId, isRetry, serialNumberAction);
    }
    
    
    /**
     * The overloads differ only in the source of the image. Each returns null if its loader yields
     * no packets.
     */
    public String sGreyscalePrint (Context context, int rawFileAddress, String deviceId, String timeOutId, String isRetry)
    {
        if (deviceId == null || deviceId.length() == 0)
        {
            lastError = -10;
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
        if (deviceId == null || deviceId.length() == 0)
        {
            lastError = -10;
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
        if (deviceId == null || deviceId.length() == 0)
        {
            lastError = -10;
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
        if (deviceId == null || deviceId.length() == 0)
        {
            lastError = -10;
            return null;
        }
        
        byte[][] packets = loadFromPath (path);
        
        if (packets == null)
        {
            return null;
        }
        
        return buildDataXml (packets, "GREYSCALE_PRINT", deviceId, timeOutId, isRetry);
    }
    
    
    /**
     * Validates timeOutId, the first parameter, and forwards the arguments in their declared
     * order. So timeOutId fills the first slot, where deviceId-first methods put deviceId.
     */
    public String sIdentifyPeripherals (String timeOutId, String deviceId, String isRetry)
    {
        if (timeOutId == null || timeOutId.length() == 0)
        {
            lastError = -10;
            return null;
        }
        
        return bBuildConnectionStatus (timeOutId, deviceId, isRetry, "IDENTIFY_PERIPHERALS");
    }
    
    
    /**
     * Same timeOutId-first checking and argument order as sIdentifyPeripherals.
     */
    public String sPaperFeed (String timeOutId, String deviceId, String isRetry)
    {
        if (timeOutId == null || timeOutId.length() == 0)
        {
            lastError = -10;
            return null;
        }
        
        return bBuildConnectionStatus (timeOutId, deviceId, isRetry, "PAPERFEED");
    }
    
    
    public String sPrintBarcode (byte barcodeType, String barcodeData, String deviceId, String timeOutId, String isRetry)
    {
        if (deviceId == null || deviceId.length() == 0)
        {
            lastError = -10;
            return null;
        }
        
        byte[][] packets = buildBarcodeCommand (barcodeType, barcodeData);
        
        if (packets == null)
        {
            return null;
        }
        
        return buildDataXml (packets, "BARCODE_PRINT", deviceId, timeOutId, isRetry);
    }
    
    
    /**
     * Same timeOutId-first checking and argument order as sIdentifyPeripherals.
     */
    public String sPrinterDiagnostics (String timeOutId, String deviceId, String isRetry)
    {
        if (timeOutId == null || timeOutId.length() == 0)
        {
            lastError = -10;
            return null;
        }
        
        return bBuildConnectionStatus (timeOutId, deviceId, isRetry, "DIAGNOSTICS");
    }
    
    
    /**
     * Passes timeOutId and deviceId to buildDataXml in the reverse of the order the sGetBmpPackets
     * overloads use.
     */
    public String sStartPrinting (String timeOutId, String deviceId, String isRetry)
    {
        if (timeOutId == null || timeOutId.length() == 0)
        {
            lastError = -10;
            return null;
        }
        
        byte[][] packets = buildPackets();
        
        if (packets == null)
        {
            return null;
        }
        
        return buildDataXml (packets, textPrintAction, timeOutId, deviceId, isRetry);
    }
    
    
    /**
     * Same timeOutId-first checking and argument order as sIdentifyPeripherals.
     */
    public String sTestPrint (String timeOutId, String deviceId, String isRetry)
    {
        if (help)
        {
            Log.e (logTag + "Printer", "In the API");
        }
        
        if (timeOutId == null || timeOutId.length() == 0)
        {
            lastError = -10;
            return null;
        }
        
        return bBuildConnectionStatus (timeOutId, deviceId, isRetry, "TEST_PRINT");
    }
    
}
