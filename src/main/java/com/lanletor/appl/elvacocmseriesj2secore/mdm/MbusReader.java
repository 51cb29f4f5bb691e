/*
 * Reads one value out of a stored M-Bus value record and reports it as a measurement under type
 * name mbus. The source data addresses the value in the form count.key. Both read methods share a
 * one-record cache: a record passed in as extraData is adopted when its data count matches, and
 * otherwise the cache is reloaded from ValueTable when it is missing, stale or mismatched.
 * readWithSerie follows read's path but applies the source constant and can put the serie's error
 * value in place of a failed reading.
 */
package com.lanletor.appl.elvacocmseriesj2secore.mdm;

import com.lanletor.database.record.ValueRecord;
import com.lanletor.database.record.mdm.MdmMeasurementSerieRecord;
import com.lanletor.database.record.mdm.MdmSourceRecord;
import com.lanletor.database.table.ValueTable;
import com.lanletor.util.StringFormatter;

/**
 * M-Bus source handler
 */
public final class MbusReader extends SourceProcessor {

    /**
     * Holds the last value record that was fetched or supplied. It persists across calls of both
     * read methods and is replaced whenever the reload check fires.
     */
    private ValueRecord cachedRecord = null;
    /**
     * Wall-clock millis of the last time cachedRecord was set, whether by adoption or by reload,
     * used for the one-minute age check.
     */
    private long cachedTime = 0;

    @Override
    public final String getTypeName() {
        return "mbus";
    }

    @Override
    public final MeasurementSerieReadResult read(MdmSourceRecord sourceRecord, Object extraData) {
        MeasurementSerieReadResult msrr = new MeasurementSerieReadResult();
        int deviceId = sourceRecord.getSourceIdentifier();
        String mbusAddress = sourceRecord.getSourceData();
        String[] splitList = new String[]{};
        // Stays -1 when the part before the first dot is not an integer. A value of -1 turns off
        // the count comparison in the reload check and is passed unchanged to ValueTable.
        int recordCount = -1;
        if (mbusAddress != null) {
            try {
                // Source data "12.energy" splits into "12" and "energy", so recordCount is 12 and
                // the lookup key further down is "energy".
                splitList = mbusAddress.split("\\.");
                recordCount = Integer.parseInt(splitList[0]);
            } catch (NumberFormatException e) {
            }
        }
        // A null address leaves splitList empty, and an empty address splits into a single empty
        // string. Both cases end here with status -2 before any record is read.
        if (splitList.length == 0 || splitList[0].isEmpty()) {
            msrr.timestamp = System.currentTimeMillis();
            msrr.sourceId = sourceRecord.getSourceId();
            msrr.status = -2;
            msrr.text = "";
            msrr.numeric = false;
            msrr.message = "No stored data available";
            return msrr;
        }

        // extraData must be null or a ValueRecord. A supplied record is adopted only when its data
        // count equals recordCount; otherwise it is ignored.
        if (extraData != null) {
            ValueRecord suppliedRecord = (ValueRecord) extraData;
            if (suppliedRecord.getValueDataCount() == recordCount) {
                cachedRecord = suppliedRecord;
                cachedTime = System.currentTimeMillis();
            }
        }
        // Reload when the cached record is missing, for another device, older than a minute or of another count
        if (cachedRecord == null
                || cachedRecord.getDeviceIdentification() != deviceId
                || System.currentTimeMillis() - cachedTime > 60_000
                || (recordCount != -1 && recordCount != cachedRecord.getValueDataCount())) {
            cachedRecord = ValueTable.getLatestValueRecord(deviceId, recordCount);
            cachedTime = System.currentTimeMillis();
        }
        // The time is refreshed only on reload, so the one-minute limit counts from the last load.
        if (cachedRecord == null) {
            msrr.timestamp = System.currentTimeMillis();
            msrr.sourceId = sourceRecord.getSourceId();
            msrr.status = -2;
            msrr.text = "";
            msrr.numeric = false;
            msrr.message = "N/A";
            return msrr;
        }
        try {
            // The key is everything after the first dot, so "3.a.b" looks up "a.b". With no dot,
            // indexOf gives -1 and the whole source data becomes the key.
            Object value = cachedRecord.getValue(mbusAddress.substring(mbusAddress.indexOf(".") + 1));
            if (value == null) {
                msrr.timestamp = System.currentTimeMillis();
                msrr.sourceId = sourceRecord.getSourceId();
                msrr.status = -1;
                msrr.text = "";
                msrr.numeric = false;
                msrr.message = "No valid data";
                return msrr;
            }
            // A successful reading carries the record's creation time rather than the time of this
            // call, so cached data keeps its original timestamp.
            msrr.timestamp = cachedRecord.getCreated();
            msrr.sourceId = sourceRecord.getSourceId();
            msrr.status = 0;
            msrr.numeric = false;
            try {
                msrr.value = Double.parseDouble(value.toString());
                msrr.numeric = true;
                msrr.text = StringFormatter.format(sourceRecord.getFormatString(), msrr.value);
            } catch (NumberFormatException e) {
                // A non-numeric value still counts as success (status 0), with only the formatted
                // text set.
                msrr.text = StringFormatter.format(value);
            }
        } catch (Exception e) {
            // Any other failure during lookup or formatting gives status -1, with the record's
            // whole data as the message.
            msrr.numeric = false;
            msrr.timestamp = cachedRecord.getCreated();
            msrr.sourceId = sourceRecord.getSourceId();
            msrr.message = cachedRecord.getDataAsString();
            msrr.status = -1;
        }
        return msrr;
    }

