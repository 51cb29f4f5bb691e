/*
 * Stand-in for bacnet4j (not on Maven Central): a plain local BACnet device that keeps its objects
 * and their properties in memory, with no network stack. Written from the callers in this project;
 * members they call only.
 */
package com.serotonin.bacnet4j.type.primitive;

import com.serotonin.bacnet4j.type.Encodable;

/**
 * A named enumeration value; equal when class and number are equal. toString gives the name.
 */
public abstract class Enumerated extends Encodable
{
	private final int value;
	private final String name;

	protected Enumerated(int value, String name)
	{
		this.value = value;
		this.name = name;
	}

	public int intValue()
	{
		return value;
	}

	@Override
	public boolean equals(Object other)
	{
		return other != null && other.getClass() == getClass() && ((Enumerated) other).value == value;
	}

	@Override
	public int hashCode()
	{
		return getClass().hashCode() * 31 + value;
	}

	@Override
	public String toString()
	{
		return name;
	}
}
