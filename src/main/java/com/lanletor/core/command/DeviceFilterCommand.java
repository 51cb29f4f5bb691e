package com.lanletor.core.command;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.util.StringUtil;

import java.util.List;

public class DeviceFilterCommand extends Command {
	public DeviceFilterCommand() {
		allowedSources = List.of("console", "web", "sync");
		requiredLevel = 1;
	}

	@Override
	public final void execute() throws CommandExecuteException {
		String param;
		String[] tokens;
		requireArgs();

		// Each parameter is applied separately, and outputs are separated by CRLF. A failing
		// parameter goes to fail().
		for (int i = 0; i < params.size(); i++) {
			param = (String) params.elementAt(i);
			tokens = StringUtil.split(param, "=", false, false, true, 1);

			try {
				if (i > 0) {
					writeOutput("\r\n");
				}

				// '+', ',' and '-' are stripped from the printed key.
				writeOutput(String.format("%s:%s", tokens[0].replaceAll("[+,-]", ""),
						setConfigValue(param, accessLevel)));

				// Applies only to report1 to report5. The mirrored writes use access level -1
				// rather than the caller's level.
				if (tokens[0].matches("report[1-5].filter.device.includelist")) {
					// Mirror the include list to the meter override and report devices settings
					setConfigValue(String.format("%s=%s",
							tokens[0].replace("filter.device.includelist", "meter.override"), "true"),
							-1);

					setConfigValue(String.format("%s=%s",
							tokens[0].replace("filter.device.includelist", "report.devices"), tokens[1]),
							-1);
				}
			}
			catch (Exception e) {
				resultText = e.getMessage();
				fail(param);
			}
		}
	}

	/**
	 * Passes a parameter to the configuration and returns the resulting value.
	 *
	 * @param param
	 *          Parameter value
	 * @param accessLevel
	 *          Access level
	 */
	private static String setConfigValue(String param, int accessLevel) throws Exception {
		return PathManager.setConfigValue(param, accessLevel, false, true, false);
	}

}
