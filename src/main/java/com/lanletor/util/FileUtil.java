package com.lanletor.util;

import com.lanletor.appl.cron.ApplicationHelpers;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

public class FileUtil {

	private int range;
	private int offset;

	public static void copyFile(File source, File dest) throws IOException {
		FileInputStream is = null;
		FileOutputStream os = null;

		// A directory source is silently skipped.
		if (source.isDirectory()) {
			return;
		}

		if (!dest.exists()) {
			dest.createNewFile();
		} else {
			// dest is recreated empty before the copy.
			dest.delete();
			dest.createNewFile();
		}

		try {
			is = new FileInputStream(source);
			os = new FileOutputStream(dest);
			// transfer from reader to writer
			os.getChannel().transferFrom(is.getChannel(), 0, is.getChannel().size());
		} finally {
			// Both streams are closed even if the copy throws.
			ApplicationHelpers.closeQuietly(is);
			ApplicationHelpers.closeQuietly((Closeable) os);
		}
	}

	/**
	 * Delete file quietly. Silently ignores a missing file and insufficient rights
	 * to delete it.
	 * 
	 * @param fileName
	 * @throws IllegalArgumentException if the path is a directory.
	 * @throws RuntimeException  if file cannot be deleted.
	 */
	public static void deleteFile(String fileName) {
		File file;
		try {
			file = new File(fileName);
			if (!file.exists()) {
				return;
			}
			if (file.isDirectory()) {
				throw new IllegalArgumentException("Invalid file type. Expected file but was directory.");
			}
			if (!file.delete()) {
				throw new RuntimeException("Failed to delete file '" + fileName + "'");
			}
		} catch (SecurityException se) {
			// silently ignore
		}
	}

	/**
	 * Save text to file (create if necessary)
	 * 
	 * @param file
	 * @param text
	 * @throws FileNotFoundException
	 */
	public static void writeText(File file, String text) throws FileNotFoundException {
		PrintWriter out = null;
		try {
			// PrintWriter creates or truncates the file but not its parent folders. It does not
			// throw on write errors, so these are checked with checkError after printing.
			out = new PrintWriter(file);
			out.print(text);
			if (out.checkError()) {
				throw new FileNotFoundException("Failed to write text to file '" + file + "'");
			}
		} finally {
			ApplicationHelpers.closeQuietly(out);
		}
	}

