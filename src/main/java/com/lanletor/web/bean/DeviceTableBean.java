/*
 * Holds the state of a device table view: the selected device, a date range, telegram and name
 * maps, an encryption key, alternative channels, auto-install and search settings, device channels
 * and cron schedules. Nearly every member is a plain property that outside code fills and reads;
 * the bean loads nothing itself. The only values it derives are the two dates, returned as
 * yyyy-MM-dd text, and the install flag, read live from the device poller.
 */
package com.lanletor.web.bean;

import com.lanletor.appl.elvacocmseriesj2secore.device.MBusDevicePoller;
import com.lanletor.database.record.AltComChannelRecord;
import com.lanletor.database.record.CronRecord;
import com.lanletor.databasev2.device.record.DeviceRecord;
import com.lanletor.databasev2.encryptionkey.record.EncryptionKeyRecord;
import com.lanletor.web.java.DeviceChannel;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class DeviceTableBean implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * This field is public as well as exposed through its getter and setter, so it can be changed
	 * directly. It starts as a new DeviceRecord rather than null.
	 */
	public DeviceRecord selectedDeviceRecord = new DeviceRecord();
	private String ipAddress;
	private int port;
	private String channelLable;
	/**
	 * Both dates start at the moment the bean is created, so a range that is never set shows today
	 * to today.
	 */
	private Date startDate = new Date();
	private Date endDate = new Date();
	private Map<String, String> telegrams;
	private Map<Integer, String> deviceIdentificationWithName;
	/**
	 * Stays null until setEncryptionKey is called.
	 */
	private EncryptionKeyRecord encryptionKey = null;
	private List<AltComChannelRecord> alternativeComChannels;

	/**
	 * Starts false; only the setter changes it.
	 */
	private boolean passiveDevicesShown = false;

	private boolean autoInstallEnabled;
	private String selectedAutoInstallCronMode;
	private String searchBaud;

	private List<DeviceChannel> deviceChannels;
	/**
	 * Starts at 0 and is never advanced here. Code that adds a channel must read the value and
	 * store the next one through the setter.
	 */
	private int nextDeviceChannelIdentifier = 0;
	private String selectedSearchModes;

	private List<CronRecord> cronRecordSchedules;

	/**
	 * Starts true, unlike passiveDevicesShown.
	 */
	private boolean whitelistEnabled = true;

	public DeviceTableBean() {

	}
	
	

	public DeviceRecord getSelectedDeviceRecord() {
		return selectedDeviceRecord;
	}

	public void setSelectedDeviceRecord(DeviceRecord selectedDeviceRecord) {
		this.selectedDeviceRecord = selectedDeviceRecord;
	}

	public String getSearchBaud() {
		return searchBaud;
	}

	public void setSearchBaud(String searchBaud) {
		this.searchBaud = searchBaud;
	}

	public List<CronRecord> getCronRecordSchedules() {
		return cronRecordSchedules;
	}

	public void setCronRecordSchedules(List<CronRecord> cronRecordSchedules) {
		this.cronRecordSchedules = cronRecordSchedules;
	}

	/**
	 * Read-only here: the class has no setter for this, port or channelLable.
	 */
	public String getIpAddress() {
		return ipAddress;
	}

	public int getPort() {
		return port;
	}

	public String getChannelLable() {
		return channelLable;
	}

	
	/**
	 * @return 1 while a device search is running, otherwise null
	 */
	public Integer getInstallRunning() {
		// Asks the poller on every call, so the value tracks a running search without refreshing
		// the bean.
		return MBusDevicePoller.isSearchRunning() ? 1 : null;
	}

	public String getStartDate() {
		// A new formatter is made on each call, since a SimpleDateFormat is not safe to share
		// between threads. The getter returns text while the setter takes a Date, so the two sides
		// of this property differ in type.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(startDate);
	}

	public void setStartDate(Date s) {
		this.startDate = s;
	}

	public String getEndDate() {
		// Formats the end date the same way, as yyyy-MM-dd.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(endDate);
	}

	public void setEndDate(Date s) {
		this.endDate = s;
	}

	public Map<String, String> getTelegrams() {
		return telegrams;
	}

	public void setTelegrams(Map<String, String> s) {
		this.telegrams = s;
	}

	public Map<Integer, String> getDeviceIdentificationWithName() {
		return deviceIdentificationWithName;
	}

	public void setDeviceIdentificationWithName(
			Map<Integer, String> deviceIdentificationWithName) {
		this.deviceIdentificationWithName = deviceIdentificationWithName;
	}

	public EncryptionKeyRecord getEncryptionKey() {
		return encryptionKey;
	}

	public void setEncryptionKey(EncryptionKeyRecord encryptionKey) {
		this.encryptionKey = encryptionKey;
	}

	public List<AltComChannelRecord> getAlternativeComChannels() {
		return alternativeComChannels;
	}

	public void setAlternativeComChannels(List<AltComChannelRecord> alternativeComChannels) {
		this.alternativeComChannels = alternativeComChannels;
	}

	public boolean isPassiveDevicesShown() {
		return passiveDevicesShown;
	}

	public void setPassiveDevicesShown(boolean b) {
		this.passiveDevicesShown = b;
	}

	/*
	 * Start automatic installation
	 */

	public boolean isAutoInstallEnabled() {
		return this.autoInstallEnabled;
	}

	public void setAutoInstallEnabled(boolean s) {
		this.autoInstallEnabled = s;
	}

	public String getSelectedAutoInstallCronMode() {
		return this.selectedAutoInstallCronMode;
	}

	public void setSelectedAutoInstallCronMode(String s) {
		this.selectedAutoInstallCronMode = s;
	}

	/*
	 * END automatic installation
	 */
	
	/**
	 * @return the whitelistEnabled
	 */
	public boolean isWhitelistEnabled() {
		return whitelistEnabled;
	}

	/**
	 * @param whitelistEnabled the whitelistEnabled to set
	 */
	public void setWhitelistEnabled(boolean whitelistEnabled) {
		this.whitelistEnabled = whitelistEnabled;
	}

	public List<DeviceChannel> getDeviceChannels() {
		return deviceChannels;
	}

	public void setDeviceChannels(List<DeviceChannel> deviceChannels) {
		this.deviceChannels = deviceChannels;
	}

	/**
	 * Holds whatever number the last setter call stored; the bean neither checks it against
	 * deviceChannels nor changes it itself.
	 */
	public int getNextDeviceChannelIdentifier() {
		return nextDeviceChannelIdentifier;
	}

	public void setNextDeviceChannelIdentifier(int nextDeviceChannelIdentifier) {
		this.nextDeviceChannelIdentifier = nextDeviceChannelIdentifier;
	}

	public String getSelectedSearchModes() {
		return selectedSearchModes;
	}

	public void setSelectedSearchModes(String selectedSearchModes) {
		this.selectedSearchModes = selectedSearchModes;
	}

	
}
