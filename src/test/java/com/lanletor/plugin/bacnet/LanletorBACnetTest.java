package com.lanletor.plugin.bacnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.record.mdm.MdmMeasurementSerieDataRecord;
import com.lanletor.database.table.MdmMeasurementSerieDataTable;
import com.serotonin.bacnet4j.obj.AnalogInputObject;
import com.serotonin.bacnet4j.obj.BACnetObject;
import com.serotonin.bacnet4j.type.constructed.Address;
import com.serotonin.bacnet4j.type.constructed.PropertyValue;
import com.serotonin.bacnet4j.type.enumerated.PropertyIdentifier;
import com.serotonin.bacnet4j.type.primitive.Real;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

/**
 * The BACnet plug-in, started here as the plug-in registry starts it once licensed, publishes each
 * measurement series as an analog input of the (stand-in) local device.
 */
public class LanletorBACnetTest
{
	private static final String API_ID = "12345678-energy";

	private LanletorBACnet plugin;

	@Before
	public void start() throws Exception
	{
		Assume.assumeTrue("the device needs an IPv4 address", PathManager.getIpAddress().matches("[0-9.]+"));
		File root = Files.createTempDirectory("bacnet").toFile();
		PathManager.getInstance().setRootDir(root.getPath() + File.separator);
		File configDir = new File(PathManager.getInstance().getCurrentPluginConfigDir());
		configDir.mkdirs();
		Files.write(new File(configDir, "bacnet.cfg").toPath(),
				"service.enabled=true\ninstance.number=1234\nname=gateway\n".getBytes(StandardCharsets.UTF_8));
		SqliteConnector.init(root.getPath() + File.separator);
		exec("INSERT OR IGNORE INTO MdmMeasurementSerie (measurementSerieId, name, apiIdentifier) VALUES (501, 'Energy', '" + API_ID + "')",
				"INSERT OR IGNORE INTO MdmSource (sourceId, measurementSerieId, sourceType, sourceIdentifier, sourceData) VALUES (601, 501, 'mbus', 12345678, '0.energy.value')",
				"INSERT OR IGNORE INTO MdmMeasurementSerieData (measurementSerieId, effectiveDate, value, valueAsString, numeric, status) VALUES (501, 1, 21.5, '21.5', 1, 0)");

		// Only code among the tests starts the plug-in past the licence check.
		plugin = new LanletorBACnet();
		plugin.initPluginResources();
	}

	@After
	public void stop()
	{
		if (plugin != null)
		{
			plugin.getService().quitAndWait();
		}
	}

	@Test
	public void deviceHoldsOneAnalogInputPerSeries()
	{
		BACnetObject input = analogInput();
		assertEquals(21.5f, ((Real) input.get(PropertyIdentifier.presentValue)).floatValue(), 0f);
		assertEquals(601, input.getInstanceId());
	}

	@Test
	public void clientLimitWriteIsStoredAndListedAsHighLimit() throws Exception
	{
		BACnetObject input = analogInput();
		input.getLocalDevice().writeProperty(new Address("127.0.0.1", 47808), input.getId(),
				new PropertyValue(PropertyIdentifier.highLimit, new Real(100f)));

		assertEquals(100.0, ApplicationHelpers.getBacnetMapping(API_ID).getHighLimit(), 0.0);
		String[] mapping = ((BACnetService) plugin.getService()).getBACnetMappings().stream()
				.map(m -> m.split("@@")).filter(m -> m[11].equals(API_ID)).findFirst().get();
		// fields 9 and 10 are the low and the high limit
		assertTrue(Double.parseDouble(mapping[9]) < 0);
		assertEquals(100.0, Double.parseDouble(mapping[10]), 0.0);
	}

	@Test
	public void seriesMadeWhileRunningStartsWithItsStoredValue() throws Exception
	{
		exec("INSERT INTO MdmMeasurementSerie (measurementSerieId, name, apiIdentifier) VALUES (502, 'Volume', '12345678-volume')",
				"INSERT INTO MdmSource (sourceId, measurementSerieId, sourceType, sourceIdentifier, sourceData) VALUES (602, 502, 'mbus', 12345678, '1.volume.value')");
		MdmMeasurementSerieDataRecord data = new MdmMeasurementSerieDataRecord();
		data.setMeasurementSerieId(502);
		data.setEffectiveDate(60000);
		data.setValue(12349000);
		// as stored with the default decimal separator ','
		data.setValueAsString("12349000,000");
		MdmMeasurementSerieDataTable.saveRecord(data);

		BACnetObject input = ((BACnetService) plugin.getService()).getBACNetObjectsOrderedByInstanceId().stream()
				.filter(o -> o.getInstanceId() == 602).findFirst().get();
		assertEquals(12349000f, ((Real) input.get(PropertyIdentifier.presentValue)).floatValue(), 0f);
		// the database outlives the test: the other tests expect one series
		exec("DELETE FROM MdmMeasurementSerie WHERE measurementSerieId = 502");
	}

	private static void exec(String... statements)
	{
		SqliteConnector.getQueue().execute(new SQLiteJob<Object>()
		{
			@Override
			protected Object job(SQLiteConnection connection) throws Throwable
			{
				for (String statement : statements)
				{
					connection.exec(statement);
				}
				return null;
			}
		}).complete();
	}

	private BACnetObject analogInput()
	{
		List<BACnetObject> inputs = ((BACnetService) plugin.getService()).getBACNetObjectsOrderedByInstanceId().stream()
				.filter(o -> o instanceof AnalogInputObject).collect(Collectors.toList());
		assertEquals(1, inputs.size());
		return inputs.get(0);
	}
}
