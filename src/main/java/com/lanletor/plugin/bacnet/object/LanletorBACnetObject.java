package com.lanletor.plugin.bacnet.object;

import com.serotonin.bacnet4j.obj.BACnetObject;
import com.serotonin.bacnet4j.type.Encodable;
import com.serotonin.bacnet4j.type.enumerated.PropertyIdentifier;

/*
    Simple interface to help with finding and updating objects
 */
public interface LanletorBACnetObject {
    /**
     * LanletorBACnetDevice lookups call equals on this value, so implementations must not return
     * null.
     */
    public String getApiIdentifier();

    /*
        Exposes BACnetObject.writePropertyInternal() so it can be called through this interface
     */
    public BACnetObject writePropertyInternal(PropertyIdentifier propertyIdentifier, Encodable encodable);
}
