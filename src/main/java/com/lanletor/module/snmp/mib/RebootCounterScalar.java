/*
 * A scalar that exposes a reboot counter from the state config as a Counter32; its static helper
 * also supplies the value for notification bindings.
 */
package com.lanletor.module.snmp.mib;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;

import org.snmp4j.agent.MOAccess;
import org.snmp4j.agent.mo.MOScalar;
import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;

public final class RebootCounterScalar extends MOScalar {
    /**
     * Shared cache in which 0 means not yet read.
     */
    private static Integer rebootCount = 0;

    public RebootCounterScalar(OID id, MOAccess access) {
        super(id, access, getRebootCounter());
    }

    @Override
    public final Variable getValue() {
        return getRebootCounter();
    }

    // The counter is read from the state config once and then cached
    public static Variable getRebootCounter() {
        // A stored value of 0 is never cached, so the config is read again on the next call; a
        // missing key yields 1.
        if (rebootCount == 0) {
            rebootCount = PathManager.getStateConfig().getInt("snmp.rebootcounter", 1);
        }
        return new Counter32( rebootCount );
    }
}
