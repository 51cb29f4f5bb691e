/*
 * Persists and queries time-series data rows in the MdmMeasurementSerieData SQLite table, running
 * every statement as a job on the shared queue from SqliteConnector and blocking the caller until
 * that job finishes. Batch inserts run in a single BEGIN/COMMIT transaction, and listeners
 * registered with DatabaseRecords are notified only after the commit succeeds. Each insert also
 * stores minute, hour, day, month and year columns taken from the row's effective date. Reads
 * return the newest row of a serie by effective date. Trimming deletes the oldest rows by id.
 * SQLite errors are reported through Event.EXCEPTION rather than thrown to callers.
 */
package com.lanletor.database.table;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteQueue;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.DatabaseAction;
import com.lanletor.database.DatabaseRecords;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.record.mdm.MdmMeasurementSerieDataRecord;
import com.lanletor.logging.Event;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MdmMeasurementSerieDataTable {

	private int sequence;
	private int priority;
	
	/**
	 * Wraps the single record in a one-element list so it takes the same transaction and
	 * listener-notification path as a batch.
	 */
	public static void saveRecord(final MdmMeasurementSerieDataRecord record)
	{
		List<MdmMeasurementSerieDataRecord> records = new ArrayList<>(1);
		records.add(record);
		
		saveRecords(records);
	}
	
	public static void saveRecords(final List<MdmMeasurementSerieDataRecord> records)
	{
		// An empty batch returns before any queue work, so listeners receive no "create" action
		// for it.
		if (records.isEmpty()) {
            return;
        }

        try {
        	final SQLiteQueue queue = SqliteConnector.getQueue();
        	
            SQLiteJob<Object> job = new SQLiteJob<Object>()
            { 
                @Override
                protected final Object job(final SQLiteConnection connection) 
                {
                	SQLiteStatement statement = null;
                	try
                	{
                		// All inserts of the batch share this transaction, so one failed insert
                		// rolls back the rows inserted before it.
                		connection.exec("BEGIN");
                		
                		for (MdmMeasurementSerieDataRecord record : records)
                		{
                			// A new Calendar in the JVM default time zone is created per record,
                			// so the derived date parts follow local time rather than UTC.
                			Calendar calendar = Calendar.getInstance();
                			
                			// A zero effective date falls back to the source date; this changes
                			// the caller's record object, and listeners later see the updated
                			// value.
                			if (record.getEffectiveDate() == 0L)
                				record.setEffectiveDate(record.getSourceDate());
                			
                			calendar.setTimeInMillis(record.getEffectiveDate());
                			
                			// With INSERT OR IGNORE, a row that would break a table constraint is
                			// skipped without an exception, so the rest of the batch still
                			// commits.
                			statement = connection.prepare("INSERT OR IGNORE INTO MdmMeasurementSerieData (measurementSerieId, sourceDate, sourceId, created, effectiveDate, value, valueAsString, "
                					+ "numeric, status, minute, hour, day, month, year) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", false);
                					      
                			statement.bind(1, record.getMeasurementSerieId());
                			statement.bind(2, record.getSourceDate());
                			statement.bind(3, record.getSourceId());
                			statement.bind(4, record.getCreated());
                			statement.bind(5, calendar.getTimeInMillis());
                			statement.bind(6, record.getValue());
                			statement.bind(7, record.getValueAsString());
                			statement.bind(8, record.isNumeric() ? 1 : 0);
                			statement.bind(9, record.getStatus());
                			statement.bind(10, calendar.get(Calendar.MINUTE));
                			statement.bind(11, calendar.get(Calendar.HOUR_OF_DAY));
                			statement.bind(12, calendar.get(Calendar.DAY_OF_MONTH));
                			// Calendar.MONTH counts from 0, so the +1 stores 1 to 12; an effective
                			// date of 14:05 on 3 March gives minute 5, hour 14, day 3, month 3 and
                			// the calendar year.
                			statement.bind(13, calendar.get(Calendar.MONTH) + 1);
                			statement.bind(14, calendar.get(Calendar.YEAR));
    
                			statement.step();
                			// Each iteration prepares a new statement, so the previous one is
                			// disposed here before the variable is reassigned.
                			statement.dispose();
                		}
                		
                		connection.exec("COMMIT");
                	} 
                	catch (SQLiteException ex) 
                	{
                		try
                		{
                			// Rolling back discards every insert made earlier in this batch; a
                			// failure of the rollback itself is logged separately.
                			connection.exec("ROLLBACK");
                		} 
                		catch (SQLiteException e)
                		{
                			Event.EXCEPTION.fireEvent("MdmMeasurementSerieDataTable", e);
                		}	
                		
                		Event.EXCEPTION.fireEvent("MdmMeasurementSerieDataTable", ex);
                		// A null result tells the waiting caller thread that the batch failed, so
                		// it skips the listener notification.
                		return null;
                	}
                	finally
                	{
                		// Only the statement still held in the variable is closed here, since the
                		// loop disposes each one after a successful step.
                		ApplicationHelpers.closeStatement(statement);
                	}
                    
                    // Returning the non-null list is what signals success to saveRecords.
                    return records;
                }
            };

            SQLiteJob<Object> futureTask = queue.execute(job);
            
            // get() blocks until the queued job has run; a null result means it rolled back.
            if (futureTask.get() == null)
            	return;
        } 
        catch (Exception ex) 
        {
        	// Errors while queuing or waiting are logged and also end the method without notifying
        	// listeners.
        	Event.EXCEPTION.fireEvent("MdmMeasurementSerieDataTable", ex);
        	return;
        }
        
        // Listeners receive the whole input list, including any rows that INSERT OR IGNORE
        // skipped.
        DatabaseRecords.notifyListeners(new DatabaseAction("create", records, MdmMeasurementSerieTable.class.getName()));
	}

	/**
	 * Returns the row of the given serie with the greatest effective date, or null when the serie
	 * has no rows or the query fails.
	 */
	public static MdmMeasurementSerieDataRecord findLatest(int measurementSerieId)
	{
        MdmMeasurementSerieDataRecord record = null;

        try {
        	final SQLiteQueue queue = SqliteConnector.getQueue();
        	
            SQLiteJob<MdmMeasurementSerieDataRecord> job = new SQLiteJob<MdmMeasurementSerieDataRecord>()
            {
            	  private MdmMeasurementSerieDataRecord findLatestRecord(final SQLiteConnection connection)
                  {
                      SQLiteStatement statement = null;
                      MdmMeasurementSerieDataRecord serieRecord = null;
                      
                      try
                      {
                          // LIMIT 1 after sorting by effectiveDate DESC picks the newest row; the
                          // query does not decide between rows with equal effective dates.
                          statement = connection.prepare("SELECT * FROM MdmMeasurementSerieData WHERE measurementSerieId = ? ORDER BY effectiveDate DESC LIMIT 1", false);
                          statement.bind(1, measurementSerieId);
                          
                          // step() returns false when no row matches, leaving the result null.
                          if (statement.step())
                              serieRecord = readRecord(statement);
                      } 
                      catch (SQLiteException ex) 
                      {
                    	  // A SQL error is logged and yields null, so callers cannot tell a
                    	  // failure from an empty serie.
                    	  Event.EXCEPTION.fireEvent("MdmMeasurementSerieDataTable", ex);
                      }
                      finally
                      {
                    	  ApplicationHelpers.closeStatement(statement);
                      }
                      
                      return serieRecord;
                  }
            	
                @Override
                protected final MdmMeasurementSerieDataRecord job(final SQLiteConnection connection) 
                {
                    return findLatestRecord(connection);
                }
            };

            SQLiteJob<MdmMeasurementSerieDataRecord> futureTask = queue.execute(job);

            // Blocks the calling thread until the queue has run the lookup.
            record = futureTask.get();
        } 
        catch (Exception ex) 
        {
        	Event.EXCEPTION.fireEvent("MdmMeasurementSerieDataTable", ex);
        }

        return record;
	}

    /**
     * Reads columns by position, so it depends on SELECT * returning the first ten table columns
     * in this order; the minute to year columns are not read back.
     */
    private static MdmMeasurementSerieDataRecord readRecord(SQLiteStatement statement)
    {
    	MdmMeasurementSerieDataRecord record = new MdmMeasurementSerieDataRecord();
    	
    	try
    	{
    		record.setMeasurementSerieDataId(statement.columnInt(0));
    		record.setMeasurementSerieId(statement.columnInt(1));
    		record.setSourceDate(statement.columnLong(2));
    		record.setSourceId(statement.columnInt(3));
    		record.setCreated(statement.columnLong(4));
    		record.setEffectiveDate(statement.columnLong(5));
    		record.setValue(statement.columnDouble(6));
    		record.setValueAsString(statement.columnString(7));
    		// The numeric flag is stored as 1 or 0 by saveRecords, so only 1 maps to true.
    		record.setNumeric(statement.columnInt(8) == 1);
    		record.setStatus(statement.columnInt(9));
    	}
    	catch (SQLiteException ex)
    	{
    		// On a read error the partly filled record is still returned, with unread fields left
    		// at their defaults.
    		Event.EXCEPTION.fireEvent("MdmMeasurementSerieDataTable", ex);
    	}

    	return record;
    }
	
	
	/**
	 * Deletes the oldest rows by id inside one transaction, blocking until the queued job
	 * finishes.
	 */
	public static void trimRecords(final int limit)
	{
        try 
        {
        	final SQLiteQueue queue = SqliteConnector.getQueue();
        	
            SQLiteJob<Object> job = new SQLiteJob<Object>()
            {
                @Override
                protected final Object job(final SQLiteConnection connection) 
                {
                	SQLiteStatement statement = null;
                	
                	try
                	{
                		connection.exec("BEGIN");
                		
                		// This value is the id cutoff when the table has limit rows or fewer,
                		// because the offset query then returns no row.
                		int recordCount = limit;
                		
                		// Delete every row whose id is below that of the row at offset limit
                		statement = connection.prepare("SELECT measurementSerieDataId FROM MdmMeasurementSerieData ORDER BY measurementSerieDataId ASC LIMIT 1 OFFSET ?", false);
                		// OFFSET counts rows, not id values, so gaps in the ids still leave
                		// exactly limit rows below the cutoff when the table holds more than limit
                		// rows.
                		statement.bind(1, limit);
                		if (statement.step())
                			recordCount = statement.columnInt(0);
                		statement.dispose();
                		
                		// Example: limit 100 with ids 1 to 150, the row at offset 100 has id 101. Ids 1 to
                		// 100 are deleted and the 50 newest rows remain.
                		statement = connection.prepare("DELETE FROM MdmMeasurementSerieData WHERE measurementSerieDataId < ?", false);
                		statement.bind(1, recordCount);
                		// stepThrough runs the DELETE to completion before the commit.
                		statement.stepThrough();
                		
                		connection.exec("COMMIT");
                	} 
                	catch (SQLiteException ex) 
                	{
                		try
                		{
                			// Rolling back leaves the table as it was before the trim.
                			connection.exec("ROLLBACK");
                		} 
                		catch (SQLiteException e)
                		{
                			Event.EXCEPTION.fireEvent("MdmMeasurementSerieDataTable", e);
                		}	
                		
                		Event.EXCEPTION.fireEvent("MdmMeasurementSerieDataTable", ex);
                		return null;
                	}
                	finally
                	{
                		ApplicationHelpers.closeStatement(statement);
                	}

                    return null;
                }
            };

            SQLiteJob<Object> futureTask = queue.execute(job);
            // The result is ignored; a failed trim shows up only as an exception event.
            futureTask.get();
        } 
        catch (Exception ex) 
        {
        	Event.EXCEPTION.fireEvent("MdmMeasurementSerieDataTable", ex);
        }
	}
	
    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
