/*
 * Runs a BACnet/IP stack and publishes MDM measurement series on it as analog input objects,
 * keeping a stored mapping per API identifier with instance number, name, limits and enabled flag.
 * start() stops any running stack, migrates legacy mappings, prepares tables, builds the UDP
 * listener from the config, creates objects for all series and then registers the shared
 * BACnetDatabase as a listener for record and MDM changes. Those changes come back through the
 * static methods, which reach the stack through the static listener field. A null listener means
 * the service is stopped, and quitAndWait() resets it to null.
 */
package com.lanletor.plugin.bacnet;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.interfaces.PluginService;
import com.lanletor.appl.elvacocmseriesj2secore.mdm.MdmCore;
import com.lanletor.bacnet.units.UnitSymbols;
import com.lanletor.bacnet.object.LanletorBACnetObject;
import com.lanletor.bacnet.object.LanletorAnalogInputObject;
import com.lanletor.config.Config;
import com.lanletor.database.DatabaseRecords;
import com.lanletor.database.bacnet.RemoveMeasurementSerieCommand;
import com.lanletor.database.query.SelectMeasurementSeriesCommand;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.database.record.MBusDibRecord;
import com.lanletor.database.record.bacnet.BacnetMappingRecord;
import com.lanletor.database.record.bacnet.LegacyMappingRecord;
import com.lanletor.database.record.mdm.MdmMeasurementSerieDataRecord;
import com.lanletor.database.record.mdm.MdmMeasurementSerieRecord;
import com.lanletor.database.record.mdm.MdmSourceRecord;
import com.lanletor.database.table.BacnetMappingBuilder;
import com.lanletor.database.table.DatabaseTranslationTable;
import com.lanletor.database.table.MdmMeasurementSerieDataTable;
import com.lanletor.database.table.MdmMeasurementSerieTable;
import com.lanletor.database.table.MdmSourceTable;
import com.lanletor.database.table.UnitTable;
import com.lanletor.databasev2.device.table.SqliteDeviceTable;
import com.lanletor.logging.Event;
import com.lanletor.plugin.bacnet.database.BACnetDatabase;
import com.lanletor.plugin.bacnet.database.BACnetMeasurementSeriesRecord;
import com.lanletor.util.StringUtil;
import com.serotonin.bacnet4j.exception.BACnetServiceException;
import com.serotonin.bacnet4j.obj.BACnetObject;
import com.serotonin.bacnet4j.type.enumerated.PropertyIdentifier;
import com.serotonin.bacnet4j.type.primitive.CharacterString;
import com.serotonin.bacnet4j.type.primitive.Real;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.tuple.Pair;

public class BACnetService implements PluginService {

    private static final String CLASS_NAME = "BACnetService";
    private static final String CONFIG_FILENAME = "bacnet.cfg";
    public static final String SERVICE_NAME = "BACnet";
    /**
     * 0xBAC0 is 47808, the standard BACnet/IP UDP port, used when the config has no service.port.
     */
    public static final int BACNET_DEFAULT_PORT = 0xBAC0;

    // BACnet stack
    private static BACnetUdpListener bacnetUdpListener;
    /**
     * Registered as a listener on DatabaseRecords and MdmCore at the end of start() and
     * unregistered in quitAndWait(). The field itself is never cleared.
     */
    private static BACnetDatabase bacnetDatabase;

    @Override
    public Config getConfig() {
        // The config file is reopened on every call, so each caller sees the current file contents
        // rather than a cached copy.
        try {
            return Config.open(PathManager
                    .getInstance()
                    .getCurrentPluginConfigDir()
                    .concat(CONFIG_FILENAME));
        } catch (IOException e) {
            Event.EXCEPTION.fireEvent(CLASS_NAME, "Failed to load configuration.", e);
            // A load failure is logged and an empty Config is returned instead of throwing, so
            // callers fall back to the defaults they pass to the getters.
            return new Config();
        }
    }

    @Override
    public boolean isEnabled() {
        return getConfig().getBoolean("service.enabled");
    }

    @Override
    public boolean isRunning() {
        // The listener is assigned before its start() call in start(). If anything later in
        // start() throws, the catch calls quitAndWait(), which clears it again.
        return bacnetUdpListener != null;
    }

