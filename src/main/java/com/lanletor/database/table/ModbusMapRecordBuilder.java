/*
 * Loads menu items from the MenuItem table and builds ModbusMapRecord objects from chained
 * setters. findAll wraps its query in a local SQLiteJob class, runs it on the shared
 * SqliteConnector queue and waits on get(); each row goes through toMenuItemRecord, which turns
 * two integer columns into flags and applies the name from column 6. SQL errors are logged under
 * "MenuItemTable" and swallowed. The builder half only holds fields until build copies them into a
 * new record.
 */
package com.lanletor.database.table;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteException;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.record.MenuItemRecord;
import com.lanletor.database.record.modbus.ModbusMapRecord;
import com.lanletor.logging.Event;

import java.util.ArrayList;
import java.util.List;

public class ModbusMapRecordBuilder {
  /**
   * Reads by position, so the columns must match the SELECT list in findAll: id, page name, page
   * id, page URL, two flag columns and the page name again.
   */
  private static MenuItemRecord toMenuItemRecord(SQLiteStatement statement) {
    MenuItemRecord record = new MenuItemRecord();
    try {
      record.setRecordId(statement.columnInt(0));
      record.setPageName(statement.columnString(1));
      record.setPageId(statement.columnString(2));
      record.setPageUrl(statement.columnString(3));
      // Only the value 1 counts as true; 0, 2 and a NULL column, which columnInt reads as 0, all
      // give false.
      record.setHasChildren((statement.columnInt(4) == 1));
      record.setLastChild((statement.columnInt(5) == 1));
      // Column 6 holds the page name a second time; a missing value marks the item for translation
      String content = statement.columnString(6);
      if (content == null) {
        record.setNeedsTranslation(true);
      } else {
        record.setPageName(content);
      } 
    } catch (SQLiteException e) {
      // The partly filled record is still returned after a read error, and findAll adds it to its
      // list.
      Event.EXCEPTION.fireEvent("MenuItemTable", e);
    } 
    return record;
  }
  
  /**
   * Never returns null: records starts as an empty list and is replaced only when get() returns,
   * so a failed queue call yields an empty list.
   */
  public static List<MenuItemRecord> findAll() {
    List<MenuItemRecord> records = new ArrayList<>();
    try {
      // query is static since it needs nothing but the connection it is given.
      final class MenuItemQueryJob extends SQLiteJob<List<MenuItemRecord>> {
        private static List<MenuItemRecord> query(SQLiteConnection connection) {
          SQLiteStatement statement = null;
          List<MenuItemRecord> items = new ArrayList<>();
          try {
            // page_name is selected twice so that column 6 carries the name toMenuItemRecord
            // applies; this list's order fixes every position read there.
            String query = "SELECT MenuItem.recordId, MenuItem.page_name, MenuItem.page_id, MenuItem.page_url, MenuItem.has_children, MenuItem.last_child, MenuItem.page_name FROM MenuItem ";
            query = query + " ORDER BY MenuItem.columnIndex ASC";
            statement = connection.prepare(query, false);
            // A query error ends the loop, and the items read so far are returned.
            while (statement.step())
              items.add(ModbusMapRecordBuilder.toMenuItemRecord(statement)); 
          } catch (SQLiteException e) {
            Event.EXCEPTION.fireEvent("MenuItemTable", e);
          } finally {
            ApplicationHelpers.closeStatement(statement);
          } 
          return items;
        }
        
        protected final List<MenuItemRecord> job(SQLiteConnection connection) throws Throwable {
          return query(connection);
        }
      };
      records = SqliteConnector.getQueue().execute(new MenuItemQueryJob()).get();
    } catch (Exception e) {
      Event.EXCEPTION.fireEvent("MenuItemTable", e);
    } 
    return records;
  }
  
  /**
   * Numeric fields default to 0 or 0.0, modbusMapped to false and strings to null, and build
   * passes these defaults on for anything not set.
   */
  private int modbusMapId = 0;
  
  private int dataType = 0;
  
