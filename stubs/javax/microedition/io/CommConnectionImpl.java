// Stand-in for the CLDC Generic Connection Framework (javax.microedition.io), written for this project:
// "comm:<device>;baudrate=..;bitsperchar=..;parity=..;stopbits=..;blocking=off;readtimeout=ms" opens the
// device (or the path Connector.COMM_MAP_PROPERTY maps it to) as a file, so a pseudo-terminal can stand
// in for the serial port. Line settings are applied with stty where the path is a terminal device; with
// blocking=off (or a readtimeout) a read waits at most readtimeout ms for data and then returns 0 bytes
// (a single-byte read ends with java.net.SocketTimeoutException).
package javax.microedition.io;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

class CommConnectionImpl implements CommConnection
{
	private final String path;
	private int baudRate;
	private final boolean blocking;
	private final int readTimeout;
	private InputStream in;
	private OutputStream out;

	private CommConnectionImpl(String path, Map<String, String> options)
	{
		this.path = path;
		this.baudRate = Integer.parseInt(options.getOrDefault("baudrate", "19200"));
		this.blocking = !"off".equals(options.get("blocking"));
		this.readTimeout = Integer.parseInt(options.getOrDefault("readtimeout", "0"));
	}

	static CommConnection open(String rest, int mode) throws IOException
	{
		String[] parts = rest.split(";");
		Map<String, String> options = new HashMap<>();
		for (int i = 1; i < parts.length; i++)
		{
			int eq = parts[i].indexOf('=');
			if (eq > 0)
			{
				options.put(parts[i].substring(0, eq).trim().toLowerCase(), parts[i].substring(eq + 1).trim());
			}
		}
		String path = Connector.mapCommDevice(parts[0].trim());
		File file = new File(path);
		if (!file.exists())
		{
			throw new ConnectionNotFoundException("No such port: " + parts[0] + " (" + path + ")");
		}
		CommConnectionImpl connection = new CommConnectionImpl(path, options);
		connection.configureLine(options);
		if ((mode & Connector.READ) != 0)
		{
			connection.in = new FileInputStream(file);
		}
		if ((mode & Connector.WRITE) != 0)
		{
			connection.out = new FileOutputStream(file, true);
		}
		return connection;
	}

	/** Sets speed, framing and raw mode with stty on terminal devices; other files are left as they are. */
	private void configureLine(Map<String, String> options)
	{
		File real;
		try
		{
			real = new File(path).getCanonicalFile();
		}
		catch (IOException e)
		{
			return;
		}
		if (!real.getPath().startsWith("/dev/"))
		{
			return;
		}
		List<String> cmd = new ArrayList<>();
		cmd.add("stty");
		cmd.add("-F");
		cmd.add(real.getPath());
		cmd.add(Integer.toString(baudRate));
		cmd.add("raw");
		cmd.add("-echo");
		cmd.add("cs" + options.getOrDefault("bitsperchar", "8"));
		String parity = options.getOrDefault("parity", "none");
		cmd.add(parity.equals("none") ? "-parenb" : "parenb");
		cmd.add(parity.equals("odd") ? "parodd" : "-parodd");
		cmd.add("2".equals(options.get("stopbits")) ? "cstopb" : "-cstopb");
		try
		{
			Process p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
			p.waitFor(5, TimeUnit.SECONDS);
		}
		catch (IOException e)
		{
			// no stty: the device keeps its settings
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
	}

	@Override
	public int getBaudRate()
	{
		return baudRate;
	}

	@Override
	public int setBaudRate(int baudrate)
	{
		int old = this.baudRate;
		this.baudRate = baudrate;
		return old;
	}

	@Override
	public InputStream openInputStream() throws IOException
	{
		if (in == null)
		{
			throw new IOException("Not opened for reading: " + path);
		}
		if (blocking && readTimeout <= 0)
		{
			return in;
		}
		return new InputStream()
		{
			@Override
			public int read() throws IOException
			{
				if (!waitForData())
				{
					throw new SocketTimeoutException("Read timed out");
				}
				return in.read();
			}

			@Override
			public int read(byte[] b, int off, int len) throws IOException
			{
				if (len == 0 || !waitForData())
				{
					return 0;
				}
				return in.read(b, off, Math.min(len, in.available()));
			}

			@Override
			public int available() throws IOException
			{
				return in.available();
			}

			@Override
			public void close() throws IOException
			{
				in.close();
			}
		};
	}

	private boolean waitForData() throws IOException
	{
		long end = System.currentTimeMillis() + readTimeout;
		while (in.available() == 0)
		{
			if (System.currentTimeMillis() >= end)
			{
				return false;
			}
			try
			{
				Thread.sleep(5);
			}
			catch (InterruptedException e)
			{
				Thread.currentThread().interrupt();
				throw new java.io.InterruptedIOException();
			}
		}
		return true;
	}

	@Override
	public DataInputStream openDataInputStream() throws IOException
	{
		return new DataInputStream(openInputStream());
	}

	@Override
	public OutputStream openOutputStream() throws IOException
	{
		if (out == null)
		{
			throw new IOException("Not opened for writing: " + path);
		}
		return out;
	}

	@Override
	public DataOutputStream openDataOutputStream() throws IOException
	{
		return new DataOutputStream(openOutputStream());
	}

	@Override
	public void close() throws IOException
	{
		if (in != null)
		{
			in.close();
		}
		if (out != null)
		{
			out.close();
		}
	}
}
