package com.lanletor.appl.elvacocmseriesj2secore.report;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.config.Config;
import com.lanletor.logging.Event;

import java.io.OutputStream;

/**
 * Base sender. The one-argument send passes a null stream, and the helpers build template file
 * paths under the report template directory.
 */
public abstract class AbstractReportSender
	implements ReportSender
{

	@Override
	public void send(Config configuration) throws ReportException
	{
		send(configuration, null);
	}

	@Override
	public abstract void send(Config configuration, OutputStream out) throws ReportException;

	protected static String filenameFor(String reportType, String reportSection)
	{
		return buildPath(reportType, reportSection, "-filename.asc");
	}

	protected static String fileFor(String reportType, String reportSection)
	{
		return buildPath(reportType, reportSection, "-file.asc");
	}

	protected static String bodyFor(String reportType, String reportSection)
	{
		return buildPath(reportType, reportSection, "-body.asc");
	}

	protected static String headerFor(String reportType, String reportSection)
	{
		return buildPath(reportType, reportSection, "-header.asc");
	}

	protected static String subjectFor(String reportType, String reportSection)
	{
		return buildPath(reportType, reportSection, "-subject.asc");
	}

	protected static String configFileFor(String reportType, String reportSection)
	{
		return buildPath(reportType, reportSection, ".cfg");
	}

	protected static String topicFor(String reportType, String reportSection)
	{
		return buildPath(reportType, reportSection, "-topic.asc");
	}

	/**
	 * Gets the report file associated with the specified
	 * <pre>reportType</pre> and the <pre>reportSection</pre> in <pre>FORMAT
	 * {reportType}-{reportSection}{suffix}</pre>. For example, for reportType
	 * = "EMAIL" and reportSection = "ERROR", the report will have the format
	 * EMAIL-ERROR.suffix. This also returns the entire path of the report
	 * including the report template directory.
	 *
	 * @param reportType the type of report to get.
	 * @param reportSection the report section to get.
	 * @param suffix the report file suffix.
	 * @return the full path of the report file.
	 */
	private static String buildPath(String reportType, String reportSection, String suffix)
	{
		// No separator is inserted after the template directory. For example, "/r/", "EMAIL",
		// "ERROR" and "-body.asc" give "/r/EMAIL-ERROR-body.asc".
		return String.format("%s%s-%s%s", PathManager.getInstance().getReportTemplateDir(), reportType, reportSection, suffix);
	}

	/**
	 * Logs the size of the file in MB to {@code Event.DEBUG}
	 *
	 * @param size size of the file in bytes
	 */
	protected static void logFileSize(String senderName, long size)
	{
		double mb = 1024.0 * 1024.0;
		// Uses binary megabytes, so 5242880 bytes logs as "5.00 MB".
		double megaByteSize = size / mb;
		Event.DEBUG.fireEvent(senderName, "File size: " + String.format("%.2f", megaByteSize) + " MB");
		Event.DEBUG.fireEvent(senderName, "Transferring...");
	}

	/**
	 * Logs the transfer speed of the file in MB and the transfer time to
	 * {@code Event.DEBUG}
	 *
	 * @param size size of the file in bytes
	 * @param start time of transfer of file in milliseconds
	 * @param finish time of end of the transfer of file in milliseconds
	 */
	protected static void logTransferStats(String senderName, long size, long start, long finish)
	{
		double mb = 1024.0 * 1024.0;
		long duration = finish - start;
		double seconds = duration / 1000.0;
		// A zero duration makes the division produce Infinity, or NaN when size is also 0, and the
		// log prints it as such.
		double speed = (size / mb) / seconds;

		String time;

		// Each unit is truncated, not rounded. For example, 125000 ms gives "2 minutes 5 seconds",
		// and 3723000 ms gives "1 hours 2 minutes" with the seconds dropped.
		if (duration < 1000)
		{
			time = duration + " ms";
		}
		else if (duration < 60 * 1000)
		{
			time = duration / 1000 + " seconds";
		}
		else if (duration < 60 * 60 * 1000)
		{
			time = duration / (60 * 1000) + " minutes " + (duration % (60 * 1000)) / 1000 + " seconds";
		}
		else
		{
			time = duration / (60 * 60 * 1000) + " hours " + (duration % (60 * 60 * 1000)) / (60 * 1000) + " minutes";
		}

		Event.DEBUG.fireEvent(senderName, "Transfer time: " + time);
		Event.DEBUG.fireEvent(senderName, "Transfer speed: " + String.format("%.2f", speed) + " MB/s");
	}
}
