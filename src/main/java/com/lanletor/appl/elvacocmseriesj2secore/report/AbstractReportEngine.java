/*
 * Base for report engines that holds a sender and a visibility flag and returns null for every UI
 * fragment, query string and parameter map unless a subclass overrides them. Its sendReport
 * helpers check whether the report type is enabled in the given configuration. If so, they load
 * that type's template config and copy its name, version, id and a default email priority into the
 * configuration. The configuration then goes to the sender, so setSender must be called before an
 * enabled report is sent.
 */
package com.lanletor.appl.elvacocmseriesj2secore.report;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.config.Config;
import com.lanletor.logging.Event;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

public abstract class AbstractReportEngine
	implements ReportEngine
{

	protected ReportSender reportSender;

	/**
	 * Starts false, so an engine stays hidden until something calls setVisible(true).
	 */
	private boolean visible = false;

	@Override
	public final boolean isVisible()
	{
		return visible;
	}

	/**
	 * Set visible. Default is false.
	 *
	 * @see com.lanletor.appl.elvacocmseriesj2secore.report.ReportEngine#setVisible(boolean
	 * visible)
	 */
	@Override
	public void setVisible(boolean visible)
	{
		this.visible = visible;
	}

	@Override
	public Map<String, String> getRequestParameterMap(SettingsPage type)
	{
		return null;
	}

	/**
	 * Same as the three-argument form with a null output stream.
	 */
	protected final boolean sendReport(String reportType, Config configuration)
		throws ReportException
	{
		return sendReport(reportType, configuration, null);
	}

	protected final boolean sendReport(String reportType, Config configuration, OutputStream out)
		throws ReportException
	{
		// The type is lower-cased before building the key, so "Email" reads "email.enabled"; a
		// null configuration or a disabled type returns false without touching the sender.
		if (configuration != null && configuration.getBoolean(reportType.toLowerCase().concat(".enabled")))
		{
			try
			{
				// The template name and the culture from the common config pick the file. For
				// example, template "daily" with culture "en" loads the report template dir + "daily-en.cfg".
				String reportSection = configuration.getString(reportType.toLowerCase().concat(".template"), "");

				Config cfg = new Config();

				try
				{
					cfg.loadDefault(PathManager.getInstance().getReportTemplateDir() + reportSection + "-" + PathManager.getCommonConfig().getStringOrDefault("product.culture", "en") + ".cfg");

					// Values from the template overwrite the configuration, and any key missing
					// from the template becomes "unknown".
					configuration.setValue("report.name", cfg.getString("report.name", "unknown"));
					configuration.setValue("report.version", cfg.getString("report.version", "unknown"));
					configuration.setValue("report.id", cfg.getString("report.id", "unknown"));

					// The priority is taken from the template only when the configuration has none
					// or an empty one, and the template's own fallback is "3".
					if (configuration.getString("email.priority", "").equals(""))
					{
						configuration.setValue("email.priority", cfg.getString("email.priority", "3"));
					}
				}
				finally
				{
					// Runs even when loading throws, so the template config is always closed.
					cfg.close();
				}
			}
			catch (IOException ioe)
			{
				// A load failure is logged and reported as false instead of thrown;
				// ReportException from the sender still propagates.
				Event.DEBUG.fireEvent("ReportEngine", "Failed to send " + reportType + " report.", ioe);
				return false;
			}

			// The stream may be null when the two-argument overload was used.
			reportSender.send(configuration, out);

			return true;
		}

		return false;
	}

	@Override
	public String getReportUIContext()
	{
		return null;
	}

	@Override
	public String getReportSettingsFragment()
	{
		return null;
	}

	@Override
	public String getReportSettingsUrlParams()
	{
		return null;
	}

	@Override
	public String getReportTemplateFragment()
	{
		return null;
	}

	@Override
	public String getReportTemplateUrlParams()
	{
		return null;
	}

	@Override
	public String getReportConnectivitySettingsFragment()
	{
		return null;
	}

	@Override
	public String getReportConnectivitySettingsParams()
	{
		return null;
	}

	@Override
	public final ReportSender getSender()
	{
		return reportSender;
	}

	@Override
	public final void setSender(ReportSender sender)
	{
		this.reportSender = sender;
	}

}
