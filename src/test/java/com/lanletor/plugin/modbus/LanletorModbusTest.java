package com.lanletor.plugin.modbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.mdm.MdmChangedEvent;
import com.lanletor.appl.elvacocmseriesj2secore.mdm.MdmCore;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.record.mdm.MdmMeasurementSerieDataRecord;
import com.lanletor.database.record.mdm.MdmMeasurementSerieRecord;
import com.lanletor.database.record.mdm.MdmSourceRecord;
import com.lanletor.database.record.modbus.ModbusMapRecord;
import com.lanletor.plugin.modbus.database.MdmMeasurementSerieModbusChangedListener;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The Modbus plug-in, started here as the plug-in registry starts it once licensed, serves the
 * values of mapped measurement series as holding registers to a Modbus TCP master.
 */
public class LanletorModbusTest
{
	private LanletorModbus plugin;
	private int port;

	@Before
	public void start() throws Exception
	{
		File root = Files.createTempDirectory("modbus").toFile();
		PathManager.getInstance().setRootDir(root.getPath() + File.separator);
		File configDir = new File(PathManager.getInstance().getCurrentPluginConfigDir());
		configDir.mkdirs();
		try (ServerSocket socket = new ServerSocket(0))
		{
			port = socket.getLocalPort();
		}
		Files.write(new File(configDir, "modbus.cfg").toPath(), ("service.enabled=true\nservice.local.port=" + port
				+ "\nservice.slave.id=1\n").getBytes(StandardCharsets.UTF_8));
		SqliteConnector.init(root.getPath() + File.separator);

		// Only code among the tests starts the plug-in past the licence check.
		plugin = new LanletorModbus();
		plugin.initPluginResources();
	}

	@After
	public void stop()
	{
		plugin.getService().quitAndWait();
	}

	@Test
	public void masterReadsTheValueOfAMappedSeries() throws Exception
	{
		latestValues().put(7, reading(7, 21.5));
		ModbusMapRecord map = new ModbusMapRecord();
		map.setMeasurementSerieId(7);
		map.setHoldingRegister(40001);
		map.setDataType(2);
		map.setConstant(10);
		assertEquals(0, ApplicationHelpers.addModbusMap(map));

		try (Socket socket = connect(); DataOutputStream out = new DataOutputStream(socket.getOutputStream());
				DataInputStream in = new DataInputStream(socket.getInputStream()))
		{
			// MBAP header (transaction 1, protocol 0, length 6, unit 1), read 1 holding register at 0
			out.write(new byte[] { 0, 1, 0, 0, 0, 6, 1, 3, 0, 0, 0, 1 });
			byte[] answer = new byte[11];
			in.readFully(answer);
			assertEquals(3, answer[7]);
			assertEquals(2, answer[8]);
			assertEquals(215, ((answer[9] & 0xff) << 8) | (answer[10] & 0xff));
		}
	}

	@Test
	public void deletingASeriesDeletesItsMap()
	{
		ModbusMapRecord map = new ModbusMapRecord();
		map.setMeasurementSerieId(42);
		map.setHoldingRegister(40005);
		assertEquals(0, ApplicationHelpers.addModbusMap(map));
		assertNotNull(ApplicationHelpers.findModbusMapByMeasurementSerieId(42));

		new MdmMeasurementSerieModbusChangedListener().mdmChanged(new MdmChangedEvent(42, MdmChangedEvent.EventOperation.DELETE));
		assertNull(ApplicationHelpers.findModbusMapByMeasurementSerieId(42));
	}

	@Test
	public void aRegisterInUseIsRefusedWithTheCodeTheMapPageChecks()
	{
		ModbusMapRecord first = new ModbusMapRecord();
		first.setMeasurementSerieId(1);
		first.setHoldingRegister(40010);
		assertEquals(0, ApplicationHelpers.addModbusMap(first));

		ModbusMapRecord second = new ModbusMapRecord();
		second.setMeasurementSerieId(2);
		second.setHoldingRegister(40010);
		// ModbusMapTableServlet shows "holding register not unique" on 19
		assertEquals(19, ApplicationHelpers.addModbusMap(second));
	}

	@Test
	public void aNewSeriesGetsItsMap()
	{
		MdmMeasurementSerieRecord serie = new MdmMeasurementSerieRecord();
		serie.setName("Energy");
		serie.setApiIdentifier("12345678-energy");
		int id = MdmCore.insertSerie(serie);
		MdmSourceRecord source = new MdmSourceRecord();
		source.setMeasurementSerieId(id);
		source.setSourceType("mbus");
		source.setSourceIdentifier(12345678);
		source.setSourceData("0.energy.value");
		MdmCore.insertSource(source);

		assertEquals(40001, ApplicationHelpers.findModbusMapByMeasurementSerieId(id).getHoldingRegister());
	}

	private Socket connect() throws Exception
	{
		for (int i = 0;; i++)
		{
			try
			{
				return new Socket("127.0.0.1", port);
			}
			catch (java.net.ConnectException e)
			{
				if (i == 50)
				{
					throw e;
				}
				Thread.sleep(100);
			}
		}
	}

	private static MdmMeasurementSerieDataRecord reading(int measurementSerieId, double value)
	{
		MdmMeasurementSerieDataRecord record = new MdmMeasurementSerieDataRecord();
		record.setMeasurementSerieId(measurementSerieId);
		record.setValue(value);
		return record;
	}

	/**
	 * MdmCore's latest value of each series, as a meter reading leaves it.
	 */
	@SuppressWarnings("unchecked")
	private static Map<Integer, MdmMeasurementSerieDataRecord> latestValues() throws Exception
	{
		Field field = MdmCore.class.getDeclaredField("dataByMeasurementSerieId");
		field.setAccessible(true);
		return (Map<Integer, MdmMeasurementSerieDataRecord>) field.get(null);
	}
}
