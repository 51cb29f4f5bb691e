package com.lanletor.appl.elvacocmseriesj2secore.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.icegreen.greenmail.util.DummyTrustManager;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.script.ScriptRunnerTest;
import com.lanletor.config.Config;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.record.LogRecord;
import com.lanletor.database.table.log.LogTable;
import com.lanletor.web.servlet.report1.Report1Servlet;
import com.sun.net.httpserver.HttpServer;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.FileUtils;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.ssl.SslConfigurationFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A push report as the report command dispatches it: the shipped template makes the content from
 * the stored meter values and the engine delivers it to a receiver on loopback.
 */
public class ReportStreamerTest
{
	@BeforeClass
	public static void setUp() throws Exception
	{
		File root = Files.createTempDirectory("report").toFile();
		PathManager.getInstance().setRootDir(root.getPath() + File.separator);
		FileUtils.copyDirectory(new File("src/main/dist/CMe3100/resource/report/template"),
				new File(PathManager.getInstance().getReportTemplateDir()));
		// Push report 1 and the rules its page saves by, as shipped.
		for (String file : new String[] {"appdata/currentconfig/command/report1.cfg", "resource/validator.tdf"})
		{
			FileUtils.copyFile(new File("src/main/dist/CMe3100", file), new File(root, file));
		}
		SqliteConnector.init(root.getPath() + File.separator);
		ScriptRunnerTest.storeMeterValue(12345678);
	}

	private static Config reportConfig()
	{
		Config config = new Config();
		config.setParent(PathManager.getCommonConfig());
		return config;
	}

	/**
	 * An e-mail report of template 1101 to meters@example.org over the local SMTP server at the port.
	 */
	private static Config emailConfig(int port)
	{
		Config config = reportConfig();
		config.setValue("email.enabled", "true");
		config.setValue("email.template", "1101");
		config.setValue("email.server", "127.0.0.1");
		config.setValue("email.port", String.valueOf(port));
		config.setValue("email.to", "meters@example.org");
		return config;
	}

	@Test
	public void emailReportCarriesTheMeterValues() throws Exception
	{
		GreenMail smtp = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		smtp.start();
		try
		{
			Config config = emailConfig(smtp.getSmtp().getPort());

			ReportStreamer streamer = new ReportStreamer();
			assertEquals(2, streamer.dispatch(config, 1, null));
			assertEquals(1, streamer.getSentCount());

			assertTrue(smtp.waitForIncomingEmail(5000, 1));
			MimeMessage mail = smtp.getReceivedMessages()[0];
			assertEquals("Report Meter values (e-mail)", mail.getSubject());
			// The template's body and its CSV attachment both hold the values.
			MimeMultipart parts = (MimeMultipart) mail.getContent();
			String body = GreenMailUtil.getBody(parts.getBodyPart(0));
			assertTrue(body, body.contains("\r\n12345678;"));
			assertTrue(body, body.contains(";12345000;54,321"));
			assertTrue(parts.getBodyPart(1).getFileName(), parts.getBodyPart(1).getFileName().matches("values_\\d{14}\\.csv"));
			String file = new String(parts.getBodyPart(1).getInputStream().readAllBytes(), StandardCharsets.ISO_8859_1);
			assertTrue(file, file.contains(";12345000;54,321"));
		}
		finally
		{
			smtp.stop();
		}
	}

	/**
	 * A blind copy reaches its recipient, and no copy of the message names it.
	 */
	@Test
	public void emailReportKeepsTheBlindCopyHidden() throws Exception
	{
		GreenMail smtp = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		smtp.start();
		try
		{
			Config config = emailConfig(smtp.getSmtp().getPort());
			config.setValue("email.bcc", "archive@example.org");

			assertEquals(2, new ReportStreamer().dispatch(config, 1, null));

			assertTrue(smtp.waitForIncomingEmail(5000, 2));
			for (MimeMessage mail : smtp.getReceivedMessages())
			{
				String whole = GreenMailUtil.getWholeMessage(mail);
				assertFalse(whole, whole.contains("archive@example.org"));
			}
		}
		finally
		{
			smtp.stop();
		}
	}

