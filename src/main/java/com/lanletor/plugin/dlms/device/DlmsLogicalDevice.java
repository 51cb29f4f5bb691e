/*
 * Contract for a numbered DLMS logical device that answers read, write and action requests under
 * the session's GXDLMSSettings and fills an association view for an authentication level.
 */
package com.lanletor.plugin.dlms.device;

import gurux.dlms.GXDLMSSettings;
import gurux.dlms.ValueEventArgs;
import gurux.dlms.enums.Authentication;
import gurux.dlms.objects.GXDLMSAssociationLogicalName;

public interface DlmsLogicalDevice {
	
	void updateAssociationView(GXDLMSAssociationLogicalName association,
	                           Authentication authentication);
	
	void read(ValueEventArgs e, GXDLMSSettings settings);
	
	void write(ValueEventArgs e, GXDLMSSettings settings);
	
	void action(ValueEventArgs e, GXDLMSSettings settings);
	
	void setAddress(int address);
	
	int getAddress();
	
}
