package com.lanletor.io;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Base of a two-way byte connection whose streams are open between open() and close(): an accepted TCP
 * client (ClientConnection) or a serial port (ConnectionStreams). It keeps the time of the last activity,
 * which the idle checks read; a new connection counts as active.
 */
public abstract class SocketConnection2 implements Closeable
{
	public InputStream inputStream = null;

	public OutputStream outputStream = null;

	private volatile long lastActivity = System.currentTimeMillis();

	/**
	 * Opens inputStream and outputStream.
	 */
	public abstract void open() throws IOException;

	public abstract boolean isClosed();

	/**
	 * Closes both streams; errors on close are ignored.
	 */
	@Override
	public void close()
	{
		try
		{
			if (inputStream != null)
			{
				inputStream.close();
			}
		}
		catch (IOException e)
		{
			// closing anyway
		}
		try
		{
			if (outputStream != null)
			{
				outputStream.close();
			}
		}
		catch (IOException e)
		{
			// closing anyway
		}
		inputStream = null;
		outputStream = null;
	}

	/**
	 * Marks the connection as active now.
	 */
	public final void updateActivity()
	{
		lastActivity = System.currentTimeMillis();
	}

	/**
	 * @return the time of the last activity in milliseconds
	 */
	public final long getLastActivity()
	{
		return lastActivity;
	}
}
