package com.lanletor.plugin.dlms.item;

import gurux.dlms.objects.GXDLMSClock;
import gurux.dlms.objects.GXDLMSObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * An implementation class with local DLMS information about clock items.
 */
public final class ClockItem extends DlmsItem {

	private Date value = null;

	/**
	 * Constructor.
	 * 
	 * @param logicalName Logical name (OBIS)
	 */
	public ClockItem(String logicalName) {

		setLogicalName(logicalName);
	}

	/**
	 * @see com.lanletor.plugin.dlms.item.DlmsItem#createObject()
	 */
	@Override
	public final GXDLMSObject createObject() {

		GXDLMSClock object = new GXDLMSClock(getLogicalName());
		// Only attribute 2 takes the item's access mode; the other attributes keep the GXDLMSClock
		// defaults.
		object.setAccess(2, getAccessMode());
		return object;
	}

	/**
	 * @see DlmsItem#getTypeName()
	 */
	@Override
	public final String getTypeName() {

		return "clock";
	}

	/**
	 * The internal value as a {@link Date} object.
	 * 
	 * @return The current value
	 */
	public final Object getValue() {

		return value;
	}

	/**
	 * Set the current value.
	 * 
	 * @param value A Date object
	 */
	public final void setValue(Date value) {

		this.value = value;
	}

	/**
	 * @see Object#toString()
	 */
	@Override
	public final String toString() {

		// Shows only the time of day in the default time zone, or nothing when no value is set.
		return "LogicalName : " + getLogicalName() + ", AccessMode : " + getAccessMode().name() + ", DataType : "
				+ getDataType().name() + ", Value : "
				+ (value != null ? new SimpleDateFormat("HH:mm:ss.SSS").format(value.getTime()) : "");
	}
}
