/*
 * Serves paged table data to a REST layer from a SQLite database, and turns a raw character stream
 * into data records. Each query method builds an anonymous SQLiteJob, hands it to the shared queue
 * from SqliteConnector and blocks on get() for the result, so the statement runs on the queue's
 * connection while the caller waits. SQL errors inside a job, and failures around it, are reported
 * through Event.EXCEPTION instead of being thrown. Measurement-series rows are enriched with the
 * latest value from MdmCore, then scaled and formatted per source. The parser keeps its state in
 * instance fields, so one instance must see a stream's chunks in order.
 */
package com.lanletor.plugin.rest.datatables;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteQueue;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.mdm.MdmCore;
import com.lanletor.database.MBusKeyProvider;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.record.mdm.MdmMeasurementSerieDataRecord;
import com.lanletor.database.table.DatabaseTranslationTable;
import com.lanletor.logging.Event;
import com.lanletor.module.mbus.MBusDecoder;
import com.lanletor.plugin.rest.device.ParseResult;
import com.lanletor.plugin.stream.record.InvalidStreamNotifyException;
import com.lanletor.plugin.stream.record.InvalidStreamRecordException;
import com.lanletor.plugin.stream.record.notify.NotifyRecord;
import com.lanletor.plugin.stream.record.data.StreamDataRecord;
import com.lanletor.util.StringFormatter;
import com.lanletor.util.StringUtil;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * The static methods are stateless query wrappers; the instance fields further down belong only to
 * parseRecords.
 */
public class RestDataTablesFunctions {

