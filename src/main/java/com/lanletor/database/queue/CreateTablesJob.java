package com.lanletor.database.queue;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.logging.Event;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Creates the tables a database is missing (schema script, run at every start) and, on a database
 * that has no schema version yet, fills in the rows it starts with (seed script), then sets the
 * version to 1. The scripts lie next to this class.
 */
public final class CreateTablesJob extends SQLiteJob<Void> {

    private final String schemaScript;
    private final String seedScript;

    public CreateTablesJob(String schemaScript, String seedScript) {
        this.schemaScript = schemaScript;
        this.seedScript = seedScript;
    }

    @Override
    protected Void job(SQLiteConnection connection) throws Throwable {
        SQLiteStatement statement = null;
        int version = 0;
        try {
            statement = connection.prepare("PRAGMA user_version", false);
            if (statement.step()) {
                version = statement.columnInt(0);
            }
        } finally {
            ApplicationHelpers.closeStatement(statement);
        }

        connection.exec("BEGIN");
        try {
            connection.exec(readScript(schemaScript));
            if (version == 0) {
                if (seedScript != null) {
                    connection.exec(readScript(seedScript));
                }
                connection.exec("PRAGMA user_version = 1");
            }
            connection.exec("COMMIT");
        } catch (Exception e) {
            connection.exec("ROLLBACK");
            throw e;
        }
        return null;
    }

    @Override
    protected void jobError(Throwable error) {
        Event.EXCEPTION.fireEvent("Connector", "Failed to create the database tables.", error);
    }

    private static String readScript(String name) throws IOException {
        try (InputStream in = CreateTablesJob.class.getResourceAsStream(name)) {
            if (in == null) {
                throw new IOException("Missing resource " + name);
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
