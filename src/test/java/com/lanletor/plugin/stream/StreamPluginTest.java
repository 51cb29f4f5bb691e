package com.lanletor.plugin.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.plugin.PluginRegistry;
import com.lanletor.config.Config;
import com.lanletor.core.command.CommandRunner;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.plugin.rest.resource.StreamResource;
import com.lanletor.plugin.stream.record.config.FileStreamConfig;
import com.lanletor.plugin.stream.record.data.StreamAnalyzer;
import com.lanletor.plugin.stream.service.StreamService;
import com.lanletor.web.servlet.stream.StreamServlet;
import com.sun.net.httpserver.HttpServer;

import io.undertow.Undertow;
import io.undertow.servlet.Servlets;
import io.undertow.servlet.api.DeploymentManager;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Stream plug-in behind its licence check, as the registry starts it once licensed: its listener
 * finds the receiver stand-in
 * (stubs/wmbus-receiver-simulator.py on a pseudo-terminal, named by gnu.io.rxtx.SerialPorts), sets
 * it up, and feeds its telegrams to the analyzer; the shipped streamreport command pushes the
 * accepted records to an HTTP server on loopback.
 */
public class StreamPluginTest
{
	private static final String DIST = "src/main/dist/CMe3100/";

	private static StreamPluginForTests stream;
	private static HttpServer server;
	private static final List<String> received = new CopyOnWriteArrayList<>();
	private static final AtomicInteger answer = new AtomicInteger(200);

