/*
 * Stand-in for bacnet4j (not on Maven Central): a plain local BACnet device that keeps its objects
 * and their properties in memory, with no network stack. Written from the callers in this project;
 * members they call only.
 */
package com.serotonin.bacnet4j.type.constructed;

import com.serotonin.bacnet4j.type.Encodable;

/**
 * A BACnet/IP address: host and UDP port.
 */
public class Address extends Encodable
{
	private final String host;
	private final int port;

	public Address(String host, int port)
	{
		this.host = host;
		this.port = port;
	}

	public String getDescription()
	{
		return host + ":" + port;
	}

	@Override
	public String toString()
	{
		return getDescription();
	}
}
