/*
 * A sysUpTime scalar computed from JVM uptime on every read, so it counts from when the Java
 * process started.
 */
package com.lanletor.module.snmp.mib;

import java.lang.management.ManagementFactory;

import org.snmp4j.agent.MOAccess;
import org.snmp4j.agent.mo.MOScalar;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.Variable;

public final class UptimeScalar extends MOScalar {
    public UptimeScalar(OID id, MOAccess access) {
        // This is only the initial value, since reads go through getValue; 123456 ms of uptime
        // gives 12345 ticks.
        super(id, access, new TimeTicks(ManagementFactory.getRuntimeMXBean().getUptime() / 10L));
    }

    @Override
    public final Variable getValue() {
        // TimeTicks are hundredths of a second, uptime is in milliseconds
        return new TimeTicks(ManagementFactory.getRuntimeMXBean().getUptime() / 10L);
    }
}
