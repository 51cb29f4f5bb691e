/*
 * Sends a DLMS push report for one configured template. It merges the report config over dlms.cfg
 * and reads the template's logical name from a culture-specific template file. It then classifies
 * the name as log-based or value-based, computes a time window from the filter settings and pushes
 * that window to the primary server. If that push throws a ReportException and both a secondary
 * address and port are set, the same push is repeated against the secondary; otherwise the
 * exception propagates. Success events carry a readable label chosen from the logical name.
 */
package com.lanletor.plugin.dlms.report.sender;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.database.RecordSetUtil;
import com.lanletor.appl.elvacocmseriesj2secore.report.AbstractReportSender;
import com.lanletor.appl.elvacocmseriesj2secore.report.ReportException;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.config.Config;
import com.lanletor.logging.Event;
import com.lanletor.plugin.dlms.DlmsCodec;
import com.lanletor.plugin.dlms.service.DlmsPushService;
import com.lanletor.util.StringUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;

public final class DlmsReportSender extends AbstractReportSender {
	
	@Override
	public final void send(Config config,
	                       OutputStream outputStream) throws ReportException {
		String culture = config.getString("product.culture", "en");
		
		Config dlmsConfig = ApplicationHelpers.loadDlmsConfig();
		
		// Merged before any key is read, so the server and push settings below come from the
		// combined config: a key of the report config wins, dlms.cfg gives the rest.
		config.setParent(dlmsConfig);
		
		String template = config.getString("plugin.template", "unknown");
		
		// Example: template "daily" with culture "en" resolves to the template directory followed
		// by "daily-en.cfg". Nothing is inserted between the two parts, so the directory string
		// has to end with a separator.
		String templatePath = PathManager.getInstance().getReportTemplateDir() + template + "-" + culture + ".cfg";
		
		Config dlmsReportConfig = new Config();
		String logicalName;
		
		try {
			dlmsReportConfig.load(templatePath);
			logicalName = dlmsReportConfig.getProperty("dlms.report.logicalname");
		} catch (IOException e) {
			throw new ReportException(String.format(
				"Failed to send DLMS push message. Configuration file '%s' is missing.",
				templatePath
			));
		} finally {
			// Cleared on both the success and the failure path; only the logical name is kept from
			// the template file.
			dlmsReportConfig.clear();
		}
		
		// Only the four event-log names, gateway and meter in standard and fraud form, select the
		// LOG record set. The match here is exact, unlike the prefix-insensitive match used for
		// the label below. Calling equals on the helper values means a null logicalName gives
		// false.
		boolean isLogBased = ApplicationHelpers.getStandardEventLogLogicalName().equals(
			logicalName) || ApplicationHelpers.getStandardMeterEventLogObis().equals(logicalName)
			|| ApplicationHelpers.getFraudGatewayEventLogLogicalName().equals(logicalName)
			|| ApplicationHelpers.getFraudMeterEventLogObis().equals(logicalName);
		
		String filterOption = config.getValue("filter.mode", "day");
		String offsetValue = config.getValue("filter.param", "1");
		
		RecordSetUtil recordSetUtil = new RecordSetUtil();
		// The filter mode and parameter, "day" and "1" by default, set the window whose start and
		// end are read back just below.
		recordSetUtil.configure(
			"-1",
			filterOption,
			offsetValue,
			isLogBased ? RecordSetUtil.RecordSetType.LOG : RecordSetUtil.RecordSetType.VALUE
		);
		
		Date startTime = new Date(recordSetUtil.getStartTime());
		Date endTime = new Date(recordSetUtil.getEndTime());
		
		String address1 = config.getString("dlms.server.address1", "localhost");
		String address2 = config.getProperty("dlms.server.address2");
		int port1 = config.getInt("dlms.server.port1", 4059);
		// -1 means no secondary port. It is checked together with address2 to decide whether a
		// fallback is tried.
		int port2 = config.getInt("dlms.server.port2", -1);
		boolean encrypt = config.isEnabled("dlms.encryption.enabled");
		int maxPduSize = config.getInt("pushnotification.maxpdusize", 32768);
		boolean sendEventMessage = config.getBoolean("pushnotification.event.message", true);
		
		String eventName;
		
		// The checks run in order and the first match wins. DlmsCodec.equalsIgnoringPrefix lets a
		// name that differs only by its prefix still get its label, and any other name gets
		// "Unknown". The label is used only in the success and fallback events.
		if (DlmsCodec.equalsIgnoringPrefix(ApplicationHelpers.getDeviceClockLogicalName(), logicalName)) {
			eventName = "Load profile 1";
		} else if (DlmsCodec.equalsIgnoringPrefix(
			ApplicationHelpers.getDeviceStatusLogicalName(),
			logicalName
		)) {
			eventName = "Load profile 2";
		} else if (DlmsCodec.equalsIgnoringPrefix(
			ApplicationHelpers.getAlarmRegisterLogicalName(),
			logicalName
		)) {
			eventName = "Billing profile";
		} else if (DlmsCodec.equalsIgnoringPrefix(
			ApplicationHelpers.getStandardEventLogLogicalName(),
			logicalName
		)) {
			eventName = "Gateway system log";
		} else if (DlmsCodec.equalsIgnoringPrefix(
			ApplicationHelpers.getStandardMeterEventLogObis(),
			logicalName
		)) {
			eventName = "Meter system log";
		} else if (DlmsCodec.equalsIgnoringPrefix(
			ApplicationHelpers.getFraudGatewayEventLogLogicalName(),
			logicalName
		)) {
			eventName = "Gateway fraud detection log";
		} else if (DlmsCodec.equalsIgnoringPrefix(
			ApplicationHelpers.getFraudMeterEventLogObis(),
			logicalName
		)) {
			eventName = "Meter fraud detection log";
		} else {
			eventName = "Unknown";
		}
		
		// The same push service instance serves both the primary attempt and any fallback.
		DlmsPushService pushService = new DlmsPushService();
		
		try {
			sendPush(isLogBased,
				pushService,
				address1,
				port1,
				logicalName,
				startTime,
				endTime,
				encrypt,
				maxPduSize,
				sendEventMessage);
			
			Event.REPORT_DLMS_PUSH_SUCCESS.fireEventPredefinedText(
				"DlmsReportSender",
				eventName,
				address1
			);
		} catch (ReportException e) {
			// When no usable secondary is configured, the failure is logged and rethrown to the
			// caller.
			Event.EXCEPTION.fireEvent("DlmsReportSender", e);
			
			// Retry against the secondary server when one is configured
			if (!StringUtil.isEmpty(address2) && port2 != -1) {
				// The fallback push has no catch of its own, so its ReportException reaches the
				// caller in place of the primary one, which has already been logged.
				Event.REPORT_DLMS_PUSH_USING_FALLBACK.fireEventPredefinedText(
					"DlmsReportSender",
					eventName,
					address2
				);
				
				sendPush(
					isLogBased,
					pushService,
					address2,
					port2,
					logicalName,
					startTime,
					endTime,
					encrypt,
					maxPduSize,
					sendEventMessage
				);
				
				Event.REPORT_DLMS_PUSH_SUCCESS.fireEventPredefinedText(
					"DlmsReportSender",
					eventName,
					address2
				);
			} else {
				throw e;
			}
		}
	}
	
