/*
 * Report engine that plugs DLMS push reports into the host's report framework. The constructor
 * marks the engine visible and installs a DlmsReportSender. send passes "plugin" along with the
 * report config to sendReport. getRequestParameterMap maps form field names to config keys,
 * including the server addresses, ports, encryption and push settings that DlmsReportSender reads.
 * The other overrides return fixed JSP fragment paths, URL parameters and a UI context.
 */
package com.lanletor.plugin.dlms.report.ui;

import com.lanletor.appl.elvacocmseriesj2secore.report.AbstractReportEngine;
import com.lanletor.appl.elvacocmseriesj2secore.report.ReportEngine;
import com.lanletor.appl.elvacocmseriesj2secore.report.ReportException;
import com.lanletor.config.Config;
import com.lanletor.plugin.dlms.report.sender.DlmsReportSender;

import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public final class DlmsReportSettings extends AbstractReportEngine {
	
	public DlmsReportSettings() {
		this.setVisible(true);
		this.reportSender = new DlmsReportSender();
	}
	
	@Override
	public final boolean send(Config reportConfig,
	                          OutputStream reportOutput) throws ReportException {
		return sendReport("plugin", reportConfig, reportOutput);
	}
	
	@Override
	public final String getName() {
		return "DLMS";
	}
	
	@Override
	public final Map<String, String> getRequestParameterMap(
		ReportEngine.SettingsPage settingsPage) {
		// Each call builds a new map, so a caller may change it freely. Pages other than PUSH and
		// CONNECTION get null, which callers must handle.
		switch (settingsPage) {
			case PUSH:
				final Map<String, String> result = new HashMap<>();
				result.put("command_report_dlms_server_address1", "dlms.server.address1");
				result.put("command_report_dlms_server_port1", "dlms.server.port1");
				result.put("command_report_dlms_server_address2", "dlms.server.address2");
				result.put("command_report_dlms_server_port2", "dlms.server.port2");
				result.put("command_report_dlms_encryption_enabled", "dlms.encryption.enabled");
				result.put("command_report_dlms_push_max_pdu_size", "pushnotification.maxpdusize");
				result.put("command_report_dlms_push_event_message",
					"pushnotification.event.message"
				);
				return result;
			case CONNECTION:
				final Map<String, String> result2 = new HashMap<>();
				// dlms.server.timeout is the only connection-page setting exposed here.
				result2.put("command_dlms_timeout", "dlms.server.timeout");
				return result2;
			default:
				return null;
		}
	}
	
	@Override
	public final String getReportConnectivitySettingsFragment() {
		return "/fragments/dlmstimeoutsettings.jsp";
	}
	
	@Override
	public final String getReportTemplateFragment() {
		return "/fragments/dlmsreporttemplate.jsp";
	}
	
	@Override
	public final String getReportSettingsFragment() {
		return "/report";
	}
	
	@Override
	public final String getReportSettingsUrlParams() {
		// {report_page_id} is kept as a literal placeholder in this string; forward_to_page points
		// at the report settings fragment under this plugin's context path.
		return "action=report_settings&forward_to_page=/Lanletor-DLMS/fragments/dlmsreportsettings.jsp&config_id={report_page_id}";
	}
	
	@Override
	public final String getReportUIContext() {
		return "/Lanletor-DLMS";
	}
	
}
