package com.lanletor.appl.elvacocmseriesj2secore.mdm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanletor.database.DatabaseAction;
import com.lanletor.database.DatabaseActionListener;
import com.lanletor.database.DatabaseRecords;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.record.ValueRecord;
import com.lanletor.database.record.mdm.MdmMeasurementSerieDataRecord;
import com.lanletor.database.record.mdm.MdmMeasurementSerieRecord;
import com.lanletor.database.record.mdm.MdmSourceRecord;
import com.lanletor.database.record.mdm.MdmTagRecord;
import com.lanletor.database.record.mdm.MdmMeasurementSerieTemplateHolderRecord;
import com.lanletor.database.record.mdm.MdmMeasurementSerieTemplateRecord;
import com.lanletor.database.table.BacnetMappingBuilder;
import com.lanletor.database.table.MdmMeasurementSerieDataTable;
import com.lanletor.database.table.MdmMeasurementSerieTable;
import com.lanletor.database.table.MdmTagTable;
import com.lanletor.database.table.MeasurementSerieTemplateTable;
import com.lanletor.database.table.TagMemberTable;
import com.lanletor.database.table.UnitTable;
import com.lanletor.database.table.ValueTable;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A read M-Bus telegram becomes a value of the series whose source points into it.
 */
public class MdmCoreTest
{
	/** RSP_UD from meter 12345678, water: 8 digit BCD volume in litres (VIF 0x13), 12345678 l. */
	private static final byte[] TELEGRAM = {
		0x08, 0x05, 0x72, 0x78, 0x56, 0x34, 0x12, 0x2D, 0x2C, 0x01, 0x07, 0x55, 0x00, 0x00, 0x00,
		0x0C, 0x13, 0x78, 0x56, 0x34, 0x12 };

	@BeforeClass
	public static void open() throws Exception
	{
		SqliteConnector.init(Files.createTempDirectory("mdm").toFile().getPath() + File.separator);
	}

	@AfterClass
	public static void close()
	{
		SqliteConnector.closeConnection();
	}

	@Test
	public void storedTelegramBecomesSeriesValue()
	{
		final List<DatabaseAction> actions = new ArrayList<>();
		DatabaseActionListener listener = actions::add;
		DatabaseRecords.addListener(listener);

		long now = System.currentTimeMillis();
		ValueRecord value = new ValueRecord();
		value.setDeviceIdentification(12345678);
		value.setCreated(now);
		value.setValueDataCount(0);
		value.setData(TELEGRAM);

		MdmMeasurementSerieRecord serie = MdmMeasurementSerieRecord.create();
		serie.setName("Volume");
		serie.setApiIdentifier("test.volume");
		serie.setUpdateIntervalCron("");
		serie.setStorageIntervalCron("");
		int serieId = MdmCore.insertSerie(serie);
		assertTrue(serieId > 0);

		MdmSourceRecord source = new MdmSourceRecord();
		source.setMeasurementSerieId(serieId);
		source.setSourceType("mbus");
		source.setSourceIdentifier(12345678);
		source.setSourceData("0." + value.getValue("mbus.dib.0.key") + ".value");
		source.setConstant(1);
		source.setFormatString("#f13");
		source.setCreated(now);
		assertTrue(MdmCore.insertSource(source) > 0);

		// As the poller does: the series are updated from the fresh telegram before it is stored.
		MdmCore.updateSourceSeries(now, "mbus", 12345678, value, true);
		ValueTable.addRecord(value);

		MdmMeasurementSerieDataRecord stored = MdmMeasurementSerieDataTable.findLatest(serieId);
		assertEquals(0, stored.getStatus());
		assertEquals(12345.678, stored.getValue(), 1e-9);
		assertEquals(12345.678, MdmCore.findDataByApiIdentifier("test.volume").getValue(), 1e-9);

		// The database change bus told its listener about the new value row and the new series.
		DatabaseRecords.removeListener(listener);
		assertTrue(actions.stream().anyMatch(a -> "create".equals(a.getActionType()) && a.getRecord() == serie));
		assertTrue(actions.stream().anyMatch(a -> "create".equals(a.getActionType()) && a.getRecord() == value));
	}

