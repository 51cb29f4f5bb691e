package com.lanletor.appl.elvacocmseriesj2secore.connection;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.logging.Event;

import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Checks once a minute that the web server answers on its port (web.server.port); reports each
 * check it fails and the first one it passes again.
 */
public final class ConnectionMonitor
		implements Runnable
{
	private static ConnectionMonitor instance = null;

	private Thread thread = null;
	private volatile int failCounter = 0;

	private ConnectionMonitor()
	{

	}

	public static synchronized ConnectionMonitor getInstance()
	{
		if (instance == null)
		{
			instance = new ConnectionMonitor();
		}
		return instance;
	}

	public final synchronized void start()
	{
		if (this.thread == null)
		{
			this.thread = new Thread(this, "ConnectionMonitor");
			this.thread.setDaemon(true);
			this.thread.start();
		}
	}

	/**
	 * Starts the fail counter over.
	 */
	public final void configure(final Object settings)
	{
		this.failCounter = 0;
	}

	public final synchronized void stop()
	{
		if (this.thread != null)
		{
			this.thread.interrupt();
			this.thread = null;
		}
	}

	@Override
	public final void run()
	{
		while (!Thread.currentThread().isInterrupted())
		{
			try
			{
				Thread.sleep(60000);
			}
			catch (InterruptedException e)
			{
				return;
			}
			if (!PathManager.getCommonConfig().getBoolean("web.server.enabled", false))
			{
				continue;
			}
			boolean answers;
			try (Socket socket = new Socket())
			{
				socket.connect(new InetSocketAddress("localhost", PathManager.getCommonConfig().getInt("web.server.port", 80)), 5000);
				answers = true;
			}
			catch (Exception e)
			{
				answers = false;
			}
			if (!answers)
			{
				this.failCounter++;
				Event.WEB_SERVER_NOT_RESPONDING.fireEventPredefinedText("ConnectionMonitor", Integer.valueOf(this.failCounter));
			}
			else if (this.failCounter > 0)
			{
				Event.WEB_SERVER_RESPONDING.fireEventPredefinedText("ConnectionMonitor", Integer.valueOf(this.failCounter));
				this.failCounter = 0;
			}
		}
	}
}
