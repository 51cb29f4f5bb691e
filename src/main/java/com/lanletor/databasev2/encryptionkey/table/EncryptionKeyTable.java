/*
 * Stores and looks up M-Bus encryption keys in the SQLite EncryptionKey table through static
 * methods. Each method that reaches the database wraps its SQL in a SQLiteJob, submits it to the
 * shared queue from SqliteConnector and blocks on Future.get, so the SQL runs on the queue's
 * thread while the caller waits. Write methods fire METER_MBUS_KEY_LIST_CHANGED once their
 * statement or job completes without throwing, then call MBusKeyProvider.getInstance().reset(),
 * also after a failure. Errors are logged through Event.EXCEPTION and turned into null, empty,
 * false or code results instead of being thrown.
 */
package com.lanletor.databasev2.encryptionkey.table;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.DatabaseAction;
import com.lanletor.database.DatabaseRecords;
import com.lanletor.database.MBusKeyProvider;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.databasev2.encryptionkey.job.DeleteAllKeysJob;
import com.lanletor.databasev2.encryptionkey.job.DeleteByKeyIdJob;
import com.lanletor.databasev2.encryptionkey.job.DeleteByKeyJob;
import com.lanletor.databasev2.encryptionkey.job.SelectAllKeysJob;
import com.lanletor.databasev2.encryptionkey.record.EncryptionKeyRecord;
import com.lanletor.logging.Event;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Future;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class EncryptionKeyTable {

    /**
     * Returns -1 when the key is not exactly 32 characters, 0 when the row was inserted or when
     * the queue call itself failed, and otherwise the SQLite base error code caught inside the
     * job. Listeners hear of the "create" before the length check, so they also see rejected
     * records. A null key makes length() throw outside the try, so that NullPointerException
     * reaches the caller and reset is skipped.
     */
    public static int insert(final EncryptionKeyRecord record) {
        DatabaseRecords.notifyListeners(new DatabaseAction("create", record, EncryptionKeyTable.class.getName()));
        int result = 0;
        
        if (record.getKey().length() != 32) {
            result = -1;
            Event.MBUS_INVALID_KEY_LENGTH.fireEventPredefinedText("EncryptionKeyTable", 32);
        } else {
            try {
                Future f = SqliteConnector.getQueue().execute(new SQLiteJob<Integer>() {
            
                    @Override
                    protected Integer job(SQLiteConnection dbCon) throws Throwable {
                        return insertRecord(dbCon);
                    }
                    private Integer insertRecord(SQLiteConnection dbCon) {
                        SQLiteStatement sq = null;
                        int code = 0;
                        try {
                            // Passing false requests an uncached statement; keyId is not supplied,
                            // so its value comes from the table definition.
                            sq = dbCon.prepare("INSERT INTO EncryptionKey (manufacturer, deviceType, version, address, key) VALUES(?, ?, ?, ?, ?);", false);
                            // Manufacturer is stored lower-cased, and findMatchingKey lower-cases
                            // its argument the same way so the equality test lines up.
                            sq.bind(1, record.getManufacturer().toLowerCase());
                            sq.bind(2, record.getDeviceType());
                            sq.bind(3, record.getVersion());
                            sq.bind(4, record.getAddress());
                            sq.bind(5, record.getKey());
                            sq.stepThrough();
                            Event.METER_MBUS_KEY_LIST_CHANGED.fireEventPredefinedText("EncryptionKeyTable");
                        } catch (SQLiteException e) {
                            // The base code drops the extended bits, so for example
                            // SQLITE_CONSTRAINT_UNIQUE (2067) is returned as 19.
                            code = e.getBaseErrorCode();
                            Event.EXCEPTION.fireEvent("EncryptionKeyTable", "Database error with code '"+code+"'.", e);
                        }finally {
                            ApplicationHelpers.closeStatement(sq);
                        }
                        return code;
                    } 
                });
                result = (Integer) f.get();
            } catch (Exception e) {
                Event.EXCEPTION.fireEvent("EncryptionKeyTable",  e);
            }
        }
        MBusKeyProvider.getInstance().reset();
        return result;
    }
    
    
    /**
     * Applies the same 32-character check and lower-casing as insert, but the caller gets no
     * result: rejections and failures show only as events. With INSERT OR REPLACE, SQLite removes
     * an existing row only when the new values conflict with one of the table's UNIQUE or PRIMARY
     * KEY constraints; otherwise it simply adds a row.
     */
    public static void insertOrReplace(final EncryptionKeyRecord record) {
        DatabaseRecords.notifyListeners(new DatabaseAction("create", record, EncryptionKeyTable.class.getName()));
        
        if (record.getKey().length() != 32) {
            Event.MBUS_INVALID_KEY_LENGTH.fireEventPredefinedText("EncryptionKeyTable", 32);
        } else {
            try {
                Future f = SqliteConnector.getQueue().execute(new SQLiteJob<Integer>() {
            
                    @Override
                    protected Integer job(SQLiteConnection dbCon) throws Throwable {
                        return insertOrReplaceRecord(dbCon);
                    }
                    private Integer insertOrReplaceRecord(SQLiteConnection dbCon) {
                        SQLiteStatement sq = null;
                        try {
                            sq = dbCon.prepare("INSERT OR REPLACE INTO EncryptionKey (manufacturer, deviceType, version, address, key) VALUES(?, ?, ?, ?, ?);", false);
                            sq.bind(1, record.getManufacturer().toLowerCase());
                            sq.bind(2, record.getDeviceType());
                            sq.bind(3, record.getVersion());
                            sq.bind(4, record.getAddress());
                            sq.bind(5, record.getKey());
                            sq.stepThrough();
                            Event.METER_MBUS_KEY_LIST_CHANGED.fireEventPredefinedText("EncryptionKeyTable");
                        } catch (SQLiteException e) {
                            Event.EXCEPTION.fireEvent("EncryptionKeyTable",  "Error while inserting or updating encryption key.", e);
                        }finally {
                            ApplicationHelpers.closeStatement(sq);
                        }
                        // Always 0, even after an SQLiteException, so f.get() below only waits for
                        // the job to finish.
                        return 0;
                    } 
                });
                f.get();
            } catch (Exception e) {
                Event.EXCEPTION.fireEvent("EncryptionKeyTable",  e);
            }
        }
        MBusKeyProvider.getInstance().reset();
    }  
    
    
    /**
     * Returns one JSON object per EncryptionKey row, keyed by column name. An SQL error ends the
     * loop and returns the objects read so far, possibly none, whereas a failure of the queue or
     * Future returns null, so callers must handle both.
     */
    public static JSONArray selectAllAsJson() {
        JSONArray result = null;
        try {
            final class SelectAllJsonJob extends SQLiteJob<JSONArray> {
        
                @Override
                protected JSONArray job(SQLiteConnection dbCon) throws Throwable {
                    return selectAll(dbCon);
                }
                private JSONArray selectAll(SQLiteConnection dbCon) {
                    SQLiteStatement statement = null;
                    JSONArray retval = new JSONArray();
                    try {

                        statement = dbCon.prepare("SELECT * FROM EncryptionKey", false);

                        while (statement.step()) {
                            JSONObject item = new JSONObject();
                            // Indexes 0 to 5 assume SELECT * yields keyId, manufacturer,
                            // deviceType, version, address, key in that order, the same layout
                            // readRecord relies on.
                            item.put("keyId", statement.columnInt(0));
                            item.put("manufacturer", statement.columnString(1));
                            item.put("deviceType", statement.columnInt(2));
                            item.put("version", statement.columnInt(3));
                            item.put("address", statement.columnInt(4));
                            item.put("key", statement.columnString(5));
                            retval.add(item);
                        }

                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("EncryptionKeyTable",  e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return retval;
                }
            }
            
            Future f = SqliteConnector.getQueue().execute(new SelectAllJsonJob()); 
            result = (JSONArray) f.get();
            
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("EncryptionKeyTable",  e);
        }
        return result;
    }
    
    /**
     * Rewrites every column of the row whose keyId equals record.getKeyId(); a keyId with no row
     * changes nothing and raises no SQLite error, yet METER_MBUS_KEY_LIST_CHANGED still fires. The
     * job returns null, so f.get() only waits before reset runs.
     */
    public static void update(final EncryptionKeyRecord record) {
        DatabaseRecords.notifyListeners(new DatabaseAction("update", record, EncryptionKeyTable.class.getName()));
        try {
                Future f = SqliteConnector.getQueue().execute(new SQLiteJob<Object>() {
                    @Override
                    protected Object job(SQLiteConnection dbCon) {
                        SQLiteStatement statement = null;
                        try {
                            statement = dbCon.prepare("UPDATE EncryptionKey SET manufacturer = ?, deviceType = ?, version = ?, address = ?, key = ? WHERE keyId = ?;", false);
                            statement.bind(1, record.getManufacturer());
                            statement.bind(2, record.getDeviceType());
                            statement.bind(3, record.getVersion());
                            statement.bind(4, record.getAddress());
                            statement.bind(5, record.getKey());
                            statement.bind(6, record.getKeyId());
                            statement.stepThrough();
                            Event.METER_MBUS_KEY_LIST_CHANGED.fireEventPredefinedText("EncryptionKeyTable");
                        } catch (SQLiteException e) {
                            Event.EXCEPTION.fireEvent("EncryptionKeyTable",  e);
                        } finally {
                            ApplicationHelpers.closeStatement(statement);
                        }
                        return null;
                    }
                });
                f.get();
            } catch (Exception e) {
                Event.EXCEPTION.fireEvent("EncryptionKeyTable",  e); 
            }
            MBusKeyProvider.getInstance().reset();
    }
    
    
    /**
     * DeleteByKeyJob catches SQLiteException itself and its Boolean is not read here, so the
     * change event fires once the job has finished whether or not the delete worked; reset runs in
     * finally even when waiting throws.
     */
    public static void deleteByKey(String key) {
        try {
            DeleteByKeyJob sqj = new DeleteByKeyJob(key);
            Future f = SqliteConnector.getQueue().execute(sqj); 
            f.get();
            Event.METER_MBUS_KEY_LIST_CHANGED.fireEventPredefinedText("EncryptionKeyTable");
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("EncryptionKeyTable",  e);
        } finally {
            MBusKeyProvider.getInstance().reset();
        }
    }
    
    /**
     * true means only that the queued job finished without throwing; the Boolean from
     * DeleteByKeyIdJob is not read, so an id that matched no row also gives true.
     */
    public static boolean deleteById(int id) {
        boolean result = false;
        try {
            DeleteByKeyIdJob sqj = new DeleteByKeyIdJob(id);
            Future f = SqliteConnector.getQueue().execute(sqj); 
            f.get();
            Event.METER_MBUS_KEY_LIST_CHANGED.fireEventPredefinedText("EncryptionKeyTable");
            result = true;
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("EncryptionKeyTable",  e);
        } finally {
            MBusKeyProvider.getInstance().reset();
        }
        return result;
    }
    
    /**
     * Follows the same rule as deleteById: result turns true as soon as f.get() returns.
     */
    public static boolean deleteAll() {
        boolean result = false;
        
        try {
            DeleteAllKeysJob sqj = new DeleteAllKeysJob();
            Future f = SqliteConnector.getQueue().execute(sqj); 
            f.get();
            Event.METER_MBUS_KEY_LIST_CHANGED.fireEventPredefinedText("EncryptionKeyTable");

            result = true;
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("EncryptionKeyTable",  e);
        } finally {
            MBusKeyProvider.getInstance().reset();
        }
    
        return result;
    }
    
    /**
     * Copies the current row of a SELECT * statement into a new record by column position; callers
     * invoke it on the queue thread only after step() returned true. If a column read throws, the
     * fields already set are kept and the rest keep whatever a new EncryptionKeyRecord holds.
     */
    private static EncryptionKeyRecord readRecord(SQLiteStatement statement) {
        EncryptionKeyRecord record = new EncryptionKeyRecord();
        try {
            record.setKeyId(statement.columnInt(0));
            record.setManufacturer(statement.columnString(1));
            record.setDeviceType(statement.columnInt(2));
            record.setVersion(statement.columnInt(3));
            record.setAddress(statement.columnInt(4));
            record.setKey(statement.columnString(5));
        } catch(SQLiteException e) {
            Event.EXCEPTION.fireEvent("EncryptionKeyTable",  e);
        }
        return record;
    }
    
    
    /**
     * Returns the row with this keyId, or null when none matches, the query fails or the queue
     * call fails.
     */
    public static EncryptionKeyRecord getById(final int id) {
        EncryptionKeyRecord record = null; 
        try {
            Future f = SqliteConnector.getQueue().execute(new SQLiteJob<EncryptionKeyRecord>() {
            
                @Override
                protected EncryptionKeyRecord job(SQLiteConnection dbCon) throws Throwable {
                    return selectById(dbCon);
                }
                private EncryptionKeyRecord selectById(SQLiteConnection dbCon) {
                    SQLiteStatement statement = null;
                    EncryptionKeyRecord record = null;
                    try {
                        statement = dbCon.prepare("SELECT * FROM EncryptionKey WHERE keyId = ?;", false);
                        statement.bind(1, id);
                        if (statement.step()) {
                            record = readRecord(statement);
                        }
                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("EncryptionKeyTable",  e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return record;
                }
            });
            record = (EncryptionKeyRecord)f.get();
            
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("EncryptionKeyTable",  e);
        }
        return record;
    }
    
    /**
     * Returns the first row with this address, or null. The query has no ORDER BY, so when several
     * keys share an address SQLite does not guarantee which one comes back.
     */
    public static EncryptionKeyRecord getByAddress(final int address) {
        EncryptionKeyRecord record = null;
        try {
            Future f = SqliteConnector.getQueue().execute(new SQLiteJob<EncryptionKeyRecord>() {
            
                @Override
                protected EncryptionKeyRecord job(SQLiteConnection dbCon) throws Throwable {
                    return selectByAddress(dbCon);
                }
                private EncryptionKeyRecord selectByAddress(SQLiteConnection dbCon) {
                    EncryptionKeyRecord record = null;
                    SQLiteStatement statement = null;
                    try {
                        statement = dbCon.prepare("SELECT * FROM EncryptionKey WHERE address = ?;", false);
                        statement.bind(1, address);
                        if (statement.step()) {
                            record = readRecord(statement);
                        }
                    } catch (Exception e) {
                        Event.EXCEPTION.fireEvent("EncryptionKeyTable",  e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return record;
                }
            });
            record = (EncryptionKeyRecord)f.get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("EncryptionKeyTable",  e);
        }
        return record;
    }

    /**
     * Returns the single best key for a device, or null when no row matches or anything fails,
     * including a null manufacturer, whose toLowerCase throws inside the job's try.
     */
    public static EncryptionKeyRecord findMatchingKey(final String manufacturer,final byte deviceType,final byte version, final int address) {
        EncryptionKeyRecord record = null;
        try {
            Future f = SqliteConnector.getQueue().execute(new SQLiteJob<EncryptionKeyRecord>() {
                @Override
                protected EncryptionKeyRecord job(SQLiteConnection dbCon) throws Throwable {
                    return findMatch(dbCon);
                }
                private EncryptionKeyRecord findMatch(SQLiteConnection dbCon) {
                    EncryptionKeyRecord record = null;
                    SQLiteStatement statement = null;
                    try {
                        // '*' and -1 act as wildcards; the most specific matching key is picked
                        statement = dbCon.prepare("SELECT * FROM EncryptionKey WHERE  (manufacturer =  ? OR manufacturer = '*') "+
                        "AND  (devicetype =  ? OR devicetype = -1) "+
                        "AND  (version =  ? OR version = -1) "+
                        "AND  (address =  ? OR address = -1) ORDER BY address DESC,version DESC,devicetype DESC,manufacturer DESC LIMIT 1", false);
                        // Descending order puts specific values ahead of wildcards: for address
                        // 12345678 a row holding 12345678 sorts before one holding -1, and "abc"
                        // sorts before "*" because 'a' is 97 and '*' is 42. Address is compared
                        // first, so an exact address with wildcards elsewhere beats a wildcard
                        // address that matches everything else.
                        statement.bind(1, manufacturer.toLowerCase());
                        // deviceType and version are Java bytes and widen with their sign, so a
                        // byte 0x80 binds as -128 and 0xFF binds as -1, the same value the query
                        // treats as a wildcard.
                        statement.bind(2, deviceType);
                        statement.bind(3, version);
                        statement.bind(4, address);
                        if (statement.step()) {
                            record = readRecord(statement);
                        }
                    }catch (Exception e) {
                        Event.EXCEPTION.fireEvent("EncryptionKeyTable",  e);
                    }finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                return record;
                }
            });
            record = (EncryptionKeyRecord)f.get();
            } catch (Exception e) {
            Event.EXCEPTION.fireEvent("EncryptionKeyTable",  e);
        }
        return record;
    }
    
    
    /**
     * Returns rows as positional arrays; input failing the checks yields an empty array, while a
     * queue failure yields null. direction may be empty, so ("keyId", "") builds "ORDER BY keyId "
     * and SQLite sorts ascending. A name that passes the pattern but is not a column makes prepare
     * throw, which is logged and leaves an empty array.
     */
    public static JSONArray selectOrderedBy(final String by,final String direction) {
        JSONArray result = null;
        // The ordering is concatenated into the SQL, so only plain column names and ASC/DESC are accepted
        if (by == null || !by.matches("[A-Za-z0-9_.]+")
                || direction == null || !direction.matches("(?i)(ASC|DESC)?")) {
            return new JSONArray();
        }
        final String orderBy = by+" "+direction;
        try {
            Future f = SqliteConnector.getQueue().execute(new SQLiteJob<JSONArray>() {
        
                @Override
                protected JSONArray job(SQLiteConnection dbCon) throws Throwable {
                    return selectOrdered(dbCon);
                }
                private JSONArray selectOrdered(SQLiteConnection dbCon) {
                    JSONArray retval = new JSONArray();
                    SQLiteStatement statement = null;
                    try {
                        statement = dbCon.prepare("SELECT EncryptionKey.address, EncryptionKey.key, EncryptionKey.manufacturer, EncryptionKey.deviceType, EncryptionKey.version, EncryptionKey.keyId FROM EncryptionKey ORDER BY "+orderBy, false);

                        while (statement.step()) {
                            // Each row array holds the marker "no_change", address, key,
                            // manufacturer, deviceType, version, keyId and address again; indexes
                            // follow this query's explicit select list, not the SELECT * order
                            // used elsewhere.
                            JSONArray ch = new JSONArray();
                            int address = statement.columnInt(0);
                            ch.add("no_change");
                            ch.add(statement.columnInt(0));
                            ch.add(statement.columnString(1));
                            ch.add(statement.columnString(2));
                            ch.add(statement.columnInt(3));
                            ch.add(statement.columnInt(4));
                            ch.add(statement.columnInt(5));
                            ch.add(address);
                            retval.add(ch);
                        }
                    } catch (SQLiteException e) {
                        Event.EXCEPTION.fireEvent("EncryptionKeyTable",  e);
                    } finally {
                        ApplicationHelpers.closeStatement(statement);
                    }
                    return retval;
                }
            }); 
            result = (JSONArray)f.get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("EncryptionKeyTable",  e);
        }
        return result;
    }
    
    
    /**
     * sqlite4java's execute returns the submitted job, which is also a Future, so the cast and
     * get() wait for SelectAllKeysJob's list, with its join and column mapping. Its SQL errors
     * arrive as an empty list, and any failure here also gives an empty list, never null.
     */
    public static List<EncryptionKeyRecord> getAll() {
        try {
            return (List<EncryptionKeyRecord>) ((SelectAllKeysJob) SqliteConnector
                    .getQueue()
                    .execute(new SelectAllKeysJob()))
                    .get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent("EncryptionKeyTable", e);
            return Collections.emptyList();
        }
    }
    
    
}
