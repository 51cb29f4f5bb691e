/*
 * Stand-in for bacnet4j (not on Maven Central): a plain local BACnet device that keeps its objects
 * and their properties in memory, with no network stack. Written from the callers in this project;
 * members they call only.
 */
package com.serotonin.bacnet4j.event;

import com.serotonin.bacnet4j.obj.BACnetObject;
import com.serotonin.bacnet4j.service.Service;
import com.serotonin.bacnet4j.type.constructed.Address;
import com.serotonin.bacnet4j.type.constructed.PropertyValue;

public interface DeviceEventListener
{
	void requestReceived(Address from, Service service);

	boolean allowPropertyWrite(Address from, BACnetObject obj, PropertyValue pv);

	void propertyWritten(Address from, BACnetObject obj, PropertyValue pv);
}
