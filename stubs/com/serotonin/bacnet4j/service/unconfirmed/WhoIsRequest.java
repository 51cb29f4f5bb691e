/*
 * Stand-in for bacnet4j (not on Maven Central): a plain local BACnet device that keeps its objects
 * and their properties in memory, with no network stack. Written from the callers in this project;
 * members they call only.
 */
package com.serotonin.bacnet4j.service.unconfirmed;

import com.serotonin.bacnet4j.LocalDevice;
import com.serotonin.bacnet4j.exception.BACnetException;
import com.serotonin.bacnet4j.service.Service;
import com.serotonin.bacnet4j.type.constructed.Address;

/**
 * Who-Is: answered with an I-Am to the local broadcast address.
 */
public class WhoIsRequest extends Service
{
	public void handle(LocalDevice localDevice, Address from) throws BACnetException
	{
		localDevice.send(localDevice.getLocalBroadcastAddress(), localDevice.getIAm().withIsResponseToWhoIs(true));
	}
}
