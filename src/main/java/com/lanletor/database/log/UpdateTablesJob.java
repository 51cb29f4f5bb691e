/*
 * Adds two indexes to the Log table inside one transaction and reports the outcome through the
 * logging Event channels. The first index covers created with logId. The second covers severity,
 * then created, then logId, the same column order as the filter and sort used by the
 * severity-based delete.
 */
package com.lanletor.database.log;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.lanletor.logging.Event;

public final class UpdateTablesJob extends SQLiteJob<Void> {

    @Override
    protected final void jobError( final Throwable error ) {
        // Fires an exception event with the error the job threw, including an error rethrown after
        // rollback.
        Event.EXCEPTION.fireEvent( 
            "AddLogIndexJob",
            "Failed to create log table index.",
            error );
    } // end of jobError()


    @Override
    protected final void jobFinished( final Void result ) throws Throwable {
        Event.DEBUG.fireEvent( 
            "AddLogIndexJob",
            "Log table indexes created " +
            "(if it didn't already exist).");
    } // end of jobFinished()


    @Override
    protected final Void job( final SQLiteConnection connection ) throws Throwable {
        return createLogIndexes( connection );
    } // end of job()

    
    private static Void createLogIndexes( final SQLiteConnection connection ) 
        throws Throwable {
        try {
            // Serialise complete transaction
            connection.exec( "BEGIN IMMEDIATE;" );

            // IF NOT EXISTS lets the job run again on a database that already has the index
            // without failing.
            connection.exec( 
                "CREATE INDEX IF NOT EXISTS idx_log_created_id " +
                "ON Log (created, logId);" );

            connection.exec( 
                "CREATE INDEX IF NOT EXISTS idx_log_sev_created_id " +
                "ON Log (severity, created, logId);" );

            connection.exec( "COMMIT;" );
            return null;
        }
        
        catch( final SQLiteException e ) {
            // This catch also includes COMMIT errors. Ignore exceptions
            // during rollback.
            try {
                connection.exec( "ROLLBACK;" );
            }
            
            catch( final Exception re ) {}

            // Rethrowing the original exception, not any rollback error, lets jobError report the
            // actual cause.
            throw e;
        }
    } // end of createLogIndexes()

    
} // end of UpdateTablesJob
