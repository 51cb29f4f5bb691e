/*
 * Reports Memory.availableMemory() as a measurement under type name cme3100_free_mem. read builds
 * the result through MeasurementSerieReadResult.fromValue, and readWithSerie reuses read before
 * scaling.
 */
package com.lanletor.appl.elvacocmseriesj2secore.mdm;

import com.lanletor.database.record.mdm.MdmMeasurementSerieRecord;
import com.lanletor.database.record.mdm.MdmSourceRecord;
import com.lanletor.util.Memory;

final class Cme3100FreeMemReader extends SourceProcessor {

    @Override
    public final String getTypeName() {
        return "cme3100_free_mem";
    }

    @Override
    public final MeasurementSerieReadResult read(MdmSourceRecord sourceRecord, Object extraData) {
        return MeasurementSerieReadResult.fromValue(sourceRecord, Memory.availableMemory());
    }

    @Override
    public final MeasurementSerieReadResult readWithSerie(MdmSourceRecord sourceRecord,
    		MdmMeasurementSerieRecord serieRecord, Object extraData) {
        MeasurementSerieReadResult msrr = read(sourceRecord, extraData);
        // Only value is scaled, because read has already formatted text from the unscaled figure;
        // a constant of 2 turns value 100 into 200 while text still comes from 100.
        msrr.value *= sourceRecord.getConstant();
        return msrr;
    }
}
