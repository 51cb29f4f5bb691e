/*
 * Turns the temperature string from PathManager.getTemperature() into a numeric reading under type
 * name cme3100_temp. read strips the Celsius and Fahrenheit unit suffixes, parses what remains and
 * formats it with the source's format string. readWithSerie reuses read and then applies the
 * source constant.
 */
package com.lanletor.appl.elvacocmseriesj2secore.mdm;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.database.record.mdm.MdmMeasurementSerieRecord;
import com.lanletor.database.record.mdm.MdmSourceRecord;
import com.lanletor.util.StringFormatter;

final class Cme3100TempReader extends SourceProcessor {

    @Override
    public final String getTypeName() {
        return "cme3100_temp";
    }

    @Override
    public final MeasurementSerieReadResult read(MdmSourceRecord sourceRecord, Object extraData) {
        MeasurementSerieReadResult msrr = new MeasurementSerieReadResult();
        msrr.timestamp = System.currentTimeMillis();
        msrr.sourceId = sourceRecord.getSourceId();
        String temperature = PathManager.getTemperature();
        // Both suffixes are removed whichever unit is shown, so "21.5 °C" and "21.5 °F" both parse
        // to 21.5 and the unit is dropped.
        temperature = temperature.replace("\u00B0C", "");
        temperature = temperature.replace("\u00B0F", "");
        temperature = temperature.trim();
        try {
            msrr.value = Double.parseDouble(temperature);
            msrr.status = 0;
            msrr.text = StringFormatter.format(sourceRecord.getFormatString(), msrr.value);
            msrr.numeric = true;
            msrr.message = "";
        } catch (Exception e) {
            msrr.numeric = false;
            msrr.status = -1;
            msrr.text = "";
            msrr.message = "No valid data";
        }
        return msrr;
    }

    @Override
    public final MeasurementSerieReadResult readWithSerie(MdmSourceRecord sourceRecord,
    		MdmMeasurementSerieRecord serieRecord, Object extraData) {
        MeasurementSerieReadResult msrr = read(sourceRecord, extraData);
        // Scales only value; text keeps the unscaled figure that read formatted.
        msrr.value *= sourceRecord.getConstant();
        return msrr;
    }
}
