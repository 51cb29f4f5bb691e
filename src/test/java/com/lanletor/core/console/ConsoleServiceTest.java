package com.lanletor.core.console;

import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The TCP console as Application2 starts it: a client gets the prompt, an unknown command and a
 * wrong password are refused as the command runner reports them, quit ends the session.
 */
public class ConsoleServiceTest
{
	private ConsoleService service;

	private Socket client;

	@Before
	public void start() throws Exception
	{
		int port;
		try (ServerSocket free = new ServerSocket(0))
		{
			port = free.getLocalPort();
		}
		service = new ConsoleService("tcp.console", port, 2, 60);
		service.start();
		long end = System.currentTimeMillis() + 5000;
		while (client == null)
		{
			try
			{
				client = new Socket("127.0.0.1", port);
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
		client.setSoTimeout(10000);
	}

	@After
	public void stop() throws Exception
	{
		client.close();
		service.stop();
	}

	private String readUntil(String expected) throws IOException
	{
		InputStream in = client.getInputStream();
		StringBuilder text = new StringBuilder();
		while (!text.toString().contains(expected))
		{
			int c = in.read();
			if (c == -1)
			{
				break;
			}
			text.append((char) c);
		}
		return text.toString();
	}

	private void send(String line) throws IOException
	{
		OutputStream out = client.getOutputStream();
		out.write((line + "\r\n").getBytes());
		out.flush();
	}

	@Test
	public void answersCommandsAndQuits() throws Exception
	{
		assertTrue(readUntil("> ").endsWith("> "));
		send("nosuchcommand");
		assertTrue(readUntil("> ").contains("ERROR_INVALID_COMMAND"));
		send("login wrong-password");
		String answer = readUntil("> ");
		assertTrue(answer, answer.contains("Login failed.") && answer.contains("\r\nERROR"));
		send("quit");
		assertTrue(readUntil("Bye\r\n").endsWith("Bye\r\n"));
		assertTrue(client.getInputStream().read() == -1);
	}
}
