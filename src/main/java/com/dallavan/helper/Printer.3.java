package com.dallavan.helper;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The Class Printer.
 */
public class Printer {

	static volatile boolean running;

	/** Prefix of every log tag. */
	static final String logTag = "RDs-Helper-v0.12 ";

	/** Enables debug logging. */
	static volatile boolean help;

	/** Status of the last conversion: 0 on success, negative on error. */
	static int lastError;

	private int width;

	private int height;

	byte[] cachedBytes;

	byte[] receivedBytes;
	
	/** Set when the pixel data holds three bytes per pixel instead of four. */
	private boolean cancelled = false;
	
	/** The Constant textPrintAction. */
	private static final String textPrintAction = "TEXT_PRINT";
	
	/** The Constant connectionStatusAction. */
	private static final String connectionStatusAction = "CONNECTION_STATUS";
	
	/**
	 * The Class PrintJob.
	 */
	private class PrintJob {
		
		/** The data to print. */
		public byte[] data = null;
		
		/** The print job type. */
		public byte type;
		
		/** The text to print. */
		public String text;
		
		/** The enabled. */
		public boolean enabled = true;
		
		/** The reversed. */
		public boolean reversed;
	}

	/**
	 * prepend byte value to an array
	 * @param prepand
	 * @param pbuffer
	 * @return
	 */
	private static byte[] prependByte(byte prepand, byte[] pbuffer) {
		
		// Always returns a new array one longer than pbuffer, with prepand at index 0.
		byte[] newbuffer = new byte[pbuffer.length + 1];
		newbuffer[0] = prepand;
		System.arraycopy(pbuffer, 0, newbuffer, 1, pbuffer.length);
		return newbuffer;
	
	}
	
