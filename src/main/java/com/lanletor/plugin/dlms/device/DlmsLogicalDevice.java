package com.lanletor.plugin.dlms.device;

import gurux.dlms.GXDLMSSettings;
import gurux.dlms.ValueEventArgs;
import gurux.dlms.enums.Authentication;
import gurux.dlms.objects.GXDLMSAssociationLogicalName;

/**
 * A logical device served at one DLMS address. The factory always calls setAddress before it
 * returns or stores an instance.
 */
public interface DlmsLogicalDevice {
	
	void updateAssociationView(GXDLMSAssociationLogicalName paramGXDLMSAssociationLogicalName,
	                           Authentication paramAuthentication);
	
	void read(ValueEventArgs paramValueEventArgs, GXDLMSSettings paramGXDLMSSettings);
	
	void write(ValueEventArgs paramValueEventArgs, GXDLMSSettings paramGXDLMSSettings);
	
	void action(ValueEventArgs paramValueEventArgs, GXDLMSSettings paramGXDLMSSettings);
	
	void setAddress(int paramInt);
	
	int getAddress();
	
}
