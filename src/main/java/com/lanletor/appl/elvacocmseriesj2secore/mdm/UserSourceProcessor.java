package com.lanletor.appl.elvacocmseriesj2secore.mdm;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.config.Config;
import com.lanletor.database.record.mdm.MdmMeasurementSerieRecord;
import com.lanletor.database.record.mdm.MdmSourceRecord;
import com.lanletor.util.StringFormatter;

import java.io.IOException;

/**
 * User source handler: the source data names a user setting, whose value is read from the user
 * configuration (user.cfg, where "set user.&lt;key&gt;=&lt;value&gt;" stores it)
 */
public final class UserSourceProcessor extends SourceProcessor {

    @Override
    public final String getTypeName() {
        return "user";
    }

    @Override
    public final MeasurementSerieReadResult read(MdmSourceRecord sourceRecord, Object extraData) {
        MeasurementSerieReadResult msrr = new MeasurementSerieReadResult();
        String key = sourceRecord.getSourceData();
        String userValue = null;
        msrr.timestamp = System.currentTimeMillis();
        msrr.sourceId = sourceRecord.getSourceId();
        if (key != null && !key.isEmpty()) {
            try {
                // Keys are stored lower case by the set command
                userValue = Config.open(PathManager.getInstance().getUserDir() + "user.cfg").getValueOrNull(key.toLowerCase());
            } catch (IOException e) {
                // no user configuration, no value
            }
        }
        if (userValue == null || userValue.isEmpty()) {
            msrr.status = -1;
            msrr.text = "";
            msrr.numeric = false;
            msrr.message = "No valid data";
            return msrr;
        }
        msrr.status = 0;
        try {
            msrr.value = Double.parseDouble(userValue);
            msrr.numeric = true;
            msrr.text = StringFormatter.format(sourceRecord.getFormatString(), msrr.value);
        } catch (NumberFormatException e) {
            // A value that is not a number is kept as text
            msrr.numeric = false;
            msrr.text = userValue;
        }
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
