/*
 * Manages rows of the MdmTemplateLinker table, which ties a tag to a template holder and a
 * template, and also builds FormatStringRecord objects from chained setters. Each static table
 * method wraps one prepared statement in a SQLiteJob, hands it to the shared queue from
 * SqliteConnector and blocks on get() until the queue has run it, so calls from many threads are
 * serialized through that queue. SQL errors inside a job are logged and swallowed, and a failure
 * around the queue call is logged by an outer handler, so no method here throws. Read methods
 * return an empty collection when the query fails inside the job, but null when the queue call
 * itself fails. The builder half keeps its own instance fields and shares no state with the table
 * methods.
 */
package com.lanletor.database.table;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.record.FormatStringRecord;
import com.lanletor.database.record.mdm.MdmTagRecord;
import com.lanletor.database.record.mdm.MdmTemplateLinkerRecord;
import com.lanletor.logging.Event;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;

public class FormatStringRecordBuilder {
  /**
   * Adds one link row; INSERT OR IGNORE makes SQLite skip, without an error, a row that would
   * break a uniqueness or primary key constraint, so repeating a call with the same ids leaves one
   * row if the table has such a constraint.
   */
  public static void insertLink(final int tagId, final int holderId, final int templateId) {
    try {
      SqliteConnector.getQueue().execute(new SQLiteJob<Object>() {
        protected final Object job(SQLiteConnection connection) {
          SQLiteStatement statement = null;
          try {
            String query = "INSERT OR IGNORE INTO MdmTemplateLinker (tagId, measurementSerieTemplateHolderId, measurementSerieTemplateId) VALUES (?, ?, ?);";
            statement = connection.prepare(query, false);
            statement.bind(1, tagId);
            statement.bind(2, holderId);
            statement.bind(3, templateId);
            // stepThrough runs the statement to completion; the job returns null because the
            // caller only needs the write to have finished, which get() waits for.
            statement.stepThrough();
          } catch (SQLiteException sqlException) {
            // Write failures are logged at debug level and not rethrown, so the caller cannot tell
            // from the return whether the row was written.
            Event.DEBUG.fireEvent("MdmTemplateLinkerTable", sqlException);
          } finally {
            // Closing in finally releases the statement even when bind or step throws; if prepare
            // itself threw, statement is still null when it is passed here.
            ApplicationHelpers.closeStatement(statement);
          } 
          return null;
        }
      }).get();
    } catch (Exception e) {
      Event.EXCEPTION.fireEvent("MdmTemplateLinkerTable", e);
    } 
  }
  
  /**
   * Removes every link of the tag under the holder, whatever template it points to; for example,
   * tag 5 under holder 2 linked to templates 7 and 8 loses both rows.
   */
  public static void deleteLink(final int tagId, final int holderId) {
    try {
      SqliteConnector.getQueue().execute(new SQLiteJob<Object>() {
        protected final Object job(SQLiteConnection connection) {
          SQLiteStatement statement = null;
          try {
            String query = "DELETE FROM MdmTemplateLinker WHERE measurementSerieTemplateHolderId = ? AND tagId = ?;";
            statement = connection.prepare(query, false);
            // Parameters follow the order of the WHERE clause, holder first and tag second, which
            // is the reverse of the method's arguments.
            statement.bind(1, holderId);
            statement.bind(2, tagId);
            statement.stepThrough();
          } catch (SQLiteException sqlException) {
            Event.DEBUG.fireEvent("MdmTemplateLinkerTable", sqlException);
          } finally {
            ApplicationHelpers.closeStatement(statement);
          } 
          return null;
        }
      }).get();
    } catch (Exception e) {
      Event.EXCEPTION.fireEvent("MdmTemplateLinkerTable", e);
    } 
  }
  
  /**
   * Clears the old links of the tag under the holder before its new links are inserted; the
   * template id is not used.
   */
  public static void replaceLinks(final int tagId, final int holderId, final int templateId) {
    deleteLink(tagId, holderId);
  }

