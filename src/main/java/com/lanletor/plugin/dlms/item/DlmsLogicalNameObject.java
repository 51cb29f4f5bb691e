/*
 * Describes a DLMS push setup object by its logical name and builds the matching Gurux object on
 * request.
 */
package com.lanletor.plugin.dlms.item;

import gurux.dlms.enums.AccessMode;
import gurux.dlms.enums.MethodAccessMode;
import gurux.dlms.objects.GXDLMSObject;
import gurux.dlms.objects.GXDLMSPushSetup;

/**
 * An implementation class with local DLMS information about push setup items.
 */
public final class DlmsLogicalNameObject extends DlmsItem {

	/**
	 * Constructor.
	 * 
	 * @param logicalName Logical name (OBIS)
	 */
	public DlmsLogicalNameObject(String logicalName) {

		setLogicalName(logicalName);
	}

	/**
	 * @see com.lanletor.plugin.dlms.item.DlmsItem#createObject()
	 */
	@Override
	public final GXDLMSObject createObject() {

		GXDLMSPushSetup object = new GXDLMSPushSetup(getLogicalName());
		object.setVersion(0);
		// Attributes 2 to 7 are read-only and method 1 has no access, so a client can read the
		// push settings but cannot change or invoke them; the inherited access mode and data type
		// are ignored.
		object.setAccess(2, AccessMode.READ);
		object.setAccess(3, AccessMode.READ);
		object.setAccess(4, AccessMode.READ);
		object.setAccess(5, AccessMode.READ);
		object.setAccess(6, AccessMode.READ);
		object.setAccess(7, AccessMode.READ);
		object.setMethodAccess(1, MethodAccessMode.NO_ACCESS);
		return object;
	}

	/**
	 * @see com.lanletor.plugin.dlms.item.DlmsItem#getTypeName()
	 */
	@Override
	public final String getTypeName() {

		return "push_setup";
	}
}
