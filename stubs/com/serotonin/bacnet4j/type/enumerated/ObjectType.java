/*
 * Stand-in for bacnet4j (not on Maven Central): a plain local BACnet device that keeps its objects
 * and their properties in memory, with no network stack. Written from the callers in this project;
 * members they call only.
 */
package com.serotonin.bacnet4j.type.enumerated;

import com.serotonin.bacnet4j.type.primitive.Enumerated;

/**
 * BACnet object types with their standard numbers.
 */
public final class ObjectType extends Enumerated
{
	public static final ObjectType analogInput = new ObjectType(0, "analogInput");
	public static final ObjectType analogValue = new ObjectType(2, "analogValue");
	public static final ObjectType device = new ObjectType(8, "device");
	public static final ObjectType characterstringValue = new ObjectType(40, "characterstringValue");
	public static final ObjectType networkPort = new ObjectType(56, "networkPort");

	private ObjectType(int value, String name)
	{
		super(value, name);
	}
}
