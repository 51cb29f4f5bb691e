package com.lanletor.plugin.rest.model;

/**
 * A device (M-Bus meter) as the REST API reads and writes it; the fields follow the device record.
 */
public class Device {
	private String addressingMode;
	private int baudrate;
	private String communicationChannel;
	private long created;
	private String deviceType;
	private int deviceTypeId;
	private int fabricationNumber;
	private String fcbMode;
	private int identification;
	private String manufacturer;
	private String position;
	private int primaryAddress;
	private int recordType;
	private int recordVersion;
	private int secondaryAddress;
	private String status;
	private int telegramCount;
	private long updated;
	private int version;

	public String getAddressingMode() {
		return addressingMode;
	}

	public void setAddressingMode(String addressingMode) {
		this.addressingMode = addressingMode;
	}

	public int getBaudrate() {
		return baudrate;
	}

	public void setBaudrate(int baudrate) {
		this.baudrate = baudrate;
	}

	public String getCommunicationChannel() {
		return communicationChannel;
	}

	public void setCommunicationChannel(String communicationChannel) {
		this.communicationChannel = communicationChannel;
	}

	public long getCreated() {
		return created;
	}

	public void setCreated(long created) {
		this.created = created;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public int getDeviceTypeId() {
		return deviceTypeId;
	}

	public void setDeviceTypeId(int deviceTypeId) {
		this.deviceTypeId = deviceTypeId;
	}

	public int getFabricationNumber() {
		return fabricationNumber;
	}

	public void setFabricationNumber(int fabricationNumber) {
		this.fabricationNumber = fabricationNumber;
	}

	public String getFcbMode() {
		return fcbMode;
	}

	public void setFcbMode(String fcbMode) {
		this.fcbMode = fcbMode;
	}

	public int getIdentification() {
		return identification;
	}

	public void setIdentification(int identification) {
		this.identification = identification;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public int getPrimaryAddress() {
		return primaryAddress;
	}

	public void setPrimaryAddress(int primaryAddress) {
		this.primaryAddress = primaryAddress;
	}

	public int getRecordType() {
		return recordType;
	}

	public void setRecordType(int recordType) {
		this.recordType = recordType;
	}

	public int getRecordVersion() {
		return recordVersion;
	}

	public void setRecordVersion(int recordVersion) {
		this.recordVersion = recordVersion;
	}

	public int getSecondaryAddress() {
		return secondaryAddress;
	}

	public void setSecondaryAddress(int secondaryAddress) {
		this.secondaryAddress = secondaryAddress;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public int getTelegramCount() {
		return telegramCount;
	}

	public void setTelegramCount(int telegramCount) {
		this.telegramCount = telegramCount;
	}

	public long getUpdated() {
		return updated;
	}

	public void setUpdated(long updated) {
		this.updated = updated;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	/**
	 * @return true if the device has an identification (secondary address) above 0
	 */
	public boolean validate() {
		return identification > 0;
	}
}
