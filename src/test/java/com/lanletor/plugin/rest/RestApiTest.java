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
		new File(root, "internal").mkdirs();
		Files.write(new File(root, "internal/state.config").toPath(), "mode=run\n".getBytes(StandardCharsets.UTF_8));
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
				connection.exec("INSERT INTO MdmMeasurementSerieTemplateHolder (measurementSerieTemplateHolderId, name, manufacturer, deviceTypeId, version, source) VALUES (31, 'HeatTpl', 'ELV', 7, 1, 'mbus')");
				connection.exec("INSERT INTO MdmMeasurementSerieTemplate (name, measurementSerieTemplateHolderId, nameStyle, apiIdentificationStyle, formatString) VALUES ('vol', 31, '%s', '%s-vol', '')");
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
		return call(method, path, user, null, HttpRequest.BodyPublishers.noBody());
	}

	private static HttpResponse<String> call(String method, String path, String user, String contentType, HttpRequest.BodyPublisher body) throws Exception
	{
		HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + BASE + path))
				.method(method, body);
		if (contentType != null)
		{
			request.header("Content-Type", contentType);
		}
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

	/** A multipart body with one file under the form field "attachment". */
	private static HttpRequest.BodyPublisher attachment(byte[] content)
	{
		byte[] head = "--XB\r\nContent-Disposition: form-data; name=\"attachment\"; filename=\"f\"\r\nContent-Type: application/octet-stream\r\n\r\n".getBytes(StandardCharsets.UTF_8);
		byte[] tail = "\r\n--XB--\r\n".getBytes(StandardCharsets.UTF_8);
		return HttpRequest.BodyPublishers.ofByteArrays(java.util.List.of(head, content, tail));
	}

	@Test
	public void answersConfigTemplatesSwaggerDeviceTypesAndDlmsUploads() throws Exception
	{
		assertEquals(401, call("POST", "/config/state/mode/test", "dave:pw2").statusCode());
		assertEquals(201, call("POST", "/config/state/mode/test", "carol:pw1").statusCode());
		assertEquals("test", call("GET", "/config/state/mode", "dave:pw2").body());

		HttpResponse<byte[]> export = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + BASE + "/mdmseriestemplates/export/all"))
				.header("Authorization", "Basic " + Base64.getEncoder().encodeToString("dave:pw2".getBytes(StandardCharsets.UTF_8))).build(), HttpResponse.BodyHandlers.ofByteArray());
		assertEquals(200, export.statusCode());
		HttpResponse<String> imported = call("POST", "/mdmseriestemplates/import", "carol:pw1", "multipart/form-data; boundary=XB", attachment(export.body()));
		assertEquals(imported.body(), 201, imported.statusCode());
		assertEquals(400, call("POST", "/mdmseriestemplates/import", "carol:pw1", "multipart/form-data; boundary=XB", attachment(new byte[] {1, 2})).statusCode());

		assertTrue(call("GET", "/swagger.json", "dave:pw2").body().contains("\"basePath\":\"/Lanletor-Rest/rest\""));

		assertEquals(204, call("PUT", "/deviceType/update/deviceTypeId/8/Cold", "carol:pw1").statusCode());
		assertTrue(call("GET", "/deviceType/deviceTypeId/8", "dave:pw2").body().contains("Cold"));
		// An unknown id on a route that produces no JSON of its own still answers its JSON 404.
		assertEquals(404, call("DELETE", "/deviceType/delete/deviceTypeid/9999", "carol:pw1").statusCode());

		assertEquals(200, call("POST", "/dlms/mbustoobismapping/test.map", "dave:pw2", "multipart/form-data; boundary=XB", attachment("A=B".getBytes(StandardCharsets.UTF_8))).statusCode());
		assertEquals("A=B", new String(Files.readAllBytes(new File(PathManager.getInstance().getCurrentPluginConfigDir(), "mbusToObisMappings/test.map").toPath()), StandardCharsets.UTF_8));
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
