/*
 * A scalar fixed at construction to the device serial number text; the factory installs it at the
 * serial-number OID.
 */
package com.lanletor.module.snmp.mib;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;

import org.snmp4j.agent.MOAccess;
import org.snmp4j.agent.mo.MOScalar;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;

public final class SoftwareVersionScalar extends MOScalar {
    public SoftwareVersionScalar(OID id, MOAccess moAccess) {
        super(id, moAccess, new OctetString(PathManager.getSerialNumber()));
    }
}
