/*
 * Holds the form state for editing one encryption key: the record currently selected and the list
 * of device types offered for it. The record starts as a new, empty EncryptionKeyRecord, so the
 * getter returns a non-null value until a setter replaces it. The device type list stays null
 * until it is set.
 */
package com.lanletor.web.bean;

import com.lanletor.database.record.DeviceTypeRecord;
import com.lanletor.databasev2.encryptionkey.record.EncryptionKeyRecord;

import java.io.Serializable;
import java.util.List;

public class EncryptionKeyBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private EncryptionKeyRecord selectedEncryptionKeyRecord;

	private List<DeviceTypeRecord> deviceTypes;

	public EncryptionKeyBean () {
		selectedEncryptionKeyRecord = new EncryptionKeyRecord();

	}

	public List<DeviceTypeRecord> getDeviceTypes () {
		return deviceTypes;
	}

	public void setDeviceTypes (List<DeviceTypeRecord> deviceTypes) {
		this.deviceTypes = deviceTypes;
	}

	public EncryptionKeyRecord getSelectedEncryptionKeyRecord () {
		return selectedEncryptionKeyRecord;
	}

	public void setSelectedEncryptionKeyRecord (EncryptionKeyRecord selectedEncryptionKeyRecord) {
		this.selectedEncryptionKeyRecord = selectedEncryptionKeyRecord;
	}
}
