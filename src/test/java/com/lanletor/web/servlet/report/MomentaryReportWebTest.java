package com.lanletor.web.servlet.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.config.Config;
import com.lanletor.web.server.WebServerForTests;

import java.net.http.HttpClient;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The momentary report settings page, opened from the dashboard, shows the stored recipients in its fields as they
 * were entered, a display name in quotes with its address in angle brackets included. A forward_page into WEB-INF is
 * refused.
 */
public class MomentaryReportWebTest
{
	private WebServerForTests web;

	@Before
	public void start() throws Exception
	{
		web = WebServerForTests.start("momentaryreport");
	}

	@After
	public void stop()
	{
		web.server.quitAndWait();
	}

	@Test
	public void storedRecipientsAreShownAsEntered() throws Exception
	{
		Path file = Path.of(PathManager.getInstance().getCommandDir(), "momreport.cfg");
		Files.createDirectories(file.getParent());
		Files.copy(Path.of("src/main/dist/CMe3100/appdata/currentconfig/command/momreport.cfg"), file);
		Config report = Config.open(file.toString());
		report.set("email.to", "\"Jane Doe\" <jane@example.com>");
		report.set("email.cc", "\"Site office\" <office@example.com>");
		report.save();

		HttpClient admin = web.admin();
		HttpResponse<String> page = web.send(admin, "/secured/reports?forward_page=/secured/admin/momentaryreport.jsp", null);
		assertEquals(200, page.statusCode());
		assertTrue(page.body(), page.body().contains("value=\"&#034;Jane Doe&#034; &lt;jane@example.com&gt;\""));
		assertTrue(page.body(), page.body().contains("value=\"&#034;Site office&#034; &lt;office@example.com&gt;\""));
	}

	@Test
	public void forwardIntoWebInfIsRefused() throws Exception
	{
		Path file = Path.of(PathManager.getInstance().getCommandDir(), "momreport.cfg");
		Files.createDirectories(file.getParent());
		Files.copy(Path.of("src/main/dist/CMe3100/appdata/currentconfig/command/momreport.cfg"), file);
		HttpClient admin = web.admin();
		assertEquals(200, web.send(admin, "/secured/reports?forward_page=/secured/admin/momentaryreport.jsp", null).statusCode());
		assertEquals(404, web.send(admin, "/secured/reports?forward_page=/WEB-INF/jspf/top.jspf", null).statusCode());
	}
}
