/*
 * Packs and unpacks bzip2-compressed tar archives for device backups and firmware updates.
 * writeArchive streams one directory tree to a caller's stream, while startBackup runs a
 * background thread that gathers a type-dependent set of directories into an archive in the backup
 * directory, then renames or deletes it. Both feed each root through the recursive addEntry, which
 * filters paths by substring and wraps IO failures in UncheckedIOException, which the callers
 * unwrap. installUpdate and extractArchive unpack archives next to their source file and share the
 * static buffer; the public methods are static synchronized, so they serialize on the class.
 */
package com.lanletor.appl.elvacocmseriesj2secore.compress;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.logging.Event;
import com.lanletor.util.FileUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream;
import org.apache.commons.compress.compressors.bzip2.BZip2CompressorOutputStream;
import org.apache.commons.compress.utils.IOUtils;
import org.apache.commons.io.FileUtils;

/**
 * Utility class for compressing and decompressing data.
 */
public final class Compressor {

	/**
	 * Buffer for compress and uncompress.
	 */
	private static final byte[] buffer = new byte[2048];

	/**
	 * Indicator for background backup.
	 */
	private static boolean backupRunning = false;

	/**
	 * Eventmarker for compressor
	 */
	private static final String ORIGIN = "Compressor";

	/**
	 * Backup types
	 */
	public enum BackupType {
		/**
		 * Each label is what toString returns, and startBackup passes it as the text of its backup
		 * events.
		 */
		FULL("Backup file"), STORAGE("Data file"), CONFIG("Configuration file");

		private final String label;

		BackupType(String label) {
			this.label = label;
		}

		@Override
		public final String toString() {
			return label;
		}
	}

	/**
	 * Checks if backup is running in background or not
	 * 
	 * @return <code>true</code> if running
	 */
	public static boolean isBackupRunning() {
		// Reports the flag written by the background thread; it becomes true only once that
		// thread's run starts, not when startBackup returns.
		return backupRunning;
	}

	/**
	 * Writes an archive of a directory into the output stream.
	 */
	public static synchronized void writeArchive(String name,
			String baseDirectory, OutputStream outputStream) throws IOException {
		BufferedOutputStream bos = null;
		BZip2CompressorOutputStream bzOut = null;
		TarArchiveOutputStream out = null;
		try {
			// Streams are stacked buffer, then bzip2 with block size 3, then tar, so tar bytes are
			// compressed before reaching the caller's stream.
			bos = new BufferedOutputStream(outputStream, 2048);
			bzOut = new BZip2CompressorOutputStream(bos, 3);
			out = new TarArchiveOutputStream(bzOut);
			// GNU long-file mode lets names longer than the classic tar name field be stored
			// instead of raising an error.
			out.setLongFileMode(TarArchiveOutputStream.LONGFILE_GNU);

			try {
				// With an empty include list and false, addEntry drops any currentconfig,
				// currentlinuxconfig, tempDB and secured paths under the base directory.
				addEntry(out, baseDirectory, "", new String[0], name, false);
			} catch (UncheckedIOException ex) {
				// Restores the checked IOException this method declares, since addEntry has to
				// wrap it to recurse.
				throw ex.getCause();
			}
		} finally {
			// The tar stream is finished before bzip2 so the tar trailer gets compressed; closing
			// the buffered stream also closes outputStream.
			if (out != null) {
				out.finish();
			}
			if (bzOut != null) {
				bzOut.finish();
			}
			ApplicationHelpers.closeQuietly(bos);
		}
	}

