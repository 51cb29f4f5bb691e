/*
 * Stand-in for bacnet4j (not on Maven Central): a plain local BACnet device that keeps its objects
 * and their properties in memory, with no network stack. Written from the callers in this project;
 * members they call only.
 */
package com.serotonin.bacnet4j;

import com.serotonin.bacnet4j.event.DeviceEventHandler;
import com.serotonin.bacnet4j.exception.BACnetException;
import com.serotonin.bacnet4j.exception.BACnetServiceException;
import com.serotonin.bacnet4j.npdu.Network;
import com.serotonin.bacnet4j.obj.BACnetObject;
import com.serotonin.bacnet4j.service.Service;
import com.serotonin.bacnet4j.service.unconfirmed.IAmRequest;
import com.serotonin.bacnet4j.transport.Transport;
import com.serotonin.bacnet4j.type.Encodable;
import com.serotonin.bacnet4j.type.constructed.Address;
import com.serotonin.bacnet4j.type.constructed.PropertyValue;
import com.serotonin.bacnet4j.type.enumerated.ObjectType;
import com.serotonin.bacnet4j.type.enumerated.PropertyIdentifier;
import com.serotonin.bacnet4j.type.primitive.ObjectIdentifier;
import com.serotonin.bacnet4j.type.primitive.Unsigned16;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The local device: its device object plus the other objects added to it. writeProperty stands
 * for a WriteProperty request from a client: the listeners may refuse it and are told of it.
 */
public class LocalDevice
{
	private final Transport transport;
	private final BACnetObject deviceObject;
	private final List<BACnetObject> localObjects = new CopyOnWriteArrayList<>();
	private final DeviceEventHandler eventHandler = new DeviceEventHandler();
	private boolean initialized;

	public LocalDevice(int deviceNumber, Transport transport)
	{
		this.transport = transport;
		try
		{
			deviceObject = new BACnetObject(this, new ObjectIdentifier(ObjectType.device, deviceNumber), null);
		}
		catch (BACnetServiceException e)
		{
			throw new IllegalStateException(e);
		}
		deviceObject.writePropertyInternal(PropertyIdentifier.maxApduLengthAccepted, new Unsigned16(1476));
		localObjects.add(deviceObject);
	}

	public void writePropertyInternal(PropertyIdentifier pid, Encodable value)
	{
		deviceObject.writePropertyInternal(pid, value);
	}

	public <T extends Encodable> T get(PropertyIdentifier pid)
	{
		return deviceObject.get(pid);
	}

	public List<BACnetObject> getLocalObjects()
	{
		return new ArrayList<>(localObjects);
	}

	/**
	 * Refuses an object whose identifier or name another object already has.
	 */
	public synchronized void addObject(BACnetObject object) throws BACnetServiceException
	{
		for (BACnetObject existing : localObjects)
		{
			if (existing.getId().equals(object.getId()))
			{
				throw new BACnetServiceException("Duplicate object identifier " + object.getId());
			}
			if (object.getObjectName() != null && object.getObjectName().equals(existing.getObjectName()))
			{
				throw new BACnetServiceException("Duplicate object name " + object.getObjectName());
			}
		}
		localObjects.add(object);
	}

	public synchronized void removeObject(ObjectIdentifier id) throws BACnetServiceException
	{
		if (deviceObject.getId().equals(id) || !localObjects.removeIf(o -> o.getId().equals(id)))
		{
			throw new BACnetServiceException("No removable object " + id);
		}
	}

	public DeviceEventHandler getEventHandler()
	{
		return eventHandler;
	}

	/**
	 * A client's WriteProperty to one of the objects.
	 */
	public void writeProperty(Address from, ObjectIdentifier id, PropertyValue pv) throws BACnetServiceException
	{
		BACnetObject object = localObjects.stream().filter(o -> o.getId().equals(id)).findFirst()
				.orElseThrow(() -> new BACnetServiceException("Unknown object " + id));
		if (!eventHandler.checkAllowPropertyWrite(from, object, pv))
		{
			throw new BACnetServiceException("Write access denied: " + pv.getPropertyIdentifier());
		}
		object.writePropertyInternal(pv.getPropertyIdentifier(), pv.getValue());
		eventHandler.firePropertyWritten(from, object, pv);
	}

	public void initialize() throws Exception
	{
		if (initialized)
		{
			throw new IllegalStateException("Already initialized");
		}
		initialized = true;
	}

	public boolean isInitialized()
	{
		return initialized;
	}

	public void terminate()
	{
		initialized = false;
	}

	public Network getNetwork()
	{
		return transport.getNetwork();
	}

	public Address getLocalBroadcastAddress()
	{
		return getNetwork().getLocalBroadcastAddress();
	}

	public int getInstanceNumber()
	{
		return deviceObject.getId().getInstanceNumber();
	}

	public IAmRequest getIAm()
	{
		return new IAmRequest(deviceObject.getId());
	}

	public void send(Address to, Service service) throws BACnetException
	{
		if (!initialized)
		{
			throw new BACnetException("Device not initialized");
		}
		getNetwork().send(to, service);
	}
}
