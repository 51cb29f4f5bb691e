/*
 * Reports the used figure from Memory.readMemoryInfo() as a measurement under type name
 * linux_used_mem. read wraps it through MeasurementSerieReadResult.fromValue, and readWithSerie
 * calls read and then multiplies the value by the source constant.
 */
package com.lanletor.appl.elvacocmseriesj2secore.mdm;

import com.lanletor.database.record.mdm.MdmMeasurementSerieRecord;
import com.lanletor.database.record.mdm.MdmSourceRecord;
import com.lanletor.util.Memory;

final class LinuxUsedMemReader extends SourceProcessor {

    @Override
    public final String getTypeName() {
        return "linux_used_mem";
    }

    @Override
    public final MeasurementSerieReadResult read(MdmSourceRecord sourceRecord, Object extraData) {
        return MeasurementSerieReadResult.fromValue(sourceRecord, Memory.readMemoryInfo().getUsed());
    }

    @Override
    public final MeasurementSerieReadResult readWithSerie(MdmSourceRecord sourceRecord,
    		MdmMeasurementSerieRecord serieRecord, Object extraData) {
        MeasurementSerieReadResult msrr = read(sourceRecord, extraData);
        // Only value changes here; text was formatted by read from the unscaled figure.
        msrr.value *= sourceRecord.getConstant();
        return msrr;
    }
}