	/**
	 * Starts a thread that runs the backup in the background and writes the file to local storage.
	 * 
	 * @param timeStamp
	 *            time stamp used in the file name
	 * @param backupType
	 *            the type of backup to create
	 * @throws IOException
	 */
	public static synchronized void startBackup(final long timeStamp,
			final String fileName, final String serial,
			final BackupType backupType, final String[] includeDirs)
			throws IOException {

		// The space check runs on the caller's thread, so the IOException reaches the caller and
		// no thread is started.
		File file = new File(PathManager.getInstance().getCurrentStorageDir());
		if (file.getFreeSpace() <= 1520435200L) {
			throw new IOException("Not enough disk space");
		}

		// startBackup returns once the thread starts; the synchronized lock covers only the check
		// and the start, not the backup itself.
		Thread backupThread = new Thread(new Runnable() {
			@Override
			public final void run() {

				backupRunning = true;

				FileOutputStream fi = null;
				BufferedOutputStream bos = null;
				BZip2CompressorOutputStream bzOut = null;
				TarArchiveOutputStream out = null;
				String extension = "tar.bz2";

				// Example: serial "123", timeStamp 1000, fileName "manual" gives
				// "cme3100_123_1000_manual_compressing_.tar.bz2"; removing "compressing_" later
				// yields "cme3100_123_1000_manual_.tar.bz2".
				StringBuilder builder = new StringBuilder();
				builder.append("cme3100_").append(serial).append("_").append(
						timeStamp).append("_").append(fileName).append("_")
						.append("compressing").append("_.").append(extension);
				String name = builder.toString();
				builder.setLength(0);

				// Resolves to "interfaces" one level above the root directory; any leftover copy
				// is deleted so only this run's copy can be archived.
				File interfaceBackup = new File(PathManager.getInstance()
						.getRootDir() + "../interfaces");
				if (interfaceBackup.exists()) {
					interfaceBackup.delete();
				}
				boolean backupSecured = false;
				boolean failed = false;
				try {

					String backupDir;

					// Picks the first root: FULL and STORAGE archive the tempDB database copy,
					// CONFIG and any other type archive the current config directory.
					switch (backupType) {
					case FULL:

						// For FULL, "network" copies the system interfaces file, and a copy
						// failure is only logged; "storage" dumps the databases into tempDB.
						for (String str : includeDirs) {
							if ("network".equals(str)) {
								try {
									FileUtil.copyFile(
											new File("/etc/network/interfaces"),
											interfaceBackup);
								} catch (Exception e) {
									Event.CRITICAL.fireEvent(ORIGIN, e);
								}
							} else if ("storage".equals(str)) {
								SqliteConnector.backupDatabases(PathManager
										.getInstance().getAppDataDir()
										+ "tempDB/");
							}
						}
						// Backup everything
						backupSecured = true;
						// For FULL, backupSecured becomes true, so addEntry keeps
						// currentconfig/secured paths; other types leave it false.
						backupDir = PathManager.getInstance().getAppDataDir()
								+ "tempDB/";

						break;
					// The dump always runs here, but addEntry still drops the tempDB root unless
					// includeDirs contains "storage".
					case STORAGE:
						// Backup database to temporary directory
						SqliteConnector.backupDatabases(PathManager
								.getInstance().getAppDataDir()
								+ "tempDB/");
						backupDir = PathManager.getInstance().getAppDataDir()
								+ "tempDB/";

						break;

					case CONFIG:
						backupDir = PathManager.getInstance()
								.getCurrentConfigDir();
						break;
					default:
						backupDir = PathManager.getInstance()
								.getCurrentConfigDir();
					}

					File backupFolder = new File(PathManager.getInstance()
							.getBackupDir());
					if (!backupFolder.exists()) {
						backupFolder.mkdirs();
					}

					// The archive is written directly under its "compressing" name, so an
					// unfinished file is recognizable by name.
					fi = new FileOutputStream(PathManager.getInstance()
							.getBackupDir()
							+ name);

					bos = new BufferedOutputStream(fi, 2048);
					bzOut = new BZip2CompressorOutputStream(bos, 3);
					out = new TarArchiveOutputStream(bzOut);
					out.setLongFileMode(TarArchiveOutputStream.LONGFILE_GNU);

					addEntry(out, backupDir, "", includeDirs, name,
							backupSecured);

					// FULL adds the config, Linux config and interfaces copy as further top-level
					// entries, each still filtered by addEntry.
					if (backupType == BackupType.FULL) {
						addEntry(out, PathManager.getInstance()
								.getCurrentConfigDir(), "", includeDirs, name,
								backupSecured);

						addEntry(out, PathManager.getInstance()
								.getCurrentLinuxConfigDir(), "", includeDirs,
								name, backupSecured);
						
						addEntry(out, interfaceBackup.getAbsolutePath(), "",
								includeDirs, name, backupSecured);
					}

					// FULL and CONFIG also add the plugin config directory, but only if it exists.
					if (backupType != BackupType.STORAGE) {
						File pluginConfig = new File(PathManager.getInstance()
								.getCurrentPluginConfigDir());
						if (pluginConfig.exists()) {
							addEntry(out, pluginConfig.getAbsolutePath(), "",
									includeDirs, name, backupSecured);
						}
					}
					Event.BACKUP_CREATED.fireEventPredefinedText(ORIGIN,
							backupType.toString());
				} catch (FileNotFoundException ex) {
					// Each failure clears the flag early and marks the archive for deletion below.
					backupRunning = false;
					failed = true;
					Event.EXCEPTION.fireEvent(ORIGIN, ex);
				} catch (IOException ex) {
					backupRunning = false;
					failed = true;
					Event.EXCEPTION.fireEvent(ORIGIN, ex);
				} catch (UncheckedIOException ex) {
					backupRunning = false;
					failed = true;
					Event.EXCEPTION.fireEvent(ORIGIN, ex.getCause());
				} finally {

					// Tar is finished before bzip2, each in its own try, so a failure in one still
					// lets the remaining streams be closed.
					try {
						if (out != null) {
							out.finish();
							ApplicationHelpers.closeQuietly(out);
						}
					} catch (IOException ex) {
						failed = true;
						Event.EXCEPTION.fireEvent(ORIGIN, ex);
					}
					try {
						if (bzOut != null) {
							bzOut.finish();
							ApplicationHelpers.closeQuietly(bzOut);
						}
						interfaceBackup.delete();
					} catch (IOException ex) {
						failed = true;
						Event.EXCEPTION.fireEvent(ORIGIN, ex);
					}
					ApplicationHelpers.closeQuietly(bos);
					ApplicationHelpers.closeQuietly(fi);
				}
				
				// rename the file so it's readable
				File oldName = new File(PathManager.getInstance()
						.getBackupDir()
						+ name);
				File newName = new File(PathManager.getInstance()
						.getBackupDir()
						+ name.replace("compressing_", ""));
				// A failed run deletes the partial archive; otherwise the "compressing_" marker is
				// dropped from the name and the repository event fires.
				if (failed) {
					oldName.delete();
				} else {
					oldName.renameTo(newName);

					Event.BACKUP_ADDED_IN_REPO.fireEventPredefinedText(ORIGIN,
							backupType.toString());
				}

				// Remove the temporary database used for backup
				File file = new File(PathManager.getInstance().getAppDataDir()
						+ "tempDB/");
				// tempDB is removed after every run, failed or not, for any backup type.
				if (file.exists()) {
					try {
						FileUtils.deleteDirectory(file);
					} catch (IOException ex) {
						backupRunning = false;
						Event.EXCEPTION.fireEvent(ORIGIN, ex);
					}
				}

				backupRunning = false;
			}
		});
		backupThread.start();
	}

