/*
 * Provides static database access for the MdmTagType table. Each public method wraps its SQL in an
 * SQLiteJob, hands it to the shared queue from SqliteConnector, and blocks on get() until the
 * queue's connection has run it. Reads turn result rows into MdmTagTypeRecord objects through
 * readRecord or readTranslatedRecord, or into JSON arrays for paged listings, with names
 * translated through DatabaseTranslationTable where a language is given. Parent links are stored
 * as a JSON array of ids in the tagTypeParentIDs text column, so child lookups match ids inside
 * that text instead of using a join. Errors are fired through Event.EXCEPTION instead of thrown,
 * so on failure callers get null, zero, empty or partial results.
 */
package com.lanletor.database.table;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.record.mdm.MdmTagTypeRecord;
import com.lanletor.logging.Event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Backend class MdmTagTypeTable.
 */
public class MdmTagTypeTable {

  /**
   * Method insert.
   *
   * @param record The record to be added to the database.
   */
  public static void insert(final MdmTagTypeRecord record) {
    // The job runs on the queue's connection, and get() blocks the caller until the statement has
    // finished or failed. So when insert returns, the row has either been written or the error has
    // been reported.
    try {
      SqliteConnector.getQueue().execute(new SQLiteJob<Object>() {
        protected final Object job(final SQLiteConnection connection) {
          SQLiteStatement statement = null;
          try {
            // Neither tagTypeId nor updated appears in the column list, so their values come from
            // the table definition and are not set by this insert.
            statement =
                connection.prepare("INSERT INTO MdmTagType "
                                       + "(name, description, image, tagTypeParentIDs, isVirtual) VALUES "
                                       + "(?, ?, ?, ?, ?);", false);
            statement.bind(1, record.getName());
            statement.bind(2, record.getDescription());
            statement.bind(3, record.getIcon());
            // Parent ids are written as JSON text, so parents 1 and 5 become [1,5], which
            // readRecord parses back into ids. A null parent list throws out of the job, and the
            // outer catch reports it.
            statement.bind(4, record.getTagTypeParentIDs().toJSONString());
            // The virtual flag is stored as 0 or 1. Readers treat only 1 as virtual.
            statement.bind(5, (int) (record.isVirtual() ? 1 : 0));
            // stepThrough runs the insert to completion. An SQL error such as a constraint failure
            // is caught just below, and no row is added.
            statement.stepThrough();
          } catch (SQLiteException ex) {
            Event.EXCEPTION.fireEvent("MdmTagTypeTable", ex);
          } finally {
            // Closing in finally releases the prepared statement whether the insert succeeded or
            // threw.
            ApplicationHelpers.closeStatement(statement);
          }
          return null;
        }
      }).get();
    } catch (Exception ex) {
      // Catches failures around the queued job itself, such as an interruption while waiting or an
      // unchecked exception from job(), so these do not reach the caller.
      Event.EXCEPTION.fireEvent("MdmTagTypeTable", ex);
    }
  }

  /**
   * Method findAll.
   *
   * @return List<MdmTagTypeRecord> A list of all MdmTagTypeRecord elements in the database.
   */
  public static List<MdmTagTypeRecord> findAll() {
    // Stays null if the queued job itself fails. An SQL error inside the job gives an empty or
    // partial list instead.
    List<MdmTagTypeRecord> returnRecord = null;

    // The query lives in a static helper of this local job class, since it needs nothing from the
    // enclosing method but the connection.
    class FindAllJob extends SQLiteJob<List<MdmTagTypeRecord>> {
      private static List<MdmTagTypeRecord> query(final SQLiteConnection connection) {
        List<MdmTagTypeRecord> retVal = new ArrayList<>();
        SQLiteStatement statement = null;
        try {
          // SELECT * depends on the table's column order matching the indexes readRecord uses: id,
          // name, description, image, parent JSON, virtual flag, then updated.
          statement = connection.prepare("SELECT * FROM MdmTagType", false);
          while (statement.step()) {
            // readRecord handles its own SQLite and parse errors, so a row that fails there still
            // adds a partly filled record to the list.
            retVal.add(readRecord(statement));
          }
        } catch (SQLiteException exc) {
          Event.EXCEPTION.fireEvent("MdmTagTypeTable", exc);
        } finally {
          ApplicationHelpers.closeStatement(statement);
        }
        return retVal;
      }

      protected final List<MdmTagTypeRecord> job(SQLiteConnection connection) {
        return query(connection);
      }
    }

    try {
      FindAllJob job = new FindAllJob();
      returnRecord = (List<MdmTagTypeRecord>) SqliteConnector.getQueue().execute(job).get();
    } catch (Exception ex) {
      Event.EXCEPTION.fireEvent("MdmTagTypeTable", ex);
    }

    return returnRecord;
  }

