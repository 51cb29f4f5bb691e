/*
 * Keeps the DlmsDeviceMap table in step with the active rows of the Device table, and reads it
 * back. Each database access is wrapped in an SQLiteJob and run on the shared SqliteConnector
 * queue, and the caller blocks on get(). refreshMappings loads the existing mappings keyed by
 * record id and matches each active device first by record id, then by position. It then deletes
 * the mappings no device claimed, assigns free DLMS addresses and upserts the changed or new
 * records. Lookups by address and the filtered listing read the same table through fromStatement.
 */
package com.lanletor.plugin.dlms.devicemap;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.record.dlms.DeviceRecord2;
import com.lanletor.database.table.UnitTable;
import com.lanletor.databasev2.device.record.DeviceRecord;
import com.lanletor.databasev2.device.table.SqliteDeviceTable;
import com.lanletor.linux.cpu.CPUTemperatureProvider;
import com.lanletor.linux.cpu.MissingCPUTemperatureProvider;
import com.lanletor.linux.cpu.SysfsCPUTemperatureProvider;
import com.lanletor.logging.Event;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Responsible for table operations within the SQLite DB for persisting device
 * mappings.
 */
public class DeviceRecordRepository {
    /**
     * The source name used for log events
     */
    private static final String TABLE_NAME = "DlmsMapTable";
    /**
     * The manufacturer value of records without device information
     */
    private static final String UNKNOWN = "unknown";

    /**
     * Returns the mapping stored for the given DLMS address.
     *
     * @param address The DLMS address e.g. 1, 42 etc.
     * @return DeviceRecord with the queried data, or null if the data is not
     * found in the DB or the query failed.
     */
    public static DeviceRecord2 findByDlmsAddress(final int address) {
        DeviceRecord2 foundRecord = null;

        final class DlmsAddressQueryJob extends SQLiteJob<DeviceRecord2> {
            private DeviceRecord2 queryByAddress(final SQLiteConnection db) {
                SQLiteStatement st = null;
                DeviceRecord2 rval = null;

                try {
                    st = db.prepare("SELECT * FROM DlmsDeviceMap WHERE dlmsAddress = ?", false);
                    st.bind(1, address);

                    // Only the first matching row is read; any further rows with the same address
                    // are ignored.
                    if (st.step()) {
                        rval = fromStatement(st);
                    }
                } catch (SQLiteException e) {
                    Event.EXCEPTION.fireEvent(TABLE_NAME, e);
                } finally {
                    ApplicationHelpers.closeStatement(st);
                }

                return rval;
            }

            @Override
            protected final DeviceRecord2 job(final SQLiteConnection db) throws Throwable {
                return this.queryByAddress(db);
            }
        }

        try {
            // get() blocks until the queue has run the job. A failure in the queue surfaces here
            // as an exception and leaves the result null.
            foundRecord = SqliteConnector.getQueue().execute(new DlmsAddressQueryJob()).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent(TABLE_NAME, e);
        }

        return foundRecord;
    }

