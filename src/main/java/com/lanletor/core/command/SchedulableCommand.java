/*
 * Base class for commands that run as scheduled tasks. schedule() hands the command to
 * ConfigFileWriter. loadConfig() reads the retry, reboot and priority values that the Retryable
 * getters return, using command.* keys for console and web and schedule.* keys for other senders.
 * onComplete() counts consecutive failures, may reboot the device, resets the run state and retry
 * count, and then calls the subclass's completed(). onStart() blocks until onStop() raises a
 * one-shot signal.
 */
package com.lanletor.core.command;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.scheduler.ConfigFileWriter;
import com.lanletor.cron.InvalidPatternException;
import com.lanletor.cron.schedule.Retryable;
import com.lanletor.cron.schedule.Task;
import com.lanletor.logging.Event;

public abstract class SchedulableCommand extends Command implements Retryable, Runnable {
	/**
	 * Set by subclasses and their helpers; onComplete() resets it to STATE_INIT.
	 */
	protected int runState; // Current run state
	private int retryCount;
	private int retryMaxCount;
	private int retryOffsetTick;

	/**
	 * Only grows while a reboot threshold above zero is configured, and is reset by any success.
	 */
	private int executionFailedCounter; // Consecutive failed executions
	private int executionFailedMaxCountForReboot;
	private int rebootMinInterval;

	protected int runResult;
	protected String runResultText;
	/**
	 * The default of 5 is replaced in loadConfig() by schedule.priority, which itself defaults to
	 * 0.
	 */
	private int priority;

	/**
	 * One-shot signal: onStop() sets signalled, and onStart() waits for it and then clears it.
	 */
	private final Object signalLock = new Object();
	private boolean signalled;

	public SchedulableCommand() {
		runState = SchedulableCommand.STATE_INIT;
		retryCount = 0;
		retryMaxCount = 3;
		retryOffsetTick = 60;
		executionFailedCounter = 0;
		executionFailedMaxCountForReboot = 0;
		rebootMinInterval = 0;
		runResult = RUNRESULT_OK;
		runResultText = SchedulableCommand.NO_ERROR;
		priority = 5;
		signalled = false;
	}

	@Override
	public int getLastResult() {
		return runResult;
	}

	/** The text of the last run's result: its error when getLastResult() is negative. */
	public String getRunResultText() {
		return runResultText;
	}

	@Override
	public int getRetryCount() {
		return retryCount;
	}

	@Override
	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	@Override
	public int getRetryMaxCount() {
		return retryMaxCount;
	}

	@Override
	public int getRetryOffsetTick() {
		return retryOffsetTick;
	}

	@Override
	public void incRetryCount() {
		retryCount++;
	}

	@Override
	public int getExecutionFailedMaxCountForReboot() {
		return executionFailedMaxCountForReboot;
	}

	@Override
	public int getExecutionFailedCounter() {
		return executionFailedCounter;
	}

	@Override
	public void incExecutionFailedCounter() {
		executionFailedCounter++;
	}

	@Override
	public void resetExecutionFailedCounter() {
		executionFailedCounter = 0;
	}

	@Override
	public int getRebootMinInterval() {
		return rebootMinInterval;
	}

	@Override
	public void loadConfig() {
		super.loadConfig();

		// Offsets are configured in seconds and stored in milliseconds; for example,
		// command.retryoffset=30 becomes 30000. Reboot settings are read only for non-console,
		// non-web senders.
		if (senderName.equals("console") || senderName.equals("web")) {
			retryMaxCount = config.getInt("command.retrymax", 1);
			retryOffsetTick = config.getInt("command.retryoffset", 0) * 1000;
		} else {
			// Commands whose name starts with report derive their retry settings from the cron
			// interval. The values are written into the config first and read back just below.
			if (this.name.startsWith("report")) {
				try {
					String cron = config.getString("cron", "");
					if (!ApplicationHelpers.isValidCronPattern(cron)) {
						throw new InvalidPatternException("Invalid scheduling pattern: " + cron);
					}
					if (PathManager.getCommonConfig().getBoolean("schedule.adaptive.retries.enabled", true)) {
						int formattedRetryMax;
						int formattedRetryOffset;
						// For example, a next delay of 30 minutes (1,800,000 ms) falls in the
						// 60-minute band, giving 2 retries and a 300-second offset. A delay over
						// 23 hours gives 6 retries with a 3600-second offset.
						long nextInterval = ApplicationHelpers.nextRunDelay(cron);
						if (nextInterval <= ADAPTIVERETRIES_15MIN) {
							formattedRetryMax = 1;
							formattedRetryOffset = 0;
						} else if (nextInterval <= ADAPTIVERETRIES_60MIN) {
							formattedRetryMax = 2;
							formattedRetryOffset = ADAPTIVERETRIES_TICK300;
						} else if (nextInterval <= ADAPTIVERETRIES_23HOURS) {
							formattedRetryMax = 3;
							formattedRetryOffset = ADAPTIVERETRIES_TICK500;
						} else {
							formattedRetryMax = 6;
							formattedRetryOffset = ADAPTIVERETRIES_TICK3600;
						}
						StringBuilder sb = new StringBuilder(90);
						Event.DEBUG.fireEvent(this.toString(),
								sb.append("Adaptive retries are enabled, setting schedule.retrymax=")
										.append(formattedRetryMax).append(" and schedule.retryoffset=")
										.append(formattedRetryOffset)
										.append(" for ").append(config.getBaseName()).toString());
						sb.setLength(0);
						config.setValue("schedule.retrymax", String.valueOf(formattedRetryMax));
						config.setValue("schedule.retryoffset", String.valueOf(formattedRetryOffset));
					} else {
						Event.DEBUG.fireEvent(this.toString(), "Adaptive retries are disabled");
					}
				} catch (InvalidPatternException e) {
					Event.CRON_INVALID.fireEventPredefinedText(this.name, this.name);
				}
			}
			retryMaxCount = config.getInt("schedule.retrymax", 3);
			retryOffsetTick = config.getInt("schedule.retryoffset", 0)
					* 1000;
			executionFailedMaxCountForReboot = config.getInt(
					"schedule.execution.failed.max.count.for.reboot",
					0);
			rebootMinInterval = config.getInt(
					"schedule.reboot.min.interval",
					0);
		}
		priority = config
				.getInt("schedule.priority", 0);

		// Each load starts from a clean result, so a previous run's error does not carry over.
		runResult = RUNRESULT_OK;
		runResultText = NO_ERROR;
	}

