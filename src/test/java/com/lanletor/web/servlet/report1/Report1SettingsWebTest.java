package com.lanletor.web.servlet.report1;

import static org.junit.Assert.assertEquals;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.config.Config;

import io.undertow.Undertow;
import io.undertow.servlet.Servlets;
import io.undertow.servlet.api.DeploymentManager;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The value report settings page saves into report&lt;n&gt;.cfg: its schedule and filter are
 * validated against the rules of that file (a bad cron is not stored), and "disabled" is stored
 * as a disabled report.
 */
public class Report1SettingsWebTest
{
	private Undertow server;
	private String base;

	@Before
	public void start() throws Exception
	{
		Path root = Files.createTempDirectory("report1web");
		Files.createDirectories(root.resolve("appdata/currentconfig/command"));
		Files.copy(new File("src/main/dist/CMe3100/appdata/currentconfig/command/report1.cfg").toPath(), root.resolve("appdata/currentconfig/command/report1.cfg"));
		Files.createDirectories(root.resolve("resource"));
		Files.copy(new File("src/main/dist/CMe3100/resource/validator.tdf").toPath(), root.resolve("resource/validator.tdf"));
		PathManager.getInstance().setRootDir(root + "/");

		DeploymentManager manager = Servlets.defaultContainer().addDeployment(Servlets.deployment()
				.setClassLoader(getClass().getClassLoader()).setContextPath("/").setDeploymentName("report1.war")
				.addServlets(Servlets.servlet("Report1Servlet", Report1Servlet.class).addMapping("/report1")));
		manager.deploy();
		server = Undertow.builder().addHttpListener(0, "127.0.0.1").setHandler(manager.start()).build();
		server.start();
		base = "http://127.0.0.1:" + ((InetSocketAddress) server.getListenerInfo().get(0).getAddress()).getPort();
	}

	@After
	public void stop()
	{
		server.stop();
	}

	private int post(String cron) throws Exception
	{
		String form = "report_page_id=1&command_report_type=disabled&command_active_meters_override=on"
				+ "&command_report_cron=custom&custom_cron_schedule=" + cron
				+ "&command_report_filter_value=custom&custom_cron_filter=0+0+*+*+*&command_report_filter_mode=last&command_report_filter_param=3";
		return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(base + "/report1"))
				.header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form)).build(),
				HttpResponse.BodyHandlers.ofString()).statusCode();
	}

	@Test
	public void scheduleAndFilterAreValidatedAndStored() throws Exception
	{
		assertEquals(302, post("5+*+*+*+*"));
		Config report = Config.open(PathManager.getInstance().getCommandDir() + "report1.cfg");
		assertEquals("5 * * * *", report.getString("cron"));
		assertEquals("0 0 * * *", report.getString("filter.value"));
		assertEquals("3", report.getString("filter.param"));
		assertEquals("false", report.getString("enabled"));

		assertEquals(302, post("not+a+cron"));
		assertEquals("5 * * * *", Config.open(PathManager.getInstance().getCommandDir() + "report1.cfg").getString("cron"));
	}
}
