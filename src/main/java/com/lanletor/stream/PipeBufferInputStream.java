package com.lanletor.stream;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reading end of an in-memory pipe whose buffer grows as needed, so a thread can write into it and read
 * it back later without blocking. read() returns what is there: with nothing buffered it returns -1 once
 * the writer has closed, else it waits for data.
 */
public class PipeBufferInputStream extends InputStream
{
	private byte[] data;

	private int head = 0;

	private int count = 0;

	private boolean writerClosed = false;

	private boolean closed = false;

	public PipeBufferInputStream(int size)
	{
		data = new byte[Math.max(size, 16)];
	}

	synchronized void receive(byte[] b, int off, int len) throws IOException
	{
		if (closed)
		{
			throw new IOException("Pipe closed");
		}
		if (count + len > data.length)
		{
			byte[] grown = new byte[Math.max(data.length * 2, count + len)];
			for (int i = 0; i < count; i++)
			{
				grown[i] = data[(head + i) % data.length];
			}
			data = grown;
			head = 0;
		}
		for (int i = 0; i < len; i++)
		{
			data[(head + count + i) % data.length] = b[off + i];
		}
		count += len;
		notifyAll();
	}

	synchronized void writerClosed()
	{
		writerClosed = true;
		notifyAll();
	}

	@Override
	public synchronized int read() throws IOException
	{
		byte[] one = new byte[1];
		return read(one, 0, 1) == -1 ? -1 : one[0] & 0xFF;
	}

	@Override
	public synchronized int read(byte[] b, int off, int len) throws IOException
	{
		if (len == 0)
		{
			return 0;
		}
		while (count == 0)
		{
			if (writerClosed || closed)
			{
				return -1;
			}
			try
			{
				wait();
			}
			catch (InterruptedException e)
			{
				Thread.currentThread().interrupt();
				throw new java.io.InterruptedIOException();
			}
		}
		int n = Math.min(len, count);
		for (int i = 0; i < n; i++)
		{
			b[off + i] = data[(head + i) % data.length];
		}
		head = (head + n) % data.length;
		count -= n;
		return n;
	}

	@Override
	public synchronized int available()
	{
		return count;
	}

	@Override
	public synchronized void close()
	{
		closed = true;
		count = 0;
		notifyAll();
	}
}