	/**
	 * Returns one page of measurement series as JSON objects, ordered by series id, with labels
	 * translated into the given language. It is synchronized on the class, as is
	 * countMeasurementSeries, so those two never run at the same time, though either may overlap
	 * the unsynchronized methods here.
	 */
	public static synchronized JSONArray getMeasurementSeries(final int offset, final int limit, final String language) {
		
		JSONArray ret_value = new JSONArray();
	    try {
			
			// The queue runs its jobs one at a time on its own connection; building the job below
			// does not run it, execute does.
			SQLiteQueue queue = SqliteConnector.getQueue();
			
			SQLiteJob<JSONArray> job = new SQLiteJob<JSONArray>() {
				@Override
				protected final JSONArray job(final SQLiteConnection connection) throws Throwable {
					return queryMeasurementSeries(connection);
				}
				
				private JSONArray queryMeasurementSeries(final SQLiteConnection connection) {							
					SQLiteStatement st = null;
					JSONArray ret = new JSONArray();
					try {
						// The joins match those in countMeasurementSeries, so the total reported
						// to the table agrees with the pages. The left join keeps series whose
						// source has no matching device, and position is then null.
						st = connection.prepare("SELECT MdmMeasurementSerie.measurementSerieId, MdmMeasurementSerie.name, Unit.value AS unitString, " + 
												"UnitType.value AS unitTypeString,MdmSource.sourceType, MdmSource.sourceIdentifier, " +
												"MdmMeasurementSerie.apiIdentifier, Device.position, MdmSource.constant, MdmSource.formatString, " +
												"MdmMeasurementSerie.description, DeviceType.devicetypeId, DeviceType.value AS deviceTypeString " + 
												"From MdmMeasurementSerie " +
												"INNER JOIN Unit ON  MdmMeasurementSerie.unitid = Unit.unitId " + 
												"INNER JOIN UnitType ON MdmMeasurementSerie.unitTypeId = UnitType.unitTypeId " +
												"INNER JOIN MdmSource ON MdmMeasurementSerie.measurementSerieId = MdmSource.measurementSerieId " + 
												"INNER JOIN DeviceType ON MdmMeasurementSerie.deviceTypeId = DeviceType.deviceTypeId " +
												"LEFT OUTER JOIN Device ON MdmSource.sourceIdentifier = Device.identification " +
												"ORDER BY MdmMeasurementSerie.measurementSerieId LIMIT ? OFFSET ?", false);
						// Parameter 1 is the limit and parameter 2 the offset, matching the
						// placeholder order; offset 20 with limit 10 yields the 21st to 30th
						// series by id.
						st.bind(1, limit);
						st.bind(2, offset);				
						
						while(st.step()) {
							JSONObject obj = new JSONObject();
							int measurementSerieId = st.columnInt(0);
							String format = st.columnString(9);
							// The current value, its time and its status come from MdmCore rather
							// than from the query, with one lookup per row.
							MdmMeasurementSerieDataRecord data = MdmCore.findDataByMeasurementSerieId(measurementSerieId);
							
							obj.put("measurementserieId", measurementSerieId);
							obj.put("name", st.columnString(1));
							obj.put("unitString", st.columnString(2));
							obj.put("unitTypeString",  DatabaseTranslationTable.getValue(st.columnString(3), language));
							obj.put("sourceType",  st.columnString(4));
							obj.put("sourceIdentifier", st.columnString(5));
							obj.put("created", data.getCreated());							
							obj.put("createdString", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(data.getCreated())));
							obj.put("numeric", data.isNumeric());
							if( data.isNumeric() ) {
								// Numeric values are multiplied by the source constant in column 8
								// before being stored and formatted; a raw 1234 with constant 0.01
								// gives 12.34, which the source's format string from column 9 then
								// renders.
								obj.put("value", data.getValue() * st.columnDouble(8) );
								obj.put("valueAsString", StringFormatter.format(format, Double.valueOf(data.getValue() * st.columnDouble(8) )) );
							} else {
								// Non-numeric values are stored unscaled and formatted from their
								// string form.
								obj.put("value", data.getValue());
								obj.put("valueAsString", StringFormatter.format(format, data.getValueAsString()) );
							}
							obj.put("status", data.getStatus());
							obj.put("apiIdentification", st.columnInt(6));
							obj.put("position", st.columnString(7));
							obj.put("description", st.columnString(10));
							obj.put("deviceTypeId", st.columnString(11));
							// Like unitTypeString, this label passes through the translation table
							// for the requested language; the other strings are sent as stored.
							obj.put("deviceTypeString", DatabaseTranslationTable.getValue(st.columnString(12), language));
							
							ret.add(obj);
						}				
					} catch (SQLiteException e) {
						Event.EXCEPTION.fireEvent("RestDataTablesFunctions", e);
					} finally {
						ApplicationHelpers.closeStatement(st);	
					}
					return ret;
				}
			};		

			
			
			// get() blocks until the queue has run the job; on interruption or an execution
			// failure, the empty array created above is returned.
			ret_value = queue.execute(job).get();		
		} catch(Exception e) {
			Event.EXCEPTION.fireEvent("RestDataTablesFunctions", e);
		} 	
		return ret_value;
	}	
	
	/**
	 * Counts every row the page query of getMeasurementSeries can return, so the table can work
	 * out its page count; it returns 0 on any failure.
	 */
	public static synchronized int countMeasurementSeries() {		
		int ret_value = 0;
		try {
			SQLiteQueue queue = SqliteConnector.getQueue();
				
			SQLiteJob<Integer> job = new SQLiteJob<Integer>() {			
				@Override
				protected final Integer job(final SQLiteConnection connection) throws Throwable {
					return queryCount(connection);
				}
				
				private Integer queryCount(final SQLiteConnection connection) {						
					SQLiteStatement st = null;
					int ret = 0;
					try {
						st = connection.prepare("SELECT COUNT(*) From MdmMeasurementSerie " + 
												"INNER JOIN Unit ON  MdmMeasurementSerie.unitid = Unit.unitId " + 
												"INNER JOIN UnitType ON MdmMeasurementSerie.unitTypeId = UnitType.unitTypeId " +
												"INNER JOIN MdmSource ON MdmMeasurementSerie.measurementSerieId = MdmSource.measurementSerieId " + 
												"INNER JOIN DeviceType ON MdmMeasurementSerie.deviceTypeId = DeviceType.deviceTypeId " +
												"LEFT OUTER JOIN Device ON MdmSource.sourceIdentifier = Device.identification", false);
						
						// COUNT(*) yields a single row, so the loop reads it once.
						while(st.step()) {
							ret = st.columnInt(0);
						}				
					} catch (SQLiteException e) {
						Event.EXCEPTION.fireEvent("RestDataTablesFunctions", e);
					} finally {
						ApplicationHelpers.closeStatement(st);	
					}
					return ret;
				}		
			};	
				
	
			// The Integer produced by the job is unboxed to an int here.
			ret_value = (int)queue.execute(job).get();		
		} catch(Exception e) {
			Event.EXCEPTION.fireEvent("RestDataTablesFunctions", e);
		}	
		return ret_value;
	}		

	/**
	 * Pages over devices the same way getMeasurementSeries pages over series, ordered by
	 * Device.recordId, but without class-level synchronization.
	 */
	public static JSONArray getDevices(final int offset, final int limit, final String language) {
		JSONArray ret_value = new JSONArray();
	    try {
	    	
			SQLiteQueue queue = SqliteConnector.getQueue();
			
			SQLiteJob<JSONArray> job = new SQLiteJob<JSONArray>() {
				@Override
				protected final JSONArray job(final SQLiteConnection connection) throws Throwable {
					return queryDevices(connection);
				}
				
				private JSONArray queryDevices(final SQLiteConnection connection) {				
					SQLiteStatement st = null;
					JSONArray ret = new JSONArray();
					try {	
						// Because Value is inner joined, a device appears once per matching Value
						// row and devices without values are left out; the CASE maps a null
						// created time to -1.
						st = connection.prepare("SELECT Device.recordId, DeviceType.deviceTypeId," +
												"DeviceType.value as DeviceTypeString, Device.secondaryAddress, Device.position, Device.manufacturer, Device.status, " +
												"CASE WHEN Value.created IS NULL THEN -1 ELSE Value.created END AS created FROM Device " +
												"INNER JOIN DeviceType ON Device.deviceTypeId = DeviceType.deviceTypeId " +
												"INNER JOIN VAlue ON Device.identification = Value.deviceId " +
												"ORDER BY Device.recordId LIMIT ? OFFSET ?", false);
			    		st.bind(1, limit);
						st.bind(2, offset);				
						
						while (st.step()) {
							JSONObject obj = new JSONObject();
															
							obj.put("deviceRecordId", st.columnInt(0));
							obj.put("deviceTypeId", st.columnInt(1));
							obj.put("deviceTypeString",DatabaseTranslationTable.getValue(st.columnString(2), language));
							obj.put("secondaryAddress", st.columnInt(3));
							// The secondary address is zero-padded to eight digits for display, so
							// 1234 becomes "00001234".
							obj.put("secondaryAddressString", StringUtil.padLeft(String.valueOf(st.columnInt(3)), 8, '0'));
							obj.put("position", st.columnString(4));
							obj.put("manufacturer", st.columnString(5));
							obj.put("status", st.columnString(6));						
							long lastReadOut = st.columnLong(7);
							obj.put("lastReadout", lastReadOut);
							// lastReadout keeps the raw milliseconds; the string form is produced
							// by SimpleDateFormat in the default time zone.
							obj.put("lastReadoutString", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(lastReadOut)));	
								
							ret.add(obj);
						}
					} catch (SQLiteException e) {
						Event.EXCEPTION.fireEvent("RestDataTablesFunctions", e);
					} finally {
						ApplicationHelpers.closeStatement(st);
					}
					
					return ret;
				}
			};		

			
			
			ret_value = queue.execute(job).get();		
	    	
	    } catch(Exception e) {
			Event.EXCEPTION.fireEvent("RestDataTablesFunctions", e);
		} 	
	    return ret_value;
	}
	
	/**
	 * Uses the same joins as getDevices, including the inner join on Value, so the total matches
	 * what paging through getDevices returns.
	 */
	public static int countDevices() {		
		int ret_value = 0;
		try {	
			SQLiteQueue queue = SqliteConnector.getQueue();	
		
			SQLiteJob<Integer> job = new SQLiteJob<Integer>() {		
				@Override
				protected final Integer job(final SQLiteConnection connection) throws Throwable {
					return queryCount(connection);
				}
			
				private Integer queryCount(final SQLiteConnection connection) {						
					SQLiteStatement st = null;
					int ret = 0;
					try {
						st = connection.prepare("SELECT COUNT(*) FROM Device " +
												"INNER JOIN DeviceType ON Device.deviceTypeId =DeviceType.deviceTypeId " +
												"INNER JOIN VAlue ON Device.identification = Value.deviceId", false);
						
						while(st.step()) {
							ret = st.columnInt(0);
						}		
					} catch (SQLiteException e) {
						Event.EXCEPTION.fireEvent("RestDataTablesFunctions", e);
					} finally {
						ApplicationHelpers.closeStatement(st);	
					}
					return ret;
				}		
			};	
			
			ret_value = (int)queue.execute(job).get();		
		} catch(Exception e) {
			Event.EXCEPTION.fireEvent("RestDataTablesFunctions", e);
		}	
		return ret_value;
	}		
	
	/**
	 * Lists the measurement series fed by one source identifier, with their current values; unlike
	 * the paged methods, it returns all matches at once.
	 */
	public static JSONArray getMeasurementSeriesBySource(final int sourceId, final String language) {
		
		JSONArray ret_value = new JSONArray();
		try {
			
			SQLiteQueue queue = SqliteConnector.getQueue();
				
			SQLiteJob<JSONArray> job = new SQLiteJob<JSONArray>() {
				@Override
				protected final JSONArray job(final SQLiteConnection connection) throws Throwable {
					return queryMeasurementSeriesBySource(connection);
				}
				
				private JSONArray queryMeasurementSeriesBySource(final SQLiteConnection connection) {
					SQLiteStatement st = null;
					JSONArray ret = new JSONArray();
					try {
						// Only sources whose deactivated value is below zero are included; the
						// left join on DeviceType keeps series whose device type is missing and
						// leaves its columns null.
						st = connection.prepare("SELECT MdmMeasurementSerie.measurementSerieId, " +
												"DeviceType.deviceTypeId, " +
												"DeviceType.value AS deviceTypeString, " +
												"MdmMeasurementSerie.name, " +
												"Unit.value AS unitString, " +
												"UnitType.value AS unitTypeString, " +
												"MdmSource.constant, " +
												"MdmSource.formatString " +
												"FROM MdmMeasurementSerie " +
												"INNER JOIN MdmSource ON MdmMeasurementSerie.measurementSerieId = MdmSource.measurementSerieId " +
												"INNER JOIN Unit ON MdmMeasurementSerie.unitId = Unit.unitId " +
												"INNER JOIN UnitType ON MdmMeasurementSerie.unitTypeId = UnitType.unitTypeId   " +
												"LEFT OUTER JOIN Device ON MdmSource.sourceIdentifier = Device.identification " +
												"LEFT OUTER JOIN DeviceType ON MdmMeasurementSerie.deviceTypeId = DeviceType.deviceTypeId " + 
												"WHERE MdmSource.sourceIdentifier = ? AND MdmSource.deactivated < 0", false);
						st.bind(1, sourceId);
						
						while(st.step()) {
							JSONObject obj = new JSONObject();
							int measurementSerieId = st.columnInt(0);
							String format = st.columnString(7);
							MdmMeasurementSerieDataRecord data = MdmCore.findDataByMeasurementSerieId(measurementSerieId);
							
							obj.put("measurementSerieId", measurementSerieId);
							obj.put("deviceTypeId", st.columnInt(1));
							obj.put("deviceTypeString", DatabaseTranslationTable.getValue(st.columnString(2), language));
							obj.put("name", st.columnString(3));
							obj.put("unitString", st.columnString(4));
							// In this method only the device type string is translated;
							// unitTypeString is sent as stored.
							obj.put("unitTypeString", st.columnString(5));
							
							// The data record's created time is published under "updated" here,
							// while getMeasurementSeries publishes it as "created".
							obj.put("updated", data.getCreated());
							obj.put("updatedString", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(data.getCreated())));
							obj.put("numeric", data.isNumeric());
							if( data.isNumeric() ) {
								// Scaling works as in getMeasurementSeries, but the constant is in
								// column 6 and the format string in column 7.
								obj.put("value", data.getValue() * st.columnDouble(6) );
								obj.put("valueAsString", StringFormatter.format(format, Double.valueOf(data.getValue() * st.columnDouble(6) )) );
							} else {
								obj.put("value", data.getValue());
								obj.put("valueAsString", StringFormatter.format(format, data.getValueAsString()) );
							}
							obj.put("status", data.getStatus());
							
							ret.add(obj);
						}								
					} catch (SQLiteException e) {
						Event.EXCEPTION.fireEvent("RestDataTablesFunctions", e);
					} finally {
						ApplicationHelpers.closeStatement(st);	
					}
					return ret;
				}
			};		

				
			ret_value = queue.execute(job).get();
			
		} catch(Exception e) {
			Event.EXCEPTION.fireEvent("RestDataTablesFunctions", e);
		} 	
		return ret_value;
	}	
	
	/**
	 * Returns up to limit telegrams of one device whose created time lies in the inclusive range
	 * from fromDate to toDate. Unlike the other methods, the result stays null if getting the
	 * queue or waiting for the job throws.
	 */
	public static JSONArray getValues(final int deviceId, final long fromDate, final long toDate, final int offset, final int limit, final String order){
		JSONArray ret = null;
		try {
			
			SQLiteQueue queue = SqliteConnector.getQueue();
			
			SQLiteJob<JSONArray> job = new SQLiteJob<JSONArray>() {
				@Override
				protected final JSONArray job(final SQLiteConnection connection) throws Throwable {
					return queryValues(connection);
				}
			
				private JSONArray queryValues(final SQLiteConnection connection) {	
					JSONArray ret = new JSONArray();
					SQLiteStatement st = null;
					try {
						// Only a known sort direction is placed into the statement text
						String direction = "DESC".equalsIgnoreCase(order) ? "DESC" : "ASC";
						// Rows are grouped by created, giving one row per timestamp; SQLite takes
						// the group's bare columns from the row holding the maximum
						// valueDataCount, and TelegramCount is that maximum plus one. Any order
						// other than a case-insensitive "DESC", null included, sorts ascending.
						st = connection.prepare("SELECT created, data, status, recordId, Max(valueDataCount)+1 AS TelegramCount " +
												"FROM value WHERE deviceId = ? AND created >= ? AND created <= ? " +
												"GROUP BY created ORDER BY created " + direction + " LIMIT ? OFFSET ?");

						st.bind(1, deviceId);
						st.bind(2, fromDate);
						st.bind(3, toDate);		
						st.bind(4, limit);
						st.bind(5, offset);		
						
						while(st.step()){					
							JSONObject telegram = new JSONObject();
					
							long created = st.columnLong(0);
							telegram.put("created", created);
							// A created time of -1 is shown as "N/A" instead of being formatted as
							// a date.
							if(created != -1L) {
								telegram.put("createdString", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format( new Date(created)));
							} else {
								telegram.put("createdString", "N/A");
							}
							int status = st.columnInt(2);
							byte[] data = st.columnBlob(1);
							
							// A negative status means the blob is text, decoded with the platform
							// charset; otherwise the blob is M-Bus decoded with the shared key
							// provider.
							if( status < 0 ) {
								telegram.put("statusString", new String(data));
							} else {
								telegram.put("statusString", MBusDecoder.decode(data,true, MBusKeyProvider.getInstance() ).toString());	
							}
							telegram.put("telegramCount", st.columnInt(4));
							ret.add(telegram);
						}				
					} catch (Exception e) {
						Event.EXCEPTION.fireEvent("RestDataTablesFunctions", e);
					} finally {
						ApplicationHelpers.closeStatement(st);	
					}
					
					return ret;
				}
			};		

			
			
			ret = queue.execute(job).get();
			
		} catch(Exception e) {
			Event.EXCEPTION.fireEvent("RestDataTablesFunctions", e);
		} 	
		return ret;
	}
	
	/**
	 * Parser states: between records, collecting hex characters, and waiting for the '\n' that
	 * follows '\r'.
	 */
	private static final int STATE_START = 0;
	private static final int STATE_TELEGRAM_CONTENT = 1;
	private static final int STATE_TELEGRAM_TERMINATE = 2;
	/**
	 * Record types set by the start character: '>' for a data telegram and '*' for a notify
	 * message.
	 */
	private static final int TYPE_TELEGRAM = 1;
	private static final int TYPE_NOTIFY = 2;
	
	/**
	 * Kept across calls, so a record split over two chunks resumes where the previous call
	 * stopped.
	 */
	private int parseState = STATE_START;
	private int messageType = 0;
	/**
	 * Holds the ASCII hex characters of the current record, not decoded bytes.
	 */
	private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
	/**
	 * Each limiter is created on first use and then gates its event: after the event fires once,
	 * it fires again only when isExpired(300000) is true.
	 */
	private MdmDataQuery bufferFullLimiter = null;
	private MdmDataQuery invalidRecordLimiter = null;
	/**
	 * Scans the first dataCount bytes of data and returns the complete data records found together
	 * with an error count; dataCount must not exceed data.length. A null or empty array returns an
	 * empty result and leaves the state untouched. For ">0A1F\r\n", the characters "0A1F" are
	 * collected, '\r' moves to the terminate state, and '\n' builds a StreamDataRecord from those
	 * four ASCII bytes.
	 */
	public ParseResult parseRecords(final byte[] data, int dataCount) {
		final List<StreamDataRecord> records = new ArrayList<StreamDataRecord>();
		
		if(data == null || data.length == 0) {
			return new ParseResult(records, 0);
		}
		int errors = 0;
		for(int i = 0; i < dataCount; i++) {

			final byte c = data[i];
			
			// '>' starts a data record
			if(c == '>') {
				// A start character is honoured in every state, so it discards any partial record
				// without counting an error.
				parseState = STATE_TELEGRAM_CONTENT;
				messageType = TYPE_TELEGRAM;
				buffer.reset();
				continue;
			}
			
			// '*' starts a notify record
			if(c == '*') {
				parseState = STATE_TELEGRAM_CONTENT;
				messageType = TYPE_NOTIFY;
				buffer.reset();
				continue;
			}
			
			switch(parseState) {
				// Outside a record, every byte is dropped until the next '>' or '*'.
				case STATE_START: {
					buffer.reset();
					break;
				}
				case STATE_TELEGRAM_CONTENT: {
					if(c == '\r') {
						parseState = STATE_TELEGRAM_TERMINATE;
						break;
					}
					
					// Only digits and uppercase A to F are accepted; lowercase hex counts as an
					// error.
					if( ((char)c >= '0' && (char)c <= '9') || ((char)c >= 'A' && (char)c <= 'F') ) {
						//Just collect it!
						if(buffer.size() <= 1024) { //Just double check that there was not a parsing error...
							buffer.write(c);
						} else {
							errors++;
							// Falling back to STATE_START ignores the rest of this record, so a
							// bad record adds one error rather than one per byte.
							parseState = STATE_START;
						}
					} else {
						//Found invalid character in data record
						errors++;
						parseState = STATE_START;
					}
					break;
				}
				case STATE_TELEGRAM_TERMINATE: {
					try {
						if(c == '\n') {
							
							// Data telegrams are parsed and kept; notify messages are only logged
							// and never added to the result.
							if(messageType == TYPE_TELEGRAM) {
								records.add(StreamDataRecord.fromBytes(buffer.toByteArray()));
							} else if(messageType == TYPE_NOTIFY) {
								boolean shouldFireNotification = false;
								// The first notify always fires; later ones fire only once the
								// limiter reports expiry. While a notify is suppressed it is not
								// parsed at all, so a malformed one adds no error then.
								if(bufferFullLimiter == null) {
									bufferFullLimiter = new MdmDataQuery();
									shouldFireNotification = true;
								} else {
									shouldFireNotification = bufferFullLimiter.isExpired(300000);
								}
								
								if(shouldFireNotification) {
									NotifyRecord record = NotifyRecord.parse(buffer.toByteArray());							
					        		Event.CRITICAL.fireEvent("StreamDataRecordParser", String.format("Buffer full notification message received. Counter was %s.", record.getDeviceNumber()));
					        		bufferFullLimiter.touch();
								}
							}
							
						} else {
							//Malformed end of record
							errors++;
						}
					} catch(InvalidStreamRecordException | InvalidStreamNotifyException | NumberFormatException e) {
						// A parse failure of either record type counts as an error; its debug
						// event is rate-limited by a limiter separate from the notify one.
						errors++;
						boolean shouldFireNotification = false;
						if(invalidRecordLimiter == null) {
							invalidRecordLimiter = new MdmDataQuery();
							shouldFireNotification = true;
						} else {
							shouldFireNotification = invalidRecordLimiter.isExpired(300000);
						}
						
						if(shouldFireNotification) {
							// The buffer is formatted through toString, so the event shows the
							// collected hex characters.
							Event.DEBUG.fireEvent("StreamDataRecordParser", String.format("Found invalid message. Dropping it! Record data was '%s'.'", buffer), e);
							invalidRecordLimiter.touch();
						}
					} finally {
						// Whatever the outcome, the next byte starts from STATE_START, so a record
						// is dropped when '\r' is not directly followed by '\n'.
						parseState = STATE_START;
					}
					break;
				} 
				default: {
					//Shouldn't reach here
				}
			}
		} 
	
		// errors counts only the records rejected during this call; a record still open at the end
		// is carried into the next call and not counted here.
		return new ParseResult(records, errors);
	}
}
