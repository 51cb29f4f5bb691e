package com.lanletor.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConfigTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * A config whose file is not there yet (a fresh state.config) is written on save, and the
	 * file reads back: keys lowercased, the value after the first '=' kept whole.
	 */
	@Test
	public void saveCreatesMissingFileAndReadsBack() throws Exception
	{
		final String path = new File(folder.getRoot(), "state.config").getPath();
		final Config config = new Config();
		try
		{
			config.loadFile(path, true, null, false);
		}
		catch (java.io.IOException expected)
		{
			// the file does not exist yet
		}
		config.setValue("Event.RebootExpected", "false");
		config.setValue("url", "a=b");
		config.save();

		final Config read = Config.open(path);
		assertEquals("false", read.getString("event.rebootexpected", null));
		assertEquals("a=b", read.getString("url", null));
	}

	/**
	 * A load that fails (the file is not there) does not keep later changes from the listeners.
	 */
	@Test
	public void changesReachListenersAfterAFailedLoad() throws Exception
	{
		final Config config = new Config();
		final StringBuilder changed = new StringBuilder();
		config.addListener((name, value) -> changed.append(name).append('=').append(value));
		try
		{
			config.loadFile(new File(folder.getRoot(), "missing.cfg").getPath(), true, null, false);
		}
		catch (java.io.IOException expected)
		{
			// the file does not exist
		}
		config.setValue("tcp.console.port", "9999");

		assertEquals("tcp.console.port=9999", changed.toString());
	}

	/**
	 * A missing key gives the caller's default array (the meter search's baud rates and masks).
	 */
	@Test
	public void missingArrayKeysGiveTheDefaults()
	{
		final Config config = new Config();
		config.setValue("device.mbus.searchbaud", "2400");

		assertArrayEquals(new int[] { 2400 }, config.getIntArray("device.mbus.searchbaud", new int[] { 300, 2400 }));
		assertArrayEquals(new int[] { 300, 2400 }, config.getIntArray("device.mbus.other", new int[] { 300, 2400 }));
		assertArrayEquals(new byte[] { -1 }, config.getByteArray("device.mbus.searchgenmask", new byte[] { -1 }));
	}

	/**
	 * Every key of a shipped .cfg that has a rule file beside it is listed there, and its shipped
	 * value passes its rule, so a user-level get or set of it is not refused.
	 */
	@Test
	public void shippedKeysAreListedInTheirRuleFiles() throws Exception
	{
		for (String dir : new String[] { "command", "common" })
		{
			for (File cfg : new File("src/main/dist/CMe3100/appdata/currentconfig/" + dir).listFiles((d, n) -> n.endsWith(".cfg")))
			{
				assertTrue(cfg.getName(), new File(cfg.getPath().replace(".cfg", ".tdf")).exists());
				final Config config = Config.open(cfg.getPath());
				for (String key : config.keys())
				{
					config.setValue(key, config.getValue(key, 10), 10);
				}
			}
		}
	}
}
