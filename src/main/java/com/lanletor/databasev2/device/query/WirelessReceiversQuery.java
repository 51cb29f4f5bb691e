/*
 * Collects the distinct fabrication numbers of devices using the 'esecondary' addressing mode, as
 * a SQLiteJob returning integers.
 */
package com.lanletor.databasev2.device.query;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;

import java.util.ArrayList;
import java.util.List;

public final class WirelessReceiversQuery extends SQLiteJob<List<Integer>> {

  private static List<Integer> loadFabricationNumbers(SQLiteConnection connection)
      throws Throwable {
    List<Integer> fabricationNumberList = new ArrayList<>();
    SQLiteStatement sqLiteStatement = null;

    try {
      // No status filter is applied, so passive devices count too. This uses the one-argument
      // prepare, while the other queries pass false for caching.
      sqLiteStatement = connection.prepare(
          "SELECT DISTINCT fabricationNumber FROM Device WHERE addressingMode='esecondary'"
      );
      while (sqLiteStatement.step()) {
        fabricationNumberList.add(sqLiteStatement.columnInt(0));
      }
      // The return sits inside try, and the finally block still closes the statement before the
      // list reaches the caller.
      return fabricationNumberList;
    } finally {
      ApplicationHelpers.closeStatement(sqLiteStatement);
    }
  }

  @Override
  protected List<Integer> job(SQLiteConnection connection) throws Throwable {
    return loadFabricationNumbers(connection);
  }
}
