/*
 * Holds one measurement-series template as a JSON-mapped bean: an id, the holder it belongs to,
 * style strings, unit ids, M-Bus selector fields and a match mode. The `@JsonProperty` annotations
 * on the getters give the short keys used when Jackson serializes it, such as "templateid",
 * "holderid" and "scalar". Only the name setter also carries an annotation. Every int id and
 * selector starts at -1 and stays there until a setter is called, so -1 marks a value that was
 * never assigned.
 */
package com.lanletor.database.record.mdm;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

public class MdmMeasurementSerieTemplateRecord implements Serializable {

    /**
     * Nested template member whose two strings start empty and, having no setters in this class,
     * keep that value. Both id getters return the literal 0 rather than a stored field.
     */
    public static class TagTemplateMember {

        private String tagTemplateName = "";
        private String tagTemplateDescription = "";

        public String getTagTemplateName() {
            return tagTemplateName;
        }

        public String getTagTemplateDescription() {
            return tagTemplateDescription;
        }

        public int getTagTypeId() {
            return 0;
        }

        public int getTagParentId() {
            return 0;
        }

    }

    /**
     * Default value for `matchOn`, so a new template matches on "mbusvalue" unless `setMatchOn`
     * replaces it.
     */
    public static final String MBUS_VALUE_MATCH = "mbusvalue";

    /**
     * Sentinel -1 until assigned; serialized under the key "templateid", which matches the key in
     * `MdmTemplateLinkerRecord`.
     */
    private int measurementSerieTemplateId = -1;
    /**
     * The only String field with no initializer, so `getName` returns null until `setName` is
     * called.
     */
    private String name;
    /**
     * Serialized as "holderid", the same key `MdmTemplateLinkerRecord` uses for its holder id.
     */
    private int measurementSerieTemplateHolderId = -1;
    private boolean enabled = true;
    private String nameStyle = "";
    private String descriptionStyle = "";
    private String apiIdentificationStyle = "";
    private int serieUnitId = -1;
    private int serieUnitTypeId = -1;
    /**
     * Starts as null, not empty, so callers of `getFormatString` must handle null.
     */
    private String formatString = null;
    /**
     * Starts at 1.0 rather than 0 and is serialized under the key "scalar", not "constant".
     */
    private double constant = 1.0;
    /**
     * The M-Bus unit, function, subunit, tariff, storage number, priority and frame fields below
     * all start at -1. A template keeps -1 in any of them that no setter touched.
     */
    private int mbusUnitId = -1;
    private int mbusUnitTypeId = -1;
    private int function = -1;
    private int subUnit = -1;
    private int tariff = -1;
    private int storagenumber = -1;
    private int priority = -1;
    private int frame = -1;
    private int serieDeviceTypeId = -1;
    private String matchOn = MBUS_VALUE_MATCH;

    @JsonProperty("templateid")
    public int getMeasurementSerieTemplateId() {
        return measurementSerieTemplateId;
    }

    public void setMeasurementSerieTemplateId(int measurementSerieTemplateId) {
        this.measurementSerieTemplateId = measurementSerieTemplateId;
    }

    /**
     * Annotated on both getter and setter, so reading and writing JSON use the same key "name".
     */
    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("holderid")
    public int getMeasurementSerieTemplateHolderId() {
        return measurementSerieTemplateHolderId;
    }

    public void setMeasurementSerieTemplateHolderId(int measurementSerieTemplateHolderId) {
        this.measurementSerieTemplateHolderId = measurementSerieTemplateHolderId;
    }

    @JsonProperty("enabled")
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @JsonProperty("namestyle")
    public String getNameStyle() {
        return nameStyle;
    }

    public void setNameStyle(String nameStyle) {
        this.nameStyle = nameStyle;
    }

    @JsonProperty("descstyle")
    public String getDescriptionStyle() {
        return descriptionStyle;
    }

    public void setDescriptionStyle(String descriptionStyle) {
        this.descriptionStyle = descriptionStyle;
    }

    @JsonProperty("apistyle")
    public String getApiIdentificationStyle() {
        return apiIdentificationStyle;
    }

    public void setApiIdentificationStyle(String apiIdentificationStyle) {
        this.apiIdentificationStyle = apiIdentificationStyle;
    }

    @JsonProperty("serieunit")
    public int getSerieUnitId() {
        return serieUnitId;
    }

    public void setSerieUnitId(int serieUnitId) {
        this.serieUnitId = serieUnitId;
    }

    @JsonProperty("serieunittype")
    public int getSerieUnitTypeId() {
        return serieUnitTypeId;
    }

    public void setSerieUnitTypeId(int serieUnitTypeId) {
        this.serieUnitTypeId = serieUnitTypeId;
    }

    @JsonProperty("format")
    public String getFormatString() {
        return formatString;
    }

    public void setFormatString(String formatString) {
        this.formatString = formatString;
    }

    @JsonProperty("scalar")
    public double getConstant() {
        return constant;
    }

    public void setConstant(double constant) {
        this.constant = constant;
    }

    @JsonProperty("mbusunit")
    public int getMbusUnitId() {
        return mbusUnitId;
    }

    public void setMbusUnitId(int mbusUnitId) {
        this.mbusUnitId = mbusUnitId;
    }

    @JsonProperty("mbusunittype")
    public int getMbusUnitTypeId() {
        return mbusUnitTypeId;
    }

    public void setMbusUnitTypeId(int mbusUnitTypeId) {
        this.mbusUnitTypeId = mbusUnitTypeId;
    }

    @JsonProperty("function")
    public int getFunction() {
        return function;
    }

    public void setFunction(int function) {
        this.function = function;
    }

    @JsonProperty("subunit")
    public int getSubUnit() {
        return subUnit;
    }

    public void setSubUnit(int subUnit) {
        this.subUnit = subUnit;
    }

    @JsonProperty("tariff")
    public int getTariff() {
        return tariff;
    }

    public void setTariff(int tariff) {
        this.tariff = tariff;
    }

    @JsonProperty("storagenumber")
    public int getStoragenumber() {
        return storagenumber;
    }

    public void setStoragenumber(int storagenumber) {
        this.storagenumber = storagenumber;
    }

    @JsonProperty("priority")
    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    @JsonProperty("frame")
    public int getFrame() {
        return frame;
    }

    public void setFrame(int frame) {
        this.frame = frame;
    }

    @JsonProperty("seriedevicetype")
    public int getSerieDeviceTypeId() {
        return serieDeviceTypeId;
    }

    public void setSerieDeviceTypeId(int serieDeviceTypeId) {
        this.serieDeviceTypeId = serieDeviceTypeId;
    }

    @JsonProperty("matchon")
    public String getMatchOn() {
        return matchOn;
    }

    public void setMatchOn(String matchOn) {
        this.matchOn = matchOn;
    }


}
