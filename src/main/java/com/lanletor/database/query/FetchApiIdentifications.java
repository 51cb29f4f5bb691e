/*
 * Builds the list of ApiIdentification entries by joining every measurement series with its
 * sources and unit and any matching device, then pairing each row with the data record the caller
 * supplied for its apiIdentifier. For each row it turns that data into display text, picks a
 * translated unit and hands everything to MdmSourceTable.builder. Rows without supplied data still
 * appear, backed by a placeholder record.
 */
package com.lanletor.database.query;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.record.mdm.ApiIdentification;
import com.lanletor.database.record.mdm.MdmMeasurementSerieDataRecord;
import com.lanletor.database.table.DatabaseTranslationTable;
import com.lanletor.database.table.MdmSourceTable;
import com.lanletor.util.StringFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class FetchApiIdentifications extends SQLiteJob<List<ApiIdentification>> {
    /**
     * Data records keyed by apiIdentifier; a series whose identifier has no entry gets the
     * placeholder built in fetchIdentifications.
     */
    private final Map<String, MdmMeasurementSerieDataRecord> dataByApiIdentifier;
    private final String locale;

    public FetchApiIdentifications(Map<String, MdmMeasurementSerieDataRecord> dataByApiIdentifier, String locale) {
        this.dataByApiIdentifier = dataByApiIdentifier;
        this.locale = locale;
    }

    private List<ApiIdentification> fetchIdentifications(SQLiteConnection connection) throws Throwable {
        List<ApiIdentification> result = new ArrayList<>();
        SQLiteStatement statement = null;

        try {
            // The inner joins drop series with no source or no unit and repeat a series once per
            // source, while the outer join leaves Device.position NULL when no device has that
            // source identifier. Column indices below follow this select list, from 0 for name
            // through 9 for Unit.value.
            statement = connection.prepare(
                "SELECT " +
                "MdmMeasurementSerie.name, " +
                "MdmMeasurementSerie.description, " +
                "MdmMeasurementSerie.apiIdentifier, " +
                "MdmMeasurementSerie.measurementSerieId, " +
                "MdmSource.sourceType, " +
                "MdmSource.sourceIdentifier, " +
                "Device.position, " +
                "MdmSource.constant, " +
                "MdmSource.formatString, " +
                " Unit.value " +
                "FROM MdmMeasurementSerie " +
                "INNER JOIN MdmSource ON MdmMeasurementSerie.measurementSerieId = MdmSource.measurementSerieId " +
                "INNER JOIN Unit ON MdmMeasurementSerie.unitId = Unit.unitId " +
                "LEFT OUTER JOIN Device ON MdmSource.sourceIdentifier = Device.identification ",
                false
            );

            while (statement.step()) {
                MdmMeasurementSerieDataRecord data = dataByApiIdentifier.get(statement.columnString(2));
                String description;
                String unit;

                // No data for this serie: use a placeholder record
                if (data == null) {
                    data = new MdmMeasurementSerieDataRecord();

                    // Status -3 is negative, so the unit step below reports "No unit"; of this
                    // placeholder, only status, the numeric flag and the string value are read
                    // later.
                    data.setStatus(-3);
                    data.setSourceId(-1);
                    data.setMeasurementSerieId(-1);
                    data.setSourceDate(System.currentTimeMillis());
                    data.setCreated(System.currentTimeMillis());
                    data.setEffectiveDate(System.currentTimeMillis());

                    data.setNumeric(false);
                    data.setValueAsString("N/A");
                }

                // Format string and description
                if (data.isNumeric()) {
                    // Numeric values are scaled by the source constant (column 7) and formatted
                    // with its format string (column 8); for example, value 20 with constant 0.5
                    // passes 10.0 to StringFormatter.format.
                    description = StringFormatter.format(
                            statement.columnString(8),
                            data.getValue() * statement.columnDouble(7)
                    );
                } else {
                    description = data.getValueAsString();
                }

                // Get unit
                if (data.getStatus() >= 0) {
                    // Any negative status, real or placeholder, gives "No unit"; otherwise
                    // Unit.value is translated for the locale.
                    unit = DatabaseTranslationTable.getValue(statement.columnString(9), locale);
                } else {
                    unit = "No unit";
                }

                // The local description holds the display value and goes to setValue, while
                // setDescription receives the series' own description column; sourceIdentifier is
                // read as an int.
                result.add(MdmSourceTable.builder()
                        .setName(statement.columnString(0))
                        .setDescription(statement.columnString(1))
                        .setApiIdentifier(statement.columnString(2))
                        .setMeasurementSerieId(statement.columnInt(3))
                        .setSourceType(statement.columnString(4))
                        .setIdentification(statement.columnInt(5))
                        .setPosition(statement.columnString(6))
                        .setStatus(data.getStatus())
                        .setUnit(unit)
                        .setValue(description)
                        .build()
                );
            }
        } finally {
            ApplicationHelpers.closeStatement(statement);
        }

        return result;
    }

    @Override
    protected final List<ApiIdentification> job(SQLiteConnection connection) throws Throwable {
        return fetchIdentifications(connection);
    }
}