    /**
     * Updates the DLMS mapping table from the active devices in the Device table
     */
    public static synchronized void refreshMappings() {
        // The method is synchronized on the class, so two refreshes in this JVM never interleave
        // their read, delete and save phases.
        Event.DEBUG.fireEvent(TABLE_NAME, "Updating device mappings.");

        // Devices with any status other than 'active' are left out, so their mappings stay stale
        // and are deleted below.
        final List<DeviceRecord> activeDevices =
                SqliteDeviceTable.selectRecords(
                        "SELECT * FROM Device WHERE status = 'active'");

        Map<Integer, DeviceRecord2> dbRecords = loadMappings();
        // Without the current mappings the taken addresses are unknown, so a failed load ends the
        // refresh before any delete or write.
        if (dbRecords == null) {
            return;
        }
        // Every loaded mapping starts as stale, and each active device that claims one removes it.
        // dbRecords, meanwhile, ends up holding only untouched mappings, whose addresses must stay
        // reserved.
        final Map<Integer, DeviceRecord2> staleRecords = new TreeMap<>(dbRecords);
        final Map<Integer, DeviceRecord2> saveRecords = new TreeMap<>();

        // When the device query returns null, nothing leaves staleRecords, so every mapping is
        // deleted.
        if (activeDevices != null) {
            for (final DeviceRecord activeDevice : activeDevices) {
                final DeviceRecord2 dbRecord = dbRecords.get(activeDevice.getRecordId());
                if (dbRecord != null) {
                    staleRecords.remove(activeDevice.getRecordId());

                    // A changed identification or position moves the record from dbRecords to
                    // saveRecords. It keeps its DLMS address, which saveMappings reserves from the
                    // save side. An unchanged record stays in dbRecords and is not rewritten.
                    if (dbRecord.getIdentification() != activeDevice.getIdentification() ||
                            !dbRecord.getMoid().equals(activeDevice.getPosition())) {
                        dbRecord.setIdentification(activeDevice.getIdentification());
                        dbRecord.setMoid(activeDevice.getPosition());
                        dbRecords.remove(dbRecord.getRecordId());
                        saveRecords.put(dbRecord.getRecordId(), dbRecord);
                    }
                } else {
                    // With no mapping under this record id, the mapping at the same position is
                    // reused, so the position keeps its address. Example: a mapping with record id
                    // 5 at position A holds address 16, and active device 9 sits at A; the mapping
                    // is rekeyed to 9 and saved with address 16.
                    final DeviceRecord2 positionRecord =
                            findByPosition(dbRecords, activeDevice.getPosition());

                    if (positionRecord != null) {
                        positionRecord.setIdentification(activeDevice.getIdentification());
                        // Both removals must use the old record id, before setRecordId changes it,
                        // or the old key would stay in both maps.
                        dbRecords.remove(positionRecord.getRecordId());
                        staleRecords.remove(positionRecord.getRecordId());
                        positionRecord.setRecordId(activeDevice.getRecordId());
                        saveRecords.put(positionRecord.getRecordId(), positionRecord);
                    } else {
                        final DeviceRecord2 newRecord = new DeviceRecord2();
                        newRecord.setIdentification(activeDevice.getIdentification());
                        // Here neither record id nor position matched, so a fresh mapping is
                        // built; -1 marks its address as unassigned until saveMappings picks one.
                        newRecord.setDlmsAddress(-1);
                        newRecord.setMoid(activeDevice.getPosition());
                        newRecord.setRecordId(activeDevice.getRecordId());
                        newRecord.setManufacturer(activeDevice.getManufacturer());
                        newRecord.setDeviceTypeId(activeDevice.getDeviceTypeId());
                        newRecord.setVersion(activeDevice.getVersion());
                        saveRecords.put(newRecord.getRecordId(), newRecord);
                    }
                }

            }
        }

        // The deletes run first because each one removes its record from dbRecords, freeing its
        // address before saveMappings builds the reserved set, so a new device can take that
        // address in the same run.
        deleteStale(staleRecords, dbRecords);
        saveMappings(saveRecords, dbRecords);
        Event.DEBUG.fireEvent(TABLE_NAME, "Device mappings updated successfully.");
    }

    /**
     * Deletes each stale row in its own job. A failed delete is only logged, and the record stays
     * in load so its address remains reserved.
     */
    private static void deleteStale(final Map<Integer, DeviceRecord2> delete,
            final Map<Integer, DeviceRecord2> load) {
        for (DeviceRecord2 staleRecord : delete.values()) {
            try {
                // Each delete waits for its job before the next one starts. The job logs and
                // absorbs SQL errors, so here only a queue failure keeps a record in load.
                SqliteConnector.getQueue().execute(new DeviceMapDeleteJob(staleRecord)).get();
                load.remove(staleRecord.getRecordId());
            } catch (Exception e) {
                Event.EXCEPTION.fireEvent(TABLE_NAME, e);
            }
        }
    }

