/*
 * A scalar fixed at construction to the device MAC address text; the factory places it at the MAC
 * address OID.
 */
package com.lanletor.module.snmp.mib;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;

import org.snmp4j.agent.MOAccess;
import org.snmp4j.agent.mo.MOScalar;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;

public final class SerialNumberScalar extends MOScalar {
    public SerialNumberScalar(OID oid, MOAccess access) {
        super(oid, access, new OctetString(PathManager.getMacAddress()));
    }
}