	final public Task schedule() {
		// The task is scheduled for the current time, labelled with this command, ':' and the
		// sender parameter.
		Task task = ConfigFileWriter.getInstance().schedule(System.currentTimeMillis(), this,
				this + ":" + senderParam, priority);

		writeOutput(this + " started.");
		return task;
	}

	@Override
	final public void onStart() {
		synchronized (signalLock) {
			// The loop guards against spurious wakeups. Interrupts are ignored, so the wait
			// continues until a signal arrives.
			while (!signalled) {
				try {
					signalLock.wait();
				} catch (InterruptedException ignored) {
				}
			}
			signalled = false;
		}
	}

	@Override
	final public void onStop() {
		synchronized (signalLock) {
			// notify wakes one waiter. A signal set while nobody is waiting is taken by the next
			// onStart().
			signalled = true;
			signalLock.notify();
		}
	}

	final public void failAlreadyStarted() throws CommandExecuteException {
		resultCode = -1;
		writeOutput(this + " already started.");
		throw new CommandExecuteException(this + " already started.");
	}

	@Override
	public void onComplete() {
		// For example, with a threshold of 3 and a minimum interval of 10, the third consecutive
		// failure reboots only if more than 600,000 ms have passed since PathManager.startTime. A
		// threshold of 0 clears the counter instead.
		if (runResult < 0) {
			if (getExecutionFailedMaxCountForReboot() > 0) {
				incExecutionFailedCounter();
				Event.DEBUG.fireEvent("SchedulableCommand",
						String.format("Task execution failure! ExecutionFailedCounter: %d/%d",
								getExecutionFailedCounter(), getExecutionFailedMaxCountForReboot()));
				if (getExecutionFailedCounter() >= getExecutionFailedMaxCountForReboot()) {
					Event.DEBUG.fireEvent("SchedulableCommand", "Task execution failure! ExecutionFailedMaxCount reached.");
					if (System.currentTimeMillis() - PathManager.startTime > getRebootMinInterval() * 60000) {
						Event.SYSTEM_REBOOT_TOO_MANY_RETRIES.fireEventPredefinedText("SchedulableCommand");
						PathManager.rebootDevice();
					} else {
						Event.DEBUG.fireEvent("SchedulableCommand", "Task execution failure! Reboot not yet allowed.");
					}

				}
			} else {
				resetExecutionFailedCounter();
			}
		} else {
			// clear the execution failed counter
			resetExecutionFailedCounter();
		}

		// The run state and retry count are reset before completed(), so the subclass sees a fresh
		// state.
		runState = STATE_INIT;
		retryCount = 0;
		completed();
	}

	protected static final String NO_ERROR = "";

	protected static final int STATE_INIT = 0;

	public static final int RUNRESULT_OK = 0;
	public static final int RUNRESULT_FAIL = -1;

	/**
	 * Negative markers for ReportCommand.reportSent, kept separate from the runResult codes even
	 * though -1 appears in both.
	 */
	public static final int REPORT_CANCELLED = -1;
	public static final int REPORT_FAILED = -2;

	/**
	 * The band limits are in milliseconds. The TICK values are offsets in seconds, multiplied by
	 * 1000 when loadConfig() reads them.
	 */
	private static final int ADAPTIVERETRIES_15MIN = 15 * 60_000;
	private static final int ADAPTIVERETRIES_60MIN = 60 * 60_000;
	private static final int ADAPTIVERETRIES_23HOURS = 23 * 60 * 60_000;
	private static final int ADAPTIVERETRIES_TICK300 = 300;
	private static final int ADAPTIVERETRIES_TICK500 = 500;
	private static final int ADAPTIVERETRIES_TICK3600 = 3600;
}
