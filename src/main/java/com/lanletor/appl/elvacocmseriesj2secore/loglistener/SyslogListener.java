package com.lanletor.appl.elvacocmseriesj2secore.loglistener;

import com.lanletor.logging.LogItem;
import com.lanletor.logging.LogListener;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

/**
 * Hands the log items of at least the set level (syslog.level) to the syslog daemon of this
 * machine, as BSD syslog datagrams (facility user) on the loopback address, port 514. Nothing is
 * sent back, so a machine without a listening daemon only loses the copies.
 */
public final class SyslogListener
		implements LogListener
{
	private static final int SYSLOG_PORT = 514;

	private volatile int level = 0;
	private DatagramSocket socket = null;

	@Override
	public final String toString()
	{
		return "SyslogListener";
	}

	public final void setLevel(final int level)
	{
		this.level = level;
	}

	@Override
	public final synchronized void handleLogItem(final LogItem logItem)
	{
		if (logItem == null || logItem.getType() < this.level)
		{
			return;
		}
		// Types: negative = debug, 0 = information, 3 = critical, 4 = exception.
		final int severity = logItem.getType() < 0 ? 7 : logItem.getType() >= 3 ? 3 : 6;
		final byte[] data = ("<" + (8 + severity) + ">CMe3100: " + logItem.getSource() + ": " + logItem.getMessage())
				.getBytes(StandardCharsets.UTF_8);
		try
		{
			if (this.socket == null)
			{
				this.socket = new DatagramSocket();
			}
			this.socket.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), SYSLOG_PORT));
		}
		catch (Exception e)
		{
			// a log listener must not log its own failures: they would come back here
		}
	}
}
