/*
 * Reads and writes rows of the Unit table (unitId, value, display) and checks MdmMeasurementSerie
 * for references to a unit. The database methods each wrap one SQL statement in an SQLiteJob, hand
 * it to the shared SqliteConnector queue and block on get() for the result. SQL and queue errors
 * are reported through Event.EXCEPTION and turned into a default return value (null, -1, 0, 400,
 * false or an empty list) instead of being thrown. When a language is given, unit values pass
 * through DatabaseTranslationTable, and insertUnit also registers the value as its own English
 * translation. The class also serves as a fluent builder: its with... setters fill instance fields
 * that build() copies into a DeviceRecord2.
 */
package com.lanletor.database.table;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.record.UnitRecord;
import com.lanletor.database.record.dlms.DeviceRecord2;
import com.lanletor.logging.Event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A class used to query, create and update the Unit table.
 */
public class UnitTable {
	
	/**
	 * Builder state: each with... setter stores one value here, and build() copies all seven into
	 * a DeviceRecord2. Ints that were never set stay 0 and strings stay null.
	 */
	private int identification;
	private int dlmsAddress;
	private int recordId;
	private String moid;
	private String manufacturer;
	private int deviceTypeId;
	private int version;
	

	/**
	 * A list of all the units.
	 * 
	 * @return a list of all the unit records 
	 */
	public static List<UnitRecord> getAllUnits() {
		
		// Overwritten by the job's result; this initial list is only returned if the job itself
		// yields it.
		List<UnitRecord> list = new ArrayList<UnitRecord>();
		
		try {
			// execute hands the job to the shared queue, and get() blocks this thread until the
			// job has run on the queue's connection, so the method is synchronous for the caller.
			list = SqliteConnector.getQueue().execute(new SQLiteJob<List<UnitRecord>>() {

				private List<UnitRecord> query(SQLiteConnection sqLiteConnection) {
					SQLiteStatement statement = null;					
					List<UnitRecord> list = new ArrayList<UnitRecord>();
					
					try {
						
						// Reads every unit regardless of display. display is stored as an integer,
						// and only 1 maps to enabled below, so 0 or any other number gives false.
						statement = sqLiteConnection.prepare("SELECT unitId, value, display FROM Unit", false);
						
						while (statement.step()) {
							
							// Each row is assembled through the MenuRegistry builder; column
							// indexes 0 to 2 follow the order of the SELECT list.
							UnitRecord record = MenuRegistry.newBuilder()
								.withUnitId(statement.columnInt(0))
								.withUnitName(statement.columnString(1))
								.withEnabled(statement.columnInt(2) == 1)
								.build();
							
							list.add(record);							
						}						
					} catch (SQLiteException sqe) {				
						// A failing step keeps the rows already added, so a partial list can still
						// be returned.
						Event.EXCEPTION.fireEvent(UnitTable.class.getSimpleName(), sqe);
					} finally {
						// Runs on both success and error, so the prepared statement is released
						// before the job ends.
						ApplicationHelpers.closeStatement(statement);
					}									
					
					return list;
				}
				
				// SQLiteJob entry point invoked by the queue; it only delegates to query, which
				// already catches SQLite errors itself.
				protected final List<UnitRecord> job(final SQLiteConnection sqLiteConnection) throws Throwable {
					return query(sqLiteConnection);
				}
				
			}).get();	
		} catch (Exception e) {
			Event.EXCEPTION.fireEvent(UnitTable.class.getSimpleName(), e);
			// Collections.emptyList is immutable, so callers must not add to the list returned on
			// this failure path.
			return Collections.emptyList();
		}
		
		return list;		
	}
	
	
	/**
	 * All the units, each value translated to the given language.
	 */
	public static List<UnitRecord> getAllUnits(final String language) {
		// The records are translated in place. A list from a failed read is empty, so the loop
		// then does nothing.
		final List<UnitRecord> list = getAllUnits();
		for (UnitRecord unit : list) {
			// The stored value is the lookup key: a unit stored as 'kWh' gets whatever
			// DatabaseTranslationTable returns for ('kWh', language).
			unit.setValue(DatabaseTranslationTable.getValue(unit.getValue(), language));
		}
		return list;
	}

