package com.lanletor.appl.elvacocmseriesj2secore.mdm;

import com.lanletor.database.record.mdm.MdmSourceRecord;
import com.lanletor.util.StringFormatter;

/** Data for reading measurement serie */
public class MeasurementSerieReadResult {

    /* Status */
    protected int status = 0;
    /* Message */
    protected String message = "";
    /* Data is numeric */
    protected boolean numeric = false;
    /* Value */
    protected double value = 0.0;
    /* Text */
    protected String text = "";
    /* Timestamp */
    protected long timestamp;
    /* Source Id */
    protected int sourceId;

    /**
     * Returns message
     *
     * @return Message
     */
    protected final String getMessage() {
        return this.message;
    }

    /**
     * Returns true if the source was read without error (status 0)
     *
     * @return True on success
     */
    public final boolean isSuccess() {
        return this.status == 0;
    }

    /**
     * Returns the error message of a failed read
     *
     * @return Message
     */
    public final String getErrorMessage() {
        return this.message;
    }

    /**
     * Returns true if data is numeric
     *
     * @return True if data is numeric
     */
    public final boolean isNumeric() {
        return this.numeric;
    }

    /**
     * Returns value as double
     *
     * @return Value as double if data is numeric, NumberFormatException otherwise
     */
    public final double getValue() throws NumberFormatException {
        // Throws instead of returning the 0.0 default, so callers check isNumeric first. The
        // exception message includes text to show what was read.
        if (!numeric)
            throw new NumberFormatException("Value is not numeric: " + text);

        return value;
    }

    /**
     * Returns value as string
     *
     * @return Value as string
     */
    public final String getText() {
        return this.text;
    }

    /**
     * Creates MeasurementSerieReadResult with given value
     *
     * @param record Source record
     * @param value Value
     */
    public static MeasurementSerieReadResult fromValue(MdmSourceRecord record, double value) {
        MeasurementSerieReadResult msrr = new MeasurementSerieReadResult();
        // The timestamp is the time of this call, not a time taken from the source.
        msrr.timestamp = System.currentTimeMillis();
        msrr.sourceId = record.getSourceId();
        // If formatting with the source's format string throws, the result becomes status -1 with
        // empty text. value keeps the number, but numeric is false, so getValue throws.
        try {
            msrr.value = value;
            msrr.status = 0;
            msrr.text = StringFormatter.format(record.getFormatString(), msrr.value);
            msrr.numeric = true;
            msrr.message = "";
        } catch (Exception e) {
            msrr.numeric = false;
            msrr.status = -1;
            msrr.text = "";
            msrr.message = "No valid data";
        }
        return msrr;
    }
}
