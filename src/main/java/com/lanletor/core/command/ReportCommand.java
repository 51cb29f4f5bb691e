/*
 * Schedules and runs report sending, with at most three runs sending at once across all instances.
 * execute() checks that limit and schedules. run() loads the config and, for scheduler-triggered
 * runs, asks shouldRun() whether a report is due. It then takes a slot, delegates the sending to a
 * ReportCommandHelperInterface and copies the helper's state back. completed() reports the outcome
 * from runResult and reportSent, updates the gateway record status and calls onStop().
 */
package com.lanletor.core.command;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.status.GatewayStatus;
import com.lanletor.config.Config;
import com.lanletor.core.command.interfaces.ReportCommandHelperInterface;
import com.lanletor.cron.InvalidPatternException;
import com.lanletor.cron.schedule.SchedulingPattern;
import com.lanletor.logging.Event;

import java.util.List;

/**
 * Schedulable command that sends reports.
 */
public class ReportCommand extends SchedulableCommand {
	/**
	 * This lock guards runningCount, the number of runs currently inside the sending step, shared
	 * by all instances.
	 */
	private final static Object lock = new Object();
	private static int runningCount = 0;

	/**
	 * Holds the number of reports sent. REPORT_CANCELLED means shouldRun() declined the run, and
	 * REPORT_FAILED means no slot was free.
	 */
	private int reportSent = 0; // Result after sending

	private ReportCommandHelperInterface helper;

	public ReportCommand() {
		allowedSources = List.of("console", "scheduler", "commandmanager", "web", "sync");
		requiredLevel = 1;
		helper = new ReportSender();
	}

	@Override
	public void run() {
		boolean runAllowed;
		loadConfig();
		runAllowed = shouldRun(config, senderName, helper.getStoreValueCron(), toString());

		if (!runAllowed) {
			reportSent = REPORT_CANCELLED;
			return;
		}

		// The slot is taken here in run(), not at scheduling time. So execute() only counts runs
		// that are already sending, and more runs than three can be queued.
		if (acquireRunSlot()) {
			// The helper starts from this command's state, and its results are copied back
			// afterwards so that completed() sees them.
			helper.setStates(runState, reportSent, runResult, runResultText);
			helper.setUpAndSend(params, config);
			helper.getStartTick();
			runState = helper.getRunState();
			reportSent = helper.getReportSent();
			runResult = helper.getRunResult();
			runResultText = helper.getRunResultText();
			synchronized (lock) {
				runningCount--;
			}
		}
	}

	private boolean acquireRunSlot() {
		synchronized (lock) {
			if (runningCount < 3) {
				runningCount++;
				return true;
			}
			// A negative reportSent makes completed() send no report and skip runOnError, because
			// neither the == 0 nor the > 0 branch matches.
			reportSent = REPORT_FAILED;
			Event.REPORT_EXECUTION_FAILED.fireEventPredefinedText(toString());
			return false;
		}
	}

	/**
	 * Schedule, if not already started
	 */
	@Override
	final public void execute() throws CommandExecuteException {
		synchronized (lock) {
			// This limit counts only runs already in run(). Runs that are scheduled but not yet
			// started are not counted.
			if (runningCount >= 3) { // Max 3 parallel runs allowed
				failAlreadyStarted();
			} else { // not already started, proceed with schedule
				schedule();
			}
		}
	}

	/**
	 * Complete. May be, or may have been, called by Task
	 */
	@Override
	public void completed() {
		synchronized (lock) {
			if (runResult < 0) { // error
				CommandRunner.reportResult(this.toString(), this.toString() + " completed with error(s).", runResultText,
						runResult, senderName, null, Event.COMMAND_EXECUTION_FAIL);
				GatewayStatus.getInstance().updateRecordStatus(name, GatewayStatus.Status.ERROR);
			} else {
				// Zero means the helper finished without sending anything. Negative values
				// (cancelled, or no slot) produce no report at all.
				if (reportSent == 0) {
					CommandRunner.reportResult(this.toString(),
							this.toString() + " No report(s) sent. Verify configuration.", runResultText, runResult,
							senderName, null, null);
				} else if (reportSent > 0) {
					// Normal completion
					CommandRunner.reportResult(this.toString(), this.toString() + " completed successfully.",
							runResultText, runResult, senderName, null, null);
					GatewayStatus.getInstance().updateRecordStatus(name, GatewayStatus.Status.OK);
				}
			}

			// runOnError is called only when at least one report was sent.
			if (reportSent > 0) {
				CommandRunner.runOnError(this);
			}
			onStop();
		}
	}

	/**
	 * Only scheduler-triggered runs are filtered here; every other sender always runs. With
	 * event=storevalue_completed, the run goes ahead at once if this cron's next run is sooner
	 * than the store-value cron's. Otherwise, a positive starttick must be due under the cron. A
	 * store-value-driven config with no starttick is skipped, and an invalid cron blocks the run.
	 */
	private static boolean shouldRun(Config config, String senderName, String storeValueCron, String commandName) {
		if ("scheduler".equalsIgnoreCase(senderName)) {
			try {
				String cron = config.getStringOrDefault("cron",
						"0 * * * *");
				SchedulingPattern sp = SchedulingPattern.of(cron);
				// A starttick of zero or below counts as not yet started.
				long startTick = config.getLong("starttick");
				boolean hasStartTick = startTick > 0;
				boolean isAutoBasedOnStorevalue = "storevalue_completed"
						.equals(config.getStringOrDefault("event", "none"));
				String storeCron = storeValueCron;
				if (isAutoBasedOnStorevalue
						&& ApplicationHelpers.nextRunDelay(cron) < ApplicationHelpers.nextRunDelay(storeCron)) {
					Event.DEBUG.fireEvent(commandName, "ReportCommand: Using store value cron");
					return true;
				}

				if (hasStartTick && !sp.isDue(startTick)) {
					// normal
					Event.DEBUG.fireEvent(commandName, "ReportCommand 1: " + !false + " : " + !sp.isDue(startTick));
					return false;
				}
				if (!hasStartTick && isAutoBasedOnStorevalue) {
					// If not yet started and storevalue based, exit
					Event.DEBUG.fireEvent(commandName, "ReportCommand 2: " + !true + " : " + !sp.isDue(startTick));
					return false;
				}
				Event.DEBUG.fireEvent(commandName, "ReportCommand: Normal");
			} catch (InvalidPatternException e) {
				Event.DEBUG.fireEvent(commandName, "ReportCommand: Invalid cron pattern: "
						+ config.getStringOrDefault("cron", "0 * * * *"));
				return false;
			}
		}
		return true;
	}

}
