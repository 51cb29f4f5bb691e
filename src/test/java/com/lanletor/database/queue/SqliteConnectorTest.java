package com.lanletor.database.queue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.lanletor.database.record.LogRecord;
import com.lanletor.database.record.mdm.MdmTagTypeRecord;
import com.lanletor.database.record.user.UserRecord;
import com.lanletor.database.table.DatabaseTranslationTable;
import com.lanletor.database.table.LogFilterBuilder;
import com.lanletor.database.table.MdmTagTypeTable;
import com.lanletor.database.table.UnitTable;
import com.lanletor.database.table.UserTable;
import com.lanletor.database.table.log.LogTable;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.lanletor.database.resource.MessageBundle_en;

import java.io.File;
import java.nio.file.Files;
import java.util.ResourceBundle;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The two databases, opened on an empty directory, get their tables and the rows they start with.
 */
public class SqliteConnectorTest
{
	private static String dir;

	@BeforeClass
	public static void open() throws Exception
	{
		dir = Files.createTempDirectory("db").toFile().getPath() + File.separator;
		SqliteConnector.init(dir);
	}

	@AfterClass
	public static void close()
	{
		SqliteConnector.closeConnection();
	}

	@Test
	public void newDatabasesHaveTablesAndSeedRows()
	{
		UserRecord admin = UserTable.selectUserByUsernameAndPassword("admin", "".hashCode());
		assertNotNull(admin);
		assertEquals("admin", admin.getRightsWeb());
		assertNotNull(LogFilterBuilder.getByFormatString("#f10"));
		assertNotNull(UnitTable.getUnitByValue("m3"));

		int logged = LogTable.countAllRecords();
		LogTable.addRecord(new LogRecord(System.currentTimeMillis(), 3, "hello", "test", 1));
		assertEquals(logged + 1, LogTable.countAllRecords());
		// The log page sends filter_severity empty.
		assertEquals(logged + 1, LogTable.getMatchingRecords(new LogFilterBuilder().setSourceFilter("").toFilter()).size());
	}

	@Test
	public void aDevicesLogKeepsToTheChosenSeverity()
	{
		for (int severity : new int[] {1, 3})
		{
			LogRecord record = new LogRecord(System.currentTimeMillis(), severity, "meter " + severity, "test", 1);
			record.setDeviceId(4343);
			LogTable.addRecord(record);
		}
		LogFilterBuilder filter = new LogFilterBuilder().setValueFilter("4343").setSourceFilter("2");

		assertEquals(1, LogTable.getMatchingRecords(filter.toFilter()).size());
		assertEquals(1, LogTable.getNumberOfMatchingRecords(filter.toFilter()));
	}

	/**
	 * The user's first tag types are not the code's own ids 1 and 2: deleting the ticked ones, or all, removes them.
	 */
	@Test
	public void theUsersFirstTagTypesCanBeDeleted()
	{
		MdmTagTypeTable.insert(new MdmTagTypeRecord());
		MdmTagTypeTable.insert(new MdmTagTypeRecord());
		for (MdmTagTypeRecord type : MdmTagTypeTable.findAll())
		{
			MdmTagTypeTable.delete(type.getTagTypeId());
		}
		assertEquals(0, MdmTagTypeTable.findAll().size());
		MdmTagTypeTable.insert(new MdmTagTypeRecord());
		MdmTagTypeTable.deleteCustom();
		assertEquals(0, MdmTagTypeTable.findAll().size());
	}

	@Test
	public void reopeningKeepsChangesAndDoesNotSeedAgain()
	{
		UnitTable.deleteUnit(UnitTable.getUnitId("kg"));
		SqliteConnector.closeConnection();
		SqliteConnector.init(dir);
		assertNull(UnitTable.getUnitByValue("kg"));
		assertNotNull(UnitTable.getUnitByValue("Wh"));
	}

	@Test
	public void translationsEditedInTheTableAreServedAndMissingKeysFallBack()
	{
		DatabaseTranslationTable.addTranslation("meter.volume", "Volym", "sv");
		assertEquals("Volym", DatabaseTranslationTable.getValue("meter.volume", "sv"));
		assertEquals("no.such.key", DatabaseTranslationTable.getValue("no.such.key", "sv"));
	}

	@Test
	public void bundleMadeInsideAQueueJobDoesNotWaitOnTheQueue() throws Exception
	{
		DatabaseTranslationTable.addTranslation("meter.energy", "Energy", "en");
		MessageBundle_en.init();
		// The cache holds bundles softly: the next look-up makes the bundle again, here inside a job.
		ResourceBundle.clearCache(DatabaseTranslationTable.class.getClassLoader());
		String text = SqliteConnector.getQueue().execute(new SQLiteJob<String>()
		{
			@Override
			protected String job(SQLiteConnection connection)
			{
				return DatabaseTranslationTable.getValue("meter.energy", "en");
			}
		}).get(10, TimeUnit.SECONDS);
		assertEquals("Energy", text);
	}
}