	/**
	 * Builds the packet.
	 *
	 * @param data the data
	 * @return the byte[]
	 */
	private byte[] buildPacket(byte[] data) {
		// Packet layout is three preamble bytes, two length bytes, the data, then postamble 0x04,
		// so a packet is always the data length plus 6 bytes.
		byte preamble[] = { (byte) 0x8A, (byte) 0xC6, (byte) 0x9A };
		byte postamble = (byte) 0x04;
		ByteBuffer packetConstructor;
		int dataLength;
		byte lengthCoded[];
		try {
			packetConstructor = new ByteBuffer();
			packetConstructor.appendBytes(preamble);
			dataLength = (data == null ? 0 : data.length);
			// length, high byte first
			lengthCoded = new byte[2];
			// Only the low 16 bits of the length are encoded, high byte first. Example: 300 data
			// bytes give 0x01, 0x2C.
			lengthCoded[0] = (byte) ((dataLength >> 8) & 0xFF);
			lengthCoded[1] = (byte) (dataLength & 0xFF);
			packetConstructor.appendBytes(lengthCoded);
			if (dataLength > 0) {
				packetConstructor.appendBytes(data);
			}
			packetConstructor.appendByte(postamble);
			return packetConstructor.getBuffer();
		} 
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Compute bit planes9.
	 *
	 * @param Pixel1 the pixel1
	 * @param Pixel2 the pixel2
	 * @param Pixel3 the pixel3
	 * @param Pixel4 the pixel4
	 * @param Pixel5 the pixel5
	 * @param Pixel6 the pixel6
	 * @param Pixel7 the pixel7
	 * @param Pixel8 the pixel8
	 * @param Pixel9 the pixel9
	 * @return the int[]
	 */
	private int[] computeBitPlanes9(int Pixel1, int Pixel2, int Pixel3,
			int Pixel4, int Pixel5, int Pixel6, int Pixel7, int Pixel8,
			int Pixel9) {

		int dithering[] = new int[9];
		dithering[0] = 1;
		dithering[1] = 8;
		dithering[2] = 4;
		dithering[3] = 7;
		dithering[4] = 6;
		dithering[5] = 3;
		dithering[6] = 5;
		dithering[7] = 2;
		dithering[8] = 9;

		// An entry is 1, giving a dot, when the pixel's size category does not exceed the
		// threshold at its position in the 3x3 matrix.
		int[] ditherevent = { Pixel1 <= dithering[0] ? 1 : 0,
				Pixel2 <= dithering[1] ? 1 : 0, Pixel3 <= dithering[2] ? 1 : 0,
				Pixel4 <= dithering[3] ? 1 : 0, Pixel5 <= dithering[4] ? 1 : 0,
				Pixel6 <= dithering[5] ? 1 : 0, Pixel7 <= dithering[6] ? 1 : 0,
				Pixel8 <= dithering[7] ? 1 : 0, Pixel9 <= dithering[8] ? 1 : 0 };

		int[] X = new int[3];

		int output = 0;

		for (int i = 0; i < 3; i++) {
			output = 0;

			for (int j = 0; j < 3; j++) {

				if (ditherevent[i * 3 + j] == 1) {
					// Row i's three dots go to bits 23, 22 and 21 of X[i]. Example: events 1, 0, 1
					// give 0xA00000.
					output |= 1 << (23 - j);
				}
			}

			X[i] = output;

		}
		return X;
	}
	
	/**
	 * Compute bit planes16.
	 *
	 * @param Pixel1 the pixel1
	 * @param Pixel2 the pixel2
	 * @param Pixel3 the pixel3
	 * @param Pixel4 the pixel4
	 * @param Pixel5 the pixel5
	 * @param Pixel6 the pixel6
	 * @param Pixel7 the pixel7
	 * @param Pixel8 the pixel8
	 * @param Pixel9 the pixel9
	 * @param Pixel10 the pixel10
	 * @param Pixel11 the pixel11
	 * @param Pixel12 the pixel12
	 * @param Pixel13 the pixel13
	 * @param Pixel14 the pixel14
	 * @param Pixel15 the pixel15
	 * @param Pixel16 the pixel16
	 * @return the int[]
	 */
	private int[] computeBitPlanes16(int Pixel1, int Pixel2, int Pixel3,
			int Pixel4, int Pixel5, int Pixel6, int Pixel7, int Pixel8,
			int Pixel9, int Pixel10, int Pixel11, int Pixel12, int Pixel13,
			int Pixel14, int Pixel15, int Pixel16) {
		// Same ordered-dither test over a 4x4 matrix with thresholds 1 to 16; X[r] holds row r.
		int[] X = new int[4];
		int dithering[] = new int[16];
		dithering[0] = 1;
		dithering[1] = 9;
		dithering[2] = 3;
		dithering[3] = 11;
		dithering[4] = 13;
		dithering[5] = 5;
		dithering[6] = 15;
		dithering[7] = 7;
		dithering[8] = 4;
		dithering[9] = 12;
		dithering[10] = 2;
		dithering[11] = 10;
		dithering[12] = 16;
		dithering[13] = 8;
		dithering[14] = 14;
		dithering[15] = 6;
		int output;

		int[] ditherevent = { Pixel1 <= dithering[0] ? 1 : 0,
				Pixel2 <= dithering[1] ? 1 : 0, Pixel3 <= dithering[2] ? 1 : 0,
				Pixel4 <= dithering[3] ? 1 : 0, Pixel5 <= dithering[4] ? 1 : 0,
				Pixel6 <= dithering[5] ? 1 : 0, Pixel7 <= dithering[6] ? 1 : 0,
				Pixel8 <= dithering[7] ? 1 : 0, Pixel9 <= dithering[8] ? 1 : 0,
				Pixel10 <= dithering[9] ? 1 : 0,
				Pixel11 <= dithering[10] ? 1 : 0,
				Pixel12 <= dithering[11] ? 1 : 0,
				Pixel13 <= dithering[12] ? 1 : 0,
				Pixel14 <= dithering[13] ? 1 : 0,
				Pixel15 <= dithering[14] ? 1 : 0,
				Pixel16 <= dithering[15] ? 1 : 0 };

		output = 0;

		for (int j = 0; j < 4; j++) {

			if (ditherevent[j] == 1) {
				// Each row of four lands in bits 7 to 4. Example: events 1, 1, 0, 1 give 0xD0.
				output |= 1 << (7 - j);
			}
		}

		X[0] = output;
		output = 0;

		for (int j = 0; j < 4; j++) {

			if (ditherevent[j + 4] == 1) {
				output |= 1 << (7 - j);
			}
		}

		X[1] = output;
		output = 0;

		for (int j = 0; j < 4; j++) {

			if (ditherevent[j + 8] == 1) {
				output |= 1 << (7 - j);
			}
		}

		X[2] = output;
		output = 0;

		for (int j = 0; j < 4; j++) {

			if (ditherevent[j + 12] == 1) {
				output |= 1 << (7 - j);
			}
		}

		X[3] = output;

		return X;
	}
	
	/**
	 * Split fixed width.
	 *
	 * @param str the str
	 * @param width the width
	 * @return the string[]
	 */
	private static String[] splitFixedWidth(String str, int width) {
		byte[] temp;
		byte[] temp1;
		byte[] dest;
		int dim;
		String[] out;
		int strLenOK;
		int strRest;
		int i;
		// An empty string yields one piece made of width spaces.
		if (str.length() == 0) {
			out = new String[] { "" };
			for (i = 0; i < width; i++) {
				out[0] = out[0].concat(" ");
			}
			return out;
		}
		// The number of pieces is the length divided by width, rounded up. Example: "abcdefg" with
		// width 3 gives "abc", "def", "g  ".
		dim = (int) Math.ceil(((double) str.length()) / ((double) width));
		out = new String[dim];
		for (i = 0; i < dim - 1; i++) {
			strLenOK = i * width;
			out[i] = str.substring(strLenOK, strLenOK + width);
		}
		strLenOK = width * (dim - 1);
		strRest = str.length() - strLenOK;
		out[dim - 1] = str.substring(strLenOK, strLenOK + strRest);
		// The last piece is padded with spaces (byte 32) up to width, working on the bytes from
		// getBytes().
		if (out[dim - 1].length() != width) {
			temp = new byte[width];
			temp1 = out[dim - 1].getBytes();
			dest = temp1;
			for (strLenOK = (dest.length > width ? width : dest.length); strLenOK > 0; strLenOK--) {
				temp[strLenOK - 1] = dest[strLenOK - 1];
			}
			for (i = width - 1; i >= dest.length; i--) {
				temp[i] = (byte) 32;
			}
			out[dim - 1] = new String(temp);
		}
		return out;
	}
	
	/**
	 * Loads and converts an image from a raw resource.
	 *
	 * @param resourse the resourse
	 * @return the byte[][]
	 */
	private byte[][] loadRawResource(Context mContext,int resourse) {
		InputStream is;
		try {
			if (help) {
				Log.d(logTag + "Printer", "Extracting the resourse");
			}
			is = mContext.getResources().openRawResource(resourse);
			if (help) {
				Log.d(logTag + "Printer", "Resourse extracted");
			}
		} 
		catch (Exception e) {
			if (help) {
				Log.d(logTag + "Printer", "Resource not found");
			}
			lastError = -9;
			return null;
		}
		return convertImage(null, null, is, true);
	}
	
	/**
	 * Loads and converts an image from a file.
	 *
	 * @param file the file
	 * @return the byte[][]
	 */
	private byte[][] loadFromFile(File file) {
		InputStream fis = null;
		try {
			fis = new FileInputStream(file);
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		return convertImage(null, null, fis, true);
	}

	
	/**
	 * Converts an RGB stream to a packed monochrome bitmap.
	 *
	 * @param file the file
	 * @param iStream the i stream
	 * @return the byte[][]
	 */
	private byte[][] convertRgbStream(File file, InputStream iStream) {
		if (help) {
			Log.d(logTag + "Printer", ">>>>>>>>> convertAndPrintNew...");
		}
		int[] rgb = new int[4];
		int[] bitmapBuffer;
		byte[] b = null;
		byte[][] packets;
		try {
			// width and height must already be set. There is one int per 8 pixels, each holding a
			// byte value.
			bitmapBuffer = new int[(width * height) / 8];
			int steppingLenght = cancelled ? 3 : 4;
			if (help) {
				Log.d(logTag + "Printer",
						">>>>>>>> AFTER new size.....< 2 >....!");
			}
			byte[] buf = new byte[8192];
			if (help) {
				Log.d(logTag + "Printer",
						">>>>>>>> AFTER new size.....< 2a >....!");
			}
			int len;
			ByteBuffer baos;
			baos = new ByteBuffer();
			// The whole remaining stream is buffered before any pixel is read.
			while ((len = iStream.read(buf)) >= 0) {
				baos.appendBytes(buf, len);
			}
			b = baos.getBuffer();

			if (help) {
				Log.d(logTag + "Printer",
						">>>>>>>> AFTER new size.....< 2b >....!");
			}
			int index = 0;
			int current = 0;
			int mask = 0x80;
			int bufferIndex = 0;

			for (int i = 0; i < width * height; i++) {

				// Each pixel is three bytes plus steppingLenght - 3 skipped bytes. A stream
				// shorter than width × height pixels ends in the ArrayIndexOutOfBoundsException
				// handler with lastError -9.
				rgb[0] = b[index++];
				rgb[1] = b[index++];
				rgb[2] = b[index++];
				index += (steppingLenght - 3);

				// A dot is set only when all three channels read below 128. Raw bytes 0 to 127
				// become 128 to 255 after the XOR, while 128 to 255 sign-extend to negative values
				// that fail the test.
				rgb[0] = rgb[0] ^ 0xFF;
				rgb[1] = rgb[1] ^ 0xFF;
				rgb[2] = rgb[2] ^ 0xFF;
				if (rgb[0] > 100 && rgb[1] > 100 && rgb[2] > 100) {

					current |= mask;
				}

				// Dots are packed most significant bit first, eight pixels per entry. If width ×
				// height is not a multiple of 8, the last partial group is dropped.
				if (((mask >>= 1) & 0xFF) == 0x00) {

					bitmapBuffer[bufferIndex++] = current;
					current = 0x00;
					mask = 0x80;
				}
			}
			if (iStream != null) {
				try {
					iStream.close();
				} catch (Exception ioe) {
					if (help) {
						Log.d(logTag + "Printer",
								"Image Pack Exception in packet formation\n");
					}
				}
			}
			int remainder = bitmapBuffer.length % 48;
			if (help) {
				Log.d(logTag + "Printer", "~~~~~~~~~~~~~~~~~~~~");
			}
			if (help) {
				Log.d(logTag + "Printer",
						"The bmpbuffer after decoding - Length: "
								+ bitmapBuffer.length + ", is multiple of 48....> "
								+ remainder);
			}
			if (help) {
				Log.d(logTag + "Printer", "~~~~~~~~~~~~~~~~~~~~");
			}
			packets = getMessagePackets(bitmapBuffer);
		}
		catch (ArrayIndexOutOfBoundsException AIIOBE) {
			if (help) {
				Log.e(logTag + "Printer",
						"ArrayIndexOutOfBoundsException occoured");
			}
			AIIOBE.printStackTrace();
			lastError = -9;
			return null;
		}
		catch (FileNotFoundException FNFE) {
			if (help) {
				Log.d(logTag + "Printer", "Exception File IO occoured");
			}
			lastError = -9;
			return null;
		}
		catch (IOException e) {
			// Other read errors give -1; success sets 0 below.
			e.printStackTrace();
			lastError = -1;
			return null;
		} 
		lastError = 0;
		return packets;
	}

	/**
	 * Dither and convert.
	 *
	 * @param file the file
	 * @param ostream the ostream
	 * @param istream the istream
	 * @return the byte[][]
	 */
	private byte[][] ditherAndConvert(File file, OutputStream ostream, InputStream istream) {


		byte[] buffer;
		byte[] b=null;
		try {
			int[] bitmapBuffer = new int[(width * height) / 8];
			
			if (help){
				Log.d(logTag + "Printer", "Width: " + width + ", Height: "+height);
			}
			// Only 384-pixel-wide images are converted; the band packing and the 48-byte line size
			// below depend on it.
			if (width != 384 ){
				Log.e(logTag + "Printer", "Size not Supported  Width: " + width + ", Height: "+height);
				return null;
			}
			
			int steppingLenght = cancelled ? 3 : 4;
			if (help) {
				Log.d(logTag + "Printer",
						">>>>>>>> AFTER new size.....< 2 >....!");
			}
			byte[] buf = new byte[8192];
			if (help) {
				Log.d(logTag + "Printer",
						">>>>>>>> AFTER new size.....< 2a >....!");
			}
			int len;
			ByteBuffer baos;
			baos = new ByteBuffer();
			while ((len = istream.read(buf)) >= 0) {
				baos.appendBytes(buf, len);
			}
			b = baos.getBuffer();

			if (help) {
				Log.d(logTag + "Printer",
						">>>>>>>> AFTER new size.....< 2b >....!");
			}

			int[] ditherarray = new int[width * height];
			int i = 0;
			int rgb[] = new int[4];
			int e = 0;
			int greyvalue;

			while (i < width * height) {
				rgb[0] = (int) b[e];
				rgb[1] = (int) b[e + 1];
				rgb[2] = (int) b[e + 2];
				e += steppingLenght;
				// Channels are masked to 0..255 before grayLevel, and the result is clamped to
				// 0..255 whatever grayLevel returns.
				greyvalue = grayLevel(rgb[0] & 0xFF, rgb[1] & 0xFF, rgb[2] & 0xFF);
				if (greyvalue < 0) {
					greyvalue = 0;
				}
				if (greyvalue > 255) {
					greyvalue = 255;
				}
				ditherarray[i++] = greyvalue;
			}
			if (help) {
				Log.e(logTag + "Printer", "Dither Relative Pixel Idea....! "
						+ ditherarray.length);
			}

			int[] bmpbuffer;
			try {
				int printheight = height;
				// Height is rounded up to a multiple of 3 so the three-row window has rows to
				// read, and the added rows stay zero. Example: height 100 gives printheight 102.
				if (printheight % 3 != 0) {
					printheight = printheight + (3 - (printheight % 3));
				}
				int[] grayscale = new int[width * printheight];
				bmpbuffer = new int[(width * printheight) / 8];
				System.arraycopy(ditherarray, 0, grayscale, 0,	ditherarray.length);

				byte[] ivalues;
				int k = 0;
				int abc = 0;
				int[] bitPlanes;

				ByteBuffer bai = new ByteBuffer();
				// each pass packs three printer lines from a band of three pixel rows
				for (int j = 0; j < height / 3; j++) {
					ByteBuffer vecA, vecB, vecC;
					vecA = new ByteBuffer();
					vecB = new ByteBuffer();
					vecC = new ByteBuffer();
					int m = 0;

					int a1 = 0;
					int b1 = 0;
					int a2 = 0;

					while (m < width) {
						int pixela2 = getSizeCategory(grayscale[k]);
						int pixela3 = getSizeCategory(grayscale[k + 1]);
						int pixela4 = getSizeCategory(grayscale[k + 2]);
						int pixelb2 = getSizeCategory(grayscale[k + width]);
						int pixelb3 = getSizeCategory(grayscale[k + width + 1]);
						int pixelb4 = getSizeCategory(grayscale[k + width + 2]);
						int pixelc2 = getSizeCategory(grayscale[k + 2 * width]);
						int pixelc3 = getSizeCategory(grayscale[k + 2 * width
								+ 1]);
						int pixelc4 = getSizeCategory(grayscale[k + 2 * width
								+ 2]);
						k += 3;
						bitPlanes = computeBitPlanes9(pixela2, pixela3,
								pixela4, pixelb2, pixelb3, pixelb4, pixelc2,
								pixelc3, pixelc4);

						int ditOne = bitPlanes[0];
						int ditTwo = bitPlanes[1];
						int ditThree = bitPlanes[2];


						// abc is always a multiple of 3 below 24, so one case always matches.
						// Shifting by abc moves the group from bits 23..21 down to bits
						// 23-abc..21-abc, and eight groups fill a 24-bit word.
						switch (abc % 24) {

						case 0:
						case 3:
						case 6:
						case 9:
						case 12:
						case 15:
						case 18:
						case 21:{

							a1 |= (int)(ditOne >> (abc % 24));
							b1 |= (int)(ditTwo >> (abc % 24));
							a2 |= (int)(ditThree >> (abc % 24));

							}
						break;
						}

						
						abc += 3;
						// At 24 dots each of the three lines gets three bytes, high byte first.
						// With width 384 that is 128 groups, so 16 flushes and 48 bytes per line.
						if (abc == 24) {
							vecA.appendByte((byte) ((a1 >> 16) & 0xFF));
							vecB.appendByte((byte) ((b1 >> 16) & 0xFF));
							vecC.appendByte((byte) ((a2 >> 16) & 0xFF));
 
							vecA.appendByte((byte) ((a1 >> 8) & 0xFF));
							vecB.appendByte((byte) ((b1 >> 8) & 0xFF));
							vecC.appendByte((byte) ((a2 >> 8) & 0xFF));
							
							vecA.appendByte((byte) ((a1) & 0xFF));
							vecB.appendByte((byte) ((b1) & 0xFF));
							vecC.appendByte((byte) ((a2) & 0xFF));
							
							a1 = 0;
							b1 = 0;
							a2 = 0;
							abc = 0;
						}							
						m += 3;
					}
					// The inner loop has already moved k across one row; skipping two more rows
					// lands it on the first row of the next band.
					k += 2 * width;
					byte[] bLine1, bLine2, bLine3;
					bLine1 = vecA.getBuffer();
					bLine2 = vecB.getBuffer();
					bLine3 = vecC.getBuffer();
					if (help){
						Log.d(logTag + "Printer", "DITHER bLine1 = :"+ bLine1.length);
						Log.d(logTag + "Printer","DITHER bLine2 = :"+ bLine2.length);
						Log.d(logTag + "Printer", "DITHER bLine3 = :"+ bLine3.length);
					}			

					bai.appendBytes(bLine1);
					bai.appendBytes(bLine2);
					bai.appendBytes(bLine3);

				}
				ivalues = bai.getBuffer();
				if (help){
					Log.d(logTag + "Printer", "DITHER Ends.... : "	+ ivalues.length + ", LenExp: "	+ bmpbuffer.length);
				}
				for (int temp = 0; temp < ivalues.length; temp++) {
					bmpbuffer[temp] = (int) (ivalues[temp] & 0xFF);
				}
			} 
			catch (Exception RelEx) {
				if (help){
					Log.e(logTag + "Printer", "DIETHER RELATIVE IDEA FAILED....!");
					RelEx.printStackTrace();
				}
				return null;
			}
			if (istream != null) {
				try {
					istream.close();
				} 
				catch (Exception ex) {
				}
			}

			int remainder = bmpbuffer.length % 48;
			if (help) {
				Log.d(logTag + "Printer", "~~~~~~~~~~~~~~~~~~~~");
			}
			if (help) {
				Log.e(logTag + "Printer", "infoWidth : " + width + ", infoHeight : " + height);
			}
			if (help) {
				Log.e(logTag + "Printer",
						"The bmpbuffer after decoding - Length: "
								+ bmpbuffer.length + ", is multiple of 48....> "
								+ remainder);
			}
			if (help) {
				Log.d(logTag + "Printer", "~~~~~~~~~~~~~~~~~~~~");
			}

			// With width fixed at 384 the length is 48 × printheight, so every accepted height
			// gives a whole number of 48-byte lines.
			if (remainder != 0) {
				return null;
			}
			int len1 = bmpbuffer.length;
			buffer = new byte[len1];
			byte[] imageOutbuff = new byte[len1];
			for(int x = 0; x < len1; x++){
				buffer[x] = (byte) (bmpbuffer[x] & 0xFF);
			}
			if (help) {
				Log.d(logTag + "Printer", "~~~~~~~~~~~~~~~~~~~~");
			}
			return getMessagePackets(bmpbuffer);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/* Reads the bitmap header, then converts the image data.
	 */	
	private byte[][] convertImage(OutputStream ostream, File file, InputStream istream,
            boolean ditherOption){
            	boolean isOK = false;
            	byte[][] Out;
            	
            	Out  = null;
            	// A failed header read returns null with lastError -9 before any pixel data is
            	// touched.
            	isOK = readBmpHeader(file, istream); 
            	if (!isOK){
            		lastError = -9;
            		return null;
            	}
            	// Only the dithering path produces packets; with ditherOption false the result is
            	// null.
            	if (ditherOption){
            		if (help){
            			Log.e(logTag + "Printer", "<<<<<<<<<< NEW DITHERING GREYSCALE WAY 1 >>>>>>>>>>>>");
            		}
            		 Out = ditherAndConvert(null, ostream, istream);
            	}
           	   	else{
           	   		if (help){
           	   		Log.e(logTag + "Printer", "<<<<<<<<<< OLD IMAGE PRINT WAY 2>>>>>>>>>>>>");
           	   		}
            	}
            	if (help){
            	Log.d(logTag + "Printer", "Conv And Print Value reg" + Out);
            	}
            	return Out;
            	}
    /* Loads and converts an image from a file path.
     */
	private byte[][] loadFromPath(String dstPath) {
		// A null or empty path gives lastError -10, and a path that cannot be opened gives -9.
		if (dstPath == null  || dstPath.length()==0){
			lastError = -10;
			return null;
		}
		FileInputStream fis = null;
		try {
			File file = new File(dstPath);
			fis = new FileInputStream(file);
		} 
		catch (Exception e) {
			e.printStackTrace();
			lastError = -9;
			return null;
		}
		return convertImage(null, null, fis, true);
	}
	
		/**
	 * Text to lines.
	 *
	 * @param text the text
	 * @param extendedFont the extended font
	 * @return the byte[][]
	 */
	private static byte[][] textToLines(String text,
			boolean extendedFont) {
		java.util.Vector lines = new java.util.Vector();
		int pos = 0;
		int nextEol = text.indexOf('\n', pos);
		if (nextEol == -1) {
			nextEol = text.length();
		}
		lines.addElement(text.substring(pos, nextEol));

		// Lines are split on '\n' only, and empty lines are kept; a trailing '\n' adds a final
		// empty line. Example: "a\n\nb" gives "a", "", "b".
		while (nextEol != text.length()) {
			pos = nextEol + 1;
			nextEol = text.indexOf('\n', pos);
			if (nextEol == -1) {
				nextEol = text.length();
			}
			lines.addElement(text.substring(pos, nextEol));
		}
		
		// Lines are 42 bytes with the extended font and 24 otherwise.
		return linesToPaddedBytes(lines, extendedFont ? (byte) 42 : (byte) 24);
	}
	
	/**
	 * Converts each line to bytes, cut or padded with spaces to the given length.
	 * @param lineList
	 * @return
	 */
	private static byte[][] linesToPaddedBytes(java.util.Vector lineList,
			byte lineLength) {
		byte[][] retVal = new byte[lineList.size()][lineLength];
		byte[] tempBytes;
		int lineLen;
		int i;
		for (i = 0; i < retVal.length; i++) {
			tempBytes = ((String) lineList.elementAt(i)).getBytes();
			// Longer lines are cut at lineLength bytes; shorter ones are filled with spaces.
			lineLen = tempBytes.length > lineLength ? lineLength
					: tempBytes.length;
			System.arraycopy(tempBytes, 0, retVal[i], 0, lineLen);
			for (int j = lineLength - 1; j >= lineLen; j--) {
				retVal[i][j] = 0x20;
			}
		}
		return retVal;
	}
}
