/*
 * Stand-in for bacnet4j (not on Maven Central): a plain local BACnet device that keeps its objects
 * and their properties in memory, with no network stack. Written from the callers in this project;
 * members they call only.
 */
package com.serotonin.bacnet4j.npdu.ip;

public class IpNetworkBuilder
{
	private int port = 0xBAC0;
	private String broadcastAddress = "255.255.255.255";
	private int networkPrefixLength = 24;

	public IpNetworkBuilder withPort(int port)
	{
		this.port = port;
		return this;
	}

	public IpNetworkBuilder withBroadcast(String broadcastAddress, int networkPrefixLength)
	{
		this.broadcastAddress = broadcastAddress;
		this.networkPrefixLength = networkPrefixLength;
		return this;
	}

	public IpNetwork build()
	{
		return new IpNetwork(port, broadcastAddress, networkPrefixLength);
	}
}
