package com.lanletor.core.mbus.transparent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.microedition.io.Connector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Transparent M-Bus over TCP as Application2 starts it for tmbus1: a TCP client's REQ_UD2 reaches the
 * wired M-Bus port (/dev/ttyS1, mapped to the pseudo-terminal of the meter simulator) and the meter's
 * RSP_UD comes back to the client.
 */
public class MBusTransparentTcpListenerTest
{
	private Process simulator;

	private MBusTransparentTcpListener listener;

	private Path dir;

	@Before
	public void start() throws Exception
	{
		dir = Files.createTempDirectory("tmbus");
		Path port = dir.resolve("ttyS1");
		simulator = new ProcessBuilder("python3", "stubs/mbus-meter-simulator.py", "--pty", "--link", port.toString()).start();
		new BufferedReader(new InputStreamReader(simulator.getInputStream())).readLine();
		System.setProperty(Connector.COMM_MAP_PROPERTY, "/dev/ttyS1=" + port);
	}

	@After
	public void stop() throws Exception
	{
		if (listener != null)
		{
			listener.stop();
		}
		simulator.destroy();
		simulator.waitFor();
		System.clearProperty(Connector.COMM_MAP_PROPERTY);
		Files.deleteIfExists(dir.resolve("ttyS1"));
		Files.deleteIfExists(dir);
	}

	@Test
	public void clientGetsMeterAnswer() throws Exception
	{
		int port;
		try (ServerSocket free = new ServerSocket(0))
		{
			port = free.getLocalPort();
		}
		listener = new MBusTransparentTcpListener("tcp.tmbus1", port, 1, 2400, 60, 100, true, "irmbus");
		listener.start();
		try (Socket client = connect(port))
		{
			client.getOutputStream().write(new byte[] { 0x10, 0x7B, 0x01, 0x7C, 0x16 });
			client.getOutputStream().flush();
			byte[] answer = readFrame(client.getInputStream());
			assertEquals(0x68, answer[0] & 0xFF);
			assertEquals(0x08, answer[4] & 0xFF);
			assertEquals(0x16, answer[answer.length - 1] & 0xFF);
			// identification 12345678, low byte first, after C, A and CI
			assertEquals(0x78, answer[7] & 0xFF);
		}
	}

	private static Socket connect(int port) throws Exception
	{
		long end = System.currentTimeMillis() + 5000;
		while (true)
		{
			try
			{
				Socket socket = new Socket("127.0.0.1", port);
				socket.setSoTimeout(10000);
				return socket;
			}
			catch (IOException e)
			{
				if (System.currentTimeMillis() > end)
				{
					throw e;
				}
				Thread.sleep(50);
			}
		}
	}

	/** Reads one long frame: 68 L L 68 ... CS 16. */
	private static byte[] readFrame(InputStream in) throws IOException
	{
		ByteArrayOutputStream frame = new ByteArrayOutputStream();
		int length = -1;
		while (length < 0 || frame.size() < length + 6)
		{
			int b;
			try
			{
				b = in.read();
			}
			catch (SocketTimeoutException e)
			{
				break;
			}
			if (b == -1)
			{
				break;
			}
			frame.write(b);
			if (frame.size() == 2)
			{
				length = b;
			}
		}
		assertTrue("short answer: " + frame.size(), length > 0 && frame.size() == length + 6);
		return frame.toByteArray();
	}
}
