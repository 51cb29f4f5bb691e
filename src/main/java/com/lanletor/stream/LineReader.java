package com.lanletor.stream;

import java.io.Reader;

/**
 * The line reader under the name the script runner imports (see com.lanletor.io.LineReader).
 */
public class LineReader extends com.lanletor.io.LineReader
{
	public LineReader(Reader in, int size)
	{
		super(in, size);
	}
}
