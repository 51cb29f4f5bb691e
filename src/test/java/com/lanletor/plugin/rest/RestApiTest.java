package com.lanletor.plugin.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.record.user.UserRecord;
import com.lanletor.database.table.UserTable;
import com.lanletor.web.server.UndertowWebServer;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The REST API as the web server deploys it once the REST licence holds (the licence answer comes
 * from the test stand-in of RestPlugin): Basic sign-in against the user table, the role checks of
 * SecurityInterceptor, answers from the program's database, and the licence check per request.
 */
public class RestApiTest
{
	private static final String BASE = "/Lanletor-Rest/rest";

	private static UndertowWebServer server;
	private static int port;

	@BeforeClass
	public static void start() throws Exception
	{
		File root = Files.createTempDirectory("rest").toFile();
		new File(root, "appdata/currentstorage").mkdirs();
		PathManager.getInstance().setRootDir(root.getPath() + File.separator);
		SqliteConnector.init(PathManager.getInstance().getCurrentStorageDir());
		File configDir = new File(PathManager.getInstance().getCurrentPluginConfigDir());
		configDir.mkdirs();
		Files.write(new File(configDir, "rest.cfg").toPath(), "service.enabled=true\n".getBytes(StandardCharsets.UTF_8));
		addUser("carol", "pw1", "admin");
		addUser("dave", "pw2", "read");
		SqliteConnector.getQueue().execute(new SQLiteJob<Object>()
		{
			@Override
			protected Object job(SQLiteConnection connection) throws Throwable
			{
				connection.exec("INSERT INTO Device (identification, secondaryAddress, manufacturer, status) VALUES (12345678, 12345678, 'ELV', 'active')");
				connection.exec("INSERT INTO MdmMeasurementSerie (measurementSerieId, name, apiIdentifier) VALUES (701, 'Volume', '12345678-volume')");
				connection.exec("INSERT INTO MdmSource (measurementSerieId, sourceType, sourceIdentifier, sourceData, constant, formatString) VALUES (701, 'mbus', 12345678, '0.volume.value', 1, '')");
				connection.exec("INSERT INTO MdmMeasurementSerieData (measurementSerieId, created, effectiveDate, value, valueAsString, numeric, status) VALUES (701, 1000, 1000, 21.5, '21.5', 1, 0)");
				return null;
			}
		}).complete();

		RestPlugin.licensedForTest = true;
		try (ServerSocket socket = new ServerSocket(0))
		{
			port = socket.getLocalPort();
		}
		server = new UndertowWebServer(port, 0);
		server.start();
		for (int i = 0; i < 100; i++)
		{
			try (Socket probe = new Socket("127.0.0.1", port))
			{
				return;
			}
			catch (Exception notYet)
			{
				Thread.sleep(100);
			}
		}
	}

	@AfterClass
	public static void stop()
	{
		server.quitAndWait();
		RestPlugin.licensedForTest = false;
	}

	private static void addUser(String name, String password, String rightsRest)
	{
		UserRecord user = new UserRecord();
		user.setUserName(name);
		user.setPassword(password.hashCode());
		user.setLanguage("en");
		user.setRightsWeb("user");
		user.setRightsTelnet("none");
		user.setRightsRest(rightsRest);
		user.setEmail("");
		UserTable.addUser(user, "test");
	}

	private static HttpResponse<String> call(String method, String path, String user) throws Exception
	{
		HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + BASE + path))
				.method(method, HttpRequest.BodyPublishers.noBody());
		if (user != null)
		{
			request.header("Authorization", "Basic " + Base64.getEncoder().encodeToString(user.getBytes(StandardCharsets.UTF_8)));
		}
		return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
	}

	@Test
	public void answersUsersDevicesAndMdmDataWithTheRoleChecks() throws Exception
	{
		assertEquals(401, call("GET", "/user/all", null).statusCode());
		assertEquals(401, call("GET", "/user/all", "dave:wrong").statusCode());

		HttpResponse<String> users = call("GET", "/user/all", "dave:pw2");
		assertEquals(200, users.statusCode());
		assertTrue(users.body(), users.body().contains("carol"));

		HttpResponse<String> devices = call("GET", "/device/all", "dave:pw2");
		assertEquals(200, devices.statusCode());
		assertTrue(devices.body(), devices.body().contains("12345678"));

		HttpResponse<String> data = call("GET", "/mdmdata/measurementSerieId/701/limit/10/offset/0", "dave:pw2");
		assertEquals(200, data.statusCode());
		assertTrue(data.body(), data.body().contains("\"total_records\":1") && data.body().contains("21.5"));

		// Deleting a user needs ADMIN: a READ user is turned away, the admin gets the record's answer.
		assertEquals(401, call("DELETE", "/user/delete/username/dave", "dave:pw2").statusCode());
		assertEquals(404, call("GET", "/user/id/9999", "carol:pw1").statusCode());
	}

	@Test
	public void refusesEveryRequestWithoutLicence() throws Exception
	{
		RestPlugin.licensedForTest = false;
		try
		{
			assertEquals(503, call("GET", "/user/all", "carol:pw1").statusCode());
		}
		finally
		{
			RestPlugin.licensedForTest = true;
		}
	}
}
