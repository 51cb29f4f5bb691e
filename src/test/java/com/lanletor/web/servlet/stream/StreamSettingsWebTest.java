package com.lanletor.web.servlet.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.config.Config;
import com.lanletor.plugin.stream.StreamPluginForTests;
import com.lanletor.web.server.WebServerForTests;

import io.undertow.servlet.Servlets;
import io.undertow.servlet.api.Deployment;

import java.io.File;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.apache.jsp.Lanletor_002dStream.streamsettings_jsp;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Stream settings page behind the licence check: the plug-in put into the registry and started as
 * PluginRegistry.initPlugins does once licensed, its servlet and settings page added to the running web server as
 * UndertowWebServer adds them for a licensed plug-in, and the receiver stand-in (stubs/wmbus-receiver-simulator.py)
 * feeding the analyzer whose values the page lists.
 */
public class StreamSettingsWebTest
{
	private static StreamPluginForTests stream;
	private static WebServerForTests web;

	@BeforeClass
	public static void start() throws Exception
	{
		web = WebServerForTests.start("streamsettings");
		// the plug-in's settings and its push report command, as the program's root ships them
		copy("appdata/currentpluginconfig/stream.cfg", PathManager.getInstance().getCurrentPluginConfigDir());
		copy("appdata/currentconfig/command/streamreport.cfg", PathManager.getInstance().getCommandDir());

		stream = StreamPluginForTests.start();

		Deployment deployment = Servlets.defaultContainer().getDeployment("cme3100.war").getDeployment();
		deployment.getServlets().addServlet(Servlets.servlet("StreamServlet", StreamServlet.class).addMapping("/Lanletor-Stream/stream"));
		deployment.getServlets().addServlet(Servlets.servlet(streamsettings_jsp.class.getName(), streamsettings_jsp.class)
				.addMapping(stream.plugin.getPrecompiledJspPages().get(streamsettings_jsp.class.getName())));
		deployment.getServletPaths().invalidate();
	}

	private static void copy(String file, String dir) throws Exception
	{
		new File(dir).mkdirs();
		Files.copy(Paths.get("src/main/dist/CMe3100/" + file), Paths.get(dir, Paths.get(file).getFileName().toString()));
	}

	@AfterClass
	public static void stop()
	{
		stream.stop();
		web.server.quitAndWait();
	}

	@Test
	public void theSettingsPageListsWhatTheAnalyzerReceivedAndSavesTheChosenFilters() throws Exception
	{
		HttpClient admin = web.admin();
		String page = web.send(admin, "/Lanletor-Stream/streamsettings.jsp", null).body();
		assertFalse(page, page.contains("???"));
		assertTrue(page, page.contains("Rejected C-fields"));
		String script = web.send(admin, "/js/stream.js", null).body();
		assertTrue(page, page.contains("/js/stream.js"));
		assertTrue(script, script.contains("function insertAtCursorPositionAndDelimiter(fieldId, value, delimiter)"));

		String answer = "{}";
		// until the answer holds all three meters the asserts below rest on, whichever of them was heard first
		for (int i = 0; i < 300 && !(answer.contains("12345678") && answer.contains("87654321") && answer.contains("11223344")); i++)
		{
			Thread.sleep(100);
			answer = web.send(admin, "/Lanletor-Stream/stream?ajax_get=stream_filter", null).body();
		}
		JSONObject lists = (JSONObject) new JSONParser().parse(answer);
		// each list goes into the page's box that the script names, and each value is a link into the box's filter field
		String[][] boxes = {{"availableManufacturers", "available_manufacturers", "stream_manufacturer_filter", "ELV", "{KAM}"},
				{"availableDeviceTypes", "available_device_types", "stream_device_type_filter", "07", "{water}"},
				{"availableWhitelistedDevices", "available_whitelisted_device", "stream_whitelist_filter", "87654321", "{11223344}"},
				{"availableCFields", "available_c_fields", "stream_c_field_filter", "46", "{44}"},
				{"availableCIFields", "available_ci_fields", "stream_ci_field_filter", "7A", "{72}"}};
		for (String[] box : boxes)
		{
			String list = (String) lists.get(box[0]);
			assertTrue(script, script.contains(box[0]) && script.contains("#" + box[1]));
			assertTrue(page, page.contains("<div id=\"" + box[1] + "\" hidden>") && page.contains("id=\"" + box[2] + "\""));
			assertTrue(answer, list.contains("insertAtCursorPositionAndDelimiter('" + box[2] + "', '" + box[3] + "',',')") && list.contains(box[4]));
		}

		// Save: a value clicked twice is kept once; a malformed push schedule keeps the one saved before
		String form = "jsp_page_name=stream-settings&stream_push_retries=3&stream_push_retry_delay=60&stream_receiving_server_url="
				+ "&stream_manufacturer_filter=ELV,KAM,ELV&stream_device_type_filter=07&stream_whitelist_filter=&stream_c_field_filter=46"
				+ "&stream_ci_field_filter=7A,72&stream_push_cron=";
		web.send(admin, "/Lanletor-Stream/stream", form + URLEncoder.encode("0 3 * * *", StandardCharsets.UTF_8));
		web.send(admin, "/Lanletor-Stream/stream", form + "every+night");
		Config saved = Config.open(PathManager.getInstance().getCurrentPluginConfigDir() + "stream.cfg");
		assertEquals("ELV,KAM", saved.getString("filter.manufacturer"));
		assertEquals("7A,72", saved.getString("filter.ci.fields"));
		assertEquals("0 3 * * *", saved.getString("receiving.server.push.cron"));
		page = web.send(admin, "/Lanletor-Stream/streamsettings.jsp", null).body();
		assertTrue(page, page.contains("name=\"stream_manufacturer_filter\"\n                   value=\"ELV,KAM\""));
	}
}
