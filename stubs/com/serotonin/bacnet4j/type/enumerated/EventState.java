/*
 * Stand-in for bacnet4j (not on Maven Central): a plain local BACnet device that keeps its objects
 * and their properties in memory, with no network stack. Written from the callers in this project;
 * members they call only.
 */
package com.serotonin.bacnet4j.type.enumerated;

import com.serotonin.bacnet4j.type.primitive.Enumerated;

/**
 * Event states.
 */
public final class EventState extends Enumerated
{
	public static final EventState normal = new EventState(0, "normal");
	public static final EventState fault = new EventState(1, "fault");
	public static final EventState highLimit = new EventState(3, "highLimit");
	public static final EventState lowLimit = new EventState(4, "lowLimit");

	private EventState(int value, String name)
	{
		super(value, name);
	}
}
