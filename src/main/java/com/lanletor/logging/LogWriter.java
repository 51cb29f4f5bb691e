/*
 * Acts as a static fan-out point: each log call builds a fresh LogItem for every registered
 * listener and passes it on synchronously. Listeners sit in a copy-on-write list, so registration
 * can change while logging iterates over it.
 */
package com.lanletor.logging;

import com.lanletor.util.StringUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LogWriter {

    private static final List<LogListener> listeners = new CopyOnWriteArrayList<>();

    @Deprecated
    public static void log(String source, String message, int type) {
        log(source, message, type, null, 0, -1);
    }

    @Deprecated
    static void log(String source, String message, int type, int eventId) {
        log(source, message, type, null, 0, eventId);
    }

    @Deprecated
    public static void log(String source, String message, int type, String sourceType, int sourceId,
            int eventId) {
        if (StringUtil.isBlank(message)) {
            return;
        }
        // Any message containing the text null is logged with type -1 instead of the given type.
        int t = message.contains("null") ? -1 : type;
        long now = System.currentTimeMillis();
        // Each listener gets its own LogItem, so one listener changing message or type, as
        // EventBuffer does, leaves the others untouched; all share one timestamp.
        for (LogListener l : listeners) {
            l.handleLogItem(new LogItem(source, message, t, now, sourceType, sourceId, eventId));
        }
    }

    public static void addListener(LogListener ll) {
        if (ll != null) {
            listeners.add(ll);
        }
    }

    public static void clearListeners() {
        listeners.clear();
    }

    public static void removeListener(String name) {
        // Matches by toString, so every listener whose toString equals name is removed.
        listeners.removeIf(t -> t.toString().equals(name));
    }
}
