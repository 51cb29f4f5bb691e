package com.lanletor.plugin.dlms.mbus;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Describes a translation from an M-Bus value to an OBIS value.
 */
public class MBusToObisTranslationEntry implements Serializable {

    /**
     * Indicates whether or not a translation entry should be included in DLMS object list that
     * is pushed by the server.
     */
    private ObisPushInclude includeInPush;

    /**
     * Whether to include translation entry in the DLMS object list that is pushed by the server.
     */
    public static enum ObisPushInclude { ALL, NONE }

    /**
     * Fixed serial version, so serialized entries stay compatible while the fields are unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The builder sets this from the value data count of the record the entry came from.
     */
    private int mbusTelegram;
    /**
     * The builder fills this with "<key>.unmodifiedvalue" and "<keyraw>.unmodifiedvalue" names,
     * without duplicates. Header entries get a fixed-size list that cannot be added to.
     */
    private List<String> mbusKeys;
    /**
     * A null or blank code means the entry is not mapped. Only non-blank codes are counted as
     * mapped, and lookups match the code exactly.
     */
    private String dlmsObisCode;
    private int dlmsScaler;
    private int dlmsUnit;
    private String dlmsClass;
    /**
     * Holds the int value of a gurux DataType, not the enum itself.
     */
    private int dlmsDataType;
    /**
     * Typed as Object because JSON gives back whatever type the value has there. The builder
     * stores Long.MAX_VALUE, Integer.MAX_VALUE, Double.MAX_VALUE, Boolean.FALSE, "error", "FF" or
     * new Date(0), depending on the Java type of the M-Bus value.
     */
    private Object dlmsDefaultValue;
    private String mbusUnit;
    private String mbusDescriptionLong;
    /**
     * Integer rather than int, so that a missing tariff stays null instead of becoming 0.
     */
    private Integer mbusTariff;
    /**
     * Plain int, so a missing storage number reads as 0.
     */
    private int mbusStorageNumber;
    /**
     * Integer rather than int, so that a missing subunit stays null instead of becoming 0.
     */
    private Integer mbusSubUnit;
    private String mbusFunction;

    /**
     * Returns telegram type.
     *
     * @return telegram type.
     */
    @JsonProperty("mbusTelegram")
    public int getMbusTelegram() {
        return mbusTelegram;
    }

    /**
     * @param mbusTelegram
     * @see #getMbusTelegram()
     */
    public void setMbusTelegram(int mbusTelegram) {
        this.mbusTelegram = mbusTelegram;
    }

    /**
     * Returns key(s) of M-Bus values that should be translated into single OBIS value.
     *
     * @return key(s) of M-Bus values that should be translated into single OBIS value.
     */
    @JsonProperty("mbusKeys")
    public List<String> getMbusKeys() {
        return mbusKeys;
    }

    /**
     * @param mbusKeys
     * @see #getMbusKeys()
     */
    public void setMbusKeys(List<String> mbusKeys) {
        this.mbusKeys = mbusKeys;
    }

    /**
     * Returns OBIS code destination value should be translated into.
     *
     * @return OBIS code destination value should be translated into.
     */
    @JsonProperty("dlmsObisCode")
    public String getDlmsObisCode() {
        return dlmsObisCode;
    }

    /**
     * @param dlmsObisCode
     * @see #getDlmsObisCode()
     */
    public void setDlmsObisCode(String dlmsObisCode) {
        this.dlmsObisCode = dlmsObisCode;
    }

    /**
     * Returns scaler to use for translated value.
     *
     * @return scaler to use for translated value.
     */
    @JsonProperty("dlmsScaler")
    public int getDlmsScaler() {
        return dlmsScaler;
    }

    /**
     * Sets scaler to use for translated value.
     *
     * @param dlmsScaler Scaler to use for translated value.
     */
    public void setDlmsScaler(int dlmsScaler) {
        this.dlmsScaler = dlmsScaler;
    }

    /**
     * Returns integer representing unit to use for translated values.
     *
     * @return integer representing unit to use for translated values.
     */
    @JsonProperty("dlmsUnit")
    public int getDlmsUnit() {
        return dlmsUnit;
    }

    /**
     * @param dlmsUnit
     * @see #getDlmsUnit()
     */
    public void setDlmsUnit(int dlmsUnit) {
        this.dlmsUnit = dlmsUnit;
    }
    /**
     * Returns DLMS object class e.g. "clock" for translated value.
     *
     * @return DLMS object class e.g. "clock" for translated value.
     */
    @JsonProperty("dlmsClass")
    public String getDlmsClass() {
        return dlmsClass;
    }