	/**
	 * A list of the displayed units, translated to the given language and sorted by value. 
	 * 
	 * @return the list with displayed record(s) 
	 */
	public static List<UnitRecord> getDisplayedUnits(final String language) {
		
		List<UnitRecord> list = new ArrayList<UnitRecord>();
		
		try {
			list = SqliteConnector.getQueue().execute(new SQLiteJob<List<UnitRecord>>() {

				private List<UnitRecord> query(SQLiteConnection sqLiteConnection) {
					SQLiteStatement statement = null;					
					List<UnitRecord> list = new ArrayList<UnitRecord>();
					
					try {
						
						// Only rows with display = 1 are returned, and each value is translated
						// inside the job, so the sort below compares translated text.
						statement = sqLiteConnection.prepare("SELECT unitId, value FROM Unit WHERE display = 1;", false);
						
						while (statement.step()) {
							
							// This constructor takes the id and the already translated value;
							// display is not read by this query.
							UnitRecord record = new UnitRecord(statement.columnInt(0), DatabaseTranslationTable.getValue(statement.columnString(1), language));
							
							list.add(record);							
						}						
					} catch (SQLiteException sqe) {				
						Event.EXCEPTION.fireEvent(UnitTable.class.getSimpleName(), sqe);
					} finally {
						ApplicationHelpers.closeStatement(statement);
					}									
					
					return list;
				}
				
				protected final List<UnitRecord> job(final SQLiteConnection sqLiteConnection) throws Throwable {
					return query(sqLiteConnection);
				}
				
			}).get();	
		} catch (Exception e) {
			// On failure list stays the empty ArrayList created above, so the sort below has
			// nothing to reorder.
			Event.EXCEPTION.fireEvent(UnitTable.class.getSimpleName(), e);
		}
		
		// Sorts in place by translated value ignoring case, so 'kwh' and 'KWh' compare equal and
		// 'a' sorts before 'B'.
		Collections.sort(list, new Comparator<Object>(){
	         public final int compare( Object o1, Object o2 ) {
	        	 UnitRecord m1 = (UnitRecord)o1;
	        	 UnitRecord m2 = (UnitRecord)o2;
	            return m1.getValue().compareToIgnoreCase( m2.getValue() );
	         }});
				
		return list;		
	}
	
	/**
	 * Reports whether any MdmMeasurementSerie row references the unit. False is returned both when
	 * none does and when the query or queue call fails.
	 */
	public static boolean isUnitInUse(final int unitId) {
		boolean isIt = false;
		
		try {
			isIt = SqliteConnector.getQueue().execute(new SQLiteJob<Boolean>() {

				private Boolean query(SQLiteConnection sqLiteConnection) {
					SQLiteStatement statement = null;					
					boolean isIt = false;
					
					try {
						
						statement = sqLiteConnection.prepare("SELECT unitId FROM MdmMeasurementSerie WHERE unitId = ?", false);						
						statement.bind(1, unitId);
						
						// One matching row is enough, so the statement is stepped only once.
						if (statement.step()) {
							isIt = true;
						}
						
					} catch (SQLiteException sqe) {				
						Event.EXCEPTION.fireEvent(UnitTable.class.getSimpleName(), sqe);
					} finally {
						ApplicationHelpers.closeStatement(statement);
					}									
					return isIt;
				}
				
				protected final Boolean job(final SQLiteConnection sqLiteConnection) throws Throwable {
					return query(sqLiteConnection);
				}
				
			}).get();	
		} catch (Exception e) {
			Event.EXCEPTION.fireEvent(UnitTable.class.getSimpleName(), e);
		}
		
		return isIt;
		
	}
	
	/**
	 * Returns the raw, untranslated value, or null when no row has the id or the query fails.
	 */
	public static String getUnitValue(final int unitId) {
		String value = null;
		
		try {
			value = SqliteConnector.getQueue().execute(new SQLiteJob<String>() {

				private String query(SQLiteConnection sqLiteConnection) {
					SQLiteStatement statement = null;					
					String toReturn = null;
					
					try {
						
						statement = sqLiteConnection.prepare("SELECT value FROM Unit WHERE unitId = ?", false);						
						statement.bind(1, unitId);
						
						if (statement.step()) {
							toReturn = statement.columnString(0);
						}
						
					} catch (SQLiteException sqe) {				
						Event.EXCEPTION.fireEvent(UnitTable.class.getSimpleName(), sqe);
					} finally {
						ApplicationHelpers.closeStatement(statement);
					}									
					return toReturn;
				}
				
				protected final String job(final SQLiteConnection sqLiteConnection) throws Throwable {
					return query(sqLiteConnection);
				}
				
			}).get();	
		} catch (Exception e) {
			Event.EXCEPTION.fireEvent(UnitTable.class.getSimpleName(), e);
		}
		
		return value;
		
	}	
	
