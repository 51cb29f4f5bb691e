package com.lanletor.web.servlet.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanletor.web.server.UndertowWebServer;
import com.lanletor.web.server.WebServerForTests;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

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
	private UndertowWebServer server;
	private int port;
	private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager())
			.followRedirects(HttpClient.Redirect.NEVER).build();

	@Before
	public void start() throws Exception
	{
		WebServerForTests web = WebServerForTests.start("mydashboard");
		server = web.server;
		port = web.port;
	}

	@After
	public void stop()
	{
		server.quitAndWait();
	}

	private HttpResponse<String> get(String path) throws Exception
	{
		return client.send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + path)).build(), HttpResponse.BodyHandlers.ofString());
	}

	private HttpResponse<String> post(String path, String form) throws Exception
	{
		return client.send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + path))
				.header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form)).build(),
				HttpResponse.BodyHandlers.ofString());
	}

	@Test
	public void dashboardOpensAndKeepsWhatThePageSaves() throws Exception
	{
		post("/user", "http_action=set_admin_password&user_password=s3cret&password_confirm=s3cret");
		post("/login", "userName=admin&password=s3cret");

		HttpResponse<String> page = get("/secured/mydashboard.jsp");
		assertEquals(200, page.statusCode());
		assertTrue(page.body().contains("<script src=\"/libs/jquery/jquery-3.7.1.min.js\"></script>"));
		assertFalse(page.body().contains("<c:url"));
		assertEquals(200, get("/libs/dashboard/jquery.dashboard.js").statusCode());

		JSONObject directory = (JSONObject) new JSONParser().parse(get("/secured/mydashboard/widgetcategories.json").body());
		JSONObject category = (JSONObject) ((JSONArray) ((JSONObject) directory.get("result")).get("data")).get(0);
		JSONArray widgets = (JSONArray) category.get("data");
		assertEquals(3, widgets.size());
		for (Object widget : widgets)
		{
			assertEquals(200, get(((JSONObject) widget).get("url") + "?wid=w1").statusCode());
			assertEquals(200, get(((JSONObject) widget).get("editurl") + "?wid=w1").statusCode());
		}

		assertTrue(get("/secured/DashboardServlet?action=getMyDashboard").body().contains("\"layout\": \"layout2\""));
		String settings = "{\"layout\":\"layout5\",\"data\":[{\"id\":\"w1\",\"title\":\"Gauge\",\"column\":\"third\",\"open\":true,"
				+ "\"url\":\"/secured/mydashboard/widgets/gauge/widget_gauge.jsp\",\"metadata\":{\"series\":\"1\"}}]}";
		post("/secured/DashboardServlet?action=saveOrUpdate",
				"dashboard=thedashboard&settings=" + URLEncoder.encode(settings, StandardCharsets.UTF_8));
		JSONObject saved = (JSONObject) ((JSONObject) new JSONParser().parse(get("/secured/DashboardServlet?action=getMyDashboard").body())).get("result");
		assertEquals("layout5", saved.get("layout"));
		assertEquals("third", ((JSONObject) ((JSONArray) saved.get("data")).get(0)).get("column"));
	}
}
