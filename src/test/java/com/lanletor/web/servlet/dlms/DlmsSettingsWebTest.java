package com.lanletor.web.servlet.dlms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The DLMS settings servlets as the web server deploys them once the DLMS licence holds (the
 * deployment is made here, by test code), on a gateway where the DLMS service has never run: no
 * dlmssecurity.cfg and no M-Bus translation folder yet.
 */
public class DlmsSettingsWebTest
{
	private Undertow server;
	private String base;

	@Before
	public void start() throws Exception
	{
		File root = Files.createTempDirectory("dlmsweb").toFile();
		PathManager.getInstance().setRootDir(root.getPath() + File.separator);
		File configDir = new File(PathManager.getInstance().getCurrentPluginConfigDir());
		configDir.mkdirs();
		Files.write(new File(configDir, "dlms.cfg").toPath(), "service.enabled=false\nservice.port=4059\n".getBytes(StandardCharsets.UTF_8));
		File templates = new File(PathManager.getInstance().getReportTemplateDir());
		templates.mkdirs();
		for (String id : new String[] { "9001", "9002", "9010", "9011", "9012" })
		{
			Files.write(new File(templates, id + "-en.cfg").toPath(), ("report.id=" + id + "\n").getBytes(StandardCharsets.UTF_8));
		}

		DeploymentManager manager = Servlets.defaultContainer().addDeployment(Servlets.deployment()
				.setClassLoader(getClass().getClassLoader()).setContextPath("/").setDeploymentName("dlms.war")
				.addServlets(Servlets.servlet("DlmsServlet", DlmsServlet.class).addMapping("/Lanletor-DLMS/dlms"),
						Servlets.servlet("DlmsMbusMappingServlet", DlmsMbusMappingServlet.class).addMapping("/Lanletor-DLMS/dlms/mbusmapping")));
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

	@Test
	public void firstSettingsSaveIsStoredAndTheMappingListAnswers() throws Exception
	{
		HttpClient client = HttpClient.newHttpClient();
		String form = "jsp_page_name=dlmssettings&dlms_port=14059&dlms_timeout=90&dlms_security_policy=0"
				+ "&dlms_load_profile1_cron_filter=0+*+*+*+*&dlms_load_profile2_cron_filter=0+*+*+*+*&dlms_billing_profile_cron_filter=0+0+*+*+*"
				+ "&dlms_password=Secr3t&dlms_master_key=&dlms_auth_key=&dlms_block_cipher_key=&dlms_obis_profile_billing=0.0.98.1.0.255";
		HttpResponse<String> saved = client.send(HttpRequest.newBuilder(URI.create(base + "/Lanletor-DLMS/dlms"))
				.header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form)).build(),
				HttpResponse.BodyHandlers.ofString());
		assertEquals(302, saved.statusCode());

		Config settings = Config.open(PathManager.getInstance().getCurrentPluginConfigDir() + "dlms.cfg");
		assertEquals(14059, settings.getInt("service.port", 0));
		assertEquals("0 0 * * *", settings.getValue("report.cron.filter.9012"));
		Config security = Config.open(PathManager.getInstance().getSecuredDir() + "dlmssecurity.cfg");
		assertEquals("Secr3t", security.getValue("service.password"));
		Config billing = Config.open(PathManager.getInstance().getReportTemplateDir() + "9012-en.cfg");
		assertEquals("0.0.98.1.0.255", billing.getValue("dlms.report.logicalname"));

		HttpResponse<String> mappings = client.send(HttpRequest.newBuilder(URI.create(base + "/Lanletor-DLMS/dlms/mbusmapping?ajax_action=get_active_mappings")).build(),
				HttpResponse.BodyHandlers.ofString());
		assertEquals(200, mappings.statusCode());
		assertTrue(mappings.body(), mappings.body().contains("\"data\":[]"));
	}
}
