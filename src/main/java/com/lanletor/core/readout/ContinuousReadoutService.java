/*
 * Reads meter devices in an endless loop on its own thread until asked to stop. Each pass reloads
 * storevalue.cfg from the command directory into a reused Config, merges in the system
 * configuration and forces store.enabled to false. It then polls M-Bus devices and sleeps for the
 * configured idle time. stopRequested is volatile, so a stop set from another thread is seen by
 * the loop.
 */
package com.lanletor.core.readout;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.device.MBusDevicePoller;
import com.lanletor.config.Config;
import com.lanletor.logging.Event;

public final class ContinuousReadoutService implements Runnable {
    private Config config;
    private volatile boolean stopRequested;
    private Thread thread;

    public final void start() {
        // Any earlier thread is fully stopped first, so at most one readout loop runs per
        // instance.
        if (this.thread != null) {
            this.stopThread();
        }
        this.stopRequested = false;
        this.thread = new Thread(this, "ContinuousReadoutService");
        this.thread.start();
    }

    @Override
    public final void run() {
        Event.SERVICE_STARTED.fireEventPredefinedText("ContinuousReadoutService", "Continuous meter readout");
        while (!this.stopRequested) {
            try {
                // The Config is created once and then cleared on each pass, so settings from the
                // previous pass do not carry over.
                if (this.config == null) {
                    this.config = new Config();
                } else {
                    this.config.clear();
                }
                this.config.load(PathManager.getInstance().getCommandDir().concat("storevalue.cfg"));
            }
            catch (Exception e) {
                Event.EXCEPTION.fireEvent("ContinuousReadoutService", e);
                // Failure to load the file ends the service for good, not just this pass.
                this.stopRequested = true;
                break;
            }
            try {
                MBusDevicePoller poller = new MBusDevicePoller(50);
                this.config.copyFrom(PathManager.getSystemConfig());
                this.config.setValue("store.enabled", (Object) "false");
                poller.readDevices(this.config);
                // With the default of 100, the loop waits 100 ms between passes. An interrupt
                // during the wait is caught below and the loop condition is then rechecked.
                Thread.sleep(PathManager.getSystemConfig().getInt("device.mbus.idleduration", 100));
            }
            catch (Exception e) {
                Event.EXCEPTION.fireEvent("ContinuousReadoutService", e);
            }
        }
        Event.SERVICE_STOPPED.fireEventPredefinedText("ContinuousReadoutService", "Continuous meter readout");
    }

    public final void stop() {
        // Only sets the flag, so the loop finishes its current pass before stopping; stopThread
        // waits for it.
        this.stopRequested = true;
    }

    public final void stopThread() {
        if (this.thread == null) {
            return;
        }
        this.stopRequested = true;
        boolean interrupted = false;
        // Interrupts and waits repeatedly until the thread has ended, then restores the caller's
        // interrupt flag if it was interrupted while waiting.
        while (this.thread.isAlive()) {
            try {
                this.thread.interrupt();
                this.thread.join(5000L);
            }
            catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
