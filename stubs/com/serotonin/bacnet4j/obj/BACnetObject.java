/*
 * Stand-in for bacnet4j (not on Maven Central): a plain local BACnet device that keeps its objects
 * and their properties in memory, with no network stack. Written from the callers in this project;
 * members they call only.
 */
package com.serotonin.bacnet4j.obj;

import com.serotonin.bacnet4j.LocalDevice;
import com.serotonin.bacnet4j.exception.BACnetServiceException;
import com.serotonin.bacnet4j.type.Encodable;
import com.serotonin.bacnet4j.type.enumerated.PropertyIdentifier;
import com.serotonin.bacnet4j.type.primitive.CharacterString;
import com.serotonin.bacnet4j.type.primitive.ObjectIdentifier;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * An object with its properties in memory. Creating one does not add it to the device.
 */
public class BACnetObject
{
	private final LocalDevice localDevice;
	private final Map<PropertyIdentifier, Encodable> properties = new ConcurrentHashMap<>();
	private boolean deletable = true;

	public BACnetObject(LocalDevice localDevice, ObjectIdentifier id, String name) throws BACnetServiceException
	{
		if (id == null)
		{
			throw new BACnetServiceException("Object identifier missing");
		}
		this.localDevice = localDevice;
		properties.put(PropertyIdentifier.objectIdentifier, id);
		properties.put(PropertyIdentifier.objectType, id.getObjectType());
		if (name != null)
		{
			properties.put(PropertyIdentifier.objectName, new CharacterString(name));
		}
	}

	public LocalDevice getLocalDevice()
	{
		return localDevice;
	}

	public void setDeletable(boolean deletable)
	{
		this.deletable = deletable;
	}

	public boolean isDeletable()
	{
		return deletable;
	}

	/**
	 * Writes without any access check. A null value removes the property.
	 */
	public BACnetObject writePropertyInternal(PropertyIdentifier pid, Encodable value)
	{
		if (value == null)
		{
			properties.remove(pid);
		}
		else
		{
			properties.put(pid, value);
		}
		return this;
	}

	/**
	 * The value, or null when the object has no such property.
	 */
	@SuppressWarnings("unchecked")
	public <T extends Encodable> T get(PropertyIdentifier pid)
	{
		return (T) properties.get(pid);
	}

	public Encodable readProperty(PropertyIdentifier pid) throws BACnetServiceException
	{
		Encodable value = properties.get(pid);
		if (value == null)
		{
			throw new BACnetServiceException("Unknown property " + pid + " of " + getId());
		}
		return value;
	}

	public ObjectIdentifier getId()
	{
		return get(PropertyIdentifier.objectIdentifier);
	}

	public int getInstanceId()
	{
		return getId().getInstanceNumber();
	}

	public String getObjectName()
	{
		Encodable name = get(PropertyIdentifier.objectName);
		return name == null ? null : name.toString();
	}
}
