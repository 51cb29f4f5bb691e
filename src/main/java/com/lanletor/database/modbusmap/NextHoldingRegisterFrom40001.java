/*
 * Proposes the next free holding register in the block that starts at 40001, in steps of four. It
 * first checks whether 40001 itself is free and otherwise goes past the highest register in use
 * below 49001.
 */
package com.lanletor.database.modbusmap;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;

public final class NextHoldingRegisterFrom40001 extends SQLiteJob<Integer> {
    private static Integer nextHoldingRegisterFrom40001(SQLiteConnection connection) throws Throwable {
        int toReturn = 0;
        SQLiteStatement st = null;

        try {
            st = connection.prepare("SELECT holdingRegister FROM ModbusMap WHERE holdingRegister = 40001", false);

            if (st.step()) {
                // The 40001 holding register is already taken.
                st.dispose();

                // Use the register four above the highest one in use below the 49001 block
                st = connection.prepare("SELECT MAX(holdingRegister) + 4 FROM (ModbusMap) WHERE holdingRegister < 49001", false);

                // 40001 is known to exist at this point, so MAX is never NULL here. For example,
                // registers 40001, 40005 and 40009 give 40013. Gaps below the maximum are not
                // reused.
                if (st.step()) {
                    toReturn = st.columnInt(0);
                }
            } else {
                // The 40001 holding register is available.
                toReturn = 40001;
            }
        } finally {
            ApplicationHelpers.closeStatement(st);
        }

        return toReturn;
    }

    @Override
    protected Integer job(SQLiteConnection connection) throws Throwable {
        return nextHoldingRegisterFrom40001(connection);
    }
}