    @Override
    public void quitAndWait() {
        // Does nothing when already stopped, so it can be called repeatedly, as start() does both
        // first and on failure.
        if (bacnetUdpListener != null) {
            bacnetUdpListener.quitAndWait();
            bacnetUdpListener = null;
            DatabaseRecords.removeListener(bacnetDatabase);
            MdmCore.removeListener(bacnetDatabase);
            Event.SERVICE_STOPPED.fireEventPredefinedText(CLASS_NAME, SERVICE_NAME);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only persists the flag. It neither starts nor stops the running stack.
        try {
            Config config = getConfig();
            config.setValue("service.enabled", Boolean.toString(enabled));
            config.save();
        } catch (IOException e) {
            Event.EXCEPTION.fireEvent(CLASS_NAME, "Failed to change enabled state to "
                    + enabled, e);
        }
    }

    @Override
    public void start() {
        // Always quit
        quitAndWait();

        // Tables are created before the legacy migration because the migration saves new mapping
        // records.
        try {
            BACnetDatabase.createDatabaseTables();

            List<LegacyMappingRecord> legacyBACnetMap;
            if ((legacyBACnetMap = ApplicationHelpers.getBacnetMappingEntries()).isEmpty()) {
                Event.DEBUG.fireEvent(CLASS_NAME, "No old mappings to migrate!");
            } else {
                // Eight digits, a single digit, then a name ending in four dot-separated numbers,
                // then a final number that is dropped. For example, "12345678-1-abc.1.2.3.4.5"
                // gives serial "12345678" and identifier "abc.1.2.3.4".
                String sensorV2NamePattern = "(\\d{8})-\\d-(.*?\\.\\d+\\.\\d+\\.\\d+\\.\\d+)\\.\\d+";
                for (LegacyMappingRecord legacyMapRecord : legacyBACnetMap) {
                    String sensorName = legacyMapRecord.getSensor();
                    Pattern pattern = Pattern.compile(sensorV2NamePattern);
                    Matcher matcher = pattern.matcher(sensorName);
                    if (matcher.matches()) {
                        String serialNumber = matcher.group(1);
                        String identifier = matcher.group(2);

                        // The serial number is passed as the first argument, and the identifier is
                        // wrapped as "0.<identifier>.value". With the example above, the lookup is
                        // for "0.abc.1.2.3.4.value".
                        MdmSourceRecord mdmSourceRecord = MdmSourceTable.findByTypeAndIdentifier(serialNumber, "0." + identifier + ".value");
                        if (mdmSourceRecord == null) {
                            System.out.printf("Sensor '%s' could not be migrated. No MdmSource found!%n", sensorName);
                        } else {
                            // The new API identifier joins serial and identifier with a hyphen,
                            // e.g. "12345678-abc.1.2.3.4". Legacy name, limits and object id carry
                            // over, and the migrated mapping is always enabled.
                            BacnetMappingRecord mapRecord = BacnetMappingBuilder.create()
                                    .setApiIdentifier(serialNumber + "-" + identifier)
                                    .setEnabled(true)
                                    .setHighLimit(legacyMapRecord.getHighLimit())
                                    .setLowLimit(legacyMapRecord.getLowLimit())
                                    .setName(legacyMapRecord.getName())
                                    .setObjectId(legacyMapRecord.getBacnetObjectId())
                                    .build();

                            ApplicationHelpers.saveBacnetMapping(mapRecord);
                        }
                    } else {
                        System.out.printf("Sensor '%s' could not be migrated. Sensor name unknown!%n", sensorName);
                    }
                }
            }

            // Runs after migration and before any objects are built from the mapping tables.
            BACnetDatabase.updateDatabaseTables();

            // Translations for the BACnet map label
            DatabaseTranslationTable.addTranslation("BACnet map", "BACnet-Karte", "de");
            DatabaseTranslationTable.addTranslation("BACnet map", "BACnet map", "en");
            DatabaseTranslationTable.addTranslation("BACnet map", "BACnet-mappning", "sv");

            // Create the BACnet stack
            Config config = getConfig();
            // An instance number of 0 counts as unset, so a default derived from the device serial
            // is written to the config before the listener reads it.
            if (!hasInstanceNumberSet(config)) {
                setDefaultInstanceNumber(config);
            }
            // The device instance number comes from the config, which setDefaultInstanceNumber may
            // have just updated on the same Config object.
            bacnetUdpListener = new BACnetUdpListener(
                    config.getInt("service.port", BACNET_DEFAULT_PORT),
                    config.getInt("instance.number", 0));
            bacnetUdpListener.start();

            // The database must exist before initMappings and before listener registration.
            // Registering last means change events only arrive once the initial objects are on the
            // stack.
            bacnetDatabase = new BACnetDatabase();
            initMappings();
            BACnetDatabase.removeOldDatabaseTables();

            DatabaseRecords.addListener(bacnetDatabase);
            MdmCore.addListener(bacnetDatabase);

            Event.SERVICE_STARTED.fireEventPredefinedText(CLASS_NAME, SERVICE_NAME);
        } catch (Exception e) {
            // Any failure during start is logged, and the partly built stack is torn down. Errors
            // from that teardown are swallowed, so start() never throws.
            Event.EXCEPTION.fireEvent(CLASS_NAME, "Error during service start. Service has been "
                    + "terminated.", e);
            try {
                quitAndWait();
            } catch (Exception ignored) {
            }
        }

    }

    /**
     * Creates one stack object per stored measurement series. Series without a mapping are still
     * mapped, and createBACnetObject then saves a default mapping for them. An exception stops the
     * loop, and the remaining series are left unmapped.
     */
    private void initMappings() {
        try {
            SelectMeasurementSeriesCommand command = new SelectMeasurementSeriesCommand();
            List<MdmMeasurementSerieRecord> measurementSeriesList =
                    SqliteConnector.getQueue().execute(command).get();

            for (MdmMeasurementSerieRecord measurementSerieRecord : measurementSeriesList) {
                String apiIdentifier = measurementSerieRecord.getApiIdentifier();
                BacnetMappingRecord mappingRecord = ApplicationHelpers.getBacnetMapping(apiIdentifier);

                // Skip series whose mapping exists but is disabled.
                if (mappingRecord != null
                        && !mappingRecord.isEnabled()) {
                    Event.DEBUG.fireEvent(CLASS_NAME, String.format("BACnet object for series with API "
                            + "identifier '%s' not enabled, i.e. not adding it to stack.", apiIdentifier));
                } else {
                    mapBACnetObject(apiIdentifier, mappingRecord);
                }
            }
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent(CLASS_NAME, "Failed to initialize BACnet mappings.", e);
        }
    }

    private boolean hasInstanceNumberSet(Config config) {
        // Uses the same 0 default as the listener construction, so a missing key and an explicit 0
        // are treated alike.
        return config.getInt("instance.number", 0) != 0;
    }

    private void setDefaultInstanceNumber(Config config) {
        try {
            String serialNumber = PathManager.getSerialNumber();
            // Skips the first four characters of the serial and adds 3194200. For a serial
            // "XXXX1234" this gives 1234 + 3194200 = 3195434. A non-numeric remainder raises
            // NumberFormatException, which is logged, and the config is left unchanged.
            int value = Integer.parseInt(serialNumber.substring(4)) + 3194200;
            config.setValue("instance.number", value);
            config.save();
        } catch (NumberFormatException | IOException e) {
            Event.EXCEPTION.fireEvent(CLASS_NAME, "Error setting default instance number", e);
        }
    }

    /**
     * Stored mappings are deleted even when the stack is not running. Only LanletorBACnetObject
     * instances are removed, and other local objects stay.
     */
    public static void removeAllBACnetObjects() {
        // Stored mappings are deleted first, so the next mapping run recreates defaults for every
        // series.
        ApplicationHelpers.deleteAllBacnetMappings();
        if (bacnetUdpListener != null) {
            bacnetUdpListener.getDevice().getLocalObjects().stream()
                    .filter(localObject -> localObject instanceof LanletorBACnetObject)
                    .forEach(BACnetService::removeFromStack);
        }
    }

    /**
     * Builds the object for one series from its latest data point. The MBusDibRecord carries the
     * value as a string and the unit symbol that createBACnetObject parses.
     */
    public static void mapBACnetObject(String apiIdentifier, BacnetMappingRecord record) {
        MdmMeasurementSerieRecord measurementSerie =
                MdmMeasurementSerieTable.selectMdmMeasurementSerieByApiIdentifier(apiIdentifier);
        MdmMeasurementSerieDataRecord measurementSerieData =
                MdmMeasurementSerieDataTable.findLatest(measurementSerie.getMeasurementSerieId());

        // Instantiate MBusDibRecord solely as a serialization and
        // transportation agent for MDM data.
        MBusDibRecord dibRecord = new MBusDibRecord();
        dibRecord.setValue("" + measurementSerieData.getValue());

        dibRecord.setUnit(UnitTable.getUnitValue(measurementSerie.getUnitId()));

        // The MDM source is looked up by the measurement series id, not by a source id.
        MdmSourceRecord sourceRecord = MdmSourceTable.findById(measurementSerie.getMeasurementSerieId());

        // Skip when there is neither an MDM source nor a mapping record.
        if (sourceRecord == null && record == null) {
            Event.DEBUG.fireEvent(CLASS_NAME, String.format("Skipping BACnet object mapping for API identifier '%s': no MDM source record found.", apiIdentifier));
            // Returning here guarantees that sourceRecord is non-null whenever record is null,
            // which the instance-number choice below relies on.
            return;
        }

        // For an "mbus" source, the serial is the source identifier left-padded to eight digits
        // (e.g. 1234 becomes "00001234"). Otherwise it is the device's own serial.
        String serial = sourceRecord != null && sourceRecord.getSourceType().equals("mbus") ? StringUtil.leftPad(sourceRecord.getSourceIdentifier() + "", 8, '0') : PathManager.getSerialNumber();
        // A non-empty mapping name wins. Otherwise the name is built from the serial and the
        // series name.
        String objectName = record == null || StringUtil.isEmpty(record.getName()) ? ApplicationHelpers.joinWithSanitizedSuffix(serial, measurementSerie.getName()) : record.getName();

        // The instance number is the mapping's object id when a mapping exists, else the MDM
        // source id.
        createBACnetObject(apiIdentifier,
                serial,
                objectName,
                dibRecord,
                record == null ? sourceRecord.getSourceId() : record.getObjectId());
    }

    /**
     * Removes only the live object. The stored mapping and the series remain, so a later mapping
     * run recreates the object.
     */
    public static void unmapBACnetObject(String apiIdentifier) {
        // Find BACnet object linked to API object
        if (bacnetUdpListener != null) {
            BACnetObject bacnetObject = (BACnetObject) bacnetUdpListener.getDevice().findObject(apiIdentifier);
            if (bacnetObject != null) {
                removeFromStack(bacnetObject);
            }
        }
    }

    public static void removeBACnetObject(String apiIdentifier) {
        // The removal command is queued without waiting on its result, unlike initMappings, which
        // calls get() on the queued query.
        SqliteConnector.getQueue().execute(new RemoveMeasurementSerieCommand(apiIdentifier));
        unmapBACnetObject(apiIdentifier);
    }

    private static void removeFromStack(BACnetObject bacnetObject) {
        try {
            if (bacnetUdpListener != null) {
                // Removal is by object identifier. A BACnetServiceException from the device is
                // logged rather than propagated.
                bacnetUdpListener.getDevice().removeObject(bacnetObject.getId());
            }
        } catch (BACnetServiceException e) {
            Event.EXCEPTION.fireEvent(CLASS_NAME, "Error when removing object from stack.", e);
        }
    }

    /**
     * Called with a new MDM data point. If an object for the API identifier is on the stack, only
     * its present value and status are refreshed. Otherwise the object is created as
     * mapBACnetObject would, with the serial taken from the record's source.
     */
    public static void updateBACnetObject(BACnetMeasurementSeriesRecord record, BacnetMappingRecord mappingRecord) {
        String apiIdentifier = record.measurementSerieRecord.getApiIdentifier();
        String serial = record.mdmSourceRecord.getSourceType().equals("mbus") ? StringUtil.leftPad(record.mdmSourceRecord.getSourceIdentifier() + "", 8, '0') : PathManager.getSerialNumber();
        if (bacnetUdpListener != null && bacnetUdpListener.getDevice().hasObject(apiIdentifier)) {
            LanletorBACnetObject bacnetObject = bacnetUdpListener.getDevice().findObject(apiIdentifier);
            // The double value is narrowed to a float for the BACnet Real, so it can lose
            // precision.
            bacnetObject.writePropertyInternal(PropertyIdentifier.presentValue, new Real((float) record.mdmMeasurementSerieDataRecord.getValue()));

            try {
                ApplicationHelpers.updateAnalogInputStatus((BACnetObject) bacnetObject);
            } catch (ClassCastException e) {
                Event.EXCEPTION.fireEvent("BACnetHelper", "Unable to cast LanletorBACnetObject to BACnetObject", e);
            }
            Event.FINE.fireEvent(CLASS_NAME, String.format("BACnet object with API identifier '%s' updated with value %s.", apiIdentifier, record.mdmMeasurementSerieDataRecord.getValue()));
        } else {
            // Instantiate MBusDibRecord solely as a serialization and
            // transportation agent for MDM data.
            MBusDibRecord dibRecord = new MBusDibRecord();
            dibRecord.setValue("" + record.mdmMeasurementSerieDataRecord.getValue());

            dibRecord.setUnit(UnitTable.getUnitValue(record.measurementSerieRecord.getUnitId()));

            String objectName = mappingRecord == null || StringUtil.isEmpty(mappingRecord.getName()) ? ApplicationHelpers.joinWithSanitizedSuffix(serial, record.measurementSerieRecord.getName()) : mappingRecord.getName();

            createBACnetObject(apiIdentifier,
                    serial,
                    objectName,
                    dibRecord,
                    mappingRecord == null ? record.mdmSourceRecord.getSourceId() : mappingRecord.getObjectId());
        }

        // Manipulate status of object so it is matching the new MDM
        // measurement status
        if (bacnetUdpListener != null) {
            // Runs on both branches, so a newly created object also takes the status of the
            // measurement that triggered it.
            bacnetUdpListener.getDevice().setObjectStatus(apiIdentifier, record.mdmMeasurementSerieDataRecord.getStatus());
        }
    }

    /**
     * Creates and registers one analog input object, first making sure a mapping is stored.
     * Failures of any kind are logged with the serial and not rethrown.
     */
    private static void createBACnetObject(String apiIdentifier,
                                           String serial,
                                           String objectName,
                                           MBusDibRecord dibRecord,
                                           int instanceNumber) {
        try {
            BacnetMappingRecord mappingRecord = ApplicationHelpers.getBacnetMapping(apiIdentifier);

            if (mappingRecord == null) {
                // A default mapping is enabled and has the full float range as limits, so no value
                // is out of range until the limits are edited.
                mappingRecord = BacnetMappingBuilder.create()
                        .setApiIdentifier(apiIdentifier)
                        .setObjectId(instanceNumber)
                        .setLowLimit(-Float.MAX_VALUE)
                        .setHighLimit(Float.MAX_VALUE)
                        .setEnabled(true)
                        .setName(objectName)
                        .build();

                ApplicationHelpers.saveBacnetMapping(mappingRecord);
            }

            for (BACnetObject localObject : bacnetUdpListener.getDevice().getLocalObjects()) {
                // If any local object already uses this instance number, nothing is created. The
                // mapping saved above stays stored regardless, and the first object keeps the
                // number.
                if (localObject.getInstanceId() == instanceNumber) return;
            }

            // The present value stays 0 when the string is not numeric in the application's
            // decimal format.
            float presentValue = 0;
            if (ApplicationHelpers.isNumeric(ApplicationHelpers.createDecimalFormat(), dibRecord.getValue())) {
                presentValue = ApplicationHelpers.createDecimalFormat().parse(dibRecord.getValue()).floatValue();
            }

            LanletorAnalogInputObject object = new LanletorAnalogInputObject(bacnetUdpListener.getDevice(),
                    instanceNumber,
                    objectName,
                    presentValue,
                    UnitSymbols.fromSymbol(dibRecord.getUnit()),
                    false,
                    apiIdentifier);

            object.writePropertyInternal(PropertyIdentifier.objectName, new CharacterString(objectName));

            // The description reads "Function: <function>" plus a line "Tariff: <n>". When the
            // tariff is 0, the second line is empty and trim() removes the trailing line break.
            String description = String.format("Function: %s%n%s", dibRecord.getFunction(),
                    dibRecord.getTariff() != 0 ? "Tariff: " + dibRecord.getTariff() : "");
            object.writePropertyInternal(PropertyIdentifier.description, new CharacterString(description.trim()));

            // Limits are looked up by instance number. The left value is written as the high limit
            // and the right value as the low limit. Without stored limits, the full float range
            // applies.
            Pair<Double, Double> boundaries = ApplicationHelpers.getBacnetLimits(instanceNumber);
            if (boundaries == null) {
                object.writePropertyInternal(PropertyIdentifier.highLimit, new Real(Float.MAX_VALUE));
                object.writePropertyInternal(PropertyIdentifier.lowLimit, new Real(-Float.MAX_VALUE));
            } else {
                object.writePropertyInternal(PropertyIdentifier.highLimit, new Real(boundaries.getLeft().floatValue()));
                object.writePropertyInternal(PropertyIdentifier.lowLimit, new Real(boundaries.getRight().floatValue()));
            }

            Event.DEBUG.fireEvent(CLASS_NAME, "BACnet object id: " + instanceNumber + " created");

        } catch (Exception e) {
            Event.EXCEPTION.fireEvent(CLASS_NAME, String.format("Unable to create BACnet value object for '%s'", serial), e);
        }
    }

    /**
     * Returns a sorted copy, so callers cannot alter the device's object list. When the service is
     * stopped, the list is empty.
     */
    public List<BACnetObject> getBACNetObjectsOrderedByInstanceId() {
        List<BACnetObject> objects = new ArrayList<>();
        if (bacnetUdpListener != null) {
            objects = new ArrayList<>(bacnetUdpListener.getDevice().getLocalObjects());
            objects.sort(Comparator.comparingInt(BACnetObject::getInstanceId));
        }
        return objects;
    }

    public List<String> getBACnetMappings() {
        List<String> result = new ArrayList<>();
        // Produces one "@@"-joined line per stored mapping whose series still exists. Mappings
        // without a series are omitted.
        List<BacnetMappingRecord> map = ApplicationHelpers.getAllBacnetMappings();

        map.forEach(bacnetMappingRecord -> {
            BACnetObject bacnetObject = getFromStack(bacnetMappingRecord.getApiIdentifier());
            String apiIdentifier = bacnetMappingRecord.getApiIdentifier();
            MdmMeasurementSerieRecord measurementSeriesRecord =
                    MdmMeasurementSerieTable.selectMdmMeasurementSerieByApiIdentifier(apiIdentifier);
            // "N/A" means no object is on the stack for this mapping, and "no-units" means the
            // object has no units property.
            String units = bacnetObject != null ? bacnetObject.get(PropertyIdentifier.units) != null ? bacnetObject.get(PropertyIdentifier.units).toString() : "no-units" : "N/A";

            if (measurementSeriesRecord != null) {
                MdmSourceRecord sourceRecord =
                        MdmSourceTable.findById(measurementSeriesRecord.getMeasurementSerieId());
                int sourceId = sourceRecord.getSourceIdentifier();
                String column = SqliteDeviceTable.getColumnValue(sourceId, "position");

                // Here the serial is chosen by a non-negative source identifier rather than by
                // source type "mbus", as mapBACnetObject and updateBACnetObject do.
                String serial = sourceId >= 0 ? StringUtil.leftPad(sourceId + "", 8, '0') : PathManager.getSerialNumber();

                // Twelve fields joined by "@@", in this fixed order: name, series id, enabled,
                // source type, position, serial, instance number, object name, units, low limit,
                // high limit, API identifier. Consumers split on this order.
                result.add(
                        String.format("%s@@%s@@%s@@%s@@%s@@%s@@%s@@%s@@%s@@%s@@%s@@%s",
                                measurementSeriesRecord.getName(),
                                measurementSeriesRecord.getMeasurementSerieId(),
                                bacnetMappingRecord.isEnabled(),
                                sourceRecord.getSourceType(),
                                column != null ? column : "",
                                serial,
                                bacnetMappingRecord.getObjectId(),
                                StringUtil.isEmpty(bacnetMappingRecord.getName()) ? ApplicationHelpers.joinWithSanitizedSuffix(serial, measurementSeriesRecord.getName()) : bacnetMappingRecord.getName(),
                                units,
                                bacnetMappingRecord.getLowLimit(),
                                bacnetMappingRecord.getHighLimit(),
                                apiIdentifier));
            }
        });

        // Lines follow the order of ApplicationHelpers.getAllBacnetMappings().
        return result;
    }

    /**
     * Returns the first LanletorBACnetObject with this API identifier. It returns null when none
     * matches or the service is stopped. The AtomicReference only serves as a holder the lambda
     * can write to.
     */
    private static BACnetObject getFromStack(String apiIdentifier) {
        AtomicReference<BACnetObject> object = new AtomicReference<>();

        if (bacnetUdpListener != null) {
            bacnetUdpListener.getDevice().getLocalObjects().stream()
                    .filter(localObject -> (localObject instanceof LanletorBACnetObject))
                    .filter(localObject -> ((LanletorBACnetObject)localObject).getApiIdentifier().equals(apiIdentifier))
                    .findFirst()
                    .ifPresent(object::set);
        }

        return object.get();
    }
}
