package com.lanletor.module.mbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Reads the meter simulator (stubs/mbus-meter-simulator.py, on a TCP port) through MBusMaster over a
 * socket:// channel, as the readout does.
 */
public class MBusMasterTest
{
	private Process simulator;

	private StreamConnection connection;

	private MBusMaster master;

	@Before
	public void startSimulator() throws Exception
	{
		simulator = new ProcessBuilder("python3", "stubs/mbus-meter-simulator.py", "--tcp", "0", "--primary", "7").start();
		int port = Integer.parseInt(new BufferedReader(new InputStreamReader(simulator.getInputStream())).readLine().trim());
		connection = (StreamConnection) Connector.open("socket://127.0.0.1:" + port, Connector.READ_WRITE, true);
		master = new MBusMaster();
		master.configure(connection.openOutputStream(), connection.openInputStream(), 9600, 50, 50, 50, 100, 2, 2, null);
	}

	@After
	public void stopSimulator() throws Exception
	{
		connection.close();
		simulator.destroy();
		simulator.waitFor();
	}

	@Test
	public void readsMeterBySecondaryAddress() throws Exception
	{
		MBusFrame frame = master.readSlave(12345678, 0, "secondary");
		assertNotNull(frame);
		MBusData data = MBusDecoder.parse(frame.getPayload(), false);
		assertEquals(12345678, data.getIdentification());
		assertEquals("SIM", data.getManufacturerString());
		assertEquals(5, data.getValue("mbus.dib.count"));
	}

	@Test
	public void readsMeterByPrimaryAddressAndMissesOthers() throws Exception
	{
		MBusFrame frame = master.readSlaveWithRetry(7, true);
		assertNotNull(frame);
		assertEquals(7L, MBusDecoder.parse(frame.getPayload(), false).getValue("mbus.header.afield"));
		assertNull(master.readSlave(87654321, 0, "secondary"));
	}

	@Test
	public void reportsNoFrameWhenTheNextTelegramFails() throws Exception
	{
		final List<MBusFrame> received = new ArrayList<>();
		master.configure(connection.openOutputStream(), connection.openInputStream(), 9600, 50, 50, 50, 100, 2, 2,
				new MBusMasterEventListener()
				{
					@Override
					public boolean foundMBusSlave(int id, String manufacturer, int version, int devType, MBusFrame fm)
					{
						return true;
					}

					@Override
					public boolean receivedReqUd2Data(int retryCount, String statusStr, int requestId, int status,
							MBusFrame fm)
					{
						received.add(fm);
						try
						{
							// More telegrams asked for, but the line fails: every next request ends in an IO error
							connection.close();
						}
						catch (IOException e)
						{
							throw new RuntimeException(e);
						}
						return received.size() == 1;
					}

					@Override
					public void errorRequest(int retryCount, int requestId, String address, int port, int status,
							String errorStr)
					{
					}
				});
		assertNull(master.readSlave(12345678, 0, "secondary"));
		assertEquals(1, received.size());
	}

	@Test
	public void findsMeterByPrimaryAddressOnce() throws Exception
	{
		final List<MBusFrame> found = new ArrayList<>();
		master.configure(connection.openOutputStream(), connection.openInputStream(), 9600, 50, 50, 50, 100, 2, 2,
				new MBusMasterEventListener()
				{
					@Override
					public boolean foundMBusSlave(int id, String manufacturer, int version, int devType, MBusFrame fm)
					{
						return found.add(fm);
					}

					@Override
					public boolean receivedReqUd2Data(int retryCount, String statusStr, int requestId, int status,
							MBusFrame fm)
					{
						return false;
					}

					@Override
					public void errorRequest(int retryCount, int requestId, String address, int port, int status,
							String errorStr)
					{
					}
				});
		master.searchPrimary(7, 7);
		assertEquals(1, found.size());
	}

	/**
	 * The line fails with an IO error that has no message after the meter was selected: the read
	 * is reported as failed.
	 */
	@Test
	public void reportsFailedReadWhenTheErrorHasNoMessage() throws Exception
	{
		final OutputStream line = connection.openOutputStream();
		final List<String> errors = new ArrayList<>();
		master.configure(new OutputStream()
		{
			private int writes;

			@Override
			public void write(int b) throws IOException
			{
				line.write(b);
			}

			@Override
			public void write(byte[] b, int off, int len) throws IOException
			{
				// The select goes out, every request after it fails
				if (writes++ > 0)
				{
					throw new IOException();
				}
				line.write(b, off, len);
			}
		}, connection.openInputStream(), 9600, 50, 50, 50, 100, 2, 2, new MBusMasterEventListener()
		{
			@Override
			public boolean foundMBusSlave(int id, String manufacturer, int version, int devType, MBusFrame fm)
			{
				return true;
			}

			@Override
			public boolean receivedReqUd2Data(int retryCount, String statusStr, int requestId, int status, MBusFrame fm)
			{
				return false;
			}

			@Override
			public void errorRequest(int retryCount, int requestId, String address, int port, int status, String errorStr)
			{
				errors.add(errorStr);
			}
		});
		assertNull(master.readSlave(12345678, 0, "secondary"));
		assertEquals(List.of("Unknown error"), errors);
	}
}
