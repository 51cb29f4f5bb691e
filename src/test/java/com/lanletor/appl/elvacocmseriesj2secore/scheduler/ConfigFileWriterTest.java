package com.lanletor.appl.elvacocmseriesj2secore.scheduler;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.loglistener.EventLogListener;
import com.lanletor.cron.schedule.Task;
import com.lanletor.logging.Event;
import com.lanletor.logging.LogWriter;

import java.io.File;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConfigFileWriterTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * A command config that names an event runs its command when the event is logged: the boot
	 * event starts the time sync, which asks the NTP server of its config (here the test).
	 */
	@Test(timeout = 20000)
	public void eventRunsTheCommandThatNamesIt() throws Exception
	{
		try (DatagramSocket ntpServer = new DatagramSocket(0, InetAddress.getLoopbackAddress()))
		{
			final File commandDir = new File(folder.getRoot(), "appdata/currentconfig/command");
			commandDir.mkdirs();
			Files.write(new File(commandDir, "timesync.cfg").toPath(),
					("command=timesync\nevent=boot\nenabled=true\ntime.ntp.server=localhost\ntime.ntp.port="
							+ ntpServer.getLocalPort() + "\ntime.ntp.timeout=1\n").getBytes(StandardCharsets.UTF_8));
			PathManager.getInstance().setRootDir(folder.getRoot().getPath() + "/");

			ConfigFileWriter.getInstance().start();
			LogWriter.addListener(new EventLogListener());
			try
			{
				Event.fireEventCommand("event=boot");
				// returns once the time sync has sent its request
				ntpServer.receive(new DatagramPacket(new byte[512], 512));
			}
			finally
			{
				ConfigFileWriter.getInstance().stop();
			}
		}
	}

	/**
	 * A report moved from its own cron back to "after readout" (schedulable=false) loses its cron
	 * task when the settings page writes the file, not only at the next start.
	 */
	@Test
	public void reportBackToAfterReadoutLosesItsCronTask() throws Exception
	{
		final File commandDir = new File(folder.getRoot(), "appdata/currentconfig/command");
		commandDir.mkdirs();
		final File cfg = new File(commandDir, "report1.cfg");
		PathManager.getInstance().setRootDir(folder.getRoot().getPath() + "/");
		final ConfigFileWriter writer = ConfigFileWriter.getInstance();

		Files.write(cfg.toPath(), "command=report1\nenabled=true\nschedulable=true\ncron=0 3 * * *\n"
				.getBytes(StandardCharsets.UTF_8));
		writer.write(cfg.getPath());
		assertEquals(1, countTasks(writer, "report1"));

		Files.write(cfg.toPath(), "command=report1\nenabled=true\nschedulable=false\ncron=0 3 * * *\nevent=storevalue_completed\n"
				.getBytes(StandardCharsets.UTF_8));
		writer.write(cfg.getPath());
		assertEquals(0, countTasks(writer, "report1"));
	}

	private static int countTasks(ConfigFileWriter writer, String name)
	{
		int count = 0;
		for (Task task : writer.getTasks())
		{
			if (name.equals(task.getName()))
			{
				count++;
			}
		}
		return count;
	}
}
