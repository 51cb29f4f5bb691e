package com.lanletor.stream;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Passes every write on to another output stream.
 */
public class ForwardingOutputStream extends FilterOutputStream
{
	public ForwardingOutputStream(OutputStream out)
	{
		super(out);
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException
	{
		out.write(b, off, len);
	}
}
