package com.lanletor.io;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

/**
 * Reads text line by line. readLine() works as in BufferedReader (a line ends at LF, CR or CRLF; null at
 * the end of the stream). A reader made for a console (an InputStream, console mode, a charset name or
 * null for the default, and the byte that ends a line) reads with readLine(boolean, boolean): a line
 * ends at that byte only, and the end of the stream throws EOFException, so a session ends when its
 * client goes away.
 */
public class LineReader extends BufferedReader
{
	private final boolean console;

	private final char lineEnd;

	public LineReader(Reader in)
	{
		this(in, 8192);
	}

	public LineReader(Reader in, int size)
	{
		super(in, size);
		this.console = false;
		this.lineEnd = '\n';
	}

	public LineReader(InputStream in)
	{
		this(new InputStreamReader(in));
	}

	public LineReader(InputStream in, boolean console, String charset, byte lineEnd)
	{
		super(new InputStreamReader(in, charset == null ? Charset.defaultCharset() : Charset.forName(charset)), 512);
		this.console = console;
		this.lineEnd = (char) (lineEnd & 0xFF);
	}

	/**
	 * Reads up to the line end byte.
	 *
	 * @param keepLineEnd  true to return the line end with the line
	 * @param skipControl  true to drop other control characters (the LF or NUL a terminal sends after CR)
	 * @return the line, or null at the end of the stream outside console mode
	 * @throws EOFException at the end of the stream in console mode
	 */
	public String readLine(boolean keepLineEnd, boolean skipControl) throws IOException
	{
		StringBuilder line = new StringBuilder();
		int c;
		while ((c = read()) != -1)
		{
			if (c == lineEnd)
			{
				if (keepLineEnd)
				{
					line.append((char) c);
				}
				return line.toString();
			}
			if (!skipControl || c >= 32 || c == '\t')
			{
				line.append((char) c);
			}
		}
		if (console)
		{
			throw new EOFException("End of input");
		}
		return line.length() > 0 ? line.toString() : null;
	}
}
