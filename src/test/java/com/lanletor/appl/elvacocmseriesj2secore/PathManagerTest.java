package com.lanletor.appl.elvacocmseriesj2secore;

import static org.junit.Assert.assertEquals;

import com.lanletor.config.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PathManagerTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * A remote "file.key=value" set (console, sync, script) at a user level writes a command
	 * config and the common config, and reads the value back.
	 */
	@Test
	public void setConfigValueWritesCommandAndCommonConfig() throws Exception
	{
		final File root = folder.getRoot();
		new File(root, "appdata/currentconfig/command").mkdirs();
		new File(root, "appdata/currentconfig/common").mkdirs();
		Files.write(new File(root, "appdata/currentconfig/command/report1.cfg").toPath(),
				"command=report1\nparam=1hour\n".getBytes(StandardCharsets.UTF_8));
		Files.write(new File(root, "appdata/currentconfig/common/common.cfg").toPath(),
				"snmp.trap.retries=1\n".getBytes(StandardCharsets.UTF_8));
		PathManager.getInstance().setRootDir(root.getPath() + "/");

		assertEquals("2hour", PathManager.setConfigValue("report1.param=2hour", 3, false, true, false));
		assertEquals("4", PathManager.setConfigValue("common.snmp.trap.retries=4", 3, false, true, false));

		assertEquals("2hour", Config.open(root.getPath() + "/appdata/currentconfig/command/report1.cfg").getString("param", null));
		assertEquals("4", Config.open(root.getPath() + "/appdata/currentconfig/common/common.cfg").getString("snmp.trap.retries", null));
	}
}
