/*
 * Opens and serves two SQLite databases, a main one and a log one, each behind its own SQLiteQueue
 * whose worker thread runs the jobs handed to it. init starts both queues under a path prefix and
 * queues schema creation; getQueue and getLogQueue hand the queues to callers; the profiler,
 * backup and closeConnection methods each act on both queues in turn. The static fields are shared
 * process-wide: init must run before any other method, since the queues are null until then and
 * again after closeConnection, which also clears initialized so init can reopen them.
 */
package com.lanletor.database.queue;

import com.almworks.sqlite4java.SQLite;
import com.almworks.sqlite4java.SQLiteBackup;
import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteProfiler;
import com.almworks.sqlite4java.SQLiteQueue;
import com.lanletor.logging.Event;

import java.io.File;
import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SqliteConnector implements Serializable {

    private static final long serialVersionUID = -4429164702339694148L;
    /* Defines its state of being initialized. */
    private static boolean initialized = false;
    /* Contains the instance of the database connection object. */
    private static SQLiteQueue databaseQueue;
    /* Contains the instance of the log database connection object. */
    private static SQLiteQueue logQueue;

    /**
     * Connects to the sqlite databases.
     *
     * @param filePath Path prefix of the database files.
     */
    public static void init(String filePath) {
        // The library logger is set to SEVERE on every call, even when the databases are already
        // open.
        Logger.getLogger("com.almworks.sqlite4java").setLevel(Level.SEVERE);
        if (!initialized) {
            try {
                // The soft heap limit is 1024 * 1024 * 5 = 5,242,880 bytes; if these settings
                // fail, the error is logged and the queues are still opened.
                SQLite.softHeapLimit(1024 * 1024 * 5);
                SQLite.setSharedCache(false);
            } catch (SQLiteException e) {
                Event.EXCEPTION.fireEvent("Connector", e);
            }
            // File names are appended directly to the prefix, so it needs a trailing separator:
            // "/data/" gives "/data/cme3100.sqlite".
            databaseQueue = new SQLiteQueue(new File(filePath + "cme3100.sqlite"));
            logQueue = new SQLiteQueue(new File(filePath + "log_db_cme3100.sqlite"));

            databaseQueue.start();
            logQueue.start();
            // Jobs run in order, so the tables exist before any later job uses them.
            databaseQueue.execute(new CreateTablesJob("schema.sql", "seed.sql"));
            // The log database gets its schema script but no seed script.
            logQueue.execute(new CreateTablesJob("log-schema.sql", null));
            // execute does not wait, so initialized is set while the schema jobs may still be
            // pending; later jobs on the same queue still run after them.
            initialized = true;
            Event.DEBUG.fireEvent("Connector", "Databases successfully created.");
        }
    }

    /**
     * Enables profiling on each queue's connection; stopProfiler later collects the data from the
     * same connections.
     */
    public static void startProfiler() {
        databaseQueue.execute(new SQLiteJob<SQLiteProfiler>() {
            protected SQLiteProfiler job(SQLiteConnection connection) throws Throwable {
                return connection.profile();
            }
        });

        logQueue.execute(new SQLiteJob<SQLiteProfiler>() {
            protected SQLiteProfiler job(SQLiteConnection connection) throws Throwable {
                return connection.profile();
            }
        });
    }

    public static void stopProfiler(final String directory) {
        File directoryFile = new File(directory);
        // The report paths are the directory plus a file name, so the directory also needs a
        // trailing separator.
        if (!directoryFile.exists()) {
            directoryFile.mkdirs();
        }
        // The report jobs are queued without waiting, so the files may be written after this
        // method returns.
        databaseQueue.execute(new SQLiteJob<SQLiteProfiler>() {
            protected SQLiteProfiler job(SQLiteConnection connection) throws Throwable {
                SQLiteProfiler profiler = connection.stopProfiling();
                profiler.printReport(directory + "queue.log");
                return profiler;
            }
        });

        logQueue.execute(new SQLiteJob<SQLiteProfiler>() {
            protected SQLiteProfiler job(SQLiteConnection connection) throws Throwable {
                SQLiteProfiler profiler = connection.stopProfiling();
                profiler.printReport(directory + "logqueue.log");
                return profiler;
            }
        });
    }

    /**
     * Returns the database W/R queue.
     *
     * @return Database connection.
     */
    public static SQLiteQueue getQueue() {
        return databaseQueue;
    }

    /**
     * Returns the log W/R queue.
     *
     * @return Log database connection.
     */
    public static SQLiteQueue getLogQueue() {
        return logQueue;
    }

    /**
     * Closes the W/R queues and sets the connection references to null.
     */
    public static void closeConnection() {
        if (databaseQueue != null) {
            // stop(true) lets jobs already queued run before the queue stops; each reference is
            // cleared even when it was already null.
            databaseQueue.stop(true);
        }
        databaseQueue = null;
        if (logQueue != null) {
            logQueue.stop(true);
        }
        logQueue = null;
        initialized = false;
    }

    /**
     * Makes a safe backup of the currently active databases.
     *
     * @param backupFilePath Destination path.
     */
    public static synchronized void backupDatabases(final String backupFilePath) {
        // Synchronized so that two backups cannot interleave; the destination directory is created
        // first.
        File backupFileDirectory = new File(backupFilePath);
        if (!backupFileDirectory.exists()) {
            backupFileDirectory.mkdirs();
        }
        SQLiteConnection connection = null;
        try {
            // Opening with creation allowed and disposing at once makes the destination file exist
            // before the backup job writes to it; a failure here is only logged.
            connection = new SQLiteConnection(new File(backupFilePath + "cme3100.sqlite"));
            connection.open(true);
        } catch (SQLiteException e) {
            Event.EXCEPTION.fireEvent("Connector", e);
        } finally {
            if (connection != null) {
                connection.dispose();
            }
            connection = null;
        }
        // The backup runs as a job on the queue's own connection, copying one page per step with a
        // 1 ms pause until finished; interrupts and out-of-memory errors are logged, and the
        // backup is disposed in finally.
        databaseQueue.execute(new SQLiteJob<Object>() {
            protected Object job(SQLiteConnection connection) {
                SQLiteBackup backup = null;
                try {
                    backup = connection.initializeBackup("main", new File(backupFilePath + "cme3100.sqlite"), 2);
                    while (!backup.isFinished()) {
                        try {
                            Thread.sleep(1);
                        } catch (InterruptedException ie) {
                            Event.EXCEPTION.fireEvent("Connector", ie);
                        }
                        backup.backupStep(1);
                    }
                } catch (SQLiteException e) {
                    Event.EXCEPTION.fireEvent("Connector", e);
                } catch (OutOfMemoryError e) {
                    Event.EXCEPTION.fireEvent("Connector", "Database.", e);
                } finally {
                    if (backup != null) {
                        backup.dispose();
                    }
                    backup = null;
                }
                return null;
            }
        }).complete();

        connection = null;

        try {
            connection = new SQLiteConnection(new File(backupFilePath + "log_db_cme3100.sqlite"));
            connection.open(true);
        } catch (SQLiteException e) {
            Event.EXCEPTION.fireEvent("Connector", e);
        } finally {
            if (connection != null) {
                connection.dispose();
            }
            connection = null;
        }

        // The log database follows the same steps; complete() waits for each job, so the main
        // backup ends before this one starts and the method returns only after both.
        logQueue.execute(new SQLiteJob<Object>() {
            protected Object job(SQLiteConnection connection) {
                SQLiteBackup backup = null;
                try {
                    backup = connection.initializeBackup("main", new File(backupFilePath + "log_db_cme3100.sqlite"), 2);
                    while (!backup.isFinished()) {
                        try {
                            Thread.sleep(1);
                        } catch (InterruptedException ie) {
                            Event.EXCEPTION.fireEvent("Connector", ie);
                        }
                        backup.backupStep(1);
                    }
                } catch (SQLiteException e) {
                    Event.EXCEPTION.fireEvent("Connector", e);
                } catch (OutOfMemoryError e) {
                    Event.EXCEPTION.fireEvent("Connector", "Database.", e);
                } finally {
                    if (backup != null) {
                        backup.dispose();
                    }
                    backup = null;
                }
                return null;
            }
        }).complete();
    }
}
