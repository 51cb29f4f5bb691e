package com.lanletor.appl.elvacocmseriesj2secore.mdm;

import com.lanletor.database.record.mdm.MdmMeasurementSerieRecord;
import com.lanletor.database.record.mdm.MdmSourceRecord;

/**
 * Constant source handler: the value is the constant of the source itself
 */
public final class ConstantSourceProcessor extends SourceProcessor {

    @Override
    public final String getTypeName() {
        return "constant";
    }

    @Override
    public final MeasurementSerieReadResult read(MdmSourceRecord sourceRecord, Object extraData) {
        return MeasurementSerieReadResult.fromValue(sourceRecord, sourceRecord.getConstant());
    }

    @Override
    public final MeasurementSerieReadResult readWithSerie(MdmSourceRecord sourceRecord,
    		MdmMeasurementSerieRecord serieRecord, Object extraData) {
        // The constant is the value, so it is not applied a second time as a scale.
        return read(sourceRecord, extraData);
    }
}
