/*
 * Stand-in for bacnet4j (not on Maven Central): a plain local BACnet device that keeps its objects
 * and their properties in memory, with no network stack. Written from the callers in this project;
 * members they call only.
 */
package com.serotonin.bacnet4j.obj;

import com.serotonin.bacnet4j.LocalDevice;
import com.serotonin.bacnet4j.exception.BACnetServiceException;
import com.serotonin.bacnet4j.type.enumerated.EngineeringUnits;
import com.serotonin.bacnet4j.type.enumerated.EventState;
import com.serotonin.bacnet4j.type.enumerated.ObjectType;
import com.serotonin.bacnet4j.type.enumerated.PropertyIdentifier;
import com.serotonin.bacnet4j.type.enumerated.Reliability;
import com.serotonin.bacnet4j.type.primitive.Boolean;
import com.serotonin.bacnet4j.type.primitive.ObjectIdentifier;
import com.serotonin.bacnet4j.type.primitive.Real;

/**
 * An analog input; it adds itself to the device.
 */
public class AnalogInputObject extends BACnetObject
{
	public AnalogInputObject(LocalDevice localDevice, int instanceNumber, String name, float presentValue,
			EngineeringUnits units, boolean outOfService) throws BACnetServiceException
	{
		super(localDevice, new ObjectIdentifier(ObjectType.analogInput, instanceNumber), name);
		writePropertyInternal(PropertyIdentifier.presentValue, new Real(presentValue));
		writePropertyInternal(PropertyIdentifier.units, units);
		writePropertyInternal(PropertyIdentifier.outOfService, Boolean.valueOf(outOfService));
		writePropertyInternal(PropertyIdentifier.eventState, EventState.normal);
		writePropertyInternal(PropertyIdentifier.reliability, Reliability.noFaultDetected);
		localDevice.addObject(this);
	}
}
