package com.lanletor.appl.elvacocmseriesj2secore.plugin;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * The plug-in registry as the start calls it: without a licence file no plug-in is registered.
 */
public class PluginRegistryTest
{
	@Test
	public void registersNoPluginWithoutLicence() throws Exception
	{
		File root = Files.createTempDirectory("plugins").toFile();
		PathManager.getInstance().setRootDir(root.getPath() + File.separator);

		PluginRegistry.loadPlugins();

		assertTrue(PluginRegistry.getPlugins().isEmpty());
		assertTrue(!PluginRegistry.isLicensed("Lanletor-Rest"));
		// the servlets then act on a service instance of their own (DlmsServlet, StreamServlet)
		assertNull(PluginRegistry.getService("Stream"));
	}
}