    @Override
    public final MeasurementSerieReadResult readWithSerie(MdmSourceRecord sourceRecord,
    		MdmMeasurementSerieRecord serieRecord, Object extraData) {
        MeasurementSerieReadResult msrr = new MeasurementSerieReadResult();
        int deviceId = sourceRecord.getSourceIdentifier();
        String mbusAddress = sourceRecord.getSourceData();
        // Unlike read, a null address becomes a single empty string, so splitList[0] always exists
        // and the empty check below catches it.
        String[] splitList = mbusAddress == null ? new String[]{""} : mbusAddress.split("\\.");
        int recordCount = -1;
        try {
            recordCount = Integer.parseInt(splitList[0]);
        } catch (NumberFormatException e) {
        }
        if (splitList[0].isEmpty()) {
            msrr.timestamp = System.currentTimeMillis();
            msrr.sourceId = sourceRecord.getSourceId();
            msrr.status = -2;
            msrr.text = "";
            // With error-value display on, the failure becomes a numeric reading with status -3
            // and the serie's error value. Otherwise the status set just above stands.
            msrr.numeric = serieRecord.isDisplayErrorValue();
            msrr.message = "No stored data available";
            if (serieRecord.isDisplayErrorValue()) {
                msrr.status = -3;
                msrr.value = serieRecord.getErrorValue();
            }
            return msrr;
        }

        if (extraData != null) {
            ValueRecord suppliedRecord = (ValueRecord) extraData;
            if (suppliedRecord.getValueDataCount() == recordCount) {
                cachedRecord = suppliedRecord;
                cachedTime = System.currentTimeMillis();
            }
        }
        // Reload when the cached record is missing, for another device, older than a minute or of another count
        if (cachedRecord == null
                || cachedRecord.getDeviceIdentification() != deviceId
                || System.currentTimeMillis() - cachedTime > 60_000
                || (recordCount != -1 && recordCount != cachedRecord.getValueDataCount())) {
            cachedRecord = ValueTable.getLatestValueRecord(deviceId, recordCount);
            cachedTime = System.currentTimeMillis();
        }
        if (cachedRecord == null) {
            msrr.timestamp = System.currentTimeMillis();
            msrr.sourceId = sourceRecord.getSourceId();
            msrr.status = -2;
            // message still holds its initial value at this point because N/A is assigned only
            // afterwards, so text does not receive N/A.
            msrr.text = msrr.message;
            msrr.numeric = serieRecord.isDisplayErrorValue();
            if (serieRecord.isDisplayErrorValue()) {
                msrr.status = -3;
                msrr.value = serieRecord.getErrorValue();
            }
            msrr.message = "N/A";
            return msrr;
        }
        try {
            Object value = cachedRecord.getValue(mbusAddress.substring(mbusAddress.indexOf(".") + 1));
            if (value == null) {
                msrr.timestamp = System.currentTimeMillis();
                msrr.sourceId = sourceRecord.getSourceId();
                msrr.status = -1;
                msrr.text = "";
                msrr.message = "No valid data";
                msrr.numeric = serieRecord.isDisplayErrorValue();
                if (serieRecord.isDisplayErrorValue()) {
                    msrr.status = -3;
                    msrr.value = serieRecord.getErrorValue();
                }
                return msrr;
            }
            msrr.timestamp = cachedRecord.getCreated();
            msrr.sourceId = sourceRecord.getSourceId();
            msrr.status = 0;
            msrr.numeric = false;
            try {
                msrr.value = Double.parseDouble(value.toString());
                // Scaling comes before formatting, so with constant 0.001 a stored 2500 gives
                // value 2.5 and text formatted from 2.5.
                msrr.value *= sourceRecord.getConstant();
                msrr.numeric = true;
                msrr.text = StringFormatter.format(sourceRecord.getFormatString(), msrr.value);
            } catch (NumberFormatException e) {
                msrr.text = StringFormatter.format(value);
            }
        } catch (Exception e) {
            // No error value is put in place on this path, so an exception still gives a
            // non-numeric reading with status -1.
            msrr.numeric = false;
            msrr.timestamp = cachedRecord.getCreated();
            msrr.sourceId = sourceRecord.getSourceId();
            msrr.message = cachedRecord.getDataAsString();
            msrr.status = -1;
        }
        return msrr;
    }
}
