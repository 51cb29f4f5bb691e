/*
 * Holds the selection state and lookup data for a measurement-series page, mostly as getter and
 * setter pairs that store whatever reference they are given. The selected-record fields start as
 * new, empty records. The lists and maps start null until a caller sets them. Two getters query
 * tables on each call instead of returning stored fields, and two build date strings that bound a
 * one-day range ending now.
 */
package com.lanletor.web.bean;

import com.lanletor.database.record.CronRecord;
import com.lanletor.database.record.DeviceTypeRecord;
import com.lanletor.database.record.UnitRecord;
import com.lanletor.database.record.UnitTypeRecord;
import com.lanletor.database.record.mdm.MdmMeasurementSerieDataRecord;
import com.lanletor.database.record.mdm.MdmMeasurementSerieRecord;
import com.lanletor.database.record.mdm.MdmMeasurementSerieTemplateHolderRecord;
import com.lanletor.database.record.mdm.MdmSourceRecord;
import com.lanletor.database.record.mdm.MdmTagRecord;
import com.lanletor.database.record.mdm.MdmTagTypeRecord;
import com.lanletor.database.record.mdm.MdmVirtualTagRecord;
import com.lanletor.database.table.MdmTagTable;
import com.lanletor.database.table.MdmTagTypeTable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class MeasurementSeriesBean {

  /**
   * Starts as a new, empty record, so its getter returns a non-null object before any setter runs;
   * the other selected fields follow the same rule, except the virtual tag.
   */
  private MdmMeasurementSerieRecord selectedMdmMeasurementSerieRecord = new MdmMeasurementSerieRecord();
  private MdmSourceRecord selectedMdmSourceRecord = new MdmSourceRecord();
  private MdmMeasurementSerieDataRecord selectedMdmDataRecord = new MdmMeasurementSerieDataRecord();
  private MdmTagRecord selectedMdmTagRecord = new MdmTagRecord();
  /**
   * The only selected record that starts null, so callers must handle null until
   * setSelectedVirtualMdmTagRecord is called.
   */
  private MdmVirtualTagRecord selectedVirtualMdmTagRecord = null;
  private MdmMeasurementSerieTemplateHolderRecord selectedMdmMeasurementSerieTemplateHolderRecord = new MdmMeasurementSerieTemplateHolderRecord();
  /**
   * Null until its setter is called; the same holds for each list and map field below that has no
   * initializer.
   */
  private Map<Integer, String> mdmMeasurementSerieTemplateIDWithName;
  private MdmTagTypeRecord selectedMdmTagTypeRecord = new MdmTagTypeRecord();

  private List<CronRecord> cronSchedules;
  /**
   * Placeholder text kept until a caller stores a translation; translatedUnitType starts with the
   * same value.
   */
  private String translatedUnit = "unknown";
  private String translatedUnitType = "unknown";
  /**
   * Kept by the no-argument constructor; the one-argument constructor replaces it with whatever is
   * passed, including null.
   */
  private String language = "en";
  private String telegramValue;
  private Map<String, String> telegrams;

  private List<UnitTypeRecord> unitTypes;
  private List<UnitRecord> units;
  private Map<Integer, String> tagTypes;
  private List<MdmTagTypeRecord> rootTagTypes;
  private List<MdmMeasurementSerieRecord> measurementSerieRecords;
  private List<DeviceTypeRecord> deviceTypes;
  private List<MdmTagRecord> tagRecords;

  public MeasurementSeriesBean() {
    // Calls only Object's constructor, so every field keeps its declared initial value.
    super();
  }

  public MeasurementSeriesBean(final String language) {
	    // Only language is set here; all other fields keep their initializers.
	    this.language = language;
	}

  public String getLanguage() {
	return language;
    }

    public void setLanguage(String language) {
	this.language = language;
    }

    public List<CronRecord> getCronSchedules() {
	return cronSchedules;
    }

    public void setCronSchedules(List<CronRecord> cronSchedules) {
	this.cronSchedules = cronSchedules;
    }

    public List<UnitTypeRecord> getUnitTypes() {
	return unitTypes;
    }

    public void setUnitTypes(List<UnitTypeRecord> unitTypes) {
	this.unitTypes = unitTypes;
    }

    public List<UnitRecord> getUnits() {
	return units;
    }

    public void setUnits(List<UnitRecord> units) {
	this.units = units;
    }

    public List<DeviceTypeRecord> getDeviceTypes() {
	return deviceTypes;
    }

    public void setDeviceTypes(List<DeviceTypeRecord> deviceTypes) {
	this.deviceTypes = deviceTypes;
    }

    public MdmMeasurementSerieRecord getSelectedMdmMeasurementSerieRecord() {
	return selectedMdmMeasurementSerieRecord;
    }

    public void setSelectedMdmMeasurementSerieRecord(MdmMeasurementSerieRecord selectedMdmMeasurementSerieRecord) {
	this.selectedMdmMeasurementSerieRecord = selectedMdmMeasurementSerieRecord;
    }

    public MdmSourceRecord getSelectedMdmSourceRecord() {
	return selectedMdmSourceRecord;
    }

    public void setSelectedMdmSourceRecord(MdmSourceRecord selectedMdmSourceRecord) {
	this.selectedMdmSourceRecord = selectedMdmSourceRecord;
    }

    public MdmMeasurementSerieDataRecord getSelectedMdmDataRecord() {
	return selectedMdmDataRecord;
    }

    public void setSelectedMdmDataRecord(MdmMeasurementSerieDataRecord selectedMdmDataRecord) {
	this.selectedMdmDataRecord = selectedMdmDataRecord;
    }

    public MdmTagRecord getSelectedMdmTagRecord() {
	return selectedMdmTagRecord;
    }

    public void setSelectedMdmTagRecord(MdmTagRecord selectedMdmTagRecord) {
	this.selectedMdmTagRecord = selectedMdmTagRecord;
    }

    public MdmVirtualTagRecord getSelectedVirtualMdmTagRecord() {
	return selectedVirtualMdmTagRecord;
    }

    public void setSelectedVirtualMdmTagRecord(MdmVirtualTagRecord selectedVirtualMdmTagRecord) {
	this.selectedVirtualMdmTagRecord = selectedVirtualMdmTagRecord;
    }

    public List<MdmTagRecord> getTagRecords() {
	return tagRecords;
    }

    public void setTagRecords(List<MdmTagRecord> tagRecords) {
	this.tagRecords = tagRecords;
    }

    public List<MdmTagRecord> getTagRecordsWithParentNames() {
        // Fetched from MdmTagTable on each call and independent of the tagRecords field, so a list
        // set with setTagRecords has no effect on it.
        return MdmTagTable.listTagsWithFullName();
    }

    public List<MdmMeasurementSerieRecord> getMeasurementSerieRecords() {
	return measurementSerieRecords;
    }

    public void setMeasurementSerieRecords(List<MdmMeasurementSerieRecord> measurementSerieRecords) {
	this.measurementSerieRecords = measurementSerieRecords;
    }

    public MdmMeasurementSerieTemplateHolderRecord getSelectedMdmMeasurementSerieTemplateHolderRecord() {
	return selectedMdmMeasurementSerieTemplateHolderRecord;
    }

    public void setSelectedMdmMeasurementSerieTemplateHolderRecord(MdmMeasurementSerieTemplateHolderRecord selectedMdmMeasurementSerieTemplateHolderRecord) {
	this.selectedMdmMeasurementSerieTemplateHolderRecord = selectedMdmMeasurementSerieTemplateHolderRecord;
    }

    public MdmTagTypeRecord getSelectedMdmTagTypeRecord() {
	return selectedMdmTagTypeRecord;
    }

    public void setSelectedMdmTagTypeRecord(MdmTagTypeRecord selectedMdmTagTypeRecord) {
	this.selectedMdmTagTypeRecord = selectedMdmTagTypeRecord;
    }

    public List<MdmTagTypeRecord> getTagTypeRecords() {
        // Returns MdmTagTypeTable.findAll() on every call; unlike rootTagTypes and tagTypes,
        // nothing is stored in the bean.
        return MdmTagTypeTable.findAll();
    }

    public String getStartDate() {
        // 24 * 60 * 60 * 1000 is 86,400,000 ms, well within int range, so this is exactly one day
        // before now, formatted in the JVM's default time zone.
        final Date date = new Date(System.currentTimeMillis() - (24 * 60 * 60 * 1000));
        final String format = "yyyy-MM-dd";
        // A new SimpleDateFormat is built on each call, so no formatter instance is shared between
        // threads.
        return new SimpleDateFormat(format).format(date);
    }

    public String getEndDate() {
        // Formats the current moment with the same pattern, so together with getStartDate the pair
        // spans yesterday to today.
        final Date date = new Date();
        final String format = "yyyy-MM-dd";
        return new SimpleDateFormat(format).format(date);
    }

    public String getTranslatedUnit() {
	return translatedUnit;
    }

    public void setTranslatedUnit(String translatedUnit) {
	this.translatedUnit = translatedUnit;
    }

    public String getTranslatedUnitType() {
	return translatedUnitType;
    }

    public void setTranslatedUnitType(String translatedUnitType) {
	this.translatedUnitType = translatedUnitType;
    }

    public List<MdmTagTypeRecord> getRootTagTypes() {
	return rootTagTypes;
    }

    public void setRootTagTypes(List<MdmTagTypeRecord> rootTagTypes) {
	this.rootTagTypes = rootTagTypes;
    }

    public Map<Integer, String> getTagTypes() {
	return tagTypes;
    }

    public void setTagTypes(Map<Integer, String> tagTypes) {
	this.tagTypes = tagTypes;
    }

    public void setTelegrams(Map<String, String> telegrams) {
	// Stores the map reference as given, so later changes to that map show through getTelegrams.
	this.telegrams = telegrams;
    }

    public Map<String, String> getTelegrams() {
	return telegrams;
    }

    public String getTelegramValue() {
	return telegramValue;
    }

    public void setTelegramValue(String telegramValue) {
	this.telegramValue = telegramValue;
    }

    public Map<Integer, String> getMdmMeasurementSerieTemplateIDWithName() {
	return mdmMeasurementSerieTemplateIDWithName;
    }

    public void setMdmMeasurementSerieTemplateIDWithName(Map<Integer, String> mdmMeasurementSerieTemplateIDWithName) {
	this.mdmMeasurementSerieTemplateIDWithName = mdmMeasurementSerieTemplateIDWithName;
    }
}
