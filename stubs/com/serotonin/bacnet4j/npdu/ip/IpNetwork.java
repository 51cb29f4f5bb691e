/*
 * Stand-in for bacnet4j (not on Maven Central): a plain local BACnet device that keeps its objects
 * and their properties in memory, with no network stack. Written from the callers in this project;
 * members they call only.
 */
package com.serotonin.bacnet4j.npdu.ip;

import com.serotonin.bacnet4j.npdu.Network;
import com.serotonin.bacnet4j.type.constructed.Address;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A BACnet/IP network on one UDP port. BBMD mode and foreign-device registrations are only
 * recorded (no network stack).
 */
public class IpNetwork extends Network
{
	private final int port;
	private final String broadcastAddress;
	private final int networkPrefixLength;
	private boolean bbmdEnabled;
	private final Map<InetSocketAddress, Integer> foreignDeviceRegistrations = new ConcurrentHashMap<>();

	IpNetwork(int port, String broadcastAddress, int networkPrefixLength)
	{
		this.port = port;
		this.broadcastAddress = broadcastAddress;
		this.networkPrefixLength = networkPrefixLength;
	}

	public int getPort()
	{
		return port;
	}

	public int getNetworkPrefixLength()
	{
		return networkPrefixLength;
	}

	@Override
	public Address getLocalBroadcastAddress()
	{
		return new Address(broadcastAddress, port);
	}

	public void enableBBMD()
	{
		bbmdEnabled = true;
	}

	public boolean isBBMD()
	{
		return bbmdEnabled;
	}

	public void registerAsForeignDevice(InetSocketAddress bbmd, int timeToLive)
	{
		foreignDeviceRegistrations.put(bbmd, timeToLive);
	}

	public Map<InetSocketAddress, Integer> getForeignDeviceRegistrations()
	{
		return foreignDeviceRegistrations;
	}
}
