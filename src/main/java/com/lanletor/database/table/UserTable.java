/*
 * Reads and writes the SQLite User table through static methods. Each lookup or write wraps its
 * SQL in an SQLiteJob, submits it to the shared queue from SqliteConnector and blocks on get() for
 * the answer. Failures are reported as Event.EXCEPTION and become a fallback value: false, null,
 * -1, 400, an empty string or an empty list. Adding, deleting and updating fire their user events
 * only after the database confirms the write. Callers pass passwords as int values, and the
 * plain-text credential checks bind String.hashCode of the given text.
 */
package com.lanletor.database.table;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.record.user.UserRecord;
import com.lanletor.databasev2.user.query.UserListJob;
import com.lanletor.logging.Event;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;

public final class UserTable implements Serializable {

  private static final long serialVersionUID = -1424980676347947744L;

  /**
   * Returns true only when a row matches the name and the hashed password and that row's first
   * column, userId in the order readUserRecord reads, is above zero. Null arguments return false
   * without touching the database.
   */
  public static boolean validateUserCredentials(final String username,
                                                final String password) {

    if ((username == null) || (password == null)) {
      return false;
    }

    try {
      return SqliteConnector.getQueue().execute(new SQLiteJob<Boolean>() {

        @Override
        protected Boolean job(SQLiteConnection connection) throws SQLiteException {

          SQLiteStatement statement = null;

          try {

            statement =
                connection.prepare("SELECT * FROM User WHERE name = ? AND password = ?", false);
            statement.bind(1, username);
            // The password column holds ints, so the plain text is turned into its String.hashCode
            // before comparing.
            statement.bind(2, password.hashCode());

            // step() is false when no row matches, so columnInt is read only from a real row.
            return statement.step() && statement.columnInt(0) > 0;

          } catch (SQLiteException e) {
            Event.EXCEPTION.fireEvent("UserTable", e);

          } finally {
            ApplicationHelpers.closeStatement(statement);
          }

          return false;

        }

      }).get();
    } catch (InterruptedException | ExecutionException e) {
      Event.EXCEPTION.fireEvent("UserTable", e);

    }

    return false;

  }

  /**
   * Runs the shared UserListJob on the queue. Any failure yields an immutable empty list rather
   * than null, so callers can iterate without a check.
   */
  public static List<UserRecord> getAllUsers() {

    try {

      return SqliteConnector.getQueue().execute(new UserListJob()).get();

    } catch (Exception e) {
      Event.EXCEPTION.fireEvent("UserTable", e);
      return Collections.emptyList();
    }

  }

  /**
   * Inserts a new user unless the name is already taken, which fires USER_ALREADY_EXISTS instead.
   * USER_ADDED, naming the user and addedBy, fires only when the job returned 0.
   */
  public static void addUser(final UserRecord record, final String addedBy) {

    // The name check and the insert run as two separate queue jobs.
    if (selectUserByUsername(record.getUserName()) != null) {
      Event.USER_ALREADY_EXISTS.fireEventPredefinedText("UserTable",
          record.getUserName());
      return;
    }

    int result = -1;

    try {

      result = SqliteConnector.getQueue().execute(new SQLiteJob<Integer>() {

        @Override
        protected Integer job(SQLiteConnection connection) throws SQLiteException {

          SQLiteStatement statement = null;

          try {

            final String sql = "INSERT INTO User "
                + "(name, password, language, rightsTelnet, rightsWeb, rightsRest, email) "
                + "VALUES(?, ?, ?, ?, ?, ?, ?)";

            statement = connection.prepare(sql, false);
            // Binds positions 1 to 7 in the same order as the column list above; no userId is
            // bound, so the table supplies it.
            bindUserParameters(statement, record);
            statement.stepThrough();

            return 0;

          } catch (SQLiteException e) {
            Event.EXCEPTION.fireEvent("UserTable", e);

          } finally {
            ApplicationHelpers.closeStatement(statement);
          }

          // Reached only after an SQLiteException, leaving result at -1 so no USER_ADDED event
          // fires.
          return -1;

        }

      }).get();

    } catch (Exception e) {
      Event.EXCEPTION.fireEvent("UserTable", e);
    }

    if (result == 0) {
      Event.USER_ADDED.fireEventPredefinedText("UserTable",
          record.getUserName(), addedBy);
    }

  }