	@Test
	public void newMeterGetsSeriesFromEnabledTemplateHolder()
	{
		MdmMeasurementSerieTemplateHolderRecord holder = new MdmMeasurementSerieTemplateHolderRecord();
		holder.setName("Any meter");
		holder.setUpdateIntervalCron("");
		holder.setStorageIntervalCron("");
		int holderId = BacnetMappingBuilder.insert(holder);
		assertTrue(holderId > 0);

		ValueRecord value = new ValueRecord();
		byte[] telegram = TELEGRAM.clone();
		telegram[3] = 0x21;
		telegram[4] = 0x43;
		telegram[5] = 0x65;
		telegram[6] = (byte) 0x87;
		value.setDeviceIdentification(87654321);
		value.setCreated(System.currentTimeMillis());
		value.setData(telegram);

		MdmMeasurementSerieTemplateRecord template = new MdmMeasurementSerieTemplateRecord();
		template.setName("Volume");
		template.setMeasurementSerieTemplateHolderId(holderId);
		template.setNameStyle("Volume {mbus.header.identification}");
		template.setApiIdentificationStyle("{mbus.header.identification}.volume");
		template.setMbusUnitId(UnitTable.getUnitId(value.getValue("mbus.dib.0.unit").toString()));
		MeasurementSerieTemplateTable.insert(template);

		// As the poller does when it installs a meter it has not seen before.
		MdmCore.updateSourceSeries(0L, "mbus", 87654321, value, true);

		MdmMeasurementSerieRecord serie = MdmMeasurementSerieTable.selectMdmMeasurementSerieByApiIdentifier("87654321.volume");
		assertEquals("Volume 87654321", serie.getName());
		assertEquals(12345.678, MdmMeasurementSerieDataTable.findLatest(serie.getMeasurementSerieId()).getValue(), 1e-9);
	}

	@Test
	public void averageOfSeriesWithoutValueIsNoValue()
	{
		MdmMeasurementSerieRecord unread = MdmMeasurementSerieRecord.create();
		unread.setName("Unread");
		unread.setApiIdentifier("test.unread");
		unread.setUpdateIntervalCron("");
		unread.setStorageIntervalCron("");
		int unreadId = MdmCore.insertSerie(unread);

		MdmSourceRecord source = new MdmSourceRecord();
		source.setSourceType("measurementseriefunc");
		source.setSourceData("{\"seriefunction\":\"AVG\",\"minValidMeasurementSeriesPercentage\":0,"
				+ "\"useUpperLimit\":false,\"useLowerLimit\":false,\"tagIds\":[],\"measurementSerieIds\":[" + unreadId + "]}");

		// The only listed series has no value yet, so there is nothing to average.
		assertFalse(MdmCore.processSource(source, null).isSuccess());
	}

	@Test
	public void sumTakesTagWhoseIdEqualsOwnSeriesId()
	{
		int[] tagged = taggedSeriesWithValue(11223344, "test.tagged");

		// Tags and series are numbered apart, so the function's own series may share the tag's id.
		MdmSourceRecord source = sumSource(tagged[1], "[" + tagged[1] + "]", "[]");

		MeasurementSerieReadResult result = MdmCore.processSource(source, null);
		assertTrue(result.isSuccess());
		assertEquals(12345.678, result.getValue(), 1e-9);
	}

	@Test
	public void sumCountsSeriesPickedByTagAndByIdOnce()
	{
		int[] tagged = taggedSeriesWithValue(22334455, "test.picked.twice");

		MdmSourceRecord source = sumSource(-1, "[" + tagged[1] + "]", "[" + tagged[0] + "]");

		assertEquals(12345.678, MdmCore.processSource(source, null).getValue(), 1e-9);
	}

	/** A series with the value 12345.678 of its own meter, alone in a new tag: {series id, tag id}. */
	private static int[] taggedSeriesWithValue(int meter, String apiIdentifier)
	{
		long now = System.currentTimeMillis();
		ValueRecord value = new ValueRecord();
		value.setDeviceIdentification(meter);
		value.setCreated(now);
		value.setData(TELEGRAM);

		MdmMeasurementSerieRecord serie = MdmMeasurementSerieRecord.create();
		serie.setName(apiIdentifier);
		serie.setApiIdentifier(apiIdentifier);
		serie.setUpdateIntervalCron("");
		serie.setStorageIntervalCron("");
		int serieId = MdmCore.insertSerie(serie);

		MdmSourceRecord meterSource = new MdmSourceRecord();
		meterSource.setMeasurementSerieId(serieId);
		meterSource.setSourceType("mbus");
		meterSource.setSourceIdentifier(meter);
		meterSource.setSourceData("0." + value.getValue("mbus.dib.0.key") + ".value");
		meterSource.setConstant(1);
		meterSource.setFormatString("#f13");
		meterSource.setCreated(now);
		MdmCore.insertSource(meterSource);
		MdmCore.updateSourceSeries(now, "mbus", meter, value, false);

		MdmTagRecord tag = new MdmTagRecord();
		tag.setName(apiIdentifier);
		int tagId = MdmTagTable.insertTag(tag);
		TagMemberTable.link(tagId, serieId);
		return new int[] { serieId, tagId };
	}

	private static MdmSourceRecord sumSource(int ownSerieId, String tagIds, String measurementSerieIds)
	{
		MdmSourceRecord source = new MdmSourceRecord();
		source.setMeasurementSerieId(ownSerieId);
		source.setSourceType("measurementseriefunc");
		source.setConstant(1);
		source.setFormatString("#f13");
		source.setSourceData("{\"seriefunction\":\"SUM\",\"minValidMeasurementSeriesPercentage\":100,"
				+ "\"useUpperLimit\":false,\"useLowerLimit\":false,\"tagIds\":" + tagIds + ",\"measurementSerieIds\":" + measurementSerieIds + "}");
		return source;
	}
}
