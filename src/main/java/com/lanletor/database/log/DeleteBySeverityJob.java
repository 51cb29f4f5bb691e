/*
 * Removes up to a limit of the oldest Log rows at exactly one severity, and returns null in every
 * case. The one-argument constructor passes Integer.MAX_VALUE as the limit, which in practice
 * removes every row at that severity.
 */
package com.lanletor.database.log;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;

public final class DeleteBySeverityJob extends SQLiteJob<Boolean> {

    private final int severity;
    private final int limit;


    public DeleteBySeverityJob( final int severity ) {
        this( severity, Integer.MAX_VALUE );
    } // end of DeleteBySeverityJob()


    public DeleteBySeverityJob( 
        final int severity, 
        final int limit ) {

        this.severity = severity;
        this.limit = limit;
    } // end of DeleteBySeverityJob()


    @Override
    protected final Boolean job( final SQLiteConnection connection ) throws Throwable { 
        return deleteBySeverity( connection ); 
    } // end of job()


    private Boolean deleteBySeverity(
        final SQLiteConnection connection ) throws Throwable {

        SQLiteStatement statement = null;

        try {
            // Deletes the oldest records of exactly the given severity
            final String deleteSQL =
                "DELETE FROM Log WHERE logId IN ( " +
                    "SELECT logId FROM Log " +
                        " WHERE severity = ? " +
                        " ORDER BY created ASC, logId ASC " +
                        " LIMIT ?)";

            // Breaking ties on logId makes the choice of rows deterministic when timestamps match.
            // With a limit of 100 and 250 matching rows, the 100 oldest go and 150 remain.
            statement = connection.prepare( deleteSQL, false );
            statement.bind( 1, severity );
            statement.bind( 2, limit );
            // stepThrough runs the DELETE to completion in one call; no count of removed rows is
            // reported.
            statement.stepThrough();
        } 

        finally {
            ApplicationHelpers.closeStatement( statement );
        }
        
        return null;

    } // end of deleteBySeverity()


} // end of DeleteBySeverityJob
