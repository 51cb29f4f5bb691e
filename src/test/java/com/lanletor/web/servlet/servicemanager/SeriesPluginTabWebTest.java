package com.lanletor.web.servlet.servicemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.interfaces.PluginBase;
import com.lanletor.appl.elvacocmseriesj2secore.mdm.MdmCore;
import com.lanletor.appl.elvacocmseriesj2secore.plugin.PluginRegistry;
import com.lanletor.database.record.mdm.MdmMeasurementSerieRecord;
import com.lanletor.database.record.modbus.ModbusMapRecord;
import com.lanletor.plugin.modbus.LanletorModbus;
import com.lanletor.web.server.WebServerForTests;

import io.undertow.servlet.Servlets;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A series' plug-in tab, behind the licence check: the Modbus plug-in, put into the registry as PluginRegistry.initPlugins
 * does once licensed, adds its tab to a series; the tab's ServiceManager request shows the plug-in page in a frame on the
 * series' plug-in page, with the tab. The Services page opens the plug-in's own page in the plug-in frame, and a series'
 * mapping is saved while the Modbus service is off, as shipped.
 */
public class SeriesPluginTabWebTest
{
	private WebServerForTests web;
	private HttpClient admin;
	private LanletorModbus plugin;

	@Before
	@SuppressWarnings("unchecked")
	public void start() throws Exception
	{
		web = WebServerForTests.start("seriesplugin");
		File configDir = new File(PathManager.getInstance().getCurrentPluginConfigDir());
		configDir.mkdirs();
		Files.write(new File(configDir, "modbus.cfg").toPath(), "service.enabled=false\n".getBytes(StandardCharsets.UTF_8));
		plugin = new LanletorModbus();
		Field plugins = PluginRegistry.class.getDeclaredField("plugins");
		plugins.setAccessible(true);
		((Map<String, PluginBase>) plugins.get(null)).put(plugin.getName().toLowerCase(), plugin);
		plugin.initPluginResources();

		admin = web.admin();
	}

	@After
	@SuppressWarnings("unchecked")
	public void stop() throws Exception
	{
		Field plugins = PluginRegistry.class.getDeclaredField("plugins");
		plugins.setAccessible(true);
		((Map<String, PluginBase>) plugins.get(null)).remove(plugin.getName().toLowerCase());
		web.server.quitAndWait();
	}

	@Test
	public void theTabShowsThePluginPageInAFrame() throws Exception
	{
		MdmMeasurementSerieRecord serie = new MdmMeasurementSerieRecord();
		serie.setName("Energy");
		serie.setApiIdentifier("energy");
		int id = MdmCore.insertSerie(serie);
		// the series' overview puts its plug-in tabs (page target measurementseriesedit) into the session
		web.send(admin, "/secured/measurementSeries?request_type=http_forward&request_action=measurement_serie_show"
				+ "&page_url=/secured/measurementseriesoverview.jsp&measurement_serie_id=" + id, null);

		// the request the Modbus tab sends (redirectWithParams with the series id under its urlName)
		String page = web.send(admin, "/servicemanager?plugin_url=" + URLEncoder.encode("/Lanletor-Modbus/modbusMapTable?&measurementSerieId=" + id,
				StandardCharsets.UTF_8) + "&parent_page=/secured/measurementserieseditplugins.jsp&page_header=Modbus", null).body();
		// the plug-in page calls into its host: window.parent.$ and header_div
		assertTrue(page, page.contains("<script src=\"/libs/jquery/jquery-3.7.1.min.js\"></script>\n<h3 id=\"header_div\">Modbus</h3>"));
		assertTrue(page, page.contains("<iframe class=\"panel\" src=\"/Lanletor-Modbus/modbusMapTable?&amp;measurementSerieId=" + id + "&amp;language="));
		assertTrue(page, page.contains("id=\"measurement_serie_id\" value=\"" + id + "\""));
		assertTrue(page, page.contains("redirectWithParams(\"/Lanletor-Modbus/modbusMapTable?\", [{\"elementID\":\"measurement_serie_id\""));
	}

	@Test
	public void theServicesPageOpensThePluginPageInTheFrame() throws Exception
	{
		// the item ServiceManager lists for the plug-in once it is licensed (getPluginServices); the page is asked for
		// itself, as the menu's route lists licensed plug-ins only
		ServiceItem item = new ServiceItem();
		item.setPluginPath(plugin.getURL());
		item.setServiceName(plugin.getServiceName());
		Servlets.defaultContainer().getDeployment("cme3100.war").getDeployment().getServletContext().setAttribute("pluginServices", List.of(item));

		String services = web.send(admin, "/secured/admin/servicesettings.jsp", null).body();
		Matcher link = Pattern.compile("<a href=\"([^\"]*)\">Modbus</a>").matcher(services);
		assertTrue(services, link.find());
		String page = web.send(admin, link.group(1).replace("&amp;", "&"), null).body();
		assertTrue(page, page.contains("<h3 id=\"header_div\">Modbus</h3>"));
		assertTrue(page, page.contains("<iframe class=\"panel\" src=\"/Lanletor-Modbus/modbussettings.jsp?language="));
	}

	@Test
	public void aSeriesMappingIsSavedWhileTheServiceIsOff()
	{
		// what the series' Modbus tab saves through ModbusMapTableServlet
		ModbusMapRecord map = new ModbusMapRecord();
		map.setMeasurementSerieId(7);
		map.setHoldingRegister(40013);
		assertEquals(0, ApplicationHelpers.addModbusMap(map));
		assertEquals(40013, ApplicationHelpers.findModbusMapByMeasurementSerieId(7).getHoldingRegister());
	}
}
