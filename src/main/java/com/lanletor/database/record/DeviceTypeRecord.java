/*
 * Mutable holder for a device type: a numeric id, a value string, an icon string and an update
 * time.
 */
package com.lanletor.database.record;

public class DeviceTypeRecord {

    private int devicetypeId;
    private String value;
    private String deviceIcon;
    private long updated;

    /**
     * Sets only the id and the value. deviceIcon stays null and updated stays 0 until their
     * setters run.
     */
    public DeviceTypeRecord(int devicetypeId, String value) {
        this.devicetypeId = devicetypeId;
        this.value = value;
    }

    /**
     * Leaves every field at its Java default: id 0, both strings null and updated 0.
     */
    public DeviceTypeRecord() {
    }

    public int getDevicetypeId() {
        return devicetypeId;
    }

    public void setDevicetypeId(int devicetypeId) {
        this.devicetypeId = devicetypeId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDeviceIcon() {
        return deviceIcon;
    }

    public void setDeviceIcon(String deviceIcon) {
        this.deviceIcon = deviceIcon;
    }

    public long getUpdated() {
        return updated;
    }

    public void setUpdated(long updated) {
        this.updated = updated;
    }

    /**
     * Null strings print as 'null' inside the quotes, because string concatenation turns null into
     * that text.
     */
    @Override
    public String toString() {
        return "DeviceTypeRecord{" +
                "devicetypeId=" + devicetypeId +
                ", value='" + value + '\'' +
                ", deviceIcon='" + deviceIcon + '\'' +
                ", updated=" + updated +
                '}';
    }
}
