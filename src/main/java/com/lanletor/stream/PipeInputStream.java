package com.lanletor.stream;

/**
 * Reading end of the pipe a script writes its buffered output into (see PipeBufferInputStream).
 */
public class PipeInputStream extends PipeBufferInputStream
{
	public PipeInputStream(int size)
	{
		super(size);
	}
}