    /**
     * Sets DLMS object class e.g. "clock" for translated value.
     *
     * @param dlmsClass DLMS object class to use for translated value.
     */
    public void setDlmsClass(String dlmsClass) {
        this.dlmsClass = dlmsClass;
    }

    /**
     * Returns DLMS data type to use for translated value. Corresponds to
     * possible values in {@link gurux.dlms.enums.DataType}.
     *
     * @return DLMS data type to use for translated value.
     */
    public int getDlmsDataType() {
        return dlmsDataType;
    }

    /**
     * Sets DLMS data type for translated value.
     *
     * @param dlmsDataType Data type to use for translated value.
     */
    @JsonProperty("dlmsDataType")
    public void setDlmsDataType(int dlmsDataType) {
        this.dlmsDataType = dlmsDataType;
    }

    /**
     * The getter has no annotation of its own; the annotated setter makes this a JSON property.
     * When read back from JSON, the value can have a different Java type than the one the builder
     * stored.
     */
    public Object getDlmsDefaultValue() {
        return dlmsDefaultValue;
    }

    @JsonProperty("dlmsDefaultValue")
    public void setDlmsDefaultValue(Object dlmsDefaultValue) {
        this.dlmsDefaultValue = dlmsDefaultValue;
    }

    /**
     * Returns unit of source M-Bus value.
     *
     * @return unit of source M-Bus value.
     */
    @JsonProperty("mbusUnit")
    public String getMbusUnit() {
        return mbusUnit;
    }

    /**
     * @param mbusUnit
     * @see #getMbusUnit()
     */
    public void setMbusUnit(String mbusUnit) {
        this.mbusUnit = mbusUnit;
    }

    /**
     * Returns description/name of source M-Bus value.
     *
     * @return description/name of source M-Bus value.
     */
    @JsonProperty("mbusDescriptionLong")
    public String getMbusDescriptionLong() {
        return mbusDescriptionLong;
    }

    /**
     * @param mbusDescriptionLong
     * @see #getMbusDescriptionLong()
     */
    public void setMbusDescriptionLong(String mbusDescriptionLong) {
        this.mbusDescriptionLong = mbusDescriptionLong;
    }

    /**
     * Returns tariff index of source M-Bus value.
     *
     * @return tariff index of source M-Bus value.
     */
    @JsonProperty("mbusTariff")
    public Integer getMbusTariff() {
        return mbusTariff;
    }

    /**
     * @param mbusTariff
     * @see #getMbusTariff()
     */
    public void setMbusTariff(Integer mbusTariff) {
        this.mbusTariff = mbusTariff;
    }

    /**
     * Returns storage number of source M-Bus value.
     *
     * @return storage number of source M-Bus value.
     */
    @JsonProperty("mbusStorageNumber")
    public int getMbusStorageNumber() {
        return mbusStorageNumber;
    }

    /**
     * @param mbusStorageNumber
     * @see #getMbusStorageNumber()
     */
    public void setMbusStorageNumber(int mbusStorageNumber) {
        this.mbusStorageNumber = mbusStorageNumber;
    }

    /**
     * Returns subunit index of source M-Bus value.
     *
     * @return subunit index of source M-Bus value.
     */
    @JsonProperty("mbusSubUnit")
    public Integer getMbusSubUnit() {
        return mbusSubUnit;
    }

    /**
     * Sets subunit index of source M-Bus value.
     *
     * @param mbusSubUnit The subunit index to use.
     */
    public void setMbusSubUnit(Integer mbusSubUnit) {
        this.mbusSubUnit = mbusSubUnit;
    }

    /**
     * Returns function field of source M-Bus value.
     *
     * @return function field of source M-Bus value.
     */
    @JsonProperty("mbusFunction")
    public String getMbusFunction() {
        return mbusFunction;
    }

    /**
     * Sets function field of source M-Bus value.
     *
     * @param mbusFunction Function field to use for source M-Bus value.
     */
    public void setMbusFunction(String mbusFunction) {
        this.mbusFunction = mbusFunction;
    }

    /**
     * Returns a {@link ObisPushInclude} value indicating if a translation entry should be included
     * in objects pushed by the server.
     *
     * @return a value indicating if a translation entry should be included
     * in objects pushed by the server.
     */
    @JsonProperty("includeInPush")
    public ObisPushInclude getIncludeInPush() {
        // Null when the JSON has no "includeInPush" value, because the field has no default.
        return includeInPush;
    }

    /**
     * Sets a value indicating if a translation entry should be included in objects pushed by the server.
     * @param includeInPush a value indicating if a translation entry should be included in objects pushed by the server.
     */
    public void setIncludeInPush(ObisPushInclude includeInPush) {
        this.includeInPush = includeInPush;
    }
}
