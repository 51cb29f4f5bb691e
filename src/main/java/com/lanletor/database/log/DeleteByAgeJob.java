/*
 * Deletes every Log row created strictly before a given timestamp, runs the DELETE to completion,
 * and returns null rather than a list of records.
 */
package com.lanletor.database.log;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.record.LogRecord;

import java.util.List;

public final class DeleteByAgeJob extends SQLiteJob<List<LogRecord>> {

    private final long createdBefore;


    public DeleteByAgeJob( final long createdBefore ) {
        this.createdBefore = createdBefore;
    } // end of DeleteByAgeJob()


    @Override
    protected final List<LogRecord> job( final SQLiteConnection connection ) 
        throws Throwable {
        return deleteBefore( connection );
    } // end of job()


    private List<LogRecord> deleteBefore(
        final SQLiteConnection connection ) throws Throwable {

        SQLiteStatement statement = null;

        try {
            statement = 
                connection.prepare(
                    "DELETE FROM Log WHERE created < ?", false );

            // The comparison is strict: with a cut-off of 1000, a row created at 1000 survives and
            // one at 999 is removed. The value must use the same units as the created column.
            statement.bind( 1, createdBefore );
            statement.stepThrough();
        } 

        finally {
            ApplicationHelpers.closeStatement( statement );
        }

        return null;

    } // end of deleteBefore()
    
} // end of DeleteByAgeJob