  /**
   * Unlike validateUserCredentials, the caller passes the already-hashed int password. Returns
   * null when nothing matches or on any error.
   */
  public static UserRecord selectUserByUsernameAndPassword(final String username,
                                                           final int password) {

    UserRecord record = null;

    try {

      record = SqliteConnector.getQueue().execute(new SQLiteJob<UserRecord>() {

        @Override
        protected UserRecord job(SQLiteConnection connection) throws SQLiteException {

          SQLiteStatement statement = null;

          try {

            statement =
                connection.prepare("SELECT * FROM User WHERE name = ? AND password = ?", false);

            statement.bind(1, username);
            statement.bind(2, password);

            if (!statement.step()) {
              return null;
            }

            return readUserRecord(statement);

          } catch (SQLiteException e) {
            Event.EXCEPTION.fireEvent("UserTable", e);

          } finally {
            ApplicationHelpers.closeStatement(statement);
          }

          return null;

        }

      }).get();

    } catch (Exception e) {
      Event.EXCEPTION.fireEvent("UserTable", e);
    }

    return record;

  }

  /**
   * Only the first matching row is read. The outer return of null is reached only when the queue
   * call throws.
   */
  public static UserRecord getUserWithUserId(final int userId) {

    try {

      return SqliteConnector.getQueue().execute(new SQLiteJob<UserRecord>() {

        @Override
        protected UserRecord job(SQLiteConnection connection) throws Throwable {

          SQLiteStatement statement = null;

          try {

            statement = connection.prepare("SELECT * FROM User WHERE userId = ?", false);
            statement.bind(1, userId);

            if (!statement.step()) {
              return null;
            }

            return readUserRecord(statement);

          } catch (SQLiteException e) {
            Event.EXCEPTION.fireEvent("UserTable", e);

          } finally {
            ApplicationHelpers.closeStatement(statement);
          }

          return null;

        }

      }).get();

    } catch (Exception e) {
      Event.EXCEPTION.fireEvent("UserTable", e);
    }

    return null;

  }

  /**
   * Returns 0 when exactly one row was deleted and -1 otherwise. Zero or several changed rows both
   * count as failure. The username is used only in the USER_REMOVED event text.
   */
  public static int deleteUser(final int userId, final String username, final String removedBy) {
    // the user with id 1 is never deleted
    if (userId == 1) {
      return -1;
    }
    int result = -1;

    try {

      result = SqliteConnector.getQueue().execute(new SQLiteJob<Integer>() {

        @Override
        protected Integer job(SQLiteConnection connection) throws SQLiteException {

          SQLiteStatement statement = null;

          try {

            statement = connection.prepare("DELETE FROM User WHERE userID = ?", false);
            statement.bind(1, userId);

            statement.stepThrough();

            // getChanges reports the rows touched by the last statement on this connection, here
            // the DELETE just stepped.
            return connection.getChanges() == 1 ? 0 : -1;

          } catch (SQLiteException e) {
            Event.EXCEPTION.fireEvent("UserTable", e);

          } finally {
            ApplicationHelpers.closeStatement(statement);
          }

          return -1;

        }

      }).get();

    } catch (Exception e) {
      Event.EXCEPTION.fireEvent("UserTable", e);
    }

    if (result == 0) {
      Event.USER_REMOVED.fireEventPredefinedText("UserTable",
          username, removedBy);
    }

    return result;

  }

