package com.dallavan.helper;
import android.util.Base64;
import android.util.Log;
import java.util.ArrayList;
import java.util.Vector;

public class Printer {

    // Constants
    static final String logTag = "RDs-Helper-v0.12 ";
    private static final String connectionStatusAction = "CONNECTION_STATUS";
    private static final String printJpegAction = "PrintJPEGData";
    private static final String CMD_TEST_PRINT = "TEST_PRINT";
    private static final String textPrintAction = "TEXT_PRINT";
    private static final String CMD_PAPER_FEED = "PAPERFEED";
    private static final String CMD_DIAGNOSTICS = "DIAGNOSTICS";
    private static final String CMD_IDENTIFY_PERIPHERALS = "IDENTIFY_PERIPHERALS";
    private static final String CMD_DISCONNECTED = "DISCONNECTED";

    private static final String serialNumberAction = "SERIAL_NUMBER";

    /**
     * This gates all logging here. It is volatile so that a change made from another thread is
     * seen at the next check.
     */
    volatile static boolean help;

    // Properties
    private static boolean currentWide;
    private static byte currentFont;
    /**
     * This is static, so every Printer instance shares one queue, just as they share lastError.
     */
    private static Vector<PrintJob> elements;

    // For iGetReturnCode method
    static int lastError;

    byte[] buffer, cachedBytes;

    /**
     * One queued element. type is the font byte sent before each chunk, reversed holds the wide
     * flag, and data is read only for binary elements.
     */
    private class PrintJob {
        public byte        type;  /* font size & wide/narrow indicator */
        public String      text;
        public boolean     reversed;
        public byte[]      data = null;
        public boolean     enabled = true; // false marks binary data
    }


    /* builds the queued elements into packets of at most four chunks each */

