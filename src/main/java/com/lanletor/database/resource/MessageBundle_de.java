package com.lanletor.database.resource;

/**
 * The "de" texts of the DatabaseTranslation table.
 */
public final class MessageBundle_de extends DatabaseBundle {

    public MessageBundle_de() {
        super("de");
    }

    public static void init() {
        init("de");
    }
}
