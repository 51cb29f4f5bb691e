/*
 * Holds one encryption key entry as a mutable bean: a key id, a manufacturer, a device type and
 * its name, a version, an address and the key as hex text, plus a byte-array view of that key.
 * Integer fields start at -1 and the strings start at "*" or "", so a record keeps those defaults
 * until each setter is called.
 */
package com.lanletor.databasev2.encryptionkey.record;

import com.lanletor.util.StringUtil;

public class EncryptionKeyRecord
{
    private int keyId            = -1;
    /**
     * Starts as "*" rather than empty. getManufacturer lower-cases the value on every read, so
     * "ABC" and "abc" look the same to callers, while toString prints it as stored.
     */
    private String manufacturer   = "*";
    private int deviceType       = -1;
    private String deviceTypeName = "";
    private int version          = -1;
    private int address          = -1;
    private String key            = "";

    public int getKeyId()
    {
        return keyId;
    }

    public final void setKeyId(int key_id)
    {
        this.keyId = key_id;
    }

    public String getManufacturer()
    {
        return manufacturer.toLowerCase();
    }

    public final void setManufacturer(String manufacturer)
    {
        this.manufacturer = manufacturer;
    }

    public String getDeviceTypeName()
    {
        return deviceTypeName;
    }

    public final void setDeviceTypeName(String deviceTypeName)
    {
        this.deviceTypeName = deviceTypeName;
    }

    public int getDeviceType()
    {
        return deviceType;
    }

    public final void setDeviceType(int deviceType)
    {
        this.deviceType = deviceType;
    }

    public int getVersion()
    {
        return version;
    }

    public final void setVersion(int version)
    {
        this.version = version;
    }

    public int getAddress()
    {
        return address;
    }

    public final void setAddress(int address)
    {
        this.address = address;
    }

    public String getKey()
    {
        return key;
    }

    public final void setKey(String key)
    {
        this.key = key;
    }

    public byte[] getKeyAsByteArray()
    {
        // Converts the hex text through StringUtil.hexToBytes on each call with no caching, so a
        // later setKey changes what the next call returns.
        return StringUtil.hexToBytes(key);
    }

    @Override
    public String toString()
    {
        // Prints the manufacturer in its stored case, unlike getManufacturer, and includes the raw
        // key text.
        return "EncryptionKeyRecord{" + "address=" + address + ", keyId=" + keyId + ", manufacturer="
            + "\'" + manufacturer + "\'" + ", deviceType=" + deviceType + ", deviceTypeName=" + deviceTypeName
            + ", version=" + version + ", key=" + "\'" + key + "\'" + "}";
    }
}
