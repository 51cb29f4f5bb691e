package com.lanletor.appl.elvacocmseriesj2secore.scheduler;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.loglistener.EventLogListener;
import com.lanletor.logging.Event;
import com.lanletor.logging.LogWriter;

import java.io.File;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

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
}
