/*
 * Sends reports on behalf of ReportCommand. It records the start minute, applies any schedule and
 * overrides from the parameters, then steps a ReportStreamer through run states 0 to 5 until
 * dispatch returns any other state, keeping the sent count. In auto filter mode it saves the tick
 * into the state config. Any failure is stored as run result -1 with its message rather than
 * thrown.
 */
package com.lanletor.core.command;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.report.ReportStreamer;
import com.lanletor.config.Config;
import com.lanletor.database.table.ValueTable;
import com.lanletor.logging.Event;

import java.io.IOException;
import java.util.List;
import java.util.Vector;

public final class ReportSender extends ReportCommandBase {

	@Override
	public final void setUpAndSend(List params, Config config) {
		boolean done = false;

		try {
			// Truncates the current time to a whole minute; for example, 125,000 ms becomes
			// 120,000.
			setStartTick((System.currentTimeMillis() / 60000L) * 60000L);

			// Snapshot of the last record id, compared after sending to tell whether new records
			// arrived.
			int lastRecordId = ValueTable.selectLastRecordId();

			// A first parameter without '=' is a schedule name, optionally followed by a pattern.
			// For example, [name, x=1] configures the schedule with a null pattern and leaves x=1
			// for applyParameters.
			if (params != null && !params.isEmpty() && !params.get(0).toString().contains("=")) {
				String schedule = null;
				if (params.size() > 1 && !params.get(1).toString().contains("=")) {
					schedule = params.get(1).toString();
				}
				ScheduleUtil.configureSchedule(params.get(0).toString(), schedule, config);
			}

			// Apply any param overrides
			ScheduleUtil.applyParameters((Vector) params, config);
			ReportStreamer streamer = new ReportStreamer();

			// Each dispatch returns the next state. The loop ends at the first state outside 0 to
			// 5, and it keeps going for as long as dispatch returns states 0 to 5.
			while (!done) {
				switch (getRunState()) {
					case 0:
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
						setRunState(streamer.dispatch(config, getRunState(), null));
						setReportSent(streamer.getSentCount());
						break;

					default:
						done = true;
				}
			}

			if ("auto".equals(config.getString("filter.mode", ""))) {
				// When filter mode is auto, fix the tick if no new records exist
				if (lastRecordId == ValueTable.selectLastRecordId()) {
					// If no record was added during the run, the saved tick is moved one minute
					// past the start. For example, 120,000 becomes 180,000.
					setStartTick(getStartTick() + 60000L);
				}
				PathManager.getStateConfig().setValue(config.getBaseName() + ".filter.tick",
						Long.toString(getStartTick()));

				PathManager.getStateConfig().save();
			}
		} catch (Exception e) {
			setRunResult(-1);
			setRunResultText(e.getMessage());
			Event.COMMAND_EXECUTION_FAIL.fireEventPredefinedText("ReportCommandHelper", "Push Report", e.getMessage());
		}
	}

	@Override
	public final String getStoreValueCron() {
		// Reads the cron from storevalue.cfg in the command directory. If loading throws
		// IOException, the event is logged and the default 0 * * * * is returned instead.
		Config storeMinutes = new Config();
		try {
			storeMinutes.loadDefault(PathManager.getInstance().getCommandDir() + "storevalue.cfg");
			return storeMinutes.getStringOrDefault("cron", "0 * * * *");
		} catch (IOException e) {
			Event.EXCEPTION.fireEvent("ReportCommandHelper", e);
		}
		// Use default storevalue cron if cfg file not found or opening failed.
		return "0 * * * *";
	}

}
