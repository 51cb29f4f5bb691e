/*
 * Empties the EncryptionKey table inside a sqlite4java job run on a connection the queue supplies;
 * an SQLiteException is swallowed and reported only as a false result, otherwise the job returns
 * true.
 */
package com.lanletor.databasev2.encryptionkey.job;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;

public final class DeleteAllKeysJob extends SQLiteJob<Boolean> {

    @Override
    protected Boolean job(final SQLiteConnection dbCon) throws Throwable {
        return deleteAll(dbCon);
    }

    private static Boolean deleteAll(final SQLiteConnection dbCon) {
        try {
            dbCon.exec("DELETE FROM EncryptionKey");
            return true;
        } catch (SQLiteException e) {
            return false;
        }

    }
}
