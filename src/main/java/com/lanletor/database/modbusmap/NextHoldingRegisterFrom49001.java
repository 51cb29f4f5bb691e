/*
 * Proposes the next free holding register in the block that starts at 49001, in steps of four. It
 * returns 49001 itself when that register is free, and otherwise the lowest gap in the sequence.
 */
package com.lanletor.database.modbusmap;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;

public final class NextHoldingRegisterFrom49001 extends SQLiteJob<Integer> {

    private static Integer nextHoldingRegisterFrom49001(SQLiteConnection connection) throws Throwable {
        int holdingRegister = 0;
        SQLiteStatement st = null;

        try {
            st = connection.prepare("SELECT holdingRegister FROM ModbusMap WHERE holdingRegister = 49001", false);

            if (st.step()) {
                // The 49001 holding register is already taken.
                st.dispose();

                // Pick the lowest free register that directly follows a used one from 49001 on
                st = connection.prepare("SELECT MAX(register) FROM " +
                        "(SELECT register FROM (SELECT 49001 AS register " +
                        "UNION SELECT current.holdingRegister + 4 AS register " +
                        "FROM ModbusMap AS current " +
                        "LEFT OUTER JOIN ModbusMap AS next " +
                        "ON current.holdingRegister + 4 = next.holdingRegister " +
                        "WHERE next.holdingRegister IS NULL " +
                        "AND current.holdingRegister > 48997) ORDER BY register ASC LIMIT 2)", false);

                if (st.step()) {
                    holdingRegister = st.columnInt(0);
                }
            } else {
                // The 49001 holding register is available.
                holdingRegister = 49001;
            }
        } finally {
            ApplicationHelpers.closeStatement(st);
        }

        return holdingRegister;
    }

    @Override
    protected Integer job(SQLiteConnection connection) throws Throwable {
        return nextHoldingRegisterFrom49001(connection);
    }
}
