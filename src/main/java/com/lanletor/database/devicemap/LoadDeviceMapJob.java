/*
 * Reads every row of the DlmsDeviceMap table on the SQLite queue's connection and returns them as
 * a list of device records, one per row, in the order SQLite yields them. job() hands straight to
 * loadDeviceMap, which prepares the query, steps through the rows and passes the statement to the
 * shared close helper in a finally block.
 */
package com.lanletor.database.devicemap;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.record.dlms.DeviceRecord2;
import com.lanletor.database.table.UnitTable;

import java.util.ArrayList;
import java.util.List;

public final class LoadDeviceMapJob extends SQLiteJob<List<DeviceRecord2>> {

    @Override
    protected final List<DeviceRecord2> job( final SQLiteConnection connection ) throws Throwable {
        return loadDeviceMap( connection );
    } // end of job()


    private static List<DeviceRecord2> loadDeviceMap( final SQLiteConnection connection ) throws Throwable {

        List<DeviceRecord2>     result = new ArrayList<>();
        SQLiteStatement         statement = null;

        try {
            final String sql =
                "SELECT dlmsAddress, moid, deviceId, manufacturer " +
                    "FROM DlmsDeviceMap";

            statement = connection.prepare( sql, false );

            // Column indexes follow the SELECT list: 0 dlmsAddress and 2 deviceId are read as
            // ints, and 1 moid and 3 manufacturer as strings. An empty table yields an empty list.
            while ( statement.step() )
                result.add( 
                    UnitTable.builder()
                    .withDlmsAddress( statement.columnInt( 0 ) )
                    .withMoid( statement.columnString( 1 ) )
                    .withIdentification( statement.columnInt( 2 ) )
                    .withManufacturer( statement.columnString( 3 ) )
                    .build() );

            return result;
        }

        finally {
            ApplicationHelpers.closeStatement( statement );
        }
            
    } // end of loadDeviceMap()

} // end of LoadDeviceMapJob
