/*
 * Stand-in for bacnet4j (not on Maven Central): a plain local BACnet device that keeps its objects
 * and their properties in memory, with no network stack. Written from the callers in this project;
 * members they call only.
 */
package com.serotonin.bacnet4j.npdu;

import com.serotonin.bacnet4j.service.Service;
import com.serotonin.bacnet4j.type.constructed.Address;

/**
 * A network the device sends on. This stand-in has no network stack: what is sent is only kept
 * in memory (see getSent).
 */
public abstract class Network
{
	private final java.util.List<Service> sent = new java.util.concurrent.CopyOnWriteArrayList<>();

	public abstract Address getLocalBroadcastAddress();

	public void send(Address to, Service service)
	{
		sent.add(service);
	}

	public java.util.List<Service> getSent()
	{
		return sent;
	}
}
