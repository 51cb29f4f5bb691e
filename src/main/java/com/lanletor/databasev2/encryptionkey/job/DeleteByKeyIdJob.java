/*
 * Removes the EncryptionKey row whose keyId equals the id given at construction, as a sqlite4java
 * job; the id is bound as a parameter, and the statement goes to ApplicationHelpers.closeStatement
 * in finally whether or not the delete fails.
 */
package com.lanletor.databasev2.encryptionkey.job;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;

public final class DeleteByKeyIdJob extends SQLiteJob<Boolean> {

    private final int keyId;

    public DeleteByKeyIdJob(final int keyId) {
        this.keyId = keyId;
    }

    @Override
    protected Boolean job(final SQLiteConnection dbCon) throws Throwable {

        return deleteByKeyId(dbCon);
    }

    private Boolean deleteByKeyId(final SQLiteConnection dbCon) {

        SQLiteStatement statement = null;

        try {

            statement = dbCon.prepare("DELETE FROM EncryptionKey WHERE keyId = ?");
            statement.bind(1, keyId);
            statement.step();

            // Reached even when no row had this keyId, because a DELETE that matches nothing is
            // not an SQLite error; false means only that an SQLiteException occurred.
            return true;

        } catch (SQLiteException e) {
            return false;
        } finally {
            ApplicationHelpers.closeStatement(statement);
        }
    }
}
