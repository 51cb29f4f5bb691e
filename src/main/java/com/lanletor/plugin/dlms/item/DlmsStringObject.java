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
		// Access mode and data type are not applied to this object. (Gurux 4.0.47 has no call to
		// restrict the access selectors of attribute 2.)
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
