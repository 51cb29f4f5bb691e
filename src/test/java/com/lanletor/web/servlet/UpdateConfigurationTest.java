package com.lanletor.web.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.config.Config;
import com.lanletor.web.validation.LanletorValidator;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rule the settings pages save by: a posted value is validated against the rules of its
 * service file and the shipped rule file; a rejected value leaves the setting, an accepted empty
 * value removes it.
 */
public class UpdateConfigurationTest
{
	@BeforeClass
	public static void rules() throws Exception
	{
		Path root = Files.createTempDirectory("rules");
		Files.createDirectories(root.resolve("appdata/currentconfig/common"));
		Files.writeString(root.resolve("appdata/currentconfig/common/common.cfg"), "");
		Files.createDirectories(root.resolve("resource"));
		Files.copy(new File("src/main/dist/CMe3100/resource/validator.tdf").toPath(), root.resolve("resource/validator.tdf"));
		PathManager.getInstance().setRootDir(root + "/");
	}

	private static HttpServletRequest request(Map<String, String> parameters)
	{
		return (HttpServletRequest) Proxy.newProxyInstance(HttpServletRequest.class.getClassLoader(), new Class<?>[] { HttpServletRequest.class },
				(proxy, method, args) -> "getParameter".equals(method.getName()) ? parameters.get((String) args[0]) : null);
	}

	@Test
	public void validValueIsSetRejectedKeptEmptyRemoved()
	{
		Config config = new Config();
		config.setProperty("email.port", (Object) "25");

		LanletorServlet.updateConfiguration(request(Map.of("port", "587")), config, "common_common_email_port", "email.port", "port", "");
		assertEquals("587", config.getProperty("email.port"));

		LanletorServlet.updateConfiguration(request(Map.of("port", "99999")), config, "common_common_email_port", "email.port", "port", "");
		assertEquals("587", config.getProperty("email.port"));

		LanletorServlet.updateConfiguration(request(Map.of()), config, "common_common_email_port", "email.port", "port", "");
		assertNull(config.getProperty("email.port"));
	}

	@Test
	public void sanitizedValueKeepsUrlsButNotMarkup()
	{
		Config config = new Config();
		LanletorServlet.updateConfiguration(request(Map.of("server", "ftp://h:21/a?b=c&d=<e>")), config, "common_common_ftp_server", "ftp.server",
				"server", "", true);
		assertEquals("ftp://h:21/a?b=c&d=&lt;e&gt;", config.getProperty("ftp.server"));
	}

	@Test
	public void unknownServiceFileOrShortIdIsInvalid()
	{
		assertTrue(LanletorValidator.validate("common_common_branding_company", "Any name"));
		assertFalse(LanletorValidator.validate("nosuch_common_branding_company", "Any name"));
		assertFalse(LanletorValidator.validate("common_port", "80"));
	}
}
