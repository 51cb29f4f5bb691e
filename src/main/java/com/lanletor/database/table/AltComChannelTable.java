/*
 * Reads and writes rows of the AltComChannel SQLite table, and computes minute-aligned run times
 * from a cron-like SchedulingPattern. Each static method submits an SQLiteJob to the shared
 * SqliteConnector queue and blocks on get(), so the SQL runs on the queue's connection while the
 * caller waits. readRecord maps one SELECT * row to a record. The instance part keeps a cursor
 * time that next() moves to the next matching minute, and previous() is built from two next()
 * calls, so every call moves the cursor forward.
 */
package com.lanletor.database.table;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.cron.InvalidPatternException;
import com.lanletor.cron.matcher.ValueMatcher;
import com.lanletor.cron.schedule.SchedulingPattern;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.record.AltComChannelRecord;
import com.lanletor.logging.Event;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class AltComChannelTable {

    private SchedulingPattern schedulingPattern;
    /**
     * Cursor in epoch milliseconds, always on a whole minute; next() overwrites it with each
     * result, so successive calls walk forward through the schedule.
     */
    private long              time;

    /**
     * Returns all channel rows for one secondary address, highest rssi first and newest updated
     * first among equal rssi, the same order save uses to pick the row copied into Device. An SQL
     * error inside the job gives the rows read so far, while a failed queue call leaves the result
     * null.
     */
    public static List<AltComChannelRecord> selectBySecondaryAddress(final int secondaryAddress) {

        List<AltComChannelRecord> rList = null;
        try {
            rList = SqliteConnector.getQueue()
            .execute(new SQLiteJob<List<AltComChannelRecord>>() {
                private List<AltComChannelRecord> query(SQLiteConnection con) {
                    List<AltComChannelRecord> list = new ArrayList<>();
                    SQLiteStatement sql = null;

                    try {
                        sql = con
                                .prepare("SELECT * FROM AltComChannel WHERE secondaryAddress = ? ORDER BY rssi DESC, updated DESC",
                                        false);
                        sql.bind(1, secondaryAddress);

                        while (sql.step()) {
                            list.add(readRecord(sql));
                        }
                    } catch (SQLiteException ex) {
                        Event.EXCEPTION.fireEvent("AltComChannelTable", ex);
                    } finally {
                        ApplicationHelpers.closeStatement(sql);
                    }
                    return list;
                }

                @Override
                protected final List<AltComChannelRecord> job(SQLiteConnection con) throws Throwable {
                    return query(con);
                }
            }).get();

        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("AltComChannelTable", ex);
        }

        return rList;
    }

    /**
     * Returns null when no row matches, when the SQL fails or when the queue call fails, so
     * callers cannot tell these cases apart.
     */
    public static AltComChannelRecord selectByRecordId(final int recordId) {

        AltComChannelRecord rrecord = null;
        try {
            rrecord = SqliteConnector.getQueue().execute(new SQLiteJob<AltComChannelRecord>() {
                private AltComChannelRecord query(SQLiteConnection con) {
                    AltComChannelRecord record = null;
                    SQLiteStatement sql = null;

                    try {
                        sql = con.prepare("SELECT * FROM AltComChannel WHERE recordId = ?", false);
                        sql.bind(1, recordId);

                        if (sql.step()) {
                            record = readRecord(sql);
                        }

                    } catch (SQLiteException ex) {
                        Event.EXCEPTION.fireEvent("AltComChannelTable", ex);
                    } finally {
                        ApplicationHelpers.closeStatement(sql);
                    }
                    return record;
                }

                @Override
                protected final AltComChannelRecord job(SQLiteConnection con) throws Throwable {
                    return query(con);
                }
            }).get();

        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("AltComChannelTable", ex);

        }

        return rrecord;
    }



    /**
     * Inserts or replaces one channel row, then copies fabricationNumber and communicationChannel
     * of the best row for that address into the matching Device rows, all in one transaction. The
     * updated column is stamped with the current time rather than taken from the record, and
     * created is not bound. Errors are logged, not thrown.
     */
    public static void save(AltComChannelRecord record) {
        try {
            SqliteConnector.getQueue().execute(new SQLiteJob<Object>() {
                @Override
                protected final Object job(final SQLiteConnection con) {
                    SQLiteStatement sql = null;

                    try {

                        con.exec("BEGIN");

                        //Insert new AltComChannel record
                        sql = con.prepare(
                                "INSERT OR REPLACE INTO AltComChannel (secondaryAddress, fabricationNumber, communicationChannel, rssi, updated, age) "
                                        + "VALUES (?, ?, ?, ?, ?, ?)",
                                        false);
                        sql.bind(1, record.getSecondaryAddress());
                        sql.bind(2, record.getFabricationNumber());
                        sql.bind(3, record.getCommunicationChannel());
                        sql.bind(4, record.getRssi());
                        sql.bind(5, System.currentTimeMillis());
                        sql.bind(6, record.getAge());

                        sql.stepThrough();
                        // Disposing here is needed because sql is reassigned next and the finally
                        // block closes only the last statement.
                        sql.dispose();

                        //Update fabricationNumber in Devices
                        sql = con.prepare(
                                "UPDATE Device SET fabricationNumber = "+
                                        "(SELECT fabricationNumber FROM AltComChannel WHERE secondaryAddress = ? ORDER BY rssi DESC, updated DESC LIMIT 1) "+
                                        "WHERE secondaryAddress  = ?;",
                                        false);
                        // The address is bound once for the subquery that picks the best row and
                        // once for the Device rows to change: with rows of rssi -70 and -60 for
                        // address 5, the -60 row's fabricationNumber is written to Device where
                        // secondaryAddress = 5.
                        sql.bind(1, record.getSecondaryAddress());
                        sql.bind(2, record.getSecondaryAddress());

                        sql.stepThrough();
                        sql.dispose();

                        //Update communcationChannel in Device
                        sql = con.prepare(
                                "UPDATE Device SET communicationChannel = "+
                                        "(SELECT communicationChannel FROM AltComChannel WHERE secondaryAddress = ? ORDER BY rssi DESC, updated DESC LIMIT 1) "+
                                        "WHERE secondaryAddress  = ?;",
                                        false);
                        sql.bind(1, record.getSecondaryAddress());
                        sql.bind(2, record.getSecondaryAddress());

                        sql.stepThrough();
                        con.exec("COMMIT");

                    } catch (SQLiteException ex) {
                        Event.EXCEPTION.fireEvent("AltComChannelTable", ex);
                        try {
                            // Auto-commit is off only while a transaction is open, so ROLLBACK is
                            // sent only after BEGIN succeeded and before COMMIT ran.
                            if (!con.getAutoCommit()) {
                                con.exec("ROLLBACK");
                            }
                        } catch (SQLiteException rollbackEx) {
                            Event.EXCEPTION.fireEvent("AltComChannelTable", rollbackEx);
                        }
                    } finally {
                        ApplicationHelpers.closeStatement(sql);
                    }
                    return record;
                }
            }).get();
        } catch (Exception ex) {
            Event.EXCEPTION.fireEvent("AltComChannelTable", ex);
        }
    }

    /**
     * Reads by position, so it depends on the column order of AltComChannel: recordId,
     * secondaryAddress, fabricationNumber, communicationChannel, rssi, created, updated, age. If a
     * read throws, the partly filled record is still returned, not null.
     */
    private static AltComChannelRecord readRecord(SQLiteStatement sql) {
        AltComChannelRecord record = null;
        try {
            record = new AltComChannelRecord();
            record.setRecordId(sql.columnInt(0));
            record.setSecondaryAddress(sql.columnInt(1));
            record.setFabricationNumber(sql.columnInt(2));
            record.setCommunicationChannel(sql.columnString(3));
            record.setRssi(sql.columnInt(4));
            record.setCreated(sql.columnLong(5));
            record.setUpdated(sql.columnLong(6));
            record.setAge(sql.columnInt(7));

        } catch (SQLiteException ex) {
            Event.EXCEPTION.fireEvent("AltComChannelTable", ex);
        }
        return record;
    }


    public AltComChannelTable(String pattern, long time) throws InvalidPatternException {
        this.schedulingPattern = SchedulingPattern.of(pattern);
        // Integer division drops seconds and milliseconds: 90,500 ms / 60000 = 1, times 60000
        // gives 60,000.
        this.time = time / 60000 * 1000 * 60;
    }

    public AltComChannelTable(String pattern) throws InvalidPatternException {
        this(pattern, System.currentTimeMillis());
    }

    public AltComChannelTable(SchedulingPattern pattern, long time) {
        this.schedulingPattern = pattern;
        this.time = time / 60000 * 1000 * 60;
    }

    /**
     * Advances the cursor twice and extrapolates backwards from the gap between the results: with
     * matches at 10:05 and 10:10 it returns 10:05 minus 2 × 5 minutes, 9:55. The cursor is left at
     * the second match.
     */
    public long previous() {
        long nextTime = next();
        long next = next();
        return nextTime - ((next - nextTime) << 1);
    }

    /**
     * Moves the cursor one minute on and returns it if the pattern is due then; otherwise searches
     * each sub-pattern from there and keeps the earliest result as the new cursor. Example: at
     * 10:07 with only the minute field matching 0, 15, 30 and 45, 10:08 is not due and the search
     * stops at 10:15.
     */
    public long next() {
        time += AltComChannelTable.CONST_ONE_MINUTE_MILLISECONDS;
        if (this.schedulingPattern.isDue(time)) {
            return time;
        }

        int patternCount = this.schedulingPattern.getPatternCount();
        long[] Nexttimes = new long[patternCount];
        for (int sub = 0; sub < patternCount; sub++) {
            GregorianCalendar date = new GregorianCalendar();
            date.setTimeInMillis(this.time);

            int minute = date.get(Calendar.MINUTE);
            int hour = date.get(Calendar.HOUR_OF_DAY);
            int day = date.get(Calendar.DAY_OF_MONTH);
            int month = date.get(Calendar.MONTH);
            int year = date.get(Calendar.YEAR);

            ValueMatcher minuteMatcher = this.schedulingPattern.getMinuteMatcher(sub);
            ValueMatcher hourMatcher = this.schedulingPattern.getHourMatcher(sub);
            ValueMatcher dayOfMonthMatcher = this.schedulingPattern.getDayOfMonthMatcher(sub);
            ValueMatcher dayOfWeekMatcher = this.schedulingPattern.getDayOfWeekMatcher(sub);
            ValueMatcher monthMatcher = this.schedulingPattern.getMonthMatcher(sub);

            // Walks fields upward from minute to month, resetting lower fields whenever a higher
            // one advances, and restarts after each change; it stops only when a real date matches
            // every field.
            for(int day2, month2, year2;;) {
                while (!minuteMatcher.match(minute)) {
                    if (++minute > 59) {
                        minute = 0;
                        hour++;
                    }
                }

                if (hour > 23) {
                    hour = 0;
                    day++;
                }
                if (!hourMatcher.match(hour)) {
                    hour++;
                    minute = 0;
                    continue;
                }

                // Days up to 31 are allowed for every month; impossible dates are caught below
                // when the calendar normalises them.
                if (day > 31) {
                    day = 1;
                    month++;
                }
                if (month > 11) {
                    month = 0;
                    year++;
                }
                if (!dayOfMonthMatcher.match(day)) {
                    day++;
                    hour = minute = 0;
                    continue;
                }
                // Calendar months run 0 to 11 while the matcher is given 1 to 12.
                if (!monthMatcher.match(month + 1)) {
                    month++;
                    day = 1;
                    hour = minute = 0;
                    continue;
                }

                date = new GregorianCalendar();
                date.set(Calendar.MINUTE, minute);
                date.set(Calendar.HOUR_OF_DAY, hour);
                date.set(Calendar.DAY_OF_MONTH, day);
                date.set(Calendar.MONTH, month);
                date.set(Calendar.YEAR, year);
                day2 = day;
                month2 = month;
                year2 = year;
                // The lenient calendar rolls an impossible date forward, so day 31 of month 3
                // (April) reads back as 1 May and the loop continues from there.
                day = date.get(Calendar.DAY_OF_MONTH);
                month = date.get(Calendar.MONTH);
                year = date.get(Calendar.YEAR);

                // the calendar did not roll the date over, so it is a real date
                if (month == month2 && day == day2 && year == year2)
                {
                    // DAY_OF_WEEK runs 1 (Sunday) to 7, so the matcher gets 0 for Sunday to 6 for
                    // Saturday.
                    if (!dayOfWeekMatcher.match(date.get(Calendar.DAY_OF_WEEK) - 1)) {
                        day++;
                        hour = minute = 0;
                        if (day > 31) {
                            day = 1;
                            if (++month > 11) {
                                month = 0;
                                year++;
                            }
                        }
                        continue;
                    }
                    Nexttimes[sub] = date.getTimeInMillis() / 60000 * 1000 * 60;
                    break;
                }

            }
        }

        // calculate the shortest value for now
        time = Long.MAX_VALUE;
        // With no sub-patterns the array is empty and time ends as Long.MAX_VALUE.
        for (int i = 0, n = Nexttimes.length; i < n; i++) {
            if (Nexttimes[i] < time) {
                time = Nexttimes[i];
            }
        }

        return time;
    }

    private static final long CONST_ONE_MINUTE_MILLISECONDS = 1000L * 60L;


}
