/*
 * Runs a scheduled wireless synchronisation of devices. A static lock and running flag allow one
 * run at a time; execute() claims the flag and completed() releases it. run() prepares the device
 * helper and sends updates for active devices that have stored successful values. It then decides
 * whether the job should switch itself off, either once the configured number of days has passed
 * since run.started or once every meter reports decryption status 0. Switching off disables and
 * saves the config and fires the matching stop event.
 */
package com.lanletor.core.command;

import com.lanletor.appl.elvacocmseriesj2secore.device.DeviceHelper;
import com.lanletor.database.table.ValueTable;
import com.lanletor.databasev2.device.record.DeviceRecord;
import com.lanletor.databasev2.device.table.SqliteDeviceTable;
import com.lanletor.logging.Event;

import java.time.Duration;
import java.time.Instant;
import java.util.List;
import java.util.Optional;

public class SynchronizeCommand extends SchedulableCommand {
    private static final Object lock = new Object();
    private static boolean running = false;

    public SynchronizeCommand() {
        allowedSources = List.of("console", "scheduler", "commandmanager", "web", "sync");
        requiredLevel = 2;
    }

    @Override
    public final void execute() throws CommandExecuteException {
        synchronized (lock) {
            if (running) {
                failAlreadyStarted();
            } else {
                schedule();

                running = true;
            }
        }
    }

    @Override
    public void completed() {
        synchronized (lock) {

            // Reported under getName(); a negative runResult adds the failure event, and otherwise
            // no event is passed.
            CommandRunner.reportResult(getName(),
                String.format(
                    "%s %s", getName(), runResult < 0 ? "completed with error(s)." : "completed successfully."
                ),
                runResultText,
                runResult,
                senderName,
                null,
                runResult < 0 ? Event.COMMAND_EXECUTION_FAIL : null
            );

            CommandRunner.runOnError(this);

            running = false;
            onStop();
        }
    }

    @Override
    public void run() {
        try {
            Event stopReason = null;

            loadConfig();

            DeviceHelper.initialize();
            DeviceHelper.loadDevices();
            DeviceHelper.prepareSynchronization();

            // A null list from the table is treated as empty; record ids of devices that pass
            // hasSuccessfulValues are sent as strings.
            DeviceHelper.sendWirelessUpdates(
                Optional.ofNullable(SqliteDeviceTable.selectActiveDeviceRecords(new int[0]))
                    .orElseGet(List::of)
                    .stream()
                    .filter(this::hasSuccessfulValues)
                    .map(DeviceRecord::getRecordId)
                    .map(String::valueOf)
                    .toArray(String[]::new),
                config.getBoolean("include.keys")
            );

            // Stop time is run.started plus run.for.days days, e.g. a start two days ago with the
            // default of 1 day is already past; when run.started is absent, now is used, so the
            // time check cannot fire.
            long stopTime = Instant.ofEpochMilli(config.getLong("run.started", System.currentTimeMillis()))
                .plus(Duration.ofDays(config.getInt("run.for.days", 1)))
                .toEpochMilli();

            // The status check runs only when time has not expired; for an empty meter list the
            // reduction keeps its TRUE seed and also stops the job.
            if (System.currentTimeMillis() >= stopTime) {
                stopReason = Event.LANLETOR_WIRELESS_SYNCHRONIZE_COMMAND_STOPPED_TIME;
            } else if (new SqliteDeviceTable().getMeterList("en", false)
                .stream()
                .map(meter -> meter.getValueDecryptionStatus() == 0)
                .reduce(Boolean.TRUE, (a, b) -> a && b)
                ) {
                stopReason = Event.LANLETOR_WIRELESS_SYNCHRONIZE_COMMAND_STOPPED_STATUS;
            }

            if (stopReason != null) {
                config.setValue("enabled", Boolean.FALSE);
                config.setValue("run.started", "");
                config.save();
                stopReason.fireEventPredefinedText("LanletorWirelessSynchronizeCommand");
            }
        } catch (Exception e) {
            // Failures are only recorded here; completed() turns them into the reported error and
            // its event.
            runResult = RUNRESULT_FAIL;
            runResultText = e.getMessage();
        }
    }

    private boolean hasSuccessfulValues(DeviceRecord deviceRecord) {
        if (deviceRecord == null) {
            return false;
        }

        // A device counts only if at least one last successful value record exists for its
        // secondary address.
        List<?> valueRecords = ValueTable.getLastSuccessfulValueRecords(deviceRecord.getSecondaryAddress());

        if (valueRecords == null || valueRecords.isEmpty()) {
            return false;
        }

        return true;
    }
}
