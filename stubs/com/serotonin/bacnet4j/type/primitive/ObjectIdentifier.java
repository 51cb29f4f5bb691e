/*
 * Stand-in for bacnet4j (not on Maven Central): a plain local BACnet device that keeps its objects
 * and their properties in memory, with no network stack. Written from the callers in this project;
 * members they call only.
 */
package com.serotonin.bacnet4j.type.primitive;

import com.serotonin.bacnet4j.type.Encodable;
import com.serotonin.bacnet4j.type.enumerated.ObjectType;

public class ObjectIdentifier extends Encodable
{
	private final ObjectType objectType;
	private final int instanceNumber;

	public ObjectIdentifier(ObjectType objectType, int instanceNumber)
	{
		this.objectType = objectType;
		this.instanceNumber = instanceNumber;
	}

	public ObjectType getObjectType()
	{
		return objectType;
	}

	public int getInstanceNumber()
	{
		return instanceNumber;
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof ObjectIdentifier && ((ObjectIdentifier) other).objectType.equals(objectType)
				&& ((ObjectIdentifier) other).instanceNumber == instanceNumber;
	}

	@Override
	public int hashCode()
	{
		return objectType.hashCode() * 31 + instanceNumber;
	}

	@Override
	public String toString()
	{
		return objectType + " " + instanceNumber;
	}
}
