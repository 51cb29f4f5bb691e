/*
 * Installed as the SNMP4J log factory, it hands out a new SnmpLogAdapter on each request, named
 * after the requesting class or string, and records each one so loggers() can list them.
 */
package com.lanletor.module.snmp.agent;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.snmp4j.log.LogAdapter;
import org.snmp4j.log.LogFactory;

public final class SnmpLogFactory extends LogFactory {
    /**
     * Copy-on-write, so iterating the loggers sees a snapshot while other threads keep creating
     * loggers.
     */
    private final List<LogAdapter> loggerList = new CopyOnWriteArrayList<>();

    protected final LogAdapter createLogger(Class c) {
        SnmpLogAdapter logger = new SnmpLogAdapter(c.getName());

        loggerList.add(logger);

        return logger;
    }

    protected final LogAdapter createLogger(String s) {
        SnmpLogAdapter new_logger = new SnmpLogAdapter(s);

        loggerList.add(new_logger);

        return new_logger;
    }

    public final LogAdapter getRootLogger() {
        // Each call creates and records another root adapter rather than reusing one.
        SnmpLogAdapter rootLogger = new SnmpLogAdapter();

        loggerList.add(rootLogger);

        return rootLogger;
    }

    public final Iterator<LogAdapter> loggers() {
        return loggerList.iterator();
    }
}
