/*
 * Deletes rows dated after a given timestamp from value and MdmMeasurementSerieData in one
 * transaction, as an sqlite4java job. The job returns the number of value rows removed. Each table
 * is counted first and deleted from only when its count is positive. The outcome is reported
 * through a success or failure event tagged with source.
 */
package com.lanletor.database.purge;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.logging.Event;

public final class PurgeFutureValuesTask extends SQLiteJob<Integer>
{
    private final long timestamp;
    private final String source;

    public PurgeFutureValuesTask(final long timestamp, final String source)
    {
        this.timestamp = timestamp;
        this.source = source;
    }

    private Integer purge(final SQLiteConnection aDb) throws Throwable
    {
        int count = 0;
        int deletedSerieValues = 0;
        SQLiteStatement st = null;
        try
        {
            // All deletes share this transaction, so a SQLiteException undoes both tables
            // together.
            aDb.exec("BEGIN");

            st = aDb.prepare("SELECT COUNT(*) FROM value WHERE created>?");
            st.bind(1, this.timestamp);
            if (st.step())
            {
                // Counted before deleting; this is the number returned and reported.
                count = st.columnInt(0);
            }
            if (count > 0)
            {
                st.dispose();
                aDb.exec("DELETE FROM value WHERE created > " + this.timestamp);
            }
            st.dispose();

            st = aDb.prepare("SELECT COUNT(*) FROM MdmMeasurementSerieData WHERE created>?");
            st.bind(1, this.timestamp);
            if (st.step())
            {
                deletedSerieValues = st.columnInt(0);
            }
            if (deletedSerieValues > 0)
            {
                st.dispose();
                aDb.exec("DELETE FROM MdmMeasurementSerieData WHERE created > " + this.timestamp);
                // Runs only when rows were counted by created. It also removes rows with
                // measurementSerieId above 1 and effectivedate after the timestamp, which the
                // reported count does not include.
                aDb.exec(
                        "DELETE FROM MdmMeasurementSerieData WHERE measurementSerieId > 1 and effectivedate > "
                                + this.timestamp);
            }

            aDb.exec("COMMIT");
            Event.DATABASE_PURGE_FUTURE_VALUES_SUCCESS.fireEventPredefinedText(
                    "DeleteValuesNewerThan", this.source, Integer.valueOf(count),
                    Integer.valueOf(deletedSerieValues));
        }
        catch (final SQLiteException ex)
        {
            // Only SQLiteException is caught; after the rollback the returned count is reset to 0.
            aDb.exec("ROLLBACK");
            count = 0;
            Event.DATABASE_PURGE_FUTURE_VALUES_FAILED.fireEventPredefinedText(
                    "DeleteValuesNewerThan", this.source);
        }
        finally
        {
            ApplicationHelpers.closeStatement(st);
        }

        return count;
    }

    @Override
    protected final Integer job(final SQLiteConnection aDb) throws Throwable
    {
        return purge(aDb);
    }
}