	/**
	 * Adds a file to the archive streams. The file can also be a directory.
	 */
	private static void addEntry(TarArchiveOutputStream out, String path,
			String subDir, String[] includeDirs, String name,
			boolean backupSecured) {

		// Skip the archive itself and internal or backup paths
		if (path.contains(name) || path.contains("internal")
				|| path.contains("backup")) {
			return;
		}
		// Checks run against the full absolute path in this order and the first match decides, so
		// ".../currentconfig/secured/x" follows backupSecured, not includeDirs. Children are
		// rechecked, so "default" anywhere in a path drops it even inside an included tree.
		boolean include = true;
		if (path.contains("default")) {
			include = false;
		} else if (path.contains("currentconfig/secured")) {
			include = backupSecured;
		} else if (path.contains("currentlinuxconfig")) {
			include = false;
			for (String str : includeDirs) {
				if ("network".equals(str)) {
					include = true;
					break;
				}
			}
		} else if (path.contains("currentconfig")) {
			include = false;
			for (String str : includeDirs) {
				if ("currentconfig".equals(str)) {
					include = true;
					break;
				}
			}
		} else if (path.contains("tempDB")) {
			include = false;
			for (String str : includeDirs) {
				if ("storage".equals(str)) {
					include = true;
					break;
				}
			}
		} else if (path.endsWith("currentstorage")) {
			// Only a path ending in currentstorage is dropped by this rule.
			include = false;
		}

		if (!include) {
			return;
		}
		try {
			File file = new File(path);
			// subDir gains "/" at each level, so entry names mirror the tree relative to the root
			// passed in.
			String entryName = subDir + file.getName();
			// A root named tempDB is stored as "currentstorage", and its children get the prefix
			// "currentstorage/", e.g. "currentstorage/a.db".
			TarArchiveEntry entry = new TarArchiveEntry(file, (entryName
					.endsWith("tempDB")) ? entryName.replace("tempDB",
					"currentstorage") : entryName);
			out.putArchiveEntry(entry);
			if (file.isFile()) {

				// The stream is closed before closeArchiveEntry; the entry size taken from the
				// File must match the bytes copied.
				try (BufferedInputStream input = new BufferedInputStream(
						new FileInputStream(file))) {
					IOUtils.copy(input, out, 2048);
				}
				out.closeArchiveEntry();
			} else if (file.isDirectory()) {
				// A directory entry has no content, close it before adding
				// the children.
				out.closeArchiveEntry();

				// listFiles gives null when the directory can't be read; the directory entry then
				// stays empty.
				File[] children = file.listFiles();
				if (children != null) {
					for (File child : children) {
						addEntry(out, child.getAbsolutePath(),
								(entryName.endsWith("tempDB")) ? entryName
										.replace("tempDB", "currentstorage/")
										: (entryName + "/"), includeDirs, name,
								backupSecured);
					}
				}
			} else {
				// neither a file nor a directory, the entry still needs to be closed
				out.closeArchiveEntry();
			}
		} catch (IOException ex) {
			// Wrapping lets the recursion propagate failures without checked signatures; both
			// callers unwrap it.
			throw new UncheckedIOException(ex);
		}
	}

