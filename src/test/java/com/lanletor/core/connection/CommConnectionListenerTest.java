package com.lanletor.core.connection;

import static org.junit.Assert.assertTrue;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.util.StringUtil;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.microedition.io.Connector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The serial M-Bus slave port (comm1/comm2) as Application2 starts it, on a pseudo-terminal named as
 * commN.port: an external M-Bus master on the other end of the line gets the meter's own answer from
 * the wired M-Bus (mode tmbus, the simulated meter on /dev/ttyS1) or the answer of a virtual slave
 * from the stored telegram (mode vmbus).
 */
public class CommConnectionListenerTest
{
	/** A pseudo-terminal linked at argv[1]; the process's stdin and stdout are its other end. */
	private static final String LINE = "import os, pty, select, sys, tty\n"
			+ "m, s = pty.openpty(); tty.setraw(s); tty.setraw(m); os.symlink(os.ttyname(s), sys.argv[1])\n"
			+ "print('ready', flush=True)\n"
			+ "while True:\n"
			+ "    r = select.select([0, m], [], [])[0]\n"
			+ "    if 0 in r:\n"
			+ "        d = os.read(0, 256)\n"
			+ "        if not d: break\n"
			+ "        os.write(m, d)\n"
			+ "    if m in r: os.write(1, os.read(m, 256))\n";

	private Path dir;

	private Process simulator;

	private Process master;

	private CommConnectionListener listener;

	@Before
	public void start() throws Exception
	{
		dir = Files.createTempDirectory("comm");
		simulator = new ProcessBuilder("python3", "stubs/mbus-meter-simulator.py", "--pty", "--link", dir.resolve("ttyS1").toString(),
				"--primary", "3", "--id", "34567890").start();
		new BufferedReader(new InputStreamReader(simulator.getInputStream())).readLine();
		System.setProperty(Connector.COMM_MAP_PROPERTY, "/dev/ttyS1=" + dir.resolve("ttyS1"));
		master = new ProcessBuilder("python3", "-c", LINE, dir.resolve("ttyS4").toString()).start();
		while (master.getInputStream().read() != '\n')
		{
			// wait for "ready"
		}
	}

	@After
	public void stop() throws Exception
	{
		if (listener != null)
		{
			listener.stop();
		}
		master.destroy();
		simulator.destroy();
		master.waitFor();
		simulator.waitFor();
		System.clearProperty(Connector.COMM_MAP_PROPERTY);
	}

	/** The external master sends a short frame (10 C A CS 16) and reads until a whole answer is in. */
	private String request(int c, int a) throws Exception
	{
		OutputStream out = master.getOutputStream();
		out.write(new byte[] {0x10, (byte) c, (byte) a, (byte) (c + a), 0x16});
		out.flush();
		InputStream in = master.getInputStream();
		ByteArrayOutputStream answer = new ByteArrayOutputStream();
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end)
		{
			byte[] got = answer.toByteArray();
			if ((got.length == 1 && got[0] == (byte) 0xE5) || (got.length > 4 && got.length >= (got[1] & 0xFF) + 6))
			{
				break;
			}
			if (in.available() > 0)
			{
				answer.write(in.read());
			}
			else
			{
				Thread.sleep(20);
			}
		}
		return StringUtil.toHex(answer.toByteArray()).toLowerCase();
	}

	@Test
	public void tmbusForwardsToTheWiredMeter() throws Exception
	{
		listener = new CommConnectionListener("tmbus", dir.resolve("ttyS4").toString(), 2400, 15, 0, 3600, 1, false);
		listener.start();
		assertTrue(request(0x40, 3).equals("e5"));
		String answer = request(0x7B, 3);
		assertTrue(answer, answer.startsWith("68") && answer.contains("080372907856342d4d"));
	}

	@Test
	public void vmbusAnswersFromStoredTelegram() throws Exception
	{
		PathManager.getInstance().setRootDir(dir + File.separator);
		SqliteConnector.init(dir + File.separator);
		final byte[] data = {
			0x08, 0x09, 0x72, 0x21, 0x43, 0x65, (byte) 0x87, 0x2D, 0x4D, 0x01, 0x07, 0x11, 0x00, 0x00, 0x00,
			0x04, 0x13, 0x39, 0x30, 0x00, 0x00
		};
		SqliteConnector.getQueue().execute(new SQLiteJob<Object>()
		{
			@Override
			protected Object job(SQLiteConnection connection) throws Throwable
			{
				connection.exec("DELETE FROM Device");
				connection.exec("DELETE FROM Value");
				connection.prepare("INSERT INTO Device (identification, secondaryAddress, manufacturer, version, deviceTypeId, status, primaryAddress)"
						+ " VALUES (?, ?, 'SIM', 1, 7, 'active', 9)").bind(1, 87654321).bind(2, 87654321).stepThrough().dispose();
				connection.prepare("INSERT INTO Value (deviceId, created, status, data) VALUES (?, ?, 0, ?)")
						.bind(1, 87654321).bind(2, System.currentTimeMillis() - 60000).bind(3, data).stepThrough().dispose();
				return null;
			}
		}).complete();
		listener = new CommConnectionListener("vmbus", dir.resolve("ttyS4").toString(), 2400, 15, 0, 3600, 2, false);
		listener.start();
		assertTrue(request(0x40, 9).equals("e5"));
		String answer = request(0x7B, 9);
		assertTrue(answer, answer.startsWith("68") && answer.contains("080972214365872d4d0107") && answer.contains("041339300000"));
	}
}
