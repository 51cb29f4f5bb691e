/*
 * Counts Log rows, either all of them or only those whose severity equals one exact value,
 * depending on which constructor built the job.
 */
package com.lanletor.database.log;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;

public final class CountRecordsJob 
    extends SQLiteJob<Integer> {

    /**
     * Null, set by the no-argument constructor, means no severity restriction; a boxed Integer
     * lets that state be told apart from any real severity.
     */
    private final Integer severity;


    public CountRecordsJob() {
        severity = null;
    } // end of CountRecordsJob()


    public CountRecordsJob(
        final int severity ) {
        this.severity = severity;
    } // end of CountRecordsJob()


    @Override
    protected final Integer job( final SQLiteConnection connection ) 
        throws Throwable {
        return countBySeverity( connection );
    } // end of job()


    private Integer countBySeverity(
        final SQLiteConnection connection ) throws Throwable {

        SQLiteStatement statement = null;

        try {
            if ( severity == null ) {
                statement = 
                    connection.prepare(
                        "SELECT COUNT(*) FROM Log", false );
            }
            
            else {
                // Unlike the filtered count, this compares with equality, so severity 3 counts
                // only rows at level 3.
                statement = 
                    connection.prepare(
                        "SELECT COUNT(*) FROM Log " +
                            "WHERE severity = ?", false );

                statement.bind( 1, severity.intValue() );
            }

            // Returns null rather than 0 if no row is stepped.
            if ( ! statement.step() )
                return null;

            return statement.columnInt( 0 );
        }

        finally {
            ApplicationHelpers.closeStatement( statement );
        }
        
    } // end of countBySeverity()


} // end of CountRecordsJob
