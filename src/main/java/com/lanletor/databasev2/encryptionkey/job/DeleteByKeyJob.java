/*
 * Removes every EncryptionKey row whose key column equals the string given at construction, as a
 * sqlite4java job; the string is bound as a parameter, and the statement goes to
 * ApplicationHelpers.closeStatement in finally on both outcomes.
 */
package com.lanletor.databasev2.encryptionkey.job;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;

public final class DeleteByKeyJob extends SQLiteJob<Boolean> {

    private final String key;

    public DeleteByKeyJob(final String key) {
        this.key = key;
    }

    @Override
    protected Boolean job(final SQLiteConnection dbCon) throws Throwable {

        return deleteByKey(dbCon);
    }

    private Boolean deleteByKey(final SQLiteConnection dbCon) {

        SQLiteStatement statement = null;

        try {

            statement = dbCon.prepare("DELETE FROM EncryptionKey WHERE key = ?");
            statement.bind(1, key);
            statement.step();

            // Also reached when no row held this key, since a DELETE matching nothing raises no
            // SQLite error; only an SQLiteException produces false.
            return true;

        } catch (SQLiteException e) {
            return false;
        } finally {
            ApplicationHelpers.closeStatement(statement);
        }
    }
}
