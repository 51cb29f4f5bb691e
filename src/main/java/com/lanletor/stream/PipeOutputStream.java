package com.lanletor.stream;

/**
 * Writing end of a PipeInputStream.
 */
public class PipeOutputStream extends PipeBufferOutputStream
{
	public PipeOutputStream(PipeInputStream sink)
	{
		super(sink);
	}
}