  /**
   * Method getNameMap.
   *
   * @return Map<Integer, String> The list of tagTypeID <--> NAME
   */
  public static Map<Integer, String> getNameMap() {
    // Initialized to an empty map, so a failing get() leaves callers with an empty map rather than
    // null.
    Map<Integer, String> mapOfNames = new HashMap<>();
    class NameMapJob extends SQLiteJob<Map<Integer, String>> {
      private static Map<Integer, String> query(final SQLiteConnection connection) {
        Map<Integer, String> retVal = new HashMap<>();
        SQLiteStatement statement = null;
        try {
          // Only rows with isVirtual equal to 0 are included. Keys are tag type ids and values are
          // the stored names, untranslated.
          statement = connection.prepare("SELECT tagTypeId, name FROM MdmTagType WHERE isVirtual = 0", false);
          while (statement.step()) {
            // Column 0 is the id and column 1 the name, following the select list order.
            retVal.put(statement.columnInt(0), statement.columnString(1));
          }
        } catch (SQLiteException exc) {
          Event.EXCEPTION.fireEvent("MdmTagTypeTable", exc);
        } finally {
          ApplicationHelpers.closeStatement(statement);
        }
        return retVal;
      }

      protected final Map<Integer, String> job(SQLiteConnection connection) {
        return query(connection);
      }
    }
    try {
      NameMapJob job = new NameMapJob();
      mapOfNames = (Map<Integer, String>) SqliteConnector.getQueue().execute(job).get();
    } catch (Exception ex) {
      Event.EXCEPTION.fireEvent("MdmTagTypeTable", ex);
    }
    return mapOfNames;
  }

  /**
   * Method findByParentId.
   *
   * @param parentId the tagTypeID of the MdmTagTypeRecord
   * @return List<MdmTagTypeRecord> list of all MdmTagTypeRecords that are children of the
   *     MdmTagTypeRecord with parentId
   */
  public static List<MdmTagTypeRecord> findByParentId(final String parentId, final String language) {
    // Null when the queued job fails, and an empty list when no tag type lists parentId among its
    // parents.
    List<MdmTagTypeRecord> returnRecord = null;
    try {
      returnRecord = (List<MdmTagTypeRecord>) SqliteConnector.getQueue()
          .execute(new SQLiteJob<List<MdmTagTypeRecord>>() {
            private List<MdmTagTypeRecord> query(final SQLiteConnection connection) {
              SQLiteStatement statement = null;
              List<MdmTagTypeRecord> retVal = new ArrayList<>();
              try {
                // The WHERE expression strips brackets and spaces from the JSON text and wraps it
                // in commas, so [5, 1] becomes ,5,1, and every id has a comma on each side for the
                // bound pattern to match. The select list order matches the column indexes
                // readTranslatedRecord reads.
                statement = connection.prepare(
                    "SELECT MdmTagType.tagTypeId, MdmTagType.name, MdmTagType.description, "
                        + "MdmTagType.image, MdmTagType.tagTypeParentIDs, isVirtual, "
                        + "updated "
                        + "FROM MdmTagType "
                        + "LEFT OUTER JOIN DatabaseTranslation ON MdmTagType.name = "
                        + "DatabaseTranslation.key AND language = ? "
                        + "WHERE ',' || replace(replace(replace(tagTypeParentIDs, '[', ''), ']', ''), ' ', '') || ',' LIKE ?", false);
                // The parent id is matched as a whole comma-delimited entry of the JSON text. With
                // parent 1, rows whose text is [1] or [5,1] match, but [12] or [21] do not.
                statement.bind(2, "%," + parentId + ",%");
                // Each matching row becomes a record whose name is translated for the given
                // language.
                while (statement.step()) {
                  retVal.add(readTranslatedRecord(statement, language));
                }
              } catch (SQLiteException exc) {
                Event.EXCEPTION.fireEvent("MdmTagTypeTable", exc);
              } finally {
                ApplicationHelpers.closeStatement(statement);
              }
              return retVal;
            }

            protected final List<MdmTagTypeRecord> job(SQLiteConnection connection) {
              return query(connection);
            }
          }).get();
    } catch (Exception ex) {
      Event.EXCEPTION.fireEvent("MdmTagTypeTable", ex);
    }
    return returnRecord;
  }

