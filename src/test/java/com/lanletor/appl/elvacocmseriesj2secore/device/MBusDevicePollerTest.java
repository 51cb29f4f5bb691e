package com.lanletor.appl.elvacocmseriesj2secore.device;

import static org.junit.Assert.assertEquals;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.config.Config;
import com.lanletor.database.queue.SqliteConnector;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The meter readout as storevalue runs it, on a meter whose port cannot be opened.
 */
public class MBusDevicePollerTest
{
	@Before
	public void start() throws Exception
	{
		String root = Files.createTempDirectory("poller").toFile().getPath() + File.separator;
		PathManager.getInstance().setRootDir(root);
		// The shipped commands: the gateway status reads the report configurations.
		FileUtils.copyDirectory(new File("src/main/dist/CMe3100/appdata/currentconfig/command"), new File(PathManager.getInstance().getCommandDir()));
		SqliteConnector.init(root);
		SqliteConnector.getQueue().execute(new SQLiteJob<Object>()
		{
			@Override
			protected Object job(SQLiteConnection connection) throws Throwable
			{
				connection.exec("DELETE FROM Device");
				connection.prepare("INSERT INTO Device (identification, secondaryAddress, addressingMode, status, fcbMode, communicationChannel)"
						+ " VALUES (?, ?, 'secondary', 'active', 'auto', 'comm:/dev/ttyS9;bitsperchar=8;parity=even;stopbits=1;')")
						.bind(1, 45671234).bind(2, 45671234).stepThrough().dispose();
				return null;
			}
		}).complete();
	}

	@After
	public void stop()
	{
		SqliteConnector.closeConnection();
	}

	/**
	 * A failed readout kept only in the cache (store off) is stored by the next readout, which
	 * reports the meter it failed for.
	 */
	@Test
	public void flushedErrorReadoutReportsItsMeter() throws Exception
	{
		Config config = new Config();
		config.setValue("store.enabled", "false");
		MBusDevicePoller poller = new MBusDevicePoller(20);
		poller.readDevices(config);
		assertEquals(List.of(45671234), poller.getFoundDeviceIds());

		config.setValue("store.enabled", "true");
		poller = new MBusDevicePoller(20);
		poller.readDevices(config);
		assertEquals(List.of(45671234), poller.getFoundDeviceIds());
	}
}
