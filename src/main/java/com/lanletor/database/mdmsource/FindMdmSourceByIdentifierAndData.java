/*
 * Looks up one MdmSource row by source identifier and source data and returns it as a record, or
 * null. The job entry point hands the connection to a private lookup that prepares the query,
 * binds both fields, reads at most one row and closes the statement whatever happens.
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

public final class FindMdmSourceByIdentifierAndData extends SQLiteJob<MdmSourceRecord> {

    private final String sourceIdentifier, sourceData;

    public FindMdmSourceByIdentifierAndData(String sourceIdentifier, String sourceData) {
        this.sourceIdentifier = sourceIdentifier;
        this.sourceData = sourceData;
    }

    @Override
    protected MdmSourceRecord job(SQLiteConnection connection) throws Throwable {
        return findByIdentifierAndData(connection);
    }

    private MdmSourceRecord findByIdentifierAndData(SQLiteConnection connection) throws Throwable {
        SQLiteStatement st = null;

        try {
            // The deactivated < 0 condition means only sources whose deactivated value is negative
            // can match, so a row with zero or a positive value is skipped.
            st = connection.prepare(
                    "SELECT * FROM MdmSource WHERE sourceIdentifier = ? AND sourceData = ? AND deactivated < 0",
                    false);
            st.bind(1, this.sourceIdentifier);
            st.bind(2, this.sourceData);

            // Only the first matching row is read even if several match. The column indices follow
            // the table's own column order because of SELECT *, so any change to MdmSource columns
            // must keep this mapping in step.
            if (st.step()) {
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
            // A SQLite error is logged here rather than rethrown, so the caller gets null for a
            // failed query as well as for no match.
            Event.EXCEPTION.fireEvent("GetMdmSourceBySecondaryAddressAndSourceData", e);
        } finally {
            ApplicationHelpers.closeStatement(st);
        }

        return null;
    }
}
