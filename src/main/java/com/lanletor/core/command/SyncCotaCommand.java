package com.lanletor.core.command;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.sync.ConfigSyncTask;
import com.lanletor.logging.Event;
import com.lanletor.util.StringUtil;

import java.util.List;

/**
 * Schedules the configured sync for each comma separated name in the first parameter, or once with
 * the current config when no such list is given.
 */
public class SyncCotaCommand extends SchedulableCommand {

  /**
   * Both fields are static, so every SyncCotaCommand instance shares them, and only one can be
   * scheduled at a time in the process.
   */
  private static final Object lock = new Object();
  private static boolean running = false;

  public SyncCotaCommand() {
    allowedSources = List.of("console", "scheduler", "commandmanager", "web", "sync");
    requiredLevel = 2;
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
      // The flag is cleared only in completed(), so a second start fails until the pending run has
      // reported its result.
      if (!running) {
        // Start up the scheduler
        schedule();
        running = true;
      } else {
        // Already started, cant be started twice
        failAlreadyStarted();
      }
    }
  }

  // This is a method called when timer counter
  // is zero and this task runs.
  @Override
  public void run() {

    long mStart = System.currentTimeMillis();
    try {

      loadConfig();

      String[] extra = null;
      // A first parameter containing '=' is not read as a name list, and the sync then runs once
      // with the url already in config.
      if (params != null && params.size() > 0 && params.elementAt(0).toString().contains("=") == false) {
        // Check extra parameter.
        extra = StringUtil.split(params.elementAt(0).toString(), ",");
      }

      // Each name gives its own sync run against urlBase + "/" + name + ".cad". For example, name
      // "a" under base "x/sync/cota" gives "x/sync/cota/a.cad".
      if (extra != null) {
        // Loop out configs...
        for (String name : extra) {
          // Get base name.
          String urlBase = config.getString("system.cota.urlbase", PathManager.getDistributionUrl()
              + "/sync/cota");
          // Add '/'
          String syncConfig = urlBase + "/" + name;
          // Add '.cad'
          syncConfig += ".cad";
          // Store temporarily
          config.setValue("system.cota.url", (Object) syncConfig);
          // Run
          ConfigSyncTask ct = new ConfigSyncTask(config);
          // An exception here leaves the loop, so the names after the failing one are not synced
          // in this run.
          ct.executeSync();
          // Loop around.
        }
      } else {
        ConfigSyncTask ct = new ConfigSyncTask(config);
        ct.executeSync();
      }

    } catch (Exception e) {
      // Any exception marks the run as failed. The message text can be null.
      runResult = RUNRESULT_FAIL;
      runResultText = e.getMessage();
    }
  }

  // This is a method called when timer counter
  // is zero and task has been completed, no matter
  // what the result is.
  @Override
  public void completed() {

    // This takes the same lock as execute(), so clearing running cannot interleave with a start
    // check.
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
