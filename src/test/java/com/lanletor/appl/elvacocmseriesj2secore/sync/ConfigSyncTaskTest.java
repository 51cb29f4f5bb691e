package com.lanletor.appl.elvacocmseriesj2secore.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.config.Config;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConfigSyncTaskTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * A sync file served over HTTP (system.cota.url) is downloaded and applied: its common.cfg
	 * entry lands in the file and in the common config the program keeps in memory.
	 */
	@Test
	public void executeSyncAppliesServedCadFile() throws Exception
	{
		final File root = folder.getRoot();
		new File(root, "appdata/currentconfig/common").mkdirs();
		new File(root, "appdata/temp").mkdirs();
		Files.write(new File(root, "appdata/currentconfig/common/common.cfg").toPath(),
				"snmp.trap.timeout=5\n".getBytes(StandardCharsets.UTF_8));
		PathManager.getInstance().setRootDir(root.getPath() + "/");

		final byte[] cad = "Sync-Id: 3\nSync-Mode: server\nSync-Config-1: snmp.trap.timeout=33|currentconfig/common/common.cfg\n"
				.getBytes(StandardCharsets.UTF_8);
		final HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/cota/cota-resource.cad", exchange -> {
			exchange.sendResponseHeaders(200, cad.length);
			try (OutputStream out = exchange.getResponseBody())
			{
				out.write(cad);
			}
		});
		server.start();
		try
		{
			PathManager.getCommonConfig().setValue("system.cota.url",
					"http://localhost:" + server.getAddress().getPort() + "/cota/cota-resource.cad");
			assertTrue(new ConfigSyncTask(PathManager.getCommonConfig()).executeSync());
		}
		finally
		{
			server.stop(0);
		}
		assertEquals("33", PathManager.getCommonConfig().getString("snmp.trap.timeout", null));
		assertEquals("33", Config.open(root.getPath() + "/appdata/currentconfig/common/common.cfg").getString("snmp.trap.timeout", null));
	}

	/**
	 * A "del" config entry removes the setting it names from its config file.
	 */
	@Test
	public void syncConfigDeleteRemovesTheNamedSetting() throws Exception
	{
		final File root = folder.getRoot();
		final File cfg = new File(root, "appdata/currentconfig/command/report1.cfg");
		cfg.getParentFile().mkdirs();
		Files.write(cfg.toPath(), "enabled=true\nhttp.url=http://example.org/\n".getBytes(StandardCharsets.UTF_8));
		PathManager.getInstance().setRootDir(root.getPath() + "/");
		final File cad = folder.newFile("sync.cad");
		Files.write(cad.toPath(), "Sync-Id: 4\nSync-Mode: server\nSync-Config-1: del=http.url|currentconfig/command/report1.cfg\n"
				.getBytes(StandardCharsets.UTF_8));

		new CadFileSyncer(new Config()).processSyncFile(cad.getPath());

		final Config saved = Config.open(cfg.getPath());
		assertNull(saved.getValueOrNull("http.url"));
		assertEquals("true", saved.getString("enabled", null));
	}
}
