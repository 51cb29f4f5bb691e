/*
 * A member group that creates and registers no managed objects: both constructors leave it without
 * fields, and registerMOs and unregisterMOs do nothing, so it only fills a slot in the composite.
 */
package com.lanletor.module.snmp.mib2;

import org.snmp4j.agent.DuplicateRegistrationException;
import org.snmp4j.agent.MOGroup;
import org.snmp4j.agent.MOServer;
import org.snmp4j.agent.mo.DefaultMOFactory;
import org.snmp4j.agent.mo.MOFactory;
import org.snmp4j.log.LogFactory;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;

public class TrapMibGroup
        implements MOGroup {

    static {
        LogFactory.getLogger(TrapMibGroup.class);
        new OID(new int[]
                {});
        new OID(new int[]
                {0, 0});
    }

    protected TrapMibGroup() {
        DefaultMOFactory.getInstance();
    }

    /**
     * Does not use the factory argument and delegates to the no-argument constructor.
     */
    public TrapMibGroup(MOFactory moFactory) {
        this();
    }

    /**
     * Register all managed objects.
     */
    @Override
    public void registerMOs(MOServer server, OctetString context)
            throws DuplicateRegistrationException {
    }

    public void unregisterMOs(MOServer server, OctetString context) {
    }

}