  /**
   * Narrower than deleteLink: only the link whose tag, holder and template all match is removed,
   * and the tag's other templates under the same holder stay.
   */
  public static void deleteLinkForTemplate(final int tagId, final int holderId, final int templateId) {
    try {
      SqliteConnector.getQueue().execute(new SQLiteJob<Object>() {
        protected final Object job(SQLiteConnection connection) {
          SQLiteStatement statement = null;
          try {
            String query = "DELETE FROM MdmTemplateLinker WHERE measurementSerieTemplateHolderId = ? AND tagId = ? AND measurementSerieTemplateId = ?;";
            statement = connection.prepare(query, false);
            statement.bind(1, holderId);
            statement.bind(2, tagId);
            statement.bind(3, templateId);
            statement.stepThrough();
          } catch (SQLiteException sqlException) {
            Event.DEBUG.fireEvent("MdmTemplateLinkerTable", sqlException);
          } finally {
            ApplicationHelpers.closeStatement(statement);
          } 
          return null;
        }
      }).get();
    } catch (Exception e) {
      Event.EXCEPTION.fireEvent("MdmTemplateLinkerTable", e);
    } 
  }
  
  /**
   * Collects the template ids linked to the tag across all holders as Integer values, one entry
   * per link row, so a template linked through two holders appears twice.
   */
  public static JSONArray findTemplateIds(final int tagId) {
    JSONArray result = null;
    try {
      result = SqliteConnector.getQueue().execute(new SQLiteJob<JSONArray>() {
            private JSONArray query(SQLiteConnection connection) {
              SQLiteStatement statement = null;
              JSONArray list = new JSONArray();
              try {
                String query = "SELECT measurementSerieTemplateId FROM MdmTemplateLinker WHERE tagId = ?";
                statement = connection.prepare(query, false);
                statement.bind(1, tagId);
                // step() returns false once the rows run out, so a tag with no links yields an
                // empty array rather than null.
                while (statement.step())
                  list.add(Integer.valueOf(statement.columnInt(0))); 
              } catch (SQLiteException sqlException) {
                Event.EXCEPTION.fireEvent("MdmTemplateLinkerTable", sqlException);
              } finally {
                ApplicationHelpers.closeStatement(statement);
              } 
              return list;
            }
            
            protected final JSONArray job(SQLiteConnection connection) throws Throwable {
              return query(connection);
            }
          }).get();
    } catch (Exception e) {
      Event.EXCEPTION.fireEvent("MdmTemplateLinkerTable", e);
    } 
    // null here means the queue call failed; a query failing inside the job still returns the
    // array it had filled.
    return result;
  }
  
  public static List<MdmTemplateLinkerRecord> findLinksByHolder(final int holderId) {
    List<MdmTemplateLinkerRecord> result = null;
    try {
      result = SqliteConnector.getQueue().execute(new SQLiteJob<List<MdmTemplateLinkerRecord>>() {
            private List<MdmTemplateLinkerRecord> query(SQLiteConnection connection) {
              SQLiteStatement statement = null;
              List<MdmTemplateLinkerRecord> list = new ArrayList<>();
              try {
                String query = "SELECT * FROM MdmTemplateLinker WHERE measurementSerieTemplateHolderId = ?";
                statement = connection.prepare(query, false);
                statement.bind(1, holderId);
                while (statement.step()) {
                  MdmTemplateLinkerRecord record = new MdmTemplateLinkerRecord();
                  // SELECT * is read by position, so the table's declared column order must be tag
                  // id, holder id, template id; a different order would put the values into the
                  // wrong setters without any error.
                  record.setTagId(statement.columnInt(0));
                  record.setMeasurementSerieTemplateHolderId(statement.columnInt(1));
                  record.setMeasurementSerieTemplateId(statement.columnInt(2));
                  list.add(record);
                } 
              } catch (SQLiteException sqlException) {
                Event.EXCEPTION.fireEvent("MdmTemplateLinkerTable", sqlException);
              } finally {
                ApplicationHelpers.closeStatement(statement);
              } 
              return list;
            }
            
            protected final List<MdmTemplateLinkerRecord> job(SQLiteConnection connection) throws Throwable {
              return query(connection);
            }
          }).get();
    } catch (Exception e) {
      Event.EXCEPTION.fireEvent("MdmTemplateLinkerTable", e);
    } 
    return result;
  }
  
