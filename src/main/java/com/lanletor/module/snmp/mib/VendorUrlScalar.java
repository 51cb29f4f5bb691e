/*
 * A scalar holding a fixed text string set at construction; the factory uses it for sysContact.
 */
package com.lanletor.module.snmp.mib;

import org.snmp4j.agent.MOAccess;
import org.snmp4j.agent.mo.MOScalar;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;

public final class VendorUrlScalar extends MOScalar {
    public VendorUrlScalar(OID id, MOAccess access) {
        super(id, access, new OctetString("www.vendor.example"));
    }
}
