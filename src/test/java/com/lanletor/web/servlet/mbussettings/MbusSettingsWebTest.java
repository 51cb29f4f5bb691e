package com.lanletor.web.servlet.mbussettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.web.server.WebServerForTests;

import java.net.http.HttpClient;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The M-Bus channel list of the M-Bus settings page (mbussettings.jsp, MbusSettingsServlet) through the real web
 * server.
 */
public class MbusSettingsWebTest
{
	private static WebServerForTests web;

	@BeforeClass
	public static void start() throws Exception
	{
		web = WebServerForTests.start("mbussettings");
	}

	@AfterClass
	public static void stop()
	{
		web.server.quitAndWait();
	}

	@Test
	public void aSerialPortChannelIsAddedAndListedWithoutAPort() throws Exception
	{
		PathManager.getCommonConfig().setValue("device.channel", "socket://10.0.0.1:10001");
		HttpClient admin = web.admin();

		web.send(admin, "/mbussettings", "request_type=ajax_post&ajax_action=add_device_channel&device_channel_type=comm"
				+ "&device_channel_address=%2Fdev%2FttyS2&device_channel_port=");

		assertTrue(PathManager.getCommonConfig().getString("device.channel", ""),
				PathManager.getCommonConfig().getString("device.channel", "").contains(",comm:/dev/ttyS2;"));
		String table = web.send(admin, "/mbussettings?request_type=ajax_get&request_action=get_table_data", null).body();
		JSONArray rows = (JSONArray) ((JSONObject) new JSONParser().parse(table)).get("aaData");
		assertEquals(table, "/dev/ttyS2", ((JSONArray) rows.get(1)).get(1));
		assertEquals(table, null, ((JSONArray) rows.get(1)).get(2));
	}
}
