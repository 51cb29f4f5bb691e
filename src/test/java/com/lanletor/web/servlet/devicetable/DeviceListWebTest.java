package com.lanletor.web.servlet.devicetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.scheduler.ConfigFileWriter;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.web.server.WebServerForTests;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.http.HttpClient;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.microedition.io.Connector;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The meter list's actions on the ticked meters (device.jsp, DeviceTableServlet ajax actions) through the real web
 * server: status, the list with and without passive meters, deletes, and the wireless install and remove reaching
 * the simulator's receiver.
 */
public class DeviceListWebTest
{
	private static WebServerForTests web;
	private static HttpClient admin;
	private static Process simulator;

	@BeforeClass
	public static void start() throws Exception
	{
		web = WebServerForTests.start("devicelist");
		Path tty = Files.createTempDirectory("devicelist").resolve("ttyS1");
		simulator = new ProcessBuilder("python3", "stubs/mbus-meter-simulator.py", "--pty", "--link", tty.toString(),
				"--receiver", "87654321").start();
		new BufferedReader(new InputStreamReader(simulator.getInputStream())).readLine();
		System.setProperty(Connector.COMM_MAP_PROPERTY, "/dev/ttyS1=" + tty);
		File templates = new File(PathManager.getInstance().getDeviceTemplateDir());
		templates.mkdirs();
		Files.copy(Path.of("src/main/dist/CMe3100/resource/device/template/sndud.cfg"), templates.toPath().resolve("sndud.cfg"));
		new File(PathManager.getInstance().getCommandDir()).mkdirs();
		PathManager.getCommonConfig().setValue("device.channel", "comm:/dev/ttyS1;bitsperchar=8;parity=even;stopbits=1;");
		PathManager.getCommonConfig().setValue("device.mbus.busrecoverytime", "1000");
		ConfigFileWriter.getInstance().start();
		admin = web.admin();
	}

	@AfterClass
	public static void stop() throws Exception
	{
		ConfigFileWriter.getInstance().stop();
		web.server.quitAndWait();
		simulator.destroy();
		simulator.waitFor();
		System.clearProperty(Connector.COMM_MAP_PROPERTY);
	}

	private static void sql(String statement) throws Exception
	{
		SqliteConnector.getQueue().execute(new SQLiteJob<Object>()
		{
			@Override
			protected Object job(SQLiteConnection connection) throws Throwable
			{
				connection.exec(statement);
				return null;
			}
		}).complete();
	}

	private static void meter(int recordId, int identification, String addressingMode, int fabricationNumber) throws Exception
	{
		sql("INSERT INTO Device (recordId, identification, secondaryAddress, addressingMode, fabricationNumber, status, manufacturer,"
				+ " version, deviceTypeId) VALUES (" + recordId + ", " + identification + ", " + identification + ", '" + addressingMode
				+ "', " + fabricationNumber + ", 'active', 'SIM', 1, 4)");
	}

	private static String list(boolean showPassive) throws Exception
	{
		return web.send(admin, "/secured/deviceTable?page_name=device&show_passive_devices=" + showPassive
				+ "&iDisplayStart=0&iDisplayLength=1000&iSortCol_0=2&sSortDir_0=asc", null).body();
	}

	@Test
	public void tickedMetersSetPassiveShowOnlyWithPassiveMeters() throws Exception
	{
		meter(11, 11111111, "secondary", 0);
		meter(12, 11112222, "secondary", 0);
		web.send(admin, "/secured/deviceTable", "ajax_action=set_selected_device_status&device_status=passive&device_record_ids[]=11&device_record_ids[]=12");
		assertFalse(list(false).contains("11111111"));
		assertTrue(list(true).contains("11111111"));
		assertTrue(list(true).contains("11112222"));

		web.send(admin, "/secured/deviceTable", "ajax_action=set_selected_device_status&device_status=active&device_record_ids[]=12");
		assertTrue(list(false).contains("11112222"));
	}

	@Test
	public void tickedMetersAndOneMeterAreDeleted() throws Exception
	{
		meter(21, 22221111, "secondary", 0);
		meter(22, 22222222, "secondary", 0);
		meter(23, 22223333, "secondary", 0);
		web.send(admin, "/secured/deviceTable", "ajax_action=delete_selected_devices&delete_measurement_series=true&mbus_devices_to_delete[]=21");
		web.send(admin, "/secured/deviceTable", "ajax_action=delete_selected_device&deleteDevice=22");
		String list = list(true);
		assertFalse(list.contains("22221111"));
		assertFalse(list.contains("22222222"));
		assertTrue(list.contains("22223333"));
	}

	@Test
	public void searchedListWithoutPassiveMetersCountsOnlyTheActiveOnes() throws Exception
	{
		meter(41, 44441111, "secondary", 0);
		meter(42, 44442222, "secondary", 0);
		sql("UPDATE Device SET position = 'Stairwell 9' WHERE recordId IN (41, 42)");
		sql("UPDATE Device SET status = 'passive' WHERE recordId = 42");
		String list = web.send(admin, "/secured/deviceTable?page_name=device&show_passive_devices=false&table_filter=Stairwell"
				+ "&iDisplayStart=0&iDisplayLength=1000&iSortCol_0=2&sSortDir_0=asc", null).body();
		assertEquals(list, 1L, ((JSONObject) new JSONParser().parse(list)).get("iTotalRecords"));
	}

	@Test(timeout = 60000)
	public void tickedMeterIsInstalledOnAndRemovedFromTheWirelessReceiver() throws Exception
	{
		meter(31, 12345678, "esecondary", 87654321);
		BufferedReader received = new BufferedReader(new InputStreamReader(simulator.getErrorStream()));
		web.send(admin, "/secured/deviceTable", "ajax_action=install_meters&mbus_devices_to_install[]=31");
		assertEquals("receiver 87654321: meter 785634122D4D0104 key FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF", received.readLine());
		web.send(admin, "/secured/deviceTable", "ajax_action=remove_selected_meters&mbus_devices_to_remove[]=31");
		assertEquals("receiver 87654321: remove meter 785634122D4D0104", received.readLine());
	}
}
