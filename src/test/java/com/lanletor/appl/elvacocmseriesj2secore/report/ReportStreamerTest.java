package com.lanletor.appl.elvacocmseriesj2secore.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.script.ScriptRunnerTest;
import com.lanletor.config.Config;
import com.lanletor.database.queue.SqliteConnector;
import com.sun.net.httpserver.HttpServer;

import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;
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
		SqliteConnector.init(root.getPath() + File.separator);
		ScriptRunnerTest.storeMeterValue(12345678);
	}

	private static Config reportConfig()
	{
		Config config = new Config();
		config.setParent(PathManager.getCommonConfig());
		return config;
	}

	@Test
	public void emailReportCarriesTheMeterValues() throws Exception
	{
		GreenMail smtp = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		smtp.start();
		try
		{
			Config config = reportConfig();
			config.setValue("email.enabled", "true");
			config.setValue("email.template", "1101");
			config.setValue("email.server", "127.0.0.1");
			config.setValue("email.port", String.valueOf(smtp.getSmtp().getPort()));
			config.setValue("email.to", "meters@example.org");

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
}
