package com.lanletor.database.record.mdm;

/**
 * Fluent builder for `MdmSourceRecord`: `create()` gives an empty builder, each setter stores one
 * value and returns the same builder for chaining, and `build()` copies all nine values into a new
 * record. The builder's fields start at Java's zero and null values, not at the record's own
 * defaults. For example, `create().setSourceId(5).build()` yields sourceType null, created 0,
 * deactivated 0 and constant 0.0, replacing the record's "mbus", current time, -1 and 1.
 */
public final class MdmSourceRecordBuilder {

    private int sourceId;
    private int measurementSerieId;
    private String sourceType;
    private int sourceIdentifier;
    private String sourceData;
    private long created;
    private long deactivated;
    private double constant;
    private String formatString;

    /**
     * Private so instances come only from `create()`.
     */
    private MdmSourceRecordBuilder() {}

    public static MdmSourceRecordBuilder create() {
        return new MdmSourceRecordBuilder();
    }

    public final MdmSourceRecordBuilder setSourceId(int sourceId) {
        this.sourceId = sourceId;
        return this;
    }

    public final MdmSourceRecordBuilder setMeasurementSerieId(int measurementSerieId) {
        this.measurementSerieId = measurementSerieId;
        return this;
    }

    public final MdmSourceRecordBuilder setSourceType(String sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    public final MdmSourceRecordBuilder setSourceIdentifier(int sourceIdentifier) {
        this.sourceIdentifier = sourceIdentifier;
        return this;
    }

    public final MdmSourceRecordBuilder setSourceData(String sourceData) {
        this.sourceData = sourceData;
        return this;
    }

    public final MdmSourceRecordBuilder setCreated(long created) {
        this.created = created;
        return this;
    }

    public final MdmSourceRecordBuilder setDeactivated(long deactivated) {
        this.deactivated = deactivated;
        return this;
    }

    public final MdmSourceRecordBuilder setConstant(double constant) {
        this.constant = constant;
        return this;
    }

    public final MdmSourceRecordBuilder setFormatString(String formatString) {
        this.formatString = formatString;
        return this;
    }

    /**
     * Every field is copied unconditionally, so an unset builder field overwrites the record's
     * default with 0 or null. Each call returns a fresh record, so one builder can produce several
     * independent records.
     */
    public final MdmSourceRecord build() {
        MdmSourceRecord record = new MdmSourceRecord();

        record.setSourceId(this.sourceId);
        record.setMeasurementSerieId(this.measurementSerieId);
        record.setSourceType(this.sourceType);
        record.setSourceIdentifier(this.sourceIdentifier);
        record.setSourceData(this.sourceData);
        record.setCreated(this.created);
        record.setDeactivated(this.deactivated);
        record.setConstant(this.constant);
        record.setFormatString(this.formatString);

        return record;
    }

}
