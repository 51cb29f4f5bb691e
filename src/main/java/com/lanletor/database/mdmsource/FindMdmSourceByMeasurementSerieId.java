/*
 * Fetches the MdmSource row linked to one measurement series and returns it as a record, or null
 * when none matches or the query fails. It follows the same prepare, bind, read-one-row, close
 * pattern as the identifier-and-data lookup.
 */
package com.lanletor.database.mdmsource;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.record.mdm.MdmSourceRecord;
import com.lanletor.database.record.mdm.MdmSourceRecordBuilder;
import com.lanletor.logging.Event;

public final class FindMdmSourceByMeasurementSerieId extends SQLiteJob<MdmSourceRecord> {

    private final int measurementSerieId;

    public FindMdmSourceByMeasurementSerieId(int measurementSerieId) {
        this.measurementSerieId = measurementSerieId;
    }

    @Override
    protected MdmSourceRecord job(SQLiteConnection connection) throws Throwable {
        return findByMeasurementSerieId(connection);
    }

    private MdmSourceRecord findByMeasurementSerieId(SQLiteConnection connection) throws Throwable {
        SQLiteStatement st = null;

        try {
            // Only rows with a negative deactivated value are matched. If a series has several
            // such sources, the first row the database returns is used and the rest are ignored.
            st = connection.prepare("SELECT * FROM MdmSource WHERE measurementSerieId = ? AND deactivated < 0", false);
            st.bind(1, this.measurementSerieId);

            if (st.step()) {
                // The builder reads columns by position, so this relies on the column order of
                // MdmSource under SELECT *. It is the same mapping as the identifier-and-data
                // lookup, and both must change together.
                return MdmSourceRecordBuilder.create().setSourceId(st.columnInt(0))
                                             .setMeasurementSerieId(st.columnInt(1))
                                             .setSourceType(st.columnString(2))
                                             .setSourceIdentifier(st.columnInt(3))
                                             .setSourceData(st.columnString(4))
                                             .setCreated(st.columnLong(5))
                                             .setConstant(st.columnDouble(6))
                                             .setFormatString(st.columnString(7))
                                             .setDeactivated(st.columnLong(8)).build();
            }
        } catch (SQLiteException e) {
            // Errors are logged and swallowed, so a null result cannot tell "no source" from
            // "query failed".
            Event.EXCEPTION.fireEvent("GetMdmSourceByMeasurementSerieId", e);
        } finally {
            ApplicationHelpers.closeStatement(st);
        }
        return null;
    }
}
