package com.lanletor.core.readout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.database.DatabaseRecords;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.record.ValueRecord;
import com.lanletor.util.StringUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.microedition.io.Connector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Continuous readout as Application2 starts it when continuous.readout.enabled is set: the meters of
 * the device table are read over and over on their channel (the simulated meter on /dev/ttyS1), the
 * latest telegram goes to the record cache the virtual M-Bus slaves answer from, and nothing is
 * stored in the value table.
 */
public class ContinuousReadoutServiceTest
{
	private Process simulator;

	private ContinuousReadoutService service;

	private Path dir;

	@Before
	public void start() throws Exception
	{
		dir = Files.createTempDirectory("readout");
		Path port = dir.resolve("ttyS1");
		simulator = new ProcessBuilder("python3", "stubs/mbus-meter-simulator.py", "--pty", "--link", port.toString(),
				"--primary", "7", "--id", "23456789").start();
		new BufferedReader(new InputStreamReader(simulator.getInputStream())).readLine();
		System.setProperty(Connector.COMM_MAP_PROPERTY, "/dev/ttyS1=" + port);
		PathManager.getInstance().setRootDir(dir + File.separator);
		File command = new File(PathManager.getInstance().getCommandDir());
		command.mkdirs();
		Files.write(new File(command, "storevalue.cfg").toPath(),
				"device.mbus.nkesleep=0\ndevice.mbus.busrecoverytime=0\ndevice.mbus.idleduration=0\n".getBytes(StandardCharsets.ISO_8859_1));
		SqliteConnector.init(dir + File.separator);
		SqliteConnector.getQueue().execute(new SQLiteJob<Object>()
		{
			@Override
			protected Object job(SQLiteConnection connection) throws Throwable
			{
				connection.exec("DELETE FROM Device");
				connection.exec("DELETE FROM Value");
				connection.prepare("INSERT INTO Device (identification, secondaryAddress, primaryAddress, addressingMode, baudrate, status,"
						+ " manufacturer, version, deviceTypeId, communicationChannel) VALUES (?, ?, 7, 'primary', 2400, 'active', 'SIM', 1, 4, ?)")
						.bind(1, 23456789).bind(2, 23456789)
						.bind(3, "comm:/dev/ttyS1;bitsperchar=8;parity=even;stopbits=1;blocking=off;autorts=off;autocts=off;")
						.stepThrough().dispose();
				return null;
			}
		}).complete();
	}

	@After
	public void stop() throws Exception
	{
		if (service != null)
		{
			service.stopThread();
		}
		simulator.destroy();
		simulator.waitFor();
		System.clearProperty(Connector.COMM_MAP_PROPERTY);
	}

	@Test
	public void readsMetersIntoCacheWithoutStoring() throws Exception
	{
		service = new ContinuousReadoutService();
		service.start();
		List<ValueRecord> cached = List.of();
		long end = System.currentTimeMillis() + 15000;
		while (cached.isEmpty() && System.currentTimeMillis() < end)
		{
			Thread.sleep(200);
			cached = DatabaseRecords.getCachedRecords(23456789);
		}
		assertEquals(1, cached.size());
		String telegram = StringUtil.toHex(cached.get(0).getData()).toLowerCase();
		// RSP_UD from address 7 with CI 72 and the meter's identification
		assertTrue(telegram, telegram.startsWith("080772896745232d4d"));
		long stored = SqliteConnector.getQueue().execute(new SQLiteJob<Long>()
		{
			@Override
			protected Long job(SQLiteConnection connection) throws Throwable
			{
				SQLiteStatement count = connection.prepare("SELECT COUNT(*) FROM Value");
				count.step();
				long rows = count.columnLong(0);
				count.dispose();
				return rows;
			}
		}).complete();
		assertEquals(0, stored);
	}
}
