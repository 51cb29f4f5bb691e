package com.lanletor.database.table;

import static org.junit.Assert.assertEquals;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.record.ValueRecord;
import com.lanletor.database.record.mdm.MdmMeasurementSerieDataRecord;

import java.io.File;
import java.nio.file.Files;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.junit.After;
import org.junit.Test;

/**
 * The readings table of a meter (ReportServlet valuetable) shows each stored telegram decoded.
 */
public class ValueTableTest
{
	@After
	public void close()
	{
		SqliteConnector.closeConnection();
	}

	@Test
	public void storedTelegramIsListedDecoded() throws Exception
	{
		SqliteConnector.init(Files.createTempDirectory("values").toFile().getPath() + File.separator);
		ValueRecord record = new ValueRecord();
		record.setDeviceIdentification(12345678);
		record.setCreated(System.currentTimeMillis());
		// RSP_UD, long header: id 12345678, manufacturer SIM, version 1, heat, access 5, status 0
		record.setData(new byte[] { 0x08, 1, 0x72, 0x78, 0x56, 0x34, 0x12, 0x2D, 0x4D, 1, 4, 5, 0, 0, 0 });
		ValueTable.addRecord(record);

		JSONArray rows = ValueTable.getJSONValueBySecondaryAddress(12345678, 0, Long.MAX_VALUE, 0, 10, "created", "ASC");
		JSONObject telegram = (JSONObject) ((JSONArray) rows.get(0)).get(2);
		assertEquals(12345678L, telegram.get("identification"));
		assertEquals("SIM", telegram.get("manufacturerstring"));
	}

	@Test
	public void trimRecordsDeletesAsManyOldestSeriesValuesAsAsked() throws Exception
	{
		SqliteConnector.init(Files.createTempDirectory("values").toFile().getPath() + File.separator);
		for (int i = 1; i <= 5; i++) {
			MdmMeasurementSerieDataRecord value = new MdmMeasurementSerieDataRecord();
			value.setMeasurementSerieId(1);
			value.setEffectiveDate(i * 60000L);
			MdmMeasurementSerieDataTable.saveRecord(value);
		}

		MdmMeasurementSerieDataTable.trimRecords(3);

		assertEquals(Integer.valueOf(2), SqliteConnector.getQueue().execute(new SQLiteJob<Integer>() {
			@Override
			protected Integer job(SQLiteConnection connection) throws Throwable {
				SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM MdmMeasurementSerieData");
				statement.step();
				return statement.columnInt(0);
			}
		}).get());
	}
}
