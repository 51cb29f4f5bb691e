package com.lanletor.web.servlet.json.rpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.plugin.jsonrpc.LanletorJSONRPC;
import com.lanletor.web.server.UndertowWebServer;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * POST /Lanletor-JSON-RPC/PDB as the web server deploys it once the JSON-RPC licence holds (the
 * licence answer comes from the test stand-in of LanletorJSONRPC): single and batch calls, browse
 * over the program's database, and the JSON-RPC error answers.
 */
public class JsonRPCServletTest
{
	private static UndertowWebServer server;
	private static int port;

	@BeforeClass
	public static void start() throws Exception
	{
		File root = Files.createTempDirectory("jsonrpc").toFile();
		new File(root, "appdata/currentstorage").mkdirs();
		PathManager.getInstance().setRootDir(root.getPath() + File.separator);
		SqliteConnector.init(PathManager.getInstance().getCurrentStorageDir());
		SqliteConnector.getQueue().execute(new SQLiteJob<Object>()
		{
			@Override
			protected Object job(SQLiteConnection connection) throws Throwable
			{
				connection.exec("INSERT INTO Unit (unitId, value) VALUES (901, 'kWh')");
				connection.exec("INSERT INTO MdmMeasurementSerie (measurementSerieId, name, description, unitId, apiIdentifier) VALUES (501, 'Energy', 'Heat energy', 901, '12345678-energy')");
				connection.exec("INSERT INTO MdmSource (measurementSerieId, sourceType, sourceIdentifier, sourceData) VALUES (501, 'mbus', 12345678, '0.energy.value')");
				connection.exec("INSERT INTO Device (identification, secondaryAddress, status) VALUES (12345678, 12345678, 'active')");
				return null;
			}
		}).complete();

		LanletorJSONRPC.licensedForTest = true;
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
		LanletorJSONRPC.licensedForTest = false;
	}

	private static HttpResponse<String> post(String body) throws Exception
	{
		return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + "/Lanletor-JSON-RPC/PDB"))
				.POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString());
	}

	private static JsonNode call(String body) throws Exception
	{
		HttpResponse<String> response = post(body);
		assertEquals(response.body(), 200, response.statusCode());
		return new ObjectMapper().readTree(response.body());
	}

	@Test
	public void answersVersionAndBrowseSingleAndInBatch() throws Exception
	{
		JsonNode version = call("{\"jsonrpc\":\"2.0\",\"method\":\"pdb.version\",\"id\":1}");
		assertEquals("2.0", version.get("jsonrpc").getTextValue());
		assertEquals("1.1", version.get("result").getTextValue());
		assertEquals(1, version.get("id").getIntValue());

		JsonNode batch = call("[{\"jsonrpc\":\"2.0\",\"method\":\"pdb.version\",\"id\":1},"
				+ "{\"jsonrpc\":\"2.0\",\"method\":\"pdb.browse\",\"params\":{\"limit\":10,\"offset\":0},\"id\":2},"
				+ "{\"jsonrpc\":\"2.0\",\"method\":\"pdb.setValue\",\"params\":[],\"id\":3}]");
		assertEquals(3, batch.size());
		JsonNode point = batch.get(1).get("result").get("points").get(0);
		assertEquals("12345678-energy", point.get("pid").getTextValue());
		assertEquals("kWh", point.get("attr").getTextValue());
		assertEquals(-32601, batch.get(2).get("error").get("code").getIntValue());
	}

	@Test
	public void answersParseAndInvalidRequestErrors() throws Exception
	{
		assertEquals(-32700, call("{\"method\":").get("error").get("code").getIntValue());
		assertEquals(-32600, call("{\"jsonrpc\":\"2.0\",\"method\":\"pdb.version\",\"bogus\":1,\"id\":1}").get("error").get("code").getIntValue());

		LanletorJSONRPC.licensedForTest = false;
		try
		{
			assertEquals(401, post("{\"jsonrpc\":\"2.0\",\"method\":\"pdb.version\",\"id\":1}").statusCode());
		}
		finally
		{
			LanletorJSONRPC.licensedForTest = true;
		}
	}
}