  /**
   * Joins MdmTag with MdmTemplateLinker; a tag linked to the holder through several templates
   * comes back once per link row.
   */
  public static List<MdmTagRecord> findTagsByHolder(final int holderId) {
    List<MdmTagRecord> result = null;
    try {
      result = SqliteConnector.getQueue().execute(new SQLiteJob<List<MdmTagRecord>>() {
            private List<MdmTagRecord> query(SQLiteConnection connection) {
              SQLiteStatement statement = null;
              List<MdmTagRecord> list = new ArrayList<>();
              try {
                String query = "SELECT * FROM MdmTag INNER JOIN MdmTemplateLinker ON MdmTemplateLinker.tagId = MdmTag.tagId WHERE MdmTemplateLinker.measurementSerieTemplateHolderId = ?";
                statement = connection.prepare(query, false);
                statement.bind(1, holderId);
                while (statement.step()) {
                  MdmTagRecord record = new MdmTagRecord();
                  // With SELECT * over the join, MdmTag's columns come first, so these positions
                  // follow MdmTag's declared column order; column 3 is not read and the linker
                  // columns after the tag columns are ignored.
                  record.setTagId(statement.columnInt(0));
                  record.setName(statement.columnString(1));
                  record.setDescription(statement.columnString(2));
                  record.setParentId(statement.columnInt(4));
                  record.setTagTypeId(statement.columnInt(5));
                  // Every row reached this point through a template link, so each record is
                  // flagged as a template.
                  record.setTemplate(true);
                  list.add(record);
                } 
              } catch (SQLiteException sqlException) {
                Event.EXCEPTION.fireEvent("MdmTemplateLinkerTable", sqlException);
              } finally {
                ApplicationHelpers.closeStatement(statement);
              } 
              return list;
            }
            
            protected final List<MdmTagRecord> job(SQLiteConnection connection) throws Throwable {
              return query(connection);
            }
          }).get();
    } catch (Exception e) {
      Event.EXCEPTION.fireEvent("MdmTemplateLinkerTable", e);
    } 
    return result;
  }
  
  /**
   * formatId defaults to 0 when withFormatId is never called; name and formatString stay null.
   */
  private int formatId = 0;
  
  private String name;
  
  private String formatString;
  
  /**
   * The private constructor makes newBuilder the only way to get a builder from outside the class.
   */
  private FormatStringRecordBuilder() {}
  
  public static FormatStringRecordBuilder newBuilder() {
    return new FormatStringRecordBuilder();
  }
  
  /**
   * Each with-method stores its value and returns this for chaining, e.g.
   * newBuilder().withFormatId(3).withName("a").build() gives a record with id 3, name "a" and a
   * null format string.
   */
  public FormatStringRecordBuilder withFormatId(int formatId) {
    this.formatId = formatId;
    return this;
  }
  
  public FormatStringRecordBuilder withName(String name) {
    this.name = name;
    return this;
  }
  
  public FormatStringRecordBuilder withFormatString(String formatString) {
    this.formatString = formatString;
    return this;
  }
  
  /**
   * The builder can be reused, and each build returns a new record.
   */
  public FormatStringRecord build() {
    FormatStringRecord record = new FormatStringRecord();
    // Values are copied as they stand at build time; later setter calls on the builder do not
    // change records already built.
    record.setFormatId(this.formatId);
    record.setName(this.name);
    record.setFormatString(this.formatString);
    return record;
  }
}
