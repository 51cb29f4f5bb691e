package com.lanletor.appl.elvacocmseriesj2secore.mdm;

import com.lanletor.database.record.mdm.MdmMeasurementSerieRecord;
import com.lanletor.database.record.mdm.MdmSourceRecord;

/** Source processor base class */
public abstract class SourceProcessor {

    /**
     * Returns type name
     *
     * @return Type name
     */
    public abstract String getTypeName();

    /**
     * Reads data from measurer
     *
     * @param sourceRecord Source record
     * @param extraData Extra data to read
     * @return Read result
     */
    public abstract MeasurementSerieReadResult read(MdmSourceRecord sourceRecord,
            Object extraData);

    /**
     * Reads data from measurer
     *
     * @param sourceRecord Source record
     * @param serieRecord Serie record
     * @param extraData Extra data to read
     * @return Read result
     */
    public abstract MeasurementSerieReadResult readWithSerie(MdmSourceRecord sourceRecord,
            MdmMeasurementSerieRecord serieRecord, Object extraData);
}
