package com.lanletor.web.servlet.devicetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lanletor.databasev2.device.record.DeviceRecord;
import com.lanletor.databasev2.device.table.SqliteDeviceTable;
import com.lanletor.web.server.WebServerForTests;

import java.net.http.HttpClient;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The meter import page's save (page_name=deviceimport.jsp) stores its rows, and a meter's secondary address
 * changed on the edit page to another meter's is refused with the page's message, showing that meter with the posted
 * values again: no two meters share an address.
 */
public class DeviceImportWebTest
{
	private static WebServerForTests web;
	private static HttpClient admin;

	@BeforeClass
	public static void start() throws Exception
	{
		web = WebServerForTests.start("deviceimport");
		admin = web.admin();
	}

	@AfterClass
	public static void stop()
	{
		web.server.quitAndWait();
	}

	private static String importRow(String action, String position, String address)
	{
		return "&link_action[]=" + action + "&link_position[]=" + position + "&link_secondary_address[]=" + address
				+ "&link_baud[]=2400&link_addressing_mode[]=secondary&link_primary_address[]=0&link_enhanced_address[]=0"
				+ "&link_key[]=&link_tcp_address[]=&link_tcp_port[]=";
	}

	@Test
	public void importSaveStoresEveryRow() throws Exception
	{
		assertEquals(200, web.send(admin, "/secured/deviceTable", "page_name=deviceimport.jsp"
				+ importRow("add", "Room1", "11111111") + importRow("add", "Room2", "22222222")).statusCode());

		String list = web.send(admin, "/secured/deviceTable?page_name=device_import_list", null).body();
		assertTrue(list, list.contains("[\"no_change\",\"Room1\",\"11111111\",2400,\"secondary\",0,\"00000000\",\"\",\"\",\"\",11111111]"));
		assertTrue(list, list.contains("[\"no_change\",\"Room2\",\"22222222\",2400,\"secondary\",0,\"00000000\",\"\",\"\",\"\",22222222]"));
	}

	@Test
	public void editToAnotherMetersAddressStoresNoSecondMeter() throws Exception
	{
		for (int address : new int[] {12345678, 23456781})
		{
			DeviceRecord meter = new DeviceRecord();
			meter.setSecondaryAddress(address);
			meter.setIdentification(address);
			SqliteDeviceTable.addRecord(meter);
		}
		int recordId = SqliteDeviceTable.getDeviceByIdentificationDeprecated(12345678).getRecordId();

		String page = web.send(admin, "/secured/deviceTable", "device_record_id=" + recordId + "&position=&status=active&comchannel=/dev/ttyS1"
				+ "&addressingmode=secondary&secondaryaddress=23456781&primaryaddress=0&baudrate=2400&fcbmode=off&telegramcount=1").body();

		assertTrue(page, page.contains("values are not unique"));
		assertTrue(page, page.contains("name=\"device_record_id\" value=\"" + recordId + "\""));
		assertTrue(page, page.contains("name=\"secondaryaddress\" value=\"23456781\""));

		assertNotNull(SqliteDeviceTable.getDeviceByIdentificationDeprecated(12345678));
		assertEquals(1, SqliteDeviceTable.selectRecords("SELECT * FROM Device WHERE secondaryAddress = 23456781").size());
	}
}