	// Gateway logs are also pushed with the matching meter log
	private static void sendPush(boolean isLogBased,
	                             DlmsPushService pushService,
	                             String host,
	                             int port,
	                             String logicalName,
	                             Date startTime,
	                             Date endTime,
	                             boolean encrypt,
	                             int maxPduSize,
	                             boolean sendEventMessage) throws ReportException {
		// Log-based names pass the event-message flag to pushLogLoadProfiles. Value-based names go
		// through pushLoadProfiles, which takes no such flag and triggers no paired meter push.
		if (isLogBased) {
			pushService.pushLogLoadProfiles(
				host,
				port,
				logicalName,
				startTime,
				endTime,
				encrypt,
				maxPduSize,
				sendEventMessage
			);
			// Uses exact equals rather than DlmsCodec.equalsIgnoringPrefix, so only an identical string
			// triggers the paired meter log push.
			if (logicalName.equals(ApplicationHelpers.getStandardEventLogLogicalName())) {
				// After the standard gateway log, the standard meter event log is pushed to all
				// devices with the same host, port, time window and push settings.
				pushService.pushLoadProfilesToAllDevices(
					host,
					port,
					ApplicationHelpers.getStandardMeterEventLogObis(),
					startTime,
					endTime,
					encrypt,
					maxPduSize,
					sendEventMessage
				);
			} else if (logicalName.equals(ApplicationHelpers.getFraudGatewayEventLogLogicalName())) {
				// The fraud gateway log pairs in the same way with the fraud meter event log.
				pushService.pushLoadProfilesToAllDevices(
					host,
					port,
					ApplicationHelpers.getFraudMeterEventLogObis(),
					startTime,
					endTime,
					encrypt,
					maxPduSize,
					sendEventMessage
				);
			}
		} else {
			// sendEventMessage is not passed on this path, so the pushnotification.event.message
			// setting has no effect on value-based reports.
			pushService.pushLoadProfiles(host,
				port,
				logicalName,
				startTime,
				endTime,
				encrypt,
				maxPduSize);
		}
	}
	
	@Override
	public final String toString() {
		return "DlmsReportSender";
	}
	
}