  /**
   * Finds the tag types whose parent list contains the type of the given tag, returned as JSON
   * objects holding tagTypeId and name. The result is null if the queued job itself fails, and an
   * empty array if nothing matches.
   */
  public static JSONArray findChildTypesOfTag(final String tagId) {
    JSONArray returnRecord = null;
    try {
      returnRecord = (JSONArray) SqliteConnector.getQueue()
          .execute(new SQLiteJob<JSONArray>() {
            private JSONArray query(final SQLiteConnection connection) {
              SQLiteStatement statement = null;
              JSONArray retVal = new JSONArray();
              try {
                // BEGIN turns off autocommit on this connection until COMMIT or ROLLBACK. The
                // catch block checks this to decide whether a rollback is still needed.
                connection.exec("BEGIN");
                statement = connection.prepare(
                    "SELECT MdmTag.tagTypeId FROM MdmTag WHERE MdmTag.tagId = ?");
                statement.bind(1, tagId);
                // Falls back to the given id when no tag matches it
                String typeId = tagId;
                // Only the first matching tag is used. With no match, typeId keeps the value
                // passed in.
                if(statement.step()) {
                  typeId = statement.columnString(0);
                }
                // The first statement is released here before the variable is reused, so the
                // finally block only has to close the second one.
                statement.dispose();
                statement = connection.prepare(
                    "SELECT tagTypeId, name FROM MdmTagType "
                        + "WHERE ',' || replace(replace(replace(tagTypeParentIDs, '[', ''), ']', ''), ' ', '') || ',' LIKE ?"
                        , false);
                // For a tag of type 3 this binds %,3,%, matched against the comma-wrapped parent
                // list built in the query.
                statement.bind(1, "%," + typeId + ",%");
                connection.exec("COMMIT");
                while (statement.step()) {
                  JSONObject obj = new JSONObject();
                  obj.put("tagTypeId", statement.columnInt(0));
                  obj.put("name", statement.columnString(1));
                  retVal.add(obj);
                }
              } catch (SQLiteException exc) {
                Event.EXCEPTION.fireEvent("MdmTagTypeTable", exc);
                try {
                  // If the error came from BEGIN itself or after COMMIT, autocommit is on again
                  // and there is no open transaction to roll back.
                  if (!connection.getAutoCommit()) {
                    connection.exec("ROLLBACK");
                  }
                } catch (SQLiteException rollbackExc) {
                  Event.EXCEPTION.fireEvent("MdmTagTypeTable", rollbackExc);
                }
              } finally {
                ApplicationHelpers.closeStatement(statement);
              }
              return retVal;
            }

            protected final JSONArray job(SQLiteConnection connection) {
              return query(connection);
            }
          }).get();
    } catch (Exception ex) {
      Event.EXCEPTION.fireEvent("MdmTagTypeTable", ex);
    }
    return returnRecord;
  }

  /**
   * Fills a record from the row the statement is currently on, using the MdmTagType column order.
   * On an SQLite or parse error it still returns the record, filled up to the failing column.
   */
  private static MdmTagTypeRecord readRecord(final SQLiteStatement statement) {
    MdmTagTypeRecord record = new MdmTagTypeRecord();
    try {
      record.setTagTypeId(statement.columnInt(0));
      record.setName(statement.columnString(1));
      record.setDescription(statement.columnString(2));
      record.setIcon(statement.columnBlob(3));

      // json-simple parses whole numbers as Long, which the cast below depends on. Parent entries
      // must therefore be whole numbers, or the cast throws out of this method.
      JSONParser parser = new JSONParser();
      JSONArray jsonArray =
          (JSONArray) parser.parse(statement.columnString(4));
      for (int i = 0; i < jsonArray.size(); i++) {
        // Each id is added to getParentIDs() as a long, and the parsed array is also kept whole
        // for writing back as JSON.
        long parentId = (Long) (jsonArray.get(i));
        record.getParentIDs().add(parentId);
      }
      record.setTagTypeParentIDs(jsonArray);
      // Only 1 counts as virtual. Any other stored value reads as false.
      record.setVirtual(statement.columnInt(5) == 1);
      record.setUpdated(statement.columnLong(6));
    } catch (SQLiteException exc) {
      // SQLite column errors are written to the java.util.logging logger, while parse errors below
      // are fired as events.
      Logger.getLogger(MdmTagTypeTable.class.getName()).log(Level.SEVERE, null, exc);
    } catch (ParseException exc) {
      Event.EXCEPTION.fireEvent("MdmTagTypeTable", exc);
    }
    return record;
  }

