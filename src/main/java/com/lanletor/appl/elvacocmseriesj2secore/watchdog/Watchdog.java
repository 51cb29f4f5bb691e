/*
 * Keeps a heartbeat file current from a background thread: about once a minute it overwrites the
 * file with the current time, rounded down to whole seconds, and the available memory from Memory.
 * start launches a new max-priority thread and stops any earlier one first. stop sets the stop
 * flag, interrupts the sleep and waits up to 10 s for the thread to end. Write failures are logged
 * and the loop carries on.
 */
package com.lanletor.appl.elvacocmseriesj2secore.watchdog;

import com.lanletor.logging.Event;
import com.lanletor.util.Memory;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public final class Watchdog implements Runnable {
    private final Object lock = new Object();
    private boolean stopRequested = false;
    private Thread thread = null;
    private final String filePath;

    public Watchdog(final String filePath) {
        Event.DEBUG.fireEvent(toString(), String.format("Creating watchdog. Using file '%s'.", filePath));
        this.filePath = filePath;
    }

    public final void start() {
        Event.DEBUG.fireEvent(toString(), "Starting watchdog thread.");
        // Stops and joins an existing thread first so that only one writer runs after a restart.
        if (thread != null) {
            stop();
        }
        stopRequested = false;
        thread = new Thread(this, toString());
        thread.setPriority(Thread.MAX_PRIORITY);
        thread.start();
    }

    @Override
    public final void run() {
        while (!stopRequested) {
            try {
                // Drops the milliseconds from the time, e.g. 12345 becomes 12000; CREATE together
                // with TRUNCATE_EXISTING leaves only the latest two lines in the file, and the
                // first write happens as soon as the thread starts.
                Files.write(Paths.get(filePath), ("system.time=" + System.currentTimeMillis() / 1000 * 1000 + "\nfree.memory=" + Memory.availableMemory()).getBytes(), StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
            } catch (Exception e) {
                Event.EXCEPTION.fireEvent(toString(), e);
            }
            try {
                synchronized (lock) {
                    Thread.sleep(60000L);
                }
            } catch (InterruptedException e) {
                // An interrupt, which stop sends, ends the loop at once instead of waiting out the
                // rest of the 60 s sleep.
                stopRequested = true;
                break;
            }
        }
    }

    public final void stop() {
        Event.DEBUG.fireEvent(toString(), "Stopping watchdog thread.");
        stopRequested = true;
        try {
            if (thread != null) {
                thread.interrupt();
                thread.join(10000L);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        thread = null;
        Event.SERVICE_STOPPED.fireEventPredefinedText(toString(), "Watchdog");
    }

    @Override
    public final String toString() {
        return "Watchdog";
    }
}
