/*
 * Counts the Log rows that match a LogFilter, to go alongside the matching row query. The job
 * picks one of four COUNT statements from two tests on the filter: whether the search text is
 * empty, and whether the device id is the -1 sentinel, which means no device restriction. Every
 * variant keeps the inclusive created range and the minimum severity, so parameter numbers shift
 * only with the optional device and message terms. The statement goes to the close helper in the
 * finally block whichever branch runs or fails.
 */
package com.lanletor.database.log;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.filter.LogFilter;

public final class CountFilteredRecordsJob extends SQLiteJob<Integer> {

    /**
     * Supplies the dates, severity, device and search text. Its getters are called when the job
     * runs, so the count reflects the filter's values at execution time.
     */
    private final LogFilter filter;


    public CountFilteredRecordsJob( final LogFilter filter ) {
        this.filter = filter;
    } // end of CountFilteredRecordsJob()


    @Override
    protected final Integer job( final SQLiteConnection connection ) 
        throws Throwable {
        return countFiltered( connection );
    } // end of job()


    private Integer countFiltered(
        final SQLiteConnection connection ) throws SQLiteException {

        SQLiteStatement statement = null;

        try {
            // An empty search string drops the LIKE term entirely rather than matching against a
            // bare '%%' pattern.
            if ( filter.getSearchCriteria().isEmpty() ) {
                if ( filter.getDeviceId() != -1 ) {
                    statement = 
                        connection.prepare(
                            "SELECT COUNT(*) FROM Log " +
                                "WHERE created >= ? AND created <= ? AND severity >= ? AND deviceId = ?", 
                                false );

                    // Severity is a lower bound here (>=), so a filter severity of 2 counts rows
                    // with severity 2 and above.
                    statement.bind( 1, filter.getStartDate() );
                    statement.bind( 2, filter.getEndDate() );
                    statement.bind( 3, filter.getSeverity() );
                    statement.bind( 4, filter.getDeviceId() );
                }
                
                else {
                    statement = 
                        connection.prepare(
                            "SELECT COUNT(*) FROM Log " +
                                "WHERE created >= ? AND created <= ? " +
                                "AND severity >= ?", false );

                    statement.bind( 1, filter.getStartDate() );
                    statement.bind( 2, filter.getEndDate() );
                    statement.bind( 3, filter.getSeverity() );
                }
            }
            
            else {
                // The search text is bound as a parameter, wrapped in LIKE wildcards
                if ( filter.getDeviceId() != -1 ) {
                    statement = 
                        connection.prepare(
                            "SELECT COUNT(*) FROM Log " +
                                "WHERE created >= ? AND created <= ? " +
                                "AND severity >= ? " +
                                "AND deviceId = ? " +
                                "AND message LIKE ?", false );

                    statement.bind( 1, filter.getStartDate() );
                    statement.bind( 2, filter.getEndDate() );
                    statement.bind( 3, filter.getSeverity() );
                    statement.bind( 4, filter.getDeviceId() );
                    // For search text timeout and device 7, parameters 1 to 5 are start, end,
                    // severity, 7 and %timeout%, so the text may appear anywhere in the message.
                    statement.bind( 5, "%" + filter.getSearchCriteria() + "%" );
                }
                
                else {
                    statement = 
                        connection.prepare(
                            "SELECT COUNT(*) FROM Log " +
                                "WHERE created >= ? AND created <= ? " +
                                "AND severity >= ? " +
                                "AND message LIKE ?", false );

                    statement.bind( 1, filter.getStartDate() );
                    statement.bind( 2, filter.getEndDate() );
                    statement.bind( 3, filter.getSeverity() );
                    statement.bind( 4, "%" + filter.getSearchCriteria() + "%" );
                }
            }

            // COUNT(*) yields one row even when nothing matches, so the value is normally read
            // here; the 0 below is a fallback for when no row is stepped.
            if ( statement.step() )
                return statement.columnInt( 0 );

        } 

        finally {
            ApplicationHelpers.closeStatement( statement );
        }
        
        return 0;

    } // end of countFiltered()
    
} // end of CountFilteredRecordsJob
