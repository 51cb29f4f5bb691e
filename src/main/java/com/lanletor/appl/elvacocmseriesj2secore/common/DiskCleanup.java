/*
 * Frees disk space step by step. It deletes stale "compressing" files from the backup directory
 * and removes the tempDB directory when no backup is running. It then trims the log database and
 * deletes the oldest measurement rows in batches until enough space is free. Finally it empties
 * the temp directory if space was already low on entry. The table to trim is picked by a SQLite
 * job run on the shared SqliteConnector queue. The class also holds a few static lookup helpers.
 */
package com.lanletor.appl.elvacocmseriesj2secore.common;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.compress.Compressor;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.table.MdmMeasurementSerieDataTable;
import com.lanletor.database.table.ValueTable;
import com.lanletor.database.table.log.LogTable;
import com.lanletor.logging.Event;
import com.lanletor.module.mbus.value.Description;
import com.lanletor.module.mbus.value.Unit;

import java.io.File;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.time.ZonedDateTime;
import java.util.Date;

import org.apache.commons.io.FileUtils;

public class DiskCleanup
{
	public final void cleanUp() throws IOException
	{
		//Remove old compress files
		final File backupDir = new File(
				PathManager.getInstance()
						.getBackupDir());

		if (backupDir.exists())
		{
			// This is the JVM start time in epoch milliseconds; a file whose embedded timestamp is
			// earlier was created before this process started.
			final long jvmStartTime = ManagementFactory.getRuntimeMXBean()
					.getStartTime();
			final File[] compressingFiles = backupDir.listFiles(
					(dir, name) -> name.contains("compressing"));

			if (compressingFiles != null)
			{
				for (final File f : compressingFiles)
				{
					final String path = f.getAbsolutePath();
					// The third underscore-separated field of the absolute path is read as a
					// millisecond timestamp. Paths with fewer fields are kept, and a field that
					// does not parse is skipped by the empty catch.
					final String[] splited = path.split("_");
					try
					{
						if (splited.length > 2)
						{
							final long timestamp = Long.parseLong(splited[2]);

							if (jvmStartTime > timestamp)
							{
								f.delete();
							}
						}
					}
					catch (final Exception e)
					{
					}
				}
			}
		}

		//Remove tempDB
		final File tempDir = new File(
				PathManager.getInstance().getAppDataDir() + "tempDB/");
		// tempDB is deleted only while Compressor reports that no backup is running.
		if (tempDir.exists() && !Compressor.isBackupRunning())
		{
			FileUtils.deleteDirectory(tempDir);
		}

		//Remove old logged data
		cleanLogDatabase();

		final File database = new File(
				PathManager.getInstance().getCurrentStorageDir());

		final File databaseFile =
				new File(PathManager.getInstance().getCurrentStorageDir()
						.concat("cme3100.sqlite"));

		// Free space is measured before any deletion, so the temp-directory step at the end reacts
		// to the state on entry.
		final long startFreeBytes = database.getFreeSpace();

		// Both conditions must hold: less than 1,572,864,000 bytes (1500 MiB) free and a database
		// file over 104,857,600 bytes (100 MiB). Each pass deletes up to 100 rows.
		while (database.getFreeSpace() < 1500L * 1024 * 1024 &&
				databaseFile.length() > 100L * 1024 * 1024)
		{
			final CleanTable table = findOldestTable();
			// A null comes only from a failed job, and it ends trimming instead of looping on the
			// error.
			if (table == null)
			{
				break;
			}
			Event.DEBUG.fireEvent(toString(), "Removing old data " + table.toString());

			switch (table)
			{
				case VALUE:
					ValueTable.deleteOldest(100);
					break;
				case MDM_MEASUREMENT_SERIE_DATA:
					MdmMeasurementSerieDataTable.trimRecords(100);
					break;
				// This branch covers ALL and trims both tables.
				default:
					MdmMeasurementSerieDataTable.trimRecords(100);
					ValueTable.deleteOldest(100);
			}

			try
			{
				Thread.sleep(0L);
			}
			catch (final InterruptedException e)
			{
			}
		}

		//low on free space at start
		if (startFreeBytes < 1500L * 1024 * 1024)
		{
			//cleaning temp directory
			final File temp = new File(PathManager.getInstance().getTempDir());

			if (temp.exists())
			{
				FileUtils.cleanDirectory(temp);
			}
		}
	}