    private byte[][] buildPrintPackets() {
        // loop through entire queue building printer data buffer to transmit
        int i, total = 0, q, r, res;
        byte wide = 0;

        if(help)
            Log.e( logTag+"Printer", ">>>>>>>>>>>>>>>>>>> loopToPrintRev ");

        res = elements.size();

        // This sets lastError, unlike the empty-queue check in sendQueuedPrint.
        if(elements.isEmpty()) {
            if(help)
                Log.d(logTag+"Printer", "PR_NO_DATA");
            lastError = -8; // EMPTY BUFFER
            return null;
        }

        if(help)
            Log.d(logTag+"Printer", ">>Total Elements: "+res);

        try {
            String lines[];
            ArrayList<byte[]> printChunks;
            boolean pReversed = false;

            printChunks = new ArrayList<byte[]>();

            for (i = 0; i < elements.size(); i++) {
                if(help)
                    Log.d(logTag+"Printer", ">>> ");

                // Get the next element to process
                PrintJob e = elements.get(i);
                wide = e.type;

                // Binary elements bypass line splitting and orientation and go out as a single
                // chunk, still led by their type byte.
                if(e.enabled == false) {
                    // Document DATA is binary
                    byte[] toSend = prependByte(e.type, e.data);

                    printChunks.add(toSend);

                    if(help)
                        Log.d(logTag+"Printer", ">>> >> > CONTINUING DUE TO BINARY DATA ");

                    continue;
                }

                // The -1 limit keeps trailing empty strings, so text ending in a newline still
                // yields a final empty line.
                lines = e.text.split("\n", -1);
                pReversed = e.reversed;
                wide = e.type;
                // When isFontValid reports true, lines are emitted last to first and so are the
                // chunks within each line, so the element reaches the printer in reverse order.
                boolean useReversedOrientation = isFontValid(e.type);

                if(help)
                    Log.d(logTag+"Printer", "     >>> Current Font <"+HexString.bufferToHex(new byte[] {wide})+">, Orientation rev: "+useReversedOrientation);

                if(useReversedOrientation == false) {
                    for(q = 0; q < lines.length; q++ ) {
                        String chunks[];
                        // The reversed flag carries the wide setting from iPrinterAddData. Wide
                        // text is cut at 42 characters, other text at 24.
                        if(pReversed)
                            chunks = splitFixedWidth(lines[q], 42);
                        else
                            chunks = splitFixedWidth(lines[q], 24);

                        for(r = 0; r < chunks.length; r++) {
                            // Width counts characters, but getBytes() uses the platform default
                            // charset, so non-ASCII text can give more bytes per chunk than the
                            // width.
                            byte[] toSend = prependByte(wide, chunks[r].getBytes());

                            if(help)
                                Log.d(logTag+"Printer", ">>> >> > "+chunks[r]);

                            printChunks.add(toSend);

                            if(help)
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
                            if(help)
                                Log.d(logTag+"Printer", "<<< << < "+chunks[r]);
                            printChunks.add(toSend);

                            if(help)
                                Log.d(logTag+"Printer", "<<< "+HexString.bufferToHex(toSend));
                        }
                    }
                }
            }

            if(help)
                Log.d(logTag+"Printer", "");
            if(help)
                Log.d(logTag+"Printer", "<><><><><><><><><><><><><><><><><><><><><><><><><><><><>");
            if(help)
                Log.d(logTag+"Printer", "");

            byte[][] arr = new byte[printChunks.size()][];

            // Move from ArrayList to byte[][]
            for(i=0; i<printChunks.size(); i++) {
                // Each chunk starts with the font type byte

                arr[i] = printChunks.get(i);

                // The string skips byte 0, which is the font byte every chunk starts with.
                if(help)
                    Log.d(logTag+"Printer", "===>>> <"+i+">: "+ new String(arr[i],1,arr[i].length-1));
            }

            if(help)
                Log.e(logTag+"Printer", "--------------------------------------------------------------------");

            for(i=0; i<arr.length; i++) {
                if(help)
                    Log.d(logTag+"Printer", "===>>> <"+i+">: "+ new String(arr[i],1,arr[i].length-1));
                if(help)
                    Log.d(logTag+"Printer", ":::>>> Len: "+arr[i].length+" "+HexString.bufferToHex(arr[i])+", "+(i+1));
                total += arr[i].length;
            }

            if(help)
                Log.d(logTag+"Printer", "Total Len: "+ total);
            if(help)
                Log.d(logTag+"Printer", "");
            if(help)
                Log.d(logTag+"Printer", "<><><><><><><><><><><><><><><><><><><><><><><><><><><><>");
            if(help)
                Log.d(logTag+"Printer", "");
            int h = 0;

            // Four or fewer chunks are joined into one wrapped packet and returned as a
            // one-element array.
            if(printChunks.size() <= 4) {
                // All chunks fit in a single packet
                ByteBuffer buffer = new ByteBuffer();

                for(r=0; r<printChunks.size(); r++) {
                    buffer.appendBytes( arr[r] );
                }

                byte[] push = wrapCommand(buffer.getBuffer());

                if(help)
                    Log.d(logTag+"Printer", ">>>>>>>>>> " + HexString.bufferToHex(push));

                return new byte[][]{push};
            } else {
                if (help)
                    Log.d(logTag+"Printer", ":::>>> Multiple Packets: " + printChunks.size() + " Total Length: " + total);

                // h counts full four-chunk packets and r the leftover chunks. For 10 chunks h = 2
                // and r = 2, so three packets hold chunks 0-3, 4-7 and 8-9.
                h = printChunks.size() / 4;
                r = printChunks.size() % 4;

                int arrLen;

                if(r > 0)
                    arrLen = h + 1;
                else
                    arrLen = h;

                if(help)
                    Log.d(logTag+"Printer", ":::>>> q:"+h+", r:"+r+", lim:"+arrLen);

                byte[][] returnValue = new byte[arrLen][];
                ByteBuffer b = new ByteBuffer();
                // The buffer is seeded with the first chunk and the loop skips i == 0, so chunk 0
                // is appended exactly once. Changing either step alone duplicates it or drops it.
                b.appendBytes(arr[0]);
                String pBuf = "";
                int j = 0;
                int totalBufferLen = 0;

                // The loop has no bound and ends only at the last index, so it needs at least two
                // chunks. This branch always has five or more.
                for(i=0; ; i++) {
                    if(i==0)
                        continue;

                    pBuf = pBuf.concat(String.format(" i:%3d", i));

                    // A packet is closed before chunk i is appended, so every index divisible by 4
                    // starts a new packet.
                    if((i%4) == 0) {
                        returnValue[j] = b.getBuffer();

                        String append = String.format(" >r:%2d Len: %d\n", r, returnValue[j].length);
                        pBuf = pBuf.concat(append);

                        String pBuf2 = new String(returnValue[j]);
                        pBuf2 = "<"+pBuf2+">";

                        totalBufferLen += returnValue[j].length;

                        // The raw packet length is added to totalBufferLen before wrapCommand, so
                        // that total counts payload bytes only.
                        returnValue[j] = wrapCommand(returnValue[j]);

                        if (help)
                            Log.d(logTag+"Printer", ">> " + pBuf + ", cmdLen: " + returnValue[j].length);
                        if (help)
                            Log.i(logTag+"Printer", ">> " + pBuf2);

                        j++;
                        b = new ByteBuffer();
                        pBuf = "";
                    }

                    b.appendBytes(arr[i]);

                    // The last chunk always closes the final packet, even one it has just started.
                    // For 9 chunks, chunk 8 ends up alone in the third packet.
                    if (i == (printChunks.size() - 1)) {
                        returnValue[j] = b.getBuffer();
                        String append = String.format(" >r:%2d Len: %d\n", r, returnValue[j].length);
                        pBuf = pBuf.concat(append);

                        String pBuf2 = new String(returnValue[j]);
                        pBuf2 = "<"+pBuf2+">";

                        totalBufferLen += returnValue[j].length;

                        returnValue[j] = wrapCommand(returnValue[j]);

                        if (help)
                            Log.d(logTag+"Printer", ">> " + pBuf + ", cmdLen: " + returnValue[j].length);

                        if (help)
                            Log.i(logTag+"Printer", ">> " + pBuf2);

                        j++;
                        b = new ByteBuffer();
                        pBuf = "";
                    }

                    if(i == (printChunks.size() - 1)) {
                        break;
                    }
                }

                // A packet count different from arrLen is only logged, and the array is returned
                // either way.
                if(j == arrLen) {
                    if(help)
                        Log.d(logTag+"Printer", ":::>>> Total Now: "+ totalBufferLen);
                    if(help)
                        Log.d(logTag+"Printer", ":::>>> Everthing looks ok....! "+j);
                } else {
                    if(help)
                        Log.d(logTag+"Printer", ":::>>> Everthing NOT ok....! "+j);
                }

                return returnValue;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This is reached only after an exception and sets the same code as an empty queue, so
        // callers cannot tell the two cases apart.
        lastError = -8;
        return null;
    }

    /**
     * Builds the same chunks and packets as buildPrintPackets but returns only a status: -8 for an
     * empty queue and 0 otherwise, including after an exception. Unlike buildPrintPackets, it
     * leaves lastError unchanged.
     */
    private int sendQueuedPrint() {
        // loop through entire queue building printer data buffer to transmit
        int i, total = 0, q, r, res;
        byte wide = 0;

        if(help)
            Log.e( logTag+"Printer", ">>>>>>>>>>>>>>>>>>> loopToPrintRev ");

        res = elements.size();

        if(elements.isEmpty()) {
            return -8;
        }

        if(help)
            Log.d(logTag+"Printer", ">>Total Elements: "+res);

        try {
            String lines[];
            ArrayList<byte[]> printChunks;
            boolean pReversed = false;

            printChunks = new ArrayList<byte[]>();

            for (i = 0; i < elements.size(); i++) {
                if(help)
                    Log.d(logTag+"Printer", ">>> ");

                // Get the next element to process
                PrintJob e = elements.get(i);
                wide = e.type;

                if(e.enabled == false) {
                    // Document DATA is binary
                    byte[] toSend = prependByte(e.type, e.data);

                    printChunks.add(toSend);

                    if(help)
                        Log.d(logTag+"Printer", ">>> >> > CONTINUING DUE TO BINARY DATA ");

                    continue;
                }

                lines = e.text.split("\n", -1);
                pReversed = e.reversed;
                wide = e.type;
                boolean useReversedOrientation = isFontValid(e.type);

                if(help)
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

                            if(help)
                                Log.d(logTag+"Printer", ">>> >> > "+chunks[r]);

                            printChunks.add(toSend);

                            if(help)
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
                            if(help)
                                Log.d(logTag+"Printer", "<<< << < "+chunks[r]);
                            printChunks.add(toSend);
                            if(help)
                                Log.d(logTag+"Printer", "<<< "+HexString.bufferToHex(toSend));
                        }
                    }
                }
            }

            if(help)
                Log.d(logTag+"Printer", "");
            if(help)
                Log.d(logTag+"Printer", "<><><><><><><><><><><><><><><><><><><><><><><><><><><><>");
            if(help)
                Log.d(logTag+"Printer", "");

            byte[][] arr = new byte[printChunks.size()][];

            // Move from ArrayList to byte[][]
            for(i=0; i<printChunks.size(); i++) {
                // Each chunk starts with the font type byte

                arr[i] = printChunks.get(i);

                if(help)
                    Log.d(logTag+"Printer", "===>>> <"+i+">: "+ new String(arr[i],1,arr[i].length-1));
            }

            if(help)
                Log.e(logTag+"Printer", "--------------------------------------------------------------------");

            for(i=0; i<arr.length; i++) {
                if(help)
                    Log.d(logTag+"Printer", "===>>> <"+i+">: "+ new String(arr[i],1,arr[i].length-1));
                if(help)
                    Log.d(logTag+"Printer", ":::>>> Len: "+arr[i].length+" "+HexString.bufferToHex(arr[i])+", "+(i+1));
                total += arr[i].length;
            }

            if(help)
                Log.d(logTag+"Printer", "Total Len: "+ total);
            if(help)
                Log.d(logTag+"Printer", "");
            if(help)
                Log.d(logTag+"Printer", "<><><><><><><><><><><><><><><><><><><><><><><><><><><><>");
            if(help)
                Log.d(logTag+"Printer", "");
            int h = 0;

            if(printChunks.size() <= 4) {
                ByteBuffer buffer = new ByteBuffer();

                for(r=0; r<printChunks.size(); r++) {
                    buffer.appendBytes( arr[r] );
                }

                byte[] push = wrapCommand(buffer.getBuffer());

                if(help)
                    Log.d(logTag+"Printer", ">>>>>>>>>> " + HexString.bufferToHex(push));

                return 0;
            } else {
                if (help)
                    Log.d(logTag+"Printer", ":::>>> Multiple Packets: " + printChunks.size() + " Total Length: " + total);

                h = printChunks.size() / 4;
                r = printChunks.size() % 4;

                int arrLen;

                if(r > 0)
                    arrLen = h + 1;
                else
                    arrLen = h;

                if(help)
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

                        if (help)
                            Log.d(logTag+"Printer", ">> " + pBuf + ", cmdLen: " + returnValue[j].length);
                        if (help)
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

                        if (help)
                            Log.d(logTag+"Printer", ">> " + pBuf + ", cmdLen: " + returnValue[j].length);

                        if (help)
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
                    if(help)
                        Log.d(logTag+"Printer", ":::>>> Total Now: "+ totalBufferLen);
                    if(help)
                        Log.d(logTag+"Printer", ":::>>> Everthing looks ok....! "+j);
                } else {
                    if(help)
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

        return diagnose(null, null);
    }

    private int printBinaryToDefaultStreams() {
        return paperFeed(null, null);
    }

    /**
     * Returns null with lastError = -10 when text is null or empty or when image is not Base64.
     * Otherwise it returns the XML from buildJpegXml.
     */
    public static String sGetGenericJpegPrintXML(String text, String image) {

        String returnXML;

        if(help)
            Log.e(logTag+"Printer", "In the API");

        if(text == null || text.length() == 0) {
            lastError = -10;
            return null;
        }

        try {
            // The decoded bytes are discarded. The call only checks that image is valid Base64,
            // and a bad string sets -10 just like empty text.
            Base64.decode(image, Base64.DEFAULT);
        } catch (IllegalArgumentException iae) {
            lastError = -10;
            iae.printStackTrace();
            return null;
        }

        returnXML = buildJpegXml(text, image);

        return returnXML;
    }

    /* return the max value of three numbers */
    int maxOfThree(int a, int b, int c){
        //Store the maximum value in max variable
        int max=((a>b)? (a>c)? a:c : (b>c)?b:c );
        return max;
    }

    /* return the min value of three numbers */
    int minOfThree(int a, int b, int c){
        //Store the minimum value in min variable
        int min=((a<b)?((a<c)? a:c): (b<c)?b:c);
        return min;
    }

    /* average of the largest and the smallest of three numbers */
    int medianOfThree(int a, int b, int c){
        int median=(maxOfThree(a, b, c)+minOfThree(a, b, c))/2;
        return median;
    }

    /* flush buffers - clear printer */
    public int iFlushBuf() {
        // This clears the queue shared by all instances. lastError keeps its value.
        elements.removeAllElements();

        if(help)
            Log.d(logTag + "Printer", "REMOVE ALL ELEMENTS CLEAR ");

        return 0;
    }

    public int iGetReturnCode() {
        return lastError;
    }

    /**
     * Queues one text element. Returns -10 for null or empty data, -1 for a type outside 1..16,
     * -12 when its orientation differs from the last queued element, and 0 otherwise. lastError is
     * never set here.
     */
    public int iPrinterAddData(byte type, String data) {
        if(data == null || data.length() == 0)
            return -10;

        if(help)
            Log.d(logTag + "Printer", "printer mode add text");

        if(type < 1 || type > 16)
            return -1;

        // Types 1-8 map to fonts 0x90-0x97 and types 9-16 to 0xD0-0xD7. Within each group of four
        // types the last two are wide, so type 7 gives 0x96 and is wide.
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


        // currentFont and currentWide are already updated at this point, so they change even when
        // the element is then rejected with -12.
        PrintJob e = new PrintJob();
        e.type = currentFont;
        e.text = data;
        e.reversed = currentWide;
        e.enabled = true;

        if(help)
            Log.d(logTag + "Printer", "Added data : \n" + data);

        // Only the last element is compared. Because every add passes this check, all queued text
        // elements share one isFontValid result.
        if(!elements.isEmpty()) {
            int retIdx = elements.size() - 1;
            PrintJob ret = elements.get(retIdx);

            boolean orientationStored = isFontValid(ret.type);
            boolean orientationNewlyAdded = isFontValid(e.type);

            if(orientationStored != orientationNewlyAdded) {
                if(help)
                    Log.d(logTag+"Printer", "ORIENTATION MISMATCH");
                return -12;
            } else {
                if(help)
                    Log.d(logTag+"Printer", "-------- SAME ORIENTATION ---------");
            }
        }

        elements.addElement(e);

        return 0;
    }
}
