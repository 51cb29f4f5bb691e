/*
 * Stand-in for bacnet4j (not on Maven Central): a plain local BACnet device that keeps its objects
 * and their properties in memory, with no network stack. Written from the callers in this project;
 * members they call only.
 */
package com.serotonin.bacnet4j.type.enumerated;

import com.serotonin.bacnet4j.type.primitive.Enumerated;

/**
 * Network types of a Network Port object.
 */
public final class NetworkType extends Enumerated
{
	public static final NetworkType ipv4 = new NetworkType(5, "ipv4");

	private NetworkType(int value, String name)
	{
		super(value, name);
	}
}
