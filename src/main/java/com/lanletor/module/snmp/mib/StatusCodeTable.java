/*
 * A table rebuilt on every update from the gateway's map of device index to status, with one row
 * per map key holding the index and the numeric status code. Rows are indexed by the integer key.
 */
package com.lanletor.module.snmp.mib;

import com.lanletor.appl.elvacocmseriesj2secore.status.GatewayStatus;
import com.lanletor.module.snmp.mib2.DeviceMib;

import java.util.Map;

import org.snmp4j.agent.MOScope;
import org.snmp4j.agent.mo.DefaultMOTable;
import org.snmp4j.agent.mo.MOColumn;
import org.snmp4j.agent.mo.MOMutableTableModel;
import org.snmp4j.agent.mo.MOTableIndex;
import org.snmp4j.agent.mo.MOTableModel;
import org.snmp4j.smi.Gauge32;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;

public final class StatusCodeTable extends DefaultMOTable {
    public StatusCodeTable(OID oid, MOTableIndex moTableIndex, MOColumn[] moColumns, MOTableModel moTableModel) {
        super(oid, moTableIndex, moColumns, moTableModel);
    }

    @Override
    public final void update(MOScope moScope) {
        MOMutableTableModel model = (MOMutableTableModel) this.model;
        // Cleared first so that devices missing from the current map lose their rows.
        model.clear();

        Map<Integer, GatewayStatus.Status> statusMap = GatewayStatus.getInstance().getDeviceStatuses();
        for (Integer index: statusMap.keySet()) {
            int value = index;

            // For example, key 5 with a status whose value is 2 becomes row index 5 with columns 5
            // and 2.
            int status = statusMap.get(index).getValue();

            OID rowId = getIndexDef().getIndexOID(( new Variable[] {
                new Integer32( value ) }) );

            // The cast requires the model to create DeviceMib.MeasurementRow rows.
            model.addRow((DeviceMib.MeasurementRow)(model.createRow(rowId, new Variable[] {
                new Gauge32( value ),
                new Integer32( status ) } )));
        }
        // Called last so the library serves the freshly built rows.
        super.update(moScope);
    }
}
