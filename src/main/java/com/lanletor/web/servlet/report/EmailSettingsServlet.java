/*
 * Stores the email report form in the common configuration and, on request, runs the sysreport
 * command as a test mail. doPost accepts only posts whose Referer ends in emailsettings.jsp and
 * passes the common_common_email_ prefix and index "0" to updateSettings. It then saves the
 * configuration and calls sendTestMail before redirecting back to the referring page.
 * updateSettings is public and static so other callers can pass their own Config, prefix and
 * index; server-level fields are written only for index "0", while to, cc and bcc are written for
 * every index.
 */
package com.lanletor.web.servlet.report;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.scheduler.ConfigFileWriter;
import com.lanletor.config.Config;
import com.lanletor.core.command.CommandRunner;
import com.lanletor.logging.Event;
import com.lanletor.me.net.smtp.PasswordCipher;
import com.lanletor.web.servlet.LanletorServlet;
import com.lanletor.web.validation.LanletorValidator;

import java.io.IOException;
import java.util.Objects;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 *
 * Servlet implementation class EmailSettingsServlet
 */
public class EmailSettingsServlet extends LanletorServlet {

	private static final String CLASS_NAME = "EmailSettingsServlet";

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// Set content type and encoding
		setContentTypeAndEncoding(request, response);
		// Cache control
		setCacheControlNoStore(response);

		// A missing Referer becomes an empty string, so the endsWith check fails and the request
		// ends in the exception below instead of a NullPointerException.
		final String referer = Objects.requireNonNullElse(request.getHeader("Referer"), "");

		if (referer.endsWith("emailsettings.jsp")) {
			updateSettings(request, PathManager.getCommonConfig(), "common_common_email_", "0");
			// The settings are saved before the test mail runs, and sendTestMail catches its own
			// exceptions, so a failing test never loses the new settings.
			PathManager.getCommonConfig().save();
			sendTestMail(request);
		} else {
			throw new IllegalArgumentException("Unsupported page name '"+ referer +"' found.");
		}

		response.sendRedirect(referer);
	}

	public static void updateSettings(final HttpServletRequest request, final Config config, final String prefix, final String lastMeterIndexId) {
		// Only index "0" carries the server, login, sender, timeout and SSL fields; any other
		// index updates only the recipients further down.
		if (lastMeterIndexId.equalsIgnoreCase("0")) {
			updateConfiguration(request, config,
					prefix + "server", "email.server", "server", "", true);

			updateConfiguration(request, config, prefix + "port", "email.port", "port", "");

			updateConfiguration(request, config, prefix + "user", "email.user", "user" , "", true);

			// A password posted as "HIDDEN" skips this whole block, so the stored password stays
			// as it is.
			if (!"HIDDEN".equals(request.getParameter("password"))) {
				String value = Objects.requireNonNullElse(request.getParameter("password"), "");
				String key = prefix + "password";
				String configKey = "email.password";
				if (LanletorValidator.validate(key, value)) {
					// An empty password removes the key. Any other value is stored encrypted, with
					// a cipher built from the product.pnr string (empty if unset).
					if (value.isEmpty()) {
						config.remove(configKey);
					} else {
						try {
							config.setProperty(configKey, new PasswordCipher(PathManager.getConfigString("product.pnr","")).encrypt(value));
						} catch (Exception e) {
							// If an exception occurs on encryption we leave it unchanged
							Event.EXCEPTION.fireEvent(CLASS_NAME, "Failed to encrypt email password. Leaving it unchanged!", e);
						}
					}
				}
			}

			updateConfiguration(request, config, prefix + "from", "email.from", "from", "");
			updateConfiguration(request, config, prefix + "timeout", "email.timeout", "timeout", "");

			// The checkbox is sent only when ticked, so its presence becomes "true" and its
			// absence becomes "false".
			String ssl = String.valueOf(request.getParameter("use_ssl") != null);
			if (LanletorValidator.validate("common_common_email_ssl", ssl)) {
				config.setProperty("email.ssl", ssl);
			}
		}

		updateConfiguration(request, config, prefix + "to", "email.to", "to", "");
		updateConfiguration(request, config, prefix + "cc", "email.cc", "cc", "");
		updateConfiguration(request, config, prefix + "bcc", "email.bcc", "bcc", "");
	}

	// Send test mail
	private void sendTestMail(HttpServletRequest request) {
		// Without the test_email parameter, saving the form sends no mail.
		if (request.getParameter("test_email") == null) {
			return;
		}
		try {
			//create/update configuration file for command
			String cfgFile = PathManager.getPaths().getCommandDir() + "sysreport.cfg";
			// The command's configuration file is rewritten first, so the command runs with the
			// current settings.
			ConfigFileWriter.getInstance().write(cfgFile);

			//call configuration command
			CommandRunner exec = new CommandRunner("web",3);
			//return value is discarded
			exec.executeWithArgs("sysreport", null, "web", "web");
		} catch (Exception e) {
			Event.EXCEPTION.fireEvent("EmailSettingsServlet", e);
		}
	}
}
