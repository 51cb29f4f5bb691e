package com.lanletor.web.servlet.measurementseries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
 * Saving a new tag on the tag page (tagedit.jsp) stores it and lands on the tag page again, through the
 * forward_to_page the save redirects to.
 */
public class TagSaveWebTest
{
	private static UndertowWebServer server;
	private static int port;

	@BeforeClass
	public static void start() throws Exception
	{
		WebServerForTests web = WebServerForTests.start("tagsave");
		server = web.server;
		port = web.port;
	}

	@AfterClass
	public static void stop()
	{
		server.quitAndWait();
	}

	private static HttpResponse<String> send(HttpClient client, String path, String form) throws Exception
	{
		HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + path));
		if (form != null)
		{
			request.header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form));
		}
		return client.send(request.build(), HttpResponse.BodyHandlers.ofString());
	}

	@Test
	public void newTagSaveLandsOnTheTagPage() throws Exception
	{
		HttpClient admin = HttpClient.newBuilder().cookieHandler(new CookieManager()).followRedirects(HttpClient.Redirect.NEVER).build();
		send(admin, "/user", "http_action=set_admin_password&user_password=s3cret&password_confirm=s3cret");
		send(admin, "/login", "userName=admin&password=s3cret");
		send(admin, "/servicemanager?page=measurementseries&get_parent=true", null);
		HttpResponse<String> form = send(admin, "/secured/measurementSeries?request_type=http_forward&request_action=tag_new"
				+ "&page_url=/secured/tagedit.jsp&tag_type_id=1&tag_parent_id=-1", null);
		assertEquals(200, form.statusCode());

		HttpResponse<String> save = send(admin, "/secured/measurementSeries",
				"tag_id=-1&tag_parent_id=-1&tag_type_id=1&virtual_tag_record_id=-1&tag_name=Building+A&tag_description=");
		assertEquals(302, save.statusCode());
		String location = save.headers().firstValue("Location").orElse("");
		assertTrue(location, location.contains("forward_to_page=/secured/tagedit.jsp"));

		HttpResponse<String> page = send(admin, URI.create(location).getRawPath() + "?" + URI.create(location).getRawQuery(), null);
		assertEquals(200, page.statusCode());
		assertTrue(page.body(), page.body().contains("value=\"Building A\""));
	}
}