    /**
     * Reserved addresses come from the mappings left in load and from records in save that
     * already hold an address.
     */
    private static void saveMappings(final Map<Integer, DeviceRecord2> save,
            final Map<Integer, DeviceRecord2> load) {
        // Keyed by DLMS address; this is the set nextFreeAddress checks candidates against.
        final Map<Integer,DeviceRecord2> reserved = new TreeMap<>();

        for (DeviceRecord2 record : load.values()) {
            if (record.getDlmsAddress() != -1) {
                reserved.put(record.getDlmsAddress(), record);
            }
        }

        // Records being saved that already carry an address are reserved before any new record is
        // numbered, so no new record is handed an address an existing one keeps.
        for (DeviceRecord2 pending : save.values()) {
            if (pending.getDlmsAddress() != -1) {
                reserved.put(pending.getDlmsAddress(), pending);
            }
        }

        // save is a TreeMap, so records are numbered in ascending record-id order. Each new
        // address is reserved at once, so the next pick moves on. Example: with 16 and 17
        // reserved, the first unnumbered record gets 18 and the next gets 19. When the range is
        // full, a record keeps -1.
        for (DeviceRecord2 rec : save.values()) {
            if (rec.getDlmsAddress() == -1) {
                final int newAddress = nextFreeAddress(reserved);

                if (newAddress != -1) {
                    rec.setDlmsAddress(newAddress);
                    reserved.put(rec.getDlmsAddress(), rec);
                }
            }

            // This check runs after numbering, so a dropped record still holds its new address for
            // the rest of this loop, yet is never written. findAll applies the same three
            // conditions in SQL.
            if (rec.getManufacturer().equalsIgnoreCase(UNKNOWN) || rec.getDeviceTypeId() == -1 ||
                    rec.getVersion() == -1) {
                Event.DEBUG.fireEvent(TABLE_NAME, "Record without required information " +
                        "dropped. " + rec.toString());
                continue;
            }

            try {
                // The upsert job's result code is not read here; only exceptions from the queue
                // reach the catch.
                SqliteConnector.getQueue().execute(new DeviceMapUpsertJob(rec)).get();
            } catch (Exception e) {
                Event.EXCEPTION.fireEvent(TABLE_NAME, e);
            }
        }
    }

    /**
     * Parses the current result row of a query into a DeviceRecord.
     *
     * @param record The statement positioned on a result row.
     * @return DeviceRecord instantiated from the row, or an empty record if
     * the row could not be read.
     */
    private static DeviceRecord2 fromStatement(final SQLiteStatement record) {
        try {
            // The column indexes assume the table order dlmsAddress, moid, identification,
            // recordId, manufacturer, deviceTypeId, version, which is the order DeviceMapUpsertJob
            // binds.
            return UnitTable.builder()
                    .withDlmsAddress(record.columnInt(0))
                    .withMoid(record.columnString(1))
                    .withIdentification(record.columnInt(2))
                    .withRecordId(record.columnInt(3))
                    .withManufacturer(record.columnString(4))
                    .withDeviceTypeId(record.columnInt(5))
                    .withVersion(record.columnInt(6))
                    .build();
        } catch (SQLiteException e) {
            Event.EXCEPTION.fireEvent(TABLE_NAME, "Unable to populate DLMS device record.", e);
            // Returning an empty record instead of throwing lets the calling loops go on with the
            // remaining rows, at the cost of one entry with default fields.
            return new DeviceRecord2();
        }
    }

    /**
     * Reads the mappings of the database that have complete device information.
     *
     * @return The mappings in a list, or null if the query failed.
     */
    public static List<DeviceRecord2> findAll() {
        // The result is null only if the queue job itself fails. An SQL error inside the job is
        // logged, and the rows read so far are returned, possibly an empty list.
        List<DeviceRecord2> foundRecord = null;

        final class MappingListQueryJob extends SQLiteJob<List<DeviceRecord2>> {
            private static List<DeviceRecord2> queryAll(final SQLiteConnection db) {
                final List<DeviceRecord2> foundRecords = new ArrayList<>();
                SQLiteStatement st = null;

                try {
                    st = db.prepare("SELECT * FROM DlmsDeviceMap WHERE manufacturer != 'unknown'" +
                            " AND deviceTypeId != -1 AND version != -1", false);
                    while (st.step()) {
                        foundRecords.add(fromStatement(st));
                    }
                } catch (SQLiteException e) {
                    Event.EXCEPTION.fireEvent(TABLE_NAME, e);
                } finally {
                    ApplicationHelpers.closeStatement(st);
                }

                return foundRecords;
            }

            @Override
            protected final List<DeviceRecord2> job(final SQLiteConnection db) throws Throwable {
                return queryAll(db);
            }
        }

        try {
            foundRecord = SqliteConnector.getQueue().execute(new MappingListQueryJob()).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent(TABLE_NAME, e);
        }

        return foundRecord;
    }