	/**
	 * Extracts an update tar file into the directory that holds it.
	 * 
	 * 
	 * @return <code>true</code> if update is valid.
	 */
	public static synchronized boolean installUpdate(File updateFile)
			throws IOException {
		long time = System.currentTimeMillis();
		FileInputStream f = new FileInputStream(updateFile);
		BufferedReader cf = null;
		LimitedInputStream limitedInputStream = null;
		FileOutputStream fileOutputStream = null;
		// Entries are extracted relative to the update file's parent directory.
		String dirName = updateFile.getParent();
		// valid becomes true only through a java.config entry with required.version that passes
		// the check, so an archive without one returns false.
		boolean valid = false;

		try {
			String path = null;
			TarArchiveInputStream in = new TarArchiveInputStream(f);
			TarArchiveEntry entry = null;
			while ((entry = in.getNextTarEntry()) != null) {
				path = entry.getName();
				// Any name containing ".." aborts the whole update; the exception is caught below,
				// sets update.failed and returns false.
				if (path.contains("..")) {
					System.err
							.printf(
									"Not allowed to traverse file tree in firmware update file. Entry '%s' in file '%s'.%n",
									path, updateFile.getName());
					throw new IllegalArgumentException("Illegal archive");
				}
				// Entries whose names contain these markers are skipped and not written.
				if (path.contains("tar.bz2")
						|| path.contains("Linuxkernel")
						|| path.contains("S90update")) {
					continue;
				}
				path = dirName.concat(File.separator).concat(path);
				if (entry.isDirectory()) {
					File f2 = new File(path);
					f2.mkdirs();
				} else {
					int count;
					File f2 = new File(path);
					File parent = f2.getParentFile();
					if (!parent.exists()) {
						parent.mkdirs();
					}

					// java.config is parsed as key=value lines instead of being written.
					// LimitedInputStream stops at the entry size and its close does nothing, so
					// closing the reader leaves the tar stream open for later entries.
					if (path.contains("java.config")) {
						limitedInputStream = new LimitedInputStream(in, entry
								.getSize());
						cf = new BufferedReader(new InputStreamReader(
								limitedInputStream), 2048);

						String str = null;
						while ((str = cf.readLine()) != null) {

							String[] split = str.split("=");

							if (split.length > 1) {
								System.out.println(split[0] + ": " + split[1]);
								if ("required.version".equals(split[0])) {
									valid = checkForRequiredVersion(split[1]);
									if (!valid) {
										PathManager.putSharedValue(
												"update.failed",
												"System requires version: "
														+ split[1]
														+ " for this update");
									}
								}
							}
						}

						closeQuietly(limitedInputStream);
						closeQuietly(cf);
						continue;
					}
					File file = new File(path);

					fileOutputStream = new FileOutputStream(file);

					for (int s = 0; s < entry.getSize()
							&& (count = in.read(buffer)) != -1; s++)
						fileOutputStream.write(buffer, 0, count);

					closeQuietly(fileOutputStream);
				}
			}
			Event.DEBUG.fireEvent(ORIGIN, String.format(
					"Reading file in %s milliseconds.", System
							.currentTimeMillis()
							- time));

		} catch (Exception ex) {
			// Any failure, including version parse errors, returns false with the message stored
			// under update.failed.
			Event.EXCEPTION.fireEvent(ORIGIN, ex);
			PathManager.putSharedValue("update.failed",
					"Error uploading file: " + ex.getMessage());
			return false;

		} finally {
			closeQuietly(f);
			closeQuietly(fileOutputStream);
		}

		return valid;
	}

