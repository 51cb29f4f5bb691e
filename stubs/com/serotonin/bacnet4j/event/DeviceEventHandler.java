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

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners of one device.
 */
public class DeviceEventHandler
{
	private final List<DeviceEventListener> listeners = new CopyOnWriteArrayList<>();

	public void addListener(DeviceEventListener listener)
	{
		listeners.add(listener);
	}

	public void fireRequestReceived(Address from, Service service)
	{
		listeners.forEach(l -> l.requestReceived(from, service));
	}

	/**
	 * True when every listener allows the write.
	 */
	public boolean checkAllowPropertyWrite(Address from, BACnetObject obj, PropertyValue pv)
	{
		return listeners.stream().allMatch(l -> l.allowPropertyWrite(from, obj, pv));
	}

	public void firePropertyWritten(Address from, BACnetObject obj, PropertyValue pv)
	{
		listeners.forEach(l -> l.propertyWritten(from, obj, pv));
	}
}
