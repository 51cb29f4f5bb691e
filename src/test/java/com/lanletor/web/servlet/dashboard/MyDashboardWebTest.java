package com.lanletor.web.servlet.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanletor.appl.elvacocmseriesj2secore.mdm.MdmCore;
import com.lanletor.database.record.mdm.MdmMeasurementSerieRecord;
import com.lanletor.web.server.WebServerForTests;

import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * "My dashboard" as a logged-in user opens it: the page loads its scripts, the widget directory names widget
 * pages that answer, and the dashboard the page saves through DashboardServlet comes back on the next visit.
 */
public class MyDashboardWebTest
{
	private WebServerForTests web;

	@Before
	public void start() throws Exception
	{
		web = WebServerForTests.start("mydashboard");
	}

	@After
	public void stop()
	{
		web.server.quitAndWait();
	}

	@Test
	public void dashboardOpensAndKeepsWhatThePageSaves() throws Exception
	{
		HttpClient admin = web.admin();

		HttpResponse<String> page = web.send(admin, "/secured/mydashboard.jsp", null);
		assertEquals(200, page.statusCode());
		assertTrue(page.body().contains("<script src=\"/libs/jquery/jquery-3.7.1.min.js\"></script>"));
		assertFalse(page.body().contains("<c:url"));
		assertEquals(200, web.send(admin, "/libs/dashboard/jquery.dashboard.js", null).statusCode());

		JSONObject directory = (JSONObject) new JSONParser().parse(web.send(admin, "/secured/mydashboard/widgetcategories.json", null).body());
		JSONObject category = (JSONObject) ((JSONArray) ((JSONObject) directory.get("result")).get("data")).get(0);
		JSONArray widgets = (JSONArray) category.get("data");
		assertEquals(3, widgets.size());
		for (Object widget : widgets)
		{
			assertEquals(200, web.send(admin, ((JSONObject) widget).get("url") + "?wid=w1", null).statusCode());
			assertEquals(200, web.send(admin, ((JSONObject) widget).get("editurl") + "?wid=w1", null).statusCode());
		}

		assertTrue(web.send(admin, "/secured/DashboardServlet?action=getMyDashboard", null).body().contains("\"layout\": \"layout2\""));
		String settings = "{\"layout\":\"layout5\",\"data\":[{\"id\":\"w1\",\"title\":\"Gauge\",\"column\":\"third\",\"open\":true,"
				+ "\"url\":\"/secured/mydashboard/widgets/gauge/widget_gauge.jsp\",\"metadata\":{\"series\":\"1\"}}]}";
		web.send(admin, "/secured/DashboardServlet?action=saveOrUpdate",
				"dashboard=thedashboard&settings=" + URLEncoder.encode(settings, StandardCharsets.UTF_8));
		JSONObject saved = (JSONObject) ((JSONObject) new JSONParser().parse(web.send(admin, "/secured/DashboardServlet?action=getMyDashboard", null)
				.body())).get("result");
		assertEquals("layout5", saved.get("layout"));
		assertEquals("third", ((JSONObject) ((JSONArray) saved.get("data")).get(0)).get("column"));
	}

	@Test
	public void aSeriesNameInTheChartWidgetSettingsOpensItsOverview() throws Exception
	{
		HttpClient admin = web.admin();
		MdmMeasurementSerieRecord serie = new MdmMeasurementSerieRecord();
		serie.setName("Cellar temperature");
		serie.setApiIdentifier("cellar");
		int id = MdmCore.insertSerie(serie);

		// a series name in the chart widget's settings calls showSelectedSerie(id): a script of the page defines it
		StringBuilder scripts = new StringBuilder();
		Matcher src = Pattern.compile("<script src=\"(/js/[^\"?]*)").matcher(web.send(admin, "/secured/mydashboard.jsp", null).body());
		while (src.find())
		{
			scripts.append(web.send(admin, src.group(1), null).body());
		}
		Matcher url = Pattern.compile("SERIE_OVERVIEW_URL = \"([^\"]*)\"\\s*\\+ \"([^\"]*)\"").matcher(scripts);
		assertTrue(scripts.toString(), scripts.indexOf("function showSelectedSerie(measurementSerieId)") >= 0 && url.find());
		String overview = web.send(admin, url.group(1) + url.group(2) + id, null).body();
		assertTrue(overview, overview.contains("Cellar temperature"));
	}
}
