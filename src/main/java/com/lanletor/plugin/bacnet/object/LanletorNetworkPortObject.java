/*
 * Network port object created by the device constructor. It is marked non-deletable and adds
 * itself to the given device.
 */
package com.lanletor.plugin.bacnet.object;

import com.serotonin.bacnet4j.LocalDevice;
import com.serotonin.bacnet4j.exception.BACnetServiceException;
import com.serotonin.bacnet4j.obj.BACnetObject;
import com.serotonin.bacnet4j.type.enumerated.ObjectType;
import com.serotonin.bacnet4j.type.primitive.ObjectIdentifier;

public class LanletorNetworkPortObject extends BACnetObject {
    public LanletorNetworkPortObject(LocalDevice localDevice) throws BACnetServiceException {
        super(localDevice, new ObjectIdentifier(ObjectType.networkPort, 4194202), "Network Port");

        // Prevent removal of the object
        this.setDeletable(false);
        // Because the object adds itself here, creating it is enough to place it in the device's
        // object list.
        localDevice.addObject(this);
    }
}
