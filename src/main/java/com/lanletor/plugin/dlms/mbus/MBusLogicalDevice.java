package com.lanletor.plugin.dlms.mbus;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.databasev2.device.record.DeviceRecord;
import com.lanletor.logging.Event;
import com.lanletor.plugin.dlms.device.DlmsLogicalDevice;

import gurux.dlms.GXDLMSSettings;
import gurux.dlms.ValueEventArgs;
import gurux.dlms.enums.Authentication;
import gurux.dlms.objects.GXDLMSAssociationLogicalName;

import java.io.Serializable;

/**
 * An on-demand logical device for an M-Bus meter, addressed by channel.
 */
public class MBusLogicalDevice implements DlmsLogicalDevice, Serializable {

    /**
     * Fixed serial version for this serializable device.
     */
    private static final long serialVersionUID = -1L;

    private DeviceRecord deviceRecord = null;
    /**
     * The value used by the no-argument constructor, and the fallback when
     * "dlms.ondemand.expired.timeout" is not configured.
     */
    private long expiryTimeout = 60000;
    /**
     * Stays 0 until setAddress is called.
     */
    private int channel;


    /**
     * Instantiates an {@link MBusLogicalDevice}.
     */
    public MBusLogicalDevice() {
        // Nothing to instantiate
    }

    /**
     * Instantiates an {@link MBusLogicalDevice} with the given device record and reads the expiry timeout
     * from the configuration.
     * @param deviceRecord The device record to use.
     */
    public MBusLogicalDevice(DeviceRecord deviceRecord) {
        this.deviceRecord = deviceRecord;
        // The configuration is read again every time an instance is constructed with a record.
        expiryTimeout = ApplicationHelpers.loadDlmsConfig().getLong("dlms.ondemand.expired.timeout", expiryTimeout);
    }

    @Override
    public void read(ValueEventArgs e, GXDLMSSettings settings) {
        // A new reader is created for each read, so nothing is kept between reads except the
        // record and the timeout.
        new MBusDlmsDataReader(deviceRecord, expiryTimeout).readValue(e, settings);
    }

    /**
     * Writes are accepted and ignored.
     */
    @Override
    public void write(ValueEventArgs e, GXDLMSSettings settings) {
    }

    /**
     * Actions are accepted and ignored.
     */
    @Override
    public void action(ValueEventArgs e, GXDLMSSettings settings) {
    }

    @Override
    public String toString() {
        return String.format("MBusMeterLogicalDevice (channel = %s)", channel);
    }

    @Override
    public void updateAssociationView(GXDLMSAssociationLogicalName association, Authentication authentication) {
        Event.DEBUG.fireEvent(toString(), "Updating Meter Association View");
        // This reader is built without the expiry timeout; it is only used to list the static
        // objects.
        MBusDlmsDataReader reader = new MBusDlmsDataReader(deviceRecord);
        // Appends to the association's list; objects already in it are kept.
        association.getObjectList().addAll(reader.getAssociationObjects(authentication));
    }

    @Override
    public void setAddress(int address) {
        channel = address;
    }

    @Override
    public int getAddress() {
        return channel;
    }

    /**
     * @return the deviceRecord
     */
    public DeviceRecord getDeviceRecord() {
        return deviceRecord;
    }

    /**
     * @param deviceRecord the deviceRecord to set
     */
    public void setDeviceRecord(DeviceRecord deviceRecord) {
        this.deviceRecord = deviceRecord;
    }

}
