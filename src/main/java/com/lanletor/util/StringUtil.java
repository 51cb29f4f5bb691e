package com.lanletor.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;

public class StringUtil {
	
	private String name;
	private int status = 502;
	private boolean enabled;
	
	private static enum PaddingDirection {
		TO_THE_LEFT, TO_THE_RIGHT
	}
	
	/**
	 * True if parameter is null, an empty string, or a string containing only whitespace.
	 * 
	 * @param val - String to be checked
	 * @return true if val is null, empty or contain only whitespace.
	 */
	static public boolean isBlank(String val) {
		return val == null || val.trim().isEmpty();
	}
	
	/**
	 * A null val is treated as empty. The result is never shorter than val, and nothing is cut.
	 * For example, padLeft("7", 3, '0') gives "007".
	 */
	private static String pad(String val, int length, char padChar, PaddingDirection pd) {
		val = val == null ? "" : val;
		StringBuilder sb = new StringBuilder(val);
		int len = val.length();
		if (length > 0 && length > len) {
			for (int i = 0; i <= length; i++) {
				if (pd == PaddingDirection.TO_THE_LEFT) {
					// Inserts length - len chars at the front.
					if (i < length - len) sb.insert(0, padChar); 
				} else {
					// Appends for i in len+1..length, which is length - len chars. For example,
					// padRight("ab", 4, '.') gives "ab..".
					if (i > len) sb.append(padChar); 
				}
			}
		}
		return sb.toString();
	}
	
	/**
	 * Pads left side of string with given char as necessary to reach specified
	 * length.
	 * 
	 * @param val - String to be padded
	 * @param length - Target length of padded string
	 * @param padChar - Padding char
	 * @return Padded String
	 */
	static public String padLeft(String val, int length, char padChar) {
		return pad(val, length, padChar, PaddingDirection.TO_THE_LEFT);
	}
	
	/**
	 * Pads right side of string with given char as necessary to reach specified
	 * length.
	 * 
	 * @param val - String to be padded
	 * @param length - Target length of padded string
	 * @param padChar - Padding char
	 * @return Padded String
	 */
	static public String padRight(String val, int length, char padChar) {
		return pad(val, length, padChar, PaddingDirection.TO_THE_RIGHT);
	}
	
	/**
	 * Removes duplicate tokens in a comma separated string.
	 * <br><b>LIMITATIONS:</b>
	 * <li>Supports only comma separator</li>
	 * <li>Supports only "kept" white space
	 * (e.g. 'a,   b  ,c' handled as ['a', '   b  ', 'c'])</li>
	 * 
	 * @param val - Comma separated string
	 * @return New string without duplicates
	 */
	static public String removeDuplicates(String val) {
		if (val == null) return null;
		// Keeps the first occurrence of each token in input order. Empty tokens are dropped by
		// split, so "a,,b,a" gives "a,b".
		return String.join(",", new LinkedHashSet<String>(Arrays.asList(split(val, ","))));
	}
	
	/**
	 * Split string on specified string of delimiting characters. <br>
	 * <b>NO</b> delimiter chars are included in result, <br>
	 * No empty fields are included, and <br>
	 * no strings enclosed by quotation marks will be detected.
	 *
	 * @param value String to split
	 * @param delims Delimiter characters
	 * @return Array of strings
	 */
	static public String[] split(String value, String delims) {
		return split(value, delims, false, false, false, Integer.MAX_VALUE);
	}
	
	/**
	 * Split string on first occurrence of any specified delimiter characters.<br>
	 * No delimiter chars is included in result, but the rest of input string is retained.<br>
	 * No empty fields will be included, and <br>
	 * no strings enclosed by quotation marks will be detected.
	 *  
	 * @param value
	 * @param delims
	 * @param max
	 * @return
	 */
	static public String[] splitFirst(String value, String delims, int max) {
		// Splits at most once, so the result has at most two elements and the remainder stays
		// intact.
		return split(value, delims, false, false, false, 1);
	}
	
	/**
	 * Split string on every occurrence of any of the specified delimiter characters.
	 * 
	 * @param value
	 * @param delims
	 * @param keepDelims - Toggle keep/no keep delimiters in result.
	 * @param detectQuoted	- Toggle detection/no detection of strings enclosed by ".
	 * @param keepEmpty - Toggle keep/no keep empty fields in result.
	 * @return Array of strings
	 */
	static public String[] split(String value, String delims, boolean keepDelims, boolean detectQuoted, boolean keepEmpty) {
		return split(value, delims, keepDelims, detectQuoted, keepEmpty, Integer.MAX_VALUE);
	}
	
