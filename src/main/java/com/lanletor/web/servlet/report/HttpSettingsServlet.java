/*
 * Stores the HTTP upload form in a Config. doPost accepts only posts whose Referer ends in
 * httpsettings.jsp and uses the common_common_http_ prefix with index "0". updateSettings writes
 * the URL and auth mode. It keeps user and password only for Basic auth and removes them
 * otherwise. For index "0" only, it also writes the timeout, response-timeout and chunked-transfer
 * options, then saves the configuration itself.
 */
package com.lanletor.web.servlet.report;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.config.Config;
import com.lanletor.web.servlet.LanletorServlet;
import com.lanletor.web.validation.LanletorValidator;

import java.io.IOException;
import java.util.Objects;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 *
 * Servlet implementation class HttpSettingsServlet
 */
public class HttpSettingsServlet extends LanletorServlet {

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// Set content type and encoding
		setContentTypeAndEncoding(request, response);
		// Cache control
		setCacheControlNoStore(response);

		final String referer = Objects.requireNonNullElse(request.getHeader("Referer"), "");

		if (referer.endsWith("httpsettings.jsp")) {
			updateSettings(request, PathManager.getCommonConfig(), "common_common_http_", "0");
		} else {
			throw new IllegalArgumentException("Unsupported page name '"+ referer +"' found.");
		}
		response.sendRedirect(referer);
	}

	public static void updateSettings(final HttpServletRequest request, final Config config, final String prefix, final String lastMeterIndexId) throws IOException {
		updateConfiguration(request, config, prefix + "url", "http.url", "url" , "", true);

		String authmode = request.getParameter("authmode");
		if (LanletorValidator.validate(prefix + "authmode", authmode)) {
			config.setProperty("http.authmode", authmode);
		}

		// Any mode other than Basic (compared without case) deletes the stored credentials rather
		// than leaving stale ones behind.
		if (authmode.equalsIgnoreCase("Basic")) {
			updateConfiguration(request, config, prefix + "user", "http.user", "http_user" , "", true);
			updateConfiguration(request, config, prefix + "password", "http.password", "http_password" , "");
		} else {
			config.remove("http.user");
			config.remove("http.password");
		}

		// Timeout and transfer options belong to index "0" only.
		if (lastMeterIndexId.equalsIgnoreCase("0")) {
			updateConfiguration(request, config, prefix + "timeout", "http.timeout", "timeout", "60");

			// Checkbox presence gives "true"; absence gives "false".
			String responseTimeoutEnabled = String.valueOf(request.getParameter("response_timeout_enabled") != null);
			if (LanletorValidator.validate(prefix + "response_timeout_enabled", responseTimeoutEnabled)) {
				config.setProperty("http.response.timeout.enabled", responseTimeoutEnabled);
			}

			String chunkedTransferEnabled = String.valueOf(request.getParameter("chunked_transfer_enabled") != null);
			if (LanletorValidator.validate(prefix + "chunked_transfer_enabled", chunkedTransferEnabled)) {
				config.setProperty("http.chunked.transfer.enabled", chunkedTransferEnabled);
			}

			// When the default checkbox is ticked the length is 0. Otherwise the field is parsed,
			// so "4096" gives 4096 and a missing field gives 0. Non-numeric text throws
			// NumberFormatException.
			int chunkedTransferLength = request.getParameter("default_http_chunked_transfer_length") != null
					? 0 : Integer.parseInt(Objects.requireNonNullElse(request.getParameter("chunked_transfer_length"), "0"));
			if (LanletorValidator.validate("common_common_http_chunked_transfer_length", chunkedTransferLength)) {
				config.setProperty("http.chunked.transfer.length", chunkedTransferLength);
			}
		}

		// Saving here covers both the shared fields and the index-"0" fields.
		config.save();
	}

}
