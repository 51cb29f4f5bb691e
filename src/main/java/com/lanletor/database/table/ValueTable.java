package com.lanletor.database.table;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.DatabaseAction;
import com.lanletor.database.DatabaseRecords;
import com.lanletor.database.MBusKeyProvider;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.record.ValueRecord;
import com.lanletor.database.table.interfaces.ValueT;
import com.lanletor.logging.Event;
import com.lanletor.module.mbus.MBusDecoder;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.simple.JSONArray;

public final class ValueTable implements ValueT, Serializable {

    private static final long serialVersionUID = 3564521779546865657L;

    public static final int NOT_ENCRYPTED = 0;

    public static final int TAG_INSTALL_VALUE = 0;
    public static final int TAG_MOMENTARY_VALUE = 1;

    public static final int RECORD_TYPE_MBUS_RAW_VALUE = 0;
    public static final int RECORD_TYPE_MBUS_ERRORMESSAGE = 3;

    public static final int RECORD_STATUS_UNKNOWN = -2;
    public static final int RECORD_STATUS_OK = 0;
    public static final int RECORD_STATUS_ERROR = -1;

    private static final String SQL_LATEST_VALUE_REGISTER_STATUS =
            "SELECT CASE WHEN status IS NULL OR status < 0 THEN -1 ELSE decryptionStatus END AS decryptionStatus FROM Value WHERE deviceId = ? ORDER BY created DESC LIMIT 1";

	public static int getLastDecryptionStatus(final int deviceId) {
		int returnecryptionStatus = -1;
	    try {
			returnecryptionStatus =
	            SqliteConnector.getQueue().execute(new SQLiteJob<Integer>() {
	            protected Integer job(SQLiteConnection connection) {
	            	int decryptionStatus = -1;
	                SQLiteStatement statement = null;
	                try {
	                    statement = connection.prepare(SQL_LATEST_VALUE_REGISTER_STATUS, false);
	                    statement.bind(1, deviceId);
	                    if(statement.step()) {
	                    	decryptionStatus = statement.columnInt(0);
	                    }
	                } catch(SQLiteException sqle) {
	                    Event.EXCEPTION.fireEvent("ValueTable", sqle);
	                } finally {
	                    ApplicationHelpers.closeStatement(statement);
	                }
	                return decryptionStatus;
	            }
	        }).get();
	    } catch(Exception e) {
	        Event.EXCEPTION.fireEvent("ValueTable", e);
	    }
	    return returnecryptionStatus;
	}

    /**
     * Delegates to selectRecordsDeprecated.
     *
     * @see com.lanletor.database.table.interfaces.ValueT
     */
    public List<ValueRecord> selectRecords(final String did, final long from, final long to, final long tag, final int offset, final int limit) {
        return selectRecordsDeprecated(did, from, to, tag, offset, limit);
    }

