package com.lanletor.io;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes the bytes written to it Base64 encoded, in lines of 76 characters ended by CRLF. flush() ends
 * the encoding: the last group is written with its padding, so the stream can be flushed and the
 * underlying stream used further without closing this one.
 */
public class Base64OutputStream extends FilterOutputStream
{
	private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

	private static final int LINE_LENGTH = 76;

	private final int[] group = new int[3];

	private int groupLength = 0;

	private int lineLength = 0;

	public Base64OutputStream(OutputStream out)
	{
		super(out);
	}

	@Override
	public void write(int b) throws IOException
	{
		group[groupLength++] = b & 0xFF;
		if (groupLength == 3)
		{
			writeGroup();
		}
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException
	{
		for (int i = off; i < off + len; i++)
		{
			write(b[i]);
		}
	}

	private void writeGroup() throws IOException
	{
		int bits = group[0] << 16 | (groupLength > 1 ? group[1] << 8 : 0) | (groupLength > 2 ? group[2] : 0);
		if (lineLength >= LINE_LENGTH)
		{
			out.write('\r');
			out.write('\n');
			lineLength = 0;
		}
		out.write(ALPHABET[bits >> 18 & 63]);
		out.write(ALPHABET[bits >> 12 & 63]);
		out.write(groupLength > 1 ? ALPHABET[bits >> 6 & 63] : '=');
		out.write(groupLength > 2 ? ALPHABET[bits & 63] : '=');
		lineLength += 4;
		groupLength = 0;
	}

	/**
	 * Writes the pending bytes as a padded last group and flushes the underlying stream.
	 */
	@Override
	public void flush() throws IOException
	{
		if (groupLength > 0)
		{
			writeGroup();
		}
		lineLength = 0;
		out.flush();
	}
}
