package com.lanletor.web.servlet.report1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.script.ScriptRunnerTest;
import com.lanletor.config.Config;
import com.lanletor.web.server.WebServerForTests;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.StringJoiner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.FileUtils;
import org.junit.Test;

/**
 * "Report 2" of the download reports page, the only enabled report and so the only one offered, as a browser sends its
 * form to Report1Servlet: the zip holds the stored meter values and report2.cfg (an e-mail report with its own receiver
 * and schedule) keeps its settings.
 */
public class DownloadReportsWebTest
{
	@Test
	public void reportDownloadKeepsTheReportSettings() throws Exception
	{
		WebServerForTests web = WebServerForTests.start("downloadreports");
		try
		{
			String root = PathManager.getInstance().getRootDir();
			FileUtils.copyDirectory(new File("src/main/dist/CMe3100/resource/report/template"), new File(PathManager.getInstance().getReportTemplateDir()));
			FileUtils.copyFile(new File("src/main/dist/CMe3100/resource/validator.tdf"), new File(root, "resource/validator.tdf"));
			FileUtils.copyDirectory(new File("src/main/dist/CMe3100/appdata/currentconfig/command"), new File(PathManager.getInstance().getCommandDir()));
			Path report = Path.of(PathManager.getInstance().getCommandDir(), "report2.cfg");
			Config saved = Config.open(report.toString());
			for (String setting : new String[] {"enabled=true", "email.enabled=true", "email.override=true", "email.to=meters@example.org",
					"cron=5 * * * *", "customcron=true", "schedulable=true", "meter.override=true", "report.devices=12345678",
					"filter.device.includelist=12345678", "plugin.enabled=false"})
			{
				saved.set(setting.split("=")[0], setting.split("=")[1]);
			}
			saved.save();
			ScriptRunnerTest.storeMeterValue(12345678);

			HttpClient client = web.admin();
			String page = web.send(client, "/secured/admin/downloadreports.jsp", null).body();
			assertTrue(page.contains("name=\"report_page_id\" value=\"2\"") && !page.contains("name=\"report_page_id\" value=\"1\""));
			String form = page.substring(page.lastIndexOf("<form", page.indexOf("name=\"report_page_id\" value=\"2\""))).split("</form>")[0];
			StringJoiner fields = new StringJoiner("&");
			Matcher hidden = Pattern.compile("<input type=\"hidden\" name=\"([^\"]+)\" value=\"([^\"]*)\">").matcher(form);
			while (hidden.find())
			{
				fields.add(hidden.group(1) + "=" + URLEncoder.encode(hidden.group(2), StandardCharsets.UTF_8));
			}
			String before = String.join("\n", Files.readAllLines(report).stream().sorted().toList());

			HttpResponse<byte[]> zip = client.send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + web.port + "/report1"))
					.header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(fields.toString())).build(),
					HttpResponse.BodyHandlers.ofByteArray());

			assertTrue(zip.headers().firstValue("Content-Type").orElse("").startsWith("application/zip"));
			try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip.body())))
			{
				assertTrue(in.getNextEntry().getName().endsWith(".csv"));
				String values = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
				assertTrue(values, values.contains("12345678;") && values.contains(";12345000;54,321"));
			}
			assertEquals(before, String.join("\n", Files.readAllLines(report).stream().sorted().toList()));
		}
		finally
		{
			web.server.quitAndWait();
		}
	}
}
