/*
 * Bundles a measurement series data record with its series and source records, so BACnetDatabase
 * can pass all three to one BACnet object update.
 */
package com.lanletor.plugin.bacnet.database;

import com.lanletor.database.record.mdm.MdmMeasurementSerieDataRecord;
import com.lanletor.database.record.mdm.MdmMeasurementSerieRecord;
import com.lanletor.database.record.mdm.MdmSourceRecord;

public class BACnetMeasurementSeriesRecord {

    public MdmMeasurementSerieDataRecord mdmMeasurementSerieDataRecord;
    public MdmMeasurementSerieRecord measurementSerieRecord;
    public MdmSourceRecord mdmSourceRecord;
}
