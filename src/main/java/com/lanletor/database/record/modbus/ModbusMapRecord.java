/*
 * Mutable bean for one Modbus mapping row: data type, address, holding register, constant and the
 * linked measurement series with its naming, format and source fields. Every field has a plain
 * getter and setter, and toString prints all fourteen. Defaults for data type, holding register
 * and constant come from static methods, so callers can read the same defaults without building an
 * instance.
 */
package com.lanletor.database.record.modbus;

public class ModbusMapRecord {

	/**
	 * Starts at -1 until a caller sets an id; measurementSerieId below starts the same way.
	 */
	private int modbusMapId = -1;
	/**
	 * Seeded through the static getter, so a new record and getDefaultDataType() always agree on
	 * 2; holdingRegister and constant follow the same pattern.
	 */
	private int dataType = getDefaultDataType();
	private int modbusAddress = 1;
	private int holdingRegister = getDefaultHoldingRegister();
	private int measurementSerieId = -1;
	private double constant = getDefaultConstant();
	/**
	 * Starts false, so a new record reads as not mapped until setModbusMapped(true) is called.
	 */
	private boolean modbusMapped = false;
	private String measurementSerieName = "";
	private String apiIdentifier = "";
	private String formatString = "";
	/**
	 * Left at the int default 0, unlike the two ids that start at -1.
	 */
	private int sourceIdentifier;
	private String sourceType = "";
	/**
	 * devicePosition and unitValue start as null rather than empty strings, so toString prints
	 * them as 'null' until they are set.
	 */
	private String devicePosition;
	private String unitValue;

	public static int getDefaultDataType() {
		return 2;
	}

	/**
	 * Changing a value here changes both what callers read as the default and what each new record
	 * starts with.
	 */
	public static double getDefaultConstant() {
		return 100.0;
	}

	public static int getDefaultHoldingRegister() {
		return 40001;
	}

	public int getModbusMapId() {
		return modbusMapId;
	}

	public void setModbusMapId(int modbusMapId) {
		this.modbusMapId = modbusMapId;
	}

	public int getDataType() {
		return dataType;
	}

	public void setDataType(int type) {
		this.dataType = type;
	}

	public int getModbusAddress() {
		return modbusAddress;
	}

	public void setModbusAddress(int modbusAddress) {
		this.modbusAddress = modbusAddress;
	}

	public int getHoldingRegister() {
		return holdingRegister;
	}

	public void setHoldingRegister(int holdingRegister) {
		this.holdingRegister = holdingRegister;
	}

	public int getMeasurementSerieId() {
		return measurementSerieId;
	}

	public void setMeasurementSerieId(int measurementSerieId) {
		this.measurementSerieId = measurementSerieId;
	}

	public double getConstant() {
		return constant;
	}

	public void setConstant(double constant) {
		this.constant = constant;
	}

	public boolean isModbusMapped() {
		return modbusMapped;
	}

	public void setModbusMapped(boolean modbusMapped) {
		this.modbusMapped = modbusMapped;
	}

	public String getApiIdentifier() {
		return apiIdentifier;
	}

	public void setApiIdentifier(String apiIdentifier) {
		this.apiIdentifier = apiIdentifier;
	}

	public String getMeasurementSerieName() {
		return measurementSerieName;
	}

	public void setMeasurementSerieName(String measurementSerieName) {
		this.measurementSerieName = measurementSerieName;
	}

	public String getFormatString() {
		return formatString;
	}

	public void setFormatString(String formatString) {
		this.formatString = formatString;
	}

	public int getSourceIdentifier() {
		return sourceIdentifier;
	}

	public void setSourceIdentifier(int sourceIdentifier) {
		this.sourceIdentifier = sourceIdentifier;
	}

	public String getSourceType() {
		return sourceType;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	public String getDevicePosition() {
		return devicePosition;
	}

	public void setDevicePosition(String devicePosition) {
		this.devicePosition = devicePosition;
	}

	public String getUnitValue() {
		return unitValue;
	}

	public void setUnitValue(String unitValue) {
		this.unitValue = unitValue;
	}

	@Override
	public String toString() {
		return "ModbusMapRecord{" +
				"modbusMapId=" + modbusMapId +
				", dataType=" + dataType +
				", modbusAddress=" + modbusAddress +
				", holdingRegister=" + holdingRegister +
				", measurementSerieId=" + measurementSerieId +
				", constant=" + constant +
				", modbusMapped=" + modbusMapped +
				", measurementSerieName='" + measurementSerieName + '\'' +
				", apiIdentifier='" + apiIdentifier + '\'' +
				", formatString='" + formatString + '\'' +
				", sourceIdentifier=" + sourceIdentifier +
				", sourceType='" + sourceType + '\'' +
				", devicePosition='" + devicePosition + '\'' +
				", unitValue='" + unitValue + '\'' +
				'}';
	}
}
