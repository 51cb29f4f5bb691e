/*
 * Supplies M-Bus decryption keys and compact frame definitions through a single shared instance.
 * Keys come from EncryptionKeyTable, and the last lookup's arguments and result are kept in the
 * cached fields, so a repeated request skips the table; reset clears that memory. Frame
 * definitions live in a Config that loadConfig creates and fills, so loadConfig must run before
 * getCompactFrameDefinition or newCompactFrameDefinitions, whose config is null until then.
 */
package com.lanletor.database;

import com.lanletor.config.Config;
import com.lanletor.databasev2.encryptionkey.table.EncryptionKeyTable;
import com.lanletor.databasev2.encryptionkey.record.EncryptionKeyRecord;
import com.lanletor.module.mbus.MBusDataProvider;
import com.lanletor.util.StringUtil;

import java.io.IOException;

public final class MBusKeyProvider implements MBusDataProvider {

    private static MBusKeyProvider instance = null;

    /**
     * One-entry cache shared by both getKey overloads; -1 and null mean nothing is cached, and
     * cachedIdentity is null after an id-only lookup.
     */
    private int cachedKeyId = -1;
    private String cachedIdentity = null;
    private byte cachedType = -1;
    private byte cachedVersion = -1;
    private byte[] cachedKey = null;

    private Config config = null;

    /**
     * Private singleton constructor.
     */
    private MBusKeyProvider() {
    }

    /**
     * @return instance of this MBusKeyProvider
     */
    public static synchronized MBusKeyProvider getInstance() {
        if (instance == null) {
            instance = new MBusKeyProvider();
        }

        return instance;
    }

    public final void loadConfig(String fileName) {
        if (config == null) {
            config = new Config();
        }

        try {
            config.loadFile(fileName, true, null, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final byte[] getKey(int keyId) {
        // Only the id is compared, so a key cached by the identity overload under the same id is
        // returned here too; a cached null (no such key) is also returned without a new query.
        if (cachedKeyId == keyId) {
            return cachedKey;
        }

        {
            EncryptionKeyRecord key = EncryptionKeyTable.getById(keyId);

            if (key != null) {
                cachedKey = key.getKeyAsByteArray();
            } else {
                cachedKey = null;
            }
        }

        cachedKeyId = keyId;
        // Clearing the identity stops the identity overload from taking this id-only result as a
        // match for its fuller lookup.
        cachedIdentity = null;

        return cachedKey;
    }

    @Override
    public final byte[] getKey(String identity, byte type, byte version,
                               int keyId) {
        // A null cachedIdentity never matches; the case-insensitive compare lets "ab" and "AB"
        // share one entry.
        if ((cachedKeyId == keyId) &&
                (cachedIdentity != null) &&
                (cachedIdentity.equalsIgnoreCase(identity)) &&
                (cachedType == type) &&
                (cachedVersion == version)) {
            return cachedKey;
        }

        {
            EncryptionKeyRecord key =
                    EncryptionKeyTable.findMatchingKey(identity, type, version, keyId);

            if (key != null) {
                cachedKey = key.getKeyAsByteArray();
            } else {
                cachedKey = null;
            }
        }

        cachedKeyId = keyId;
        cachedIdentity = identity;
        cachedType = type;
        cachedVersion = version;

        return cachedKey;
    }

    @Override
    public final String getCompactFrameDefinition(String manufacturer,
                                                  int dataBlockSize) {
        // Keys have the form manufacturer#size, e.g. manufacturer "ABC" with size 12 looks up
        // "ABC#12", with null passed as the default.
        return config.getValue(manufacturer + "#" + dataBlockSize,
                (String) null);
    }

    @Override
    public final void newCompactFrameDefinitions(String[] definitions) {
        boolean change = false;

        // Each definition is split at "=" into key and value; keys already present keep their
        // value, and the file is saved only if at least one new key was added.
        for (int i = 0; i < definitions.length; i++) {
            String[] split = StringUtil.split(definitions[i], "=");

            if (config.getValueOrNull(split[0]) == null) {
                config.setValue(split[0], (Object) split[1]);

                change = true;
            }
        }

        if (change) {
            try {
                config.save();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reset the items stored in the cache
     */
    public final void reset() {
        cachedKeyId = -1;
        cachedIdentity = null;
        cachedType = -1;
        cachedVersion = -1;
        cachedKey = null;
    }
}
