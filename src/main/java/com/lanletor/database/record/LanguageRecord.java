/*
 * Immutable pair of a locale code and a language name; the sole constructor always replaces both
 * field defaults.
 */
package com.lanletor.database.record;

public class LanguageRecord {

    private String locale = "en";
    private String language = "English";

    public LanguageRecord(String locale, String language) {
        this.locale = locale;
        this.language = language;
    }

    public String getLocale() {
        return locale;
    }

    public String getLanguage() {
        return language;
    }
}
