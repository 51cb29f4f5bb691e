/*
 * Mutable holder for one translation entry: a language, a key and its translated value, plus a
 * record id.
 */
package com.lanletor.database.record;

public class DatabaseTranslationRecord {
    /**
     * Stays -1 until setRecordId is called, since the class has only the implicit constructor.
     */
    private int recordId = -1;

    /**
     * All three strings start empty, so a new record never prints null in toString; the setters
     * can still store null.
     */
    private String language = "",
    key = "",
    value = "";

    public final int getRecordId() {
        return recordId;
    }

    public final void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public final String getLanguage() {
        return language;
    }

    public final void setLanguage(String language) {
        this.language = language;
    }

    public final String getKey() {
        return key;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final String getValue() {
        return value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    /**
     * Each string field is quoted, so an empty value shows as '' instead of disappearing from the
     * output.
     */
    @Override
    public String toString() {
        return "DatabaseTranslationRecord{" +
                "recordId=" + recordId +
                ", language='" + language + '\'' +
                ", key='" + key + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
