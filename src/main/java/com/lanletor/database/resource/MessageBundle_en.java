package com.lanletor.database.resource;

/**
 * The "en" texts of the DatabaseTranslation table.
 */
public final class MessageBundle_en extends DatabaseBundle {

    public MessageBundle_en() {
        super("en");
    }

    public static void init() {
        init("en");
    }
}
