/*
 * Runs an M-Bus device readout as a schedulable command. execute() admits at most one
 * scheduler-triggered run and up to three runs from other senders, counted in static state shared
 * by all instances under one lock. run() polls the devices and records errors. completed() reports
 * the outcome, frees the slot, fires the store-value events and calls onStop().
 */
package com.lanletor.core.command;

import com.lanletor.appl.elvacocmseriesj2secore.device.MBusDevicePoller;
import com.lanletor.logging.Event;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MeterReadoutCommand extends SchedulableCommand {
	/**
	 * This lock guards activeCount and scheduledRunning, which are shared by every instance.
	 * completed() also holds it while reporting.
	 */
	private static final Object lock = new Object();
	private static int activeCount = 0;
	private static boolean scheduledRunning = false;

	/**
	 * Filled from the poller's getFoundDeviceIds() after a readout. completed() treats any
	 * non-empty value as a device error.
	 */
	private String deviceErrors = "";

	private long startTime;

	public MeterReadoutCommand() {
		allowedSources = List.of("console", "scheduler", "commandmanager", "plugin", "web", "sync");
		requiredLevel = 1;
	}

	@Override
	final public void execute() throws CommandExecuteException {
		// A slot is taken when the run is scheduled and released in completed(). For example, a
		// fourth console request while three runs are pending fails with "already started".
		synchronized (lock) {
			if ("scheduler".equalsIgnoreCase(senderName)) {
				if (!scheduledRunning) {
					schedule();
					scheduledRunning = true;
				} else {
					failAlreadyStarted();
				}
			} else {
				if (activeCount < 3) {
					schedule();
					activeCount++;
				} else {
					failAlreadyStarted();
				}
			}
		}
	}

	@Override
	public void run() {
		loadConfig();
		// completed() later publishes this value as the starttick.
		startTime = System.currentTimeMillis();
		deviceErrors = "";

		try {
			MBusDevicePoller poller;
			if ("scheduler".equalsIgnoreCase(senderName)) {
				poller = new MBusDevicePoller(40);
			} else {
				poller = new MBusDevicePoller(20);
			}

			poller.readDevices(config);
			if (!poller.getFoundDeviceIds().isEmpty()) {
				deviceErrors = StringUtils.join(poller.getFoundDeviceIds());
			}
		} catch (Exception e) {
			// On an exception, deviceErrors stays empty, so completed() reports the failure
			// through the runResult < 0 branch.
			runResult = RUNRESULT_FAIL;
			runResultText = e.getMessage();
			Event.COMMAND_EXECUTION_FAIL.fireEventPredefinedText(toString(), "Meter readout", e.getMessage());
		}
	}

	@Override
	public void completed() {
		synchronized (lock) {
			if (runResult < 0) {
				CommandRunner.reportResult(this.toString(), this.toString() + " completed with error(s).",
						runResultText,
						runResult, senderName, null, Event.COMMAND_EXECUTION_FAIL);
			} else {
				// When some devices reported errors, the result is sent as RUNRESULT_FAIL with the
				// device list, even though runResult itself was not set negative.
				if (deviceErrors.isEmpty()) {
					// Normal completion
					CommandRunner.reportResult(this.toString(), this.toString() + " completed successfully.",
							runResultText,
							runResult, senderName, null, null);
				} else {
					// Error for some devices
					CommandRunner.reportResult(this.toString(),
							this.toString() + " completed with error(s). Device(s) with errors:" + deviceErrors,
							runResultText,
							RUNRESULT_FAIL, senderName, null,
							Event.COMMAND_EXECUTION_FAIL);
				}
			}

			CommandRunner.runOnError(this);

			if ("scheduler".equalsIgnoreCase(senderName)) {
				scheduledRunning = false;
			} else {
				// Math.max keeps the counter at zero or above if completed() runs more times than
				// runs were admitted.
				activeCount = Math.max(activeCount - 1, 0);
			}

			// These events fire on every outcome, success or failure, and carry the time run()
			// started.
			Event.COMMAND_STOREVALUE_INT.fireEvent("StoreValueCommand", "starttick=" + Long.toString(startTime), 0);
			Event.COMMAND_STOREVALUE_COMPLETED.fireEventPredefinedText("StoreValueCommand", new Date(startTime));
			// This releases the thread waiting in onStart(). It runs only after the slot has been
			// freed.
			onStop();
		}
	}
}
