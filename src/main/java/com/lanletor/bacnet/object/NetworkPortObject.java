/*
 * Creates a BACnet network port object under a fixed instance number and name, marks it not
 * deletable and registers it with the local device. Constructing it is all a caller has to do.
 */
package com.lanletor.bacnet.object;

import com.serotonin.bacnet4j.LocalDevice;
import com.serotonin.bacnet4j.exception.BACnetServiceException;
import com.serotonin.bacnet4j.obj.BACnetObject;
import com.serotonin.bacnet4j.type.enumerated.ObjectType;
import com.serotonin.bacnet4j.type.primitive.ObjectIdentifier;

public final class NetworkPortObject extends BACnetObject {

    private static final int INSTANCE_NUMBER = 4194202;

    public NetworkPortObject(LocalDevice localDevice) throws BACnetServiceException {
        super(localDevice,
                // Must be a unique instance number.
                new ObjectIdentifier(ObjectType.networkPort, INSTANCE_NUMBER),
                "Network Port");
        setDeletable(false);

        // Registration happens last, after the object is set up, so callers need no separate
        // addObject call.
        localDevice.addObject(this);
    }
}