  /**
   * Returns 200 when exactly one row was updated and 400 otherwise, including when no user has the
   * record's id. The old record is loaded first so the changes can be reported after a successful
   * write.
   */
  public static int updateUserRecord(final UserRecord record) {
    final UserRecord old;
    if ((old = selectUserById(record.getUserId())) == null) {
      return 400;
    }

    int result = 400;

    try {
      result = SqliteConnector.getQueue().execute(
          new SQLiteJob<Integer>() {

            @Override
            protected Integer job(SQLiteConnection connection) throws Throwable {

              SQLiteStatement statement = null;

              int result = 400;

              try {

                final String sql = "UPDATE User SET "
                    + "name = ?,  password = ?, language = ?, rightsTelnet = ?, rightsWeb = ?, "
                    + "rightsRest = ?, email = ? " + "WHERE userId = ?";

                statement = connection.prepare(sql, false);
                // Passing true binds the userId at position 8, filling the WHERE clause after the
                // seven SET values.
                bindUserParametersWithId(statement, record, true);

                statement.stepThrough();

                if (connection.getChanges() == 1) {
                  result = 200;
                }

              } catch (SQLiteException e) {
                Event.EXCEPTION.fireEvent("UserTable", e);

              } finally {
                ApplicationHelpers.closeStatement(statement);
              }

              return result;

            }

          }).get();

    } catch (Exception e) {
      Event.EXCEPTION.fireEvent("UserTable", e);
    }

    if (result == 200) {

      final Map<String, String> properties = getChangedProperties(record, old);

      // A password change gets its own event, and the entry is then removed so the before and
      // after password values never appear in the properties text.
      if (properties.containsKey("password")) {
        Event.USER_CHANGED_PASSWORD.fireEventPredefinedText("UserTable",
            old.getUserName());
        properties.remove("password");
      }

      if (!properties.isEmpty()) {
        // Example: if only the language changed from en to de, properties.toString() gives
        // {language=en -> de}.
        Event.USER_PROPERTIES_CHANGED.fireEventPredefinedText("UserTable",
            old.getUserName(), properties.toString());
      }

    }

    return result;

  }

  /**
   * Returns the rightsRest value in upper case for a matching name and hashed password. An empty
   * string means no match or an error.
   */
  public static String getUserRoleREST(final String username, final String password) {

    String result = "";

    try {

      result = SqliteConnector.getQueue().execute(new SQLiteJob<String>() {

        @Override
        protected String job(SQLiteConnection connection) throws Throwable {

          SQLiteStatement statement = null;

          String result = "";

          try {

            statement = connection.prepare(
                "SELECT rightsRest FROM User WHERE name = ? AND password = ?", false);

            statement.bind(1, username);
            statement.bind(2, password.hashCode());

            if (statement.step()) {
              result = statement.columnString(0).toUpperCase();
            }

          } catch (SQLiteException e) {
            Event.EXCEPTION.fireEvent("UserTable", e);

          } finally {
            ApplicationHelpers.closeStatement(statement);
          }

          return result;

        }

      }).get();

    } catch (Exception e) {
      Event.EXCEPTION.fireEvent("UserTable", e);
    }

    return result;

  }

  /**
   * True when no row has this name, and also when the lookup failed and returned null.
   */
  public static boolean availableUsername(final String username) {

    if (selectUserByUsername(username) == null) {
      return true;
    }

    return false;

  }

  /**
   * Every matching row is read in turn, so if several rows share a name the last one stepped is
   * returned.
   */
  public static UserRecord selectUserByUsername(final String username) {

    UserRecord record = null;

    try {

      record = SqliteConnector.getQueue().execute(
          new SQLiteJob<UserRecord>() {

            @Override
            protected UserRecord job(SQLiteConnection connection) throws Throwable {

              SQLiteStatement statement = null;

              UserRecord record = null;

              try {

                final String sql = "SELECT * FROM User WHERE name = ?";

                statement = connection.prepare(sql, false);
                statement.bind(1, username);

                while (statement.step()) {
                  record = readUserRecord(statement);
                }

              } catch (SQLiteException e) {
                Event.EXCEPTION.fireEvent("UserTable", e);

              } finally {
                ApplicationHelpers.closeStatement(statement);
              }

              return record;

            }

          }).get();

    } catch (Exception e) {
      Event.EXCEPTION.fireEvent("UserTable", e);
    }

    return record;

  }