	/**
	 * @param value
	 * @param delims
	 * @param keepDelims
	 * @param detectQuoted - Toggle detection/no detection of strings enclosed by ".
	 * @param keepEmpty
	 * @param max Maximum number of splits
	 * @return
	 */
	static public String[] split(String value, String delims, boolean keepDelims, boolean detectQuoted, boolean keepEmpty, int max) {
		// A null value acts as "", which yields an empty array, or [""] when keepEmpty is set. For
		// example, split("a,,b", ",") gives ["a","b"], and with keepEmpty it gives ["a","","b"].
		if (delims == null) return null;
		value = value == null ? "" : value;
		List<String> list = new ArrayList<String>();
		String head, tail, ch;
		int i = indexOfAny(value, delims, detectQuoted); 
		while (i >= 0) {
			head = value.substring(0, i); 
			if (!head.isEmpty() || keepEmpty) list.add(head);
			// Delimiters are single chars, so each match removes exactly one char.
			ch = value.substring(i, i + 1);
			if (keepDelims) list.add(ch);
			tail = value.substring(i + 1); // rest of input string
			// If a quote has no closing quote, -1 ends the loop and the rest stays in the last
			// element.
			i = indexOfAny(tail, delims, detectQuoted);
			value = tail; 
			max--;
			// max counts splits made, not elements returned.
			if (max == 0) break;
		}
		if (!value.isEmpty() || keepEmpty) list.add(value);
		return list.toArray(new String[] {});
	}
	
	/**
	 * Find first occurrence of any of the given delimiter chars. <br>
	 * If useQuotes is set and the first match is a quotation mark, the index of
	 * the closing quotation mark is returned instead.
	 * 
	 * @param str The string to search
	 * @param delims - Separator chars
	 * @return Index of occurrence
	 */
	static private int indexOfAny(String str, String delims, boolean useQuotes) {
		// n starts at Integer.MAX_VALUE, which means no match so far. Each delimiter char is
		// searched separately and the smallest index wins.
		int n = Integer.MAX_VALUE, len = delims.length(), idx = 0;
		for (int i = 0; i < len; i++) {
			idx = str.indexOf(delims.charAt(i));
			if (idx < n && idx >= 0) n = idx;
		}
		if (useQuotes &&
				n != Integer.MAX_VALUE && (str.charAt(n) == '"')) {
				n = str.indexOf('"', n + 1);
		}
		return n == Integer.MAX_VALUE ? -1 : n;
	}
	
   /**
    * Removes specified chars from string.
    * 
    * @param val - String
    * @param chars - Chars to remove
    * @return
    */
   static public String removeChars(String val, String chars) {
      if (val == null) return val; 
      String newVal = val;
      for (int i = 0; i < chars.length(); i++) {
         String str = chars.substring(i, i + 1);
         // Every occurrence of each char is removed. For example, removeChars("a-b_c", "-_") gives
         // "abc".
         newVal = newVal.replace(str, "");
      }
      return newVal;
   }

	/**
	 * Quotes a command parameter the way it is typed at the console: a value with a space is
	 * enclosed in the quote char(s), any other value is returned as it is (the console passes a
	 * single word without quotes). For example, quote("a b", "\"") gives "\"a b\"" and
	 * quote("common.web.server.port", "\"") gives "common.web.server.port".
	 * 
	 * @param val - Parameter value
	 * @param quote - Quote char(s)
	 * @return The value as the console passes it
	 */
	static public String quote(String val, String quote) {
		if (val == null || val.indexOf(' ') < 0) return val;
		return quote + val + quote;
	}

	/**
	 * Gets the byte array in a hexadecimal representation.
	 * 
	 * @param content - The byte array for which the hexadecimal representation is asked.
	 * @return String with byte array in hex. 
	 */
	static public String toHex(byte[] content) {
		return toHex(content, false);
	}

	/**
	 * Gets the byte array in a hexadecimal representation with separating white space.
	 * 
	 * @param content - The byte array for which the hexadecimal representation is asked.
	 * @return String with byte array in hex. 
	 */
	static public String toHexWithSpaces(byte[] content) {
		return toHex(content, true);
	}


	private static String toHex(byte[] content, boolean whitespace) {
		if (content == null) return "";
		StringBuilder buf = new StringBuilder(content.length << 1);
		for (byte x : content) {
			// The mask makes the byte unsigned, so -1 gives "ff" rather than "ffffffff". Single
			// digits get a leading zero, so 10 gives "0a".
			String num = Integer.toHexString(0xFF & x);
			if (num.length() == 1) buf.append("0");
			buf.append(num);
			if (whitespace) buf.append(" ");
		}
		// trim drops the trailing space left by the last byte.
		return buf.toString().trim();
	}

