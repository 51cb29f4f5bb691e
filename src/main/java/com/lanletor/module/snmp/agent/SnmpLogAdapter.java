/*
 * Adapts SNMP4J logging onto the application's event system, tagging each message with the
 * adapter's name and a level prefix. Whether debug, info and warn output is enabled depends on the
 * syslog.level setting, which is re-read on every check, so changes take effect without recreating
 * loggers. Levels set by the library are ignored.
 */
package com.lanletor.module.snmp.agent;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.logging.Event;

import java.io.Serializable;
import java.util.Collections;
import java.util.Iterator;

import org.snmp4j.log.LogAdapter;
import org.snmp4j.log.LogLevel;

public final class SnmpLogAdapter implements LogAdapter {
    private final String name;

    public SnmpLogAdapter() {
        // Name used for the root logger.
        name = "SNMPLogAdapter";
    }

    public SnmpLogAdapter(String name) {
        this.name = name;
    }

    public final boolean isDebugEnabled() {
        // Only a negative syslog.level enables output, and the default 0 disables it; info and
        // warn use the same test.
        return getSyslogLevel() < 0;
    }

    public final boolean isInfoEnabled() {
        return isDebugEnabled();
    }

    public final boolean isWarnEnabled() {
        return isDebugEnabled();
    }

    public final void debug(Serializable msg) {
        // Debug, info, warn and error messages all go out as DEBUG events and differ only in the
        // text prefix; the Throwable argument of error is not passed on.
        Event.DEBUG.fireEvent(name, "DEBUG: "+ msg.toString());
    }

    public final void info(CharSequence msg) {
        Event.DEBUG.fireEvent(name, "INFO: " + msg.toString());
    }

    public final void warn(Serializable msg) {
        Event.DEBUG.fireEvent(name, "WARNING: " + msg.toString());
    }

    public final void error(Serializable msg) {
        Event.DEBUG.fireEvent(name, "ERROR: " + msg.toString());
    }

    public final void error(CharSequence msg, Throwable t) {
        Event.DEBUG.fireEvent(name, "ERROR: " + msg.toString());
    }

    public final void fatal(Object msg) {
        // Fatal messages are the only ones raised as CRITICAL events.
        Event.CRITICAL.fireEvent(name, "FATAL: " + msg.toString());
    }

    public final void fatal(CharSequence msg, Throwable t) {
        Event.CRITICAL.fireEvent(name, "FATAL: " + msg.toString());
    }

    /**
     * Ignored, because the level always comes from syslog.level.
     */
    public final void setLogLevel(LogLevel logLevel) {
    }

    public final LogLevel getLogLevel() {
        // Reports ALL only for exactly -1, and NONE for every other value, including the default
        // 0.
        return getSyslogLevel() == -1 ? LogLevel.ALL : LogLevel.NONE;
    }
    public final LogLevel getEffectiveLogLevel() {
        return getLogLevel();
    }

    public final String getName() {
        return name;
    }

    public final Iterator<LogAdapter> getLogHandler() {
        // Has no child handlers.
        return Collections.emptyIterator();
    }

    private static int getSyslogLevel() {
        return PathManager.getCommonConfig().getInt("syslog.level", 0);
    }
}
