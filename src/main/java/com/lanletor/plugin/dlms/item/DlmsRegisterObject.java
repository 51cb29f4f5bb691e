package com.lanletor.plugin.dlms.item;

import gurux.dlms.enums.AccessMode;
import gurux.dlms.enums.Unit;
import gurux.dlms.objects.GXDLMSObject;
import gurux.dlms.objects.GXDLMSRegister;

/**
 * An implementation class with local DLMS information about register items.
 */
public final class DlmsRegisterObject extends DataItem {

	/**
	 * Scaler is a power of ten. The default 0 gives a factor of 1, and -2 gives 0.01.
	 */
	private int scaler = 0;
	/**
	 * Converted with Unit.forValue when the object is built.
	 */
	private int unit = 0;

	/**
	 * Constructor.
	 * 
	 * @param logicalName Logical name (OBIS)
	 * @param scaler Scaler
	 * @param unit Unit
	 */
	public DlmsRegisterObject(String logicalName, int scaler, int unit) {

		setLogicalName(logicalName);
		this.scaler = scaler;
		this.unit = unit;
	}

	/**
	 * Constructor.
	 * 
	 * @param logicalName Logical name (OBIS)
	 */
	public DlmsRegisterObject(String logicalName) {

		setLogicalName(logicalName);
	}

	/**
	 * @see com.lanletor.plugin.dlms.item.DataItem#createObject()
	 */
	@Override
	public final GXDLMSObject createObject() {

		GXDLMSRegister object = new GXDLMSRegister(getLogicalName());
		// Attributes 2 and 3 are always read-only whatever getAccessMode returns; only the data
		// type is taken from the item.
		object.setAccess(2, AccessMode.READ);
		object.setAccess(3, AccessMode.READ);
		object.setDataType(2, getDataType());
		// A scaler of 3 gives Math.pow(10, 3) = 1000.0.
		object.setScaler(Math.pow(10, scaler));
		object.setUnit(Unit.forValue(unit));
		return object;
	}

	/**
	 * @see com.lanletor.plugin.dlms.item.DataItem#getTypeName()
	 */
	@Override
	public final String getTypeName() {

		return "register";
	}

	/**
	 * Get the scaler.
	 * 
	 * @return The current scaler value
	 */
	public final int getScaler() {

		return scaler;
	}

	/**
	 * Set the scaler.
	 * 
	 * @param scaler The scaler value
	 */
	public final void setScaler(int scaler) {

		this.scaler = scaler;
	}

	/**
	 * Get the unit.
	 * 
	 * @return The current unit value
	 */
	public final int getUnit() {

		return unit;
	}

	/**
	 * Set the unit.
	 * 
	 * @param unit An integer representation of the unit
	 */
	public final void setUnit(int unit) {

		this.unit = unit;
	}

	/**
	 * @see Object#toString()
	 */
	@Override
	public final String toString() {

		String s = super.toString();
		s += "Scaler : " + scaler + ", Unit : " + unit;
		return s;
	}
}
