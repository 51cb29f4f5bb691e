/*
 * Reads and changes rows of the Crondefinitions SQLite table, each operation being an SQLiteJob
 * run on the shared SqliteConnector queue. The two lookups block on get() and translate stored
 * names through DatabaseTranslationTable for the requested language. delete also waits, through
 * complete(), while deleteAll and addRecord return once the job is queued, so a read made right
 * after them may not yet see the change. SQL errors are logged through Event.EXCEPTION rather than
 * thrown.
 */
package com.lanletor.database.table;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.record.CronRecord;
import com.lanletor.logging.Event;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public final class CronTable implements Serializable {
    private static final long serialVersionUID = -3531342528167122159L;

    /**
     * Returns definitions ordered by SortOrder, limited to one Type unless type is null, with each
     * Name translated. A failing SQL step gives the rows read so far; a failing queue call makes
     * the result null.
     */
    public static List<CronRecord> selectRecords(final String type, final String language) {

        List<CronRecord> list = null;
        try {
            list = SqliteConnector.getQueue().execute(new SQLiteJob<List<CronRecord>>() {
                private List<CronRecord> query(SQLiteConnection con) {
                    SQLiteStatement sql = null;
                    List<CronRecord> cronStatements = new ArrayList<CronRecord>();
                    try {
                        // In SQL, Type == NULL is never true, so a null type uses the unfiltered
                        // query instead of binding null.
                        if (type != null) {
                            sql = con.prepare("SELECT "
                                    + "Crondefinitions.Name, Crondefinitions.Crontab, Crondefinitions.Type "
                                    + "FROM Crondefinitions WHERE Type == ? ORDER BY SortOrder ASC", false);
                            sql.bind(1, type);
                        } else {
                            sql = con.prepare("SELECT "
                                    + "Crondefinitions.Name, Crondefinitions.Crontab, Crondefinitions.Type "
                                    + "FROM Crondefinitions ORDER BY SortOrder ASC", false);
                        }
                        while (sql.step()) {
                            // Columns are read by their place in the SELECT list: 0 name, 1
                            // crontab, 2 type.
                            cronStatements.add(new CronRecord(DatabaseTranslationTable.getValue(sql.columnString(0), language),
                                    sql.columnString(1), sql.columnString(2)));
                        }

                    } catch (SQLiteException ex) {
                        Event.EXCEPTION.fireEvent("CronTable", ex);
                    } finally {
                        ApplicationHelpers.closeStatement(sql);
                    }
                    return cronStatements;
                }

                @Override
                protected final List<CronRecord> job(SQLiteConnection con) throws Throwable {
                    return query(con);
                }
            }).get();

        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("CronTable", ex);
        }
        return list;
    }

    /**
     * Gives the translated name of the first definition with this crontab and type, or an empty
     * string when none matches or the lookup fails.
     */
    public static String getCronName(final String crontab, final String type, final String language) {
        String name = "";
        try {
            name = SqliteConnector.getQueue().execute(new SQLiteJob<String>() {
                @Override
                protected final String job(SQLiteConnection con) throws Throwable {
                    String name = "";
                    SQLiteStatement sql = null;

                    try {
                        sql = con.prepare("SELECT Crondefinitions.name FROM Crondefinitions WHERE Crontab = ? AND Type = ?",
                                false);
                        sql.bind(1, crontab);
                        sql.bind(2, type);
                        if (sql.step()) {
                            name = DatabaseTranslationTable.getValue(sql.columnString(0), language);
                        }
                    } catch (SQLiteException ex) {
                        Event.EXCEPTION.fireEvent("CronTable", ex);
                    } finally {
                        ApplicationHelpers.closeStatement(sql);
                    }
                    return name;
                }
            }).get();
        } catch (InterruptedException | ExecutionException ex) {
            Event.EXCEPTION.fireEvent("CronTable", ex);
        }
        return name;
    }

    /**
     * complete() waits until the job has run, so the row is gone when this method returns.
     */
    public static void delete(final int id) {
        SqliteConnector.getQueue().execute(new SQLiteJob<Object>() {
            @Override
            protected final Object job(SQLiteConnection con) {
                SQLiteStatement sql = null;
                try {
                    sql = con.prepare("DELETE FROM Crondefinitions WHERE Id = ?;", false);
                    sql.bind(1, id);
                    sql.stepThrough();

                } catch (SQLiteException ex) {
                    Event.EXCEPTION.fireEvent("CronTable", ex);
                } finally {
                    ApplicationHelpers.closeStatement(sql);
                }
                return null;
            }
        }).complete();
    }

    /**
     * Empties the table without waiting; the job runs later on the queue thread.
     */
    public static void deleteAll() {
        SqliteConnector.getQueue().execute(new SQLiteJob<Object>() {
            @Override
            protected final Object job(SQLiteConnection con) {
                try {
                    con.exec("DELETE FROM Crondefinitions;");

                } catch (SQLiteException ex) {
                    Event.EXCEPTION.fireEvent("CronTable", ex);
                }
                return null;
            }
        });
    }

    /**
     * Queues the insert and returns at once; Id and SortOrder are not set by this statement.
     */
    public static void addRecord(final CronRecord record) {
        SqliteConnector.getQueue().execute(new SQLiteJob<Object>() {
            @Override
            protected final Object job(SQLiteConnection con) {
                SQLiteStatement sql = null;
                try {
                    sql = con.prepare("INSERT INTO Crondefinitions (Name, Crontab, Type) VALUES (?, ?, ?);",
                            false);
                    sql.bind(1, record.getName());
                    sql.bind(2, record.getCronTab());
                    sql.bind(3, record.getType());

                    sql.stepThrough();

                } catch (SQLiteException ex) {
                    Event.EXCEPTION.fireEvent("CronTable", ex);
                } finally {
                    ApplicationHelpers.closeStatement(sql);
                }
                return null;
            }
        });
    }

}
