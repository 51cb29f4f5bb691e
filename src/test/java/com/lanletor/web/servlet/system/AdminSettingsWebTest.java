package com.lanletor.web.servlet.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.scheduler.ConfigFileWriter;
import com.lanletor.config.Config;
import com.lanletor.database.table.DatabaseTranslationTable;
import com.lanletor.web.server.WebServerForTests;

import java.io.File;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.http.HttpClient;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The jobs the restart, report, network, time and account pages post, through the web server as a logged-in
 * admin: the restart schedule off and on, the task list and its stop, a report schedule preset, the last static
 * address, "Sync now" and the session's language.
 */
public class AdminSettingsWebTest
{
	private static WebServerForTests web;
	private static HttpClient admin;

	@BeforeClass
	public static void start() throws Exception
	{
		web = WebServerForTests.start("adminsettings");
		Path dist = Path.of("src/main/dist/CMe3100"), root = Path.of(PathManager.getInstance().getRootDir());
		Files.createDirectories(root.resolve("appdata/currentconfig/command"));
		Files.createDirectories(root.resolve("resource"));
		Files.createDirectories(root.resolve("appdata/currentlinuxconfig/linux"));
		for (String file : new String[] {"appdata/currentconfig/command/reboot.cfg", "appdata/currentconfig/command/report1.cfg", "resource/validator.tdf",
				"appdata/currentlinuxconfig/linux/linux.cfg"})
		{
			Files.copy(dist.resolve(file), root.resolve(file));
		}
		PathManager.getInstance().setRootDir(root + "/"); // loads the linux settings copied
		admin = web.admin();
	}

	@AfterClass
	public static void stop()
	{
		web.server.quitAndWait();
	}

	private static Config command(String name) throws Exception
	{
		return Config.open(PathManager.getInstance().getCommandDir() + name + ".cfg");
	}

	@Test
	public void restartScheduleSwitchesOnAndOff() throws Exception
	{
		// the page sends "false" after its box, so a ticked box sends true first
		web.send(admin, "/restart", "restart_settings_enabled=true&restart_settings_enabled=false&restart_cron=custom&restart_custom_cron=0+5+*+*+*");
		assertEquals("true", command("reboot").getString("enabled"));
		assertEquals("0 5 * * *", command("reboot").getString("cron"));
		web.send(admin, "/restart", "restart_settings_enabled=false&restart_cron=0+5+*+*+*");
		assertEquals("false", command("reboot").getString("enabled"));
	}

	@Test(timeout = 30000)
	public void runningTaskIsListedAndStopped() throws Exception
	{
		CountDownLatch running = new CountDownLatch(1), stopped = new CountDownLatch(1);
		ConfigFileWriter.getInstance().start();
		try
		{
			ConfigFileWriter.getInstance().schedule(System.currentTimeMillis(), () -> {
				running.countDown();
				try
				{
					Thread.sleep(60000);
				}
				catch (InterruptedException e)
				{
					stopped.countDown();
				}
			}, "blocker", 5);
			running.await();
			String id = null;
			for (Object task : (JSONArray) ((JSONObject) new JSONParser().parse(web.send(admin,
					"/secured/system?request_type=ajax_get&request_action=scheduled_tasks", null).body())).get("data"))
			{
				if ("blocker".equals(((JSONObject) task).get("name")) && "true".equals(((JSONObject) task).get("isactive")))
				{
					id = (String) ((JSONObject) task).get("id");
				}
			}
			web.send(admin, "/service", "ajax_action=stop_task&stop_task=" + id);
			assertTrue(stopped.await(10, TimeUnit.SECONDS));
		}
		finally
		{
			ConfigFileWriter.getInstance().stop();
		}
	}

	@Test(timeout = 30000)
	public void syncNowAsksTheTimeServer() throws Exception
	{
		try (DatagramSocket ntpServer = new DatagramSocket(0, InetAddress.getLoopbackAddress()))
		{
			Files.writeString(new File(PathManager.getInstance().getCommandDir(), "timesync.cfg").toPath(),
					"command=timesync\nenabled=false\ntime.ntp.server=localhost\ntime.ntp.port=" + ntpServer.getLocalPort() + "\ntime.ntp.timeout=1\n");
			ConfigFileWriter.getInstance().start();
			try
			{
				web.send(admin, "/service", "ajax_action=time_sync");
				ntpServer.receive(new DatagramPacket(new byte[512], 512));
			}
			finally
			{
				ConfigFileWriter.getInstance().stop();
			}
		}
	}

	@Test
	public void reportPresetRunsAfterTheReadoutOrOnItsOwn() throws Exception
	{
		String form = "report_page_id=1&command_report_type=disabled&command_active_meters_override=on&command_report_cron=*%2F15+*+*+*+*"
				+ "&command_report_filter_value=custom&custom_cron_filter=0+0+*+*+*&command_report_filter_mode=last&command_report_filter_param=3";
		web.send(admin, "/report1", form);
		assertEquals("*/15 * * * *", command("report1").getString("cron"));
		assertEquals("storevalue_completed", command("report1").getString("event"));
		assertEquals("false", command("report1").getString("customcron"));
		web.send(admin, "/report1", form + "&storevalue_custom_cron=true");
		assertEquals("none", command("report1").getString("event"));
		assertEquals("true", command("report1").getString("schedulable"));
	}

	@Test
	public void lastStaticAddressIsSavedAsStatic() throws Exception
	{
		web.send(admin, "/secured/admin/network", "jsp_page_name=networksettings&network_ip_dynamic_static=last_static&network_ip_address=192.168.5.20"
				+ "&network_net_mask=255.255.255.0&network_net_gateway=192.168.5.1&obtain_from_dhcp=true&network_net_dns1=&network_net_dns2=&network_net_search_domains=");
		Config linux = Config.open(PathManager.getInstance().getRootDir() + "appdata/currentlinuxconfig/linux/linux.cfg");
		assertEquals("false", linux.getString("linux.net.dhcp"));
		assertEquals("192.168.5.20", linux.getString("linux.net.ip"));
	}

	@Test
	public void languageChoiceTranslatesTheUnits() throws Exception
	{
		DatabaseTranslationTable.addTranslation("Wh", "Wattimme", "sv");
		web.send(admin, "/secured/system", "request_type=ajax_post&request_action=change_language&language=sv");
		assertTrue(web.send(admin, "/secured/measurementSeries?request_type=ajax_get"
				+ "&request_action=measurement_serie_init&populate_dropdowns=deviceType,unitType,unit,device", null).body().contains("\"Wattimme\""));
	}
}