	/**
	 * Returns a UnitRecord for the id, or null when no row matches or the query fails. unitId is
	 * copied from the argument rather than read back from the row.
	 */
	public static UnitRecord getUnit(final int unitId) {
		UnitRecord unit = null;
		
		try {
			unit = SqliteConnector.getQueue().execute(new SQLiteJob<UnitRecord>() {

				private UnitRecord query(SQLiteConnection sqLiteConnection) {
					SQLiteStatement statement = null;					
					UnitRecord record = null;
					
					try {
						
						statement = sqLiteConnection.prepare("SELECT value, display FROM Unit WHERE unitId = ?", false);						
						statement.bind(1, unitId);
						
						if (statement.step()) {
							
							record = new UnitRecord();
							record.setUnitId(unitId);
							record.setValue(statement.columnString(0));
							record.setDisplay(statement.columnInt(1) == 1);
						}
						
					} catch (SQLiteException sqe) {				
						Event.EXCEPTION.fireEvent(UnitTable.class.getSimpleName(), sqe);
					} finally {
						ApplicationHelpers.closeStatement(statement);
					}									
					return record;
				}
				
				protected final UnitRecord job(final SQLiteConnection sqLiteConnection) throws Throwable {
					return query(sqLiteConnection);
				}
				
			}).get();	
		} catch (Exception e) {
			Event.EXCEPTION.fireEvent(UnitTable.class.getSimpleName(), e);
		}
		
		return unit;
		
	}		
	
	
	/**
	 * Writes value and display for the record's unitId. Returns 0 when the statement ran and 400
	 * when it or the queue call failed. An id with no row still gives 0, because an UPDATE that
	 * matches nothing is not an error in SQLite.
	 */
	public static int updateUnit(final UnitRecord unit) {
		int state = 0;
		
		try {
			state = SqliteConnector.getQueue().execute(new SQLiteJob<Integer>() {

				private Integer query(SQLiteConnection sqLiteConnection) {
					SQLiteStatement statement = null;					
					int state = 0;
					
					try {
						
						statement = sqLiteConnection.prepare("UPDATE Unit SET value = ?, display = ? WHERE unitId = ?", false);
						
						statement.bind(1, unit.getValue());
						// display is stored as 1 or 0, which matches the == 1 checks in the read
						// methods.
						statement.bind(2, unit.isDisplay() ? 1 : 0);
						statement.bind(3, unit.getUnitId());
						
						statement.stepThrough();
						
					} catch (SQLiteException sqe) {				
						// Inner SQL failures set 400 here; the outer catch sets the same code when
						// the queue call itself fails.
						state = 400;
						Event.EXCEPTION.fireEvent(UnitTable.class.getSimpleName(), sqe);
					} finally {
						ApplicationHelpers.closeStatement(statement);
					}									
					
					return state;
				}
				
				protected final Integer job(final SQLiteConnection sqLiteConnection) throws Throwable {
					return query(sqLiteConnection);
				}
				
			}).get();	
		} catch (Exception e) {
			state = 400;
			Event.EXCEPTION.fireEvent(UnitTable.class.getSimpleName(), e);
		}
		
		return state;
		
	}	

	
	/**
	 * Get the unit's value translated to the given language.
	 * 
	 * @param unitId the unit identity to query
	 * @param language the language to use
	 * @return a string with the units value 
	 */
	public static String getTranslatedUnitValue(final int unitId, final String language) {
		// Same lookup as getUnitValue, but the value is translated inside the job. Returns null
		// when no row has the id or the query fails.
		String toReturn = null;
		
		try {
			toReturn = SqliteConnector.getQueue().execute(new SQLiteJob<String>() {

				private String query(SQLiteConnection sqLiteConnection) {
					SQLiteStatement statement = null;					
					String translatedValue = null;
									
					try {
						
						statement = sqLiteConnection.prepare("SELECT value FROM Unit WHERE unitId = ?", false);
						statement.bind(1, unitId);
						
						if (statement.step()) {
							translatedValue = DatabaseTranslationTable.getValue(statement.columnString(0), language);
						}						
						
					} catch (SQLiteException sqe) {				
						Event.EXCEPTION.fireEvent(UnitTable.class.getSimpleName(), sqe);
					} finally {
						ApplicationHelpers.closeStatement(statement);
					}									
					
					return translatedValue;
				}
				
				protected final String job(final SQLiteConnection sqLiteConnection) throws Throwable {
					return query(sqLiteConnection);
				}
				
			}).get();	
		} catch (Exception e) {
			Event.EXCEPTION.fireEvent(UnitTable.class.getSimpleName(), e);
		}
		
		return toReturn;
		
	}
	
