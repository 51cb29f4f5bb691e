/*
 * Runs an M-Bus device scan as a scheduled job, and a static lock and running flag allow only one
 * scan at a time across all instances. execute() claims the flag and calls schedule(). run()
 * builds the configuration from positional parameters, an optional device template and inline
 * parameters, then polls and keeps the text description. completed() reports the result, publishes
 * it as the last output and releases the flag.
 */
package com.lanletor.core.command;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.device.MBusDevicePoller;
import com.lanletor.config.Config;
import com.lanletor.logging.Event;

import java.io.IOException;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

public class ScanCommand extends SchedulableCommand {
    private static final Object lock = new Object();
    /**
     * Shared by all instances; set in execute() and cleared only in completed(), both under the
     * same lock.
     */
    private static boolean running = false;
    private String scanResult = "";
    /**
     * Output of the most recent completed scan, shared across instances: null until one completes
     * and empty after a failed run.
     */
    private static String lastOutput;

    public ScanCommand() {
        allowedSources = List.of("console", "scheduler", "commandmanager", "web", "sync");
        requiredLevel = 1;
    }

    @Override
    public final void execute() throws CommandExecuteException {
        synchronized (lock) {
            if (!running) {
                schedule();
                running = true;
            } else {
                failAlreadyStarted();
            }
        }
    }

    @Override
    public void run() {
        Config config;

        scanResult = "";
        System.currentTimeMillis();

        try {
            loadConfig();

            // Add parameters
            if (params != null && params.size() > 0) {
                // The first parameter becomes the device include list; a second one names a
                // template, e.g. "abc" loads abc.cfg from the device template directory and copies
                // it into this config.
                this.config.setValue(
                    "device.includelist", params.elementAt(0).toString());

                if (params.size() > 1) {
                    config = new Config();
                    config.loadDefault(resolveInside(PathManager.getInstance().getDeviceTemplateDir(),
                        params.elementAt(1).toString()
                        + ".cfg"));
                    this.config.copyFrom(config);
                }
            }

            // Apply inline parameters.
            applyParams();

            // Assigned only on success, so after a failure scanResult keeps the empty value set at
            // the start of run().
            scanResult =  new MBusDevicePoller(40).sendCommand(this.config).describe();
        } catch (Exception e) {
            runResult = RUNRESULT_FAIL;
            runResultText = e.getMessage();
            Event.COMMAND_EXECUTION_FAIL.fireEventPredefinedText(
                toString(),
                "Device",
                e.getMessage());
        }
    }

    @Override
    public void completed() {
        synchronized (lock) {
            if (runResult < 0) {
                CommandRunner.reportResult(toString(),
                    toString() + " completed with error(s).",
                    runResultText,
                    runResult,
                    senderName,
                    null,
                    Event.COMMAND_EXECUTION_FAIL);
            } else {
                CommandRunner.reportResult(toString(),
                    toString() + " completed successfully.\r\n" + scanResult,
                    runResultText,
                    runResult,
                    senderName,
                    null,
                    null);
            }

            lastOutput = scanResult;

            CommandRunner.runOnError(this);

            running = false;
            onStop();
        }
    }

    /**
     * Rejects names that leave dir after normalisation, e.g. "../x.cfg" under "/tpl/" becomes
     * "/x.cfg" and throws; the plain concatenation is returned, so dir must end with a separator
     * to form a path inside it.
     */
    private static String resolveInside(String dir, String fileName) throws IOException {
        try {
            Path base = Paths.get(dir).toAbsolutePath().normalize();
            Path target = Paths.get(dir + fileName).toAbsolutePath().normalize();
            if (!target.startsWith(base)) {
                throw new IOException("Invalid file name: " + fileName);
            }
        } catch (InvalidPathException e) {
            throw new IOException("Invalid file name: " + fileName, e);
        }
        return dir + fileName;
    }

    public static String getLastOutput() {
        return lastOutput;
    }
}
