/*
 * A bacnet4j analog input that also carries an API identifier string, exposed through the
 * LanletorBACnetObject interface. That interface's writePropertyInternal is satisfied by the
 * method inherited from the bacnet4j base class, so getApiIdentifier is the only interface method
 * written here.
 */
package com.lanletor.bacnet.object;

import com.serotonin.bacnet4j.LocalDevice;
import com.serotonin.bacnet4j.exception.BACnetServiceException;
import com.serotonin.bacnet4j.obj.AnalogInputObject;
import com.serotonin.bacnet4j.type.enumerated.EngineeringUnits;

public final class LanletorAnalogInputObject extends AnalogInputObject implements LanletorBACnetObject {

    private final String apiIdentifier;

    public LanletorAnalogInputObject(final LocalDevice localDevice,
                                   final int instanceNo,
                                   final String name,
                                   final float presentValue,
                                   final EngineeringUnits units,
                                   final boolean outOfService,
                                   final String apiIdentifier)
            throws BACnetServiceException {
        super(localDevice, instanceNo, name, presentValue, units, outOfService);
        this.apiIdentifier = apiIdentifier;
        // Flagged not deletable before the constructor returns.
        setDeletable(false);
    }

    @Override
    public final String getApiIdentifier() {
        return apiIdentifier;
    }

    @Override
    public final String toString() {
        return "LanletorBACnetAnalogInput{" +
                "apiIdentifier='" + apiIdentifier + '\'' +
                '}';
    }
}
