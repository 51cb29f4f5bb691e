package com.lanletor.appl.elvacocmseriesj2secore.mdm;

import com.lanletor.database.record.mdm.MdmMeasurementSerieRecord;
import com.lanletor.database.record.mdm.MdmSourceRecord;

/**
 * Wireless M-Bus source handler. The telegrams of wireless meters, read through the wireless
 * receivers on the bus, are stored as value records under the meter identification like those of
 * wired meters, so the source (device identification, "count.key") is read as an M-Bus source.
 */
public final class WirelessMbusSourceProcessor extends SourceProcessor {

    private final MbusReader reader = new MbusReader();

    @Override
    public final String getTypeName() {
        return "wmbus";
    }

    @Override
    public final MeasurementSerieReadResult read(MdmSourceRecord sourceRecord, Object extraData) {
        return reader.read(sourceRecord, extraData);
    }

    @Override
    public final MeasurementSerieReadResult readWithSerie(MdmSourceRecord sourceRecord,
    		MdmMeasurementSerieRecord serieRecord, Object extraData) {
        return reader.readWithSerie(sourceRecord, serieRecord, extraData);
    }
}