	@Test
	public void emailReportOverImplicitTls() throws Exception
	{
		GreenMail smtps = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTPS));
		smtps.start();
		// The client trusts the default SSL context: for this test, GreenMail's self-signed key.
		SSLContext previous = SSLContext.getDefault();
		SSLContext trusting = SSLContext.getInstance("TLS");
		trusting.init(null, new TrustManager[] {new DummyTrustManager()}, null);
		SSLContext.setDefault(trusting);
		try
		{
			Config config = emailConfig(smtps.getSmtps().getPort());
			config.setValue("email.ssl", "true");

			ReportStreamer streamer = new ReportStreamer();
			streamer.dispatch(config, 1, null);
			assertEquals(1, streamer.getSentCount());
			assertTrue(smtps.waitForIncomingEmail(5000, 1));
			assertTrue(GreenMailUtil.getWholeMessage(smtps.getReceivedMessages()[0]).contains(";12345000;54,321"));
		}
		finally
		{
			SSLContext.setDefault(previous);
			smtps.stop();
		}
	}

	@Test
	public void httpReportPostsTheMeterValues() throws Exception
	{
		BlockingQueue<String[]> received = new ArrayBlockingQueue<>(1);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/report", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
			received.add(new String[] {exchange.getRequestMethod(), exchange.getRequestHeaders().getFirst("Filename"), body});
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		try
		{
			Config config = reportConfig();
			config.setValue("http.enabled", "true");
			config.setValue("http.template", "3101");
			config.setValue("http.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/report");

			ReportStreamer streamer = new ReportStreamer();
			streamer.dispatch(config, 3, null);
			assertEquals(1, streamer.getSentCount());

			String[] request = received.poll(5, TimeUnit.SECONDS);
			assertEquals("POST", request[0]);
			assertTrue(request[1], request[1].matches("values_\\d{14}\\.csv"));
			assertTrue(request[2], request[2].contains("\r\n12345678;"));
		}
		finally
		{
			server.stop(0);
		}
	}

	@Test
	public void logReportPostsTheRecentLogRows() throws Exception
	{
		long now = System.currentTimeMillis();
		LogTable.addRecord(new LogRecord(now - 60000L, 2, "Meter 12345678 read failed", "Device", 4001));
		LogTable.addRecord(new LogRecord(now - 3L * 86400000L, 2, "Meter 87654321 read failed", "Device", 4001));
		BlockingQueue<String> received = new ArrayBlockingQueue<>(1);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/log", exchange -> {
			received.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1));
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		try
		{
			// The log report as shipped (the last hour), sent over HTTP.
			Config config = reportConfig();
			config.loadDefault("src/main/dist/CMe3100/appdata/currentconfig/command/logreport.cfg");
			config.setValue("http.enabled", "true");
			config.setValue("http.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/log");

			ReportStreamer streamer = new ReportStreamer();
			streamer.dispatch(config, 3, null);
			assertEquals(1, streamer.getSentCount());

			String body = received.poll(5, TimeUnit.SECONDS);
			assertTrue(body, body.contains(";2;Device;Meter 12345678 read failed\r\n"));
			assertFalse(body, body.contains("87654321"));
		}
		finally
		{
			server.stop(0);
		}
	}

	/** The one report file an FTP or SFTP receiver got in its home folder. */
	private static String uploadedReport(File home) throws Exception
	{
		File[] files = home.listFiles();
		assertEquals(1, files.length);
		assertTrue(files[0].getName(), files[0].getName().matches("values_\\d{14}\\.csv"));
		return FileUtils.readFileToString(files[0], StandardCharsets.ISO_8859_1);
	}

	private static String sendByFtp(boolean implicitTls) throws Exception
	{
		File home = Files.createTempDirectory("ftp").toFile();
		FtpServerFactory factory = new FtpServerFactory();
		ListenerFactory listener = new ListenerFactory();
		listener.setServerAddress("127.0.0.1");
		listener.setPort(0);
		if (implicitTls)
		{
			// GreenMail's self-signed key serves as the FTPS server key.
			File keyStore = new File(home.getParentFile(), home.getName() + ".p12");
			try (InputStream in = GreenMail.class.getResourceAsStream("/greenmail.p12"))
			{
				FileUtils.copyInputStreamToFile(in, keyStore);
			}
			SslConfigurationFactory ssl = new SslConfigurationFactory();
			ssl.setKeystoreFile(keyStore);
			ssl.setKeystoreType("PKCS12");
			ssl.setKeystorePassword("changeit");
			listener.setSslConfiguration(ssl.createSslConfiguration());
			listener.setImplicitSsl(true);
		}
		factory.addListener("default", listener.createListener());
		BaseUser user = new BaseUser();
		user.setName("meter");
		user.setPassword("secret");
		user.setHomeDirectory(home.getPath());
		user.setAuthorities(List.of(new WritePermission()));
		factory.setUserManager(new PropertiesUserManagerFactory().createUserManager());
		factory.getUserManager().save(user);
		FtpServer server = factory.createServer();
		server.start();
		try
		{
			Config config = reportConfig();
			config.setValue("ftp.enabled", "true");
			config.setValue("ftp.template", "2101");
			config.setValue("ftp.server", "127.0.0.1");
			config.setValue("ftp.port", String.valueOf(factory.getListener("default").getPort()));
			config.setValue("ftp.user", "meter");
			config.setValue("ftp.password", "secret");
			config.setValue("ftp.remotedir", "/");
			config.setValue("ftp.ssl", String.valueOf(implicitTls));

			ReportStreamer streamer = new ReportStreamer();
			streamer.dispatch(config, 2, null);
			assertEquals(1, streamer.getSentCount());
			return uploadedReport(home);
		}
		finally
		{
			server.stop();
		}
	}

	@Test
	public void ftpReportUploadsTheMeterValues() throws Exception
	{
		String file = sendByFtp(false);
		assertTrue(file, file.contains("12345678;"));
		assertTrue(file, file.contains(";12345000;54,321"));
	}

	@Test
	public void ftpsReportUploadsTheMeterValues() throws Exception
	{
		String file = sendByFtp(true);
		assertTrue(file, file.contains(";12345000;54,321"));
	}

	/** Sends report 2101 by SFTP with user and password, or with the private key the FTP settings page saved as key 0. */
	private static String sendBySftp(boolean privateKey) throws Exception
	{
		File home = Files.createTempDirectory("sftp").toFile();
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048);
		KeyPair key = generator.generateKeyPair();
		SshServer server = SshServer.setUpDefaultServer();
		server.setHost("127.0.0.1");
		server.setPort(0);
		server.setKeyPairProvider(new SimpleGeneratorHostKeyProvider(new File(home.getParentFile(), home.getName() + ".ser").toPath()));
		server.setPasswordAuthenticator((user, password, session) -> "meter".equals(user) && "secret".equals(password));
		server.setPublickeyAuthenticator((user, publicKey, session) -> "meter".equals(user) && key.getPublic().equals(publicKey));
		server.setSubsystemFactories(List.of(new SftpSubsystemFactory()));
		server.setFileSystemFactory(new VirtualFileSystemFactory(home.toPath()));
		server.start();
		try
		{
			Config config = reportConfig();
			config.setValue("ftp.enabled", "true");
			config.setValue("ftp.template", "2101");
			config.setValue("ftp.server", "127.0.0.1");
			config.setValue("ftp.port", String.valueOf(server.getPort()));
			config.setValue("ftp.user", "meter");
			config.setValue("ftp.remotedir", "/");
			if (privateKey)
			{
				FileUtils.writeStringToFile(new File(PathManager.getInstance().getSftpPrivateKeysDir(), "id_rsa_0"), "-----BEGIN PRIVATE KEY-----\n"
						+ Base64.getMimeEncoder().encodeToString(key.getPrivate().getEncoded()) + "\n-----END PRIVATE KEY-----\n", StandardCharsets.US_ASCII);
				config.setValue("ftp.sftp.k", "true");
				config.setValue("ftp.sftp.key", "0");
			}
			else
			{
				config.setValue("ftp.password", "secret");
				config.setValue("ftp.sftp.up", "true");
			}

			ReportStreamer streamer = new ReportStreamer();
			streamer.dispatch(config, 2, null);
			assertEquals(1, streamer.getSentCount());
			return uploadedReport(home);
		}
		finally
		{
			server.stop(true);
		}
	}

	@Test
	public void sftpReportUploadsTheMeterValues() throws Exception
	{
		String file = sendBySftp(false);
		assertTrue(file, file.contains("\r\n12345678;"));
	}

	@Test
	public void sftpReportSignsInWithTheSavedPrivateKey() throws Exception
	{
		String file = sendBySftp(true);
		assertTrue(file, file.contains(";12345000;54,321"));
	}

	/**
	 * Sends MQTT report template over a broker on loopback; returns the first message published
	 * under the topic "meters".
	 */
	private static String[] sendByMqtt(String template) throws Exception
	{
		int port = freePort();
		Server broker = startBroker(port);
		BlockingQueue<String[]> received = new ArrayBlockingQueue<>(10);
		MqttClient receiver = null;
		try
		{
			String url = "tcp://127.0.0.1:" + port;
			receiver = new MqttClient(url, "receiver", new MemoryPersistence());
			receiver.connect();
			receiver.subscribe("meters/#", (topic, message) -> received.add(new String[] {topic, new String(message.getPayload(), StandardCharsets.ISO_8859_1)}));

			Config config = reportConfig();
			config.setValue("mqtt.enabled", "true");
			config.setValue("mqtt.template", template);
			config.setValue("mqtt.override", "true");
			config.setValue("report.mqtt.broker.address", "tcp://127.0.0.1");
			config.setValue("report.mqtt.broker.port", String.valueOf(port));
			config.setValue("report.mqtt.topic", "meters");
			config.setValue("report.mqtt.client", "gateway");

			ReportStreamer streamer = new ReportStreamer();
			streamer.dispatch(config, 4, null);
			assertEquals(1, streamer.getSentCount());

			String[] message = received.poll(5, TimeUnit.SECONDS);
			assertNotNull(message);
			return message;
		}
		finally
		{
			if (receiver != null && receiver.isConnected())
			{
				receiver.disconnect();
			}
			broker.stopServer();
		}
	}

	/** A free port: Moquette reads back the port it bound for port 0 only after it has started. */
	private static int freePort() throws IOException
	{
		try (ServerSocket free = new ServerSocket(0))
		{
			return free.getLocalPort();
		}
	}

	/** An MQTT broker on loopback at port, taking anonymous clients and messages up to 8 MiB. */
	private static Server startBroker(int port) throws IOException
	{
		Properties settings = new Properties();
		settings.setProperty("host", "127.0.0.1");
		settings.setProperty("port", String.valueOf(port));
		settings.setProperty("allow_anonymous", "true");
		settings.setProperty("persistence_enabled", "false");
		settings.setProperty("telemetry_enabled", "false");
		settings.setProperty("netty.mqtt.message_size", String.valueOf(8 << 20));
		Server broker = new Server();
		broker.startServer(new MemoryConfig(settings));
		return broker;
	}

	@Test
	public void mqttReportPublishesTheMeterValues() throws Exception
	{
		String[] message = sendByMqtt("4101");
		assertEquals("meters/12345678", message[0]);
		assertTrue(message[1], message[1].contains(";12345000;54,321"));
	}

	/**
	 * A message holds all the script wrote before its flush, also when that is much.
	 */
	@Test
	public void mqttReportPublishesAllTheScriptFlushed() throws Exception
	{
		File dir = new File(PathManager.getInstance().getReportTemplateDir());
		// 16 characters doubled 18 times: 4 MiB
		FileUtils.writeStringToFile(new File(dir, "4901-en-file.asc"), "<%\nstring s\nint i\ns = \"0123456789abcdef\"\ni = 0\nwhile i < 18\n"
				+ "s = s + s\ni = i + 1\nendwhile\ndocument.write(s)\ndocument.flush()\n%>\n", StandardCharsets.ISO_8859_1);
		FileUtils.writeStringToFile(new File(dir, "4901-en-topic.asc"), "all", StandardCharsets.ISO_8859_1);
		FileUtils.copyFile(new File(dir, "4101-en.cfg"), new File(dir, "4901-en.cfg"));

		String[] message = sendByMqtt("4901");
		assertEquals("meters/all", message[0]);
		assertEquals(16 << 18, message[1].length());
	}

	/**
	 * A message that cannot be published (the template has no topic script) fails the report.
	 */
	@Test
	public void mqttReportFailsWhenAMessageIsNotPublished() throws Exception
	{
		File dir = new File(PathManager.getInstance().getReportTemplateDir());
		FileUtils.writeStringToFile(new File(dir, "4902-en-file.asc"), "<%\ndocument.write(\"meters\")\ndocument.flush()\n%>\n", StandardCharsets.ISO_8859_1);
		FileUtils.copyFile(new File(dir, "4101-en.cfg"), new File(dir, "4902-en.cfg"));
		int port = freePort();
		Server broker = startBroker(port);
		try
		{
			Config config = reportConfig();
			config.setValue("mqtt.enabled", "true");
			config.setValue("mqtt.template", "4902");
			config.setValue("mqtt.override", "true");
			config.setValue("report.mqtt.broker.address", "tcp://127.0.0.1");
			config.setValue("report.mqtt.broker.port", String.valueOf(port));
			config.setValue("report.mqtt.client", "gateway");

			ReportStreamer streamer = new ReportStreamer();
			try
			{
				streamer.dispatch(config, 4, null);
				fail("sent");
			}
			catch (ReportException e)
			{
				assertEquals(0, streamer.getSentCount());
			}
		}
		finally
		{
			broker.stopServer();
		}
	}

	@Test
	public void reportPageDownloadsTheReportAsZip() throws Exception
	{
		Map<String, String> form = Map.of("report_page_id", "1", "command_report_type", "email", "command_report_email_template", "1101",
				"command_report_email_override", "on", "command_report_cron", "0 * * * *", "command_report_filter_value", "* * * * *",
				"command_report_filter_mode", "hour", "command_report_filter_param", "1", "command_active_meters_override", "on",
				"test_report", "1");
		ByteArrayOutputStream zip = new ByteArrayOutputStream();
		ServletOutputStream body = new ServletOutputStream()
		{
			@Override
			public void write(int b)
			{
				zip.write(b);
			}

			@Override
			public boolean isReady()
			{
				return true;
			}

			@Override
			public void setWriteListener(WriteListener listener)
			{
			}
		};
		HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpServletRequest.class},
				(proxy, method, args) -> "getMethod".equals(method.getName()) ? "POST"
						: "getParameter".equals(method.getName()) ? ("download_report".equals(args[0]) ? "true" : form.get(args[0])) : null);
		HttpServletResponse response = (HttpServletResponse) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpServletResponse.class},
				(proxy, method, args) -> "getOutputStream".equals(method.getName()) ? body : null);

		new Report1Servlet().service(request, response);

		try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip.toByteArray())))
		{
			ZipEntry entry = in.getNextEntry();
			assertTrue(String.valueOf(entry), entry != null && entry.getName().matches("values_\\d{14}\\.csv"));
			String file = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
			assertTrue(file, file.contains(";12345000;54,321"));
		}
	}
}