    /**
     * Selects successful value records within a time range, optionally filtered by tag and device.
     *
     * @return List of value records
     *
     */
    @SuppressWarnings({"unchecked", "deprecated"})
    @Deprecated
    public static List<ValueRecord> selectRecordsDeprecated(final String did, final long from, final long to, final long tag, final int offset, final int limit) {
       List<ValueRecord> recordList = null;
        try {
            recordList =
                SqliteConnector.getQueue().execute(new SQLiteJob<List<ValueRecord>>() {
                protected List<ValueRecord> job(SQLiteConnection connection) {
                    SQLiteStatement statement = null;
                    List<ValueRecord> records = new ArrayList<ValueRecord>(); //Do not edit init; handle null pointer
                    String columns = "recordid, deviceId, recordVersion, recordType, created / 60000 * 60000 as createdRounded, status, valueDataCount, data, tag, decryptionStatus, encrypted";
                    try {
                        if(tag != -1 && did != null) {
                        	statement = connection.prepare("SELECT " + columns + " FROM Value WHERE created BETWEEN ? AND ? AND tag = ? AND deviceId = ? AND status = 0 ORDER BY created ASC LIMIT ? OFFSET ?", false);
                            statement.bind(1, from);
                            statement.bind(2, to);
                            statement.bind(3, tag);
                            statement.bind(4, Integer.parseInt(did));
                            statement.bind(5, limit);
                            statement.bind(6, offset);

                        } else if(tag != -1) {
                        	statement = connection.prepare("SELECT " + columns + " FROM Value WHERE created BETWEEN ? AND ? AND tag = ? AND status = 0 ORDER BY created ASC LIMIT ? OFFSET ?", false);
                        	statement.bind(1, from);
                            statement.bind(2, to);
                            statement.bind(3, tag);
                            statement.bind(4, limit);
                            statement.bind(5, offset);

                        } else if(did != null) {
                        	statement = connection.prepare("SELECT " + columns + " FROM Value WHERE deviceId = ? AND created BETWEEN ? AND ? AND status = 0 ORDER BY created ASC LIMIT ? OFFSET ?", false);
                            statement.bind(1, Integer.parseInt(did));
                            statement.bind(2, from);
                            statement.bind(3, to);
                            statement.bind(4, limit);
                            statement.bind(5, offset);

                        } else {
                        	statement = connection.prepare("SELECT " + columns + " FROM Value WHERE created BETWEEN ? AND ? AND status = 0 ORDER BY created ASC LIMIT ? OFFSET ?", false);
                            statement.bind(1, from);
                            statement.bind(2, to);
                            statement.bind(3, limit);
                            statement.bind(4, offset);

                        }
                        while(statement.step()) {
                            records.add(readRecord(statement));
                        }
                    } catch(SQLiteException sqle) {
                        Event.EXCEPTION.fireEvent("ValueTable", sqle);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return records;
                }
            }).get();
        } catch(Exception e) {
            Event.EXCEPTION.fireEvent("ValueTable", e);
        }
        return recordList;
    }

	/**
     * Selects successful value records whose rounded creation time is in the given list,
     * optionally filtered by tag and device.
     *
     * @return List of value records
     *
     */
    @SuppressWarnings({"unchecked", "deprecation"})
    public List<ValueRecord> selectRecords(final String did, final List<Long> createdList, final long tag) {
    	List<ValueRecord> recordList = null;
    	
    	final String timestampList;
    	if(createdList != null && !createdList.isEmpty()) {
    		final StringBuilder sb = new StringBuilder();
        	for(Long timestamp : createdList) {
        		sb.append(sb.length() > 0 ? ", " : "");
        		sb.append(timestamp);
        	}
        	timestampList = sb.toString();
    	} else {
    		timestampList = "";
    	}
        
        try {
            recordList =
                    SqliteConnector.getQueue().execute(new SQLiteJob<List<ValueRecord>>() {
                protected List<ValueRecord> job(SQLiteConnection connection) {
                    SQLiteStatement statement = null;
                    List<ValueRecord> records = new ArrayList<ValueRecord>(); //Do not edit init; handle null pointer
                    String columns = "recordid, deviceId, recordVersion, recordType, created / 60000 * 60000 as createdRounded, status, valueDataCount, data, tag, decryptionStatus, encrypted";
                    try {
                        if(tag != -1 && did != null) {
                        	statement = connection.prepare("SELECT " + columns + " FROM Value WHERE createdRounded IN (" + timestampList + ") AND tag = ? AND deviceId = ? AND status = 0 ORDER BY created ASC", false);
                            statement.bind(1, tag);
                            statement.bind(2, Integer.parseInt(did));
                        } else if(tag != -1) {
                        	statement = connection.prepare("SELECT " + columns + " FROM Value WHERE createdRounded IN (" + timestampList + ") AND tag = ? AND status = 0 ORDER BY created ASC", false);
                            statement.bind(1, tag);
                        } else if(did != null) {
                        	statement = connection.prepare("SELECT " + columns + " FROM Value WHERE deviceId = ? AND createdRounded IN (" + timestampList + ") AND status = 0 ORDER BY created ASC", false);
                            statement.bind(1, Integer.parseInt(did));
                        } else {
                        	statement = connection.prepare("SELECT " + columns + " FROM Value WHERE createdRounded IN (" + timestampList + ") AND status = 0 ORDER BY created ASC", false);

                        }
                        while(statement.step()) {
                            records.add(readRecord(statement));
                        }
                    } catch(SQLiteException sqle) {
                        Event.EXCEPTION.fireEvent("ValueTable", sqle);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return records;
                }
            }).get();
        } catch(Exception e) {
            Event.EXCEPTION.fireEvent("ValueTable", e);
        }
        return recordList;
    }
    

    private static ValueRecord readRecord(SQLiteStatement stmt) {
        final ValueRecord record = new ValueRecord();
        try {
            record.setRecordId(stmt.columnInt(0));
            record.setDeviceIdentification(stmt.columnInt(1));
            record.setRecordVersion(stmt.columnInt(2));
            record.setRecordType(stmt.columnInt(3));
            record.setCreated(stmt.columnLong(4));
            record.setStatus(stmt.columnInt(5));
            record.setValueDataCount(stmt.columnInt(6));
            record.setData(stmt.columnBlob(7));
            record.setTag(stmt.columnLong(8));
            record.setDecryptionStatus(stmt.columnInt(9));
            record.setEncrypted(stmt.columnInt(10));
            return record;
        } catch(SQLiteException sqle) {
            Event.EXCEPTION.fireEvent("ValueTable", sqle);
        }
        return null;
    }


    public static void deleteOldest(final int count) {
        try {
            SqliteConnector.getQueue().execute(new SQLiteJob<Object>() {
                protected Object job(SQLiteConnection connection) {
                    SQLiteStatement statement = null;
                    try {
                        int recordId = count;

                        connection.exec("BEGIN");

                        statement = connection.prepare("SELECT recordId FROM Value ORDER BY recordId ASC LIMIT 1 OFFSET ?", false);
                        statement.bind(1, count);
                        if(statement.step()) {
                            recordId = statement.columnInt(0);
                        }
                        statement.dispose();

                        statement = connection.prepare("DELETE FROM Value WHERE recordId < ?", false);
                        statement.bind(1, recordId);
                        statement.stepThrough();

                        connection.exec("COMMIT");

                    } catch(SQLiteException sqle) {
                        try {
                            connection.exec("ROLLBACK");
                        } catch(SQLiteException sqle2) {
                            Event.EXCEPTION.fireEvent("ValueTable", sqle2);
                        }
                        Event.EXCEPTION.fireEvent("ValueTable", sqle);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return null;
                }
            }).get();
        } catch(Exception e) {
            Event.EXCEPTION.fireEvent("ValueTable", e);
        }
    }


	public static void updateTag(final int deviceId, final long tag) {
        try {
            SqliteConnector.getQueue().execute(new SQLiteJob<Object>() {
                protected Object job(SQLiteConnection connection) {
                    SQLiteStatement statement = null;
                    try {
                        statement = connection.prepare("UPDATE Value SET tag = created WHERE deviceId = ? AND tag = ?", false);
                        statement.bind(1, deviceId);
                        statement.bind(2, tag);
                        statement.stepThrough();

                    } catch(SQLiteException sqle) {
                        Event.EXCEPTION.fireEvent("ValueTable", sqle);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return null;
                }
            }).get();
        } catch(Exception e) {
            Event.EXCEPTION.fireEvent("ValueTable", e);
        }
    }

    public static void delete(final int deviceId) {
        try {
            SqliteConnector.getQueue().execute(new SQLiteJob<Object>() {
                protected Object job(SQLiteConnection connection) {
                    SQLiteStatement statement = null;
                    try {
                        statement = connection.prepare("DELETE FROM Value WHERE deviceId = ?", false);
                        statement.bind(1, deviceId);
                        statement.stepThrough();

                    } catch(SQLiteException sqle) {
                        Event.EXCEPTION.fireEvent("ValueTable", sqle);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return null;
                }
            }).get();
        } catch(Exception e) {
            Event.EXCEPTION.fireEvent("ValueTable", e);
        }
    }

    public static void deleteAll() {
        try {
            final class DeleteAllJob extends SQLiteJob<Object> {
                @Override
                protected Object job(SQLiteConnection connection) {
                    try {
                        connection.exec("DELETE FROM Value");
                    } catch(SQLiteException sqle) {
                        Event.EXCEPTION.fireEvent("ValueTable", sqle);
                    }
                    return null;
                }
            }
            SqliteConnector.getQueue().execute(new DeleteAllJob()).get();
        } catch(Exception e) {
            Event.EXCEPTION.fireEvent("ValueTable", e);
        }
    }
    

	public static void addRecord(ValueRecord record) {
		addRecords(List.of(record));
	}

    public static void addRecords(final List<ValueRecord> records) {
        try {
            if (SqliteConnector.getQueue().execute(new SQLiteJob<Object>() {
                protected Object job(SQLiteConnection connection) {
                    SQLiteStatement statement = null;
                    try {
                        connection.exec("BEGIN");
                        for(ValueRecord record : records) {
                        	statement = connection.prepare("INSERT INTO Value " +
                                        "(deviceId, recordVersion, recordType, created, status, valueDataCount, data, tag, encrypted, decryptionStatus) " +
                                        "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", true);
                            statement.bind(1, record.getDeviceIdentification());
                            statement.bind(2, record.getRecordVersion());
                            statement.bind(3, record.getRecordType());
                            statement.bind(4, record.getCreated());
                            statement.bind(5, record.getStatus());
                            statement.bind(6, record.getValueDataCount());
                            statement.bind(7, record.getData());
                            statement.bind(8, record.getTag());
                            statement.bind(9, record.getEncrypted());
                            statement.bind(10, record.getDecryptionStatus());
                            statement.step();
                            statement.dispose();
                        }
                        connection.exec("COMMIT");
                        for(ValueRecord record : records) {
                        	DatabaseRecords.invalidate(record.getDeviceIdentification());	
                        }
                        
                    } catch(SQLiteException sqle) {
                        try {
                            connection.exec("ROLLBACK");
                        } catch(SQLiteException sqle2) {
                            Event.EXCEPTION.fireEvent("ValueTable", sqle2);
                        }
                        Event.EXCEPTION.fireEvent("ValueTable", sqle);
                        return null;
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return records;
                }
            }).get() == null) {
                return;
            }
            for(ValueRecord vr : records) {
                DatabaseRecords.notifyListeners(new DatabaseAction("create", vr, "valuetable"));
            }
        } catch(Exception e) {
            Event.EXCEPTION.fireEvent("ValueTable", e);
        }
    }

    public static long[] getLatestDataCreatedWithStatusBySecondaryAddress(final long did) {
        long[] statusAndCreated = null;
        try {
            statusAndCreated =
                    SqliteConnector.getQueue().execute(new SQLiteJob<long[]>() {
                protected long[] job(SQLiteConnection connection) {
                    long[] statusAndCreated = {-1, -1, -1};

                    SQLiteStatement statement = null;
                    try {
                        statement = connection.prepare("SELECT status, created, decryptionStatus FROM Value WHERE deviceId = ? ORDER BY created DESC LIMIT 1", false);
                        statement.bind(1, did);
                        if(statement.step()) {
                            statusAndCreated[0] = statement.columnInt(0);
                            statusAndCreated[1] = statement.columnLong(1);
                            statusAndCreated[2] = statement.columnInt(2);
                        }
                    } catch(SQLiteException sqle) {
                        Event.EXCEPTION.fireEvent("ValueTable", sqle);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return statusAndCreated;
                }
            }).get();
        } catch(Exception e) {
            Event.EXCEPTION.fireEvent("ValueTable", e);
        }
        return statusAndCreated;
    }

    public static long getLatestDataCreatedBySecondaryAddress(final int did, final int multiple) {
        long created = -1;
        try {
            created =
                    SqliteConnector.getQueue().execute(new SQLiteJob<Long>() {
                protected Long job(SQLiteConnection connection) {
                    long created = -1;
                    SQLiteStatement statement = null;
                    try {
                        statement = connection.prepare("SELECT created FROM Value WHERE deviceId = ? AND status = 0 ORDER BY created DESC LIMIT 1 OFFSET ?", false);
                        statement.bind(1, did);
                        statement.bind(2, multiple -1);
                        if(statement.step()) {
                            created = statement.columnLong(0);
                        }
                    } catch(SQLiteException sqle) {
                        Event.EXCEPTION.fireEvent("ValueTable", sqle);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return created;
                }
            }).get();
        } catch(Exception e) {
            Event.EXCEPTION.fireEvent("ValueTable", e);
        }
        return created;
    }


    public static List<ValueRecord> getValueRecords(final int deviceId) {
        return getValueRecords(deviceId, -1);
    }

    public static List<ValueRecord> getValueRecords(final int deviceId, final Date created) {
        return getValueRecords(deviceId, created, -1);
    }

    @SuppressWarnings("unchecked")
    public static List<ValueRecord> getValueRecords(final int deviceId, final int numberOfRecords) {
        return getValueRecords(deviceId, null, numberOfRecords);
    }

    @SuppressWarnings("unchecked")
    public static List<ValueRecord> getValueRecords(final int deviceId, final Date created, final int numberOfRecords) {
        List<ValueRecord> records = null;
        try {
            records =
                    SqliteConnector.getQueue().execute(new SQLiteJob<List<ValueRecord>>() {
                protected List<ValueRecord> job(SQLiteConnection connection) {
                    List<ValueRecord> records = new ArrayList<ValueRecord>(); //Do not edit init; handle null pointer
                    SQLiteStatement statement = null;
                    try {

                        String limit = "";
                        if(numberOfRecords > 0) {
                            limit = "LIMIT " + numberOfRecords;
                        }

                        if(created == null) {
                            statement = connection.prepare("SELECT * FROM Value WHERE deviceId = ? AND created IN (SELECT created FROM Value WHERE deviceId = ? ORDER BY created DESC " + limit + ")", false);
                            statement.bind(1, deviceId);
                            statement.bind(2, deviceId);
                        } else {
                            statement = connection.prepare("SELECT * FROM Value WHERE deviceId = ? AND created = ? " + limit, false);
                            statement.bind(1, deviceId);
                            statement.bind(2, created.getTime());
                        }
                        while(statement.step()) {
                            records.add(readRecord(statement));
                        }
                    } catch(SQLiteException sqle) {
                        Event.EXCEPTION.fireEvent("ValueTable", sqle);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return records;
                }
            }).get();
        } catch(Exception e) {
            Event.EXCEPTION.fireEvent("ValueTable", e);
        }
        return records;
    }

    public static JSONArray getJSONValueBySecondaryAddress(final int did, final long from, final long to, final int offset, final int limit, final String orderField, final String orderMode) {
        final String order = orderField + " " + orderMode;
        JSONArray values = null;
        try {
            values =
                    SqliteConnector.getQueue().execute(new SQLiteJob<JSONArray>() {
                private JSONArray query(SQLiteConnection connection) {
                    JSONArray values = new JSONArray();
                    // The order clause is concatenated into the SQL; accept only a column name and an optional direction
                    if(!order.matches("\\w+ (?i:ASC|DESC)?")) {
                        return values;
                    }
                    SQLiteStatement statement = null;
                    try {
                        statement = connection.prepare("SELECT created, data, status, recordId, Max(valueDataCount)+1 AS TelegramCount FROM value WHERE deviceId = ? and created BETWEEN ? AND ? group by created " + "ORDER BY " + order + " LIMIT ? OFFSET ?");
                        statement.bind(1, did);
                        statement.bind(2, from);
                        statement.bind(3, to);
                        statement.bind(4, limit);
                        statement.bind(5, offset);
                        while(statement.step()) {
                            JSONArray unit = new JSONArray();
                            final String ERROR_UNKNOWN = "Unknown error";
                            // Formatted time
                            long created = statement.columnLong(0);
                            if (created != -1) {
                            	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                unit.add(sdf.format(new Date(created)));
                            } else {
                            	unit.add("N/A");
                            }

                            int recordStatus = statement.columnInt(2);
                            unit.add(recordStatus);

                            byte[] recordData = statement.columnBlob(1);
                            if (recordStatus < 0) {
                            	unit.add(recordData != null ? new String(recordData) : ERROR_UNKNOWN);
                            } else {
                            	unit.add(MBusDecoder.decode(recordData, true, MBusKeyProvider.getInstance()).toJSON());
                            }
                            unit.add(statement.columnInt(4));
                            unit.add(statement.columnInt(3)); //Record id
                            unit.add(created);
                            values.add(unit);
                        }
                    } catch(Exception se) {
                        Event.EXCEPTION.fireEvent("ValueTable", se);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return values;
                }

                protected JSONArray job(SQLiteConnection connection) {
                    return query(connection);
                }
            }).get();
        } catch(Exception e) {
            Event.EXCEPTION.fireEvent("ValueTable", e);
        }
        return values;
    }

    public static int getCountBySecondaryAddress(final int did, final long from, final long to) {
        int count = 0;
        try {
            count =
                    SqliteConnector.getQueue().execute(new SQLiteJob<Integer>() {
                private Integer query(SQLiteConnection connection) {
                    int count = 0;
                    SQLiteStatement statement = null;
                    try {
                        statement = connection.prepare("SELECT COUNT(DISTINCT created) FROM value WHERE deviceId = ? and created BETWEEN ? AND ?");
                        statement.bind(1, did);
                        statement.bind(2, from);
                        statement.bind(3, to);
                        if(statement.step()) {
                            count = statement.columnInt(0);
                        }
                    } catch(Exception e) {
                        Event.EXCEPTION.fireEvent("ValueTable", e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return count;
                }

                protected Integer job(SQLiteConnection connection) {
                    return query(connection);
                }
            }).get();
        } catch(Exception e) {
            Event.EXCEPTION.fireEvent("ValueTable", e);
        }
        return count;
    }

    @SuppressWarnings("deprecation")
	@Override
    public ValueRecord getLatestValueRecordA(final int deviceId, final int id) {
    	return getLatestValueRecord(deviceId, id);
    }

    public static ValueRecord getLatestValueRecord(final int deviceId, final int id) {
        ValueRecord record = null;
        try {
            record =
                    SqliteConnector.getQueue().execute(new SQLiteJob<ValueRecord>() {
                private ValueRecord query(SQLiteConnection connection) {
                    SQLiteStatement statement = null;
                    ValueRecord record = null;
                    try {
                        statement = connection.prepare("SELECT * FROM Value WHERE deviceId = ? AND valueDataCount = ? ORDER BY created DESC LIMIT 1", false);
                        statement.bind(1, deviceId);
                        statement.bind(2, id);
                        if(statement.step()) {
                            record = readRecord(statement);
                        }
                    } catch(SQLiteException sqle) {
                        Event.EXCEPTION.fireEvent("ValueTable", sqle);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return record;
                }

                protected ValueRecord job(SQLiteConnection connection) {
                    return query(connection);
                }
            }).get();
        } catch(Exception e) {
            Event.EXCEPTION.fireEvent("ValueTable", e);
        }
        return record;
    }

    @SuppressWarnings({"deprecation", "unchecked"})
	@Override
    public List<ValueRecord> getLastSuccessfulValueRecordsA(int deviceId) {
		return getLastSuccessfulValueRecords(deviceId);
	}

	public static List<ValueRecord> getLastSuccessfulValueRecords(final int deviceId) {
        List<ValueRecord> records = null;
        try {
            records =
                    SqliteConnector.getQueue().execute(new SQLiteJob<List<ValueRecord>>() {
                protected List<ValueRecord> job(SQLiteConnection connection) {
                    SQLiteStatement statement = null;
                    List<ValueRecord> records = new ArrayList<ValueRecord>(); //Do not edit init; handle null pointer
                    try {
                        statement = connection.prepare("SELECT * " +
                                "FROM Value " +
                                "WHERE deviceId = ? AND status = 0 AND created IN " +
                                "(" +
                                    "SELECT created " +
                                    "FROM Value  WHERE status = 0 AND deviceId = ? "+
                                    "ORDER BY created DESC " +
                                    "LIMIT 1" +
                                ") " +
                                "ORDER BY valueDataCount ASC;", false);
                        statement.bind(1, deviceId);
                        statement.bind(2, deviceId);
                        while(statement.step()) {
                            records.add(readRecord(statement));
                        }
                    } catch(SQLiteException sqle) {
                        Event.EXCEPTION.fireEvent("ValueTable", sqle);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return records;
                }
            }).get();
        } catch(Exception e) {
            Event.EXCEPTION.fireEvent("ValueTable", e);
        }
        return records;
    }

    public static int selectLastRecordId() {
        int recordId = 0;
        try {
            final class SelectLastRecordIdJob extends SQLiteJob<Integer> {
                private static Integer query(SQLiteConnection connection) {
                    SQLiteStatement statement = null;
                    int recordId = 0;
                    try {
                        statement = connection.prepare("SELECT recordId FROM Value ORDER BY recordId DESC LIMIT 1", false);
                        if(statement.step()) {
                            recordId = statement.columnInt(0);
                        }
                    } catch(SQLiteException sqle) {
                        Event.EXCEPTION.fireEvent("ValueTable", sqle);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return recordId;
                }

                protected Integer job(SQLiteConnection connection) {
                    return query(connection);
                }
            }
            recordId = ((SelectLastRecordIdJob)SqliteConnector.getQueue().execute(new SelectLastRecordIdJob())).get();
        } catch(Exception e) {
            Event.EXCEPTION.fireEvent("ValueTable", e);
        }
        return recordId;
    }
}