	/**
	 * Converts a byte array to a string with an octal representation.
	 * 
	 * @param content - The byte array for which the octal representation is asked.
	 * @return A string containing the octal representation of {@code content}
	 */
	static public String toOctal(byte[] content) {
		if (content == null) return "";
		StringBuilder buf = new StringBuilder(content.length << 1);
		for (byte b : content) {
			String num = Integer.toOctalString(0xFF & b);
			// Only one-digit values are padded, so the width varies: 7 gives "07", 8 gives "10",
			// 255 gives "377".
			if (num.length() == 1) num = "0" + num;
			buf.append(num);
		}
		return buf.toString();
	}

	/**
	 * Converts a hexadecimal string representation to a byte-array.
	 * 
	 * @param hstr - The hexadecimal bytes represented as a string.
	 * @return A byte-array containing the converted bytes.
	 */
	static public byte[] hexToBytes(String hstr) {
		if (hstr == null) return null;
		// A trailing odd char is ignored, so "abc" gives one byte. Non-hex pairs throw
		// NumberFormatException.
		byte[] buf = new byte[hstr.length() / 2];
		for (int i = 0; i < buf.length; i++) {
			// The byte cast maps 0x80..0xff to negative values, so "ff" gives -1.
			buf[i] = (byte)Integer.parseInt(hstr.substring(i * 2, i * 2 + 2).trim(), 16);
		}
		return buf;
	}

	/**
	 * Convert object to string.
	 * Supported type objects will return a 'concatenated' string that wil be loosly typeable 
	 * to source type.
	 * 
	 * Supported types and corresponding string value conversions are:
	 * <li> java.util.Date -> '#t1' formatted date</li>
	 * <li> java.lang.String -> object.toString()</li>
	 * <li> java.lang.Integer -> object.toString()</li>
	 * <li> java.lang.Boolean -> object.toString()</li>
	 * <li> java.lang.String[] ->  [object.[i]].join(",")</li>
	 * 
	 * @param value - Object to convert
	 * @return string value
	 * @throws IllegalArgumentException for unsupported types
	 */
	static public String toStringValue(Object value) throws IllegalArgumentException {
		// A null value matches none of these checks and ends in the exception below.
		if (value instanceof String || value instanceof Integer || value instanceof Boolean) {
			return value.toString();
		}
		if (value instanceof Date) {
			return StringFormatter.format("#t1", value);
		}
    	if (value instanceof String[] ) {
			StringBuilder buf = new StringBuilder();
			for (String s : (String[]) value) {
				if (buf.length() > 0) {
					buf.append(",");
				}
				buf.append(s);
			}
			return buf.toString();
		}
    	throw new IllegalArgumentException(
    			"Unsupported object type. Cannot create string value for objects of type "
    			+ (value == null ? "null" : value.getClass().getCanonicalName())
	   );
	}

	/**
	 * Fetch hex string bytes as byte array
	 * 
	 * @param str A string of valid hex bytes formatted as chars [0-9,a-f,A-F]
	 * @return Byte array
	 * @throws IllegalArgumentException
	 */
	static public byte[] parseHexBytes(String str) {
		// The string is fully validated up front, so Character.digit never returns -1 below. For
		// example, "0aFF" gives {0x0A, (byte)0xFF}.
		if (isBlank(str) || str.length() % 2 != 0 || !str.matches("^[0-9a-fA-F]*$")) {
			throw new IllegalArgumentException("String must be non-empty, include an even number of characters and only characters [0-9,A-F].");
		}
		int len = str.length();
		byte[] data = new byte[len / 2];
		for (int i = 0; i < len; i += 2) {
			data[i / 2] = (byte) ((Character.digit(str.charAt(i), 16) << 4)
					+ Character.digit(str.charAt(i + 1), 16));
		}
		return data;
	}


	/**
	 * True if val is null or has no characters (whitespace counts as content).
	 */
	static public boolean isEmpty(String val) {
		return val == null || val.isEmpty();
	}

	static public boolean isNullOrEmpty(String val) {
		return isEmpty(val);
	}

	static public String leftPad(String val, int length, char padChar) {
		return padLeft(val, length, padChar);
	}

	static public String toHexString(byte[] content) {
		return toHex(content);
	}

	/** hexToBytes for hex that may be split by spaces ("08 01 72"). */
	static public byte[] toBytes(String hstr) {
		return hexToBytes(hstr == null ? null : hstr.replaceAll("\\s", ""));
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the status
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * @return the enabled
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * @param enabled the enabled to set
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
