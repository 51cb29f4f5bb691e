package com.lanletor.appl.elvacocmseriesj2secore.report;

import com.lanletor.config.Config;

import java.io.OutputStream;
import java.util.Map;

/**
 * Contract for one way of delivering a report. ReportEngineRegistry keys engines by the
 * lower-cased result of getName(), so names must be unique when case is ignored.
 */
public interface ReportEngine
{

	/**
	 * Names the settings page that getRequestParameterMap is asked about.
	 */
	public enum SettingsPage
	{
		CONNECTION, PUSH
	}

	/**
	 *
	 * @return name of report engine
	 */
	public String getName();

	/**
	 * Visible only when explicitly enabled by a call to setVisible()
	 *
	 * @return <tt>true</tt> if this report engine is visible
	 */
	public boolean isVisible();

	/**
	 * Set visible.
	 *
	 * @param visible The visible to set.
	 */
	public void setVisible(boolean visible);

	/**
	 *
	 * @return The sender.
	 */
	public ReportSender getSender();

	/**
	 *
	 * @param sender The sender to set.
	 */
	public void setSender(ReportSender sender);

	/**
	 *
	 * @param type The settings page
	 * @return Extra parameters and their values as strings, or null
	 */
	public Map<String, String> getRequestParameterMap(SettingsPage type);

	/**
	 * @return The template fragment used for this report engine or null
	 */
	public String getReportTemplateFragment();

	/**
	 * @return A query string for this report engine or null
	 */
	public String getReportTemplateUrlParams();

	/**
	 * @return The report settings fragment used for this report engine or null
	 */
	public String getReportSettingsFragment();

	/**
	 * @return A query string for this report engine or null
	 */
	public String getReportSettingsUrlParams();

	/**
	 * @return The report engine connectivity settings fragment used for this
	 * report engine or null
	 */
	public String getReportConnectivitySettingsFragment();

	/**
	 * @return A query string for this report engine or null
	 */
	public String getReportConnectivitySettingsParams();

	/**
	 * @return A legacy UI context for this report engine or null
	 */
	public String getReportUIContext();

	/**
	 *
	 * @return <code>true</code> if the report engine sent a report successfully,
	 * otherwise <code>false</code>
	 * @throws ReportException if the report engine can not send the report due
	 * to an error
	 */
	public boolean send(Config configuration, OutputStream outputStream)
		throws ReportException;

}