	/**
	 * Compares the running MIDlet-Version with the required one as major.minor.build integers
	 * after turning dashes into dots; equal or newer passes. Example: running "2-1-5" against
	 * "2.2.0" fails on minor 1 < 2, against "2.1.3" passes. Fewer than three parts fails; parts
	 * after the third are ignored; a non-numeric part throws NumberFormatException.
	 */
	private static boolean checkForRequiredVersion(String string) {

		String reqString = string.trim();
		String version = PathManager.getManifestValue("MIDlet-Version").replaceAll("-", ".");
		reqString = reqString.replaceAll("-", ".");

		String[] v1 = version.split("\\.");
		String[] v2 = reqString.split("\\.");

		if (v2.length < 3 || v1.length < 3) {
			return false;
		}

		int v1Major = Integer.parseInt(v1[0]);
		int v1Minor = Integer.parseInt(v1[1]);
		int v1Build = Integer.parseInt(v1[2]);

		int v2Major = Integer.parseInt(v2[0]);
		int v2Minor = Integer.parseInt(v2[1]);
		int v2Build = Integer.parseInt(v2[2]);

		if (v1Major < v2Major) {
			return false;
		} else if (v1Major == v2Major && v1Minor < v2Minor) {
			return false;
		} else if (v1Major == v2Major && v1Minor == v2Minor && v1Build < v2Build) {
			return false;
		}
		return true;

	}

