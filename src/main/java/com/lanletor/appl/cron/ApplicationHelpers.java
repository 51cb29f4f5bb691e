package com.lanletor.appl.cron;

import com.almworks.sqlite4java.SQLiteStatement;

/**
 * Small helpers shared by the whole program.
 */
public final class ApplicationHelpers
{
	private ApplicationHelpers()
	{

	}

	/**
	 * Closes anything closeable, ignoring null and every error on close.
	 */
	public static void closeQuietly(final Object closeable)
	{
		if (closeable instanceof AutoCloseable)
		{
			try
			{
				((AutoCloseable) closeable).close();
			}
			catch (Exception e)
			{
				// ignored: nothing left to do with a stream that won't close
			}
		}
	}

	/**
	 * Disposes a prepared statement if there is one.
	 */
	public static void closeStatement(final SQLiteStatement statement)
	{
		if (statement != null)
		{
			statement.dispose();
		}
	}
}
