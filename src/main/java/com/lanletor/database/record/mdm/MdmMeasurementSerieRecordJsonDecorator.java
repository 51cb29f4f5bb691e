/*
 * Converts a list of measurement series records into a json-simple JSONArray holding one
 * JSONObject per record in list order, keyed by the record's property names.
 */
package com.lanletor.database.record.mdm;

import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class MdmMeasurementSerieRecordJsonDecorator {

  /**
   * An empty list yields an empty array, and a null list throws NullPointerException at the loop.
   */
  public static org.json.simple.JSONArray toJsonArray(List<MdmMeasurementSerieRecord> records) {

    JSONArray jsonArray = new JSONArray();

    //Build one json object per record
    for (MdmMeasurementSerieRecord record : records) {
      // Writes 14 of the record's 17 properties, leaving out storeOnNewData, displayErrorValue and
      // errorValue; JSONObject is a HashMap, so key order in the output is not insertion order.
      JSONObject jsonObj = new JSONObject();
      jsonObj.put("measurementSerieId", record.getMeasurementSerieId());
      jsonObj.put("name", record.getName());
      jsonObj.put("description", record.getDescription());
      jsonObj.put("unitTypeId", record.getUnitTypeId());
      jsonObj.put("unitId", record.getUnitId());
      jsonObj.put("updateIntervalCron", record.getUpdateIntervalCron());
      jsonObj.put("storageIntervalCron", record.getStorageIntervalCron());
      jsonObj.put("updateOnNewData", record.isUpdateOnNewData());
      jsonObj.put("expireTimeout", record.getExpireTimeout());
      jsonObj.put("apiIdentifier", record.getApiIdentifier());
      jsonObj.put("calculationOrder", record.getCalculationOrder());
      jsonObj.put("priority", record.getPriority());
      jsonObj.put("createdFromTemplateId", record.getCreatedFromTemplateId());
      jsonObj.put("deviceTypeId", record.getDeviceTypeId());

      jsonArray.add(jsonObj);
    }

    return jsonArray;
  }

}
