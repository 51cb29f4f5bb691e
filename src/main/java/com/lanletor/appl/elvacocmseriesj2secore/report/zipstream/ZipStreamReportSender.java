/*
 * Writes a ZIP archive to the caller's stream from template script output. A per-report config
 * file picks the stream mode. Each entry's name comes from a name script run on this thread into a
 * byte buffer. Its content comes from a content script run on the runner's worker thread, which is
 * copied into the entry. In "perdevice" mode the caller's config is rewritten for each active
 * device before each pair of runs. One ScriptRunner serves every run and is destroyed in finally.
 */
package com.lanletor.appl.elvacocmseriesj2secore.report.zipstream;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.report.AbstractReportSender;
import com.lanletor.appl.elvacocmseriesj2secore.report.ReportException;
import com.lanletor.appl.elvacocmseriesj2secore.script.ScriptRunner;
import com.lanletor.config.Config;
import com.lanletor.databasev2.device.table.SqliteDeviceTable;
import com.lanletor.logging.Event;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream;
import org.apache.commons.lang3.ArrayUtils;

public final class ZipStreamReportSender extends AbstractReportSender {

    @Override
    public final void send(Config config, OutputStream outputStream) throws ReportException {
        ByteArrayOutputStream nameOutputStream = null;
        ZipArchiveOutputStream zipOutputStream = null;
        String reportId = "";
        ScriptRunner runner = new ScriptRunner();
        // Makes the caller's config the parent of the config that scripts reach through the
        // script.config functions.
        runner.getConfigFunctions().config.setParent(config);
        try {
            String culture = config.getStringOrDefault("product.culture", "en");
            reportId = config.getStringOrDefault("report.id", "unknown");
            String contentPath = fileFor(reportId, culture);
            String filePath = filenameFor(reportId, culture);
            String configPath = configFileFor(reportId, culture);
            // Stays "single" when the config file cannot be read or has no matching key.
            String streamMode = "single";

            // Read the config file and check the stream mode
            Config fileConfig = new Config();
            try {
                fileConfig.loadDefault(configPath);
                // The lookup is indirect: the caller's stream.mode value is the key read from the
                // report's file. For example, stream.mode "daily" reads the "daily" key, and an
                // absent stream.mode reads the key "unknown".
                streamMode = fileConfig.getStringOrDefault(config.getStringOrDefault("stream.mode", "unknown"), "single");
            } catch (IOException e) {
            } finally {
                fileConfig.close();
            }

            // Allocate streams
            zipOutputStream = new ZipArchiveOutputStream(new BufferedOutputStream(outputStream));

            // Single mode writes exactly one archive entry.
            if (streamMode.equals("single")) {
                nameOutputStream = new ByteArrayOutputStream();

                // Run name script into buffer
                runner.runToStream(filePath, nameOutputStream);
                // execute runs the name script on this thread, so the buffer holds the whole name
                // before toString reads it.
                runner.execute();

                if (runner.getErrorCode() < 0) {
                    throw new Exception(runner.getErrorMessage());
                }

                String fileName = nameOutputStream.toString();

                runner.runToBuffer(contentPath);
                // The content script writes into a pipe on the worker thread while the copy below
                // reads it here. execute closes the pipe when it ends, which ends that input.
                runner.start();
                // The entry has to be opened before the copy writes its bytes.
                zipOutputStream.putArchiveEntry(new ZipArchiveEntry(fileName));
                ApplicationHelpers.copyScriptOutputToZip(zipOutputStream, runner);

            } else if (streamMode.equals("perdevice")) {
                // Get device filter
                int[] includeList = config.getIntArray("filter.device.includelist");

                int[] activeDevices = SqliteDeviceTable.getAllActiveDeviceIdentifications();
                for (int activeDevice : activeDevices) {
                    // An empty include list keeps every active device. For example, include [3,7]
                    // with active devices [1,3] gives one entry, for device 3.
                    if (includeList.length != 0) {
                        // If user requested to have a device include list, then filter so only those devices will be included
                        if (!ArrayUtils.contains(includeList, activeDevice)) {
                            continue;
                        }
                    }
                    // Update filter in the config.
                    config.setValue("filter.device", (Object) ("identification=" + activeDevice));
                    config.setValue("filter.currentdevice", (Object) String.valueOf(activeDevice));

                    // A new buffer for each device keeps one device's name out of the next entry's
                    // name.
                    nameOutputStream = new ByteArrayOutputStream();

                    // Run name script into buffer
                    runner.runToStream(filePath, nameOutputStream);
                    runner.execute();

                    if (runner.getErrorCode() < 0) {
                        throw new Exception(runner.getErrorMessage());
                    }

                    String fileName = nameOutputStream.toString();

                    runner.runToBuffer(contentPath);
                    runner.start();
                    zipOutputStream.putArchiveEntry(new ZipArchiveEntry(fileName));
                    ApplicationHelpers.copyScriptOutputToZip(zipOutputStream, runner);
                }
            } else {
                throw new ReportException("Report " + reportId + " is not supported due to not generating files.");
            }

            // finish writes the ZIP central directory, without which the streamed archive cannot
            // be read as complete.
            zipOutputStream.finish();

            Event.REPORT_DOWNLOADED.fireEventPredefinedText("ZipStreamReportSender", reportId);

        } catch (Exception e) {
            Event.AUTHENTICATION_FAILED.fireEventPredefinedText("ZipStreamReportSender", reportId);

            // A missing script file shows up as a "No such file or directory" message and is
            // reported as an unsupported report.
            if (e.getMessage() != null && e.getMessage().contains("No such file or directory")) {
                throw new ReportException("Report " + reportId + " is not supported due to not generating files.");
            } else {
                throw new ReportException(e.getMessage());
            }
        } finally {
            try {
                zipOutputStream.flush();
            } catch (IOException e) {
            }
            ApplicationHelpers.closeQuietly(zipOutputStream);
            ApplicationHelpers.closeQuietly((Closeable) nameOutputStream);

            // destroy interrupts and waits for a still-running content thread before the engine is
            // released.
            runner.destroy();
        }
    }

    @Override
    public final String toString() {
        return "ZipStreamReportSender";
    }
}
