package com.lanletor.web.servlet.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.compress.Compressor;

import io.undertow.Undertow;
import io.undertow.servlet.Servlets;
import io.undertow.servlet.api.DeploymentManager;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The backup settings page's "create" (backup_plugin = its backup_action choice) makes the archive
 * that the page's backups table then lists, and leaves none of the files it archived open.
 */
public class BackupWebTest
{
	private Undertow server;
	private String base;

	@Before
	public void start() throws Exception
	{
		Path root = Files.createTempDirectory("backupweb").resolve("CMe3100");
		Files.createDirectories(root.resolve("appdata/currentconfig/common"));
		Files.writeString(root.resolve("appdata/currentconfig/common/common.cfg"), "product.name=test\n");
		Files.createDirectories(root.resolve("appdata/currentpluginconfig"));
		Files.createDirectories(root.resolve("appdata/currentstorage"));
		PathManager.getInstance().setRootDir(root + "/");

		DeploymentManager manager = Servlets.defaultContainer().addDeployment(Servlets.deployment()
				.setClassLoader(getClass().getClassLoader()).setContextPath("/").setDeploymentName("system.war")
				.addServlets(Servlets.servlet("SystemSettingsServlet", SystemSettingsServlet.class).addMapping("/secured/system")));
		manager.deploy();
		server = Undertow.builder().addHttpListener(0, "127.0.0.1").setHandler(manager.start()).build();
		server.start();
		base = "http://127.0.0.1:" + ((InetSocketAddress) server.getListenerInfo().get(0).getAddress()).getPort();
	}

	@After
	public void stop()
	{
		server.stop();
	}

	@Test
	public void configBackupIsCreatedAndListed() throws Exception
	{
		HttpClient client = HttpClient.newHttpClient();
		backUp(client);
		String table = tableOf(client);
		assertTrue(table, table.contains("_config_.tar.bz2"));
		assertEquals(1, Files.list(Path.of(PathManager.getInstance().getBackupDir())).count());
	}

	@Test
	public void aBackupLeavesNoArchivedFileOpen() throws Exception
	{
		backUp(HttpClient.newHttpClient());
		String archived = Path.of(PathManager.getInstance().getRootDir(), "appdata/currentconfig/common/common.cfg").toRealPath().toString();
		try (Stream<Path> descriptors = Files.list(Path.of("/proc/self/fd")))
		{
			assertFalse(descriptors.map(BackupWebTest::target).anyMatch(archived::equals));
		}
	}

	private static String target(Path descriptor)
	{
		try
		{
			return Files.readSymbolicLink(descriptor).toString();
		}
		catch (IOException closed)
		{
			return "";
		}
	}

	/** Posts the page's "create" of a config backup and waits until the table lists it. */
	private void backUp(HttpClient client) throws Exception
	{
		client.send(HttpRequest.newBuilder(URI.create(base + "/secured/system")).header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString("backup_plugin=config")).build(), HttpResponse.BodyHandlers.ofString());
		for (int i = 0; i < 50 && (Compressor.isBackupRunning() || !tableOf(client).contains("config_.tar.bz2")); i++)
		{
			Thread.sleep(100);
		}
	}

	private String tableOf(HttpClient client) throws Exception
	{
		return client.send(HttpRequest.newBuilder(URI.create(base
				+ "/secured/system?request_type=ajax_get&request_action=get_table_data&table_name=backupFilesTable")).build(),
				HttpResponse.BodyHandlers.ofString()).body();
	}
}
