package com.lanletor.web.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanletor.database.record.user.UserRecord;
import com.lanletor.database.table.UserTable;

import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The web server as the program starts it, on a free port, against a fresh main database (seeded
 * admin without password): first-time admin password, login, logout, the admin filter, a page.
 */
public class WebLoginTest
{
	private static UndertowWebServer server;
	private static int port;

	@BeforeClass
	public static void start() throws Exception
	{
		WebServerForTests web = WebServerForTests.start("web");
		server = web.server;
		port = web.port;
	}

	@AfterClass
	public static void stop()
	{
		server.quitAndWait();
	}

	private static HttpClient client()
	{
		return HttpClient.newBuilder().cookieHandler(new CookieManager()).followRedirects(HttpClient.Redirect.NEVER).build();
	}

	private static HttpResponse<String> get(HttpClient client, String path) throws Exception
	{
		return client.send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + path)).build(), HttpResponse.BodyHandlers.ofString());
	}

	private static HttpResponse<String> post(HttpClient client, String path, String form) throws Exception
	{
		return client.send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + path))
				.header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form)).build(),
				HttpResponse.BodyHandlers.ofString());
	}

	private static String location(HttpResponse<String> response)
	{
		return response.headers().firstValue("Location").orElse("");
	}

	@Test
	public void firstTimePasswordThenLoginAndAdminRights() throws Exception
	{
		// First time: the seeded admin gets its password without a session.
		HttpResponse<String> set = post(client(), "/user", "http_action=set_admin_password&user_password=s3cret&password_confirm=s3cret");
		assertTrue(location(set), location(set).endsWith("/secured/installationpanel.jsp"));

		UserRecord bob = new UserRecord();
		bob.setUserName("bob");
		bob.setPassword("pw".hashCode());
		bob.setLanguage("en");
		bob.setRightsWeb("user");
		bob.setRightsTelnet("none");
		bob.setRightsRest("none");
		bob.setEmail("");
		UserTable.addUser(bob, "test");

		// Wrong password: no session user, a secured page sends back to the login page.
		HttpClient stranger = client();
		post(stranger, "/login", "userName=admin&password=wrong");
		assertTrue(location(get(stranger, "/secured/mydashboard.jsp")).endsWith("/index.jsp"));

		// The admin logs in and passes the admin filter.
		HttpClient admin = client();
		HttpResponse<String> login = post(admin, "/login", "userName=admin&password=s3cret");
		assertEquals(302, login.statusCode());
		assertTrue(location(login), location(login).endsWith("/secured/installationpanel.jsp"));
		HttpResponse<String> page = get(admin, "/403.jsp");
		assertEquals(403, page.statusCode());
		assertTrue(page.body().contains("<title>Forbidden</title>"));
		assertTrue(!location(get(admin, "/secured/admin/restart.jsp")).endsWith("/403.jsp"));

		// A user without admin rights is turned away from the admin pages.
		HttpClient user = client();
		assertTrue(location(post(user, "/login", "userName=bob&password=pw")).endsWith("/secured/installationpanel.jsp"));
		assertTrue(location(get(user, "/secured/admin/restart.jsp")).endsWith("/403.jsp"));

		// Logout ends the session.
		get(user, "/login");
		assertTrue(location(get(user, "/secured/mydashboard.jsp")).endsWith("/index.jsp"));
	}
}
