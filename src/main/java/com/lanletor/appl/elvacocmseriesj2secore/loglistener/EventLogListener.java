/*
 * Sends every log item of type 0 or higher whose message starts with "event=" to
 * ConfigFileWriter.loadSchedules, passing the full message text.
 */
package com.lanletor.appl.elvacocmseriesj2secore.loglistener;

import com.lanletor.appl.elvacocmseriesj2secore.scheduler.ConfigFileWriter;
import com.lanletor.logging.LogItem;
import com.lanletor.logging.LogListener;

public final class EventLogListener implements LogListener
{
	@Override
	public final String toString()
	{
		return "EventLogListener";
	}

	@Override
	public final void handleLogItem(final LogItem logItem)
	{
		if (logItem != null
				&& logItem.getType() >= 0
				&& logItem.getMessage().startsWith("event="))
		{
			ConfigFileWriter.getInstance().loadSchedules(logItem.getMessage());
		}
	}
}
