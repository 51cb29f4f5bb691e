/*
 * Combines five MIB groups into one MOGroup, so a caller registers, unregisters and refreshes them
 * with one call each. Both constructors create all five members, and registerMOs and unregisterMOs
 * pass the server and context to each member in the same fixed order.
 */
package com.lanletor.module.snmp.mib2;

import org.snmp4j.agent.DuplicateRegistrationException;
import org.snmp4j.agent.MOGroup;
import org.snmp4j.agent.MOServer;
import org.snmp4j.agent.mo.MOFactory;
import org.snmp4j.log.LogFactory;
import org.snmp4j.smi.OctetString;

public class CompositeMibGroup
        implements MOGroup {

    static {
        LogFactory.getLogger(CompositeMibGroup.class);
    }

    private EmptyMibGroup emptyGroup = null;
    private TrapMibGroup trapGroup = null;
    private ReservedMibGroup reservedGroup = null;
    private SystemMibGroup systemGroup = null;
    private DeviceMib deviceGroup = null;

    /**
     * Uses each member's no-argument constructor, which for the device and system groups creates
     * no managed objects.
     */
    public CompositeMibGroup() {
        emptyGroup = new EmptyMibGroup();
        trapGroup = new TrapMibGroup();
        reservedGroup = new ReservedMibGroup();
        systemGroup = new SystemMibGroup();
        deviceGroup = new DeviceMib();
    }

    /**
     * Passes one factory to every member, so all managed objects come from it.
     */
    public CompositeMibGroup(MOFactory moFactory) {
        emptyGroup = new EmptyMibGroup(moFactory);
        trapGroup = new TrapMibGroup(moFactory);
        reservedGroup = new ReservedMibGroup(moFactory);
        systemGroup = new SystemMibGroup(moFactory);
        deviceGroup = new DeviceMib(moFactory);
    }

    /**
     * Register all managed objects.
     */
    @Override
    public void registerMOs(MOServer server, OctetString context)
            throws DuplicateRegistrationException {

        // If a member throws DuplicateRegistrationException, the members after it are not
        // registered and those before it stay registered.
        emptyGroup.registerMOs(server, context);
        trapGroup.registerMOs(server, context);
        reservedGroup.registerMOs(server, context);
        systemGroup.registerMOs(server, context);
        deviceGroup.registerMOs(server, context);
    }

    public void unregisterMOs(MOServer server, OctetString context) {
        emptyGroup.unregisterMOs(server, context);
        trapGroup.unregisterMOs(server, context);
        reservedGroup.unregisterMOs(server, context);
        systemGroup.unregisterMOs(server, context);
        deviceGroup.unregisterMOs(server, context);
    }

    public final SystemMibGroup getSystemGroup() {
        return systemGroup;
    }

    public final DeviceMib getDeviceGroup() {
        return deviceGroup;
    }

    /**
     * Rebuilds the rows of the device tables from the current gateway status.
     */
    public final void refresh() {
        // Only the device group is updated; the other four groups are not touched.
        deviceGroup.refresh();
    }

}
