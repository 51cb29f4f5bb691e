package com.lanletor.plugin.rest.device;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.database.record.mdm.MdmMeasurementSerieTemplateHolderRecord;
import com.lanletor.database.table.BacnetMappingBuilder;
import com.lanletor.module.mbus.StatusBuilder;
import com.lanletor.plugin.dlms.DlmsCodec;
import com.lanletor.plugin.rest.model.SystemTime;
import com.lanletor.plugin.rest.util.ResponseHelper;
import com.lanletor.web.util.MeasurementSerieTemplatesHelper;

import java.io.IOException;
import java.util.List;

import javax.ws.rs.core.Response;

import org.json.simple.JSONObject;

public class MeasurementSerieTemplateResponses {
  private int year;
  private int month;
  private int day;
  private int hour;
  private int minute;
  private int second;
  private long currentTimeMillis;

  public static Response listAllTemplates() {
    List<MdmMeasurementSerieTemplateHolderRecord> records =
        BacnetMappingBuilder.findByIds(new int[] {});

    if (records.isEmpty()) {
      return ResponseHelper.notFound();
    } else {
      return ResponseHelper.ok(buildJsonArray(records));
    }
  }

  public static Response listTemplatesByIds(List<Integer> ids) {
    List<MdmMeasurementSerieTemplateHolderRecord> records =
        BacnetMappingBuilder.findByIds(ids.stream()
            .mapToInt(i -> i)
            .toArray());

    if (records.isEmpty()) {
      return ResponseHelper.notFound();
    } else {
      return ResponseHelper.ok(buildJsonArray(records));
    }
  }

  public static Response deleteTemplates(List<Integer> ids) {
    try {
      ids.forEach(BacnetMappingBuilder::deleteById);

      return ResponseHelper.success();
    } catch (Exception e) {
      return ResponseHelper.error("Error");
    }
  }

  public static Response exportAllTemplates() {
    try {
      MeasurementSerieTemplatesHelper.createTemplateExport(
          BacnetMappingBuilder.findByIds(new int[] {})
      );

      String sourceName = String.format("mdm_templates_%d.tar.bz2", System.currentTimeMillis());
      byte[] sourceBytes = MeasurementSerieTemplatesHelper.compressAndReturnExport(sourceName);

      return Response.status(Response.Status.OK)
          .header("Content-Disposition",
              String.format("attachment; filename=\"%s\"", sourceName))
          .entity(sourceBytes)
          .build();
    } catch (IOException e) {
      return ResponseHelper.error("Error");
    }
  }

  public static Response exportTemplates(List<Integer> ids) {
    List<MdmMeasurementSerieTemplateHolderRecord> records =
        BacnetMappingBuilder.findByIds(ids.stream()
            .mapToInt(i -> i)
            .toArray());

    if (records.isEmpty()) {
      return ResponseHelper.notFound();
    }

    try {
      MeasurementSerieTemplatesHelper.createTemplateExport(records);

      String sourceName = String.format("mdm_templates_%d.tar.bz2", System.currentTimeMillis());
      byte[] sourceBytes = MeasurementSerieTemplatesHelper.compressAndReturnExport(sourceName);

      return Response.status(Response.Status.OK)
          .header("Content-Disposition",
              String.format("attachment; filename=\"%s\"", sourceName))
          .entity(sourceBytes)
          .build();
    } catch (IOException e) {
      return ResponseHelper.error("Error");
    }
  }

  public static Response importTemplates(byte[] fileBytes) {
    try {
      MeasurementSerieTemplatesHelper.prepareTemporaryDirectory();
      MeasurementSerieTemplatesHelper.checkFreeDiskSpace(fileBytes.length);
      MeasurementSerieTemplatesHelper.importMeasurementSeriesTemplates(
          PathManager.getInstance()
              .getTempDir()
              .concat(MeasurementSerieTemplatesHelper.extractImportFile(fileBytes))
      );

      return ResponseHelper.success();
    } catch (Exception e) {
      return ResponseHelper.error("Error");
    }
  }

  private static String buildJsonArray(
      List<MdmMeasurementSerieTemplateHolderRecord> records) {
    StatusBuilder jsonArrayBuilder = new StatusBuilder();
    for (MdmMeasurementSerieTemplateHolderRecord record : records) {
      jsonArrayBuilder.addEntry(MeasurementSerieTemplateResponses.toJson(record));
    }
    return jsonArrayBuilder.getEntries()
        .toJSONString();
  }

  private static JSONObject toJson(
      MdmMeasurementSerieTemplateHolderRecord record) {
    //@formatter:off
    return new DlmsCodec()
      .put("recordId", record.getMeasurementSerieTemplateHolderId())
      .put("isEnabled", record.isEnabled())
      .put("updateExistingSerie", record.isUpdateExistingSerie())
      .put("name", record.getName())
      .put("description", record.getDescription())
      .put("updateIntervalCron", record.getUpdateIntervalCron())
      .put("storageIntervalCron", record.getStorageIntervalCron())
      .put("manufacturer", record.getManufacturer())
      .put("deviceTypeId", record.getDeviceTypeId())
      .put("version", record.getVersion())
      .put("source", record.getSource())
      .put("autoCreateTag", record.isAutoCreateTag())
      .put("expireTimeout", record.getExpireTimeout())
      .getJson();
    //@formatter:on
  }

  /**
   * {@link SystemTime} builder class.
   *
   * @param year the year of {@link SystemTime}
   * @return this builder
   */
  public MeasurementSerieTemplateResponses setYear(int year) {
    this.year = year;
    return this;
  }

  /**
   * {@link SystemTime} builder class.
   *
   * @param month the month of {@link SystemTime}
   * @return this builder
   */
  public MeasurementSerieTemplateResponses setMonth(int month) {
    this.month = month;
    return this;
  }

  /**
   * {@link SystemTime} builder class.
   *
   * @param day the day of {@link SystemTime}
   * @return this builder
   */
  public MeasurementSerieTemplateResponses setDay(int day) {
    this.day = day;
    return this;
  }

  /**
   * {@link SystemTime} builder class.
   *
   * @param hour the hour of {@link SystemTime}
   * @return this builder
   */
  public MeasurementSerieTemplateResponses setHour(int hour) {
    this.hour = hour;
    return this;
  }

  /**
   * {@link SystemTime} builder class.
   *
   * @param minute the minute of {@link SystemTime}
   * @return this builder
   */
  public MeasurementSerieTemplateResponses setMinute(int minute) {
    this.minute = minute;
    return this;
  }

  /**
   * {@link SystemTime} builder class.
   *
   * @param second the second of {@link SystemTime}
   * @return this builder
   */
  public MeasurementSerieTemplateResponses setSecond(int second) {
    this.second = second;
    return this;
  }

  /**
   * {@link SystemTime} builder class.
   *
   * @param currentTimeMillis the currentTimeMillis of {@link SystemTime}
   * @return this builder
   */
  public MeasurementSerieTemplateResponses setCurrentTimeMillis(long currentTimeMillis) {
    this.currentTimeMillis = currentTimeMillis;
    return this;
  }

  public SystemTime build() {
    return new SystemTime(year, month, day, hour, minute, second, currentTimeMillis);
  }
}
