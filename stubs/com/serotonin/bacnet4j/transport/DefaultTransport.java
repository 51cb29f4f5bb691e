/*
 * Stand-in for bacnet4j (not on Maven Central): a plain local BACnet device that keeps its objects
 * and their properties in memory, with no network stack. Written from the callers in this project;
 * members they call only.
 */
package com.serotonin.bacnet4j.transport;

import com.serotonin.bacnet4j.npdu.Network;

public class DefaultTransport implements Transport
{
	private final Network network;

	public DefaultTransport(Network network)
	{
		this.network = network;
	}

	@Override
	public Network getNetwork()
	{
		return network;
	}
}
