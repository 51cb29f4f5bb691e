/*
 * Reads and writes TabItem rows and builds UnitRecord objects with chained setters.
 * findByPageTarget runs its query on the shared SqliteConnector queue and maps each row through
 * toTabItemRecord, which parses the stored URL parameter JSON and replaces the page name with its
 * translation for the requested language. save writes a record through the same queue, and the
 * builder half never touches the table.
 */
package com.lanletor.database.table;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.record.TabItemRecord;
import com.lanletor.database.record.UnitRecord;
import com.lanletor.logging.Event;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class MenuRegistry {
  /**
   * Returns the tab items whose page_target equals the argument, translated into language; it
   * never returns null, giving an empty list when the queue call or the row mapping throws.
   */
  public static List<TabItemRecord> findByPageTarget(final String pageTarget, final String language) {
    try {
      return SqliteConnector.getQueue().execute(new SQLiteJob<List<TabItemRecord>>() {
            private List<TabItemRecord> query(SQLiteConnection connection) {
              SQLiteStatement statement = null;
              List<TabItemRecord> list = new ArrayList<>();
              try {
                String query = "SELECT recordId, page_name, page_id, page_url, url_params, page_target ";
                query = query + "FROM TabItem WHERE page_target = ?";
                statement = connection.prepare(query, false);
                statement.bind(1, pageTarget);
                while (statement.step())
                  list.add(MenuRegistry.toTabItemRecord(statement, language)); 
              } catch (SQLiteException sqlException) {
                Event.EXCEPTION.fireEvent("TabItemTable", sqlException);
              } finally {
                ApplicationHelpers.closeStatement(statement);
              } 
              return list;
            }
            
            protected final List<TabItemRecord> job(SQLiteConnection connection) throws Throwable {
              return query(connection);
            }
          }).get();
    } catch (Exception e) {
      Event.EXCEPTION.fireEvent("TabItemTable", e);
      return new ArrayList<>();
    } 
  }
  
  public static void save(final TabItemRecord record) {
    try {
      SqliteConnector.getQueue().execute(new SQLiteJob<Object>() {
            protected final Object job(SQLiteConnection connection) {
              SQLiteStatement statement = null;
              try {
                // recordId is left out of the column list, so the record's own id is never
                // written; OR REPLACE only matters when the new values hit a uniqueness constraint
                // on TabItem.
                String query = "INSERT OR REPLACE INTO TabItem (page_name, page_id, page_url, url_params, page_target) VALUES (?,?,?,?, ?)";
                statement = connection.prepare(query, false);
                statement.bind(1, record.getPageName());
                statement.bind(2, record.getPageId());
                statement.bind(3, record.getPageUrl());
                statement.bind(4, record.getUrlParamsJSON());
                statement.bind(5, record.getPageTarget());
                statement.stepThrough();
              } catch (SQLiteException sqlException) {
                Event.EXCEPTION.fireEvent("TabItemTable", sqlException);
              } finally {
                ApplicationHelpers.closeStatement(statement);
              } 
              return null;
            }
          }).get();
    } catch (Exception e) {
      Event.EXCEPTION.fireEvent("TabItemTable", e);
    } 
  }
  
  private static TabItemRecord toTabItemRecord(SQLiteStatement statement, String language) {
    TabItemRecord record = new TabItemRecord();
    try {
      record.setRecordId(statement.columnInt(0));
      record.setPageName(statement.columnString(1));
      record.setPageId(statement.columnString(2));
      record.setPageUrl(statement.columnString(3));
      record.setUrlParamsJSON(statement.columnString(4));
      record.setPageTarget(statement.columnString(5));
      // A NULL url_params column leaves the parameter list unset; any other value is parsed as a
      // JSON array.
      if (record.getUrlParamsJSON() != null) {
        JSONArray jonsArrayParams = (JSONArray)JSONValue.parse(record.getUrlParamsJSON());
        // JSONValue.parse returns null for text it cannot parse, so malformed JSON gives an empty
        // parameter list instead of an error.
        if (jonsArrayParams == null)
          jonsArrayParams = new JSONArray(); 
        List<TabItemRecord.UrlParam> urlParams = new ArrayList<>();
        for (Object item : jonsArrayParams) {
          // Each element must be a JSON object with elementID and urlName keys; a missing key
          // makes toString throw NullPointerException, which the SQLiteException catch does not
          // take, so findByPageTarget's outer handler returns an empty list.
          JSONObject jsonObject = (JSONObject)item;
          // UrlParam is an inner class of TabItemRecord, so each instance is created through the
          // record that owns it.
          TabItemRecord.UrlParam urlParam = record.new UrlParam();
          urlParam.setElementID(jsonObject.get("elementID").toString());
          urlParam.setUrlName(jsonObject.get("urlName").toString());
          urlParams.add(urlParam);
        } 
        record.setUrlParamList(urlParams);
      } 
      // The lookup key is the raw page_name read again from column 1; when it returns null the raw
      // name stays and the record is flagged, e.g. "Home" with no entry for the language keeps
      // "Home" with needsTranslation set.
      String content = DatabaseTranslationTable.getValue(statement.columnString(1), language);
      if (content == null) {
        record.setNeedsTranslation(true);
      } else {
        record.setPageName(content);
      } 
    } catch (SQLiteException e) {
      Event.EXCEPTION.fireEvent("TabItemTable", e);
    } 
    return record;
  }
  
  private MenuRegistry() {}
  
  private int unitId = 0;
  
  private String unitName;
  
  private boolean enabled = false;
  
  public static MenuRegistry newBuilder() {
    return new MenuRegistry();
  }
  
  public MenuRegistry withUnitId(int unitId) {
    this.unitId = unitId;
    return this;
  }
  
  public MenuRegistry withUnitName(String unitName) {
    this.unitName = unitName;
    return this;
  }
  
  public MenuRegistry withEnabled(boolean enabled) {
    this.enabled = enabled;
    return this;
  }
  
  /**
   * unitName becomes the record's value and enabled its display flag; unset fields give unit id 0,
   * a null value and display false.
   */
  public UnitRecord build() {
    UnitRecord record = new UnitRecord();
    record.setUnitId(this.unitId);
    record.setValue(this.unitName);
    record.setDisplay(this.enabled);
    return record;
  }
}
