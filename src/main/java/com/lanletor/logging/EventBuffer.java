/*
 * Holds log items keyed by string and hands them one at a time to the subclass's dispatch method
 * on a worker thread, spacing out and merging repeats. run waits on the pending map, picks the
 * entry closest to being due, and dispatches it once minInterval has passed since its last update
 * or floodWindow has passed since it was created. Entries must be added to pending while holding
 * its lock and followed by a notify, because run blocks in pending.wait. Call start before items
 * arrive and stop to end the worker.
 */
package com.lanletor.logging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;


public abstract class EventBuffer implements LogListener, Runnable {

    /**
     * Called on the worker thread outside the pending lock, once for each item that leaves the
     * buffer.
     */
    public abstract void dispatch(LogItem item);

    private final String name;
    private Thread thread;
    private boolean stopped = false;
    /**
     * Milliseconds; zero makes every pending item due at once.
     */
    private int minInterval;
    /**
     * Milliseconds after an item's creation at which it is dispatched even if minInterval has not
     * passed.
     */
    private int floodWindow;
    /**
     * Keyed by PendingItem.getKey, which run uses to remove the chosen entry.
     */
    protected final HashMap<String, PendingItem> pending;

    public EventBuffer(String name) {
        this.name = name;
        pending = new HashMap<String, EventBuffer.PendingItem>();
    }

    public final void setMinInterval(int v) {
        minInterval = v;
    }

    public final void setFloodWindow(int v) {
        floodWindow = v;
    }

    /**
     * Interrupts and joins the worker in one-second rounds until it dies; the interrupt ends a
     * blocked pending.wait, which run treats as a stop.
     */
    public final void stop() {
        if (thread == null) {
            return;
        }
        Event.DEBUG.fireEvent(name, "Stopping");
        stopped = true;
        try {
            while (thread.isAlive()) {
                try {
                    thread.interrupt();
                    thread.join(1000);
                } catch (InterruptedException ex) {
                    Thread.currentThread().interrupt();
                }
            }
        } finally {
            thread = null;
        }
    }

    /**
     * Stopping any earlier worker first keeps a single thread draining pending.
     */
    public final void start() {
        stop();
        stopped = false;
        thread = new Thread(this, name + ".EventBuffer");
        thread.start();
    }

    public void run() {
        while (!stopped) {
            boolean dispatch = false;
            PendingItem first = null;
            synchronized (pending) {
                try {
                    while (pending.isEmpty()) {
                        pending.wait();
                    }

                    // pick the pending item whose delay runs out first
                    List list = new ArrayList(pending.values());
                    list.sort((Object o1, Object o2) -> {
                        PendingItem item1 = (PendingItem) o1;
                        PendingItem item2 = (PendingItem) o2;
                        return (int) (item1.remainingDelay() - item2.remainingDelay());
                    });
                    first = (PendingItem) list.get(0);

                    // Example: with minInterval 1000 and floodWindow 5000, an item last updated
                    // 400 ms ago and created 400 ms ago is not yet due.
                    if (minInterval == 0 || first.nanosSinceLast() / 1000000
                            >= minInterval || first.nanosSinceCreated() / 1000000 >= floodWindow) {
                        dispatch = true;
                        pending.remove(first.getKey());
                    } else {
                        long remainingDelay = first.remainingDelay();
                        // For that item remainingDelay is min(600, 4600) = 600 ms; the floor of 1
                        // keeps wait from receiving 0, which would block until a notify.
                        pending.wait(Math.max(remainingDelay, 1));
                    }
                } catch (InterruptedException ex) {
                    Event.EXCEPTION.fireEvent(name, ex);
                    stopped = true;
                    break;
                }
            }
            // Dispatching after the synchronized block keeps producers from waiting on slow
            // output.
            if (dispatch) {
                switch (first.getRepeats()) {
                    case 1: // a single repeat is dropped
                        break;
                    case 0:
                        dispatch(first.getItem());
                        break;
                    // Two or more repeats are collapsed into one summary item of type 0.
                    default:
                        String logMessage = String.format("Log message '%s' was repeated %d "
                                + "times and was blocked by log flooding protection.", first.getItem().getMessage(), first.getRepeats());
                        first.getItem().setMessage(logMessage);
                        first.getItem().setType(0);
                        dispatch(first.getItem());
                        break;
                }
            }
        }
    }

    private static long toMillis(long nanos) {
        return nanos / 1000000;
    }

    /**
     * A buffered entry; run only reads its timestamps and repeat count.
     */
    public final class PendingItem {
        private final long createdNanos;
        private long lastNanos;
        private String key = null;
        private LogItem item = null;
        private final AtomicInteger repeats;

        private EventBuffer owner;

        public PendingItem(String key) {
            super();
            // Lets remainingDelay read the buffer's current minInterval and floodWindow.
            owner = EventBuffer.this;
            this.key = key;
            createdNanos = System.nanoTime();
            lastNanos = createdNanos;
            repeats = new AtomicInteger(0);
        }

        public String getKey() {
            return key;
        }

        public LogItem getItem() {
            return item;
        }

        public void setItem(LogItem item) {
            this.item = item;
        }

        public void setLastNanos(long nanos) {
            this.lastNanos = nanos;
        }

        public long nanosSinceLast() {
            return System.nanoTime() - lastNanos;
        }

        public long nanosSinceCreated() {
            return System.nanoTime() - createdNanos;
        }

        /**
         * Milliseconds until the item is due, with each term floored at 1 so an overdue item sorts
         * as 1 rather than as a negative value.
         */
        public long remainingDelay() {
            long untilInterval = owner.minInterval - toMillis(nanosSinceLast());
            long untilWindow = owner.floodWindow - toMillis(nanosSinceCreated());

            return Math.min(untilInterval <= 0 ? 1 : untilInterval, untilWindow <= 0 ? 1 : untilWindow);
        }

        public int getRepeats() {
            return repeats.get();
        }
    }
}
