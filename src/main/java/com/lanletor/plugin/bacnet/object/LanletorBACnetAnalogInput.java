package com.lanletor.plugin.bacnet.object;

import com.serotonin.bacnet4j.LocalDevice;
import com.serotonin.bacnet4j.exception.BACnetServiceException;
import com.serotonin.bacnet4j.obj.AnalogInputObject;
import com.serotonin.bacnet4j.type.enumerated.EngineeringUnits;

/**
 * Analog input tagged with an API identifier, which LanletorBACnetDevice uses to find and update it.
 * The identifier is not checked for null or uniqueness, and lookups take the first match.
 */
public class LanletorBACnetAnalogInput extends AnalogInputObject implements LanletorBACnetObject {
    private final String apiIdentifier;

    public LanletorBACnetAnalogInput(final LocalDevice localDevice, final int objectIdentifier, final String objectName, final float presentValue, final EngineeringUnits units, final boolean statusFlags, final String apiIdentifier) throws BACnetServiceException {
        super(localDevice, objectIdentifier, objectName, presentValue, units, statusFlags);
        this.apiIdentifier = apiIdentifier;

        // Prevent removal of the object
        this.setDeletable(false);
    }

    @Override
    public String getApiIdentifier() {
        return apiIdentifier;
    }

    @Override
    public String toString() {
        return "LanletorBACnetAnalogInput{" +
                "apiIdentifier='" + apiIdentifier + '\'' +
                '}';
    }
}
