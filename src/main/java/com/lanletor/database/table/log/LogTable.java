/*
 * Static methods that read, count, insert, delete and export rows of the SQLite table Log. Each
 * method wraps its SQL in a sqlite4java SQLiteJob (built inline or taken from the
 * com.lanletor.database.log jobs) and hands it to the queue returned by
 * SqliteConnector.getLogQueue(). Most then block on get() for the result. Any exception is
 * reported through Event.EXCEPTION.fireEvent under the name "LogTable", and the method returns a
 * fallback value instead. The fallback is an empty list, 0, null or a -1 byte. Only
 * exportLogRecordsAsCSV lets exceptions escape to its caller. Row reads go through mapRecord, and
 * every ORDER BY taken from caller text passes through the orderByClause whitelist first.
 */
package com.lanletor.database.table.log;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.log.CountFilteredRecordsJob;
import com.lanletor.database.log.CountRecordsJob;
import com.lanletor.database.log.DeleteByAgeJob;
import com.lanletor.database.log.DeleteBySeverityJob;
import com.lanletor.database.log.SelectRecordsJob;
import com.lanletor.database.log.UpdateTablesJob;
import com.lanletor.database.filter.LogFilter;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.record.LogRecord;
import com.lanletor.database.table.LogFilterBuilder;
import com.lanletor.logging.Event;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class LogTable implements Serializable
{
	private static final long serialVersionUID = 4264854175904853198L;

	private static final String ACTION_NAME = "LogTable";

	/**
	 * Allowed ORDER BY columns, all lower case. orderByClause lower-cases its input before looking
	 * it up here, so "LogId" and "LOGID" are accepted too.
	 */
	private static final List<String> ORDER_BY_COLUMNS = Arrays.asList("logid", "created", "deviceid", "severity", "message", "source", "eventid");

	/**
	 * Builds the ORDER BY text from caller input, because a column name cannot be a bound
	 * parameter. The column is trimmed and checked against ORDER_BY_COLUMNS without regard to
	 * case, but it is returned in the caller's own casing. For example, (" created", "desc ")
	 * gives "created DESC" and ("logId", null) gives "logId". A null or unknown column throws
	 * IllegalArgumentException. So does any direction other than blank, ASC or DESC.
	 */
	private static String orderByClause(final String column, final String direction)
	{
		String orderColumn = column == null ? "" : column.trim();
		if (!ORDER_BY_COLUMNS.contains(orderColumn.toLowerCase(Locale.ROOT)))
		{
			throw new IllegalArgumentException("Unsupported order column: " + column);
		}
		String orderDirection = direction == null ? "" : direction.trim();
		if (orderDirection.isEmpty())
		{
			return orderColumn;
		}
		if (!"ASC".equalsIgnoreCase(orderDirection) && !"DESC".equalsIgnoreCase(orderDirection))
		{
			throw new IllegalArgumentException("Unsupported order direction: " + direction);
		}
		return orderColumn + " " + orderDirection.toUpperCase(Locale.ROOT);
	}

	/**
	 * This method retrieves all log records that matches the given filter
	 * <p/>
	 * @param filter: This filter contains filter values and filter options.
	 * 
	 * @return a list of log records that matches the filter otherwise an empty
	 *         list
	 */
	public static List<LogRecord> getMatchingRecords(final LogFilter filter)
	{
		// Stays an empty list if building or running the job throws, so callers cannot tell a
		// failure from a filter that matched nothing.
		List<LogRecord> output = Collections.<LogRecord> emptyList();
		try
		{
			// Uses the same column string that selectRecords passes to SelectRecordsJob.
			SelectRecordsJob job = new SelectRecordsJob(filter, "severity, created, source, message, deviceId, eventId");
			// get() waits until the queue thread has run the job. An ExecutionException or
			// InterruptedException from it lands in the catch below.
			output = SqliteConnector.getLogQueue().execute(job).get();
		}
		catch (Exception exception)
		{
			Event.EXCEPTION.fireEvent(ACTION_NAME, exception);
		}

		return output;
	}

	/**
	 * This method retrieves number of log records that matches the given filter
	 * <p/>
	 * @param filter: This filter contains filter values and filter options.
	 * 
	 * @return a none-negative number of log records that matches the filter
	 */
	public static int getNumberOfMatchingRecords(final LogFilter filter)
	{
		// Returned as 0 when counting fails, which is the same value as a real count of no
		// matches.
		int numberOfRecords = 0;
		try
		{
			numberOfRecords = SqliteConnector.getLogQueue().execute(new CountFilteredRecordsJob(filter)).get();
		}
		catch (Exception exception)
		{
			Event.EXCEPTION.fireEvent(ACTION_NAME, exception);
		}

		return numberOfRecords;
	}

	/**
	 * Returns up to |limit| rows for one device, ordered by logId. The rows have eventId between
	 * selectedStation and numberToSelectSize, and severity at least severity. The sign of limit
	 * chooses the direction: a negative value gives the newest rows. Returns null, not an empty
	 * list, if submitting or waiting on the job fails.
	 */
	public static List<LogRecord> selectRecordsByDevice(final Integer deviceId, final long startCreated, final long endCreated, final long severity, final int limit,
			final int startOffset, final int selectedStation, final int numberToSelectSize)
	{
		List<LogRecord> resultList = null;
		try
		{
			SQLiteJob<List<LogRecord>> queryJob = new SQLiteJob<List<LogRecord>>()
																					{

																						@Override
																						protected List<LogRecord> job(SQLiteConnection connection) throws Throwable
																						{
																							List<LogRecord> output = new ArrayList<LogRecord>();
																							SQLiteStatement pre = null;
																							try
																							{
																								StringBuilder stringBuilder = new StringBuilder("SELECT * FROM Log WHERE deviceId = ?");
																								stringBuilder.append(" AND eventId BETWEEN ? AND ?");
																								stringBuilder.append(" AND severity >= ?");
																								// Turns a negative limit into a positive LIMIT. For
																								// example, limit -20 becomes ORDER BY logId DESC
																								// LIMIT 20, which is the 20 highest logIds. A limit
																								// of 0 binds LIMIT 0 and returns no rows.
																								int limitMultiplier = 1;

																								// -1 for both start and end means no created range
																								if (startCreated != -1L || endCreated != -1L)
																								{
																									stringBuilder.append(" AND created BETWEEN ? AND ?");
																									stringBuilder.append(" ORDER BY logId");
																									if (limit < 0)
																									{
																										stringBuilder.append(" DESC");
																										limitMultiplier = -1;
																									}
																									stringBuilder.append(" LIMIT ?");
																									stringBuilder.append(" OFFSET ?");

																									pre = connection.prepare(stringBuilder.toString(), false);
																									// Binds must follow the placeholder order: deviceId,
																									// the two eventId bounds, severity, the two created
																									// bounds, then LIMIT and OFFSET.
																									pre.bind(1, deviceId);
																									pre.bind(2, selectedStation);
																									pre.bind(3, numberToSelectSize);
																									pre.bind(4, severity);
																									pre.bind(5, startCreated);
																									pre.bind(6, endCreated);
																									pre.bind(7, limit * limitMultiplier);
																									pre.bind(8, startOffset);
																								}
																								else
																								{
																									// Same query without the created placeholders, so
																									// LIMIT and OFFSET move to positions 5 and 6.
																									stringBuilder.append(" ORDER BY logId");
																									if (limit < 0)
																									{
																										stringBuilder.append(" DESC");
																										limitMultiplier = -1;
																									}
																									stringBuilder.append(" LIMIT ?");
																									stringBuilder.append(" OFFSET ?");

																									pre = connection.prepare(stringBuilder.toString(), false);
																									pre.bind(1, deviceId);
																									pre.bind(2, selectedStation);
																									pre.bind(3, numberToSelectSize);
																									pre.bind(4, severity);
																									pre.bind(5, limit * limitMultiplier);
																									pre.bind(6, startOffset);
																								}

																								while (pre.step())
																								{
																									// mapRecord reads by position, so SELECT * must
																									// return the Log columns in the order mapRecord
																									// expects. A row that fails to map is added as null.
																									output.add(mapRecord(pre));
																								}
																							}
																							catch (SQLiteException exception)
																							{
																								// A statement error is caught inside the job. The
																								// rows read so far come back as a normal result
																								// instead of failing the future.
																								Event.EXCEPTION.fireEvent(ACTION_NAME, exception);
																							}
																							finally
																							{
																								// Runs whether stepping succeeded or not, so the
																								// statement is released on every path out of the
																								// job.
																								ApplicationHelpers.closeStatement(pre);
																							}

																							return output;
																						}
																					};

			resultList = SqliteConnector.getLogQueue().execute(queryJob).get();
		}
		catch (Exception exception)
		{
			Event.EXCEPTION.fireEvent(ACTION_NAME, exception);
		}

		// null here means the outer execute or get threw.
		return resultList;
	}

	/**
	 * This method exports the log records that matches to the given parameters.
	 * <p/>
	 * @param fromDate: The starting created for the time interval.
	 * @param toDate: The ending created for the time interval.
	 * @param severityLevel: Minimum severity level value.
	 * @param orderByColumn: The column value to order by.
	 * @param orderByDirection: "ASC" or "DESC".
	 * @param searchText: Message filter.
	 * @param stream: The {@link OutputStream} which contains the result.
	 * @param charSet: Name of the charset used to encode the output.
	 * @param limit: Maximum number of records to be executed.
	 */
	public static void exportLogRecordsAsCSV(final long fromDate,
																					 final long toDate,
																					 final int severityLevel,
																					 final String orderByColumn,
																					 final String orderByDirection,
																					 final String searchText,
																					 final OutputStream stream,
																					 final String charSet,
																					 final int limit)
	{
		// Validated before anything is written. An unsupported column or direction throws
		// IllegalArgumentException to the caller with the stream still untouched.
		final String orderBy = orderByClause(orderByColumn, orderByDirection);
		try
		{
			// Header fields follow the same order as the data fields written in writeCsvBatches:
			// logid, created, severity, source, message.
			stream.write("Logid;".getBytes(charSet));
			stream.write("Created;".getBytes(charSet));
			stream.write("Severity;".getBytes(charSet));
			stream.write("Source;".getBytes(charSet));
			stream.write("Message\r\n".getBytes(charSet));
		}
		catch (IOException exception)
		{
			// An unknown charSet name raises UnsupportedEncodingException, an IOException. It is
			// rethrown unchecked with only its message kept.
			throw new RuntimeException(exception.getMessage());
		}

		// A null search text becomes empty, so writeCsvBatches can test isEmpty() to leave out the
		// LIKE clause. Paging starts at offset 0.
		writeCsvBatches(fromDate, toDate, severityLevel, orderBy, searchText == null ? "" : searchText, stream, charSet, limit, 0);
	}

	/**
	 * Runs one queued job per batch, each reading at most limit rows from offset and writing them
	 * straight to the stream. Each job returns whether another batch may exist. The loop stops on
	 * a short batch, on any exception, or when limit is not positive.
	 */
	private static void writeCsvBatches(final long fromDate,
							 final long toDate,
							 final int severityLevel,
							 final String orderBy,
							 final String searchText,
							 final OutputStream stream,
							 final String charSet,
							 final int limit,
							 int offset)
	{
		// Writes one batch per round until a batch comes back smaller than the limit
		while (true)
		{
			// Starts false so that a failed batch ends the loop instead of retrying the same
			// offset forever.
			boolean shouldProceed = false;
			try
			{
				// The anonymous job can only capture effectively final locals, so the changing
				// offset is copied for this round.
				final int startOffset = offset;
				SQLiteJob<Boolean> exportJob = new SQLiteJob<Boolean>() {
					@Override
					protected Boolean job(SQLiteConnection connection) throws Throwable
					{
						int lineCount = 0;
						SQLiteStatement pre = null;
						try
						{
							// Result column indexes are severity 0, created 1, source 2, message
							// 3, logid 4. The write loop reorders them to match the header.
							StringBuilder stringBuilder = new StringBuilder("SELECT severity, created, source, message, logid FROM Log");
							stringBuilder.append(" WHERE created BETWEEN ? AND ?");
							stringBuilder.append(" AND severity >= ?");
							if (!searchText.isEmpty())
							{
								// The text is bound wrapped in %, so it matches anywhere in the
								// message. Any % or _ inside it also acts as a LIKE wildcard.
								stringBuilder.append(" AND message LIKE ?");
							}

							// orderBy was checked by orderByClause, so only a listed column and
							// ASC or DESC are appended.
							stringBuilder.append(" ORDER BY ").append(orderBy);
							stringBuilder.append(" LIMIT ? OFFSET ?");

							pre = connection.prepare(stringBuilder.toString(), false);
							pre.bind(1, fromDate);
							pre.bind(2, toDate);
							pre.bind(3, severityLevel);
							// Placeholder numbers depend on whether LIKE is present. With search
							// text, LIMIT is 5 and OFFSET is 6; without it, they are 4 and 5.
							int index = 4;
							if (!searchText.isEmpty())
							{
								pre.bind(index++, "%" + searchText + "%");
							}
							// SQLite treats LIMIT 0 as no rows and a negative LIMIT as no limit.
							// So a negative limit exports everything in one batch and then stops,
							// because the return test needs limit > 0.
							pre.bind(index++, limit);
							pre.bind(index, startOffset);

							// Created once per batch inside the job and not shared across threads.
							// It formats epoch milliseconds in the JVM's default time zone.
							DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
							while (pre.step())
							{
								lineCount++;
								stream.write(pre.columnString(4).getBytes(charSet));
								stream.write(";".getBytes(charSet));
								stream.write(dateFormat.format(new Date(pre.columnLong(1))).getBytes(charSet));
								stream.write(";".getBytes(charSet));
								stream.write(pre.columnString(0).getBytes(charSet));
								stream.write(";".getBytes(charSet));
								stream.write(pre.columnString(2).trim().getBytes(charSet));
								stream.write(";".getBytes(charSet));
								// Replaces CRLF pairs in a message with ", " so each record stays
								// on one CSV line. A lone LF is left unchanged.
								stream.write(pre.columnString(3).trim().replaceAll("\r\n", ", ").getBytes(charSet));
								stream.write("\r\n".getBytes(charSet));
							}
						}
						finally
						{
							ApplicationHelpers.closeStatement(pre);
						}

						// Another batch runs only when this one was full. For example, with limit
						// 100 and 250 matching rows, the batches at offsets 0, 100 and 200 return
						// 100, 100 and 50 rows, and the loop stops after the third. With exactly
						// 200 rows, a third query returns nothing.
						return limit > 0 && lineCount == limit;
					}

				};

				shouldProceed = SqliteConnector.getLogQueue().execute(exportJob).get();
			}
			catch (Exception exception)
			{
				// A failed batch is reported and ends the export, leaving the rows already written
				// in the stream.
				Event.EXCEPTION.fireEvent(ACTION_NAME, exception);
			}

			if (!shouldProceed)
			{
				return;
			}
			// Moves to the next page. The LIMIT/OFFSET paging relies on the ORDER BY giving the
			// same row order on every batch.
			offset += limit;
		}
	}

	/**
	 * Returns the created value of the row at the 1-based position among rows sorted by created
	 * descending. Position 1 gives OFFSET 0, which is the newest row. Returns 0 if there is no
	 * such row or the job fails.
	 */
	public static long selectCreated(final int position)
	{
		long createdTime = 0;
		try
		{
			SQLiteJob<Long> queryJob = new SQLiteJob<Long>()
			{
				@Override
				protected Long job(SQLiteConnection connection) throws Throwable
				{
					long created = 0;
					SQLiteStatement pre = null;

					try
					{
						pre = connection.prepare("SELECT created FROM Log ORDER BY created DESC LIMIT 1 OFFSET ?", false);
						pre.bind(1, position - 1);

						if (pre.step())
						{
							created = pre.columnLong(0);
						}
					}
					finally
					{
						ApplicationHelpers.closeStatement(pre);
					}
					return created;
				}
			};

			createdTime = SqliteConnector.getLogQueue().execute(queryJob).get();
		}
		catch (Exception exception)
		{
			Event.EXCEPTION.fireEvent(ACTION_NAME, exception);
		}

		return createdTime;
	}

	/**
	 * This method gets all log rows from the SQLite db between given start, end created and ordered by column and
	 * direction.
	 * <p/>
	 * @param orderByColumn: name of column which will order data in result file.
	 * @param orderByDirection: order direction for orderByColumn name ( ASC, DESC ).
	 * @param fromDate: starting date in milli seconds since standard base time known as "the epoch",
	 *            namely January 1, 1970, 00:00:00 GMT.
	 * @param toDate: ending date in milli seconds since standard base time known as "the epoch",
	 *            namely January 1, 1970, 00:00:00 GMT.
	 * @param severityLevel : severity value to exclude data from result which has smaller value .
	 * @param searchText : text matched as SQL LIKE '%search_text%' against the message.
	 * @param deviceId : device id, -1 for all devices.
	 * @return list with selected row to be exported.
	 */
	public static List<List<String>> selectRecordsBySizeForExport(final String orderByColumn, final String orderByDirection, final long fromDate,
																																final long toDate, final int severityLevel,
																																final String searchText, final int deviceId)
	{
		// Left as an empty list, without a header, if anything fails. That includes an invalid
		// order column, because orderByClause runs inside this try, unlike in
		// exportLogRecordsAsCSV.
		List<List<String>> output = new ArrayList<List<String>>();
		try
		{
			final String orderBy = orderByClause(orderByColumn, orderByDirection);
			SQLiteJob<List<List<String>>> queryJob = new SQLiteJob<List<List<String>>>()
			{
				@Override
				protected List<List<String>> job(SQLiteConnection connection) throws Throwable
				{
					SQLiteStatement pre = null;
					List<List<String>> output = new ArrayList<List<String>>();
					try
					{
						StringBuilder stringBuilder = new StringBuilder("SELECT logId, severity, created, source, message FROM Log");
						// Inclusive at both ends, like the BETWEEN used by the CSV export.
						stringBuilder.append(" WHERE created >= ? AND created <= ?");
						stringBuilder.append(" AND severity >= ?");

						if (!searchText.isEmpty())
						{
							if (deviceId == -1)
							{
								stringBuilder.append(" AND message LIKE ?");
								stringBuilder.append(" ORDER BY ").append(orderBy);
								pre = connection.prepare(stringBuilder.toString(), false);
								pre.bind(1, fromDate);
								pre.bind(2, toDate);
								pre.bind(3, severityLevel);
								pre.bind(4, "%" + searchText + "%");
							}
							else
							{
								// The deviceId placeholder comes before LIKE, so here deviceId
								// binds at 4 and the pattern at 5.
								stringBuilder.append(" AND deviceId = ?");
								stringBuilder.append(" AND message LIKE ?");
								stringBuilder.append(" ORDER BY ").append(orderBy);
								pre = connection.prepare(stringBuilder.toString(), false);
								pre.bind(1, fromDate);
								pre.bind(2, toDate);
								pre.bind(3, severityLevel);
								pre.bind(4, deviceId);
								pre.bind(5, "%" + searchText + "%");
							}
						}
						else
						{
							if (deviceId == -1)
							{
								stringBuilder.append(" ORDER BY ").append(orderBy);
								pre = connection.prepare(stringBuilder.toString(), false);
								pre.bind(1, fromDate);
								pre.bind(2, toDate);
								pre.bind(3, severityLevel);
							}
							else
							{
								stringBuilder.append(" AND deviceId = ?");
								stringBuilder.append(" ORDER BY ").append(orderBy);
								pre = connection.prepare(stringBuilder.toString(), false);
								pre.bind(1, fromDate);
								pre.bind(2, toDate);
								pre.bind(3, severityLevel);
								pre.bind(4, deviceId);
							}
						}

						// log ID 	severity level 	created(time stamp) 	source 	message
						List<String> rowNames = new ArrayList<String>(5);
						// The header is added first, so data rows start at index 1 and the list
						// size is the row count plus one.
						rowNames.add("LogId");
						rowNames.add("Type(Severity Level)");
						rowNames.add("Created");
						rowNames.add("Source");
						rowNames.add("Message");
						output.add(rowNames);

						while (pre.step())
						{
							List<String> rows = new ArrayList<String>(5);

							// logId and severity are read as int and turned into decimal strings.
							rows.add(String.valueOf(pre.columnInt(0)));
							rows.add(String.valueOf(pre.columnInt(1)));
							// A new formatter is built for each row. It formats created in the
							// JVM's default time zone.
							DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
							rows.add(dateFormat.format(new Date(pre.columnLong(2))));
							rows.add(pre.columnString(3));
							// The message is trimmed, but unlike the CSV export its line breaks
							// are kept.
							rows.add(pre.columnString(4).trim());
							output.add(rows);
						}
					}
					finally
					{
						ApplicationHelpers.closeStatement(pre);
					}
					return output;
				}
			};

			output = SqliteConnector.getLogQueue().execute(queryJob).get();
		}
		catch (Exception exception)
		{
			Event.EXCEPTION.fireEvent(ACTION_NAME, exception);
		}

		return output;
	}

	/**
	 * Maps the current row by position as logId, created, deviceId, severity, message, source,
	 * eventId. It is therefore only correct for SELECT * on Log with that column order. Returns
	 * null after reporting if a column read throws.
	 */
	private static LogRecord mapRecord(SQLiteStatement stmn)
	{
		LogRecord output = null;
		try
		{
			output = new LogRecord();
			output.setLogId(stmn.columnInt(0));
			output.setCreated(stmn.columnLong(1));
			output.setDeviceId(stmn.columnInt(2));
			output.setSeverity(stmn.columnInt(3));
			output.setMessage(stmn.columnString(4));
			output.setSource(stmn.columnString(5));
			output.setEventId(stmn.columnInt(6));
		}
		catch (SQLiteException e)
		{
			Event.EXCEPTION.fireEvent(ACTION_NAME, e);
			output = null;
		}
		return output;
	}

	/**
	 * Counts the number of rows in the Log table
	 * <p/>
	 * @return the number of rows in the Log table.
	 */
	public static int countAllRecords()
	{
		// 0 is returned both for an empty table and for a failed count.
		int recordCount = 0;
		try
		{
			recordCount = SqliteConnector.getLogQueue().execute(new CountRecordsJob()).get();
		}

		catch (Exception exception)
		{
			Event.EXCEPTION.fireEvent(ACTION_NAME, exception);
		}

		return recordCount;
	}

	public static int countRecords(final int deviceId)
	{
		// As countAllRecords, but passes deviceId to CountRecordsJob.
		int recordCount = 0;
		try
		{
			recordCount = SqliteConnector.getLogQueue().execute(new CountRecordsJob(deviceId)).get();
		}

		catch (Exception exception)
		{
			Event.EXCEPTION.fireEvent(ACTION_NAME, exception);
		}

		return recordCount;
	}

	/**
	 * No get() is called, so this returns without waiting for the delete. An error raised while
	 * the job runs is not caught here.
	 */
	public static void deleteByRecordsAge(final long maxAgeDate)
	{
		try
		{
			SqliteConnector.getLogQueue().execute(new DeleteByAgeJob(maxAgeDate));
		}

		catch (Exception exception)
		{
			Event.EXCEPTION.fireEvent(ACTION_NAME, exception);
		}

	}

	/**
	 * Submitted without waiting, as in deleteByRecordsAge.
	 */
	public static void deleteRecordsBySeverity(final int severityValue)
	{
		try
		{
			SqliteConnector.getLogQueue().execute(new DeleteBySeverityJob(severityValue));
		}

		catch (Exception exception)
		{
			Event.EXCEPTION.fireEvent(ACTION_NAME, exception);
		}
	}

	/**
	 * Submitted without waiting, as in deleteByRecordsAge.
	 */
	public static void deleteRecordsBySeverity(final int severityStart, final int severityEnd)
	{
		try
		{
			SqliteConnector.getLogQueue().execute(new DeleteBySeverityJob(severityStart, severityEnd));
		}

		catch (Exception exception)
		{
			Event.EXCEPTION.fireEvent(ACTION_NAME, exception);
		}
	}

	/**
	 * Wraps the record in a one-element list so a single insert takes the same transactional path
	 * as addRecords.
	 */
	public static void addRecord(final LogRecord record)
	{
		List<LogRecord> output = new ArrayList<LogRecord>(1);
		output.add(record);
		addRecords(output);
	}

	/**
	 * Inserts all records inside one transaction, so either every row is committed or the whole
	 * batch is rolled back. An empty list just runs BEGIN and COMMIT. A failure comes back from
	 * get() as an exception and is reported, not thrown.
	 */
	public static void addRecords(final List<LogRecord> records)
	{
		try {
			final SQLiteJob<Object> insertRecordsJob = new SQLiteJob<Object>() {

				protected Object job(SQLiteConnection connection) {
					SQLiteStatement pre = null;
					// Collects the insert error message and, if rolling back also fails, that
					// message too.
					String rollbackEx = null;
					try {
						// The explicit BEGIN makes the per-record inserts one unit that COMMIT or
						// ROLLBACK ends together.
						connection.exec("BEGIN");
						for (LogRecord record : records) {
							// A new uncached statement is prepared for each record and disposed
							// right after its single step.
							pre = connection.prepare(
									"INSERT INTO Log (created, severity, message, source, deviceId, eventId) " +
											"VALUES (?, ?, ?, ?, ?, ?);", false);
							pre.bind(1, record.getCreated());
							pre.bind(2, record.getSeverity());
							pre.bind(3, record.getMessage());
							pre.bind(4, record.getSource());
							pre.bind(5, record.getDeviceId());
							pre.bind(6, record.getEventId());
							pre.step();
							pre.dispose();
						}
						connection.exec("COMMIT");
					} catch (Exception e) {
						try {
							connection.exec("ROLLBACK");
						} catch (SQLiteException e1) {
							rollbackEx = e1.getMessage();
						}
						if (rollbackEx != null) {
							// Joins both messages as "insert error, rollback error" so neither is
							// lost.
							rollbackEx = e.getMessage().concat(", ").concat(rollbackEx);
						} else {
							rollbackEx = e.getMessage();
						}
					} finally {
						// Covers a statement left open when an exception struck between prepare
						// and dispose.
						ApplicationHelpers.closeStatement(pre);
					}
					if (rollbackEx != null) {
						// Thrown after the finally block has closed the statement. The queue's
						// get() then surfaces it wrapped in an exception.
						throw new RuntimeException(rollbackEx);
					}
					return null;
				}
			};
			SqliteConnector.getLogQueue().execute(insertRecordsJob).get();
		} catch (InterruptedException interrupted) {
			// Restores the interrupt flag that get() cleared, so code further up can still see the
			// interruption.
			Thread.currentThread().interrupt();
			Event.EXCEPTION.fireEvent(ACTION_NAME, interrupted);
		} catch (Exception exception) {
			Event.EXCEPTION.fireEvent(ACTION_NAME, exception);
		}
	}

	/**
	 * Reads the message of the device's newest row by created as an int, then narrows it to a
	 * byte. The cast keeps only the low 8 bits, so 300 becomes 44. SQLite reads a non-numeric
	 * message as 0. No row or a failure gives -1, returned as byte -1.
	 */
	public static byte selectStatusByteForMeter(final int deviceId)
	{
		int statusByte = -1;
		try
		{
			SQLiteJob<Integer> statusByteJob = new SQLiteJob<Integer>()
																{
																	protected Integer job(SQLiteConnection connection) throws SQLiteException
																	{
																		SQLiteStatement pre = null;
																		int output = -1;
																		try
																		{
																			StringBuilder stringBuilder = new StringBuilder("SELECT message FROM Log");
																			stringBuilder.append(" WHERE deviceId = ?");
																			stringBuilder.append(" ORDER BY created DESC LIMIT 1;");
																			pre = connection.prepare(stringBuilder.toString(), false);
																			pre.bind(1, deviceId);
																			if (pre.step())
																			{
																				output = pre.columnInt(0);
																			}
																			// Steps past any remaining rows before the statement
																			// is closed. LIMIT 1 means at most one row exists.
																			pre.stepThrough();
																		}
																		finally
																		{
																			ApplicationHelpers.closeStatement(pre);
																		}
																		return output;
																	}
																};
			statusByte = SqliteConnector.getLogQueue().execute(statusByteJob).get();

		}
		catch (Exception exception)
		{
			Event.EXCEPTION.fireEvent(ACTION_NAME, exception);
		}

		return (byte) statusByte;
	}

	/**
	 * Returns the device's row with the highest logId, unlike selectStatusByteForMeter, which
	 * orders by created. Returns null when the device has no rows or the job fails.
	 */
	public static LogRecord selectLatestLogEntry(final int deviceId)
	{
		LogRecord record = null;
		try
		{
			SQLiteJob<LogRecord> statusByteJob = new SQLiteJob<LogRecord>()
																{
																	protected LogRecord job(SQLiteConnection connection) throws SQLiteException
																	{
																		SQLiteStatement pre = null;
																		LogRecord output = null;
																		try
																		{
																			StringBuilder stringBuilder = new StringBuilder("SELECT * FROM Log");
																			stringBuilder.append(" WHERE deviceId = ?");
																			stringBuilder.append(" ORDER BY logId DESC LIMIT 1;");
																			pre = connection.prepare(stringBuilder.toString(), false);
																			pre.bind(1, deviceId);
																			if (pre.step())
																			{
																				output = mapRecord(pre);
																			}

																			pre.stepThrough();
																		}
																		finally
																		{
																			ApplicationHelpers.closeStatement(pre);
																		}
																		return output;
																	}
																};
			record = SqliteConnector.getLogQueue().execute(statusByteJob).get();

		}
		catch (Exception exception)
		{
			Event.EXCEPTION.fireEvent(ACTION_NAME, exception);
		}

		return record;
	}

	/**
	 * This method retrieves log records based on given created range.
	 * <p/>
	 * @param startCreated: Minimum limit of created range.
	 * @param endCreated: Maximum limit of created range.
	 * @return a list of {@link LogRecord} based on given time stamps.
	 */
	public final List<LogRecord> selectRecords(final long startCreated,
																						 final long endCreated,
																						 final long startDeviceId,
																						 final int startSeverity,
																						 final int numberToSelectSize)
	{
		try
		{
			final LogFilterBuilder logFilterBuilder = new LogFilterBuilder()
							.startCreated(String.valueOf(startCreated))
							.endCreated(String.valueOf(endCreated))
							.startDeviceId(String.valueOf(startDeviceId))
							.startSeverity(String.valueOf(startSeverity))
							.numberToSelectSize(String.valueOf(numberToSelectSize));
			SelectRecordsJob job = new SelectRecordsJob(logFilterBuilder.build(), "severity, created, source, message, deviceId, eventId");
			return SqliteConnector.getLogQueue().execute(job).get();
		}
		catch (Exception exception)
		{
			Event.EXCEPTION.fireEvent(ACTION_NAME, exception);
		}

		return Collections.emptyList();
	}

	/**
	 * Submits UpdateTablesJob without waiting on it. Only errors thrown while submitting reach the
	 * catch.
	 */
	public static void updateTablesIfNeededJob()
	{
		try
		{
			SqliteConnector.getLogQueue().execute(new UpdateTablesJob());
		}

		catch (Exception exception)
		{
			Event.EXCEPTION.fireEvent(ACTION_NAME, exception);
		}
	}
}
