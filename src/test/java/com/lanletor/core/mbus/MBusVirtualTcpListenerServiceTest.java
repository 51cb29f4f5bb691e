package com.lanletor.core.mbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.util.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Virtual M-Bus over TCP as Application2 starts it for vmbus1: a TCP client's SND_NKE and REQ_UD2 to
 * the primary address of a meter in the device table are answered from the telegram stored for it.
 */
public class MBusVirtualTcpListenerServiceTest
{
	private MBusVirtualTcpListenerService service;

	private Socket client;

	private int port;

	@Before
	public void start() throws Exception
	{
		File root = Files.createTempDirectory("vmbus").toFile();
		PathManager.getInstance().setRootDir(root.getPath() + File.separator);
		SqliteConnector.init(root.getPath() + File.separator);
		// One active meter as an installation leaves it (SIM, version 1, heat) with one stored telegram.
		final byte[] data = {
			0x08, 0x05, 0x72, 0x78, 0x56, 0x34, 0x12, 0x2D, 0x4D, 0x01, 0x04, 0x2A, 0x00, 0x00, 0x00,
			0x04, 0x06, 0x39, 0x30, 0x00, 0x00
		};
		SqliteConnector.getQueue().execute(new SQLiteJob<Object>()
		{
			@Override
			protected Object job(SQLiteConnection connection) throws Throwable
			{
				connection.exec("DELETE FROM Device");
				connection.exec("DELETE FROM Value");
				connection.prepare("INSERT INTO Device (identification, secondaryAddress, manufacturer, version, deviceTypeId, status, primaryAddress)"
						+ " VALUES (?, ?, 'SIM', 1, 4, 'active', 5)").bind(1, 12345678).bind(2, 12345678).stepThrough().dispose();
				connection.prepare("INSERT INTO Value (deviceId, created, status, data) VALUES (?, ?, 0, ?)")
						.bind(1, 12345678).bind(2, System.currentTimeMillis() - 60000).bind(3, data).stepThrough().dispose();
				return null;
			}
		}).complete();
		try (ServerSocket free = new ServerSocket(0))
		{
			port = free.getLocalPort();
		}
		service = new MBusVirtualTcpListenerService("tcp.vmbus1", port, 2, 60, 100, 3600, false);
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
		client.setSoTimeout(200);
	}

	@After
	public void stop() throws Exception
	{
		client.close();
		service.stop();
	}

	/** Sends a short frame (10 C A CS 16) and collects the answer until a whole frame is in. */
	private byte[] request(int c, int a) throws IOException
	{
		client.getOutputStream().write(new byte[] {0x10, (byte) c, (byte) a, (byte) (c + a), 0x16});
		InputStream in = client.getInputStream();
		ByteArrayOutputStream answer = new ByteArrayOutputStream();
		long end = System.currentTimeMillis() + 5000;
		while (System.currentTimeMillis() < end)
		{
			byte[] got = answer.toByteArray();
			if ((got.length == 1 && got[0] == (byte) 0xE5) || (got.length > 4 && got.length >= (got[1] & 0xFF) + 6))
			{
				break;
			}
			try
			{
				int b = in.read();
				if (b == -1)
				{
					break;
				}
				answer.write(b);
			}
			catch (SocketTimeoutException e)
			{
				// keep waiting for the flush delay
			}
		}
		return answer.toByteArray();
	}

	@Test
	public void answersFromStoredTelegram() throws Exception
	{
		assertEquals("e5", StringUtil.toHex(request(0x40, 5)).toLowerCase());
		byte[] frame = request(0x7B, 5);
		String hex = StringUtil.toHex(frame).toLowerCase();
		assertTrue(hex, hex.startsWith("68") && hex.endsWith("16") && frame.length == (frame[1] & 0xFF) + 6);
		int sum = 0;
		for (int i = 4; i < frame.length - 2; i++)
		{
			sum += frame[i];
		}
		assertEquals((byte) sum, frame[frame.length - 2]);
		// C-field RSP_UD, the meter's address, CI 72 and its identification; the stored energy record
		assertTrue(hex, hex.startsWith("080572785634122d4d0104", 8) && hex.contains("040639300000"));
	}

	/** A meter whose identification is not its secondary address is answered all the same. */
	@Test
	public void answersAMeterWhoseIdentificationDiffersFromItsSecondaryAddress() throws Exception
	{
		SqliteConnector.getQueue().execute(new SQLiteJob<Object>()
		{
			@Override
			protected Object job(SQLiteConnection connection) throws Throwable
			{
				connection.exec("UPDATE Device SET identification = 87654321");
				return null;
			}
		}).complete();
		// the connection loads the device table when it opens
		client.close();
		client = new Socket("127.0.0.1", port);
		client.setSoTimeout(200);

		assertEquals("e5", StringUtil.toHex(request(0x40, 5)).toLowerCase());
		String hex = StringUtil.toHex(request(0x7B, 5)).toLowerCase();
		assertTrue(hex, hex.startsWith("080572785634122d4d0104", 8) && hex.contains("040639300000"));
	}
}
