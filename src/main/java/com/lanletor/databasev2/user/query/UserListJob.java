/*
 * Reads every row of the User table into UserRecord objects ordered by userId, building each one
 * through UserLinkTable.builder(). It runs as a sqlite4java SQLiteJob and disposes its statement
 * in a finally block.
 */
package com.lanletor.databasev2.user.query;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.database.record.user.UserRecord;
import com.lanletor.database.table.UserLinkTable;

import java.util.ArrayList;
import java.util.List;

public final class UserListJob extends SQLiteJob<List<UserRecord>> {

  private static List<UserRecord> loadUsers(SQLiteConnection connection) throws Throwable {
    SQLiteStatement stmt = null;
    try {
      // The one-argument prepare is used here, and SELECT * is read by position, so columns 0 to 7
      // must stay in the table's order. The ascending sort fixes the list order by userId.
      stmt = connection.prepare("SELECT * FROM User ORDER BY userId ASC");

      List<UserRecord> users = new ArrayList<>();
      while (stmt.step()) {
        users.add(
            UserLinkTable.builder()
                .withUserId(stmt.columnInt(0))
                .withUserName(stmt.columnString(1))
                .withPassword(stmt.columnInt(2))
                .withLanguage(stmt.columnString(3))
                .withRightsTelnet(stmt.columnString(4))
                .withRightsWeb(stmt.columnString(5))
                .withRightsRest(stmt.columnString(6))
                .withEmail(stmt.columnString(7))
                .build()
        );
      }
      // Returned from inside try, so the finally block still disposes the statement before the
      // caller gets the list.
      return users;
    } catch (SQLiteException e) {
      // A database error is passed on, so callers can tell a failed read from a table
      // with no users.
      throw e;
    } finally {
      // The null check covers a prepare that threw before stmt was assigned, so a failed prepare
      // does not become a NullPointerException here.
      if (stmt != null) {
        stmt.dispose();
      }
    }
  }

  @Override
  protected List<UserRecord> job(SQLiteConnection connection) throws Throwable {
    return loadUsers(connection);
  }
}