  /**
   * Uses the same mapping as readRecord, except that the name is replaced by its
   * DatabaseTranslationTable value for language. The row must follow the select list order used in
   * findByParentId.
   */
  private static MdmTagTypeRecord readTranslatedRecord(final SQLiteStatement statement,
                                                       final String language) {

    MdmTagTypeRecord record = new MdmTagTypeRecord();
    try {
      record.setTagTypeId(statement.columnInt(0));
      // The raw name column is the key used to look up the translation.
      record.setName(DatabaseTranslationTable.getValue(statement.columnString(1), language));
      record.setDescription(statement.columnString(2));
      record.setIcon(statement.columnBlob(3));

      JSONParser parser = new JSONParser();
      JSONArray jsonArray =
          (JSONArray) parser.parse(statement.columnString(4));
      for (int i = 0; i < jsonArray.size(); i++) {
        long parentId = (Long) (jsonArray.get(i));
        record.getParentIDs().add(parentId);
      }
      record.setTagTypeParentIDs(jsonArray);
      record.setVirtual(statement.columnInt(5) == 1);
      // updated is read from column 6 here as well, so the select list in findByParentId must keep
      // it in seventh place.
      record.setUpdated(statement.columnLong(6));
    } catch (SQLiteException exc) {
      Logger.getLogger(MdmTagTypeTable.class.getName()).log(Level.SEVERE, null, exc);
    } catch (ParseException exc) {
      Event.EXCEPTION.fireEvent("MdmTagTypeTable", exc);
    }
    return record;
  }

  /**
   * Method findById.
   *
   * @param tagTypeId the tagTypeId for MdmTagTypeRecord
   * @return MdmTagTypeRecord the MdmTagTypeRecord with matching ID
   */
  public static MdmTagTypeRecord findById(final int tagTypeId) {
    // Stays null when no row has this id or when the job fails.
    MdmTagTypeRecord returnRecord = null;
    try {
      returnRecord = (MdmTagTypeRecord) SqliteConnector.getQueue()
          .execute(new SQLiteJob<MdmTagTypeRecord>() {
            private MdmTagTypeRecord query(final SQLiteConnection connection) {
              SQLiteStatement statement = null;
              MdmTagTypeRecord retVal = null;
              try {
                // SELECT * works here because readRecord reads by the table's column positions.
                statement = connection.prepare("SELECT * FROM MdmTagType "
                                                   + "WHERE tagTypeId = ?", false);
                statement.bind(1, tagTypeId);
                // At most one row is read, which gives the single record for this id.
                if (statement.step()) {
                  retVal = readRecord(statement);
                }
              } catch (SQLiteException exc) {
                Event.EXCEPTION.fireEvent("MdmTagTypeTable", exc);
              } finally {
                ApplicationHelpers.closeStatement(statement);
              }
              return retVal;
            }

            protected final MdmTagTypeRecord job(SQLiteConnection connection) {
              return query(connection);
            }
          }).get();
    } catch (Exception ex) {
      Event.EXCEPTION.fireEvent("MdmTagTypeTable", ex);
    }
    return returnRecord;
  }

