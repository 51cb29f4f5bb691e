package com.lanletor.plugin.dlms.plugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.report.ReportEngineRegistry;
import com.lanletor.appl.elvacocmseriesj2secore.report.ReportException;
import com.lanletor.config.Config;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.logging.Event;
import com.lanletor.plugin.dlms.DlmsCodec;
import com.lanletor.plugin.dlms.devicemap.DeviceRecordRepository;
import com.lanletor.plugin.dlms.mbus.MBusMappingManager;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;

import gurux.dlms.GXByteBuffer;
import gurux.dlms.GXDLMSClient;
import gurux.dlms.GXDLMSException;
import gurux.dlms.GXDLMSNotify;
import gurux.dlms.GXReplyData;
import gurux.dlms.enums.Authentication;
import gurux.dlms.enums.InterfaceType;
import gurux.dlms.enums.Security;
import gurux.dlms.internal.GXCommon;
import gurux.dlms.objects.GXDLMSClock;
import gurux.dlms.objects.GXDLMSData;
import gurux.dlms.objects.GXDLMSRegister;
import gurux.dlms.secure.GXDLMSSecureClient;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The DLMS plug-in, started here as the plug-in registry starts it once licensed: Gurux clients
 * read the gateway objects and a meter register over the DLMS server, and a Gurux notify receiver
 * decodes the meter list push.
 */
public class LanletorDlmsPluginTest
{
	private LanletorDlmsPlugin plugin;
	private ServerSocket receiver;
	private int port;

	@Before
	public void start() throws Exception
	{
		File root = Files.createTempDirectory("dlms").toFile();
		PathManager.getInstance().setRootDir(root.getPath() + File.separator);
		File configDir = new File(PathManager.getInstance().getCurrentPluginConfigDir());
		configDir.mkdirs();
		try (ServerSocket socket = new ServerSocket(0))
		{
			port = socket.getLocalPort();
		}
		receiver = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		receiver.setSoTimeout(15000);
		Files.write(new File(configDir, "dlms.cfg").toPath(), ("service.enabled=true\nservice.port=" + port
				+ "\nevent.log.buffertime=0\npushnotification.enabled=true\ndlms.server.address1=127.0.0.1"
				+ "\ndlms.server.port1=" + receiver.getLocalPort() + "\n").getBytes(StandardCharsets.UTF_8));
		SqliteConnector.init(root.getPath() + File.separator);

		// Only code among the tests starts the plug-in past the licence check.
		plugin = new LanletorDlmsPlugin();
		plugin.initPluginResources();
	}

	@After
	public void stop() throws Exception
	{
		plugin.getService().quitAndWait();
		receiver.close();
	}

	@Test
	public void publicClientReadsGatewayNameAndClock() throws Exception
	{
		GXDLMSClient client = new GXDLMSClient(true, 16, 1, Authentication.NONE, null, InterfaceType.WRAPPER);
		try (Socket socket = connect())
		{
			client.parseAareResponse(exchange(socket, client, client.aarqRequest()).getData());

			GXDLMSData name = new GXDLMSData("0.0.42.0.0.255");
			client.updateValue(name, 2, exchange(socket, client, client.read(name, 2)).getValue());
			assertArrayEquals(DlmsCodec.toIdBytes(PathManager.getSerialNumber()), (byte[]) name.getValue());

			GXDLMSClock clock = new GXDLMSClock("0.0.1.0.0.255");
			client.updateValue(clock, 2, exchange(socket, client, client.read(clock, 2)).getValue());
			assertNotNull(clock.getTime().getValue());
		}
	}

	@Test
	public void managementClientWithAWrongPasswordIsRefused() throws Exception
	{
		GXDLMSClient client = new GXDLMSClient(true, 1, 1, Authentication.LOW, "00000000", InterfaceType.WRAPPER);
		try (Socket socket = connect())
		{
			client.parseAareResponse(exchange(socket, client, client.aarqRequest()).getData());
			fail("association accepted");
		}
		catch (GXDLMSException e)
		{
			// refused by the server
		}
	}

	@Test
	public void meterListChangeIsPushed() throws Exception
	{
		Event.METER_ADDED.fireEventPredefinedText("LanletorDlmsPluginTest", "1");
		List<?> push = receivePush();
		assertEquals(4, push.size());
		assertArrayEquals(DlmsCodec.toIdBytes(PathManager.getSerialNumber()), (byte[]) push.get(0));
		assertArrayEquals(GXCommon.logicalNameToBytes("8.7.25.9.0.255"), (byte[]) push.get(1));
	}

