/*
 * Fetches one page of Log rows that match a LogFilter and maps each row into a LogRecord.
 * queryLogs picks one of four statements on the same two tests as the count job: an empty search
 * string and the -1 device sentinel. Each statement is built from selectPrefix for the column list
 * and inclusive date range, then the optional severity, device and message terms, then
 * orderByClause for sorting, then LIMIT/OFFSET paging. Binding must follow the placeholder order,
 * so the page parameters always come last.
 */
package com.lanletor.database.log;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.filter.LogFilter;
import com.lanletor.database.record.LogRecord;

import java.util.ArrayList;
import java.util.List;

public final class SelectRecordsJob 
    extends SQLiteJob<List<LogRecord>> {

    private final LogFilter filter;
    /**
     * Inserted verbatim after SELECT. The mapping loop reads positions 0 to 5 as severity,
     * created, source, message, deviceId and eventId, so this list must name those six values in
     * that order.
     */
    private final String columns;


    public SelectRecordsJob( 
        final LogFilter filter,
        final String columns ) {
        this.filter = filter;
        this.columns = columns;
    } // end of SelectRecordsJob()


    @Override
    protected final List<LogRecord> job( final SQLiteConnection connection ) 
        throws Throwable {
        return queryLogs( connection );
    } // end of job()


    private List<LogRecord> queryLogs(
        final SQLiteConnection connection ) throws SQLiteException {

        SQLiteStatement statement = null;

        try {
            if ( filter.getSearchCriteria().isEmpty() ) {
                if ( filter.getDeviceId() != -1 ) {
                    // No separating space is added after the prefix here because the literal
                    // itself starts with one. Each ORDER BY clause ends in a space so that LIMIT
                    // follows cleanly.
                    statement = 
                        connection.prepare(
                            selectPrefix() + 
                                " AND severity >= ? " +
                                "AND deviceId = ? " +
                                orderByClause() +
                                "LIMIT ? OFFSET ?", false );

                    statement.bind( 1, filter.getStartDate() );
                    statement.bind( 2, filter.getEndDate() );
                    statement.bind( 3, filter.getSeverity() );
                    statement.bind( 4, filter.getDeviceId() );
                    statement.bind( 5, filter.getLimit() );
                    statement.bind( 6, filter.getOffset() );
                }
                
                else {
                    statement = 
                        connection.prepare(
                            selectPrefix() + " " +
                                "AND severity >= ? " +
                                orderByClause() +
                                "LIMIT ? OFFSET ?", false );

                    statement.bind( 1, filter.getStartDate() );
                    statement.bind( 2, filter.getEndDate() );
                    statement.bind( 3, filter.getSeverity() );
                    statement.bind( 4, filter.getLimit() );
                    statement.bind( 5, filter.getOffset() );
                }
            }
            
            else {
                // The search text is bound as a parameter, wrapped in LIKE wildcards
                if ( filter.getDeviceId() != -1 ) {
                    statement = 
                        connection.prepare(
                            selectPrefix() + " " +
                                "AND severity >= ? " +
                                "AND deviceId = ? " +
                                "AND message LIKE ? " +
                                orderByClause() +
                                "LIMIT ? OFFSET ?", false );

                    statement.bind( 1, filter.getStartDate() );
                    statement.bind( 2, filter.getEndDate() );
                    statement.bind( 3, filter.getSeverity() );
                    statement.bind( 4, filter.getDeviceId() );
                    // With a limit of 50 and an offset of 100, parameters 6 and 7 return the rows
                    // that come 101st to 150th in the chosen sort order.
                    statement.bind( 5, "%" + filter.getSearchCriteria() + "%" );
                    statement.bind( 6, filter.getLimit() );
                    statement.bind( 7, filter.getOffset() );
                }
                
                else {
                    statement = 
                        connection.prepare(
                            selectPrefix() + " " +
                                "AND severity >= ? " +
                                "AND message LIKE ? " +
                                orderByClause() + "LIMIT ? OFFSET ?", false );

                    statement.bind( 1, filter.getStartDate() );
                    statement.bind( 2, filter.getEndDate() );
                    statement.bind( 3, filter.getSeverity() );
                    statement.bind( 4, "%" + filter.getSearchCriteria() + "%" );
                    statement.bind( 5, filter.getLimit() );
                    statement.bind( 6, filter.getOffset() );
                }
            }

            // A page beyond the last match yields an empty list, not null.
            List<LogRecord> records = new ArrayList<>();

            while( statement.step() ) {
                LogRecord item = new LogRecord();
                item.setSeverity( statement.columnInt( 0 ) );
                item.setCreated( statement.columnLong( 1 ) );
                item.setSource( statement.columnString( 2 ) );
                item.setMessage( statement.columnString( 3 ) );
                item.setDeviceId( statement.columnInt( 4 ) );
                item.setEventId( statement.columnInt( 5 ) );

                records.add( item );
            }

            return records;
        } 
        
        finally {
            ApplicationHelpers.closeStatement( statement );
        }
        
    } // end of queryLogs()


    private String orderByClause() {
        // String.valueOf turns a null column or order into the text null rather than throwing, and
        // trim drops stray spaces before quoting.
        final String column = String.valueOf( filter.getSortingColumn() ).trim();
        final String order = String.valueOf( filter.getSortingOrder() ).trim();
        // The column is wrapped as a double-quoted identifier with any inner quote doubled, and
        // the direction is reduced to exactly DESC or ASC. A column of created with order desc
        // gives ORDER BY "created" DESC, while any order other than DESC, in any letter case,
        // gives ASC.
        return "ORDER BY \"" + column.replace( "\"", "\"\"" ) + "\" " +
            ( "DESC".equalsIgnoreCase( order ) ? "DESC" : "ASC" ) + " ";
    } // end of orderByClause()


    private String selectPrefix() {
        // Supplies placeholders 1 and 2, the inclusive start and end of created, so every variant
        // begins its bindings with the two dates.
        return "SELECT " + columns + " FROM Log " +
            "WHERE " +
            "created >= ? AND created <= ?";
    } // end of selectPrefix()
    
} // end of SelectRecordsJob
