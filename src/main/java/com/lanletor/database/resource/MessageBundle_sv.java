package com.lanletor.database.resource;

/**
 * The "sv" texts of the DatabaseTranslation table.
 */
public final class MessageBundle_sv extends DatabaseBundle {

    public MessageBundle_sv() {
        super("sv");
    }

    public static void init() {
        init("sv");
    }
}
