package com.dallavan.helper;
import android.util.Log;
import java.util.ArrayList;
import java.util.Vector;

public class Printer {
    static final String logTag = "RDs-Helper-v0.12 ";
    private static final String CONNECTION_STATUS_ACTION = "CONNECTION_STATUS";
    /**
     * This is a volatile flag, so a change from another thread turns the debug logging on or off
     * without extra locking.
     */
    static volatile boolean help;
    private static final String TEXT_PRINT_ACTION = "TEXT_PRINT";
    private static final String BMP_PRINT_ACTION = "BMP_PRINT";
    private static final String GREYSCALE_PRINT_ACTION = "GREYSCALE_PRINT";
    private static final String MAGCARD_ACTION = "MAGCARD";
    private static final String PAPERFEED_ACTION = "PAPERFEED";
    private static final String SERIAL_NUMBER_ACTION = "SERIAL_NUMBER";
    /**
     * This is a static list shared by all Printer instances. It is read again by index in each
     * build loop.
     */
    private static Vector<PrintJob> elements;
    static int lastError;
    byte[] commandBuffer;
    byte[] replyBuffer;

    /**
     * A queued item. When enabled is true, text is split and sent using type as its font byte.
     * When it is false, data is sent as it is.
     */
    private class PrintJob {
        public byte type;
        public String text;
        public boolean reversed;
        public byte[] data = null;
        public boolean enabled = true;
    }

    /**
     * Returns the wrapped command packets, or null with lastError set to -8 when there are no
     * elements. The type byte of the first element alone decides whether the whole list goes
     * through buildReversedPackets or buildPrintPackets.
     */
    private byte[][] buildPackets() {
        if (elements.isEmpty()) {
            if (Printer.help) {
                Log.d(logTag + Printer.class.getSimpleName(), "PR_NO_DATA");
            }
            // Callers see only null, so lastError is the only way to tell why nothing was built.
            lastError = -8;
            return null;
        }
        byte firstFont = elements.get(0).type;
        if (isFontValid(firstFont)) {
            return buildReversedPackets();
        }
        return buildPrintPackets();
    }