	public static void writeBytes(File file, byte[] data) throws IOException {
		if (!file.exists()) {
			// Parent folders are created first. FileOutputStream then overwrites any existing
			// content.
			File parent = file.getParentFile();
			if (parent != null) {
				parent.mkdirs();
			}
			file.createNewFile();
		}
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			fos.write(data);
			fos.flush();
		} finally {
			ApplicationHelpers.closeQuietly((Closeable) fos);
		}
	}

	/**
	 * Create file with specified path; creates parent folders as necessary. Will
	 * not overwrite existing file, but creates if necessary.
	 * 
	 * @param filename
	 * @return True if file was actually created, false otherwise - e.g. if file
	 *         already exists.
	 */
	public static boolean createFile(String filename) {
		File file = new File(filename);
		if (!file.exists()) {
			File parent = file.getParentFile();
			if (parent != null) {
				parent.mkdirs();
			}
			try {
				return file.createNewFile();
			} catch (Exception ex) {
				// silent swallow
			}
		}
		return false;
	}

	/**
	 * Converts string of digits to BCD, BCD-length is decided by {@code digits} arg.
	 * Length of {@code digitsStr} <b>must</b> be <= {@code digits}.
	 * A leading '-' is encoded as sign in the high nibble of the last byte of the BCD-array. 
	 * If less BCD digits than {@code digits} are used, the vacant digits are
	 * filled with zero. 
	 *
	 * @param digitsStr input digits string
	 * @param digits number of digits in BCD array
	 * @param hasSign not used
	 * @return array of BCD-bytes
	 */
	public static byte[] toBcd(String digitsStr, int digits, boolean hasSign) {
		boolean negative = false;
		if (digitsStr.startsWith("-")) {
			negative = true;
			digitsStr = digitsStr.substring(1);
		}
		// The sign is stripped before padding, so "-12" with 4 digits becomes "0012".
		digitsStr = StringUtil.padLeft(digitsStr, digits, '0');
		byte[] bcd = new byte[digits / 2];
		for (int i = 0; i < digits / 2; i++) {
			// The least significant digit pair goes into bcd[0]. For example, "1234" with 4 digits
			// gives {0x34, 0x12}.
			bcd[i] = (byte)((byte)(digitsStr.charAt(digitsStr.length() - 2 * i - 2) - 0x30)  << 4);
			bcd[i] |= (byte)(digitsStr.charAt(digitsStr.length() - 2 * i - 1) - 0x30);
		}	
		if (negative) {
			// The sign sits in the high nibble of the most significant byte. For example, "-12"
			// with 4 digits gives {0x12, 0xF0}.
			bcd[bcd.length - 1] |= 0xF0;
		}
		return bcd;
	}
	
	/**
	 * Converts BCD bytes in an array to a long value.
	 * @param bytes Array containing byte values to convert.
	 * @param offset Start index of byte array.
	 * @param length Number of bytes from start index to convert.
	 * @param front 
	 * @param sign 
	 * @param negate 
	 * @return bcd value as long value
	 */
	public static long fromBcd(byte[] bytes, int offset, int length, boolean front, boolean sign, boolean negate) {
		boolean negative = false;
		if (sign) {
			// With front set, the bytes are least significant first, as toBcd writes them, and the
			// sign is in the last byte. Otherwise the sign is in the first byte.
			if (front) {
				negative = ((bytes[offset + length - 1] & 0xf0) == 0xf0);
			} else{
				negative = (bytes[offset] & 0xf0) == 0xf0;
			}
		}
		long val = decodeBcdDigits(bytes, offset, length, front, negative);
		// negate flips the value after the sign handling, so a negative sign plus negate gives a
		// positive result.
		return negate ? -val : val;
	}

	private static long decodeBcdDigits(byte[] bytes, int offset, int length, boolean front, boolean negative) {
		long val = 0;
		for (int i = 0; i < length; i++) {
			if (i > 0) {
				// Each byte holds two decimal digits, so each step shifts by 100. For example,
				// front {0x34, 0x12} gives 1234.
				val *= 100;
			}
			if (!front) {
				// The sign byte contributes only its low nibble. For example, {0x12, 0xF0} with
				// front and sign set gives -12.
				val += 0xFF & (0xFF & decodeBcdByte((i == 0 && negative) ? (byte) (bytes[i + offset] & 0xf) : bytes[i + offset]));
			} else {
				val += 0xFF & (0xFF & decodeBcdByte((i == 0 && negative) ? (byte) (bytes[length + offset - i - 1] & 0xf) : bytes[length + offset - i - 1]));
			}
		}
		if (negative) {
			val = -val;
		}
		return val;
	}

	private static byte decodeBcdByte(byte b) {
		// The high nibble times 10 plus the low nibble, so 0x12 gives 12. Results above 127 wrap
		// in the byte cast, and callers recover them with 0xFF &, so 0x99 gives 99.
		return (byte) ((0xF & (byte) (b >> 4)) * 10 + (b & 0xF));
	}
	
	/**
	 * Splits a Modbus register address into a register range and an offset within that range.
	 * Addresses below 10000 give range 1 with offset address - 1,
	 * addresses below 20000 give range 2 with offset address - 10001,
	 * addresses below 40000 give range 4 with offset address - 30001,
	 * all other addresses give range 3 with offset address - 40001.
	 * 
	 * @param address Modbus register address
	 */
	public FileUtil (int address) {
		if ( address < 10000 ) {
			range = 1;
			offset = address-1;
		} else if ( address < 20000 ) {
			range = 2;
			offset = address-10001;
		} else if ( address < 40000 )	{
			range = 4;
			offset = address - 30001;
		} else {
			range = 3;
			offset = address - 40001;
		}
	}

	public int getKind() {
		return this.range;
	}

	public int getOffset() {
		return this.offset;
	}

	/**
	 * The Modbus register range.
	 */
	public int getRange() {
		return this.range;
	}
}
