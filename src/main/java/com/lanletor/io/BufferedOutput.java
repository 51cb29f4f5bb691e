package com.lanletor.io;

import java.io.BufferedOutputStream;
import java.io.OutputStream;

/**
 * Buffered output stream of a given buffer size.
 */
public class BufferedOutput extends BufferedOutputStream
{
	public BufferedOutput(OutputStream out, int size)
	{
		super(out, size);
	}
}
