/*
 * Keeps one device's identity in five fixed strings, plus a replaceable data string, a count of
 * how often it was seen and the time of the last sighting. Callers bump the count with increment,
 * and StreamRecordComparator sorts records by that count and then by device id.
 */
package com.lanletor.plugin.stream.record.statistics;

import com.lanletor.plugin.stream.record.StreamRecord;

public class StreamStatisticsRecord
        implements StreamRecord {
    private final String cField;
    private final String ciField;
    private final String deviceId;
    private final String deviceType;
    private final String manufacturer;
    private String data;
    private long count;
    private long lastUpdated;

    /**
     * The count starts at 1 because creating the record counts as the first sighting, and
     * lastUpdated is set to the creation time.
     */
    public StreamStatisticsRecord(String cField, String ciField, String deviceId, String deviceType, String manufacturer, String data) {
        this.cField = cField;
        this.ciField = ciField;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.manufacturer = manufacturer;
        this.data = data;
        lastUpdated = System.currentTimeMillis();
        count = 1L;
    }

    public String getCField() {
        return cField;
    }

    public String getCIField() {
        return ciField;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    /**
     * Adds one to the count and refreshes lastUpdated, so a new record incremented twice has a
     * count of 3.
     */
    public final void increment() {
        count += 1L;
        lastUpdated = System.currentTimeMillis();
    }

    public final String getData() {
        return data;
    }

    /**
     * Only data can be replaced after construction; the five identity fields stay fixed.
     */
    public final void setData(String data) {
        this.data = data;
    }

    public final long getCount() {
        return count;
    }

    public final long getLastUpdated() {
        return lastUpdated;
    }

    /**
     * Has one constant for each of the five fixed identity fields, in the same order as the
     * constructor takes them.
     */
    public enum Column {
        C_FIELD,
        CI_FIELD,
        DEVICE_ID,
        DEVICE_TYPE,
        MANUFACTURER;
    }
}