    /**
     * Returns null if the queue job fails or a SQL error occurs inside the job.
     */
    private static Map<Integer, DeviceRecord2> loadMappings() {
        Map<Integer, DeviceRecord2> foundRecord = null;

        final class MappingMapQueryJob extends SQLiteJob<Map<Integer, DeviceRecord2>> {
            private static Map<Integer, DeviceRecord2> queryAllMappings(final SQLiteConnection db) {
                // Keyed by record id so refreshMappings can look up each active device directly.
                // If two rows share a record id, the later row overwrites the earlier one.
                final Map<Integer, DeviceRecord2> foundRecords = new TreeMap<>();
                SQLiteStatement st = null;

                try {
                    st = db.prepare("SELECT * FROM DlmsDeviceMap", false);
                    while (st.step()) {
                        final DeviceRecord2 mapping = fromStatement(st);
                        foundRecords.put(mapping.getRecordId(), mapping);
                    }
                } catch (SQLiteException e) {
                    Event.EXCEPTION.fireEvent(TABLE_NAME, e);
                    // Unlike findAll, this returns null, so refreshMappings can tell a failed read
                    // from an empty table and stop instead of treating every device as new.
                    return null;
                } finally {
                    ApplicationHelpers.closeStatement(st);
                }

                return foundRecords;
            }

            @Override
            protected final Map<Integer, DeviceRecord2> job(final SQLiteConnection db)
                    throws Throwable {
                return queryAllMappings(db);
            }
        }

        try {
            foundRecord = SqliteConnector.getQueue().execute(new MappingMapQueryJob()).get();
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent(TABLE_NAME, e);
        }

        return foundRecord;
    }

    /**
     * Scans the mappings still in dbRecords in ascending record-id order and returns the first
     * whose moid equals the position. An empty position never matches, so a device without a
     * position gets a new mapping.
     */
    private static DeviceRecord2 findByPosition(final Map<Integer, DeviceRecord2> dbMap,
            final String position) {
        for (Map.Entry<Integer, DeviceRecord2> entry : dbMap.entrySet()) {
            final DeviceRecord2 candidate = entry.getValue();

            if (candidate.getMoid().equals(position) && !position.equals("")) {
                return candidate;
            }
        }

        return null;
    }

    /**
     * Finds the lowest DLMS address within the allowed range that is not in use
     * @param usedAddresses Map containing all registered addresses
     * @return The first free address, or -1 if there is no free address
     * within the range.
     */
    private static int nextFreeAddress(final Map<Integer, DeviceRecord2> usedAddresses) {
        // The range 0x0010 to 0x0110 is inclusive, 257 addresses. Scanning upward from the bottom
        // means low addresses freed by deleted mappings are reused before higher ones.
        final int MIN_ADDR_SPACE = 0x0010;
        final int MAX_ADDR_SPACE = 0x0110;

        for (int addressToCheck = MIN_ADDR_SPACE; addressToCheck <= MAX_ADDR_SPACE;
             addressToCheck++) {
            if (!usedAddresses.containsKey(addressToCheck)) {
                return addressToCheck;
            }
        }

        return -1;
    }

    public CPUTemperatureProvider cpuTemperatureProvider() {
        // The provider is chosen by whether this sysfs file exists at the moment of the call; the
        // check runs again on every call and nothing is cached.
        File provider = new File("/sys/bus/i2c/devices/1-0049/hwmon/hwmon0/temp1_input");
        if(provider.exists()) {
            return new SysfsCPUTemperatureProvider();
        }

        return new MissingCPUTemperatureProvider();
    }
}
