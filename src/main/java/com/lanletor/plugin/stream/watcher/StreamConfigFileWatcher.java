/*
 * Background thread that watches the plugin config directory for changes to stream.cfg. On a real
 * change it reschedules the push report and refreshes the analyzer. It sleeps 30 seconds between
 * short polls of the watch service, and shutdown sets a flag that is checked after each sleep, so
 * stopping can take up to 30 seconds unless the thread is interrupted. lastModified, seeded in the
 * constructor, filters repeated modify events for one change. Any Throwable ends the thread with a
 * debug event, and the watch service is closed in every case.
 */
package com.lanletor.plugin.stream.watcher;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.plugin.PluginRegistry;
import com.lanletor.config.Config;
import com.lanletor.logging.Event;
import com.lanletor.plugin.stream.service.StreamService;

import java.io.File;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class StreamConfigFileWatcher extends Thread {

  private final File configFile;
  private final AtomicBoolean stopRequested = new AtomicBoolean(false);
  private long lastModified;

  public StreamConfigFileWatcher() {
    // concat adds no separator, so the directory string must already end with one.
    this.configFile = new File(PathManager.getInstance().getCurrentPluginConfigDir().concat("stream.cfg"));

    // File.lastModified gives 0 when the file does not exist, so a file created later counts as
    // changed.
    this.lastModified = configFile.lastModified();
  }

  public final void shutdown() {
    stopRequested.set(true);
  }

  @Override
  public final void run() {
    WatchService watchService = null;
    try {
      watchService = FileSystems.getDefault().newWatchService();
      Path path = configFile.toPath().getParent();
      // Watch services register directories, so the parent is watched and events are filtered by
      // file name below.
      path.register(watchService, StandardWatchEventKinds.ENTRY_MODIFY);

      while(!stopRequested.get()) {
        // An interrupt during the sleep reaches the outer catch, which fires the debug event and
        // ends the thread.
        Thread.sleep(TimeUnit.SECONDS.toMillis(30));
        if(!stopRequested.get()) {
          WatchKey key = null;

          try {
            // Events queue on the key while the thread sleeps, so this brief poll still picks up
            // changes from the whole interval.
            key = watchService.poll(25L, TimeUnit.MILLISECONDS);
          } catch (InterruptedException e) {
            // Ends the thread without a debug event; the finally block still closes the service.
            return;
          }

          if(key == null) {
            Thread.yield();
          } else {
            for (WatchEvent<?> event : key.pollEvents()) {
              WatchEvent.Kind<?> kind = event.kind();
              Path fileName = (Path) event.context();
              // Overflow means events were lost, and its context can be null, so it is skipped
              // before the name is used.
              if(kind == StandardWatchEventKinds.OVERFLOW) {
                Thread.yield();
                continue;
              }
              // A single save can raise several modify events; the timestamp check lets only the
              // first one with a new time through.
              if(kind == StandardWatchEventKinds.ENTRY_MODIFY && fileName.toString().equals(this.configFile.getName()) && this.lastModified != this.configFile.lastModified()) {
                // The time is stored before the config is read, so a failing read is not retried
                // until the file changes again.
                this.lastModified = this.configFile.lastModified();

                try {
                  Config config = Config.open(this.configFile.getAbsolutePath());
                  // When service.enabled is false, the change is only recorded and nothing is
                  // rescheduled.
                  if(config.getBoolean("service.enabled")) {
                    String pushReportCron = config.getString("receiving.server.push.cron");
                    int pushReportRetries = config.getInt("push.report.retries", 3);
                    int pushReportRetryDelay = config.getInt("push.report.retry.delay", 60);
                    int rebootAfterFailed = 0;
                    int rebootInterval = 0;
                    // The reboot settings stay 0 unless reboot.on.report.failures is true.
                    if(config.getBoolean("reboot.on.report.failures", false)) {
                      rebootAfterFailed = config.getInt("reboot.after.failed", 0);
                      rebootInterval = config.getInt("reboot.interval", 0);
                    }

                    // If the registered "Stream" service is not a StreamService, the cast throws,
                    // and the catch below reports it.
                    StreamService.scheduleReport(pushReportCron,
                        pushReportRetries,
                        pushReportRetryDelay,
                        rebootAfterFailed,
                        rebootInterval);
                    ((StreamService)PluginRegistry.getPluginService("Stream")).getAnalyzer().refreshConfig();
                  }
                } catch (Exception e) {
                  // A failure here ends handling of this event only, and the loop keeps watching.
                  Event.FAILED_TO_RESCHEDULE_STREAM_PUSH_REPORT.fireEventPredefinedText("StreamConfigFileWatcher");
                }
              }

            }

            // The key is reset once all its events are handled, so that later changes are reported
            key.reset();

            Thread.yield();
          }
        }
      }
    } catch (Throwable e) {
      Event.DEBUG.fireEvent("StreamConfigFileWatcher", "Failure in thread monitoring file \'stream.cfg\'", e);
    } finally {
      ApplicationHelpers.closeQuietly(watchService);
    }

  }
}
