/*
 * Reports the total figure from Memory.readMemoryInfo() as a measurement under type name
 * linux_total_mem. read wraps it through MeasurementSerieReadResult.fromValue, and readWithSerie
 * calls read and then multiplies the value by the source constant.
 */
package com.lanletor.appl.elvacocmseriesj2secore.mdm;

import com.lanletor.database.record.mdm.MdmMeasurementSerieRecord;
import com.lanletor.database.record.mdm.MdmSourceRecord;
import com.lanletor.util.Memory;

final class LinuxTotalMemReader extends SourceProcessor {

    @Override
    public final String getTypeName() {
        return "linux_total_mem";
    }

    @Override
    public final MeasurementSerieReadResult read(MdmSourceRecord sourceRecord, Object extraData) {
        return MeasurementSerieReadResult.fromValue(sourceRecord, Memory.readMemoryInfo().getTotal());
    }

    @Override
    public final MeasurementSerieReadResult readWithSerie(MdmSourceRecord sourceRecord,
    		MdmMeasurementSerieRecord serieRecord, Object extraData) {
        MeasurementSerieReadResult msrr = read(sourceRecord, extraData);
        // Scaling happens after formatting, so with constant 0.5 a value of 800 becomes 400 while
        // text still comes from 800.
        msrr.value *= sourceRecord.getConstant();
        return msrr;
    }
}
