/*
 * Stand-in for bacnet4j (not on Maven Central): a plain local BACnet device that keeps its objects
 * and their properties in memory, with no network stack. Written from the callers in this project;
 * members they call only.
 */
package com.serotonin.bacnet4j.type.primitive;

import com.serotonin.bacnet4j.type.Encodable;

public class Real extends Encodable
{
	private final float value;

	public Real(float value)
	{
		this.value = value;
	}

	public float floatValue()
	{
		return value;
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof Real && Float.compare(((Real) other).value, value) == 0;
	}

	@Override
	public int hashCode()
	{
		return Float.hashCode(value);
	}

	@Override
	public String toString()
	{
		return Float.toString(value);
	}
}
