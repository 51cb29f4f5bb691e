/*
 * A table of per-device statuses that is rebuilt from the gateway status on every update, before
 * the library serves the requested scope. Each row is indexed by the device index and holds the
 * index, the device name and the status value.
 */
package com.lanletor.module.snmp.mib;

import com.lanletor.appl.elvacocmseriesj2secore.status.GatewayStatus;
import com.lanletor.module.snmp.mib2.DeviceMib;

import org.snmp4j.agent.MOScope;
import org.snmp4j.agent.mo.DefaultMOTable;
import org.snmp4j.agent.mo.MOColumn;
import org.snmp4j.agent.mo.MOMutableTableModel;
import org.snmp4j.agent.mo.MOTableIndex;
import org.snmp4j.agent.mo.MOTableModel;
import org.snmp4j.smi.Gauge32;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.Variable;

public final class GatewayStatusTable extends DefaultMOTable {
    public GatewayStatusTable(OID oid, MOTableIndex moTableIndex, MOColumn[] moColumns, MOTableModel moTableModel) {
        super(oid, moTableIndex, moColumns, moTableModel);
    }

    @Override
    public final void update(MOScope moScope) {
        // The model must be mutable; clearing it first drops rows for devices that are no longer
        // listed.
        MOMutableTableModel model = (MOMutableTableModel) this.model;
        model.clear();

        for (GatewayStatus.DeviceStatus status: GatewayStatus.getInstance().getDeviceStatusList()) {
            int id = status.getIndex();

            String description = status.getName();

            int value = status.getStatus().getValue();

            // The index is the single integer device index, so device 3 gives row index 3 with
            // columns 3, its name and its status code.
            OID rowId = getIndexDef().getIndexOID(( new Variable[] {
                    new Integer32( id ) }) );

            // The cast requires the model to create DeviceMib.AlarmRow rows.
            model.addRow((DeviceMib.AlarmRow)(model.createRow(rowId, new Variable[] {
                    new Gauge32( id ),
                    new OctetString( description ),
                    new Integer32( value ) } )));
        }
        // Delegates only after the rows exist, so the library works on current data.
        super.update(moScope);
    }
}
