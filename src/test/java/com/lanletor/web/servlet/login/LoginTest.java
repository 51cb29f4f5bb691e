package com.lanletor.web.servlet.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.record.user.UserRecord;
import com.lanletor.database.table.UserTable;
import com.lanletor.web.filter.AdminFilter;
import com.lanletor.web.filter.AuthFilter;
import com.lanletor.web.servlet.user.UserServlet;

import io.undertow.Undertow;
import io.undertow.server.handlers.resource.ClassPathResourceManager;
import io.undertow.servlet.Servlets;
import io.undertow.servlet.api.DeploymentInfo;
import io.undertow.servlet.api.DeploymentManager;
import io.undertow.servlet.api.FilterInfo;

import java.io.File;
import java.io.IOException;
import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;

import javax.servlet.DispatcherType;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Login, logout, the first-time admin password and the admin filter, with the servlets and
 * filters mapped as UndertowWebServer maps them, on a free port against a fresh main database
 * (seeded admin without password). A page servlet stands in for the page classes.
 */
public class LoginTest
{
	private static Undertow server;
	private static int port;

	public static class Page extends HttpServlet
	{
		@Override
		protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException
		{
			response.getWriter().print("page");
		}
	}

	@BeforeClass
	public static void start() throws Exception
	{
		File root = Files.createTempDirectory("web").toFile();
		new File(root, "appdata/currentstorage").mkdirs();
		PathManager.getInstance().setRootDir(root.getPath() + "/");
		SqliteConnector.init(PathManager.getInstance().getCurrentStorageDir());

		DeploymentInfo deployment = Servlets.deployment().setClassLoader(LoginTest.class.getClassLoader()).setContextPath("/")
				.setDeploymentName("test.war").setResourceManager(new ClassPathResourceManager(LoginTest.class.getClassLoader(), ""))
				.addFilters(new FilterInfo("AdminFilter", AdminFilter.class), new FilterInfo("AuthFilter", AuthFilter.class))
				.addFilterUrlMapping("AdminFilter", "/secured/admin/*", DispatcherType.REQUEST)
				.addFilterUrlMapping("AuthFilter", "/*", DispatcherType.REQUEST)
				.addServlets(Servlets.servlet("LoginServlet", LoginServlet.class).addMapping("/login"),
						Servlets.servlet("UserServlet", UserServlet.class).addMapping("/user"),
						Servlets.servlet("Page", Page.class).addMapping("*.jsp"));
		DeploymentManager manager = Servlets.defaultContainer().addDeployment(deployment);
		manager.deploy();
		server = Undertow.builder().addHttpListener(0, "127.0.0.1").setHandler(manager.start()).build();
		server.start();
		port = ((java.net.InetSocketAddress) server.getListenerInfo().get(0).getAddress()).getPort();
	}

	@AfterClass
	public static void stop()
	{
		server.stop();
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
		assertEquals("page", get(admin, "/secured/admin/restart.jsp").body());

		// A user without admin rights is turned away from the admin pages.
		HttpClient user = client();
		assertTrue(location(post(user, "/login", "userName=bob&password=pw")).endsWith("/secured/installationpanel.jsp"));
		assertTrue(location(get(user, "/secured/admin/restart.jsp")).endsWith("/403.jsp"));

		// Logout ends the session.
		get(user, "/login");
		assertTrue(location(get(user, "/secured/mydashboard.jsp")).endsWith("/index.jsp"));
	}
}