	/**
	 * Drops log rows older than one month, then deletes by severity while the log file is over 100
	 * MiB. Severity -2 is deleted in one unbatched call that does not count as a repeat. Each
	 * later severity is deleted in batches that grow while rows remain: 1000, 1000, 2000, 6000,
	 * 24000. When a severity is empty the method moves to the next one with a batch of 1000. It
	 * stops at severity 4 or after repeat passes 50.
	 */
	private static void cleanLogDatabase()
	{
		final File logFile =
				new File(PathManager.getInstance().getCurrentStorageDir()
						.concat("log_db_cme3100.sqlite"));
		final int count = LogTable.countAllRecords();
		System.out.printf("log database size: %s bytes, %s entries%n", logFile.length(), count);
		LogTable.deleteByRecordsAge(Date.from(ZonedDateTime.now().minusMonths(1).toInstant()).getTime());

		int severity = -2;
		int batchSize = 1000;
		int repeat = 0;

		while(logFile.length() > 100L * 1024 * 1024 && severity < 4 && repeat <= 50)
		{
			if(severity == -2)
			{
				LogTable.deleteRecordsBySeverity(severity);
				severity++;
				continue;
			}

			LogTable.deleteRecordsBySeverity(severity, batchSize);
			final int currentCount = LogTable.countRecords(severity);

			if(currentCount == 0)
			{
				severity++;
				batchSize = 1000;
			} else {
				batchSize *= repeat + 1;
			}

			repeat++;
		}

		try
		{
			Thread.sleep(0L);
		}
		catch (final InterruptedException e)
		{
		}
	}

	/**
	 * Blocks on the queued job's result. Any failure is reported as an event and yields null.
	 */
	private CleanTable findOldestTable()
	{
		CleanTable table = null;
		try
		{
			table = SqliteConnector.getQueue().execute(new CleanTableJob(this)).get();
		}
		catch(final Exception e)
		{
			Event.EXCEPTION.fireEvent(toString(), e);
		}

		return table;
	}

	/**
	 * selectOldestTable only ever returns VALUE or MDM_MEASUREMENT_SERIE_DATA; ALL is handled by
	 * cleanUp's default branch.
	 */
	private enum CleanTable
	{
		VALUE,
		MDM_MEASUREMENT_SERIE_DATA,
		ALL
	}

	private final class CleanTableJob
			extends SQLiteJob<CleanTable>
	{
		private CleanTableJob(final DiskCleanup ignored)
		{
			super();
		}

		/**
		 * Within one transaction, reads the created value of the lowest-id row in each table. An
		 * empty table or an error leaves Long.MAX_VALUE, so a tie or two empty tables gives VALUE.
		 * Example: valueTime 500 and mssdTime 300 give MDM_MEASUREMENT_SERIE_DATA.
		 */
		private CleanTable selectOldestTable(final SQLiteConnection connection)
		{
			SQLiteStatement statement = null;
			long valueTime = Long.MAX_VALUE;
			long mssdTime = Long.MAX_VALUE;
			boolean begun = false;

			try
			{
				connection.exec("BEGIN");
				begun = true;

				statement = connection.prepare("SELECT created FROM Value ORDER BY recordId ASC LIMIT 1", false);
				if(statement.step())
				{
					valueTime = statement.columnLong(0);
				}
				statement.dispose();

				statement = connection.prepare("SELECT created FROM MdmMeasurementSerieData ORDER BY " +
						"measurementSerieDataId ASC LIMIT 1", false);
				if(statement.step())
				{
					mssdTime = statement.columnLong(0);
				}

				connection.exec("COMMIT");
			}
			catch(final SQLiteException e)
			{
				Event.EXCEPTION.fireEvent(toString(), e);
				// Rollback is attempted only if BEGIN succeeded, since otherwise no transaction is
				// open.
				if (begun)
				{
					try
					{
						connection.exec("ROLLBACK");
					}
					catch (final SQLiteException rollbackException)
					{
						Event.EXCEPTION.fireEvent(toString(), rollbackException);
					}
				}
			}
			finally
			{
				// Closes whichever statement is still held, on success and on failure alike.
				ApplicationHelpers.closeStatement(statement);
			}

			if(mssdTime < valueTime)
			{
				return CleanTable.MDM_MEASUREMENT_SERIE_DATA;
			} else {
				return CleanTable.VALUE;
			}
		}

		@Override
		protected final CleanTable job(final SQLiteConnection connection) throws Throwable
		{
			return selectOldestTable(connection);
		}
	}

	@Override
	public final String toString()
	{
		return "DiskCleanup";
	}

	/**
	 * Codes 0 to 3 map to fixed labels; any other code, for example 4, throws
	 * IllegalArgumentException.
	 */
	public static String describeFunctionField(final int code)
	{
		switch (code)
		{
			case 0:
				return "inst-value";

			case 1:
				return "max-value";

			case 2:
				return "min-value";

			case 3:
				return "err-value";

			default:
				throw new IllegalArgumentException(
						String.format("Illegal/undefined function field '%s' encountered.", code));
		}
	}

	public static String getManufacturerDescription()
	{
		return Description.MANUFACTURER_SPECIFIC.getDescription();
	}

	public static String getUnitName()
	{
		return Unit.EMPTY_2.getUnit();
	}
}
