/*
 * Mutable holder for one alternative communication channel record: secondary address, fabrication
 * number, channel text, RSSI and age, plus a record id and creation and update times in epoch
 * milliseconds. getValue exposes most fields by string key, and getUpdatedString renders the
 * update time as text.
 */
package com.lanletor.database.record;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AltComChannelRecord {
    /**
     * Stays -1 until setRecordId is called; neither constructor assigns it.
     */
    private int recordId = -1;

    private int secondaryAddress = -1;
    private int fabricationNumber = 0;
    private String communicationChannel;
    private int rssi;
    /**
     * Both timestamps default to the moment the object is built, and the five-argument constructor
     * leaves them at that value.
     */
    private long created = System.currentTimeMillis();
    private long updated = System.currentTimeMillis();
    /**
     * -1 until an age is given; the five-argument constructor overwrites it.
     */
    private int age = -1;

    public AltComChannelRecord() {
    }

    public AltComChannelRecord (int secondary_adress, int fabrication_number, String comm_channel, int rssi, int age){
        this.secondaryAddress = secondary_adress;
        this.fabricationNumber = fabrication_number;
        this.communicationChannel = comm_channel;
        this.rssi = rssi;
        this.age = age;
    }


    public int getRecordId() {
        return recordId;
    }

    public final void setRecordId(int recordId) {
        this.recordId = recordId;
    }


    public int getSecondaryAddress() {
        return secondaryAddress;
    }

    public final void setSecondaryAddress(int secondaryAddress) {
        this.secondaryAddress = secondaryAddress;
    }

    public int getFabricationNumber() {
        return fabricationNumber;
    }

    public final void setFabricationNumber(int fabricationNumber) {
        this.fabricationNumber = fabricationNumber;
    }

    public String getCommunicationChannel() {
        return communicationChannel;
    }

    public final void setCommunicationChannel(String communicationChannel) {
        this.communicationChannel = communicationChannel;
    }

    public int getRssi() {
        return rssi;
    }

    public final void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public long getCreated() {
        return created;
    }

    public final void setCreated(long created) {
        this.created = created;
    }

    public long getUpdated() {
        return updated;
    }

    /**
     * Formats updated in the JVM default time zone as "yyyy-MM-dd HH:mm:ss". A new
     * SimpleDateFormat is built on each call, so no formatter instance is shared between threads.
     */
    public String getUpdatedString() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(updated);
        return dateFormat.format(date);
    }

    public final void setUpdated(long updated) {
        this.updated = updated;
    }

    public int getAge() {
        return age;
    }

    public final void setAge(int age) {
        this.age = age;
    }

    /**
     * Keys must match exactly and case-sensitively. Every key is lower case except
     * "secondaryAddress", so "secondaryaddress" returns null, as does any unknown key. recordId
     * has no key. Primitive fields come back boxed, with created and updated as Long.
     */
    public final Object getValue(String key) {
        switch (key) {
            case "age":
                return age;
            case "communicationchannel":
                return communicationChannel;
            case "created":
                return created;
            case "fabricationnumber":
                return fabricationNumber;
            case "rssi":
                return rssi;
            case "secondaryAddress":
                return secondaryAddress;
            case "updated":
                return updated;
            default:
                return null;
        }
    }

    @Override
    public String toString() {
        return "AltComChannelRecord{" +
                "age=" + age +
                ", recordId=" + recordId +
                ", secondaryAddress=" + secondaryAddress +
                ", fabricationNumber=" + fabricationNumber +
                ", communicationChannel='" + communicationChannel + '\'' +
                ", rssi=" + rssi +
                ", created=" + created +
                ", updated=" + updated +
                '}';
    }
}
