package com.lanletor.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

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
}
