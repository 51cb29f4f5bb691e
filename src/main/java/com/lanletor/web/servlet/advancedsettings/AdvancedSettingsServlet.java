package com.lanletor.web.servlet.advancedsettings;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.web.servlet.LanletorServlet;
import com.lanletor.web.util.ServletHelper;

import java.io.IOException;
import java.util.Objects;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Saves the advanced common settings (log level, command and schedule retries, status byte
 * logging). Each form field is named after its validator id, "common_common_" followed by the key
 * with '_' for '.'; fields not posted are left unchanged.
 */
public class AdvancedSettingsServlet extends LanletorServlet
{
	static final String[] KEYS = { "syslog.level", "syslog.meter.statusbyte", "command.retrymax", "command.retryoffset",
			"schedule.retrymax", "schedule.retryoffset" };

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
	{
		setContentTypeAndEncoding(request, response);
		setCacheControlNoStore(response);

		saveCommonSettings(request, KEYS);

		response.sendRedirect(Objects.requireNonNullElse(request.getHeader("Referer"), "/secured/admin/logsettings.jsp"));
	}

	/** Updates each posted key of the common configuration that passes validation and saves it. */
	public static void saveCommonSettings(HttpServletRequest request, String[] keys) throws IOException
	{
		for(String key : keys)
		{
			String parameter = "common_common_" + key.replace('.', '_');
			if(request.getParameter(parameter) != null)
			{
				ServletHelper.updateCommonConfiguration(parameter, key, request);
			}
		}
		PathManager.getCommonConfig().save();
	}
}
