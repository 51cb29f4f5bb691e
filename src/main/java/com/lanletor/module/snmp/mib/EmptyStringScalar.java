/*
 * A scalar whose initial value is an empty octet string; the factory uses it for sysObjectID.
 */
package com.lanletor.module.snmp.mib;

import org.snmp4j.agent.MOAccess;
import org.snmp4j.agent.mo.MOScalar;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;

public final class EmptyStringScalar extends MOScalar {
    public EmptyStringScalar(OID id, MOAccess access) {
        super(id, access, new OctetString(""));
    }
}
