package com.lanletor.database.resource;

import com.lanletor.database.table.DatabaseTranslationTable;

import java.util.Enumeration;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The texts of one language, read from the DatabaseTranslation table. The
 * MessageBundle_xx classes are what ResourceBundle.getBundle finds for
 * "com.lanletor.database.resource.MessageBundle"; edits made through
 * DatabaseTranslationTable are copied in with addValue and updateValue.
 * The texts are held statically per language and read only by init(), so a
 * bundle made again later (ResourceBundle's cache holds them softly), even
 * from inside a job on the database queue, never waits on that queue.
 */
public abstract class DatabaseBundle extends ResourceBundle {

    public static final String BASE_NAME = "com.lanletor.database.resource.MessageBundle";

    private static final Map<String, Map<String, String>> TEXTS = new ConcurrentHashMap<String, Map<String, String>>();

    private final String language;
    private final Map<String, String> values;

    protected DatabaseBundle(String language) {
        this.language = language;
        values = TEXTS.computeIfAbsent(language, k -> new ConcurrentHashMap<String, String>());
    }

    /**
     * Reads the language's rows again from the table.
     */
    public final void reload() {
        Object[][] data = DatabaseTranslationTable.getBundleData(language);
        if (data != null) {
            for (Object[] row : data) {
                if (row[0] != null && row[1] != null) {
                    values.put((String) row[0], (String) row[1]);
                }
            }
        }
    }

    public final void addValue(String key, String value) {
        values.put(key, value);
    }

    public final void updateValue(String key, String value) {
        values.put(key, value);
    }

    @Override
    protected final Object handleGetObject(String key) {
        return values.get(key);
    }

    @Override
    protected final Set<String> handleKeySet() {
        return values.keySet();
    }

    @Override
    public final Enumeration<String> getKeys() {
        return java.util.Collections.enumeration(values.keySet());
    }

    /**
     * Loads (or reloads) the bundle of the language once the database is open.
     */
    protected static void init(String language) {
        ((DatabaseBundle) ResourceBundle.getBundle(BASE_NAME, new Locale(language))).reload();
    }
}
