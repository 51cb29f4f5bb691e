/*
 * Stand-in for bacnet4j (not on Maven Central): a plain local BACnet device that keeps its objects
 * and their properties in memory, with no network stack. Written from the callers in this project;
 * members they call only.
 */
package com.serotonin.bacnet4j.type.primitive;

public class Unsigned32 extends UnsignedInteger
{
	public Unsigned32(int value)
	{
		super(value);
	}
}
