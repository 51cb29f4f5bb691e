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
import com.serotonin.bacnet4j.type.primitive.UnsignedInteger;

/**
 * Who-Is: answered with an I-Am to the local broadcast address. Without limits it asks every
 * device; with them, only the devices whose instance number lies in the range.
 */
public class WhoIsRequest extends Service
{
	private final UnsignedInteger deviceInstanceRangeLowLimit;
	private final UnsignedInteger deviceInstanceRangeHighLimit;

	public WhoIsRequest()
	{
		this(null, null);
	}

	public WhoIsRequest(UnsignedInteger deviceInstanceRangeLowLimit, UnsignedInteger deviceInstanceRangeHighLimit)
	{
		this.deviceInstanceRangeLowLimit = deviceInstanceRangeLowLimit;
		this.deviceInstanceRangeHighLimit = deviceInstanceRangeHighLimit;
	}

	public UnsignedInteger getDeviceInstanceRangeLowLimit()
	{
		return deviceInstanceRangeLowLimit;
	}

	public UnsignedInteger getDeviceInstanceRangeHighLimit()
	{
		return deviceInstanceRangeHighLimit;
	}

	public void handle(LocalDevice localDevice, Address from) throws BACnetException
	{
		localDevice.send(localDevice.getLocalBroadcastAddress(), localDevice.getIAm().withIsResponseToWhoIs(true));
	}
}
