/*
 * Stand-in for bacnet4j (not on Maven Central): a plain local BACnet device that keeps its objects
 * and their properties in memory, with no network stack. Written from the callers in this project;
 * members they call only.
 */
package com.serotonin.bacnet4j.service.unconfirmed;

import com.serotonin.bacnet4j.service.Service;
import com.serotonin.bacnet4j.type.primitive.ObjectIdentifier;

/**
 * I-Am: announces the device identifier.
 */
public class IAmRequest extends Service
{
	private final ObjectIdentifier deviceIdentifier;
	private boolean responseToWhoIs;

	public IAmRequest(ObjectIdentifier deviceIdentifier)
	{
		this.deviceIdentifier = deviceIdentifier;
	}

	public ObjectIdentifier getDeviceIdentifier()
	{
		return deviceIdentifier;
	}

	public IAmRequest withIsResponseToWhoIs(boolean responseToWhoIs)
	{
		this.responseToWhoIs = responseToWhoIs;
		return this;
	}

	public boolean isResponseToWhoIs()
	{
		return responseToWhoIs;
	}
}