  private int modbusAddress = 0;
  
  private int holdingRegister = 0;
  
  private int measurementSerieId = 0;
  
  private double constant = 0.0D;
  
  private boolean modbusMapped = false;
  
  private String measurementSerieName;
  
  private String apiIdentifier;
  
  private String sourceType;
  
  private int sourceIdentifier = 0;
  
  private String formatString;
  
  private String devicePosition;
  
  private String unitValue;
  
  /**
   * The private constructor makes newBuilder the entry point.
   */
  private ModbusMapRecordBuilder() {}
  
  public static ModbusMapRecordBuilder newBuilder() {
    return new ModbusMapRecordBuilder();
  }
  
  public ModbusMapRecordBuilder withModbusMapId(int modbusMapId) {
    this.modbusMapId = modbusMapId;
    return this;
  }
  
  public ModbusMapRecordBuilder withDataType(int dataType) {
    this.dataType = dataType;
    return this;
  }
  
  public ModbusMapRecordBuilder withModbusAddress(int modbusAddress) {
    this.modbusAddress = modbusAddress;
    return this;
  }
  
  public ModbusMapRecordBuilder withHoldingRegister(int holdingRegister) {
    this.holdingRegister = holdingRegister;
    return this;
  }
  
  public ModbusMapRecordBuilder withMeasurementSerieId(int measurementSerieId) {
    this.measurementSerieId = measurementSerieId;
    return this;
  }
  
  public ModbusMapRecordBuilder withMeasurementSerieName(String measurementSerieName) {
    this.measurementSerieName = measurementSerieName;
    return this;
  }
  
  public ModbusMapRecordBuilder withApiIdentifier(String apiIdentifier) {
    this.apiIdentifier = apiIdentifier;
    return this;
  }
  
  public ModbusMapRecordBuilder withConstant(double constant) {
    this.constant = constant;
    return this;
  }
  
  public ModbusMapRecordBuilder withFormatString(String formatString) {
    this.formatString = formatString;
    return this;
  }
  
  public ModbusMapRecordBuilder withSourceIdentifier(int sourceIdentifier) {
    this.sourceIdentifier = sourceIdentifier;
    return this;
  }
  
  public ModbusMapRecordBuilder withSourceType(String sourceType) {
    this.sourceType = sourceType;
    return this;
  }
  
  public ModbusMapRecordBuilder withModbusMapped(boolean modbusMapped) {
    this.modbusMapped = modbusMapped;
    return this;
  }
  
  /**
   * Same effect as withModbusMapped(true); clearing the flag needs withModbusMapped(false).
   */
  public ModbusMapRecordBuilder markModbusMapped() {
    this.modbusMapped = true;
    return this;
  }
  
  public ModbusMapRecordBuilder withDevicePosition(String devicePosition) {
    this.devicePosition = devicePosition;
    return this;
  }
  
  public ModbusMapRecordBuilder withUnitValue(String unitValue) {
    this.unitValue = unitValue;
    return this;
  }
  
  /**
   * Copies all fourteen builder fields into a new record; the builder keeps its values, so it can
   * be reused, e.g. to build several records that differ only in modbusAddress.
   */
  public ModbusMapRecord build() {
    ModbusMapRecord record = new ModbusMapRecord();
    record.setApiIdentifier(this.apiIdentifier);
    record.setConstant(this.constant);
    record.setDataType(this.dataType);
    record.setDevicePosition(this.devicePosition);
    record.setFormatString(this.formatString);
    record.setHoldingRegister(this.holdingRegister);
    record.setMeasurementSerieId(this.measurementSerieId);
    record.setMeasurementSerieName(this.measurementSerieName);
    record.setModbusAddress(this.modbusAddress);
    record.setModbusMapId(this.modbusMapId);
    record.setModbusMapped(this.modbusMapped);
    record.setSourceIdentifier(this.sourceIdentifier);
    record.setSourceType(this.sourceType);
    record.setUnitValue(this.unitValue);
    return record;
  }
}
