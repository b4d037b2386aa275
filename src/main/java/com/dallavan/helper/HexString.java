package com.dallavan.helper;

/**
 * Hex text of byte buffers, two upper-case digits per byte with no separators, as the printer
 * command frames are written (for example "8AC492" + data + "04").
 */
class HexString {

    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    static String bufferToHex(byte[] buffer) {
        return bufferToHex(buffer, 0, buffer.length);
    }

    static String bufferToHex(byte[] buffer, int offset, int length) {
        StringBuilder hex = new StringBuilder(length * 2);
        for (int i = offset; i < offset + length; i++) {
            hex.append(DIGITS[(buffer[i] >> 4) & 0x0f]);
            hex.append(DIGITS[buffer[i] & 0x0f]);
        }
        return hex.toString();
    }

    /** The hex of the string's bytes in the platform default charset. */
    static String stringToHex(String text) {
        return bufferToHex(text.getBytes());
    }

    /** Reads pairs of hex digits, either case; the text must have an even length. */
    static byte[] hexToBuffer(String hex) {
        byte[] buffer = new byte[hex.length() / 2];
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return buffer;
    }
}
