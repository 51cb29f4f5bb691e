/*
 * Stand-in for bacnet4j (not on Maven Central): a plain local BACnet device that keeps its objects
 * and their properties in memory, with no network stack. Written from the callers in this project;
 * members they call only.
 */
package com.serotonin.bacnet4j.type.enumerated;

import com.serotonin.bacnet4j.type.primitive.Enumerated;

/**
 * Property identifiers. The numbers are this stand-in's own, not the standard ones; toString gives
 * the name, e.g. "highLimit".
 */
public final class PropertyIdentifier extends Enumerated
{
	public static final PropertyIdentifier apduLength = new PropertyIdentifier(0, "apduLength");
	public static final PropertyIdentifier bacnetIpUdpPort = new PropertyIdentifier(1, "bacnetIpUdpPort");
	public static final PropertyIdentifier description = new PropertyIdentifier(2, "description");
	public static final PropertyIdentifier eventState = new PropertyIdentifier(3, "eventState");
	public static final PropertyIdentifier firmwareRevision = new PropertyIdentifier(4, "firmwareRevision");
	public static final PropertyIdentifier highLimit = new PropertyIdentifier(5, "highLimit");
	public static final PropertyIdentifier ipAddress = new PropertyIdentifier(6, "ipAddress");
	public static final PropertyIdentifier ipDefaultGateway = new PropertyIdentifier(7, "ipDefaultGateway");
	public static final PropertyIdentifier ipDhcpEnable = new PropertyIdentifier(8, "ipDhcpEnable");
	public static final PropertyIdentifier ipDnsServer = new PropertyIdentifier(9, "ipDnsServer");
	public static final PropertyIdentifier ipSubnetMask = new PropertyIdentifier(10, "ipSubnetMask");
	public static final PropertyIdentifier linkSpeedAutonegotiate = new PropertyIdentifier(11, "linkSpeedAutonegotiate");
	public static final PropertyIdentifier lowLimit = new PropertyIdentifier(12, "lowLimit");
	public static final PropertyIdentifier macAddress = new PropertyIdentifier(13, "macAddress");
	public static final PropertyIdentifier maxApduLengthAccepted = new PropertyIdentifier(14, "maxApduLengthAccepted");
	public static final PropertyIdentifier modelName = new PropertyIdentifier(15, "modelName");
	public static final PropertyIdentifier networkInterfaceName = new PropertyIdentifier(16, "networkInterfaceName");
	public static final PropertyIdentifier networkType = new PropertyIdentifier(17, "networkType");
	public static final PropertyIdentifier objectIdentifier = new PropertyIdentifier(18, "objectIdentifier");
	public static final PropertyIdentifier objectName = new PropertyIdentifier(19, "objectName");
	public static final PropertyIdentifier objectType = new PropertyIdentifier(20, "objectType");
	public static final PropertyIdentifier outOfService = new PropertyIdentifier(21, "outOfService");
	public static final PropertyIdentifier presentValue = new PropertyIdentifier(22, "presentValue");
	public static final PropertyIdentifier protocolObjectTypesSupported = new PropertyIdentifier(23, "protocolObjectTypesSupported");
	public static final PropertyIdentifier reliability = new PropertyIdentifier(24, "reliability");
	public static final PropertyIdentifier units = new PropertyIdentifier(25, "units");
	public static final PropertyIdentifier vendorIdentifier = new PropertyIdentifier(26, "vendorIdentifier");
	public static final PropertyIdentifier vendorName = new PropertyIdentifier(27, "vendorName");

	private PropertyIdentifier(int value, String name)
	{
		super(value, name);
	}
}
