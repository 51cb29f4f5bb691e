package com.lanletor.plugin.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.record.LogRecord;
import com.lanletor.database.record.user.UserRecord;
import com.lanletor.database.table.UserTable;
import com.lanletor.database.table.log.LogTable;
import com.lanletor.databasev2.device.record.DeviceRecord;
import com.lanletor.databasev2.device.table.SqliteDeviceTable;
import com.lanletor.plugin.rest.security.SecurityInterceptor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.ws.rs.ext.Provider;

import org.jboss.resteasy.core.Dispatcher;
import org.jboss.resteasy.mock.MockDispatcherFactory;
import org.jboss.resteasy.mock.MockHttpRequest;
import org.jboss.resteasy.mock.MockHttpResponse;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The REST API behind its licence check: the classes RestApplication lists, minus the licence-checking
 * SecurityInterceptor, in RESTEasy's in-memory dispatcher, answering from the program's database.
 */
public class RestApiTest
{
	private static Dispatcher dispatcher;

	@BeforeClass
	public static void start() throws Exception
	{
		File root = Files.createTempDirectory("rest").toFile();
		new File(root, "appdata/currentstorage").mkdirs();
		new File(root, "internal").mkdirs();
		Files.write(new File(root, "internal/state.config").toPath(), "mode=run\n".getBytes(StandardCharsets.UTF_8));
		PathManager.getInstance().setRootDir(root.getPath() + File.separator);
		SqliteConnector.init(PathManager.getInstance().getCurrentStorageDir());
		addUser("carol", "pw1", "admin");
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
				connection.exec("INSERT INTO EncryptionKey (manufacturer, deviceType, version, address, key) VALUES ('elv', 7, 1, 12345678, '000102030405060708090a0b0c0d0e0f')");
				return null;
			}
		}).complete();

		dispatcher = MockDispatcherFactory.createDispatcher();
		for (Class<?> type : new RestApplication().getClasses())
		{
			if (type == SecurityInterceptor.class)
			{
				continue;
			}
			if (type.isAnnotationPresent(Provider.class))
			{
				dispatcher.getProviderFactory().registerProvider(type);
			}
			else
			{
				dispatcher.getRegistry().addPerRequestResource(type);
			}
		}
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

	private static MockHttpResponse call(String method, String path) throws Exception
	{
		return call(method, path, null, new byte[0]);
	}

	private static MockHttpResponse call(String method, String path, String contentType, byte[] body) throws Exception
	{
		MockHttpRequest request = MockHttpRequest.create(method, path);
		if (contentType != null)
		{
			request.contentType(contentType);
		}
		request.content(body);
		MockHttpResponse response = new MockHttpResponse();
		dispatcher.invoke(request, response);
		return response;
	}

	@Test
	public void answersUsersDevicesAndMdmData() throws Exception
	{
		MockHttpResponse users = call("GET", "/user/all");
		assertEquals(200, users.getStatus());
		assertTrue(users.getContentAsString(), users.getContentAsString().contains("carol"));

		MockHttpResponse devices = call("GET", "/device/all");
		assertEquals(200, devices.getStatus());
		assertTrue(devices.getContentAsString(), devices.getContentAsString().contains("12345678"));

		MockHttpResponse data = call("GET", "/mdmdata/measurementSerieId/701/limit/10/offset/0");
		assertEquals(200, data.getStatus());
		assertTrue(data.getContentAsString(), data.getContentAsString().contains("\"total_records\":1") && data.getContentAsString().contains("21.5"));

		assertEquals(404, call("GET", "/user/id/9999").getStatus());
	}

	@Test
	public void servesTheSecondPageOfTheLogTables() throws Exception
	{
		for (int i = 0; i < 2; i++)
		{
			LogRecord record = new LogRecord(5000 + i, 3, "entry " + i, "test", 1);
			record.setDeviceId(4242);
			LogTable.addRecord(record);
		}

		MockHttpResponse page = call("GET", "/datatable/systemLog/startDate/5000/endDate/5999/severity/0/offset/1/limit/1");
		assertEquals(200, page.getStatus());
		assertTrue(page.getContentAsString(), page.getContentAsString().contains("entry 0"));
		assertEquals(200, call("GET", "/datatable/devLog/secondaryAddress/4242/start/5000/end/5999/severity/0/offset/1/limit/1").getStatus());
		String created = call("GET", "/log/created/5000/limit/1/offset/1").getContentAsString();
		assertTrue(created, !created.contains("\"total_records\":0"));
	}

	@Test
	public void reportsTheWholeRangeAsTheTotalOfAPagedTable() throws Exception
	{
		SqliteConnector.getQueue().execute(new SQLiteJob<Object>()
		{
			@Override
			protected Object job(SQLiteConnection connection) throws Throwable
			{
				for (int i = 1; i <= 3; i++)
				{
					connection.exec("INSERT INTO Value (deviceId, created, status, data) VALUES (55555555, " + (7000 + i) + ", -1, 'no reply')");
					connection.exec("INSERT INTO MdmMeasurementSerieData (measurementSerieId, created, effectiveDate, value, valueAsString, numeric, status) VALUES (702, 9000, " + (9000 + i) + ", 1, '1', 1, 0)");
				}
				connection.exec("INSERT INTO MdmMeasurementSerie (measurementSerieId, name, apiIdentifier, unitId) VALUES (702, 'Energy', '12345678-energy', 0)");
				connection.exec("INSERT INTO MdmSource (measurementSerieId, sourceType, sourceIdentifier, sourceData, constant, formatString) VALUES (702, 'mbus', 12345678, '0.energy.value', 1, '')");
				return null;
			}
		}).complete();

		MockHttpResponse page = call("GET", "/datatable/valueTable/secondaryAddress/55555555/start/7000/end/7999/offset/0/limit/2/orderByCreated/asc");
		assertEquals(200, page.getStatus());
		assertTrue(page.getContentAsString(), page.getContentAsString().contains("\"total_records\":3"));
		for (String version : new String[] {"", "/v2"})
		{
			MockHttpResponse data = call("GET", "/mdmdata" + version + "/measurementSerieId/702/effectiveDate/from/9000/to/9999/limit/2/offset/0");
			assertEquals(200, data.getStatus());
			assertTrue(data.getContentAsString(), data.getContentAsString().contains("\"total_records\":3"));
		}
	}

	@Test
	public void capsTheValuesOfATimestampAtTheLimitAsked() throws Exception
	{
		SqliteConnector.getQueue().execute(new SQLiteJob<Object>()
		{
			@Override
			protected Object job(SQLiteConnection connection) throws Throwable
			{
				for (int i = 0; i < 3; i++)
				{
					connection.exec("INSERT INTO Value (deviceId, created, status, valueDataCount, data) VALUES (55555556, 8000, -1, " + i + ", 'no reply')");
				}
				return null;
			}
		}).complete();

		MockHttpResponse values = call("GET", "/device/values/55555556/created/8000/limit/1");
		assertEquals(200, values.getStatus());
		assertTrue(values.getContentAsString(), values.getContentAsString().contains("\"telegramCount\":1"));
	}

	@Test
	public void movesATcpIpDeviceToTheAddressAndPortSent() throws Exception
	{
		assertEquals(201, call("POST", "/device/add/tcpIp/ipAddress/10.0.0.1/port/10001", "application/json",
				"{\"identification\":55555557,\"secondaryAddress\":55555557}".getBytes(StandardCharsets.UTF_8)).getStatus());

		MockHttpResponse byIdentification = call("PUT", "/device/update/identification/55555557/tcpIp/ipAddress/10.0.0.5/port/10002", "application/json", "{}".getBytes(StandardCharsets.UTF_8));
		assertEquals(byIdentification.getContentAsString(), 201, byIdentification.getStatus());
		DeviceRecord device = new SqliteDeviceTable().getDeviceByIdentification(55555557);
		assertEquals("socket://10.0.0.5:10002", device.getCommunicationChannel());

		MockHttpResponse byRecordId = call("PUT", "/device/update/deviceId/" + device.getRecordId() + "/tcpIp/ipAddress/10.0.0.6/port/10003", "application/json", "{}".getBytes(StandardCharsets.UTF_8));
		assertEquals(byRecordId.getContentAsString(), 201, byRecordId.getStatus());
		assertEquals("socket://10.0.0.6:10003", new SqliteDeviceTable().getDeviceByIdentification(55555557).getCommunicationChannel());
	}

	/** A multipart body with one file under the form field "attachment". */
	private static byte[] attachment(byte[] content) throws Exception
	{
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		body.write("--XB\r\nContent-Disposition: form-data; name=\"attachment\"; filename=\"f\"\r\nContent-Type: application/octet-stream\r\n\r\n".getBytes(StandardCharsets.UTF_8));
		body.write(content);
		body.write("\r\n--XB--\r\n".getBytes(StandardCharsets.UTF_8));
		return body.toByteArray();
	}

	@Test
	public void answersConfigTemplatesDeviceTypesAndDlmsUploads() throws Exception
	{
		assertEquals(201, call("POST", "/config/state/mode/test").getStatus());
		assertEquals("test", call("GET", "/config/state/mode").getContentAsString());

		MockHttpResponse export = call("GET", "/mdmseriestemplates/export/all");
		assertEquals(200, export.getStatus());
		MockHttpResponse imported = call("POST", "/mdmseriestemplates/import", "multipart/form-data; boundary=XB", attachment(export.getOutput()));
		assertEquals(imported.getContentAsString(), 201, imported.getStatus());
		assertEquals(400, call("POST", "/mdmseriestemplates/import", "multipart/form-data; boundary=XB", attachment(new byte[] {1, 2})).getStatus());

		assertEquals(204, call("PUT", "/deviceType/update/deviceTypeId/8/Cold").getStatus());
		assertTrue(call("GET", "/deviceType/deviceTypeId/8").getContentAsString().contains("Cold"));
		// An unknown id on a route that produces no JSON of its own still answers its JSON 404.
		assertEquals(404, call("DELETE", "/deviceType/delete/deviceTypeid/9999").getStatus());

		assertEquals(200, call("POST", "/dlms/mbustoobismapping/test.map", "multipart/form-data; boundary=XB", attachment("A=B".getBytes(StandardCharsets.UTF_8))).getStatus());
		assertEquals("A=B", new String(Files.readAllBytes(new File(PathManager.getInstance().getCurrentPluginConfigDir(), "mbusToObisMappings/test.map").toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void runsAConsoleCommandWithItsParameterAsTypedAtTheConsole() throws Exception
	{
		PathManager.getCommonConfig().putValue("web.server.port", "8110");

		MockHttpResponse response = call("POST", "/console", "application/json",
				"{\"command\":\"get\",\"params\":[\"common.web.server.port\"]}".getBytes(StandardCharsets.UTF_8));

		assertEquals(200, response.getStatus());
		assertTrue(response.getContentAsString(), response.getContentAsString().contains("8110"));
	}

	@Test
	public void deletesAllLinksOfAUser() throws Exception
	{
		assertEquals(201, call("POST", "/userlink/add/carol", "application/json",
				"{\"name\":\"Docs\",\"url\":\"http://127.0.0.1/\",\"newTab\":false}".getBytes(StandardCharsets.UTF_8)).getStatus());

		MockHttpResponse deleted = call("DELETE", "/userlink/delete/all/carol");

		assertEquals(deleted.getContentAsString(), 201, deleted.getStatus());
		assertEquals("[]", call("GET", "/userlink/username/carol").getContentAsString());
	}

	@Test
	public void updatesTheRestRightsOfAUserToTheValueSent() throws Exception
	{
		addUser("dave", "pw2", "write");

		MockHttpResponse updated = call("PUT", "/user/update/username/dave", "application/json",
				"{\"rightsRest\":\"read\"}".getBytes(StandardCharsets.UTF_8));

		assertEquals(updated.getContentAsString(), 201, updated.getStatus());
		assertEquals("read", UserTable.selectUserByUsername("dave").getRightsRest());
	}

	@Test
	public void keepsAnEqualsSignInACommonConfigValue() throws Exception
	{
		new File(PathManager.getInstance().getCurrentConfigDir(), "common").mkdirs();
		MockHttpResponse updated = call("PUT", "/config/common/common.cfg", "application/json",
				"{\"email.from\":\"a=b\"}".getBytes(StandardCharsets.UTF_8));

		assertEquals(updated.getContentAsString(), 201, updated.getStatus());
		assertEquals("a=b", PathManager.getCommonConfig().getString("email.from", ""));
	}

	@Test
	public void answersTheKeyTableSnmpSettingsPluginsAndLicenceResources() throws Exception
	{
		MockHttpResponse keys = call("GET", "/encryption/all");
		assertEquals(200, keys.getStatus());
		assertTrue(keys.getContentAsString(), keys.getContentAsString().contains("000102030405060708090a0b0c0d0e0f"));

		PathManager.getCommonConfig().putValue("snmp.port", "10161");
		assertTrue(call("GET", "/snmp/settings").getContentAsString().contains("\"port\":10161"));

		// No licence file: no plug-in is registered, and the summary answers why.
		assertEquals("[]", call("GET", "/plugin/all").getContentAsString());
		assertEquals(404, call("GET", "/license/summary").getStatus());
		assertEquals(404, call("GET", "/stream/statistics").getStatus());
	}
}
