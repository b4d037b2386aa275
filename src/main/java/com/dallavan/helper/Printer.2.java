package com.dallavan.helper;
import android.util.Base64;
import android.util.Log;
import java.io.OutputStream;

/**
 * Encodes a bitmap stored as width/8 bytes per row into length-prefixed, checksummed packets, and
 * builds PostAuth XML documents carrying print parameters and data. help turns on debug logging;
 * it is volatile so a change made on another thread is seen.
 */
public class Printer {
    static volatile boolean help;
    byte[] buffer;
    private boolean connected = false;
    private int height;
    private int width;

    private class PrintJob {
        public boolean enabled = true;
        public byte[] data = null;
        public String text;
        public byte type;
        public boolean reversed;
    }

    // Run-length encodes the bitmap line by line into graphics packets and logs them:
    // 36 starts a literal block, 64 a run of 0xFF bytes, 94 a run of 0x00 bytes, 37 ends a line.
    // Repeated identical lines are counted in the first slot of the line command.
    private int encodeFinalPackets(int[] bitmap, OutputStream os) {
        if (help) {
            Log.d("RDs-Helper-v0.12 Printer", "~~~~~~~~~~finalPacketFn~~~~~~~~~~");
        }
        // Only the fourth header byte changes; it is set to the body length each time a packet is
        // closed.
        int[] headerBuffer = new int[4];
        headerBuffer[0] = 138;
        headerBuffer[1] = 198;
        headerBuffer[2] = 148;
        int[] footerBuffer = new int[2];
        // These 48-entry buffers hold at most 48 bytes per row, so a width of 392 or more throws
        // ArrayIndexOutOfBoundsException.
        int[] currentLine = new int[48];
        int[] runBuffer = new int[48];
        int[] lastCommand = new int[290];
        int[] command = new int[290];
        int[] packet = new int[290];
        // Rows are encoded from the bottom row up. Each row is width/8 bytes taken row-major from
        // bitmap, so bitmap needs at least height * (width / 8) entries. Pixels past the last full
        // byte of a row are skipped.
        int row = height - 1;
        int packetLen = 0;
        int lastCommandLen = 0;
        int packetCount = 1;
        while (row >= 0) {
            for (int j = 0; j < width / 8; j++) {
                currentLine[j] = bitmap[row * (width / 8) + j];
            }
            // status is 0 before the first byte, 1 in a zero run, 2 in a 0xFF run and 3 after any
            // other byte. lastMode counts the bytes waiting in runBuffer as one literal; zeros and
            // ones hold the length of the current run.
            int lastMode = 0;
            int zeros = 0;
            // Slot 0 is reserved for the repeat count, so a line's codes start at index 1.
            int commandLen = 1;
            int ones = 0;
            int status = 0;
            // Example with the 6-byte line 0x12,0,0,0,0,0xFF: 0x12 starts a literal, and the third
            // zero flushes it as 36,1,0x12. The 0xFF ends the zeros as 94,4, and the end of the
            // line emits 36,1,255 before the closing 37.
            for (int b = 0; b < width / 8; b++) {
                int val = currentLine[b];
                if (val == 0) {
                    if (status == 0) {
                        lastMode = 0;
                        zeros = 1;
                        ones = 0;
                    } else if (status == 1) {
                        // With a literal pending, the third zero flushes it so the zeros can
                        // become a run of their own. One or two zeros stay inside the literal,
                        // where they cost no more bytes than a run command would.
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
                            // With no literal pending, one or two 0xFF bytes start a new literal,
                            // and three or more become a run command.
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
                            // Runs of up to 3 0xFF bytes after a pending literal are likewise
                            // appended to it as plain bytes.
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
                                // Zero runs of up to 3 after a pending literal are appended to it
                                // as plain bytes.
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
            // At the end of the line the open run is flushed. Three or more zeros or 0xFF bytes
            // become a run command. Fewer are added to the literal, whose count then includes
            // them, e.g. lastMode 2 plus 1 zero gives a count of 3.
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
            command[commandLen] = 37;
            commandLen++;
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
            if (!repeated) {
                if (lastCommandLen != 0) {
                    // A packet body holds at most 240 bytes. When adding the pending command would
                    // go past that, the current body is closed with header and footer, and a new
                    // body starts with that command.
                    if (packetLen + lastCommandLen > 240) {
                        headerBuffer[3] = packetLen;
                        try {
                            lineHeader = new byte[4];
                            for (int k = 0; k < 4; k++) {
                                lineHeader[k] = (byte) headerBuffer[k];
                            }
                            // The footer's second byte is the body checksum XORed with 0xd, the
                            // body length and 4, the footer's first byte. Only its low 8 bits
                            // survive the byte cast.
                            int crc = computeChecksum(packet, packetLen) ^ 0xd ^ packetLen ^ 4;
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
                            // Resetting to 0 lets the pending command be copied to the start of
                            // the new body just below.
                            packetLen = 0;
                        } catch (Exception e) {
                            return -1;
                        }
                    } else {
                        lineHeader = null;
                        lineBody = null;
                        lineFooter = null;
                    }
                    // A line's command is added to the packet only once the next line turns out to
                    // differ, because until then it can still gain repeats. For the first line
                    // lastCommandLen is 0, so there is nothing to add yet.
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
                // Slot 0 of a stored command is its repeat count, so a new line starts at 1. The
                // comparison above starts at index 1, so the count never makes two equal lines
                // look different.
                lastCommand[0] = 1;
                repeatBody = null;
                repeatFooter = null;
            } else {
                // When the count reaches 60, the command is added with that count and counting
                // restarts at 1. A count therefore never exceeds 60, and 61 equal lines come out
                // as one command counted 60 and one counted 1.
                if (lastCommand[0] >= 60) {
                    if (packetLen + commandLen > 240) {
                        headerBuffer[3] = packetLen;
                        try {
                            repeatHeader = new byte[4];
                            for (int k = 0; k < 4; k++) {
                                repeatHeader[k] = (byte) headerBuffer[k];
                            }
                            int crc = computeChecksum(packet, packetLen) ^ 0xd ^ packetLen ^ 4;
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
                            return -1;
                        }
                    } else {
                        repeatHeader = null;
                        repeatFooter = null;
                        repeatBody = null;
                    }
                    // The count copied here in slot 0 is 60.
                    System.arraycopy(lastCommand, 0, packet, packetLen, commandLen);
                    packetLen += commandLen;
                    // Setting this to 0 lets the increment below make the new count 1.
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
            // help is set. packetCount advances only then.
            if (total > 0) {
                total--;
                byte[] temp = new byte[total];
                System.arraycopy(combined, 0, temp, 0, total);
                if (help) {
                    int current = packetCount;
                    packetCount = current + 1;
                    Log.d("RDs-Helper-v0.12 Printer",
                            "Current Packet <" + current + "> :\n" + HexString.bufferToHex(temp));
                }
            }
            row--;
            lastCommandLen = commandLen;
        }
        // The last line's command is still pending when the loop ends, so it is added here and the
        // remaining body is closed as the final packet. With height 0 the body is empty and only
        // header and footer are built.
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
            int crc = computeChecksum(packet, packetLen) ^ 0xd ^ packetLen ^ 4;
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
            return -1;
        }
        // Both branches give packetLen + 6: 4 header bytes, the body and 2 footer bytes.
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
            if (help) {
                Log.d("RDs-Helper-v0.12 Printer", "Current Packet <" + packetCount + "> :\n" + HexString.bufferToHex(temp));
            }
            if (help) {
                Log.d("value2", "value1" + 0);
            }
        }
        // Returns 0 once all packets are built, and -1 if building any of them throws.
        return 0;
    }

    private int encodeBlocks(byte[][] blocks) {
        return printGraphics(null, null, blocks);
    }

    /**
     * The JPEG Base64 goes into the PrintJPEGData value. The whole assembled text is used as the
     * format string of String.format, so a '%' in jobId makes it throw or be rewritten. Base64
     * output itself never contains '%'.
     */
    private static String buildJpegXml(String jobId, String jpegBase64) {
        return String.format("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PostAuth txn=\"" + jobId + "\"  err=\"0\"><CustOpts><Param name=\"PrintJPEGData\" value=\"" + jpegBase64 + "\"/></CustOpts></PostAuth>");
    }

    /**
     * Connection is Y or N, taken from connected. All values are placed into attributes as given,
     * with no XML escaping, and the same '%' rule as above applies to them.
     */
    private String buildParamXml(String jobId, String paramName, String paramValue, String module) {
        return String.format("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PostAuth txn=\"" + jobId + "\"  err=\"0\"><CustOpts><Param name=\"" + paramName + "\" value=\"" + paramValue + "\"/><Param name=\"Connection\" value=\"" + (this.connected ? "Y" : "N") + "\"/><Param name=\"Module\" value=\"" + module + "\"/></CustOpts></PostAuth>");
    }

    /**
     * Each part becomes a Param named by its 1-based index, and Count gives parts.length. An empty
     * array yields Count 0 and no numbered params.
     */
    private String buildDataXml(byte[][] parts, String module, String jobId, String paramName, String paramValue) {
        String[] prtpart = new String[parts.length];
        StringBuilder sbParams = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            // Flag 0 is Base64.DEFAULT, which wraps lines. The line breaks are removed so each
            // value stays one unbroken attribute value.
            prtpart[i] = Base64.encodeToString(parts[i], 0).replaceAll("\n", "").replaceAll("\r", "").trim();
            sbParams.append("<Param name=\"" + (i + 1) + "\" value=\"" + prtpart[i] + "\"/>");
        }
        String sParams = sbParams.toString();
        Log.e("RDs-Helper-v0.12 Printer", "main data ss is : " + prtpart.length);
        Log.e("RDs-Helper-v0.12 Printer", "insidePrinterXml");
        String str = String.format("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PostAuth txn=\"" + jobId + "\"  err=\"0\"><CustOpts><Param name=\"" + paramName + "\" value=\"" + paramValue + "\"/><Param name=\"Connection\" value=\"" + (this.connected ? "Y" : "N") + "\"/><Param name=\"Module\" value=\"" + module + "\"/><Param name=\"Count\" value=\"" + parts.length + "\"/>" + sParams + "</CustOpts></PostAuth>");
        Log.e("RDs-Helper-v0.12 Printer", "sParams : " + sParams.length());
        Log.e("RDs-Helper-v0.12 Printer", "Input Len PostAuth: " + str.length());
        // The whole document, including every encoded part, is written to the error log.
        Log.e("RDs-Helper-v0.12 Printer", "PostAuth: " + str);
        return str;
    }
}