  /**
   * Method getUpdated.
   *
   * @param tagTypeId the tagTypeId to retrieve the MdmTagTypeRecord
   * @return long The timestamp of when the MdmTagTypeRecord with the specified ID was last updated
   *     as a millisecond offset from the epoch
   */
  public static long getUpdated(final int tagTypeId) {
    // Returns 0 both when the id is not found and when the query fails, so callers cannot tell
    // those cases apart from a stored 0.
    long retVal = 0;
    try {
      // The job's boxed Long is unboxed by this cast. The inner query returns a primitive long, so
      // the boxed value is never null.
      retVal = (long) SqliteConnector.getQueue()
          .execute(new SQLiteJob<Long>() {
            private Long query(final SQLiteConnection connection) {
              SQLiteStatement statement = null;
              long retVal = 0;
              try {
                statement = connection.prepare("SELECT updated FROM MdmTagType "
                                                   + "WHERE tagTypeId = ?", false);
                statement.bind(1, tagTypeId);
                if (statement.step()) {
                  retVal = statement.columnLong(0);
                }
              } catch (SQLiteException exc) {
                Event.EXCEPTION.fireEvent("MdmTagTypeTable", exc);
              } finally {
                ApplicationHelpers.closeStatement(statement);
              }
              return retVal;
            }

            protected final Long job(SQLiteConnection connection) {
              return query(connection);
            }
          }).get();
    } catch (Exception ex) {
      Event.EXCEPTION.fireEvent("MdmTagTypeTable", ex);
    }
    return retVal;
  }

  /**
   * Method getImageByName.
   *
   * @param name the name of the MdmTagTypeRecord
   * @return byte[] the picture associated with the MdmTagTypeRecord
   */
  public static byte[] getImageByName(final String name) {
    // Null when no row has this name, when the stored image is null, or when the job fails.
    byte[] retVal = null;
    try {
      retVal = (byte[]) SqliteConnector.getQueue()
          .execute(new SQLiteJob<byte[]>() {
            private byte[] query(final SQLiteConnection connection) {
              SQLiteStatement statement = null;
              byte[] retVal = null;
              try {
                statement = connection.prepare("SELECT image FROM MdmTagType "
                                                   + "WHERE name = ?", false);
                statement.bind(1, name);
                // If several rows share the name, only the first row SQLite returns is used.
                if (statement.step()) {
                  retVal = statement.columnBlob(0);
                }
              } catch (SQLiteException exc) {
                Event.EXCEPTION.fireEvent("MdmTagTypeTable", exc);
              } finally {
                ApplicationHelpers.closeStatement(statement);
              }
              return retVal;
            }

            protected final byte[] job(SQLiteConnection connection) {
              return query(connection);
            }
          }).get();
    } catch (Exception ex) {
      Event.EXCEPTION.fireEvent("MdmTagTypeTable", ex);
    }
    return retVal;
  }

