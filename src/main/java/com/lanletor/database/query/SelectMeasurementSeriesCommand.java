package com.lanletor.database.query;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.record.mdm.MdmMeasurementSerieRecord;
import com.lanletor.database.record.mdm.MdmMeasurementSerieRecordBuilder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class SelectMeasurementSeriesCommand extends SQLiteJob<List<MdmMeasurementSerieRecord>> {
    /**
     * Comma-separated sort terms such as "name DESC, priority"; null means no ORDER BY, so rows
     * come in whatever order SQLite returns them.
     */
    private final String orderBy;

    public SelectMeasurementSeriesCommand() {
        this(null);
    }
    public SelectMeasurementSeriesCommand(String orderBy) {
        this.orderBy = orderBy;
    }

    private List<MdmMeasurementSerieRecord> fetchSeries(SQLiteConnection connection) throws Throwable {
        SQLiteStatement statement = null;
        List<MdmMeasurementSerieRecord> records = new ArrayList<>();

        try {
            statement = connection.prepare("SELECT * FROM MdmMeasurementSerie" + (orderBy != null ? " ORDER BY " + orderByClause(connection, orderBy) : ""), false);

            while (statement.step()) {
                records.add(
                    MdmMeasurementSerieRecordBuilder.builder()
                        .withMeasurementSerieId(statement.columnInt(0))
                        .withName(statement.columnString(1))
                        .withDescription(statement.columnString(2))
                        .withUnitTypeId(statement.columnInt(3))
                        .withUnitId(statement.columnInt(4))
                        .withUpdateIntervalCron(statement.columnString(5))
                        .withUpdateOnNewData((statement.columnInt(7) == 1 || statement.columnString(5).isEmpty()))
                        .withStorageIntervalCron(statement.columnString(6))
                        .withStoreOnNewData(statement.columnString(6).isEmpty())
                        .withExpireTimeout(statement.columnLong(8))
                        .withApiIdentifier(statement.columnString(9))
                        .withCalculationOrder(statement.columnInt(10))
                        .withPriority(statement.columnInt(11))
                        .withCreatedFromTemplateId(statement.columnInt(12))
                        .withDeviceTypeId(statement.columnInt(13))
                        .withErrorValue(statement.columnInt(14))
                        .withDisplayErrorValue((statement.columnInt(15) == 1))
                        .build()
                );
            }
        } finally {
            ApplicationHelpers.closeStatement(statement);
        }

        return records;
    }

    private static String orderByClause(SQLiteConnection connection, String orderBy) throws SQLiteException {
        Set<String> columns = new HashSet<>();
        SQLiteStatement info = null;

        try {
            info = connection.prepare("PRAGMA table_info(MdmMeasurementSerie)", false);
            while (info.step()) {
                columns.add(info.columnString(1).toLowerCase(Locale.ROOT));
            }
        } finally {
            ApplicationHelpers.closeStatement(info);
        }

        StringBuilder clause = new StringBuilder();
        // Example: "Name desc , priority" splits into "Name desc " and " priority" and becomes
        // "Name DESC, priority"; the column keeps the caller's spelling, and only the direction is
        // uppercased.
        for (String term : orderBy.split(",")) {
            String[] parts = term.trim().split("\\s+");
            String direction = parts.length == 2 ? parts[1].toUpperCase(Locale.ROOT) : "";
            // A term is rejected if it has more than two words, names no column of the table, or
            // has a direction other than ASC or DESC, so only checked column names and those two
            // keywords reach the SQL.
            if (parts.length > 2
                    || !columns.contains(parts[0].toLowerCase(Locale.ROOT))
                    || !(direction.isEmpty() || direction.equals("ASC") || direction.equals("DESC"))) {
                throw new IllegalArgumentException("Invalid order by: " + orderBy);
            }
            if (clause.length() > 0) {
                clause.append(", ");
            }
            clause.append(parts[0]);
            if (!direction.isEmpty()) {
                clause.append(' ').append(direction);
            }
        }

        return clause.toString();
    }

    @Override
    protected final List<MdmMeasurementSerieRecord> job(SQLiteConnection connection) throws Throwable {
        return fetchSeries(connection);
    }
}
