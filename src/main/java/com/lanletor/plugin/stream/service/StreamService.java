/*
 * Plugin service that wires the stream parts together: start() tears down any previous run,
 * registers the stream report, creates or refreshes the shared analyzer, starts the serial
 * listener, schedules the push report and starts the config file watcher. quitAndWait() reverses
 * this by disabling and descheduling streamreport.cfg and resetting the analyzer. Settings are
 * reread from stream.cfg on each call rather than cached, and the last applied cron is kept in a
 * static field shared by all instances.
 */
package com.lanletor.plugin.stream.service;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.interfaces.PluginService;
import com.lanletor.appl.elvacocmseriesj2secore.report.ReportEngineRegistry;
import com.lanletor.appl.elvacocmseriesj2secore.scheduler.ConfigFileWriter;
import com.lanletor.config.Config;
import com.lanletor.logging.Event;
import com.lanletor.plugin.stream.record.data.StreamAnalyzer;
import com.lanletor.plugin.stream.report.plugin.StreamReport;
import com.lanletor.plugin.stream.watcher.StreamConfigFileWatcher;

import java.io.IOException;
import java.util.Objects;

public final class StreamService implements PluginService {
    private StreamListenerService listener;
    private StreamAnalyzer dataStore = null;
    private StreamConfigFileWatcher pushService = null;
    /**
     * The cron last applied to the scheduler, as read back from streamreport.cfg; scheduleReport
     * compares against it to avoid rescheduling an unchanged cron.
     */
    private static String scheduledCron = "";

    /**
     * Saves all settings and enables the report on each call, but reschedules only when the cron
     * differs from the one last applied. minInterval is stored times 60, so 5 is written as 300.
     */
    public static void scheduleReport(final String cron, final int retryMax, final int retryOffset, final int maxCount, final int minInterval) throws Exception {
        final String streamReportFilename = PathManager.getInstance().getCommandDir().concat("streamreport.cfg");
        final Config config = Config.open(streamReportFilename);
        config.setValue("schedule.retrymax", retryMax);
        config.setValue("schedule.retryoffset", retryOffset);
        config.setValue("schedule.execution.failed.max.count.for.reboot", maxCount);
        config.setValue("schedule.reboot.min.interval", minInterval * 60);
        config.setValue("cron", cron);
        config.setValue("enabled", "true");
        config.save();
        if (!scheduledCron.equals(cron)) {
            applySchedule(cron);
        }
    }

    /**
     * Unschedules first so the report is not scheduled twice. The cron argument is only logged; the
     * schedule and the remembered cron are read from streamreport.cfg.
     */
    private static void applySchedule(final String cron) throws Exception {
        Event.DEBUG.fireEvent("StreamService", "Scheduling stream push report: " + cron);
        ConfigFileWriter.getInstance().deschedule("streamreport");
        final String streamReportFilename = PathManager.getInstance().getCommandDir().concat("streamreport.cfg");
        final Config config = Config.open(streamReportFilename);
        config.setValue("enabled", "true");
        config.save();

        ConfigFileWriter.getInstance().scheduleFile(streamReportFilename);
        scheduledCron = config.getStringOrEmpty("cron");
    }

    /**
     * A missing or unreadable stream.cfg is logged and replaced by an empty Config, so callers
     * always get an object to query.
     */
    private static Config readStreamConfig() {
        try {
            return Config.open(PathManager.getInstance().getCurrentPluginConfigDir().concat("stream.cfg"));
        } catch (final IOException e) {
            Event.EXCEPTION.fireEvent("StreamService", e);
            return new Config();
        }
    }

    @Override
    public void quitAndWait() {
        // The watcher is shut down even when no listener exists.
        if (pushService != null) {
            pushService.shutdown();
        }
        // In start(), listener is assigned after dataStore, so when it is non-null dataStore is
        // set and the reset() call below has an object.
        if (this.listener != null) {
            try {
                // stop() is skipped if the worker has already ended, but the report, schedules and
                // analyzer data are still cleared.
                if (this.isRunning()) {
                    this.listener.stop();
                    Event.SERVICE_STOPPED.fireEventPredefinedText("StreamService", "Stream");
                }
                ReportEngineRegistry.getInstance().unregister("Stream");

                Event.DEBUG.fireEvent("StreamService", "Descheduling stream push report");
                final Config config = Config.open(PathManager.getInstance().getCommandDir().concat("streamreport.cfg"));
                config.setValue("enabled", "false");
                config.save();
                ConfigFileWriter.getInstance().deschedule("streamreport");
                ConfigFileWriter.getInstance().deschedule("streamconfig");
                dataStore.reset();
            } catch (final Exception e) {
                Event.EXCEPTION.fireEvent("StreamService", "Error occurred when stopping Stream server.", e);
            }

            // Cleared even if teardown failed, so isRunning reports false and a later quitAndWait
            // skips this block.
            this.listener = null;
        }
    }

    @Override
    public void start() {
        // Stops any earlier run first so that repeated calls do not leave two listeners.
        this.quitAndWait();

        try {
            final Config serviceConfig = StreamService.readStreamConfig();

            ReportEngineRegistry.getInstance().register(new StreamReport());

            // A kept analyzer rereads stream.cfg, as the new watcher takes the file as it is now as seen.
            if (this.dataStore == null) {
                // When an earlier listener existed, the kept analyzer's data was already reset by
                // the quitAndWait call above.
                this.dataStore = new StreamAnalyzer();
            } else {
                this.dataStore.refreshConfig();
            }

            this.listener = new StreamListenerService(serviceConfig.getBoolean("debug.log.enabled"));
            // The worker thread fetches the analyzer through the plugin registry, so dataStore
            // must be set before this call.
            this.listener.start();

            // Unlike scheduleReport, this always reschedules.
            applySchedule(serviceConfig.getStringOrEmpty("receiving.server.push.cron"));

            pushService = new StreamConfigFileWatcher();
            pushService.start();

            Event.SERVICE_STARTED.fireEventPredefinedText("StreamService", "Stream");
        } catch (final Exception e) {
            // Undoes whatever part of start() had completed before the failure.
            this.quitAndWait();
            Event.EXCEPTION.fireEvent("StreamService", e);
        }
    }

    public StreamAnalyzer getAnalyzer() {
        // Before start() has run, each call returns a new analyzer that is not stored.
        return Objects.requireNonNullElseGet(this.dataStore, StreamAnalyzer::new);
    }

    @Override
    public boolean isRunning() {
        // True only while a listener exists and its worker thread has set running.
        if (this.listener != null && this.listener.isRunning()) {
            return true;
        }
        return false;
    }

    @Override
    public Config getConfig() {
        return StreamService.readStreamConfig();
    }

    @Override
    public boolean isEnabled() {
        // Reads the file anew, so a change on disk is seen by the next call.
        return StreamService.readStreamConfig().getBoolean("service.enabled");
    }

    @Override
    public void setEnabled(final boolean isEnabled) {
        try {
            final Config config = StreamService.readStreamConfig();
            // Stored as the string true or false, which isEnabled reads back with getBoolean.
            config.setValue("service.enabled", Boolean.toString(isEnabled));
            config.save();
        } catch (final IOException e) {
            Event.EXCEPTION.fireEvent("StreamService", e);
        }
    }
}