  /**
   * Method findPage.
   *
   * @param limit         int
   * @param offset        int
   * @param sortingColumn String
   * @param sortingOrder  String
   * @param filter        String
   * @return JSONArray
   */
  public static JSONArray findPage(final int limit, final int offset,
                                   final String sortingColumn, final String sortingOrder,
                                   final String filter, final String language) {
    // Stays null if the job fails. Otherwise it holds one positional row array for each tag type
    // on the requested page.
    JSONArray recordList = null;
    // The ORDER BY text is built once, outside the job, from the caller's column and direction,
    // because it is spliced into the SQL instead of bound.
    final String orderBy = orderByClause(sortingColumn, sortingOrder);

    try {
      recordList = (JSONArray) SqliteConnector.getQueue().execute(new SQLiteJob<JSONArray>() {
        private JSONArray query(final SQLiteConnection connection) {
          SQLiteStatement statement = null;
          JSONArray retVal = new JSONArray();
          try {
            // Index of the LIMIT parameter, after any filter parameters
            int paramIndex = 1;
            // filter must not be null. An empty string selects the unfiltered query.
            if (filter.isEmpty()) {
              // The left join keeps tag types that have no tags. For those the children column is
              // -1; otherwise it is the comma-joined names of the type's tags, grouped per tag
              // type.
              statement = connection.prepare(
                  "SELECT MdmTagType.tagTypeId, MdmTagType.name, MdmTagType.description,"
                      + " CASE WHEN MdmTag.tagTypeId IS NULL THEN -1 ELSE Group_Concat(MdmTag.name) END AS children,"
                      + " MdmTagType.tagTypeParentIDs, MdmTagType.updated"
                      + " FROM MdmTagType LEFT OUTER JOIN MdmTag ON MdmTag.tagTypeID=MdmTagType.tagTypeId"
                      + " GROUP BY MdmTagType.tagTypeId ORDER BY "
                      + orderBy + " LIMIT ? OFFSET ?", false);
            } else {
              statement = connection.prepare(
                  "SELECT MdmTagType.tagTypeId, MdmTagType.name, MdmTagType.description,"
                      + " CASE WHEN MdmTag.tagTypeId IS NULL THEN -1 ELSE Group_Concat(MdmTag.name) END AS children,"
                      + " MdmTagType.tagTypeParentIDs, MdmTagType.updated"
                      + " FROM MdmTagType LEFT OUTER JOIN MdmTag ON MdmTag.tagTypeID=MdmTagType.tagTypeId"
                      + " WHERE MdmTagType.name LIKE ? OR MdmTagType.description LIKE ?"
                      + " GROUP BY MdmTagType.tagTypeId ORDER BY "
                      + orderBy + " LIMIT ? OFFSET ?", false);
              // The filter is wrapped in % wildcards for both name and description, so filter abc
              // matches any name or description that contains abc. SQLite's LIKE ignores case for
              // ASCII letters.
              statement.bind(1, "%" + filter + "%");
              statement.bind(2, "%" + filter + "%");
              paramIndex = 3;
            }
            // With limit 20 and offset 40, the page holds rows 41 to 60 of the sorted, grouped
            // result.
            statement.bind(paramIndex, limit);
            statement.bind(paramIndex + 1, offset);

            while (statement.step() == true) {
              // Each row is a ten-entry positional array, so the order of these add calls fixes
              // the index of every value in the output.
              JSONArray row = new JSONArray();
              row.add(statement.columnInt(0));
              row.add(DatabaseTranslationTable.getValue(statement.columnString(1), language));
              row.add(statement.columnString(2));
              row.add(statement.columnInt(0));
              row.add(statement.columnInt(0));
              row.add(statement.columnInt(0));
              // Column 3 is the children text, either -1 or the joined tag names, read as a
              // string.
              row.add(statement.columnString(3));
              row.add(statement.columnString(4));
              row.add(statement.columnLong(5));
              // The translated name appears twice: at index 1 and again as the last entry.
              row.add(DatabaseTranslationTable.getValue(statement.columnString(1), language));
              retVal.add(row);
            }
          } catch (SQLiteException exc) {
            Event.EXCEPTION.fireEvent("MdmTagTypeTable", exc);
          } finally {
            ApplicationHelpers.closeStatement(statement);
          }
          return retVal;
        }

        protected final JSONArray job(SQLiteConnection connection) {
          return query(connection);
        }
      }).get();
    } catch (Exception ex) {
      Event.EXCEPTION.fireEvent("MdmTagTypeTable", ex);
    }

    return recordList;
  }

  /**
   * Builds the ORDER BY expression. A purely numeric column is used as a result column position,
   * anything else is quoted as an identifier, and only DESC, in any letter case, gives a
   * descending sort.
   */
  private static String orderByClause(final String column, final String order) {
    // String.valueOf turns a null column into the text null, which is then quoted like any other
    // name.
    String name = String.valueOf(column).trim();
    StringBuilder clause = new StringBuilder();
    // For column 2 the clause becomes 2 ASC, which SQLite reads as the second result column.
    if (name.matches("\\d+")) {
      clause.append(name);
    } else {
      // Each dot-separated part is quoted on its own, so MdmTagType.name becomes
      // "MdmTagType"."name". The -1 limit keeps empty parts, so a trailing dot yields an empty
      // quoted part.
      String[] parts = name.split("\\.", -1);
      for (int i = 0; i < parts.length; i++) {
        if (i > 0) {
          clause.append('.');
        }
        // Doubling every embedded double quote keeps each part a single quoted identifier: a"b
        // becomes "a""b".
        clause.append('"').append(parts[i].replace("\"", "\"\"")).append('"');
      }
    }
    // A null or unrecognized order falls back to ascending.
    clause.append(order != null && "DESC".equalsIgnoreCase(order.trim()) ? " DESC" : " ASC");
    return clause.toString();
  }

