package com.lanletor.appl.elvacocmseriesapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Application2Test
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The distribution folder laid out as the build lays it out, on free ports, with a staged sync
	 * file; start() as Main calls it must apply the sync file, keep its settings and reach the
	 * main loop, which takes up a changed setting, and shutdown() must end it.
	 */
	@Test
	public void startReachesMainLoopAndShutdownStopsIt() throws Exception
	{
		final File root = new File(folder.getRoot(), "CMe3100");
		FileUtils.copyDirectory(new File("src/main/dist/CMe3100"), root);
		new File(root, "appdata/currentstorage").mkdirs();
		Files.write(new File(root, "appdata/currentconfig/common/common.cfg").toPath(),
				("web.server.enabled=true\nweb.server.port=" + freePort() + "\nweb.server.ssl.port=" + freePort()
						+ "\ntcp.console.enabled=true\ntcp.console.port=" + freePort() + "\n").getBytes(StandardCharsets.UTF_8));
		final Manifest manifest = new Manifest();
		manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
		new JarOutputStream(new FileOutputStream(new File(root, "Lanletor-CMSeries-Application.jar")), manifest).close();

		final File updates = new File(folder.getRoot(), "updatecfg");
		updates.mkdirs();
		Files.write(new File(updates, "staged.cad").toPath(),
				"Sync-Id: 1\nSync-Mode: server\nSync-Config-1: snmp.trap.retries=7|currentconfig/common/common.cfg\n"
						.getBytes(StandardCharsets.UTF_8));

		final Application2 application = new Application2();
		application.start(root.getPath() + "/");
		final Thread main = findThread("Main");
		assertNotNull("start() did not reach the main loop", main);
		Thread.sleep(1500);
		assertTrue(main.isAlive());
		assertEquals("7", PathManager.getCommonConfig().getString("snmp.trap.retries", null));
		assertFalse(updates.exists());

		// a changed setting is taken up by the main loop: the console moves to its new port
		final int consolePort = freePort();
		PathManager.getCommonConfig().setValue("tcp.console.port", String.valueOf(consolePort));
		assertTrue("console not restarted on its new port", answers(consolePort, 5000));

		application.shutdown();
		main.join(15000);
		assertFalse(main.isAlive());
	}

	private static Thread findThread(final String name)
	{
		for (final Thread t : Thread.getAllStackTraces().keySet())
		{
			if (name.equals(t.getName()))
			{
				return t;
			}
		}
		return null;
	}

	private static boolean answers(final int port, final long timeoutMillis) throws Exception
	{
		final long end = System.currentTimeMillis() + timeoutMillis;
		while (System.currentTimeMillis() < end)
		{
			try (Socket s = new Socket("localhost", port))
			{
				return true;
			}
			catch (java.io.IOException e)
			{
				Thread.sleep(200);
			}
		}
		return false;
	}

	private static int freePort() throws Exception
	{
		try (ServerSocket s = new ServerSocket(0))
		{
			return s.getLocalPort();
		}
	}
}