	/**
	 * Extracts a bzip2 compressed tar file into the folder that holds it.
	 * 
	 * @param filePath
	 *            path of the archive
	 * @return base folder after extraction
	 */
	public static synchronized String extractArchive(String filePath) {
		FileInputStream f = null;
		BufferedInputStream bis = null;
		FileOutputStream fos = null;
		BZip2CompressorInputStream bzIn = null;
		TarArchiveInputStream in = null;
		File file;
		String topElement = null;

		try {
			String path = filePath;
			file = new File(path);
			f = new FileInputStream(file);
			bis = new BufferedInputStream(f);
			// First pass decompresses bzip2 into archive.tar beside the source; the second unpacks
			// that tar into the same directory.
			String dirName = file.getParent().concat(File.separator);

			fos = new FileOutputStream(dirName.concat("archive.tar"));

			bzIn = new BZip2CompressorInputStream(bis);

			Event.DEBUG.fireEvent(ORIGIN, String.format("Extracting %s", path));
			int n = 0;
			while (-1 != (n = bzIn.read(buffer))) {
				fos.write(buffer, 0, n);
			}
			closeQuietly(fos);
			closeQuietly(bzIn);
			closeQuietly(bis);

			// Remove the bz2 file
			if (file.exists()) {
				// The source archive is deleted before the tar is unpacked, so a later failure
				// leaves only archive.tar.
				file.delete();
			}

			file = new File(dirName.concat("archive.tar"));
			in = new TarArchiveInputStream(
					new FileInputStream(file));
			TarArchiveEntry entry = null;
			Event.DEBUG.fireEvent(ORIGIN, "Extracting archive.tar");
			while ((entry = in.getNextTarEntry()) != null) {
				if (entry.isDirectory()) {
					// topElement is the first name segment and becomes the return value; each
					// directory entry overwrites it, so with several top-level folders the last
					// one seen wins.
					topElement = entry.getName().split("/")[0];
					// resolveEntry throws for names that resolve outside dirName, which ends
					// extraction with a null result.
					File f2 = resolveEntry(dirName, entry.getName());
					f2.mkdirs();
				} else {
					int count;
					File f2 = resolveEntry(dirName, entry.getName());
					// Without directory entries, the first file sets topElement and deletes an
					// existing top path, which File.delete only removes if it is a file or empty
					// directory.
					if (topElement == null) {
						topElement = entry.getName().split("/")[0];
						File top = new File(dirName.concat(topElement));
						if (top.exists()) {
							top.delete();
						}
					}
					if (f2.isDirectory()) {
						topElement = entry.getName().split("/")[0];
						f2.mkdirs();
					}
					File parent = f2.getParentFile();
					if (!parent.exists()) {
						topElement = entry.getName().split("/")[0];
						parent.mkdirs();
					}
					fos = new FileOutputStream(f2);

					for (int s = 0; s < entry.getSize()
							&& (count = in.read(buffer)) != -1; s++)
						fos.write(buffer, 0, count);

					closeQuietly(fos);
				}
			}
			if (file.exists()) {
				file.delete();
			}
		} catch (Exception ex) {
			Event.EXCEPTION.fireEvent(ORIGIN, ex);
			// Failure clears the backup flag and returns null, which callers must treat as no
			// extracted folder.
			backupRunning = false;
			return null;
		} finally {
			closeQuietly(f);
			closeQuietly(bis);
			closeQuietly(fos);
			closeQuietly(bzIn);
			closeQuietly(in);
		}

		return topElement;
	}

	/**
	 * Canonicalizing both paths resolves ".", ".." and symbolic links before the test;
	 * Path.startsWith compares whole name elements, so "/data/xy" is not inside "/data/x".
	 */
	private static File resolveEntry(String dirName, String entryName)
			throws IOException {
		File base = new File(dirName).getCanonicalFile();
		File target = new File(dirName + entryName).getCanonicalFile();
		if (!target.toPath().startsWith(base.toPath())) {
			throw new IOException("Archive entry outside target folder: "
					+ entryName);
		}
		return target;
	}

	/**
	 * Null is ignored and close failures are logged instead of thrown, so cleanup in finally
	 * blocks never replaces an earlier exception.
	 */
	private static void closeQuietly(Closeable reader) {
		try {

			if (reader != null) {
				reader.close();
			}

		} catch (IOException ex) {
			Event.EXCEPTION.fireEvent(ORIGIN, ex);
		}
	}

}
