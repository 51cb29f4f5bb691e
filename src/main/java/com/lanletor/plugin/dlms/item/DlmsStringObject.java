package com.lanletor.plugin.dlms.item;

import gurux.dlms.objects.GXDLMSObject;
import gurux.dlms.objects.GXDLMSProfileGeneric;

/**
 * An implementation class with local DLMS information about profile generic items.
 */
public final class DlmsStringObject extends DlmsItem {

	/**
	 * Constructor.
	 * 
	 * @param logicalName Logical name (OBIS)
	 */
	public DlmsStringObject(String logicalName) {

		setLogicalName(logicalName);
	}

	/**
	 * @see com.lanletor.plugin.dlms.item.DlmsItem#createObject()
	 */
	@Override
	public final GXDLMSObject createObject() {

		GXDLMSProfileGeneric object = new GXDLMSProfileGeneric(getLogicalName());
		// Attribute 2 accepts selective access with selector 1 only. Access mode and data type are
		// not applied to this object.
		object.setSelectiveAccess(2, new int[] { 1 });
		return object;
	}

	/**
	 * @see com.lanletor.plugin.dlms.item.DlmsItem#getTypeName()
	 */
	@Override
	public final String getTypeName() {

		return "profile_generic";
	}
}
