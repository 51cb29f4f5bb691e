/*
 * Lets code reach a BACnet object's API identifier and its internal property write through one
 * type.
 */
package com.lanletor.bacnet.object;

import com.serotonin.bacnet4j.obj.BACnetObject;
import com.serotonin.bacnet4j.type.Encodable;
import com.serotonin.bacnet4j.type.enumerated.PropertyIdentifier;

public interface LanletorBACnetObject {
    String getApiIdentifier();
    BACnetObject writePropertyInternal(PropertyIdentifier pid, Encodable value);
}
