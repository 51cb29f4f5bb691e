package com.lanletor.core.command;

import static org.junit.Assert.assertTrue;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.database.queue.SqliteConnector;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Vector;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.microedition.io.Connector;

import org.apache.commons.io.FileUtils;
import org.junit.Test;

/**
 * A plain momentary report with the shipped momreport.cfg: the meter (the simulated meter on
 * /dev/ttyS1) is read and the report carries the values just read.
 */
public class OnDemandReportCommandTest
{
	@Test
	public void momentaryReportSendsTheValuesJustRead() throws Exception
	{
		Path dir = Files.createTempDirectory("momreport");
		Path port = dir.resolve("ttyS1");
		Process simulator = new ProcessBuilder("python3", "stubs/mbus-meter-simulator.py", "--pty", "--link", port.toString(),
				"--primary", "7", "--id", "23456789").start();
		BlockingQueue<String> received = new ArrayBlockingQueue<>(1);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/momentary", exchange -> {
			received.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1));
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		try
		{
			new BufferedReader(new InputStreamReader(simulator.getInputStream())).readLine();
			System.setProperty(Connector.COMM_MAP_PROPERTY, "/dev/ttyS1=" + port);
			PathManager.getInstance().setRootDir(dir + File.separator);
			FileUtils.copyDirectory(new File("src/main/dist/CMe3100/resource/report/template"),
					new File(PathManager.getInstance().getReportTemplateDir()));
			FileUtils.copyFile(new File("src/main/dist/CMe3100/appdata/currentconfig/command/momreport.cfg"),
					new File(PathManager.getInstance().getCommandDir(), "momreport.cfg"));
			SqliteConnector.init(dir + File.separator);
			SqliteConnector.getQueue().execute(new SQLiteJob<Object>()
			{
				@Override
				protected Object job(SQLiteConnection connection) throws Throwable
				{
					connection.exec("DELETE FROM Device");
					connection.prepare("INSERT INTO Device (identification, secondaryAddress, primaryAddress, addressingMode, baudrate, status,"
							+ " manufacturer, version, deviceTypeId, communicationChannel) VALUES (?, ?, 7, 'primary', 2400, 'active', 'SIM', 1, 4, ?)")
							.bind(1, 23456789).bind(2, 23456789)
							.bind(3, "comm:/dev/ttyS1;bitsperchar=8;parity=even;stopbits=1;blocking=off;autorts=off;autocts=off;")
							.stepThrough().dispose();
					return null;
				}
			}).complete();

			Vector<String> params = new Vector<>();
			params.add("http.enabled=true");
			params.add("http.url=http://127.0.0.1:" + server.getAddress().getPort() + "/momentary");
			params.add("device.mbus.nkesleep=0");
			((Runnable) new CommandRunner("console", 3).execute("momreport", params, "console", "console", null)).run();

			String body = received.poll(5, TimeUnit.SECONDS);
			// The simulated meter's energy register (12345 kWh, one more per readout) and volume.
			assertTrue(body, body.matches("(?s).*\r\n23456789;[^\r]*;1234\\d000;54,321;.*"));
		}
		finally
		{
			server.stop(0);
			simulator.destroy();
			simulator.waitFor();
			System.clearProperty(Connector.COMM_MAP_PROPERTY);
		}
	}
}
