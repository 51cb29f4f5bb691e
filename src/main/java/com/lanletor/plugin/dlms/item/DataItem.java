package com.lanletor.plugin.dlms.item;

import gurux.dlms.enums.AccessMode;
import gurux.dlms.enums.DataType;
import gurux.dlms.objects.GXDLMSData;
import gurux.dlms.objects.GXDLMSObject;

/**
 * An implementation class with local DLMS information about data items.
 */
public class DataItem extends DlmsItem {

	/**
	 * Stays null until set; createObject never copies it into the DLMS object.
	 */
	private Object value = null;

	/**
	 * Constructor.
	 */
	public DataItem() {

		// Leaves the DlmsItem defaults, READ access and OCTET_STRING type.
		super();
	}

	/**
	 * Constructor.
	 * 
	 * @param logicalName Logical name (OBIS)
	 */
	public DataItem(String logicalName) {

		setLogicalName(logicalName);
	}

	/**
	 * Constructor.
	 * 
	 * @param logicalName Logical name (OBIS)
	 * @param accessMode Access mode
	 * @param dataType Data type
	 */
	public DataItem(String logicalName, AccessMode accessMode, DataType dataType) {

		setLogicalName(logicalName);
		setAccessMode(accessMode);
		setDataType(dataType);
	}

	/**
	 * Constructor.
	 * 
	 * @param logicalName Logical name (OBIS)
	 * @param accessMode Access mode
	 * @param dataType Data type
	 * @param value Initial value
	 */
	public DataItem(String logicalName, AccessMode accessMode, DataType dataType, Object value) {

		setLogicalName(logicalName);
		setAccessMode(accessMode);
		setDataType(dataType);
		this.value = value;
	}

	/**
	 * @see com.lanletor.plugin.dlms.item.DlmsItem#createObject()
	 */
	@Override
	public GXDLMSObject createObject() {

		GXDLMSData object = new GXDLMSData(getLogicalName());
		// Access mode and data type apply to attribute 2 only.
		object.setAccess(2, getAccessMode());
		object.setDataType(2, getDataType());
		return object;
	}

	/**
	 * @see com.lanletor.plugin.dlms.item.DlmsItem#getTypeName()
	 */
	@Override
	public String getTypeName() {

		return "data";
	}

	/**
	 * Get the internal value.
	 * 
	 * @return The current value, or null if no value has been set
	 */
	public final Object getValue() {

		return value;
	}

	/**
	 * Set the internal value.
	 * 
	 * @param value Any valid java type
	 */
	public final void setValue(Object value) {

		this.value = value;
	}

	/**
	 * @see Object#toString()
	 */
	@Override
	public String toString() {

		// Needs access mode and data type to be non-null. A null value prints as empty.
		return "LogicalName : " + getLogicalName() + ", AccessMode : " + getAccessMode().name() + ", DataType : "
				+ getDataType().name() + ", Value : " + (value != null ? value.toString() : "");
	}
}
