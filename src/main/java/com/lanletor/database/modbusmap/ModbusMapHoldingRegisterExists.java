/*
 * Checks whether a holding register number is already used by any ModbusMap row. A caller can use
 * this before assigning a register that the table's UNIQUE constraint would otherwise reject.
 */
package com.lanletor.database.modbusmap;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;

public final class ModbusMapHoldingRegisterExists extends SQLiteJob<Boolean> {

    private final int holdingRegister;

    public ModbusMapHoldingRegisterExists(int holdingRegister) {
        this.holdingRegister = holdingRegister;
    }

    @Override
    protected Boolean job(SQLiteConnection connection) throws Throwable {
        return holdingRegisterExists(connection);
    }

    private Boolean holdingRegisterExists(SQLiteConnection connection) throws Throwable {
        SQLiteStatement st = null;

        try {
            st = connection.prepare("SELECT COUNT(*) FROM ModbusMap WHERE holdingRegister = ?", false);
            st.bind(1, holdingRegister);

            if (st.step()) {
                // COUNT(*) yields exactly one row, so this branch gives the answer. For example,
                // one row using 40005 gives a count of 1 and returns true.
                return st.columnInt(0) != 0;
            }
        } finally {
            ApplicationHelpers.closeStatement(st);
        }

        // Reached only if no row was returned. In that case the register is reported as taken.
        return Boolean.TRUE;
    }
}
