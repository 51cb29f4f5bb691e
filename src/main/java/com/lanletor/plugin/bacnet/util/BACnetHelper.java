/*
 * Stateless static helpers for the BACnet plugin: object naming, limit-based status for analog
 * inputs, and IPv4 string conversion. The limit check writes status properties directly onto the
 * object and reports whether its value is inside the limits. LanletorBACnetDevice combines that
 * result with its active flag.
 */
package com.lanletor.plugin.bacnet.util;

import com.lanletor.logging.Event;
import com.lanletor.bacnet.object.LanletorBACnetObject;
import com.serotonin.bacnet4j.obj.AnalogInputObject;
import com.serotonin.bacnet4j.obj.BACnetObject;
import com.serotonin.bacnet4j.type.enumerated.EventState;
import com.serotonin.bacnet4j.type.enumerated.PropertyIdentifier;
import com.serotonin.bacnet4j.type.enumerated.Reliability;
import com.serotonin.bacnet4j.type.primitive.Real;

public class BACnetHelper {
    private static final String CLASS_NAME  = "BACnetHelper";

    /**
     * Every character outside ASCII letters and digits becomes an underscore, so template "meter"
     * with id "a-b.1" gives "meter_a_b_1".
     */
    public static String buildDefaultObjectName(String templateName, String apiId) {
        return String.format("%s_%s", templateName, apiId.replaceAll("[^a-zA-Z0-9]", "_"));
    }

    /**
     * Lowercases the name and keeps the text after the last dot: "Com.Foo.Bar" gives "bar", and a
     * name with no dot is only lowercased.
     */
    public static String getSenderName(String name) {
        String senderName = name.toLowerCase();
        if (senderName.contains(".")) {
            int startIndex = senderName.lastIndexOf(".") + 1;
            senderName = senderName.substring(startIndex);
        }

        return senderName;
    }

    /**
     * Overload for interface references. An object that is not a BACnetObject is only logged and
     * gives false.
     */
    public static boolean setObjectFlagsBasedOnLimits(LanletorBACnetObject lanletorBACnetObject) {
        try {
            BACnetObject bacnetObject = (BACnetObject) lanletorBACnetObject;
            return setObjectFlagsBasedOnLimits(bacnetObject);
        } catch (ClassCastException e) {
            Event.EXCEPTION.fireEvent(CLASS_NAME, "Unable to cast LanletorBACnetObject to BACnetObject", e);
            return false;
        }
    }

    /**
     * Only analog inputs are checked; any other object returns true unchanged. Reaching a limit
     * counts as out of range: with low 0 and high 100, the values 0 and 100 are out of range and
     * 50 is in range. On a hit, reliability is overRange or underRange and the event state ends as
     * fault.
     */
    public static boolean setObjectFlagsBasedOnLimits(BACnetObject bacnetObject) {
        if (bacnetObject instanceof AnalogInputObject) {
            boolean withErrors = false;
            try {
                // An exception from these reads or from the writes is logged, and the return value
                // then depends on whether withErrors was already set.
                Real presentValue = (Real) bacnetObject.readProperty(PropertyIdentifier.presentValue);
                Real highLimit = (Real) bacnetObject.readProperty(PropertyIdentifier.highLimit);
                Real lowLimit = (Real) bacnetObject.readProperty(PropertyIdentifier.lowLimit);

                if (highLimit.floatValue() <= presentValue.floatValue()) {
                    bacnetObject.writePropertyInternal(PropertyIdentifier.eventState, EventState.highLimit);
                    bacnetObject.writePropertyInternal(PropertyIdentifier.reliability, Reliability.overRange);
                    withErrors = true;
                } else if (lowLimit.floatValue() >= presentValue.floatValue()) {
                    bacnetObject.writePropertyInternal(PropertyIdentifier.eventState, EventState.lowLimit);
                    bacnetObject.writePropertyInternal(PropertyIdentifier.reliability, Reliability.underRange);
                    withErrors = true;
                }

                if (withErrors) {
                    bacnetObject.writePropertyInternal(PropertyIdentifier.eventState, EventState.fault);
                } else {
                    bacnetObject.writePropertyInternal(PropertyIdentifier.outOfService, com.serotonin.bacnet4j.type.primitive.Boolean.valueOf(false));
                    bacnetObject.writePropertyInternal(PropertyIdentifier.eventState, EventState.normal);
                    bacnetObject.writePropertyInternal(PropertyIdentifier.reliability, Reliability.noFaultDetected);
                }

            } catch (Exception e) {
                Event.EXCEPTION.fireEvent(CLASS_NAME, "Failed to update state and reliability", e);
            }

            return !withErrors;
        }

        return true;
    }

    public static int getReservedInstanceNumberLimit() {
        return 3194200;
    }

    /**
     * Needs at least four dot-separated parts: fewer throw ArrayIndexOutOfBoundsException, and a
     * non-number throws NumberFormatException. The byte cast keeps the low eight bits, so 192 is
     * stored as -64 with the same bits and 300 becomes 44.
     */
    public static byte[] ipStringToByteArray(String addressString) {
        String[] parts = addressString.split("\\.");

        byte[] address = new byte[4];
        for (int i = 0; i < 4; i++) {
            address[i] = (byte) Integer.parseInt(parts[i]);
        }

        return address;
    }
}
