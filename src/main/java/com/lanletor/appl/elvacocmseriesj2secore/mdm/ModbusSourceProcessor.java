package com.lanletor.appl.elvacocmseriesj2secore.mdm;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.record.mdm.MdmMeasurementSerieDataRecord;
import com.lanletor.database.record.mdm.MdmMeasurementSerieRecord;
import com.lanletor.database.record.mdm.MdmSourceRecord;
import com.lanletor.database.record.modbus.ModbusMapRecord;
import com.lanletor.util.StringFormatter;

/**
 * Modbus source handler: the source identifier is a holding register of the Modbus map, and the
 * value is the one the Modbus service serves there, the mapped serie's value times the map constant.
 */
public final class ModbusSourceProcessor extends SourceProcessor {

    @Override
    public final String getTypeName() {
        return "modbus";
    }

    @Override
    public final MeasurementSerieReadResult read(MdmSourceRecord sourceRecord, Object extraData) {
        MeasurementSerieReadResult msrr = new MeasurementSerieReadResult();
        msrr.timestamp = System.currentTimeMillis();
        msrr.sourceId = sourceRecord.getSourceId();
        msrr.numeric = false;
        msrr.text = "";
        for (ModbusMapRecord mapRecord : ApplicationHelpers.getModbusMapSummaries()) {
            if (mapRecord.getHoldingRegister() != sourceRecord.getSourceIdentifier()) {
                continue;
            }
            MdmMeasurementSerieDataRecord data = MdmCore.findDataByMeasurementSerieId(mapRecord.getMeasurementSerieId());
            if (data.getStatus() != 0 || !data.isNumeric()) {
                msrr.status = -1;
                msrr.message = "No valid data";
                return msrr;
            }
            msrr.timestamp = data.getSourceDate();
            msrr.status = 0;
            msrr.value = data.getValue() * mapRecord.getConstant();
            msrr.numeric = true;
            msrr.text = StringFormatter.format(sourceRecord.getFormatString(), msrr.value);
            return msrr;
        }
        msrr.status = -2;
        msrr.message = "N/A";
        return msrr;
    }

    @Override
    public final MeasurementSerieReadResult readWithSerie(MdmSourceRecord sourceRecord,
    		MdmMeasurementSerieRecord serieRecord, Object extraData) {
        MeasurementSerieReadResult msrr = read(sourceRecord, extraData);
        msrr.value *= sourceRecord.getConstant();
        return msrr;
    }
}