    /**
     * Turns each queued element into packets of one font byte plus payload. Then it wraps them
     * into commands, one packet per command.
     */
    private byte[][] buildReversedPackets() {
        if (Printer.help) {
            Log.e(logTag + Printer.class.getSimpleName(), ">>>>>>>>>>>>>>>>>>> loopToPrintRev ");
        }
        int totalElements = elements.size();
        // This repeats the empty check from buildPackets, so the method also returns null with
        // lastError -8 when it is called directly.
        if (elements.isEmpty()) {
            if (Printer.help) {
                Log.d(logTag + Printer.class.getSimpleName(), "PR_NO_DATA");
            }
            lastError = -8;
            return null;
        }
        if (Printer.help) {
            Log.d(logTag + Printer.class.getSimpleName(), ">>Total Elements: " + totalElements);
        }
        try {
            ArrayList<byte[]> packetList = new ArrayList<>();
            for (int i = 0; i < elements.size(); i++) {
                if (Printer.help) {
                    Log.d(logTag + Printer.class.getSimpleName(), ">>> ");
                }
                PrintJob element = elements.get(i);
                byte font = element.type;
                boolean isTextData = element.enabled;
                if (isTextData) {
                    String text = element.text;
                    // The limit of -1 keeps trailing empty strings. For example, "A\nB\n" splits
                    // into "A", "B" and "", so a trailing newline still yields its own empty line.
                    String[] lines = text.split("\n", -1);
                    boolean isReversed = element.reversed;
                    // The rotation is decided per element from its own type byte. So an element
                    // can be laid out in forward order even when the first element's type chose
                    // this method.
                    boolean rotated = isFontValid(font);
                    if (Printer.help) {
                        Log.d(logTag + Printer.class.getSimpleName(), "     >>> Current Font <"
                                + HexString.bufferToHex(new byte[]{font}) + ">, Orientation rev: " + rotated);
                    }
                    if (rotated) {
                        // Rotated output is queued last line first
                        for (int j = lines.length - 1; j >= 0; j--) {
                            String[] chunks;
                            if (isReversed) {
                                // Reversed text is cut at 42 characters per chunk and normal text
                                // at 24.
                                chunks = splitFixedWidth(lines[j], 42);
                            } else {
                                chunks = splitFixedWidth(lines[j], 24);
                            }
                            for (int k = chunks.length - 1; k >= 0; k--) {
                                // Each packet is the font byte followed by the chunk's bytes in
                                // the platform default charset. On Android that is UTF-8, so
                                // non-ASCII characters make a packet longer than the chunk's
                                // character count.
                                byte[] packet = prependByte(font, chunks[k].getBytes());
                                if (Printer.help) {
                                    Log.d(logTag + Printer.class.getSimpleName(), "<<< << < " + chunks[k]);
                                }
                                packetList.add(packet);
                                if (Printer.help) {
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
                                if (Printer.help) {
                                    Log.d(logTag + Printer.class.getSimpleName(), ">>> >> > " + chunks[k]);
                                }
                                packetList.add(packet);
                                if (Printer.help) {
                                    Log.d(logTag + Printer.class.getSimpleName(), ">>> " + HexString.bufferToHex(packet));
                                }
                            }
                        }
                    }
                } else {
                    // A disabled element is sent as one packet of its raw data with the font byte
                    // in front. It is never split into lines or chunks, and it keeps its place in
                    // element order.
                    byte[] binaryData = element.data;
                    byte[] packet = prependByte(font, binaryData);
                    if (Printer.help) {
                        Log.d(logTag + Printer.class.getSimpleName(), ">>> >> > CONTINUING DUE TO BINARY DATA ");
                    }
                    packetList.add(packet);
                }
            }
            if (Printer.help) {
                Log.d(logTag + Printer.class.getSimpleName(), "");
            }
            if (Printer.help) {
                Log.d(logTag + Printer.class.getSimpleName(), "<><><><><><><><><><><><><><><><><><><><><><><><><><><><>");
            }
            if (Printer.help) {
                Log.d(logTag + Printer.class.getSimpleName(), "");
            }
            int packetCount = packetList.size();
            byte[][] packetArray = new byte[packetCount][];
            for (int i = 0; i < packetList.size(); i++) {
                packetArray[i] = packetList.get(i);
                if (Printer.help) {
                    Log.d(logTag + Printer.class.getSimpleName(), "===>>> <" + i + ">: "
                            + new String(packetArray[i], 1, packetArray[i].length - 1));
                }
            }
            if (Printer.help) {
                Log.e(logTag + Printer.class.getSimpleName(), "--------------------------------------------------------------------");
            }
            int totalLength = 0;
            for (int i = 0; i < packetCount; i++) {
                if (Printer.help) {
                    Log.d(logTag + Printer.class.getSimpleName(), "===>>> <" + i + ">: "
                            + new String(packetArray[i], 1, packetArray[i].length - 1));
                }
                if (Printer.help) {
                    Log.d(logTag + Printer.class.getSimpleName(), ":::>>> Len: " + packetArray[i].length + " "
                            + HexString.bufferToHex(packetArray[i]) + ", " + (i + 1));
                }
                totalLength += packetArray[i].length;
            }
            if (Printer.help) {
                Log.d(logTag + Printer.class.getSimpleName(), "Total Len: " + totalLength);
            }
            if (Printer.help) {
                Log.d(logTag + Printer.class.getSimpleName(), "");
            }
            if (Printer.help) {
                Log.d(logTag + Printer.class.getSimpleName(), "<><><><><><><><><><><><><><><><><><><><><><><><><><><><>");
            }
            if (Printer.help) {
                Log.d(logTag + Printer.class.getSimpleName(), "");
            }
            // With zero or one packet, everything is sent as a single wrapped command, and the
            // array always has exactly one entry.
            if (packetCount <= 1) {
                ByteBuffer buffer = new ByteBuffer();
                for (int i = 0; i < packetCount; i++) {
                    buffer.appendBytes(packetArray[i]);
                }
                byte[] singlePacket = buffer.getBuffer();
                byte[] scheduledPacket = wrapCommand(singlePacket);
                if (Printer.help) {
                    Log.d(logTag + Printer.class.getSimpleName(), ">>>>>>>>>> " + HexString.bufferToHex(scheduledPacket));
                }
                return new byte[][]{scheduledPacket};
            }
            if (Printer.help) {
                Log.d(logTag + Printer.class.getSimpleName(), ":::>>> Multiple Packets: " + packetCount + " Total Length: " + totalLength);
            }
            // Packets are grouped one per command
            byte[][] result;
            // With a group size of 1 the remainder is always 0, so resultSize equals packetCount.
            // For example, 5 packets give q:5, r:0, lim:5. Changing the divisor changes both this
            // count and the flush test at line 208, so they must stay in step.
            int quotient = packetCount / 1;
            int remainder = packetCount % 1;
            int resultSize = quotient;
            if (remainder > 0) {
                resultSize++;
            }
            if (Printer.help) {
                Log.d(logTag + Printer.class.getSimpleName(), ":::>>> q:" + quotient + ", r:" + remainder + ", lim:" + resultSize);
            }
            result = new byte[resultSize][];
            ByteBuffer buffer = new ByteBuffer();
            // Packet 0 is placed before the loop, so the pass with start 0 adds nothing. The loop
            // body only runs for start of 1 or more. This relies on packetCount being at least 2
            // here.
            buffer.appendBytes(packetArray[0]);
            String logLine = "";
            int start = 0;
            int idx = 0;
            int logTotal = 0;
            // Each pass from index 1 first flushes the buffer, which then holds only the previous
            // packet, and then starts a new buffer with the current packet. For 3 packets: p0 is
            // flushed at 1, p1 at 2, and p2 by the last-index branch, so idx ends at 3.
            do {
                if (start != 0) {
                    logLine += String.format(" i:%3d", start);
                    // This is always true with a divisor of 1, so every index starts a new
                    // command. It has to use the same divisor as line 189, or result would be
                    // sized wrongly.
                    if (start % 1 == 0) {
                        result[idx++] = buffer.getBuffer();
                        logLine += String.format(" >r:%2d Len: %d\n", remainder, result[idx - 1].length);
                        String logEntry = "<" + new String(result[idx - 1]) + ">";
                        // logTotal sums the lengths before wrapCommand, so it can be compared with
                        // totalLength above.
                        logTotal += result[idx - 1].length;
                        result[idx - 1] = wrapCommand(result[idx - 1]);
                        if (Printer.help) {
                            Log.d(logTag + Printer.class.getSimpleName(), ">> " + logLine + ", cmdLen: " + result[idx - 1].length);
                        }
                        if (Printer.help) {
                            Log.i(logTag + Printer.class.getSimpleName(), ">> " + logEntry);
                        }
                        buffer = new ByteBuffer();
                        logLine = "";
                    }
                    buffer.appendBytes(packetArray[start]);
                    // The last packet is never flushed by the test above, so it is flushed here.
                    // Without this the final command would stay in the buffer and result would end
                    // with a null entry.
                    if (start == packetCount - 1) {
                        result[idx++] = buffer.getBuffer();
                        logLine += String.format(" >r:%2d Len: %d\n", remainder, result[idx - 1].length);
                        String logEntry = "<" + new String(result[idx - 1]) + ">";
                        logTotal += result[idx - 1].length;
                        result[idx - 1] = wrapCommand(result[idx - 1]);
                        if (Printer.help) {
                            Log.d(logTag + Printer.class.getSimpleName(), ">> " + logLine + ", cmdLen: " + result[idx - 1].length);
                        }
                        if (Printer.help) {
                            Log.i(logTag + Printer.class.getSimpleName(), ">> " + logEntry);
                        }
                        buffer = new ByteBuffer();
                        logLine = "";
                    }
                }
                start++;
            } while (start < packetCount);
            // This only logs whether the number of commands written matches resultSize. A mismatch
            // is not reported to the caller.
            if (idx == resultSize) {
                if (Printer.help) {
                    Log.d(logTag + Printer.class.getSimpleName(), ":::>>> Total Now: " + logTotal);
                }
                if (Printer.help) {
                    Log.d(logTag + Printer.class.getSimpleName(), ":::>>> Everthing looks ok....! " + idx);
                }
            } else if (Printer.help) {
                Log.d(logTag + Printer.class.getSimpleName(), ":::>>> Everthing NOT ok....! " + idx);
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            lastError = -8;
            return null;
        }
    }

    /**
     * Builds and wraps the same packets as buildReversedPackets. It returns -8 without setting
     * lastError when there are no elements. Otherwise it returns 0, and it also returns 0 when an
     * exception is caught, since the catch sets no error.
     */
    private int printReversedLoop() {
        if (Printer.help) {
            Log.e(logTag + Printer.class.getSimpleName(), ">>>>>>>>>>>>>>>>>>> loopToPrintRev ");
        }
        int totalElements = elements.size();
        if (elements.isEmpty()) {
            return -8;
        }
        if (Printer.help) {
            Log.d(logTag + Printer.class.getSimpleName(), ">>Total Elements: " + totalElements);
        }
        try {
            ArrayList<byte[]> packetList = new ArrayList<>();
            for (int i = 0; i < elements.size(); i++) {
                if (Printer.help) {
                    Log.d(logTag + Printer.class.getSimpleName(), ">>> ");
                }
                PrintJob element = elements.get(i);
                byte font = element.type;
                boolean isTextData = element.enabled;
                if (isTextData) {
                    String text = element.text;
                    String[] lines = text.split("\n", -1);
                    boolean isReversed = element.reversed;
                    boolean rotated = isFontValid(font);
                    if (Printer.help) {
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
                                if (Printer.help) {
                                    Log.d(logTag + Printer.class.getSimpleName(), "<<< << < " + chunks[k]);
                                }
                                packetList.add(packet);
                                if (Printer.help) {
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
                                if (Printer.help) {
                                    Log.d(logTag + Printer.class.getSimpleName(), ">>> >> > " + chunks[k]);
                                }
                                packetList.add(packet);
                                if (Printer.help) {
                                    Log.d(logTag + Printer.class.getSimpleName(), ">>> " + HexString.bufferToHex(packet));
                                }
                            }
                        }
                    }
                } else {
                    byte[] binaryData = element.data;
                    byte[] packet = prependByte(font, binaryData);
                    if (Printer.help) {
                        Log.d(logTag + Printer.class.getSimpleName(), ">>> >> > CONTINUING DUE TO BINARY DATA ");
                    }
                    packetList.add(packet);
                }
            }
            if (Printer.help) {
                Log.d(logTag + Printer.class.getSimpleName(), "");
            }
            if (Printer.help) {
                Log.d(logTag + Printer.class.getSimpleName(), "<><><><><><><><><><><><><><><><><><><><><><><><><><><><>");
            }
            if (Printer.help) {
                Log.d(logTag + Printer.class.getSimpleName(), "");
            }
            int packetCount = packetList.size();
            byte[][] packetArray = new byte[packetCount][];
            for (int i = 0; i < packetList.size(); i++) {
                packetArray[i] = packetList.get(i);
                if (Printer.help) {
                    Log.d(logTag + Printer.class.getSimpleName(), "===>>> <" + i + ">: "
                            + new String(packetArray[i], 1, packetArray[i].length - 1));
                }
            }
            if (Printer.help) {
                Log.e(logTag + Printer.class.getSimpleName(), "--------------------------------------------------------------------");
            }
            int totalLength = 0;
            for (int i = 0; i < packetCount; i++) {
                if (Printer.help) {
                    Log.d(logTag + Printer.class.getSimpleName(), "===>>> <" + i + ">: "
                            + new String(packetArray[i], 1, packetArray[i].length - 1));
                }
                if (Printer.help) {
                    Log.d(logTag + Printer.class.getSimpleName(), ":::>>> Len: " + packetArray[i].length + " "
                            + HexString.bufferToHex(packetArray[i]) + ", " + (i + 1));
                }
                totalLength += packetArray[i].length;
            }
            if (Printer.help) {
                Log.d(logTag + Printer.class.getSimpleName(), "Total Len: " + totalLength);
            }
            if (Printer.help) {
                Log.d(logTag + Printer.class.getSimpleName(), "");
            }
            if (Printer.help) {
                Log.d(logTag + Printer.class.getSimpleName(), "<><><><><><><><><><><><><><><><><><><><><><><><><><><><>");
            }
            if (Printer.help) {
                Log.d(logTag + Printer.class.getSimpleName(), "");
            }
            if (packetCount <= 1) {
                ByteBuffer buffer = new ByteBuffer();
                for (int i = 0; i < packetCount; i++) {
                    buffer.appendBytes(packetArray[i]);
                }
                byte[] singlePacket = buffer.getBuffer();
                byte[] scheduledPacket = wrapCommand(singlePacket);
                if (Printer.help) {
                    Log.d(logTag + Printer.class.getSimpleName(), ">>>>>>>>>> " + HexString.bufferToHex(scheduledPacket));
                }
            } else {
                if (Printer.help) {
                    Log.d(logTag + Printer.class.getSimpleName(), ":::>>> Multiple Packets: " + packetCount + " Total Length: " + totalLength);
                }
                byte[][] result;
                // The grouping here is the same as at line 189, and start holds the number of
                // commands.
                int quotient = packetCount / 1;
                int remainder = packetCount % 1;
                int start = quotient;
                if (remainder > 0) {
                    start++;
                }
                if (Printer.help) {
                    Log.d(logTag + Printer.class.getSimpleName(), ":::>>> q:" + quotient + ", r:" + remainder + ", lim:" + start);
                }
                result = new byte[start][];
                ByteBuffer buffer = new ByteBuffer();
                buffer.appendBytes(packetArray[0]);
                String logLine = "";
                int i = 0;
                int j = i + 1;
                int idx = 0;
                int logTotal = 0;
                // On the first pass i is only moved from 0 to 1. Each later pass handles packet i
                // and then sets i to j, which is i + 1. Apart from that it is the same
                // one-packet-per-command grouping as in buildReversedPackets.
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
                            if (Printer.help) {
                                Log.d(logTag + Printer.class.getSimpleName(), ">> " + logLine + ", cmdLen: " + result[idx - 1].length);
                            }
                            if (Printer.help) {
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
                            if (Printer.help) {
                                Log.d(logTag + Printer.class.getSimpleName(), ">> " + logLine + ", cmdLen: " + result[idx - 1].length);
                            }
                            if (Printer.help) {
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
                    if (Printer.help) {
                        Log.d(logTag + Printer.class.getSimpleName(), ":::>>> Total Now: " + logTotal);
                    }
                    if (Printer.help) {
                        Log.d(logTag + Printer.class.getSimpleName(), ":::>>> Everthing looks ok....! " + idx);
                    }
                } else if (Printer.help) {
                    Log.d(logTag + Printer.class.getSimpleName(), ":::>>> Everthing NOT ok....! " + idx);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
