package com.dallavan.helper;

import java.io.ByteArrayOutputStream;

/**
 * A growing byte array that Printer appends command and image bytes to.
 */
class ByteBuffer {

    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    void appendByte(byte b) {
        bytes.write(b);
    }

    void appendBytes(byte[] data) {
        bytes.write(data, 0, data.length);
    }

    /** Appends the first length bytes of data. */
    void appendBytes(byte[] data, int length) {
        bytes.write(data, 0, length);
    }

    /** A copy of everything appended so far. */
    byte[] getBuffer() {
        return bytes.toByteArray();
    }
}