	/**
	 * Looks up the unit id for a value, inserting the unit when it is missing.
	 */
	public static int getUnitId(final String value) {
		// -1 means 'not found'. It is also what the caller gets when the lookup's queue call or
		// the insert below fails.
		int unitId = -1;
			
		try {
			
			unitId = SqliteConnector.getQueue().execute(new SQLiteJob<Integer>() {

				private Integer query(SQLiteConnection sqLiteConnection) {
					SQLiteStatement statement = null;					
					int id = -1;
									
					try {
						
						// If several rows share the value, the first row stepped supplies the id.
						statement = sqLiteConnection.prepare("SELECT unitId FROM Unit WHERE value = ?", false);
						statement.bind(1, value);
						
						if (statement.step()) {
							id = statement.columnInt(0);
						}
						
					} catch (SQLiteException sqe) {				
						Event.EXCEPTION.fireEvent(UnitTable.class.getSimpleName(), sqe);
					} finally {
						ApplicationHelpers.closeStatement(statement);
					}									
					
					return id;
				}
				
				protected final Integer job(final SQLiteConnection sqLiteConnection) throws Throwable {
					return query(sqLiteConnection);
				}
				
			}).get();
			
			// A missing value is inserted, so two calls to getUnitId('m3') yield the same id: the
			// first inserts the row, the second finds it. Non-ASCII values such as '°C' are
			// rejected by insertUnit, so -1 comes back. When get() throws, control jumps to the
			// catch and no insert happens.
			if (unitId == -1) {
				unitId = insertUnit(value);				
			}
			
		} catch (Exception e) {
			Event.EXCEPTION.fireEvent(UnitTable.class.getSimpleName(), e);
		}
		
		return unitId;
		
	}
	
	/**
	 * Same lookup as getUnitId, but it returns the full record and never inserts; null when no row
	 * matches or the query fails.
	 */
	public static UnitRecord getUnitByValue(final String value) {
		UnitRecord unit = null;
			
		try {
			unit = SqliteConnector.getQueue().execute(new SQLiteJob<UnitRecord>() {

				private UnitRecord query(SQLiteConnection sqLiteConnection) {
					SQLiteStatement statement = null;					
					UnitRecord record = null;
									
					try {
						
						statement = sqLiteConnection.prepare("SELECT unitId, display FROM Unit WHERE value = ?", false);
						statement.bind(1, value);
						
						if (statement.step()) {
							
							record = new UnitRecord();
							record.setUnitId(statement.columnInt(0));
							record.setValue(value);
							record.setDisplay(statement.columnInt(1) == 1);
							
						}
						
					} catch (SQLiteException sqe) {				
						Event.EXCEPTION.fireEvent(UnitTable.class.getSimpleName(), sqe);
					} finally {
						ApplicationHelpers.closeStatement(statement);
					}									
					
					return record;
				}
				
				protected final UnitRecord job(final SQLiteConnection sqLiteConnection) throws Throwable {
					return query(sqLiteConnection);
				}
				
			}).get();
			
		} catch (Exception e) {
			Event.EXCEPTION.fireEvent(UnitTable.class.getSimpleName(), e);
		}
		
		return unit;
		
	}	

	
	/**
	 * A number of builder methods to construct a new device record.
	 */
	private UnitTable() {
		
	}
	
	/**
	 * The constructor is private, so this is the only way to get a builder instance from outside
	 * the class.
	 */
	public static UnitTable builder() {
		return new UnitTable();
	}

	public UnitTable withIdentification(int identification) {
		this.identification = identification;
		return this;
	}

	public UnitTable withDlmsAddress(int dlmsAddress) {
		this.dlmsAddress = dlmsAddress;
		return this;
	}

	public UnitTable withRecordId(int recordId) {
		this.recordId = recordId;
		return this;
	}

	public UnitTable withMoid(String moid) {
		this.moid = moid;
		return this;
	}

