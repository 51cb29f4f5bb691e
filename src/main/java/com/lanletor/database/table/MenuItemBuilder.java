/*
 * Reads and updates rows of the Report table as IdNameCountRecord objects through the shared
 * SqliteConnector queue, and separately builds TabItemRecord objects from chained setters. Each
 * table method submits a SQLiteJob and waits on get(); errors are logged under "ReportTable" and
 * swallowed. The builder part has only instance fields and does not touch the table.
 */
package com.lanletor.database.table;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.record.IdNameCountRecord;
import com.lanletor.database.record.TabItemRecord;
import com.lanletor.logging.Event;

import java.util.ArrayList;
import java.util.List;

public class MenuItemBuilder {
  /**
   * Returns every Report row in the order SQLite yields them, as the query has no ORDER BY; null
   * means the queue call failed, while a query error midway returns the rows read so far.
   */
  public static List<IdNameCountRecord> findAll() {
    List<IdNameCountRecord> result = null;
    try {
      result = SqliteConnector.getQueue().execute(new SQLiteJob<List<IdNameCountRecord>>() {
            private static List<IdNameCountRecord> query(SQLiteConnection connection) {
              List<IdNameCountRecord> items = new ArrayList<>();
              SQLiteStatement statement = null;
              try {
                String query = "SELECT * FROM Report;";
                statement = connection.prepare(query, false);
                // toReportRecord returns null when a column read fails, so the list can hold null
                // entries.
                while (statement.step())
                  items.add(MenuItemBuilder.toReportRecord(statement)); 
              } catch (SQLiteException e) {
                Event.EXCEPTION.fireEvent("ReportTable", e);
              } finally {
                ApplicationHelpers.closeStatement(statement);
              } 
              return items;
            }
            
            protected final List<IdNameCountRecord> job(SQLiteConnection connection) throws Throwable {
              return query(connection);
            }
          }).get();
    } catch (Exception e) {
      Event.EXCEPTION.fireEvent("ReportTable", e);
    } 
    return result;
  }
  
  /**
   * Writes into the Report row whose recordId equals record.getId(): the record's name goes into
   * reportId, its count into status, and updated is stamped with the current time in milliseconds
   * since the epoch.
   */
  public static void update(final IdNameCountRecord record) {
    try {
      SqliteConnector.getQueue().execute(new SQLiteJob<Object>() {
            protected final Object job(SQLiteConnection connection) {
              SQLiteStatement statement = null;
              try {
                String query = "UPDATE Report SET reportId = ?, status = ?, updated = ? WHERE recordId = ? ";
                statement = connection.prepare(query, false);
                statement.bind(1, record.getName());
                statement.bind(2, record.getCount());
                statement.bind(3, System.currentTimeMillis());
                statement.bind(4, record.getId());
                statement.stepThrough();
              } catch (SQLiteException sqlException) {
                Event.EXCEPTION.fireEvent("ReportTable", sqlException);
              } finally {
                ApplicationHelpers.closeStatement(statement);
              } 
              return null;
            }
          }).get();
    } catch (Exception e) {
      Event.EXCEPTION.fireEvent("ReportTable", e);
    } 
  }
  
  /**
   * Maps the current row by position, column 0 to id, 1 to name and 2 to count; on a read error it
   * logs and returns null instead of a partly filled record.
   */
  private static IdNameCountRecord toReportRecord(SQLiteStatement statement) {
    IdNameCountRecord record = new IdNameCountRecord();
    try {
      record.setId(statement.columnInt(0));
      record.setName(statement.columnString(1));
      record.setCount(statement.columnInt(2));
      statement.columnInt(3);
      return record;
    } catch (SQLiteException e) {
      Event.EXCEPTION.fireEvent("ReportTable", e);
      return null;
    } 
  }
  
  private String urlParamsJSON;
  
  private String pageId;
  
  private String pageName;
  
  private String pageTarget;
  
  private String pageUrl;
  
  /**
   * Copies the five page fields into a new TabItemRecord, leaving unset ones null; with no
   * constructor declared, a builder comes from new MenuItemBuilder().
   */
  public TabItemRecord build() {
    TabItemRecord record = new TabItemRecord();
    record.setPageId(this.pageId);
    record.setPageName(this.pageName);
    record.setPageTarget(this.pageTarget);
    record.setPageUrl(this.pageUrl);
    record.setUrlParamsJSON(this.urlParamsJSON);
    return record;
  }
  
  public MenuItemBuilder withPageName(String pageName) {
    this.pageName = pageName;
    return this;
  }
  
  public MenuItemBuilder withPageTarget(String pageTarget) {
    this.pageTarget = pageTarget;
    return this;
  }
  
  public MenuItemBuilder withPageUrl(String pageUrl) {
    this.pageUrl = pageUrl;
    return this;
  }
  
  public MenuItemBuilder withUrlParamsJSON(String urlParamsJSON) {
    this.urlParamsJSON = urlParamsJSON;
    return this;
  }
  
  public MenuItemBuilder withPageId(String pageId) {
    this.pageId = pageId;
    return this;
  }
}
