package com.lanletor.core.console;

import static org.junit.Assert.assertTrue;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The TCP console as Application2 starts it: a client gets the prompt, an unknown command and a
 * wrong password are refused as the command runner reports them, quit ends the session.
 */
public class ConsoleServiceTest
{
	private ConsoleService service;

	private Socket client;

	@BeforeClass
	public static void root() throws IOException
	{
		File root = Files.createTempDirectory("console").toFile();
		new File(root, "appdata/currentconfig/common").mkdirs();
		PathManager.getInstance().setRootDir(root.getPath() + File.separator);
	}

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

	/**
	 * set and get change and read a common setting; login with the password that was set gives
	 * that password's level for the rest of the session, so a level 2 command is then refused.
	 */
	@Test
	public void setsAndGetsSettingsAndKeepsLoginLevel() throws Exception
	{
		readUntil("> ");
		send("set common.security.password1=secret1");
		String answer = readUntil("> ");
		assertTrue(answer, answer.contains("common.security.password1:secret1\r\nOK"));
		send("get common.security.password1");
		answer = readUntil("> ");
		assertTrue(answer, answer.contains("common.security.password1:secret1") && answer.contains("\r\nOK"));
		send("database");
		assertTrue(readUntil("> ").contains("\r\nERROR\r\n"));
		send("login secret1");
		assertTrue(readUntil("> ").contains("Login OK."));
		send("database");
		assertTrue(readUntil("> ").contains("ERROR_NOT_AUTHORIZED"));
	}
}
