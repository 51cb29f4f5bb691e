/*
 * Chooses the managed-object classes for the MIB group. Scalars at specific system and device OIDs
 * get subclasses that compute or supply their own values, and every other scalar is a plain
 * MOScalar holding the passed value. Tables are created only for the measurement and alarm entry
 * OIDs, as status-backed tables that rebuild themselves on update.
 */
package com.lanletor.module.snmp.mib;

import com.lanletor.module.snmp.mib2.DeviceMib;
import com.lanletor.module.snmp.mib2.SystemMibGroup;

import org.snmp4j.agent.MOAccess;
import org.snmp4j.agent.mo.DefaultMOFactory;
import org.snmp4j.agent.mo.MOColumn;
import org.snmp4j.agent.mo.MOScalar;
import org.snmp4j.agent.mo.MOTable;
import org.snmp4j.agent.mo.MOTableIndex;
import org.snmp4j.agent.mo.MOTableModel;
import org.snmp4j.agent.mo.MOTableRow;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;

public final class SnmpMOFactory extends DefaultMOFactory {
    @Override
    public final <V extends Variable> MOScalar<V> createScalar(
            OID oid, MOAccess access, V variable) {
        // OIDs are matched by exact equality in this order; for a matched OID the passed variable
        // is discarded and the subclass supplies its own value.
        if ( SystemMibGroup.sysObjectIdOid.equals(oid) ) {
            return (MOScalar<V>) new EmptyStringScalar(oid, access);
        }
        else if ( SystemMibGroup.sysDescrOid.equals(oid) ) {
            return (MOScalar<V>) new SysDescrScalar(oid, access);
        }
        else if ( SystemMibGroup.sysUpTimeOid.equals(oid) ) {
            return (MOScalar<V>) new UptimeScalar(oid, access);
        }
        else if ( SystemMibGroup.sysContactOid.equals(oid) ) {
            // sysContact gets the fixed string from VendorUrlScalar.
            return (MOScalar<V>) new VendorUrlScalar(oid, access);
        }
        else if ( DeviceMib.statusBaseOid.equals(oid) ) {
            return (MOScalar<V>) new GatewayStatusScalar(oid, access);
        }
        else if ( DeviceMib.serialNumberBaseOid.equals(oid) ) {
            // The serial-number OID gets SoftwareVersionScalar, which holds the serial number, and
            // the MAC address OID gets SerialNumberScalar, which holds the MAC address.
            return (MOScalar<V>) new SoftwareVersionScalar(oid, access);
        }
        else if ( DeviceMib.macAddressBaseOid.equals(oid) ) {
            return (MOScalar<V>) new SerialNumberScalar(oid, access);
        }
        else if ( DeviceMib.rebootCounterBaseOid.equals(oid) ) {
            return (MOScalar<V>) new RebootCounterScalar(oid, access);
        }
        else {
            return (MOScalar<V>) new MOScalar<>(oid, access, variable);
        }
    }

    @Override
    public final <V extends Variable> MOScalar<V> createScalar(
            OID oid, MOAccess access,
            V value, String fileDir, String fileName)
    {
        // The file-backed variant ignores the directory and file name, so no scalar value is
        // persisted.
        return createScalar(oid,access,value);
    }

    @Override
    public final <R extends MOTableRow, M extends MOTableModel<R>> MOTable<R, MOColumn, M>
        createTable(OID oid, MOTableIndex index, MOColumn[] columns, M model)
    {
        // Only these two entry OIDs get a table; any other OID returns null.
        if (DeviceMib.measurementEntryOid.equals(oid)) {
            // Measurement entries map to StatusCodeTable and alarm entries to GatewayStatusTable.
            return new StatusCodeTable(oid, index, columns, model);
        }
        else if (DeviceMib.alarmEntryOid.equals(oid)) {
            return new GatewayStatusTable(oid, index, columns, model);
        }
        else {
            return null;
        }
    }
}
