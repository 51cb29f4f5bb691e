/*
 * Reports the free figure from Memory.readMemoryInfo() as a measurement under type name
 * linux_free_mem. read builds the result through MeasurementSerieReadResult.fromValue, and
 * readWithSerie calls read and then scales the value by the source constant.
 */
package com.lanletor.appl.elvacocmseriesj2secore.mdm;

import com.lanletor.database.record.mdm.MdmMeasurementSerieRecord;
import com.lanletor.database.record.mdm.MdmSourceRecord;
import com.lanletor.util.Memory;

final class LinuxFreeMemReader extends SourceProcessor {

    @Override
    public final String getTypeName() {
        return "linux_free_mem";
    }

    @Override
    public final MeasurementSerieReadResult read(MdmSourceRecord sourceRecord, Object extraData) {
        return MeasurementSerieReadResult.fromValue(sourceRecord, Memory.readMemoryInfo().getFree());
    }

    @Override
    public final MeasurementSerieReadResult readWithSerie(MdmSourceRecord sourceRecord,
    		MdmMeasurementSerieRecord serieRecord, Object extraData) {
        MeasurementSerieReadResult msrr = read(sourceRecord, extraData);
        // read has already set the text and it is not formatted again, so text shows the unscaled
        // figure.
        msrr.value *= sourceRecord.getConstant();
        return msrr;
    }
}
