package com.lanletor.core.command;

import com.lanletor.appl.elvacocmseriesj2secore.time.InternetTimeSync;
import com.lanletor.logging.Event;

import java.io.IOException;
import java.util.List;

/**
 * Schedules one InternetTimeSync run with the loaded config.
 */
public class ImportCommand extends SchedulableCommand {

  /**
   * These fields are static per class and separate from SyncCotaCommand's, so both commands can be
   * pending at the same time.
   */
  private static final Object lock = new Object();
  private static boolean running = false;

  public ImportCommand() {
    allowedSources = List.of("console", "scheduler", "commandmanager", "web", "sync");
    requiredLevel = 1;
  }

  @Override
  public final void execute() throws CommandExecuteException {
    // Check if started
    // This function can be called from several
    // scheduler threads simultaneously, and
    // it will be possible to make some proccessing
    // by both simultaneously, so locking is required
    // for starting.
    synchronized (lock) {
      // A second start fails until completed() clears the flag under the same lock.
      if (!running) {
        // Start up the scheduler.
        schedule();
        running = true;
      } else {
        // Already started, cant be started twice
        failAlreadyStarted();
      }
    }
  }

  @Override
  public void run() {
    loadConfig();

    long mStart = System.currentTimeMillis();
    try {

      InternetTimeSync its = new InternetTimeSync();
      its.syncTime(config);

    } catch (IOException e) {
      // Only an IOException from the time sync sets the failed result.
      runResult = RUNRESULT_FAIL;
      runResultText = e.getMessage();
    }
  }

  // This is an override of a method called when timer counter
  // is zero and the task has been completed, no matter
  // what the result is.
  @Override
  public void completed() {

    // This uses the same lock as execute(), so a new start sees either this run still pending or
    // none.
    synchronized (lock) {

      // Report result.
      if (runResult < 0) {
        CommandRunner.reportResult(
            this.toString(),
            this.toString() + " completed with error(s).",
            runResultText,
            runResult,
            senderName,
            null,
            Event.COMMAND_EXECUTION_FAIL);
      } else {
        CommandRunner.reportResult(
            this.toString(),
            this.toString() + " completed successfully.",
            runResultText,
            runResult,
            senderName,
            null,
            null);
      }

      // This is called after both a failed and a successful report.
      CommandRunner.runOnError(this);

      // Disallow start/stop more than once
      // at a time.
      running = false;

      // Also stop the scheduler.
      onStop();

    }

  }

}
