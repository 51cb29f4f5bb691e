/*
 * Stand-in for bacnet4j (not on Maven Central): a plain local BACnet device that keeps its objects
 * and their properties in memory, with no network stack. Written from the callers in this project;
 * members they call only.
 */
package com.serotonin.bacnet4j.type.enumerated;

import com.serotonin.bacnet4j.type.primitive.Enumerated;

/**
 * Reliability values.
 */
public final class Reliability extends Enumerated
{
	public static final Reliability noFaultDetected = new Reliability(0, "noFaultDetected");
	public static final Reliability overRange = new Reliability(2, "overRange");
	public static final Reliability underRange = new Reliability(3, "underRange");
	public static final Reliability communicationFailure = new Reliability(12, "communicationFailure");

	private Reliability(int value, String name)
	{
		super(value, name);
	}
}
