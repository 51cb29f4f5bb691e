/*
 * Reads every encryption key together with the value of its DeviceType row, turning each result
 * row into a record through the ManufacturerCodes builder inside a sqlite4java job. The INNER JOIN
 * on deviceType = devicetypeId leaves out keys whose deviceType has no DeviceType row. An
 * SQLiteException yields an empty list, so a failed query and an empty table look the same to
 * callers.
 */
package com.lanletor.databasev2.encryptionkey.job;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.databasev2.encryptionkey.record.EncryptionKeyRecord;
import com.lanletor.module.mbus.ManufacturerCodes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SelectAllKeysJob extends SQLiteJob<List<EncryptionKeyRecord>> {

    @Override
    protected List<EncryptionKeyRecord> job(SQLiteConnection dbCon) throws Throwable {
        return selectAll(dbCon);
    }

    private static List<EncryptionKeyRecord> selectAll(final SQLiteConnection dbCon) {
        SQLiteStatement statement = null;
        try {

            statement = dbCon.prepare("SELECT keyId, manufacturer, deviceType, version, address, key, DeviceType.value " +
                    "FROM EncryptionKey " +
                    "INNER JOIN DeviceType ON EncryptionKey.deviceType = DeviceType.devicetypeId");

            final List<EncryptionKeyRecord> keys = new ArrayList<>();

            while (statement.step()) {
                // Columns are mapped by position: keyId to setAccessNumber, manufacturer to
                // setManufacturer, deviceType to setDeviceVersion, version to setGeneration,
                // address to setDeviceId, key to setDescription and DeviceType.value to setName,
                // so reordering the SELECT list changes which field gets which value.
                keys.add(
                        ManufacturerCodes.newBuilder()
                                .setAccessNumber(statement.columnInt(0))
                                .setManufacturer(statement.columnString(1))
                                .setDeviceVersion(statement.columnInt(2))
                                .setGeneration(statement.columnInt(3))
                                .setDeviceId(statement.columnInt(4))
                                .setDescription(statement.columnString(5))
                                .setName(statement.columnString(6))
                                .build()
                );
            }

            return keys;
        } catch (SQLiteException e) {
            return Collections.emptyList();
        } finally {
            // statement is still null if prepare threw, so dispose is called only on a statement
            // that was actually created.
            if (statement != null) {
                statement.dispose();
            }
        }
    }
}
