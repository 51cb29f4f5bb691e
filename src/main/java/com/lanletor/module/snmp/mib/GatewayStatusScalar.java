/*
 * A scalar that reports the gateway's current overall status as an integer, read on every get
 * rather than stored.
 */
package com.lanletor.module.snmp.mib;

import com.lanletor.appl.elvacocmseriesj2secore.status.GatewayStatus;

import org.snmp4j.agent.MOAccess;
import org.snmp4j.agent.mo.MOScalar;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;

public final class GatewayStatusScalar extends MOScalar {
    public GatewayStatusScalar(OID id, MOAccess access) {
        // The 0 here is only the initial value, and getValue never returns it.
        super(id, access, new Integer32(0));
    }

    @Override
    public final Variable getValue() {
        return new Integer32(GatewayStatus.getInstance().getGatewayStatus().getValue());
    }
}
