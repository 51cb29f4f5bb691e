/*
 * Stand-in for bacnet4j (not on Maven Central): a plain local BACnet device that keeps its objects
 * and their properties in memory, with no network stack. Written from the callers in this project;
 * members they call only.
 */
package com.serotonin.bacnet4j.type.constructed;

import com.serotonin.bacnet4j.type.Encodable;
import com.serotonin.bacnet4j.type.enumerated.ObjectType;

import java.util.HashSet;
import java.util.Set;

/**
 * The set of object types a device supports.
 */
public class ObjectTypesSupported extends Encodable
{
	private final Set<ObjectType> supported = new HashSet<>();

	public void set(ObjectType objectType, boolean value)
	{
		if (value)
		{
			supported.add(objectType);
		}
		else
		{
			supported.remove(objectType);
		}
	}

	public boolean is(ObjectType objectType)
	{
		return supported.contains(objectType);
	}
}
