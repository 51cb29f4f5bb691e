/*
 * Reads the Log table, plus some Device and MdmSource rows, from SQLite and returns them as JSON
 * arrays, counts, strings or lists for REST data tables. Every static method wraps one prepared
 * statement in an SQLiteJob and submits it to a queue from SqliteConnector. The log queue serves
 * Log queries and the main queue serves the rest. Each method then blocks on get() for the result.
 * Caught errors are reported through Event.EXCEPTION rather than thrown, so callers receive a
 * default value or the rows read before the failure. Instances separately act as a fluent builder
 * of six strings that toRecord turns into a StreamStatisticsRecord.
 */
package com.lanletor.plugin.rest.datatables;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteQueue;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.logging.Event;
import com.lanletor.plugin.stream.record.statistics.StreamStatisticsRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class LogQueries {
	/**
	 * Builder state used only by toRecord and the fluent setters below; the static query methods
	 * never touch it. All six stay null until set.
	 */
	private String cField;
	private String ciField;
	private String deviceId;
	private String deviceType;
	private String manufacturer;
	private String data;
	/**
	 * Returns one page of Log rows whose created value is at or after aCreatedAfter, each as a
	 * JSONObject with a formatted timestamp. The query has no ORDER BY, so which rows land on a
	 * page follows SQLite's scan order, not time order.
	 */
	@SuppressWarnings("unchecked")
	public static JSONArray selectLogsCreatedAfter(
			final long aCreatedAfter,
			final int aLimit,
			final int aOffset) {
		// Stays empty if the job is interrupted or fails, because the assignment below only
		// completes when get() returns.
		JSONArray logs = new JSONArray();
		try {
			logs =
			SqliteConnector.getLogQueue().execute(new SQLiteJob<JSONArray>() {
				private JSONArray query(SQLiteConnection aDatabase){
					JSONArray logs = new JSONArray();
					SQLiteStatement st = null;
					try {
						StringBuilder sb = new StringBuilder();
						sb.append("SELECT * FROM ");
						// With aLimit 25 and aOffset 50 the statement skips the first 50 matches
						// and returns at most the next 25, rows 51 to 75.
						sb.append("Log WHERE created >= ? LIMIT ? OFFSET ?");
						st = aDatabase.prepare(sb.toString(), false);
						// aCreatedAfter is bound as a long, so it must use the same unit as
						// created, which is read back below as epoch milliseconds.
						st.bind(1,aCreatedAfter);
						st.bind(2, aLimit);
						st.bind(3, aOffset);
						while(st.step()){
							JSONObject jo = new JSONObject();
							// SELECT * means keys are read by column position: 0 logId, 1 created,
							// 2 deviceId, 3 severity, 4 message, 5 source, 6 eventId. Reordering
							// the Log table's columns would shift every key.
							jo.put("logId", st.columnInt(0));
							// created is formatted in the JVM's default time zone. A fresh
							// SimpleDateFormat per row keeps that non-thread-safe class from being
							// shared across calls.
							jo.put("created", 
									new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
											new Date(st.columnLong(1))));
							jo.put("deviceId", st.columnInt(2));
							jo.put("severity", st.columnInt(3));
							jo.put("message", st.columnString(4));
							jo.put("source", st.columnString(5));
							jo.put("eventId", st.columnInt(6));
							logs.add(jo);
						}
					} catch(SQLiteException e){
						Event.EXCEPTION.fireEvent(
								"RestDBFunctions",
								e);
					}finally {
						// Runs on success and failure alike, so the prepared statement is released
						// before the job ends, while still on the queue's thread.
						ApplicationHelpers.closeStatement(st);
					}
					return logs;
				}
			
			// The queue calls job with its own connection on its own thread. query holds the
			// SQLiteException handling inside the job.
			@Override
			protected final JSONArray job(SQLiteConnection aDatabase) throws Throwable{
				return query(aDatabase);
			} 
		}).get();
		}catch(InterruptedException e) {
			Event.EXCEPTION.fireEvent("RestDBFunctions", e);
		}catch(ExecutionException e){
			Event.EXCEPTION.fireEvent("RestDBFunctions", e);
		}
		return logs;
	}
	
	
	/**
	 * Looks up the position text of the Device row whose identification matches, using the main
	 * queue rather than the log queue.
	 */
	public static String getDevicePosition(
			final int aIdentification) {
		String value = null;
		try {
			value =   SqliteConnector.getQueue().execute(
					new SQLiteJob<String>(){

						private String query(SQLiteConnection aDatabase)
									{
								SQLiteStatement st = null;
								// An empty string means no matching row or a SQL error inside the
								// job. The outer null remains only when execute or get throws.
								String position = "";
								try {
									st = aDatabase.prepare(
											"SELECT position FROM Device WHERE identification = ?", 
											false);
									st.bind(1, aIdentification);
									// Only the first matching row is read; any further rows with
									// the same identification are ignored.
									if (st.step()){
										position = st.columnString(0);
									}
								}catch(SQLiteException e){
									Event.EXCEPTION.fireEvent(
											"RestDBFunctions",
											e);
								}finally {
									ApplicationHelpers.closeStatement(st);
								}
								return position;
							}
						
						@Override
						protected final String job(SQLiteConnection aDatabase) throws Throwable{
							return query(aDatabase);
						}
					}).get();
		}catch(Exception e) {
			Event.EXCEPTION.fireEvent(
					"RestDBFunctions",
					e); 
		}
		return value;
	}
	
	
	
	/**
	 * Counts log rows with created at or after aCreatedAfter; the limit is applied to the single
	 * COUNT row, not to the counted rows, and the offset is bound as 0.
	 */
	public static int countLogsCreatedAfter(
			final long aCreatedAfter,
			final int aLimit,
			final int aOffset) {
		// Zero is returned when the job fails or is interrupted, the same value as a genuine count
		// of zero.
		int lCount = 0;
		try{
			lCount = 
			SqliteConnector.getLogQueue().execute(new SQLiteJob<Integer>() {
				private Integer query(SQLiteConnection aDatabase){
					int lCount = 0;
					SQLiteStatement st = null;
					
					try {
						StringBuilder sb = new StringBuilder();
						sb.append("SELECT COUNT(*) FROM ");
						// COUNT(*) yields exactly one row, which any offset above zero would skip,
						// so the offset is bound as 0; a limit of 0 gives 0. A negative limit
						// means no upper bound in SQLite.
						sb.append("Log WHERE created >= ? LIMIT ? OFFSET ?");
						st = aDatabase.prepare(sb.toString(), false);
						st.bind(1,aCreatedAfter);
						st.bind(2, aLimit);
						st.bind(3, 0);
						// COUNT(*) produces at most one row, so the loop assigns once and that
						// value is the count.
						while(st.step()){
							lCount = st.columnInt(0);
						}
					}catch(SQLiteException e){
						Event.EXCEPTION.fireEvent(
								"RestDBFunctions",
								e);
					}finally {
						ApplicationHelpers.closeStatement(st);
					}
					return lCount;
				}
			
			@Override
			protected final Integer job(SQLiteConnection aDatabase) throws Throwable{
				return query(aDatabase);
			} 
		}).get();
		}catch(InterruptedException e) {
			Event.EXCEPTION.fireEvent("RestDBFunctions", e);
		}catch(ExecutionException e){
			Event.EXCEPTION.fireEvent("RestDBFunctions", e);
		}
		return lCount;
	}
	/**
	 * Pages through the whole Log table with no filter and no ORDER BY, producing the same seven
	 * positional keys as selectLogsCreatedAfter. countLogs gives the matching total.
	 */
	@SuppressWarnings("unchecked")
	public static JSONArray selectLogs(final int aLimit, final int aOffset) {
		JSONArray logs = new JSONArray();
		try {
			logs =
			SqliteConnector.getLogQueue().execute(new SQLiteJob<JSONArray>() {
				private JSONArray query(SQLiteConnection aDatabase){
					JSONArray logs = new JSONArray();
					SQLiteStatement st = null;
					try {
						StringBuilder sb = new StringBuilder();
						sb.append("SELECT * FROM ");
						sb.append("Log LIMIT ? OFFSET ?");
						st = aDatabase.prepare(sb.toString(), false);
						st.bind(1, aLimit);
						st.bind(2, aOffset);
						while(st.step()){
							JSONObject jo = new JSONObject();
							jo.put("logId", st.columnInt(0));
							jo.put("created", 
									new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
											new Date(st.columnLong(1))));
							jo.put("deviceId", st.columnInt(2));
							jo.put("severity", st.columnInt(3));
							jo.put("message", st.columnString(4));
							jo.put("source", st.columnString(5));
							jo.put("eventId", st.columnInt(6));
							logs.add(jo);
						}
					}catch(SQLiteException e){
						Event.EXCEPTION.fireEvent(
								"RestDBFunctions",
								e);
					}finally {
						ApplicationHelpers.closeStatement(st);
					}
					return logs;
				}
			
			@Override
			protected final JSONArray job(SQLiteConnection aDatabase) throws Throwable{
				return query(aDatabase);
			} 
		}).get();
		}catch(InterruptedException e) {
			Event.EXCEPTION.fireEvent("RestDBFunctions", e);
		}catch(ExecutionException e){
			Event.EXCEPTION.fireEvent("RestDBFunctions", e);
		}
		return logs;
	}
	/**
	 * Counts every Log row. Unlike the anonymous jobs elsewhere, it declares a named local job
	 * class, submits an instance, then waits on that instance.
	 */
	public static int countLogs() {
		int lCount = 0; 
			try{
				SQLiteQueue  queue = SqliteConnector.getLogQueue();
				// The class captures nothing from countLogs; query depends only on the connection
				// the queue passes in.
				final class LogCountJob extends SQLiteJob<Integer> {
					private static Integer query(SQLiteConnection aDatabase){
						int lCount = 0; 
						SQLiteStatement st = null;
						try {
							st = aDatabase.prepare(
									"SELECT COUNT(*) FROM Log", false);
							while(st.step()){
								lCount = st.columnInt(0);
							}
						}catch(SQLiteException e){
							Event.EXCEPTION.fireEvent("RestDBFunctions", e);
						}finally {
							ApplicationHelpers.closeStatement(st);
						}
						return lCount;
					}
					
					@Override
					protected final Integer job(SQLiteConnection aDatabase) throws Throwable{
						return query(aDatabase);
					} 
				}
				LogCountJob job = new LogCountJob();
				// The job object is itself the future, so the get() below blocks until the queue
				// thread has run it and returns its Integer.
				queue.execute(job);
				// lCount keeps its 0 default if get() throws.
				lCount =  job.get();
				
			}catch(InterruptedException e) {
				Event.EXCEPTION.fireEvent("RestDBFunctions", e);
			}catch(ExecutionException e){
				Event.EXCEPTION.fireEvent("RestDBFunctions", e);
			} 
		
		return lCount;
	}
	/**
	 * Returns one page of one device's Log rows whose created value lies in the inclusive range
	 * aCreatedAfter to aCreatedBefore and whose severity is at or above aMinSeverity, newest
	 * first. Columns are named explicitly, so the keys follow this list and omit eventId.
	 */
	@SuppressWarnings("unchecked")
	public static JSONArray selectDeviceLogsInRange(final int aDeviceId, 
			final long aCreatedAfter, 
			final long aCreatedBefore,
			final String aMinSeverity, final int aOffset, final int aLimit){
		JSONArray logs = new JSONArray();
		try {
			logs =
					SqliteConnector
					.getLogQueue().execute(new SQLiteJob<JSONArray>() {
					private JSONArray query(SQLiteConnection aDatabase){
						JSONArray logs = new JSONArray();
						SQLiteStatement st = null;
						try {
							StringBuilder sb = new StringBuilder();
							sb.append("SELECT logId, severity, created, source, message, deviceId ");
							sb.append("FROM Log where created >= ? AND created <= ? ");
							sb.append("AND severity >= ? ");
							sb.append("AND deviceId = ? ");
							// Descending order puts the newest rows at offset 0. With aLimit 10
							// and aOffset 10, the call returns the 11th to 20th most recent
							// matching entries.
							sb.append("ORDER BY created desc ");
							sb.append("LIMIT ? OFFSET ?");
							st = aDatabase.prepare(sb.toString(), false);
							st.bind(1, aCreatedAfter);
							st.bind(2, aCreatedBefore);
							// aMinSeverity is bound as a string, whereas selectLogsBySeverity
							// binds its severity as an int.
							st.bind(3, aMinSeverity);
							st.bind(4, aDeviceId);
							// The signature takes offset before limit, but the SQL puts LIMIT
							// first. So the limit goes to slot 5 and the offset to slot 6;
							// swapping them would page by the wrong amounts.
							st.bind(5, aLimit);
							st.bind(6, aOffset);
							while(st.step()){
								JSONObject jo = new JSONObject();
								jo.put("logId", st.columnInt(0));
								jo.put("severity", st.columnInt(1));
								// created sits at index 2 here because of the explicit column
								// list, not index 1 as in the SELECT * queries.
								jo.put("created", 
										new SimpleDateFormat(
												"yyyy-MM-dd HH:mm:ss").format(
												new Date(st.columnLong(2))));
								jo.put("source", st.columnString(3));
								jo.put("message", st.columnString(4));
								jo.put("deviceId", st.columnInt(5));
								logs.add(jo);
							}
						}catch(SQLiteException e){
							Event.EXCEPTION.fireEvent(
									"RestDBFunctions",
									e);
						}finally {
							ApplicationHelpers.closeStatement(st);
						}
						return logs;
					}
				
				@Override
				protected final JSONArray job(SQLiteConnection aDatabase) throws Throwable{
					return query(aDatabase);
				} 
			}).get();
			}catch(InterruptedException e) {
				Event.EXCEPTION.fireEvent("RestDBFunctions", e);
			}catch(ExecutionException e){
				Event.EXCEPTION.fireEvent("RestDBFunctions", e);
			}
		return logs;
	}
	/**
	 * Counts Log rows across all devices in the same inclusive time range and severity floor as
	 * selectLogsInRange, giving the total that goes with its pages.
	 */
	public static int countLogsInRange(
			final long aCreatedAfter, 
			final long aCreatedBefore, 
			final String aMinSeverity, 
			final int aOffset, final int aLimit){
		int lCount = 0;
		try {
			lCount =
					SqliteConnector
					.getLogQueue().execute(new SQLiteJob<Integer>() {
					private Integer query(SQLiteConnection aDatabase){
						int lCount = 0;
						SQLiteStatement st = null;
						
						try {
							StringBuilder sb = new StringBuilder();
							sb.append("SELECT COUNT(*) ");
							sb.append("FROM Log where created >= ? AND created <= ? ");
							sb.append("AND severity >= ? ");
							// Sorting the single COUNT row has no effect on the result.
							sb.append("ORDER BY created desc ");
							sb.append("LIMIT ? OFFSET ?");
							
							st = aDatabase.prepare(sb.toString(), false);
							st.bind(1, aCreatedAfter);
							st.bind(2, aCreatedBefore);
							st.bind(3, aMinSeverity);
							// Parameters arrive as offset then limit, while the SQL wants LIMIT
							// first, so the limit takes slot 4 and the offset slot 5. The offset is
							// bound as 0, since COUNT(*) yields a single row that any offset above
							// zero would skip.
							st.bind(4, aLimit);
							st.bind(5, 0);
							while(st.step()){
								lCount = st.columnInt(0);
							}
						}catch(SQLiteException e){
							Event.EXCEPTION.fireEvent(
									"RestDBFunctions",
									e);
						}finally {
							ApplicationHelpers.closeStatement(st);
						}
						return lCount;
					}
				
				@Override
				protected final Integer job(SQLiteConnection aDatabase) throws Throwable{
					return query(aDatabase);
				} 
			}).get();
			}catch(InterruptedException e) {
				Event.EXCEPTION.fireEvent("RestDBFunctions", e);
			}catch(ExecutionException e){
				Event.EXCEPTION.fireEvent("RestDBFunctions", e);
			}
		return lCount;
	}
	/**
	 * Returns one page of Log rows from every device in the inclusive created range with severity
	 * at or above aMinSeverity, newest first. It uses the same column list and keys as
	 * selectDeviceLogsInRange.
	 */
	@SuppressWarnings("unchecked")
	public static JSONArray selectLogsInRange(
			final long aCreatedAfter, 
			final long aCreatedBefore,
			final String aMinSeverity, 
			final int aOffset, 
			final int aLimit){
		JSONArray logs = new JSONArray();
		try {
			logs =
					SqliteConnector
					.getLogQueue().execute(new SQLiteJob<JSONArray>() {
					private JSONArray query(SQLiteConnection aDatabase){
						JSONArray logs = new JSONArray();
						SQLiteStatement st = null;
						try {
							StringBuilder sb = new StringBuilder();
							sb.append("SELECT logId, severity, created, source, message, deviceId ");
							sb.append("FROM Log where created >= ? AND created <= ? ");
							sb.append("AND severity >= ? ");
							sb.append("ORDER BY created desc ");
							sb.append("LIMIT ? OFFSET ?");
							st = aDatabase.prepare(sb.toString(), false);
							st.bind(1, aCreatedAfter);
							st.bind(2, aCreatedBefore);
							st.bind(3, aMinSeverity);
							// Limit goes in slot 4 and offset in slot 5, the reverse of their
							// order in the signature.
							st.bind(4, aLimit);
							st.bind(5, aOffset);
							while(st.step()){
								JSONObject jo = new JSONObject();
								jo.put("logId", st.columnInt(0));
								jo.put("severity", st.columnInt(1));
								jo.put("created", 
										new SimpleDateFormat(
												"yyyy-MM-dd HH:mm:ss").format(
												new Date(st.columnLong(2))));
								jo.put("source", st.columnString(3));
								jo.put("message", st.columnString(4));
								jo.put("deviceId", st.columnInt(5));
								logs.add(jo);
							}
						}catch(SQLiteException e){
							Event.EXCEPTION.fireEvent(
									"RestDBFunctions",
									e);
						}finally {
							ApplicationHelpers.closeStatement(st);
						}
						return logs;
					}
				
				@Override
				protected final JSONArray job(SQLiteConnection aDatabase) throws Throwable{
					return query(aDatabase);
				} 
			}).get();
			}catch(InterruptedException e) {
				Event.EXCEPTION.fireEvent("RestDBFunctions", e);
			}catch(ExecutionException e){
				Event.EXCEPTION.fireEvent("RestDBFunctions", e);
			}
		return logs;
	}
	/**
	 * Device-filtered counterpart of countLogsInRange. It applies the same range, severity and
	 * deviceId filters as selectDeviceLogsInRange, so the two agree on the total.
	 */
	public static int countDeviceLogsInRange(
			final int aDeviceId, 
			final long aCreatedAfter, 
			final long aCreatedBefore, 
			final String aMinSeverity, 
			final int aOffset, 
			final int aLimit){
		int lCount = 0;
		try {
			lCount =
					SqliteConnector
					.getLogQueue().execute(new SQLiteJob<Integer>() {
					private Integer query(SQLiteConnection aDatabase){
						int lCount = 0;
						SQLiteStatement st = null;
						
						try {
							StringBuilder sb = new StringBuilder();
							sb.append("SELECT COUNT(*) ");
							sb.append("FROM Log where created >= ? AND created <= ? ");
							sb.append("AND severity >= ? ");
							sb.append("AND deviceId = ? ");
							sb.append("ORDER BY created desc ");
							sb.append("LIMIT ? OFFSET ?");
							
							st = aDatabase.prepare(sb.toString(), false);
							st.bind(1, aCreatedAfter);
							st.bind(2, aCreatedBefore);
							st.bind(3, aMinSeverity);
							st.bind(4, aDeviceId);
							// Offset precedes limit in the signature but follows it in the SQL,
							// hence limit at 5 and offset at 6. The offset is bound as 0, since
							// any offset above zero would skip the single COUNT row.
							st.bind(5, aLimit);
							st.bind(6, 0);
							while(st.step()){
								lCount = st.columnInt(0);
							}
						}catch(SQLiteException e){
							Event.EXCEPTION.fireEvent(
									"RestDBFunctions",
									e);
						}finally {
							ApplicationHelpers.closeStatement(st);
						}
						return lCount;
					}
				
				@Override
				protected final Integer job(SQLiteConnection aDatabase) throws Throwable{
					return query(aDatabase);
				} 
			}).get();
			}catch(InterruptedException e) {
				Event.EXCEPTION.fireEvent("RestDBFunctions", e);
			}catch(ExecutionException e){
				Event.EXCEPTION.fireEvent("RestDBFunctions", e);
			}
		return lCount;
	}
	
	
	
	/**
	 * Pages through Log rows whose severity equals aSeverity exactly, unlike the at-or-above
	 * filter of the range methods. There is no ORDER BY, and keys are positional as in the other
	 * SELECT * queries.
	 */
	@SuppressWarnings("unchecked")
	public static JSONArray selectLogsBySeverity(final int aSeverity, final int aLimit, final int aOffset) {
		JSONArray logs = new JSONArray();
		try {
			logs =
			SqliteConnector.getLogQueue().execute(new SQLiteJob<JSONArray>() {
				private JSONArray query(SQLiteConnection aDatabase){
					JSONArray logs = new JSONArray();
					SQLiteStatement st = null;
					try {
						StringBuilder sb = new StringBuilder();
						sb.append("SELECT * FROM ");
						sb.append("Log WHERE severity = ? LIMIT ? OFFSET ?");
						st = aDatabase.prepare(sb.toString(), false);
						st.bind(1, aSeverity);
						st.bind(2, aLimit);
						st.bind(3, aOffset);
						while(st.step()){
							JSONObject jo = new JSONObject();
							jo.put("logId", st.columnInt(0));
							jo.put("created", 
									new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
											new Date(st.columnLong(1))));
							jo.put("deviceId", st.columnInt(2));
							jo.put("severity", st.columnInt(3));
							jo.put("message", st.columnString(4));
							jo.put("source", st.columnString(5));
							jo.put("eventId", st.columnInt(6));
							logs.add(jo);
						}
					}catch(SQLiteException e){
						Event.EXCEPTION.fireEvent(
								"RestDBFunctions",
								e);
					}finally {
						ApplicationHelpers.closeStatement(st);
					}
					return logs;
				}
			
			@Override
			protected final JSONArray job(SQLiteConnection aDatabase) throws Throwable{
				return query(aDatabase);
			} 
		}).get();
		}catch(InterruptedException e) {
			Event.EXCEPTION.fireEvent("RestDBFunctions", e);
		}catch(ExecutionException e){
			Event.EXCEPTION.fireEvent("RestDBFunctions", e);
		}
		return logs;
	}
	/**
	 * Counts every Log row with exactly aSeverity. There is no LIMIT here, so the result is the
	 * full total for selectLogsBySeverity's filter.
	 */
	public static int countLogsBySeverity(final int aSeverity) {
		int lCount = 0; 
			try{
				lCount =
				SqliteConnector.getLogQueue().execute(new SQLiteJob<Integer>() {
					private Integer query(SQLiteConnection aDatabase){
						SQLiteStatement st = null;
						int lCount = 0; 
						try {
							StringBuilder sb = new StringBuilder();
							sb.append("SELECT COUNT(*) FROM ");
							sb.append("Log WHERE severity = ?");
							st = aDatabase.prepare(sb.toString(), false);
							st.bind(1,aSeverity);
							while(st.step()){
								lCount = st.columnInt(0);
							}
						}catch(SQLiteException e){
							Event.EXCEPTION.fireEvent(
									"RestDBFunctions",
									e);
						}finally {
							ApplicationHelpers.closeStatement(st);
						}
						return lCount;
					}
				
				@Override
				protected final Integer job(SQLiteConnection aDatabase) throws Throwable{
					return query(aDatabase);
				} 
			}).get();
			}catch(InterruptedException e) {
				Event.EXCEPTION.fireEvent("RestDBFunctions", e);
			}catch(ExecutionException e){
				Event.EXCEPTION.fireEvent("RestDBFunctions", e);
			}
		
		return lCount;
	}
	/**
	 * Pages through Log rows whose source equals aValue under SQL equality, with no ORDER BY and
	 * the same positional keys as the other SELECT * queries.
	 */
	@SuppressWarnings("unchecked")
	public static JSONArray selectLogsBySource(final String aValue,  final int aLimit, final int aOffset) {
		JSONArray logs = new JSONArray();
		try {
			logs =
			SqliteConnector.getLogQueue().execute(new SQLiteJob<JSONArray>() {
				private JSONArray query(SQLiteConnection aDatabase){
					JSONArray logs = new JSONArray();
					SQLiteStatement st = null;
					try {
						StringBuilder sb = new StringBuilder();
						sb.append("SELECT * FROM ");
						sb.append("Log WHERE source = ? LIMIT ? OFFSET ?");
						st = aDatabase.prepare(sb.toString(), false);
						st.bind(1,aValue);
						st.bind(2, aLimit);
						st.bind(3, aOffset);
						while(st.step()){
							JSONObject jo = new JSONObject();
							jo.put("logId", st.columnInt(0));
							jo.put("created", 
									new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
											new Date(st.columnLong(1))));
							jo.put("deviceId", st.columnInt(2));
							jo.put("severity", st.columnInt(3));
							jo.put("message", st.columnString(4));
							jo.put("source", st.columnString(5));
							jo.put("eventId", st.columnInt(6));
							logs.add(jo);
						}
					}catch(SQLiteException e){
						Event.EXCEPTION.fireEvent(
								"RestDBFunctions",
								e);
					}finally {
						ApplicationHelpers.closeStatement(st);
					}
					return logs;
				}
			
			@Override
			protected final JSONArray job(SQLiteConnection aDatabase) throws Throwable{
				return query(aDatabase);
			} 
		}).get();
		}catch(InterruptedException e) {
			Event.EXCEPTION.fireEvent("RestDBFunctions", e);
		}catch(ExecutionException e){
			Event.EXCEPTION.fireEvent("RestDBFunctions", e);
		}
		return logs;
	}
	/**
	 * Unlimited count of Log rows whose source equals aValue, the total behind selectLogsBySource
	 * pages.
	 */
	public static int countLogsBySource(final String aValue) {
		int lCount = 0; 
			try{
				lCount =
				SqliteConnector.getLogQueue().execute(new SQLiteJob<Integer>() {
					private Integer query(SQLiteConnection aDatabase){
						SQLiteStatement st = null;
						int lCount = 0; 
						try {
							StringBuilder sb = new StringBuilder();
							sb.append("SELECT COUNT(*) FROM ");
							sb.append("Log WHERE source = ?");
							st = aDatabase.prepare(sb.toString(), false);
							st.bind(1,aValue);
							while(st.step()){
								lCount = st.columnInt(0);
							}
						}catch(SQLiteException e){
							Event.EXCEPTION.fireEvent(
									"RestDBFunctions",
									e);
						}finally {
							ApplicationHelpers.closeStatement(st);
						}
						return lCount;
					}
				
				@Override
				protected final Integer job(SQLiteConnection aDatabase) throws Throwable{
					return query(aDatabase);
				} 
			}).get();
			}catch(InterruptedException e) {
				Event.EXCEPTION.fireEvent("RestDBFunctions", e);
			}catch(ExecutionException e){
				Event.EXCEPTION.fireEvent("RestDBFunctions", e);
			}
		
		return lCount;
	}
	
	
	/**
	 * Returns every MdmSource row whose sourceIdentifier matches, read through the main queue with
	 * positional keys for nine columns.
	 */
	@SuppressWarnings("unchecked")
	public static JSONArray getMdmSourcesByIdentifier(
			final int sourceIdentifier) {
		JSONArray sourcesByDevice = new JSONArray();
		try{
			sourcesByDevice =
			SqliteConnector.getQueue().execute(
					new SQLiteJob<JSONArray>(){

						private JSONArray query(SQLiteConnection aDatabase)
									{
								SQLiteStatement st = null;
								JSONArray sources = new JSONArray();
								try {
									st = aDatabase.prepare(
											"SELECT * FROM MdmSource WHERE sourceIdentifier = ?",
											false);
									st.bind(1, sourceIdentifier);
									while(st.step()){
										JSONObject jo = new JSONObject();
										jo.put("sourceId",st.columnInt(0));
										jo.put("measurementSeriesId",st.columnInt(1));
										jo.put("sourceType",st.columnString(2));
										jo.put("sourceIdentifier",st.columnInt(3));
										jo.put("sourceData", st.columnString(4));
										// created and deactivated are passed as raw longs here,
										// not formatted like the Log timestamps.
										jo.put("created",st.columnLong(5));
										jo.put("constant",st.columnDouble(6));
										jo.put("formatString", st.columnString(7));
										jo.put("deactivated",st.columnLong(8));
										sources.add(jo);
									}
								}catch(SQLiteException e){
									Event.EXCEPTION.fireEvent(
											"RestDBFunctions",
											e);
								}finally {
									ApplicationHelpers.closeStatement(st);
								}
								
								return sources;
							}
						
						@Override
						protected final JSONArray job(SQLiteConnection aDatabase) throws Throwable{
							return query(aDatabase);
						}
					}).get();
		}catch(InterruptedException e) {
			Event.EXCEPTION.fireEvent("RestDBFunctions", e);
		}catch(ExecutionException e){
			Event.EXCEPTION.fireEvent("RestDBFunctions", e);
		}
		return sourcesByDevice;
	}
	
	/**
	 * Collects the identification of every Device row with the given deviceType, in the order
	 * SQLite returns them.
	 */
	public static List<Integer> selectDeviceIdsByType(
			final String deviceType) {
		// Not initialised at declaration; both the success path and the catch below assign it, so
		// the method does not return null.
		List<Integer> values;
		try{
			values =   SqliteConnector.getQueue().execute(
					new SQLiteJob<List<Integer>>(){

						private List<Integer> query(SQLiteConnection aDatabase)
									{
								SQLiteStatement st = null;
								List<Integer> values = new ArrayList<Integer>();
								try {
									st = aDatabase.prepare(
											"SELECT identification FROM Device"
											+ " WHERE deviceType = ?", 
											false);
									st.bind(1, deviceType);
									
									while (st.step()){
										values.add(st.columnInt(0));
									}
								}catch(SQLiteException e){
									Event.EXCEPTION.fireEvent(
											"RestDBFunctions",
											e);
								}finally {
									ApplicationHelpers.closeStatement(st);
								}
								return values;
							}
						
						@Override
						protected final List<Integer> job(SQLiteConnection aDatabase) throws Throwable{
							return query(aDatabase);
						}
					}).get();
		}catch(Exception e) {
			Event.EXCEPTION.fireEvent(
					"RestDBFunctions",
					e); 
			// Any caught failure, including a runtime exception, yields an empty list.
			values = new ArrayList<>();
		}
		return values;
	}
		
	/**
	 * Builds a StreamStatisticsRecord from the six builder fields as they stand, passing null for
	 * any that were never set.
	 */
	public StreamStatisticsRecord toRecord() {
		return new StreamStatisticsRecord(cField,ciField,
				deviceId,deviceType,
				manufacturer,data);
	}
	
	
	
	
	/**
	 * Each setter stores its value and returns this, so calls can be chained before toRecord.
	 * Setting a field twice keeps the last value.
	 */
	public LogQueries setCField(String aCField) {
		this.cField = aCField;
		return this;
	}
	public LogQueries setCiField(String aCiField) {
		this.ciField = aCiField;
		return this;
	}
	public LogQueries setDeviceId(String aDeviceId) {
		this.deviceId = aDeviceId;
		return this;
	}
	public LogQueries setDeviceType(String aDeviceType) {
		this.deviceType = aDeviceType;
		return this;
	}
	public LogQueries setManufacturer(String aManufacturer) {
		this.manufacturer = aManufacturer;
		return this;
	}
	public LogQueries setData(String aData) {
		this.data = aData;
		return this;
	}
	
}
