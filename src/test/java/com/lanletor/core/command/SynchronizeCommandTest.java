package com.lanletor.core.command;

import static org.junit.Assert.assertEquals;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.scheduler.ConfigFileWriter;
import com.lanletor.database.queue.SqliteConnector;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.microedition.io.Connector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The wireless synchronization started from the console: the wireless receiver (the simulator's,
 * on /dev/ttyS1) gets the set-up commands and then the meter that has a successful reading.
 */
public class SynchronizeCommandTest
{
	private Process simulator;

	@Before
	public void start() throws Exception
	{
		Path dir = Files.createTempDirectory("sync");
		Path port = dir.resolve("ttyS1");
		simulator = new ProcessBuilder("python3", "stubs/mbus-meter-simulator.py", "--pty", "--link", port.toString(),
				"--receiver", "87654321").start();
		new BufferedReader(new InputStreamReader(simulator.getInputStream())).readLine();
		System.setProperty(Connector.COMM_MAP_PROPERTY, "/dev/ttyS1=" + port);
		PathManager.getInstance().setRootDir(dir + File.separator);
		new File(PathManager.getInstance().getCommandDir()).mkdirs();
		File templates = new File(PathManager.getInstance().getDeviceTemplateDir());
		templates.mkdirs();
		Files.copy(Path.of("src/main/dist/CMe3100/resource/device/template/sndud.cfg"), templates.toPath().resolve("sndud.cfg"));
		PathManager.getCommonConfig().setValue("device.channel", "comm:/dev/ttyS1;bitsperchar=8;parity=even;stopbits=1;");
		PathManager.getCommonConfig().setValue("device.mbus.searchmode", "secondary");
		PathManager.getCommonConfig().setValue("device.mbus.busrecoverytime", "1000");
		SqliteConnector.init(dir + File.separator);
		SqliteConnector.getQueue().execute(new SQLiteJob<Object>()
		{
			@Override
			protected Object job(SQLiteConnection connection) throws Throwable
			{
				// A wireless meter behind receiver 87654321, with a successful reading
				connection.exec("INSERT INTO Device (identification, secondaryAddress, addressingMode, fabricationNumber, status,"
						+ " manufacturer, version, deviceTypeId) VALUES (12345678, 12345678, 'esecondary', 87654321, 'active', 'SIM', 1, 4)");
				connection.exec("INSERT INTO Value (deviceId, recordVersion, recordType, created, status, valueDataCount, data, tag)"
						+ " VALUES (12345678, 0, 0, 1, 0, 0, X'08FD72785634122D4D01040100000004063930000000', 0)");
				return null;
			}
		}).complete();
		ConfigFileWriter.getInstance().start();
	}

	@After
	public void stop() throws Exception
	{
		ConfigFileWriter.getInstance().stop();
		simulator.destroy();
		simulator.waitFor();
		System.clearProperty(Connector.COMM_MAP_PROPERTY);
	}

	@Test(timeout = 60000)
	public void receiverGetsSetUpAndMeter() throws Exception
	{
		Command sync = new CommandRunner("console", new ByteArrayOutputStream(), 3)
				.executeWithArgs("elvacowirelesssync", new String[0], "console", "test");
		sync.waitFor();

		BufferedReader received = new BufferedReader(new InputStreamReader(simulator.getErrorStream()));
		assertEquals(List.of("receiver 87654321: setting fia = 1", "receiver 87654321: setting icw = 1",
				"receiver 87654321: meter 785634122D4D0104 key FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF"),
				List.of(received.readLine(), received.readLine(), received.readLine()));
	}
}
