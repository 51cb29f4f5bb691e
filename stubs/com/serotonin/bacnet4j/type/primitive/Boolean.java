/*
 * Stand-in for bacnet4j (not on Maven Central): a plain local BACnet device that keeps its objects
 * and their properties in memory, with no network stack. Written from the callers in this project;
 * members they call only.
 */
package com.serotonin.bacnet4j.type.primitive;

import com.serotonin.bacnet4j.type.Encodable;

public final class Boolean extends Encodable
{
	public static final Boolean TRUE = new Boolean(true);
	public static final Boolean FALSE = new Boolean(false);

	private final boolean value;

	private Boolean(boolean value)
	{
		this.value = value;
	}

	public static Boolean valueOf(boolean value)
	{
		return value ? TRUE : FALSE;
	}

	public boolean booleanValue()
	{
		return value;
	}

	@Override
	public String toString()
	{
		return java.lang.Boolean.toString(value);
	}
}