	public UnitTable withManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
		return this;
	}

	public UnitTable withDeviceTypeId(int deviceTypeId) {
		this.deviceTypeId = deviceTypeId;
		return this;
	}

	public UnitTable withVersion(int version) {
		this.version = version;
		return this;
	}
	
	/**
	 * A builder method for creating a new Dlms record from the values set.
	 * 
	 * @return a Dlms record
	 */
	public DeviceRecord2 build() {
		
		// Each field goes to the DeviceRecord2 setter of the same name.
		DeviceRecord2 record = new DeviceRecord2();
		record.setIdentification(identification);
		record.setDlmsAddress(dlmsAddress);
		record.setRecordId(recordId);
		record.setMoid(moid);
		record.setManufacturer(manufacturer);
		record.setDeviceTypeId(deviceTypeId);
		record.setVersion(version);
		
		// A new record is created on each call, so one builder can produce several records from
		// the values set at that moment.
		return record;
	}

	
	/**
	 * Inserts a unit; only ASCII values are accepted, otherwise -1 is returned.
	 */
	public static int insertUnit(final String value) {
		// -1 is returned when the value is rejected, when the insert fails, or when the queue call
		// throws.
		int toReturn = -1;
		
		// The pattern accepts the empty string and any text made only of characters 0 to 127.
		// value must not be null, because matches is called on it directly.
		if (!value.matches("^\\p{ASCII}*$")) {			
			return -1;
		}		
		
		try {
			toReturn = SqliteConnector.getQueue().execute(new SQLiteJob<Integer>() {

				private Integer query(SQLiteConnection sqLiteConnection) {
					SQLiteStatement statement = null;					
					int unitId = -1;
									
					try {
						
						statement = sqLiteConnection.prepare("INSERT INTO Unit (value) VALUES (?);", false);
						
						statement.bind(1, value);
						
						// stepThrough runs the INSERT to completion. Only value is supplied, so
						// the other columns get whatever the Unit schema assigns.
						statement.stepThrough();
						
						// getLastInsertId reads the rowid of the insert just made on this same
						// connection, which is why it is called inside the job. The long is
						// narrowed to int.
						unitId = (int)sqLiteConnection.getLastInsertId();
						
						statement.dispose();
												
					} catch (SQLiteException sqe) {				
						Event.EXCEPTION.fireEvent(UnitTable.class.getSimpleName(), sqe);
					} finally {
						ApplicationHelpers.closeStatement(statement);
					}									
					
					return unitId;
				}
				
				protected final Integer job(final SQLiteConnection sqLiteConnection) throws Throwable {
					return query(sqLiteConnection);
				}
				
			}).get();	
			
						
		} catch (Exception e) {
			Event.EXCEPTION.fireEvent(UnitTable.class.getSimpleName(), e);
		}
		
		// Insert the default translation as well!
		DatabaseTranslationTable.addTranslation(value, value, "en");
		
		// The English translation is added once the ASCII check passes, regardless of the insert's
		// outcome, with the value used as both key and text.
		return toReturn;
		
	}


	/**
	 * Sets only the display flag (1 or 0) for the id. Errors are logged and nothing is returned,
	 * so callers cannot tell whether a row changed.
	 */
	public static void setUnitDisplayed(final int unitId, final boolean display) {
		try {
			
			SqliteConnector.getQueue().execute(new SQLiteJob<Object>() {

				// Here job does the work itself instead of delegating to a query helper, and it
				// always returns null.
				protected final Object job(final SQLiteConnection sqLiteConnection) {
					SQLiteStatement statement = null;
					
					try {
						
						statement = sqLiteConnection.prepare("UPDATE Unit SET display = ? WHERE unitId = ?;", false);
						
						statement.bind(1, display ? 1 : 0);						
						statement.bind(2, unitId);
						
						statement.stepThrough();
						
					} catch (SQLiteException sqe) {					
						Event.EXCEPTION.fireEvent(UnitTable.class.getSimpleName(), sqe);
					} finally {
						ApplicationHelpers.closeStatement(statement);
					}
					return null;
				}
				
			}).get();											
						
		} catch (Exception e) {			
			Event.EXCEPTION.fireEvent(UnitTable.class.getSimpleName(), e);
		}
		
	}



	/**
	 * Deletes the unit row and returns 0 once the DELETE has run, even if no row had that id, or
	 * -1 on any failure. It does not consult isUnitInUse.
	 */
	public static int deleteUnit(final int unitId) {
		int state = 0;
		try {
						
			state = SqliteConnector.getQueue().execute(new SQLiteJob<Integer>() {

				private Integer query(SQLiteConnection sqLiteConnection) {
					SQLiteStatement statement = null;
					int toReturn = 0;
					try {
						
						statement = sqLiteConnection.prepare("DELETE FROM Unit WHERE unitId = ?;", false);						
						statement.bind(1, unitId);						
						statement.stepThrough();						
					} catch (SQLiteException sqe) {
						toReturn = -1;
						Event.EXCEPTION.fireEvent(UnitTable.class.getSimpleName(), sqe);
					} finally {
						ApplicationHelpers.closeStatement(statement);
					}					
					return toReturn;
				}
				
				protected final Integer job(final SQLiteConnection sqLiteConnection) throws Throwable {
					return query(sqLiteConnection);
				}
				
			}).get();			
			
		} catch (Exception e) {
			state = -1;
			Event.EXCEPTION.fireEvent(UnitTable.class.getSimpleName(), e);			
		}	
		
		return state;
				
	}	
	
}
