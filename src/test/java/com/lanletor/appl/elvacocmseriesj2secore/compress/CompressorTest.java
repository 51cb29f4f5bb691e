package com.lanletor.appl.elvacocmseriesj2secore.compress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CompressorTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private File update(String requiredVersion) throws Exception
	{
		File file = folder.newFile();
		byte[] config = ("required.version=" + requiredVersion + "\n").getBytes(StandardCharsets.UTF_8);
		try (TarArchiveOutputStream tar = new TarArchiveOutputStream(new FileOutputStream(file)))
		{
			TarArchiveEntry entry = new TarArchiveEntry("java.config");
			entry.setSize(config.length);
			tar.putArchiveEntry(entry);
			tar.write(config);
			tar.closeArchiveEntry();
		}
		return file;
	}

	/** The update's required version is checked against the version the build writes into the program jar. */
	@Test
	public void updateRequiringAHigherVersionThanTheBuiltJarIsRefused() throws Exception
	{
		File root = folder.newFolder("CMe3100");
		Files.copy(Paths.get("target/dist/CMe3100/Lanletor-CMSeries-Application.jar"), new File(root, "Lanletor-CMSeries-Application.jar").toPath());
		PathManager.getInstance().setRootDir(root.getPath() + File.separator);

		assertTrue(Compressor.installUpdate(update("0.0.1")));
		assertFalse(Compressor.installUpdate(update("99.0.0")));
		assertEquals("System requires version: 99.0.0 for this update", PathManager.getSharedValue("update.failed"));
	}
}
