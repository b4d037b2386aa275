package com.dallavan.helper;
import android.util.Log;

// This file shows part of the Printer class: the code that turns bitmap rows into
// run-length encoded print packets, with a header and checksum for each packet.
// Used here, declared in other parts:
//   int xorChecksum(int[] packetCodes, int length)
public class Printer {
	private static final String connectionStatusAction = "CONNECTION_STATUS";
	/**
	 * Turns on the debug logging in this class. Being volatile, a change made on another thread is
	 * seen here.
	 */
	static volatile boolean help;
	private static final String serialNumberAction = "SERIAL_NUMBER";
	byte[] buffer;
	private int width;
	private int height;

	private class PrintJob {
		public byte[] data = null;
		public boolean enabled = true;
		public byte type;
		public String text;
		public boolean reversed;
	};

	// Encodes the image rows, bottom row first, into print packets: a 4-byte header, the
	// run-length codes and a 2-byte trailer. The last byte of each packet is left out.
	// Codes: 36 '$' literal bytes (count, bytes), 64 '@' run of 0xFF (count),
	// 94 '^' run of 0x00 (count), 37 '%' end of row.
	private byte[][] ImageFinalPackets2(int[] ImageData) {
		// ImageData must hold height rows of width / 8 entries, each a byte value 0..255 compared
		// as an int. A width that is not a multiple of 8 drops its last pixels. xdata and
		// data_value hold 48 entries, so width / 8 must stay at or below 48.
		if (help) Log.d("RDs-Helper-v0.12 Printer", "finalPacketFnNew...");

		// At most 8192 packets fit; each slot holds one packet with its last byte already removed.
		byte[][] temp = new byte[8192][];

		int total_prevcode, n_repeat_current, n_repeat_last;
		int y, n_col_len, i_last, k, j;
		// header_last[0..2] are fixed for every packet; header_last[3] is set to the data length
		// before each packet is built.
		int[] header_last = new int[4];
		int[] a_lastPacket = new int[2];
		int[] xdata = new int[48];
		int[] data_value = new int[48];
		// lastcode holds the previous row's codes one row behind, so identical following rows are
		// counted in lastcode[0] instead of being repeated. prncode is the queue of codes for the
		// next packet.
		int[] lastcode = new int[290];
		int[] code = new int[290];
		int[] prncode = new int[290];

		byte[] a_header = null;
		byte[] a_data = null;
		byte[] a_trailer = null;

		int nlen, n_packet, i, loop, n_header_last;

		total_prevcode = 0;
		n_header_last = 0;
		i = height - 1;

		header_last[0] = 0x8A;
		header_last[1] = 0xC6;
		header_last[2] = 0x94;

		// n_packet only numbers log lines; n_packet_cnt counts the stored packets.
		n_packet = 1;
		int n_packet_cnt = 0;

		while (i >= 0) {
			for (int ii = 0; ii < (width / 8); ii++) { // one row: width / 8 bytes
				xdata[ii] = ImageData[(i * (width / 8) + ii)];
			}
			// Row state: i_last 0 means nothing read yet, 1 a run of 0x00 counted by
			// n_repeat_current, 2 a run of 0xFF counted by n_repeat_last, 3 literal bytes. The
			// n_col_len pending literal bytes wait in data_value until a '$' writes them out.
			n_repeat_last = 0;
			n_repeat_current = 0;
			n_col_len = 0;
			i_last = 0;
			// code[0] is kept for the repeat counter, so row codes start at index 1.
			k = 1;

			// Example, a 6-byte row 00 00 00 00 12 FF: the four zeros become 94 4, the 0x12 and
			// the single 0xFF go out as the literal 36 2 0x12 0xFF, then 37 ends the row, so k is
			// 8.
			for (j = 0; j < (width / 8); j++) {
				if (xdata[j] == 0x00) {
					if (i_last == 0x0) {
						n_repeat_last = 0;
						n_col_len = 0;
						n_repeat_current = 1;
						i_last = 0x1;
					} else if (i_last == 0x1) {
						// With literal bytes pending, a third zero writes them out as '$' first,
						// so the zeros can still become one '^' run. Until then one or two zeros
						// only raise the count.
						if ((n_col_len != 0) && (n_repeat_current == 2)) {
							n_repeat_last = 0;
							++n_repeat_current;
							code[k++] = 36; // '$'
							code[k++] = n_col_len;
							for (loop = 0; loop < n_col_len; loop++) {
								code[k++] = data_value[loop];
							}
							n_col_len = 0;
						} else {
							++n_repeat_current;
						}
						i_last = 0x1;
					} else if (i_last == 0x2) {
						// Coming from a 0xFF run with a literal pending: a run longer than 3 goes
						// out as '@' after the literal; a shorter one is copied into the literal.
						if (n_col_len != 0) {
							if (n_repeat_last > 3) {
								code[k++] = 36; // '$'
								code[k++] = n_col_len;
								for (loop = 0; loop < n_col_len; loop++)
									code[k++] = data_value[loop];
								code[k++] = 64; // '@'
								code[k++] = n_repeat_last;
								n_repeat_last = 0;
								n_repeat_current = 1;
								n_col_len = 0;
							} else {
								for (loop = 0; loop < n_repeat_last; loop++)
									data_value[n_col_len + loop] = 255;
								n_col_len = n_col_len + n_repeat_last;
								n_repeat_last = 0;
								n_repeat_current = 1;
							}
						} else {
							// Both data_value slots are written, but only n_col_len of them, 1 or
							// 2, count. A run of 3 or more goes out as '@' at once.
							if (n_repeat_last < 3) {
								data_value[0] = 255;
								data_value[1] = 255;
								n_col_len = n_repeat_last;
							} else {
								code[k++] = 64; // '@'
								code[k++] = n_repeat_last;
							}
							n_repeat_last = 0;
							n_repeat_current = 1;
						}
						i_last = 0x1;
					} else {
						n_repeat_current = 1;
						i_last = 0x1;
					}
				} else if (xdata[j] == 255) {
					if (i_last == 0x0) {
						n_repeat_current = 0;
						n_repeat_last = 1;
						n_col_len = 0;
						i_last = 0x2;
					} else if (i_last == 0x2) {
						// Same rule as for zeros: a third 0xFF with literal bytes pending writes
						// them out as '$' first.
						if ((n_col_len != 0) && (n_repeat_last == 2)) {
							n_repeat_current = 0;
							++n_repeat_last;
							code[k++] = 36; // '$'
							code[k++] = n_col_len;
							for (loop = 0; loop < n_col_len; loop++)
								code[k++] = data_value[loop];
							n_col_len = 0;
						} else
							++n_repeat_last;
						i_last = 0x2;
					} else if (i_last == 0x1) {
						if (n_col_len != 0) {
							if (n_repeat_current > 3) {
								code[k++] = 36; // '$'
								code[k++] = n_col_len;
								for (loop = 0; loop < n_col_len; loop++)
									code[k++] = data_value[loop];
								code[k++] = 94; // '^'
								code[k++] = n_repeat_current;
								n_repeat_current = 0;
								n_repeat_last = 1;
								n_col_len = 0;
							} else {
								for (loop = 0; loop < n_repeat_current; loop++)
									data_value[n_col_len + loop] = 0;
								n_col_len = n_col_len + n_repeat_current;
								n_repeat_current = 0;
								n_repeat_last = 1;
							}
						} else {
							// Mirror of the 0xFF case: 1 or 2 zeros go into the literal buffer,
							// while 3 or more become '^'.
							if (n_repeat_current < 3) {
								data_value[0] = 0;
								data_value[1] = 0;
								n_col_len = n_repeat_current;
							} else {
								code[k++] = 94; // '^'
								code[k++] = n_repeat_current;
							}
							n_repeat_last = 1;
							n_repeat_current = 0;
						}
						i_last = 0x2;
					} else {
						n_repeat_last = 1;
						i_last = 0x2;
					}
				} else {
					if (i_last == 0x0) {
						data_value[0] = xdata[j];
						n_repeat_last = 0;
						n_repeat_current = 0;
						n_col_len = 1;
						i_last = 0x3;
					} else if (i_last == 0x1) {
						// A literal byte after a zero run: 1 or 2 zeros are put in front of it in
						// one literal, while 3 or more go out as '^' first.
						if (n_col_len == 0) {
							if (n_repeat_current < 3) {
								data_value[0] = 0;
								if (n_repeat_current == 2) {
									data_value[1] = 0;
									data_value[2] = xdata[j];
									n_col_len = 3;
								} else {
									data_value[1] = xdata[j];
									n_col_len = 2;
								}
								n_repeat_last = 0;
								n_repeat_current = 0;
							} else {
								code[k++] = 94; // '^'
								code[k++] = n_repeat_current;
								data_value[0] = xdata[j];
								n_repeat_last = 0;
								n_repeat_current = 0;
								n_col_len = 1;
							}
						} else {
							if (n_repeat_current > 3) {
								code[k++] = 36; // '$'
								code[k++] = n_col_len;
								for (loop = 0; loop < n_col_len; loop++)
									code[k++] = data_value[loop];
								code[k++] = 94; // '^'
								code[k++] = n_repeat_current;
								data_value[0] = xdata[j];
								n_repeat_last = 0;
								n_repeat_current = 0;
								n_col_len = 1;
							} else {
								data_value[n_col_len++] = 0;
								if (n_repeat_current == 2)
									data_value[n_col_len++] = 0;
								data_value[n_col_len++] = xdata[j];
								n_repeat_last = 0;
								n_repeat_current = 0;
							}
						}
						i_last = 0x3;
					} else if (i_last == 0x2) {
						if (n_col_len == 0) {
							if (n_repeat_last < 3) {
								data_value[0] = 255;
								if (n_repeat_last == 2) {
									data_value[1] = 255;
									data_value[2] = xdata[j];
									n_col_len = 3;
								} else {
									data_value[1] = xdata[j];
									n_col_len = 2;
								}
								n_repeat_last = 0;
								n_repeat_current = 0;
							} else {
								code[k++] = 64; // '@'
								code[k++] = n_repeat_last;
								data_value[0] = xdata[j];
								n_repeat_last = 0;
								n_repeat_current = 0;
								n_col_len = 1;
							}
						} else {
							if (n_repeat_last > 3) {
								code[k++] = 36; // '$'
								code[k++] = n_col_len;
								for (loop = 0; loop < n_col_len; loop++)
									code[k++] = data_value[loop];
								code[k++] = 64; // '@'
								code[k++] = n_repeat_last;
								data_value[0] = xdata[j];
								n_repeat_last = 0;
								n_repeat_current = 0;
								n_col_len = 1;
							} else {
								data_value[n_col_len++] = 255;
								if (n_repeat_last == 2)
									data_value[n_col_len++] = 255;
								data_value[n_col_len++] = xdata[j];
								n_repeat_last = 0;
								n_repeat_current = 0;
							}
						}
						i_last = 0x3;
					} else if (i_last == 0x3) {
						data_value[n_col_len++] = xdata[j];
						n_repeat_last = 0;
						n_repeat_current = 0;
						i_last = 0x3;
					}
				}
			}
			// At row end, runs of 3 or more go out as '^' or '@'. Runs of 1 or 2 are appended to
			// the literal, so the '$' count is n_col_len plus the run length.
			if (i_last == 0x1) {
				if (n_col_len != 0) {
					if (n_repeat_current > 2) {
						code[k++] = 36; // '$'
						code[k++] = n_col_len;
						for (loop = 0; loop < n_col_len; loop++)
							code[k++] = data_value[loop];
						code[k++] = 94; // '^'
						code[k++] = n_repeat_current;
					} else {
						code[k++] = 36; // '$'
						code[k++] = n_col_len + n_repeat_current;
						for (loop = 0; loop < n_col_len; loop++) {
							code[k++] = data_value[loop];
						}
						code[k++] = 0;
						if (n_repeat_current == 2)
							code[k++] = 0;
					}
				} else {
					if (n_repeat_current > 2) {
						code[k++] = 94; // '^'
						code[k++] = n_repeat_current;
					} else {
						code[k++] = 36; // '$'
						code[k++] = n_repeat_current;
						code[k++] = 0;
						if (n_repeat_current == 2)
							code[k++] = 0;
					}
				}
			} else if (i_last == 0x2) {
				if (n_col_len != 0) {
					if (n_repeat_last > 2) {
						code[k++] = 36; // '$'
						code[k++] = n_col_len;
						for (loop = 0; loop < n_col_len; loop++)
							code[k++] = data_value[loop];
						code[k++] = 64; // '@'
						code[k++] = n_repeat_last;
					} else {
						code[k++] = 36; // '$'
						code[k++] = n_col_len + n_repeat_last;
						for (loop = 0; loop < n_col_len; loop++) {
							code[k++] = data_value[loop];
						}
						code[k++] = 255;
						if (n_repeat_last == 2)
							code[k++] = 255;
					}
				} else {
					if (n_repeat_last > 2) {
						code[k++] = 64; // '@'
						code[k++] = n_repeat_last;
					} else {
						code[k++] = 36; // '$'
						code[k++] = n_repeat_last;
						code[k++] = 255;
						if (n_repeat_last == 2)
							code[k++] = 255;
					}
				}
			} else {
				// This covers state 3 and an empty row; with width / 8 at 0 it writes 36 0, an
				// empty literal.
				code[k++] = 36; // '$'
				code[k++] = n_col_len;
				for (loop = 0; loop < n_col_len; loop++) {
					code[k++] = data_value[loop];
				}
			}

			// Every row ends in '%'. k is now the row length, including the counter slot.
			code[k++] = 37; // '%'

			// a row is the same as the last one when all codes after the counter match
			boolean sameAsLast = false;
			// Lengths must match first. Index 0 is skipped because it holds the count, not a code.
			if (n_header_last == k) {
				sameAsLast = true;
				for (loop = 1; loop < k; loop++) {
					if (lastcode[loop] != code[loop]) {
						sameAsLast = false;
						break;
					}
				}
			}

			if (!sameAsLast) {
				// queue the last row's codes, sending the queue first when it would pass 240
				if (n_header_last != 0) {
					// Packet data is kept at 240 bytes or fewer so its length fits the single
					// header byte header_last[3]. Example: 230 queued codes plus a 15-code row
					// gives 245, so the 230 are sent and the row starts a new queue.
					if (total_prevcode + n_header_last > 240) {
						header_last[3] = total_prevcode;
						try {
							a_header = new byte[4];

							for (int ii = 0; ii < 4; ii++) {
								a_header[ii] = (byte) header_last[ii];
							}

							// The checksum XORs the data codes with 0x0D, the data length and the
							// trailer byte 4.
							y = xorChecksum(prncode, total_prevcode) ^ 0x0D ^ total_prevcode ^ 4;

							a_data = new byte[total_prevcode];

							for (int ii = 0; ii < total_prevcode; ii++) {
								a_data[ii] = (byte) prncode[ii];
							}

							a_trailer = new byte[2];

							a_lastPacket[0] = 4;
							a_lastPacket[1] = y;

							for (int ii = 0; ii < 2; ii++) {
								a_trailer[ii] = (byte) a_lastPacket[ii];
							}
						} catch (Exception localException) {
						}
						total_prevcode = 0;
					}
					// Each queued row is its count byte lastcode[0] followed by its codes, ending
					// in 37.
					System.arraycopy(lastcode, 0, prncode, total_prevcode, n_header_last);
					total_prevcode += n_header_last;
				}

				for (int ii = 0; ii < k; ii++) {
					lastcode[ii] = code[ii];
				}
				// A new distinct row starts with count 1.
				lastcode[0] = 1;
			} else {
				// lastcode[0] counts the repeated rows; it is queued once it reaches 60
				if (lastcode[0] >= 60) {
					// Example: the 61st identical row finds the count at 60. The 60-row entry is
					// queued, and the count drops to 0 and then rises to 1 for this row, so one
					// entry covers at most 60 rows.
					if (total_prevcode + k > 240) {
						header_last[3] = total_prevcode;
						try {
							a_header = new byte[4];

							for (int ii = 0; ii < 4; ii++) {
								a_header[ii] = (byte) header_last[ii];
							}

							y = xorChecksum(prncode, total_prevcode) ^ 0x0D ^ total_prevcode ^ 4;

							a_data = new byte[total_prevcode];

							for (int ii = 0; ii < total_prevcode; ii++) {
								a_data[ii] = (byte) prncode[ii];
							}

							a_trailer = new byte[2];

							a_lastPacket[0] = 4;
							a_lastPacket[1] = y;

							for (int ii = 0; ii < 2; ii++) {
								a_trailer[ii] = (byte) a_lastPacket[ii];
							}
						} catch (Exception localException) {
						}
						total_prevcode = 0;
					}
					// k equals n_header_last here, since matching rows have equal length.
					System.arraycopy(lastcode, 0, prncode, total_prevcode, k);
					total_prevcode += k;
					lastcode[0] = 0;
				}
				lastcode[0]++;
			}

			// a_header, a_data and a_trailer are set only when this row flushed the queue. They
			// are cleared at the end of each row so a packet is stored once.
			nlen = 0;
			if ((a_header != null) && (a_header.length > 0))
				nlen = nlen + a_header.length;

			if ((a_data != null) && (a_data.length > 0))
				nlen = nlen + a_data.length;

			if ((a_trailer != null) && (a_trailer.length > 0))
				nlen = nlen + a_trailer.length;

			byte[] finalResults = new byte[nlen];

			int n_addr = 0;

			if ((a_header != null) && (a_header.length > 0)) {
				System.arraycopy(a_header, 0, finalResults, n_addr, a_header.length);
				n_addr = n_addr + a_header.length;
			}
			if ((a_data != null) && (a_data.length > 0)) {
				System.arraycopy(a_data, 0, finalResults, n_addr, a_data.length);
				n_addr = n_addr + a_data.length;
			}
			if ((a_trailer != null) && (a_trailer.length > 0)) {
				System.arraycopy(a_trailer, 0, finalResults, n_addr, a_trailer.length);
				n_addr = n_addr + a_trailer.length;
			}

			if (nlen > 0) {
				if (help)
					Log.d("RDs-Helper-v0.12 Printer", "==================================================");

				if (help) {
					Log.d("RDs-Helper-v0.12 Printer", "Packet :" + n_packet + " Length : " + nlen);
					n_packet++;
				}

				if (help)
					Log.d("RDs-Helper-v0.12 Printer",
							"Packet Data :\n"
									+ HexString.bufferToHex(finalResults, 0, nlen));

				// Dropping the last byte of header, data and trailer means each stored packet ends
				// with the trailer byte 4, without y.
				temp[n_packet_cnt] = new byte[finalResults.length - 1];
				System.arraycopy(finalResults, 0, temp[n_packet_cnt], 0, finalResults.length - 1);
				++n_packet_cnt;
			}
			--i;
			// Kept for the next row's comparison and for queueing lastcode.
			n_header_last = k;
			a_header = null;
			a_data = null;
			a_trailer = null;
		}

		// send the queued codes together with the last row
		int total_data = total_prevcode + n_header_last;
		// The last row is still only in lastcode. If it fits with the queue, one packet is sent;
		// otherwise the queue and the row go out as two packets. With height 0 this sends one
		// packet with length byte 0, made of the header and the byte 4.
		if (total_data <= 240) {
			if (help)
				Log.e("RDs-Helper-v0.12 Printer", ">>>>>>>>>>>>>> Old Way......");

			System.arraycopy(lastcode, 0, prncode, total_prevcode, n_header_last);
			header_last[3] = total_data;
			try {
				a_header = new byte[4];
				for (int ii = 0; ii < 4; ii++) {
					a_header[ii] = (byte) header_last[ii];
				}

				if (help) {
					String s = String.format(
							"LastOne old_Ln: %d, dataInx: %d %X, hdrData[3]: %d %X ",
							n_header_last, total_data,
							total_data, header_last[3],
							header_last[3]);
					String s1 = "\n>> packet4: "
							+ HexString.bufferToHex(a_header);
					Log.e("RDs-Helper-v0.12 Printer", ">> Packet Info : " + s + s1);
				}

				y = xorChecksum(prncode, total_data) ^ 0x0D ^ total_data ^ 4;

				a_data = new byte[total_data];

				for (int ii = 0; ii < total_data; ii++) {
					a_data[ii] = (byte) prncode[ii];
				}

				a_trailer = new byte[2];

				a_lastPacket[0] = 4;
				a_lastPacket[1] = y;

				for (int ii = 0; ii < 2; ii++) {
					a_trailer[ii] = (byte) a_lastPacket[ii];
				}
			} catch (Exception localException) {
			}

			nlen = 0;

			if ((a_header != null) && (a_header.length > 0))
				nlen = nlen + a_header.length;

			if ((a_data != null) && (a_data.length > 0))
				nlen = nlen + a_data.length;

			if ((a_trailer != null) && (a_trailer.length > 0))
				nlen = nlen + a_trailer.length;

			byte[] finalResults = new byte[nlen];

			int n_addr = 0;

			if ((a_header != null) && (a_header.length > 0)) {
				System.arraycopy(a_header, 0, finalResults, n_addr, a_header.length);
				n_addr = n_addr + a_header.length;
			}

			if ((a_data != null) && (a_data.length > 0)) {
				System.arraycopy(a_data, 0, finalResults, n_addr, a_data.length);
				n_addr = n_addr + a_data.length;
			}

			if ((a_trailer != null) && (a_trailer.length > 0)) {
				System.arraycopy(a_trailer, 0, finalResults, n_addr, a_trailer.length);
				n_addr = n_addr + a_trailer.length;
			}

			if (nlen > 0) {
				if (help)
					Log.d("RDs-Helper-v0.12 Printer", "==================================================1");

				if (help)
					Log.d("RDs-Helper-v0.12 Printer", "Packet :" + n_packet + " Length : "
							+ nlen);

				if (help)
					Log.d("RDs-Helper-v0.12 Printer",
							"Packet Data :\n"
									+ HexString.bufferToHex(finalResults, 0, nlen));

				temp[n_packet_cnt] = new byte[finalResults.length - 1];
				System.arraycopy(finalResults, 0, temp[n_packet_cnt], 0, finalResults.length - 1);
				++n_packet_cnt;
			}
		} else {
			header_last[3] = total_prevcode;
			try {
				a_header = new byte[4];

				for (int ii = 0; ii < 4; ii++) {
					a_header[ii] = (byte) header_last[ii];
				}

				if (help) {
					String s = String.format(
							"LastOne old_Ln: %d, dataInx: %d %X, hdrData[3]: %d %X ",
							n_header_last, total_prevcode,
							total_prevcode, header_last[3],
							header_last[3]);
					String s1 = "\n>> packet4: "
							+ HexString.bufferToHex(a_header);
					Log.e("RDs-Helper-v0.12 Printer", ">> Packet Info : " + s + s1);
				}

				y = xorChecksum(prncode, total_prevcode) ^ 0x0D ^ total_prevcode ^ 4;

				a_data = new byte[total_prevcode];

				for (int ii = 0; ii < total_prevcode; ii++) {
					a_data[ii] = (byte) prncode[ii];
				}

				a_trailer = new byte[2];

				a_lastPacket[0] = 4;
				a_lastPacket[1] = y;

				for (int ii = 0; ii < 2; ii++) {
					a_trailer[ii] = (byte) a_lastPacket[ii];
				}
			} catch (Exception localException) {
			}

			nlen = 0;

			if ((a_header != null) && (a_header.length > 0))
				nlen = nlen + a_header.length;

			if ((a_data != null) && (a_data.length > 0))
				nlen = nlen + a_data.length;

			if ((a_trailer != null) && (a_trailer.length > 0))
				nlen = nlen + a_trailer.length;

			byte[] finalResults = new byte[nlen];

			int n_addr = 0;

			if ((a_header != null) && (a_header.length > 0)) {
				System.arraycopy(a_header, 0, finalResults, n_addr, a_header.length);
				n_addr = n_addr + a_header.length;
			}

			if ((a_data != null) && (a_data.length > 0)) {
				System.arraycopy(a_data, 0, finalResults, n_addr, a_data.length);
				n_addr = n_addr + a_data.length;
			}

			if ((a_trailer != null) && (a_trailer.length > 0)) {
				System.arraycopy(a_trailer, 0, finalResults, n_addr, a_trailer.length);
				n_addr = n_addr + a_trailer.length;
			}

			if (nlen > 0) {
				if (help)
					Log.d("RDs-Helper-v0.12 Printer", "==================================================1");

				if (help) {
					Log.d("RDs-Helper-v0.12 Printer", "Packet :" + n_packet + " Length : "
							+ nlen);
					n_packet++;
				}

				if (help)
					Log.d("RDs-Helper-v0.12 Printer",
							"Packet Data :\n"
									+ HexString.bufferToHex(finalResults, 0, nlen));

				temp[n_packet_cnt] = new byte[finalResults.length - 1];
				System.arraycopy(finalResults, 0, temp[n_packet_cnt], 0, finalResults.length - 1);
				++n_packet_cnt;
			}

			if (help)
				Log.e("RDs-Helper-v0.12 Printer", ">>>>>>>>>>>>>> NEW Way 2......");

			// The second packet reuses prncode from index 0 and holds only the last row.
			System.arraycopy(lastcode, 0, prncode, 0, n_header_last);
			total_prevcode = n_header_last;

			header_last[3] = total_prevcode;
			try {
				a_header = new byte[4];
				for (int ii = 0; ii < 4; ii++) {
					a_header[ii] = (byte) header_last[ii];
				}

				if (help) {
					String s = String.format(
							"LastOne old_Ln: %d, dataInx: %d %X, hdrData[3]: %d %X ",
							n_header_last, total_prevcode,
							total_prevcode, header_last[3],
							header_last[3]);
					String s1 = "\n>> packet4: "
							+ HexString.bufferToHex(a_header);
					Log.e("RDs-Helper-v0.12 Printer", ">> Packet Info : " + s + s1);
				}

				y = xorChecksum(prncode, total_prevcode) ^ 0x0D ^ total_prevcode ^ 4;

				a_data = new byte[total_prevcode];

				for (int ii = 0; ii < total_prevcode; ii++) {
					a_data[ii] = (byte) prncode[ii];
				}

				a_trailer = new byte[2];

				a_lastPacket[0] = 4;
				a_lastPacket[1] = y;

				for (int ii = 0; ii < 2; ii++) {
					a_trailer[ii] = (byte) a_lastPacket[ii];
				}
			} catch (Exception localException) {
			}

			nlen = 0;

			if ((a_header != null) && (a_header.length > 0))
				nlen = nlen + a_header.length;

			if ((a_data != null) && (a_data.length > 0))
				nlen = nlen + a_data.length;

			if ((a_trailer != null) && (a_trailer.length > 0))
				nlen = nlen + a_trailer.length;

			finalResults = new byte[nlen];

			n_addr = 0;

			if ((a_header != null) && (a_header.length > 0)) {
				System.arraycopy(a_header, 0, finalResults, n_addr, a_header.length);
				n_addr = n_addr + a_header.length;
			}

			if ((a_data != null) && (a_data.length > 0)) {
				System.arraycopy(a_data, 0, finalResults, n_addr, a_data.length);
				n_addr = n_addr + a_data.length;
			}

			if ((a_trailer != null) && (a_trailer.length > 0)) {
				System.arraycopy(a_trailer, 0, finalResults, n_addr, a_trailer.length);
				n_addr = n_addr + a_trailer.length;
			}

			if (nlen > 0) {
				if (help)
					Log.d("RDs-Helper-v0.12 Printer", "==================================================1");

				if (help)
					Log.d("RDs-Helper-v0.12 Printer", "Packet :" + n_packet + " Length : "
							+ nlen);

				if (help)
					Log.d("RDs-Helper-v0.12 Printer",
							"Packet Data :\n"
									+ HexString.bufferToHex(finalResults, 0, nlen));

				temp[n_packet_cnt] = new byte[finalResults.length - 1];
				System.arraycopy(finalResults, 0, temp[n_packet_cnt], 0, finalResults.length - 1);

				++n_packet_cnt;
			}
		}

		if (help)
			Log.e("RDs-Helper-v0.12 Printer", "I Am Here Occoured...");

		if (help)
			Log.d("RDs-Helper-v0.12 Printer", "Total packets : " + n_packet_cnt);

		for (i = 0; i < n_packet_cnt; i++) {
			if (help)
				Log.e("RDs-Helper-v0.12 Printer", "<><><><><><><><><><><><><><><><><><><><><><><><>");

			if (help)
				Log.d("RDs-Helper-v0.12 Printer", "NewPacket :" + i + " Length : " + temp[i].length);

			if (help)
				Log.d("RDs-Helper-v0.12 Printer",
						"Packet Data :\n"
								+ HexString.bufferToHex(temp[i], 0, temp[i].length));
		}

		// Only the first n_packet_cnt slots of temp are used, so the result array has exactly that
		// many packets.
		byte[][] finalResults = null;
		try {
			finalResults = new byte[n_packet_cnt][];

			if (help)
				Log.d("RDs-Helper-v0.12 Printer", "#########################################");

			if (help)
				Log.e("RDs-Helper-v0.12 Printer", "#########################################");

			if (help)
				Log.d("RDs-Helper-v0.12 Printer", "Total packets : " + n_packet_cnt);

			for (i = 0; i < n_packet_cnt; i++) {
				nlen = (temp[i].length);
				int nCurrentPacketLen = nlen;
				finalResults[i] = new byte[nCurrentPacketLen];
				if (help)
					Log.d("RDs-Helper-v0.12 Printer", "Row : " + i + " Curr Len : " + nCurrentPacketLen);

				System.arraycopy(temp[i], 0, finalResults[i], 0, nCurrentPacketLen);
				if (help)
					Log.d("RDs-Helper-v0.12 Printer", "Content : " + HexString.bufferToHex(finalResults[i]));
			}

			if (help)
				Log.e("RDs-Helper-v0.12 Printer", "Total packets : " + n_packet_cnt);

			for (int ii = 0; ii < n_packet_cnt; ii++) {
				if (help)
					Log.e("RDs-Helper-v0.12 Printer", "************************************************");

				if (help)
					Log.d("RDs-Helper-v0.12 Printer", "NewPacket :" + (ii + 1) + " Length : " + finalResults[ii].length);

				if (help)
					Log.d("RDs-Helper-v0.12 Printer",
							"Packet Data :\n"
									+ HexString.bufferToHex(finalResults[ii], 0, finalResults[ii].length));
			}

			return finalResults;
		} catch (Exception ex1) {
			if (help) Log.e("RDs-Helper-v0.12 Printer", "Exception Occoured...");
			ex1.printStackTrace();
		}

		return finalResults;
	}

}
