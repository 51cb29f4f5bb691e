/*
 * Stand-in for bacnet4j (not on Maven Central): a plain local BACnet device that keeps its objects
 * and their properties in memory, with no network stack. Written from the callers in this project;
 * members they call only.
 */
package com.serotonin.bacnet4j.type.constructed;

import com.serotonin.bacnet4j.type.Encodable;
import com.serotonin.bacnet4j.type.enumerated.PropertyIdentifier;

/**
 * One property and the value written to it.
 */
public class PropertyValue extends Encodable
{
	private final PropertyIdentifier propertyIdentifier;
	private final Encodable value;

	public PropertyValue(PropertyIdentifier propertyIdentifier, Encodable value)
	{
		this.propertyIdentifier = propertyIdentifier;
		this.value = value;
	}

	public PropertyIdentifier getPropertyIdentifier()
	{
		return propertyIdentifier;
	}

	public Encodable getValue()
	{
		return value;
	}
}
