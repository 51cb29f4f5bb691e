/*
 * Stand-in for bacnet4j (not on Maven Central): a plain local BACnet device that keeps its objects
 * and their properties in memory, with no network stack. Written from the callers in this project;
 * members they call only.
 */
package com.serotonin.bacnet4j.type.primitive;

import com.serotonin.bacnet4j.type.Encodable;

public class OctetString extends Encodable
{
	private final byte[] value;

	public OctetString(byte[] value)
	{
		this.value = value == null ? new byte[0] : value.clone();
	}

	public byte[] getBytes()
	{
		return value.clone();
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		for (byte b : value)
		{
			sb.append(String.format("%02x", b));
		}
		return sb.toString();
	}
}