  /**
   * Method update.
   *
   * @param record The MdmTagTypeRecord to replace the previous MdmTagTypeRecord
   *               with the matching tagTypeId
   */
  public static void update(final MdmTagTypeRecord record) {
    try {
      SqliteConnector.getQueue().execute(new SQLiteJob<Object>() {
        protected final Object job(final SQLiteConnection connection) {
          SQLiteStatement statement = null;
          try {
            // Rewrites every stored column except isVirtual, which keeps the value insert gave it.
            statement =
                connection.prepare("UPDATE MdmTagType SET name = ?, description = ?, "
                                       + "image = ?, tagTypeParentIDs = ?, updated = ? WHERE tagTypeId = ?",
                                   false);
            statement.bind(1, record.getName());
            statement.bind(2, record.getDescription());
            statement.bind(3, record.getIcon());
            statement.bind(4, record.getTagTypeParentIDs().toJSONString());
            // updated is set to the current time in milliseconds since the epoch, which getUpdated
            // returns. Any updated value held in the record is ignored.
            statement.bind(5, System.currentTimeMillis());
            // If no row has this id, nothing changes and no error is reported.
            statement.bind(6, record.getTagTypeId());
            statement.stepThrough();
          } catch (SQLiteException ex) {
            Event.EXCEPTION.fireEvent("MdmTagTypeTable", ex);
          } finally {
            ApplicationHelpers.closeStatement(statement);
          }
          return null;
        }
      }).get();
    } catch (Exception ex) {
      Event.EXCEPTION.fireEvent("MdmTagTypeTable", ex);
    }
  }

  /**
   * Method delete.
   *
   * @param tagTypeId the tagTypeId for the MdmTagTypeRecord which is to be deleted from
   *                  the database
   */
  public static void delete(final int tagTypeId) {
    // Ids of 2 and below are refused, and an event is fired, before any job is queued.
    // deleteCustom uses the same boundary and removes only ids above 2.
    if (tagTypeId <= 2) {
      Event.EXCEPTION.fireEvent("MdmTagTypeTable", "Illegal operation");
      return;
    }
    try {
      SqliteConnector.getQueue().execute(new SQLiteJob<Object>() {
        protected final Object job(final SQLiteConnection connection) {
          SQLiteStatement statement = null;
          try {
            // Deleting an id that does not exist changes no rows and raises no error.
            statement = connection.prepare("DELETE FROM MdmTagType WHERE tagTypeId = ?", false);
            statement.bind(1, tagTypeId);
            statement.stepThrough();
          } catch (SQLiteException ex) {
            Event.EXCEPTION.fireEvent("MdmTagTypeTable", ex);
          } finally {
            ApplicationHelpers.closeStatement(statement);
          }
          return null;
        }
      }).get();
    } catch (Exception ex) {
      Event.EXCEPTION.fireEvent("MdmTagTypeTable", ex);
    }
  }

  /**
   * Method deleteCustom.
   */
  public static void deleteCustom() {
    class DeleteCustomJob extends SQLiteJob<Object> {

      protected final Object job(final SQLiteConnection connection) {

        try {
          // The fixed statement needs no binding. Rows with ids 1 and 2 stay, matching the guard
          // in delete.
          connection.exec("DELETE FROM MdmTagType WHERE tagTypeId > 2");
        } catch (SQLiteException exc) {
          Event.EXCEPTION.fireEvent("MdmTagTypeTable", exc);
        }
        return null;
      }
    }
    try {
      DeleteCustomJob job = new DeleteCustomJob();
      SqliteConnector.getQueue().execute(job).get();
    } catch (Exception ex) {
      Event.EXCEPTION.fireEvent("MdmTagTypeTable", ex);
    }
  }

  /**
   * Method countMatching.
   *
   * @param filter String
   * @return int
   */
  public static int countMatching(final String filter) {
    // Stays 0 when the job fails, so a failed count looks the same as no matches.
    int returnRecord = 0;

    try {
      returnRecord = (int) SqliteConnector.getQueue()
          .execute(new SQLiteJob<Integer>() {
            private Integer query(final SQLiteConnection connection) {
              SQLiteStatement statement = null;
              int retVal = 0;
              try {
                // Add WHERE clause to filter records
                if (filter.isEmpty()) {
                  statement = connection.prepare(
                      "SELECT COUNT(*) FROM MdmTagType", false);
                } else {
                  // Uses the same WHERE conditions as findPage, so for a given filter this counts
                  // the tag types that findPage pages through.
                  String clause = " WHERE MdmTagType.name LIKE ?"
                                      + " OR MdmTagType.description LIKE ?";
                  statement = connection.prepare(
                      "SELECT COUNT(*) FROM MdmTagType" + clause, false);
                  statement.bind(1, "%" + filter + "%");
                  statement.bind(2, "%" + filter + "%");
                }
                // COUNT(*) always yields exactly one row, so this step succeeds whenever the query
                // runs.
                if (statement.step()) {
                  retVal = statement.columnInt(0);
                }
              } catch (SQLiteException exc) {
                Event.EXCEPTION.fireEvent("MdmTagTypeTable", exc);
              } finally {
                ApplicationHelpers.closeStatement(statement);
              }

              return retVal;
            }

            protected final Integer job(SQLiteConnection connection) {
              return query(connection);
            }
          }).get();
    } catch (Exception ex) {
      Event.EXCEPTION.fireEvent("MdmTagTypeTable", ex);
    }
    return returnRecord;
  }

