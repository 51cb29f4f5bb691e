/*
 * Starts or stops a wireless discovery run by writing flags into a config file in the command
 * directory. The POST parameter "ajax_action" selects the operation. start_discover checks the day
 * count, then records enabled, duration, start time and the key option. stop_discover disables the
 * run and clears the start time. Unknown actions are reported; a missing action is ignored.
 */
package com.lanletor.web.servlet.mbussettings;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.config.Config;
import com.lanletor.logging.Event;
import com.lanletor.web.servlet.LanletorServlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class WirelessSettingsServlet extends LanletorServlet
{

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
	{
		setContentTypeAndEncoding(request, response);
		setCacheControlNoStore(response);

		var ajaxAction = request.getParameter("ajax_action");

		// A missing action returns with an empty body and no error status.
		if(ajaxAction == null)
			return;

		switch(ajaxAction)
		{
			// parseBoolean gives true only for "true" in any case; a missing include_keys means
			// false.
			case "start_discover" -> startDiscover(request.getParameter("run_for"), Boolean.parseBoolean(request.getParameter("include_keys")));
			case "stop_discover" -> stopDiscover();
			default -> reportUnsupportedAction(response, ajaxAction);
		}
	}

	private void startDiscover(String runFor, boolean includeKeys) throws IOException
	{
		// A missing or non-numeric run_for throws NumberFormatException out of doPost.
		var days = Integer.parseInt(runFor);

		// Accept between 1 and 7 days (one week)
		if(days <= 0 || days > 7)
		{
			// An out-of-range value is only logged; the config is untouched and the client sees no
			// error.
			Event.DEBUG.fireEvent(CLASS_NAME, String.format("Run for %s out of range. Should be between 1 and 7", days));
			return;
		}

		var config = Config.open(PathManager.getInstance().getCommandDir() + "elvacowirelesssync.cfg");
		config.setProperty("enabled", Boolean.TRUE);
		config.setProperty("run.for.days", Integer.valueOf(days));
		// The start time is stored as a string of epoch milliseconds; stopDiscover clears it to
		// "".
		config.setProperty("run.started", (Object) String.valueOf(System.currentTimeMillis()));
		config.setProperty("include.keys", Boolean.valueOf(includeKeys));
		// Nothing reaches the file until save(), so all four properties are written together.
		config.save();
	}

	private void stopDiscover() throws IOException
	{
		var config = Config.open(PathManager.getInstance().getCommandDir() + "elvacowirelesssync.cfg");
		config.setProperty("enabled", Boolean.FALSE);
		// run.for.days and include.keys keep their earlier values; only enabled and the start time
		// change.
		config.setProperty("run.started", (Object) "");
		config.save();
	}

	private final static String CLASS_NAME = "WirelessSettingsServlet";
}
