/*
 * Stand-in for bacnet4j (not on Maven Central): a plain local BACnet device that keeps its objects
 * and their properties in memory, with no network stack. Written from the callers in this project;
 * members they call only.
 */
package com.serotonin.bacnet4j.type.primitive;

import com.serotonin.bacnet4j.type.Encodable;

public class CharacterString extends Encodable
{
	private final String value;

	public CharacterString(String value)
	{
		this.value = value;
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof CharacterString && java.util.Objects.equals(((CharacterString) other).value, value);
	}

	@Override
	public int hashCode()
	{
		return java.util.Objects.hashCode(value);
	}

	/**
	 * The plain text.
	 */
	@Override
	public String toString()
	{
		return value;
	}
}
