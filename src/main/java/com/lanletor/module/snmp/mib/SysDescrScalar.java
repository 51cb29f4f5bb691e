/*
 * The sysDescr value is built once at construction from the part number (with a default), the
 * hardware text, the software version and a fixed suffix, separated by spaces; an unset hardware
 * value leaves two adjacent spaces.
 */
package com.lanletor.module.snmp.mib;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;

import org.snmp4j.agent.MOAccess;
import org.snmp4j.agent.mo.MOScalar;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;

public final class SysDescrScalar extends MOScalar {
    public SysDescrScalar(OID id, MOAccess access) {
        super(id, access, new OctetString(
                PathManager.getConfigString("product.pnr", "CMe3100")
                + " " + PathManager.getConfigString("product.hw","")
                + " " + PathManager.getVersion()
                + " 201610210901Z"
        ));
    }
}