  /**
   * Finds tag type image bytes using tagTypeId
   *
   * @param tagTypeId Id of wanted image
   * @return Image bytes or null if none found
   */

  public static byte[] getImageById(final int tagTypeId) {
    // Null when no row has this id, when the stored image is null, or when the job fails.
    byte[] tagTypeImage = null;

    try {
      tagTypeImage = (byte[]) SqliteConnector.getQueue()
          .execute(new SQLiteJob<byte[]>() {
            private byte[] query(final SQLiteConnection connection) {
              SQLiteStatement statement = null;
              byte[] retVal = null;
              try {
                statement = connection.prepare("SELECT image FROM MdmTagType WHERE tagTypeId = ?", false);
                statement.bind(1, tagTypeId);
                if (statement.step()) {
                  retVal = statement.columnBlob(0);
                }
              } catch (SQLiteException exc) {
                Event.EXCEPTION.fireEvent("MdmTagTypeTable", exc);
              } finally {
                ApplicationHelpers.closeStatement(statement);
              }
              return retVal;
            }

            protected final byte[] job(SQLiteConnection connection) {
              return query(connection);
            }
          }).get();
    } catch (Exception ex) {
      Event.EXCEPTION.fireEvent("MdmTagTypeTable", ex);
    }
    return tagTypeImage;
  }

  /**
   * Gets names of children associated with given parent ID
   *
   * @param parentId Parent Id used to find children
   * @return Comma separated list of children names or empty String if none
   */
  public static String getChildNames(final int parentId) {
    // Starts as an empty string, so a failing get() returns empty text rather than null.
    String records = "";

    try {
      records = SqliteConnector.getQueue().execute(new SQLiteJob<String>() {
        private String query(final SQLiteConnection connection) {
          SQLiteStatement statement = null;
          StringBuilder retVal = new StringBuilder();
          try {
            // The LIKE on the raw JSON text is only a coarse filter: parent 1 also matches [12] or
            // [21], so every candidate row is checked exactly below.
            statement = connection.prepare(
                "SELECT name, tagTypeParentIDs FROM MdmTagType "
                    + "where tagTypeParentIDs LIKE '%" + parentId + "%'", false);
            while (statement.step() == true) {
              // Each candidate row's parent JSON is parsed on its own. A row with unparseable text
              // is reported and skipped, and the loop goes on to the next row.
              JSONParser parser = new JSONParser();
              try {
                JSONArray jsonArray =
                    (JSONArray) parser.parse(statement.columnString(1));
                for (int i = 0; i < jsonArray.size(); i++) {
                  Long curParent = (Long) (jsonArray.get(i));
                  // parentId is compared with the unboxed Long by numeric value, so 12 does not
                  // equal 1, and only an exact entry adds the name.
                  if (parentId == curParent) {
                    // The name is appended once for each matching parent entry, followed by a
                    // comma and a space.
                    retVal.append(statement.columnString(0));
                    retVal.append(", ");
                  }
                }
              } catch (ParseException ex) {
                Event.EXCEPTION.fireEvent("MdmTagTypeTable", ex);
              }
            }
          } catch (SQLiteException ex) {
            Event.EXCEPTION.fireEvent("MdmTagTypeTable", ex);
          } finally {
            ApplicationHelpers.closeStatement(statement);
          }
          if (!retVal.toString().isEmpty()) {
            // Cuts from the last comma to the end to drop the final separator, so "a, b, " becomes
            // "a, b".
            retVal.delete(retVal.lastIndexOf(","), retVal.length());
          }
          // Returns names such as a, b for two children, or an empty string when none matched.
          return retVal.toString();
        }

        protected final String job(SQLiteConnection connection) {
          return query(connection);
        }
      }).get();
    } catch (Exception ex) {
      Event.EXCEPTION.fireEvent("MdmTagTypeTable", ex);
    }
    return records;
  }

} // class MdmTagTypeTable
