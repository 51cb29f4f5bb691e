package com.lanletor.database.record.mdm;

/**
 * Mutable record for one data source attached to a measurement series. It has ids, a type string,
 * an identifier, a free-form data string, creation and deactivation times, a constant and an
 * optional format string. Its defaults apply only when it is constructed directly;
 * `MdmSourceRecordBuilder.build` overwrites every field.
 */
public class MdmSourceRecord {

    private int sourceId = -1;
    private int measurementSerieId = -1;
    /**
     * Defaults to "mbus" only for records made with `new`; the builder sets null here unless
     * `setSourceType` was called.
     */
    private String sourceType = "mbus";
    private int sourceIdentifier = -1;
    private String sourceData = "";
    /**
     * Captured from the wall clock in milliseconds when the object is constructed, so two records
     * made at different moments differ even if nothing else is set.
     */
    private long created = System.currentTimeMillis();
    /**
     * -1 is the initial value, distinct from any real millisecond timestamp, until
     * `setDeactivated` stores one.
     */
    private long deactivated = -1;
    private double constant = 1;
    /**
     * May be null; `toString` then prints it as 'null' in quotes.
     */
    private String formatString = null;

    public int getSourceId() {
        return sourceId;
    }

    /**
     * The setters are final, so a subclass cannot change how the builder's `build` assigns fields.
     */
    public final void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public int getMeasurementSerieId() {
        return measurementSerieId;
    }

    public final void setMeasurementSerieId(int measurementSerieId) {
        this.measurementSerieId = measurementSerieId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public final void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public int getSourceIdentifier() {
        return sourceIdentifier;
    }

    public final void setSourceIdentifier(int sourceIdentifier) {
        this.sourceIdentifier = sourceIdentifier;
    }

    public String getSourceData() {
        return sourceData;
    }

    public final void setSourceData(String sourceData) {
        this.sourceData = sourceData;
    }

    public double getConstant() {
        return constant;
    }

    public final void setConstant(double constant) {
        this.constant = constant;
    }

    public String getFormatString() {
        return formatString;
    }

    public final void setFormatString(String formatString) {
        this.formatString = formatString;
    }

    public long getCreated() {
        return created;
    }

    public final void setCreated(long created) {
        this.created = created;
    }

    public long getDeactivated() {
        return deactivated;
    }

    public final void setDeactivated(long deactivated) {
        this.deactivated = deactivated;
    }

    @Override
    public String toString() {
        // Quotes each String field, so a null shows as 'null' and an empty string as ''.
        return "MdmSourceRecord{" + "sourceId=" + sourceId + ", measurementSerieId=" + measurementSerieId + ", sourceType='" + sourceType + '\'' + ", sourceIdentifier=" + sourceIdentifier + ", sourceData='" + sourceData + '\'' + ", created=" + created + ", deactivated=" + deactivated + ", constant=" + constant + ", formatString='" + formatString + '\'' + '}';
    }

}