	@Test
	public void encryptedPushesCarryDifferentInvocationCounters() throws Exception
	{
		Files.write(new File(PathManager.getInstance().getCurrentPluginConfigDir(), "dlms.cfg").toPath(),
				"dlms.encryption.enabled=true\n".getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
		Event.METER_ADDED.fireEventPredefinedText("LanletorDlmsPluginTest", "1");
		byte[] first = pushedInvocationCounter();
		Event.METER_ADDED.fireEventPredefinedText("LanletorDlmsPluginTest", "1");
		assertFalse(Arrays.equals(first, pushedInvocationCounter()));
	}

	@Test
	public void cipheredAssociationsOfTwoConnectionsDiffer() throws Exception
	{
		assertFalse(Arrays.equals(cipheredAare(), cipheredAare()));
	}

	/**
	 * The raw AARE that the server returns to a ciphered association of client 1.
	 */
	private byte[] cipheredAare() throws Exception
	{
		Config keys = ApplicationHelpers.loadDlmsSecurityConfig();
		GXDLMSSecureClient client = new GXDLMSSecureClient(true, 1, 1, Authentication.LOW, "12345678", InterfaceType.WRAPPER);
		client.getCiphering().setSecurity(Security.AUTHENTICATION_ENCRYPTION);
		client.getCiphering().setSystemTitle("CLIENT01".getBytes(StandardCharsets.US_ASCII));
		client.getCiphering().setBlockCipherKey(GXCommon.hexToBytes(keys.getString("service.block.cipher.key", null)));
		client.getCiphering().setAuthenticationKey(GXCommon.hexToBytes(keys.getString("service.authentication.key", null)));
		try (Socket socket = connect())
		{
			socket.getOutputStream().write(client.aarqRequest()[0]);
			GXReplyData reply = new GXReplyData();
			GXByteBuffer buffer = new GXByteBuffer();
			while (!client.getData(buffer, reply))
			{
				read(socket.getInputStream(), buffer);
			}
			client.parseAareResponse(reply.getData());
			return buffer.array();
		}
	}

	/**
	 * A DLMS report with template 9001, which pushes the gateway's event log.
	 */
	private static Config eventLogReport() throws Exception
	{
		File templates = new File(PathManager.getInstance().getReportTemplateDir());
		templates.mkdirs();
		Files.write(new File(templates, "9001-en.cfg").toPath(), ("report.id=9001\nplugin.reportengine=dlms\n"
				+ "dlms.report.logicalname=0.0.99.98.0.255\n").getBytes(StandardCharsets.UTF_8));
		Config report = new Config();
		report.setValue("plugin.enabled", "true");
		report.setValue("plugin.template", "9001");
		return report;
	}

	@Test
	public void reportEnginePushesTheGatewayEventLog() throws Exception
	{
		Config report = eventLogReport();
		ReportEngineRegistry.getInstance().getEngine("dlms").send(report, null);

		List<?> push = receivePush();
		// logical device name, push setup, event log, buffer
		assertEquals(4, push.size());
		assertArrayEquals(GXCommon.logicalNameToBytes("8.4.25.9.0.255"), (byte[]) push.get(1));
		assertArrayEquals(GXCommon.logicalNameToBytes("0.0.99.98.0.255"), (byte[]) push.get(2));
	}

	@Test
	public void managementClientReadsTheStoredValueOfAMeterRegister() throws Exception
	{
		// A heat meter as the readout stores it: its device row and its RSP_UD telegram (energy
		// 12345 kWh), and a translation of that value to a DLMS register.
		store("INSERT INTO Device (manufacturer, deviceType, version, status, identification, secondaryAddress,"
				+ " position, deviceTypeId) VALUES ('SIM', 'heat', 1, 'active', 12345678, 12345678, '1', 4)", null);
		store("INSERT INTO Value (deviceId, valueDataCount, created, data) VALUES (12345678, 1, "
				+ System.currentTimeMillis() + ", ?)", rspUd());
		Files.write(new File(MBusMappingManager.MAPPINGS_DIR, "SIM-heat-1.json").toPath(), ("{\"manufacturer\":\"SIM\","
				+ "\"type\":\"heat\",\"version\":1,\"entries\":[{\"mbusTelegram\":1,\"mbusKeys\":[\"mbus.dib.0.value\"],"
				+ "\"dlmsObisCode\":\"6.0.1.0.0.255\",\"dlmsScaler\":0,\"dlmsUnit\":30,\"dlmsClass\":\"register\","
				+ "\"dlmsDataType\":6,\"includeInPush\":\"ALL\"}]}").getBytes(StandardCharsets.UTF_8));
		DeviceRecordRepository.refreshMappings();

		// The first meter gets logical device address 16; client 1 signs in with the default password.
		GXDLMSClient client = new GXDLMSClient(true, 1, 16, Authentication.LOW, "12345678", InterfaceType.WRAPPER);
		try (Socket socket = connect())
		{
			client.parseAareResponse(exchange(socket, client, client.aarqRequest()).getData());

			GXDLMSRegister energy = new GXDLMSRegister("6.0.1.0.0.255");
			client.updateValue(energy, 3, exchange(socket, client, client.read(energy, 3)).getValue());
			client.updateValue(energy, 2, exchange(socket, client, client.read(energy, 2)).getValue());
			assertEquals(12345000L, ((Number) energy.getValue()).longValue());
		}
	}

	@Test
	public void requestArrivingInTwoSegmentsIsAnswered() throws Exception
	{
		GXDLMSClient client = new GXDLMSClient(true, 16, 1, Authentication.NONE, null, InterfaceType.WRAPPER);
		try (Socket socket = connect())
		{
			byte[] aarq = client.aarqRequest()[0];
			socket.getOutputStream().write(aarq, 0, 10);
			Thread.sleep(300);
			socket.getOutputStream().write(aarq, 10, aarq.length - 10);
			GXReplyData reply = new GXReplyData();
			GXByteBuffer buffer = new GXByteBuffer();
			while (!client.getData(buffer, reply))
			{
				read(socket.getInputStream(), buffer);
			}
			client.parseAareResponse(reply.getData());
		}
	}

	@Test
	public void reportEngineFailsWhenThePushServerIsDown() throws Exception
	{
		Config report = eventLogReport();
		receiver.close();
		try
		{
			ReportEngineRegistry.getInstance().getEngine("dlms").send(report, null);
			fail("push reported as sent");
		}
		catch (ReportException e)
		{
			// the primary server refused the push and no secondary is set
		}
	}

	@Test
	public void aChangedMeterAndANewMeterKeepApartDlmsAddresses() throws Exception
	{
		int mapped = DeviceRecordRepository.findAll().size();
		try
		{
			store("INSERT INTO Device (manufacturer, deviceType, version, status, identification, secondaryAddress,"
					+ " position, deviceTypeId) VALUES ('SIM', 'heat', 1, 'active', 23456781, 23456781, '2', 4)", null);
			DeviceRecordRepository.refreshMappings();

			store("UPDATE Device SET identification = 11111111 WHERE secondaryAddress = 23456781", null);
			store("INSERT INTO Device (manufacturer, deviceType, version, status, identification, secondaryAddress,"
					+ " position, deviceTypeId) VALUES ('SIM', 'heat', 1, 'active', 34567812, 34567812, '3', 4)", null);
			DeviceRecordRepository.refreshMappings();

			assertEquals(mapped + 2, DeviceRecordRepository.findAll().size());
		}
		finally
		{
			store("DELETE FROM Device WHERE secondaryAddress IN (23456781, 34567812)", null);
			DeviceRecordRepository.refreshMappings();
		}
	}

	private static void store(final String sql, final byte[] blob) throws Exception
	{
		SqliteConnector.getQueue().execute(new SQLiteJob<Object>()
		{
			@Override
			protected Object job(SQLiteConnection connection) throws Throwable
			{
				SQLiteStatement statement = connection.prepare(sql, false);
				if (blob != null)
				{
					statement.bind(1, blob);
				}
				statement.stepThrough();
				statement.dispose();
				return null;
			}
		}).get();
	}

	/**
	 * The user data of an RSP_UD telegram from its C field on, as the readout stores it.
	 */
	private static byte[] rspUd()
	{
		int manufacturer = (('S' - 64) << 10) | (('I' - 64) << 5) | ('M' - 64);
		return new byte[] { 0x08, 0x01, 0x72, 0x78, 0x56, 0x34, 0x12, (byte) manufacturer, (byte) (manufacturer >> 8),
			0x01, 0x04, 0x2A, 0x00, 0x00, 0x00, 0x04, 0x06, 0x39, 0x30, 0x00, 0x00 };
	}

	private List<?> receivePush() throws Exception
	{
		try (Socket pushed = receiver.accept())
		{
			GXDLMSNotify notify = new GXDLMSNotify(true, 1, 1, InterfaceType.WRAPPER);
			GXReplyData reply = new GXReplyData();
			GXByteBuffer buffer = new GXByteBuffer();
			while (!notify.getData(buffer, reply))
			{
				read(pushed.getInputStream(), buffer);
			}
			return (List<?>) reply.getValue();
		}
	}

	/**
	 * The invocation counter of a ciphered push: it follows the wrapper header, the
	 * general-glo-ciphering tag, the system title, the length and the security byte.
	 */
	private byte[] pushedInvocationCounter() throws Exception
	{
		try (Socket pushed = receiver.accept())
		{
			byte[] head = new byte[24];
			new DataInputStream(pushed.getInputStream()).readFully(head);
			return Arrays.copyOfRange(head, 20, 24);
		}
	}

	private static GXReplyData exchange(Socket socket, GXDLMSClient client, byte[][] requests) throws Exception
	{
		GXReplyData reply = new GXReplyData();
		for (byte[] request : requests)
		{
			reply.clear();
			socket.getOutputStream().write(request);
			GXByteBuffer buffer = new GXByteBuffer();
			while (!client.getData(buffer, reply))
			{
				read(socket.getInputStream(), buffer);
			}
		}
		return reply;
	}

	private static void read(InputStream in, GXByteBuffer buffer) throws Exception
	{
		byte[] chunk = new byte[1024];
		int count = in.read(chunk);
		if (count < 0)
		{
			throw new EOFException();
		}
		buffer.set(chunk, 0, count);
	}

	private Socket connect() throws Exception
	{
		for (int i = 0;; i++)
		{
			try
			{
				Socket socket = new Socket("127.0.0.1", port);
				socket.setSoTimeout(15000);
				return socket;
			}
			catch (java.net.ConnectException e)
			{
				if (i == 50)
				{
					throw e;
				}
				Thread.sleep(100);
			}
		}
	}
}
