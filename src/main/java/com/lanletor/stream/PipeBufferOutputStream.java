package com.lanletor.stream;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writing end of a PipeBufferInputStream; a write never blocks.
 */
public class PipeBufferOutputStream extends OutputStream
{
	private final PipeBufferInputStream sink;

	public PipeBufferOutputStream(PipeBufferInputStream sink)
	{
		this.sink = sink;
	}

	@Override
	public void write(int b) throws IOException
	{
		sink.receive(new byte[] { (byte) b }, 0, 1);
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException
	{
		sink.receive(b, off, len);
	}

	@Override
	public void close()
	{
		sink.writerClosed();
	}
}
