package com.lanletor.web.server;

import static com.lanletor.web.server.WebServerForTests.client;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanletor.database.record.user.UserRecord;
import com.lanletor.database.table.UserTable;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Base64;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The web server as the program starts it, on a free port, against a fresh main database (seeded
 * admin without password): first-time admin password, login, logout, the admin filter, a page.
 */
public class WebLoginTest
{
	private static WebServerForTests web;

	@BeforeClass
	public static void start() throws Exception
	{
		web = WebServerForTests.start("web");
	}

	@AfterClass
	public static void stop()
	{
		web.server.quitAndWait();
	}

	private static String location(HttpResponse<String> response)
	{
		return response.headers().firstValue("Location").orElse("");
	}

	@Test
	public void firstTimePasswordThenLoginAndAdminRights() throws Exception
	{
		// First time: the seeded admin gets its password without a session.
		HttpResponse<String> set = web.send(client(), "/user", "http_action=set_admin_password&user_password=s3cret&password_confirm=s3cret");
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
		web.send(stranger, "/login", "userName=admin&password=wrong");
		assertTrue(location(web.send(stranger, "/secured/mydashboard.jsp", null)).endsWith("/index.jsp"));

		// The admin logs in and passes the admin filter.
		HttpClient admin = client();
		HttpResponse<String> login = web.send(admin, "/login", "userName=admin&password=s3cret");
		assertEquals(302, login.statusCode());
		assertTrue(location(login), location(login).endsWith("/secured/installationpanel.jsp"));
		assertEquals(200, web.send(admin, "/", null).statusCode());
		HttpResponse<String> page = web.send(admin, "/403.jsp", null);
		assertEquals(403, page.statusCode());
		assertTrue(page.body().contains("<title>Forbidden</title>"));
		assertTrue(!location(web.send(admin, "/secured/admin/restart.jsp", null)).endsWith("/403.jsp"));

		// A user without admin rights is turned away from the admin pages.
		HttpClient user = client();
		assertTrue(location(web.send(user, "/login", "userName=bob&password=pw")).endsWith("/secured/installationpanel.jsp"));
		assertTrue(location(web.send(user, "/secured/admin/restart.jsp", null)).endsWith("/403.jsp"));

		// Logout ends the session.
		web.send(user, "/login", null);
		assertTrue(location(web.send(user, "/secured/mydashboard.jsp", null)).endsWith("/index.jsp"));
	}

	@Test
	public void basicAuthAcceptsAPasswordWithAColon() throws Exception
	{
		UserRecord carol = new UserRecord();
		carol.setUserName("carol");
		carol.setPassword("pass:word".hashCode());
		carol.setLanguage("en");
		carol.setRightsWeb("user");
		carol.setRightsTelnet("none");
		carol.setRightsRest("none");
		carol.setEmail("");
		UserTable.addUser(carol, "test");

		HttpResponse<String> page = client().send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + web.port + "/secured/mydashboard.jsp"))
				.header("Authorization", "Basic " + Base64.getEncoder().encodeToString("carol:pass:word".getBytes())).build(),
				HttpResponse.BodyHandlers.ofString());
		assertEquals(200, page.statusCode());
	}
}
