package com.lanletor.web.servlet.devicetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lanletor.databasev2.device.record.DeviceRecord;
import com.lanletor.databasev2.device.table.SqliteDeviceTable;
import com.lanletor.web.server.UndertowWebServer;
import com.lanletor.web.server.WebServerForTests;

import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The meter import page's save (page_name=deviceimport.jsp) stores its rows, and a meter's secondary address
 * changed on the edit page to another meter's is refused with the page's message: no two meters share an address.
 */
public class DeviceImportWebTest
{
	private static UndertowWebServer server;
	private static int port;
	private static HttpClient admin;

	@BeforeClass
	public static void start() throws Exception
	{
		WebServerForTests web = WebServerForTests.start("deviceimport");
		server = web.server;
		port = web.port;
		admin = HttpClient.newBuilder().cookieHandler(new CookieManager()).followRedirects(HttpClient.Redirect.NEVER).build();
		send("/user", "http_action=set_admin_password&user_password=s3cret&password_confirm=s3cret");
		send("/login", "userName=admin&password=s3cret");
	}

	@AfterClass
	public static void stop()
	{
		server.quitAndWait();
	}

	private static HttpResponse<String> send(String path, String form) throws Exception
	{
		HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + path));
		if (form != null)
		{
			request.header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form));
		}
		return admin.send(request.build(), HttpResponse.BodyHandlers.ofString());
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
		assertEquals(200, send("/secured/deviceTable", "page_name=deviceimport.jsp"
				+ importRow("add", "Room1", "11111111") + importRow("add", "Room2", "22222222")).statusCode());

		String list = send("/secured/deviceTable?page_name=device_import_list", null).body();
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

		String page = send("/secured/deviceTable", "device_record_id=" + recordId + "&position=&status=active&comchannel=/dev/ttyS1"
				+ "&addressingmode=secondary&secondaryaddress=23456781&primaryaddress=0&baudrate=2400&fcbmode=off&telegramcount=1").body();

		assertTrue(page, page.contains("values are not unique"));

		assertNotNull(SqliteDeviceTable.getDeviceByIdentificationDeprecated(12345678));
		assertEquals(1, SqliteDeviceTable.selectRecords("SELECT * FROM Device WHERE secondaryAddress = 23456781").size());
	}
}
