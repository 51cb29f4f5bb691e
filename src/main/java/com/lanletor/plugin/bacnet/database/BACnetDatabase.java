package com.lanletor.plugin.bacnet.database;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.mdm.MdmChangedEvent;
import com.lanletor.appl.elvacocmseriesj2secore.mdm.MdmChangedListener;
import com.lanletor.database.DatabaseAction;
import com.lanletor.database.DatabaseActionListener;
import com.lanletor.database.bacnet.CreateBacnetMapTable;
import com.lanletor.database.bacnet.DropBacnetTables;
import com.lanletor.database.bacnet.MigrateBacnetSchema;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.record.bacnet.BacnetMappingRecord;
import com.lanletor.database.record.mdm.MdmMeasurementSerieDataRecord;
import com.lanletor.database.record.mdm.MdmMeasurementSerieRecord;
import com.lanletor.database.table.MdmMeasurementSerieTable;
import com.lanletor.database.table.MdmSourceTable;
import com.lanletor.logging.Event;
import com.lanletor.plugin.bacnet.BACnetService;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 *  Handles bacnet database specific actions
 */
public class BACnetDatabase implements MdmChangedListener , DatabaseActionListener {

    private static final String CLASS_NAME = "BACnetDatabase";

    /**
     * Update the BACnet object layer based on changes in the data layer
     *
     * @param event Event with information of what happened
     */
    @Override
    public void mdmChanged(MdmChangedEvent event) {
        // Only DELETE changes the BACnet objects; every other operation is ignored.
        switch (event.getOperation()) {
            case DELETE:
                // An id of -1 stands for all measurement series, so every BACnet object is
                // removed.
                if (event.getMdmId() == -1) {
                    // This is a request to delete all measurement series
                    BACnetService.removeAllBACnetObjects();
                } else {
                    // A specific measurementSerieId is supplied for deletion
                    MdmMeasurementSerieRecord record = MdmMeasurementSerieTable.
                            selectMdmMeasurementSerieByMeasurementSerieId(event.getMdmId());
                    // The series may already be gone from the table, in which case there is no API
                    // identifier and nothing is removed.
                    if (record != null) {
                        BACnetService.removeBACnetObject(record.getApiIdentifier());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Callback for the database triggers.
     * @param action Kind of generic, is supplied with the key that triggered the invocation
     * of the callback. We are only interested in a create to the MdmMeasurementSerieDataRecords
     */
    @Override
    public void handleDatabaseAction(DatabaseAction action) {

        //Objects handled must be of the Table type
        String classname = action.getClassName().toLowerCase();
        // Keep only the part after the last dot so a qualified name matches the simple class name,
        // e.g. "com.lanletor.database.table.MdmMeasurementSerieTable" becomes
        // "mdmmeasurementserietable".
        if (classname.contains(".")) {
            classname = classname.substring(classname.lastIndexOf(".") + 1);
        }

        //methods used must be create
        String operation = action.getActionType().toLowerCase();

        try {
            if (classname.equals(MdmMeasurementSerieTable.class.getSimpleName().toLowerCase()) && operation.equals("create")) {
                Object object = action.getRecord();
                List<MdmMeasurementSerieDataRecord> dataRecords = new ArrayList<MdmMeasurementSerieDataRecord>();
                // The data is either a list or a single record; list elements of other types are
                // dropped, and any other data leaves the list empty.
                if (object instanceof List) {
                    dataRecords = ((List<?>) object).stream().filter(c -> c instanceof MdmMeasurementSerieDataRecord).map(c -> (MdmMeasurementSerieDataRecord) c).collect(Collectors.toList());
                } else if (object instanceof MdmMeasurementSerieDataRecord) {
                    dataRecords.add((MdmMeasurementSerieDataRecord) object);
                }
                // An exception on one record jumps to the catch below and skips every record after
                // it.
                for (MdmMeasurementSerieDataRecord dataRecord : dataRecords) {
                    //if config exists and disabled do not write to map
                    String id = MdmMeasurementSerieTable.
                            selectMdmMeasurementSerieByMeasurementSerieId(dataRecord.getMeasurementSerieId()).getApiIdentifier();
                    BacnetMappingRecord rec = ApplicationHelpers.getBacnetMapping(id);
                    // Update when no mapping exists or the mapping is enabled; a null mapping is
                    // passed on as it is.
                    if (!(rec != null && !rec.isEnabled())) {
                        BACnetMeasurementSeriesRecord seriesRecord = new BACnetMeasurementSeriesRecord();
                        seriesRecord.mdmMeasurementSerieDataRecord = dataRecord;
                        seriesRecord.measurementSerieRecord = MdmMeasurementSerieTable.
                                selectMdmMeasurementSerieByMeasurementSerieId(dataRecord.getMeasurementSerieId());
                        seriesRecord.mdmSourceRecord = MdmSourceTable.
                                findById(dataRecord.getMeasurementSerieId());
                        BACnetService.updateBACnetObject(seriesRecord, rec);
                    }
                }

            }
        } catch (Exception e) {
            // Logged and not rethrown, so the code that fired the trigger sees no exception.
            Event.EXCEPTION.fireEvent(CLASS_NAME, "Error during database action handling.", e);
        }
    }

    // Migration of old database tables
    public static void removeOldDatabaseTables() {
        SqliteConnector.getQueue().execute(new DropBacnetTables());
    }

    public static void createDatabaseTables() {
        SqliteConnector.getQueue().execute(new CreateBacnetMapTable());
    }

    public static void updateDatabaseTables() {
        SqliteConnector.getQueue().execute(new MigrateBacnetSchema());
    }
}
