/*
 * Checks how Printer builds its requests. Queued text lines, barcodes, BMP images and greyscale
 * images each become a byte frame. The frame is Base64-encoded and wrapped in a PostAuth XML
 * request whose Module param names the job, and the whole string is compared exactly. Failing
 * calls return null and leave a code that iGetReturnCode reports afterwards. The constructor flag
 * sets the Connection param to "Y" or "N". The helpers build expected frames byte by byte, write a
 * 24-bit BMP file in memory, and strip the fixed XML around a single part.
 */
package com.dallavan.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Arrays;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class PrinterTest {

    /**
     * Every request begins with this declaration, and the comparisons include it verbatim.
     */
    private static final String XML_HEAD = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>";

    @Test
    public void queuedTextAndDashedLineBecomeOneTextPrintRequest() throws Exception {
        // Constructed with true, so the XML below carries Connection "Y".
        Printer printer = new Printer(true);
        // Each add call only queues its line and returns PR_SUCCESS; nothing is built until
        // sStartPrinting.
        assertEquals(Printer.PR_SUCCESS, printer.iPrinterAddData(Printer.PR_FONTLARGENORMAL, "Hello"));
        assertEquals(Printer.PR_SUCCESS, printer.iPrinterAddData(Printer.PR_FONTSMALLNORMAL, "World"));
        // The dash is repeated across the full width of the chosen font: 24 columns for the large
        // font, against 42 for the small one.
        assertEquals(Printer.PR_SUCCESS, printer.iPrinterAddLine(Printer.PR_FONTLARGENORMAL, '-'));

        // The three trailing strings go, in order, to the txn attribute, the first Param's name
        // and that Param's value; sPrintBarcode below keeps the same order.
        String xml = printer.sStartPrinting("txn1", "dev1", "N");

        // One frame 8A C3 .. 04 holding each line behind its font byte, padded to 24 or 42 columns.
        byte[] frame = concat(bytes(0x8A, 0xC3),
                bytes(0x90), pad("Hello", 24),
                bytes(0x92), pad("World", 42),
                bytes(0x90), repeat('-', 24),
                bytes(0x04));
        // Count is 1 because all three queued lines travel in a single frame, sent as part "1".
        assertEquals(XML_HEAD + "<PostAuth txn=\"txn1\"  err=\"0\"><CustOpts>"
                + "<Param name=\"dev1\" value=\"N\"/><Param name=\"Connection\" value=\"Y\"/>"
                + "<Param name=\"Module\" value=\"TEXT_PRINT\"/><Param name=\"Count\" value=\"1\"/>"
                + "<Param name=\"1\" value=\"" + base64(frame) + "\"/></CustOpts></PostAuth>", xml);
    }

    @Test
    public void barcodeRequestCarriesTheBarcodeFrame() throws Exception {
        // The barcode path needs no queue: the request is built in one call from the type and the
        // digits.
        String xml = new Printer(true).sPrintBarcode(Printer.BARCODEEAN13STANDARD, "123456789012", "dev1", "txn1", "N");

        // The digits go into the frame as plain US-ASCII bytes between the header and the closing
        // 04.
        byte[] frame = concat(bytes(0x8A, 0xC4, 0x94), "123456789012".getBytes("US-ASCII"), bytes(0x04));
        assertEquals(XML_HEAD + "<PostAuth txn=\"dev1\"  err=\"0\"><CustOpts>"
                + "<Param name=\"txn1\" value=\"N\"/><Param name=\"Connection\" value=\"Y\"/>"
                + "<Param name=\"Module\" value=\"BARCODE_PRINT\"/><Param name=\"Count\" value=\"1\"/>"
                + "<Param name=\"1\" value=\"" + base64(frame) + "\"/></CustOpts></PostAuth>", xml);
    }

    @Test
    public void bmpImageIsRunLengthEncodedBottomRowFirst() throws Exception {
        // Row 0 of the pixel data is black (all dots), row 1 white (no dots).
        byte[] pixels = new byte[384 * 3 * 2];
        Arrays.fill(pixels, 384 * 3, pixels.length, (byte) 0xFF);

        // A width of 384 gives 1152 bytes per pixel row, already a multiple of 4, so bmp24 needs
        // no row padding. It also gives 48 bytes per printed line of 384 dots.
        String xml = new Printer(false).sGetBmpPackets(new ByteArrayInputStream(bmp24(384, 2, pixels)), "dev1", "txn1", "N");

        // Header 8A C6 94 <length>; each row is its repeat count, then '^' 48 zero bytes or '@' 48
        // 0xFF bytes, then '%'; the packet ends with 04.
        byte[] packet = bytes(0x8A, 0xC6, 0x94, 0x08, 1, '^', 48, '%', 1, '@', 48, '%', 0x04);
        // Printer(false) matches the Connection "N" that onlyPart expects.
        assertArrayEquals(packet, onlyPart(xml, "BMP_PRINT"));
    }

    @Test
    public void greyscaleImageIsDitheredIntoThreeLinesPerBand() throws Exception {
        // Three rows of 384 pixels make exactly one dithered band.
        byte[] pixels = new byte[384 * 3 * 3];
        // Every byte is 100, so each pixel has blue, green and red all equal to 100.
        Arrays.fill(pixels, (byte) 100);

        String xml = new Printer(false).sGreyscalePrint(new ByteArrayInputStream(bmp24(384, 3, pixels)), "dev1", "txn1", "N");

        // Grey 100 sets six of the nine dots of each 3x3 cell, a different three-bit pattern on each
        // of the band's three lines; the lines go out last first, each as a 48-byte literal ('$').
        byte[] line1 = pattern(0x6D, 0xB6, 0xDB);
        byte[] line2 = pattern(0xDB, 0x6D, 0xB6);
        byte[] line3 = pattern(0xB6, 0xDB, 0x6D);
        // The length byte 156 is 3 lines of 52 bytes each: count, '$', 48, the 48 literal bytes
        // and '%'. In the BMP test, 8 likewise is 2 rows of 4 bytes.
        byte[] packet = concat(bytes(0x8A, 0xC6, 0x94, 156),
                bytes(1, '$', 48), line3, bytes('%'),
                bytes(1, '$', 48), line2, bytes('%'),
                bytes(1, '$', 48), line1, bytes('%'),
                bytes(0x04));
        assertArrayEquals(packet, onlyPart(xml, "GREYSCALE_PRINT"));

        // A fourth row starts a second band, which is dithered too rather than left blank.
        pixels = new byte[384 * 3 * 4];
        Arrays.fill(pixels, (byte) 100);
        xml = new Printer(false).sGreyscalePrint(new ByteArrayInputStream(bmp24(384, 4, pixels)), "dev1", "txn1", "N");
        // Here 208 is 4 lines of 52 bytes: the second band adds one line, and the line order
        // becomes 1, 3, 2, 1.
        packet = concat(bytes(0x8A, 0xC6, 0x94, 208),
                bytes(1, '$', 48), line1, bytes('%'),
                bytes(1, '$', 48), line3, bytes('%'),
                bytes(1, '$', 48), line2, bytes('%'),
                bytes(1, '$', 48), line1, bytes('%'),
                bytes(0x04));
        assertArrayEquals(packet, onlyPart(xml, "GREYSCALE_PRINT"));
    }

    @Test
    public void jpegPrintXmlWrapsTheImage() {
        // The JPEG request is static, needs no Printer, and has no Connection, Module or Count
        // params, just the data as given.
        assertEquals(XML_HEAD + "<PostAuth txn=\"job7\"  err=\"0\"><CustOpts>"
                        + "<Param name=\"PrintJPEGData\" value=\"/9j/4AAQ\"/></CustOpts></PostAuth>",
                Printer.sGetGenericJpegPrintXML("job7", "/9j/4AAQ"));
        // A job id is text, not a format: a '%' in it stays as it is.
        assertEquals(XML_HEAD + "<PostAuth txn=\"job%7\"  err=\"0\"><CustOpts>"
                        + "<Param name=\"PrintJPEGData\" value=\"/9j/4AAQ\"/></CustOpts></PostAuth>",
                Printer.sGetGenericJpegPrintXML("job%7", "/9j/4AAQ"));
    }

    @Test
    public void deviceCommandNamesItsModule() throws Exception {
        // A status check carries no Count and no data part; Connection is "N" because the Printer
        // was built with false.
        assertEquals(XML_HEAD + "<PostAuth txn=\"dev1\"  err=\"0\"><CustOpts>"
                        + "<Param name=\"txn1\" value=\"N\"/><Param name=\"Connection\" value=\"N\"/>"
                        + "<Param name=\"Module\" value=\"CONNECTION_STATUS\"/></CustOpts></PostAuth>",
                new Printer(false).sCheckConnectionStatus("dev1", "txn1", "N"));
    }

    @Test
    public void mistakesAreRejectedWithTheirCodes() throws Exception {
        Printer printer = new Printer(true);
        // Empty text is refused with PR_PARAM_ERROR, and the add call returns the code directly.
        assertEquals(Printer.PR_PARAM_ERROR, printer.iPrinterAddData(Printer.PR_FONTLARGENORMAL, ""));
        // A font byte of 17 is refused with PR_FAIL rather than being queued.
        assertEquals(Printer.PR_FAIL, printer.iPrinterAddData((byte) 17, "text"));

        // Methods that return a String signal failure with null, so the reason has to be read
        // afterwards through iGetReturnCode.
        assertNull(printer.sPrintBarcode(Printer.BARCODEEAN13STANDARD, "12345A", "dev1", "txn1", "N"));
        assertEquals(Printer.PR_CHARACTER_NOT_SUPPORTED, printer.iGetReturnCode());

        // An empty first string is a parameter error, even though the other arguments are valid.
        assertNull(printer.sCheckConnectionStatus("", "txn1", "N"));
        assertEquals(Printer.PR_PARAM_ERROR, printer.iGetReturnCode());

        // This is the File overload, unlike the stream overload used above; a missing file gives
        // null and PR_BMP_FILE_NOT_FOUND instead of an exception.
        assertNull(printer.sGetBmpPackets(new File("/nonexistent/logo.bmp"), "dev1", "txn1", "N"));
        assertEquals(Printer.PR_BMP_FILE_NOT_FOUND, printer.iGetReturnCode());
    }

    /** Checks the request's module and single part, and returns that part decoded. */
    private static byte[] onlyPart(String xml, String module) {
        // The fixed arguments "dev1", "txn1", "N" and Connection "N" limit this helper to requests
        // from Printer(false) called with those values.
        String head = XML_HEAD + "<PostAuth txn=\"dev1\"  err=\"0\"><CustOpts>"
                + "<Param name=\"txn1\" value=\"N\"/><Param name=\"Connection\" value=\"N\"/>"
                + "<Param name=\"Module\" value=\"" + module + "\"/><Param name=\"Count\" value=\"1\"/>"
                + "<Param name=\"1\" value=\"";
        String tail = "\"/></CustOpts></PostAuth>";
        // The exact prefix and suffix checks ensure that nothing else surrounds the single part.
        assertEquals(head, xml.substring(0, head.length()));
        assertEquals(tail, xml.substring(xml.length() - tail.length()));
        // Only the Base64 text between head and tail is decoded, which gives the raw packet bytes.
        return Base64.getDecoder().decode(xml.substring(head.length(), xml.length() - tail.length()));
    }

    /** A bottom-up 24-bit BMP file: 14-byte file header, 40-byte info header, then the pixels. */
    private static byte[] bmp24(int width, int height, byte[] pixels) {
        // The 54 bytes are the 14-byte file header plus the 40-byte info header. Little-endian
        // order is needed because BMP stores its numeric fields that way.
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(54 + pixels.length).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        // The fields are the total file size, a reserved zero and the offset 54 where the pixel
        // data starts.
        b.put((byte) 'B').put((byte) 'M').putInt(54 + pixels.length).putInt(0).putInt(54);
        // A positive height marks the rows as stored bottom-up, and 24 is the bits per pixel, with
        // no compression.
        b.putInt(40).putInt(width).putInt(height).putShort((short) 1).putShort((short) 24)
                .putInt(0).putInt(pixels.length).putInt(2835).putInt(2835).putInt(0).putInt(0);
        b.put(pixels);
        return b.array();
    }

    /**
     * One 384-dot line is 48 bytes, so the three-byte pattern repeats 16 times.
     */
    private static byte[] pattern(int b0, int b1, int b2) {
        byte[] line = new byte[48];
        for (int i = 0; i < 48; i += 3) {
            line[i] = (byte) b0;
            line[i + 1] = (byte) b1;
            line[i + 2] = (byte) b2;
        }
        return line;
    }

    /**
     * The text is left-aligned over spaces, so for example "Hello" padded to 24 is 5 letters
     * followed by 19 spaces.
     */
    private static byte[] pad(String text, int width) {
        byte[] line = repeat(' ', width);
        System.arraycopy(text.getBytes(), 0, line, 0, text.length());
        return line;
    }

    private static byte[] repeat(char c, int count) {
        byte[] line = new byte[count];
        Arrays.fill(line, (byte) c);
        return line;
    }

    /**
     * Each int is narrowed to a byte, so values such as 0x8A can be written directly; anything
     * above 127 is stored as a negative byte.
     */
    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    private static String base64(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }
}