  /**
   * Same loop as selectUserByUsername, keyed on userId; updateUserRecord uses it to load the old
   * record before updating.
   */
  public static UserRecord selectUserById(final int userId) {

    UserRecord record = null;

    try {

      record = SqliteConnector.getQueue().execute(
          new SQLiteJob<UserRecord>() {

            @Override
            protected UserRecord job(SQLiteConnection connection) throws Throwable {

              SQLiteStatement statement = null;

              UserRecord record = null;

              try {

                final String sql = "SELECT * FROM User WHERE userId = ?";

                statement = connection.prepare(sql, false);
                statement.bind(1, userId);

                while (statement.step()) {
                  record = readUserRecord(statement);
                }

              } catch (SQLiteException e) {
                Event.EXCEPTION.fireEvent("UserTable", e);

              } finally {
                ApplicationHelpers.closeStatement(statement);
              }

              return record;

            }

          }).get();

    } catch (Exception e) {
      Event.EXCEPTION.fireEvent("UserTable", e);
    }

    return record;

  }

  private static void bindUserParameters(SQLiteStatement statement, UserRecord record)
      throws SQLiteException {

    bindUserParametersWithId(statement, record, false);

  }

  /**
   * Positions 1 to 7 must stay in the column order used by both the INSERT and the UPDATE
   * statements. Position 8 is bound only for the UPDATE's WHERE userId.
   */
  private static void bindUserParametersWithId(SQLiteStatement statement, UserRecord record,
                                               boolean withId)
      throws SQLiteException {

    statement.bind(1, record.getUserName());
    statement.bind(2, record.getPassword());
    statement.bind(3, record.getLanguage());
    statement.bind(4, record.getRightsTelnet());
    statement.bind(5, record.getRightsWeb());
    statement.bind(6, record.getRightsRest());
    statement.bind(7, record.getEmail());

    if (withId) {
      statement.bind(8, record.getUserId());
    }

  }

  /**
   * Column indexes assume SELECT * returns userId, name, password, language, rightsTelnet,
   * rightsWeb, rightsRest and email in that order. A read error returns null for the whole record.
   */
  private static UserRecord readUserRecord(SQLiteStatement statement) {

    final UserRecord record;
    try {

      record = new UserRecord();
      record.setUserId(statement.columnInt(0));
      record.setUserName(statement.columnString(1));
      record.setPassword(statement.columnInt(2));
      record.setLanguage(statement.columnString(3));
      record.setRightsTelnet(statement.columnString(4));
      record.setRightsWeb(statement.columnString(5));
      record.setRightsRest(statement.columnString(6));
      record.setEmail(statement.columnString(7));

    } catch (SQLiteException e) {
      Event.EXCEPTION.fireEvent("UserTable", e);
      return null;
    }

    return record;

  }

  /**
   * Compares every field declared on the new record's class by reflection and maps each differing
   * field name to "old -> new". lastModified is skipped, and so is any field that is null on
   * either side. The TreeMap keeps keys sorted, so the event text lists fields alphabetically.
   */
  private static Map<String, String> getChangedProperties(final UserRecord newUser,
                                                          final UserRecord oldUser) {

    final Map<String, String> result = new TreeMap<>();

    try {

      for (final Field userField : newUser.getClass().getDeclaredFields()) {
        // The fields are private, so access must be opened before get() can read them.
        userField.setAccessible(true);

        final Object newProperty = userField.get(newUser);
        final Object oldProperty = userField.get(oldUser);

        if (userField.getName().equalsIgnoreCase("lastModified") ||
            newProperty == null || oldProperty == null) {
          continue;
        }

        if (!Objects.equals(newProperty, oldProperty)) {
          result.put(userField.getName(), oldProperty + " -> " + newProperty);
        }

      }

    } catch (IllegalAccessException e) {
      // An access failure stops the loop, and whatever changes were collected so far are still
      // returned.
      Event.EXCEPTION.fireEvent("UserTable", e);
    }

    return result;

  }

}
