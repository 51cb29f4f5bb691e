/*
 * Stand-in for bacnet4j (not on Maven Central): a plain local BACnet device that keeps its objects
 * and their properties in memory, with no network stack. Written from the callers in this project;
 * members they call only.
 */
package com.serotonin.bacnet4j.type.primitive;

import com.serotonin.bacnet4j.type.Encodable;

public class UnsignedInteger extends Encodable
{
	private final int value;

	public UnsignedInteger(int value)
	{
		this.value = value;
	}

	public int intValue()
	{
		return value;
	}

	@Override
	public String toString()
	{
		return Integer.toString(value);
	}
}
