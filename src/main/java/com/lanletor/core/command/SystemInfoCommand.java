/*
 * Prints device information selected by the first parameter. ver prints hardware and software
 * versions, net prints network state, module prints modem identifiers, prepaid prints card data,
 * and lic or license prints the license summary. Any other word also prints the hardware info.
 * With no parameters it prints a status summary: time, signal, operator, GPRS state, APN and SMTP
 * server. Each section is written as a single block of CRLF-terminated lines.
 */
package com.lanletor.core.command;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.licensing.LicenseChecker;
import com.lanletor.appl.elvacocmseriesj2secore.licensing.LicenseException;
import com.lanletor.util.StringFormatter;

import java.util.Date;
import java.util.List;

public class SystemInfoCommand extends Command {
	public SystemInfoCommand() {
		allowedSources = List.of("console", "web", "sync");
		requiredLevel = 1;
	}

	@Override
	public final void execute() throws CommandExecuteException {
		StringBuilder sb;

		if (params != null && !params.isEmpty()) {
			// The type is matched after lowercasing, so NET selects the network section.
			String type = ((String) params.elementAt(0)).toLowerCase();

			if ("ver".equals(type)) {
				printHardwareInfo();
			} else if ("net".equals(type)) {
				sb = new StringBuilder();
				sb.append("Operator:").append(PathManager.getDeviceInfo("operator")).append("\r\n");
				sb.append("Cell:").append(PathManager.getDeviceInfo("cell")).append("\r\n");
				sb.append("Signal:").append(PathManager.getDeviceInfo("rssi.dbm")).append(" dBm\r\n");
				String gprsavailable = PathManager.getDeviceInfo("gprsavailable").toString();
				sb.append("Gprs:");
				// Codes 0, 1 and 2 map to No, Yes and Attached; any other value leaves the Gprs:
				// line empty.
				if ("0".equals(gprsavailable)) {
					sb.append("No");
				}
				if ("1".equals(gprsavailable)) {
					sb.append("Yes");
				}
				if ("2".equals(gprsavailable)) {
					sb.append("Attached");
				}
				sb.append("\r\n");
				sb.append("Ip:").append(PathManager.getDeviceInfo("ip").toString()).append("\r\n");
				writeOutput(sb.toString());
			} else if ("module".equals(type)) {
				sb = new StringBuilder();
				sb.append("Imei:").append(PathManager.getDeviceInfo("imei")).append("\r\n");
				sb.append("SimId:").append(PathManager.getDeviceInfo("simid")).append("\r\n");
				sb.append("Imsi:").append(PathManager.getDeviceInfo("imsi")).append("\r\n");

				writeOutput(sb.toString());
			} else if ("prepaid".equals(type)) {
				sb = new StringBuilder();
				// Card fields appear only when infoavailable is the string true. Otherwise only an
				// Updated:- line and a blank line are printed.
				if ("true".equals(PathManager.getDeviceInfo("prepaidcard.infoavailable").toString())) {
					// The info date and the expiry date are cast to Date before formatting.
					sb.append("Updated:").append(StringFormatter
							.format((Date) PathManager.getDeviceInfo("prepaidcard.infodate")))
							.append("\r\n");
					sb.append("Credits:").append(PathManager.getDeviceInfo("prepaidcard.credits"))
							.append("\r\n");
					sb.append("Currency:").append(PathManager.getDeviceInfo("prepaidcard.currency"))
							.append("\r\n");
					sb.append("Expires:").append(StringFormatter
							.format((Date) PathManager.getDeviceInfo("prepaidcard.expiredate")))
							.append("\r\n");
				} else {
					sb.append("Updated:-\r\n");
					sb.append("\r\n");
				}

				writeOutput(sb.toString());
			} else if ("lic".equals(type) || "license".equals(type)) {
				String licenseString;
				try {
					LicenseChecker licenseChecker = new LicenseChecker();
					licenseString = licenseChecker.getSummary();
				} catch (LicenseException licenseException) {
					// A license error is printed as text instead of failing the command.
					licenseString = "Error: " + licenseException.getMessage();
				}

				// Commas become line breaks, so a summary of a,b prints as two lines.
				writeOutput(licenseString.replace(",", "\r\n"));
			} else {
				// Unknown types fall back to hardware info rather than raising an error.
				printHardwareInfo();
			}
		} else {
			// Print status info
			sb = new StringBuilder();
			sb.append("Time:").append(StringFormatter.format(new Date(new Long(System.currentTimeMillis())))).append("\r\n");
			// This section shows the rssi.10th value as "of 10", whereas net shows signal in dBm.
			sb.append("Signal:").append(PathManager.getDeviceInfo("rssi.10th")).append(" of 10\r\n");
			sb.append("Operator:").append(PathManager.getDeviceInfo("operator")).append("\r\n");
			String gprsavailable = PathManager.getDeviceInfo("gprsavailable").toString();
			sb.append("Gprs:");
			if ("0".equals(gprsavailable)) {
				sb.append("No");
			}
			if ("1".equals(gprsavailable)) {
				sb.append("Yes");
			}
			if ("2".equals(gprsavailable)) {
				sb.append("Attached");
			}
			sb.append("\r\n");
			// APN and SMTP server are read from the common config and default to empty.
			sb.append("Apn:").append(PathManager.getCommonConfig().getString("net.apn", "")).append("\r\n");
			sb.append("Smtp:").append(PathManager.getCommonConfig().getString("email.server", "")).append("\r\n");
			writeOutput(sb.toString());
		}
	}

	private void printHardwareInfo() {
		// The software version comes from the MIDlet-Version manifest entry, and the hardware and
		// production date from product.* config strings.
		StringBuilder sb = new StringBuilder();
		sb.append("Hw:").append(PathManager.getConfigString("product.hw", "")).append("\r\n");
		sb.append("Sw:").append(PathManager.getManifestValue("MIDlet-Version")).append("\r\n");
		sb.append("Module:").append(PathManager.getDeviceInfo("model").toString()).append(" ")
				.append(PathManager.getDeviceInfo("revision").toString()).append("\r\n");
		sb.append("Production date:").append(PathManager.getConfigString("product.date", ""))
				.append("\r\n");
		writeOutput(sb.toString());
	}
}