	@BeforeClass
	public static void start() throws Exception
	{
		File root = new File(Files.createTempDirectory("stream").toFile(), "CMe3100");
		root.mkdirs();
		PathManager.getInstance().setRootDir(root.getPath() + File.separator);
		new File(PathManager.getInstance().getCurrentStorageDir()).mkdirs();
		SqliteConnector.init(PathManager.getInstance().getCurrentStorageDir());

		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/stream", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			received.add(exchange.getRequestHeaders().getFirst("Filename") + "\n" + body);
			exchange.sendResponseHeaders(answer.get(), -1);
			exchange.close();
		});
		server.start();

		// Meters of the stand-in: ELV water (C 44), KAM heat (C 46), DME electricity (C 44).
		// The filters keep only the ELV water meter.
		File pluginDir = new File(PathManager.getInstance().getCurrentPluginConfigDir());
		pluginDir.mkdirs();
		String streamCfg = new String(Files.readAllBytes(Paths.get(DIST + "appdata/currentpluginconfig/stream.cfg")), StandardCharsets.UTF_8)
				.replace("receiving.server.url=", "receiving.server.url=http://127.0.0.1:" + server.getAddress().getPort() + "/stream")
				.replace("filter.c.fields=", "filter.c.fields=46")
				.replace("filter.device.type=", "filter.device.type=07")
				.replace("show.only.filtered=true", "show.only.filtered=false");
		Files.write(new File(pluginDir, "stream.cfg").toPath(), streamCfg.getBytes(StandardCharsets.UTF_8));
		File commandDir = new File(PathManager.getInstance().getCommandDir());
		commandDir.mkdirs();
		String reportCfg = new String(Files.readAllBytes(Paths.get(DIST + "appdata/currentconfig/command/streamreport.cfg")), StandardCharsets.UTF_8)
				.replace("schedule.retrymax=3", "schedule.retrymax=0");
		Files.write(new File(commandDir, "streamreport.cfg").toPath(), reportCfg.getBytes(StandardCharsets.UTF_8));
		File templateDir = new File(PathManager.getInstance().getReportTemplateDir());
		templateDir.mkdirs();
		Files.copy(Paths.get(DIST + "resource/report/template/9100-en.cfg"), new File(templateDir, "9100-en.cfg").toPath(), StandardCopyOption.REPLACE_EXISTING);

		stream = StreamPluginForTests.start();
	}

	@AfterClass
	public static void stop()
	{
		stream.stop();
		server.stop(0);
	}

	private static StreamAnalyzer analyzer()
	{
		return ((StreamService) PluginRegistry.getPluginService("Stream")).getAnalyzer();
	}

	private static void awaitMeters(int count) throws InterruptedException
	{
		for (int i = 0; i < 300 && analyzer().getDeviceIds().size() < count; i++)
		{
			Thread.sleep(100);
		}
	}

	private static void sendReport()
	{
		Runnable command = (Runnable) new CommandRunner("web", 3).execute("streamreport", new Vector<String>(), "web", "web",
				PathManager.getInstance().getCommandDir() + "streamreport.cfg");
		command.run();
	}

	@Test
	public void analyzesTheReceiverTelegramsWithFiltersAndStatistics() throws Exception
	{
		assertTrue(PluginRegistry.getPluginService("Stream").isRunning());
		awaitMeters(3);

		StreamAnalyzer analyzer = analyzer();
		assertEquals("[11223344, 12345678, 87654321]", analyzer.getDeviceIds().toString());
		assertEquals("[DME, ELV, KAM]", analyzer.getManufacturers().toString());
		assertEquals("[44, 46]", analyzer.getCFieldValues().toString());
		assertEquals("[72, 7A]", analyzer.getCiFieldValues().toString());

		String statistics = analyzer.getStatistics();
		assertTrue(statistics, statistics.contains("Meters found\t\t3"));
		// RSSI C8 is -56 dBm; the C-field filter rejects the KAM meter, the device type filter the DME meter.
		assertTrue(statistics, statistics.matches("(?s).*12345678\tAccepted \t\\d+\\s+\t   -56\tELV \twater.*"));
		assertTrue(statistics, statistics.matches("(?s).*87654321\tRejected \t.*\tKAM \theat.*"));
		assertTrue(statistics, statistics.matches("(?s).*11223344\tRejected \t.*\tDME \telectricity.*"));

		// The REST API's Stream resource answers the same statistics.
		String answer = new StreamResource().getStatistics().getEntity().toString();
		assertTrue(answer, answer.contains("\"running\":true") && answer.contains("Meters found\\t\\t3"));
	}

	/** The analyzer's settings as it reads them without a stream.cfg: the defaults, then the file once written. */
	@Test
	public void analyzerSettingsWithoutTheirFileTakeTheDefaults() throws Exception
	{
		File file = new File(Files.createTempDirectory("nostream").toFile(), "stream.cfg");
		FileStreamConfig config = new FileStreamConfig(file.getPath());
		assertEquals(5000, config.getMeterCountLimit());
		assertFalse(config.isFilteringEnabled());

		Files.write(file.toPath(), "filter.whitelist=12345678\n".getBytes(StandardCharsets.UTF_8));
		config.refresh();
		assertTrue(config.isFilteringEnabled());
	}

	private static String body(String request)
	{
		return request.substring(request.indexOf('\n') + 1);
	}

	@Test
	public void pushesTheAcceptedRecordsAndResendsAStoredReport() throws Exception
	{
		awaitMeters(3);
		Thread.sleep(1000);
		File stored = new File(PathManager.getInstance().getStreamReportsDir());

		// With schedule.retrymax=0 the records of a failed push are stored to disk at once ...
		answer.set(500);
		sendReport();
		assertEquals(1, received.size());
		assertEquals(1, stored.list().length);

		// ... and sent again after the next push that succeeds.
		answer.set(200);
		Thread.sleep(1000);
		sendReport();
		assertEquals(3, received.size());
		assertEquals(body(received.get(0)), body(received.get(2)));
		assertEquals(0, stored.list().length);

		String report = received.get(1);
		assertTrue(report, report.matches("(?s).*_valuereport_\\d{14}_9100\\.csv\n.*"));
		for (String line : body(report).split("\r\n"))
		{
			assertTrue(line, line.matches("[^;]*;12345678;[^;]+;00;[0-9A-F]+"));
		}
		assertFalse(report, report.contains("87654321") || report.contains("11223344"));
	}

	private static String post(String url, String form) throws Exception
	{
		// the CSV is written in the common config's charset (CP1252 by default) whatever its header says
		byte[] body = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url)).header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString("jsp_page_name=analyzer-settings" + form)).build(), HttpResponse.BodyHandlers.ofByteArray()).body();
		return new String(body, StandardCharsets.ISO_8859_1);
	}

	private static Config streamCfg() throws Exception
	{
		return Config.open(PathManager.getInstance().getCurrentPluginConfigDir() + "stream.cfg");
	}

	/** Each request of the analyzer page (Lanletor-Stream/analyzer.jsp) to StreamServlet, deployed as the web server does once licensed. */
	@Test
	public void savesResetsAndExportsAsTheAnalyzerPageAsks() throws Exception
	{
		DeploymentManager manager = Servlets.defaultContainer().addDeployment(Servlets.deployment().setClassLoader(StreamServlet.class.getClassLoader())
				.setContextPath("/").setDeploymentName("stream.war").addServlets(Servlets.servlet("StreamServlet", StreamServlet.class).addMapping("/Lanletor-Stream/stream")));
		manager.deploy();
		Undertow web = Undertow.builder().addHttpListener(0, "127.0.0.1").setHandler(manager.start()).build();
		web.start();
		String url = "http://127.0.0.1:" + ((InetSocketAddress) web.getListenerInfo().get(0).getAddress()).getPort() + "/Lanletor-Stream/stream";
		try
		{
			post(url, "&onlyFiltered=true&onlyFiltered=false");
			assertTrue(streamCfg().getBoolean("show.only.filtered"));
			post(url, "&onlyFiltered=false");
			assertFalse(streamCfg().getBoolean("show.only.filtered"));
			post(url, "");
			assertFalse(streamCfg().getBoolean("analyzer.enabled"));
			post(url, "&analyzer_enabled=true");
			assertTrue(streamCfg().getBoolean("analyzer.enabled"));

			awaitMeters(3);
			String csv = post(url, "&analyzer_enabled=true&export_csv=true");
			assertTrue(csv, csv.startsWith("Statistics exported,") && csv.contains("Meters found,3") && csv.contains("12345678,Accepted"));
			// Reset restarts the service with a cleared analyzer (its receiver set-up then waits 5 s before reading)
			post(url, "&onlyFiltered=true&onlyFiltered=false");
			post(url, "&analyzer_enabled=true&reset=true");
			csv = post(url, "&analyzer_enabled=true&export_csv=true");
			assertTrue(csv, csv.contains("Meters found,0") && csv.contains("Telegrams OK,0"));
			// ... and the restarted listener opens the receiver again and reads its telegrams, listed as saved before the Reset.
			awaitMeters(3);
			csv = post(url, "&analyzer_enabled=true&export_csv=true");
			assertTrue(csv, csv.contains("Meters found,3") && csv.contains("12345678,Accepted") && !csv.contains("Rejected"));
			post(url, "&onlyFiltered=false");
			post(url, "&analyzer_enabled=true&reset=true");
			awaitMeters(3);
			csv = post(url, "&analyzer_enabled=true&export_csv=true");
			assertTrue(csv, csv.contains("12345678,Accepted") && csv.contains("87654321,Rejected"));
		}
		finally
		{
			web.stop();
		}
	}
}
