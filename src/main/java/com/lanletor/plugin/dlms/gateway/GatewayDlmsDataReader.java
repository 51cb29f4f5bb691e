/*
 * Serves the DLMS gateway's own objects to the base reader. It chooses which objects a client sees
 * for each authentication level. It builds each readable value from the serial number, version, IP
 * address, device records and event store. It also fills the capture lists of the three push setup
 * objects. Event-log profile rows, entry counts and last-event values all come from a new
 * MBusEntryStore per call, with -1 as the first argument. The column lists for the two event logs
 * use the same ID and message objects that getDataObject answers.
 */
package com.lanletor.plugin.dlms.gateway;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.database.record.dlms.DeviceRecord2;
import com.lanletor.logging.Event;
import com.lanletor.plugin.dlms.BaseDlmsDataReader;
import com.lanletor.plugin.dlms.DlmsCodec;
import com.lanletor.plugin.dlms.MBusEntryStore;
import com.lanletor.plugin.dlms.item.ClockItem;
import com.lanletor.plugin.dlms.item.DataItem;
import com.lanletor.plugin.dlms.item.DlmsItem;
import com.lanletor.plugin.dlms.item.DlmsLogicalNameObject;
import com.lanletor.plugin.dlms.item.DlmsStringObject;
import com.lanletor.plugin.dlms.devicemap.DeviceRecordRepository;
import com.lanletor.plugin.dlms.service.DlmsPushService;
import com.lanletor.plugin.rest.device.DeviceResource2;

import gurux.dlms.GXByteBuffer;
import gurux.dlms.GXDLMSSettings;
import gurux.dlms.ValueEventArgs;
import gurux.dlms.enums.AccessMode;
import gurux.dlms.enums.Authentication;
import gurux.dlms.enums.DataType;
import gurux.dlms.enums.ErrorCode;
import gurux.dlms.internal.GXCommon;
import gurux.dlms.objects.GXDLMSCaptureObject;
import gurux.dlms.objects.GXDLMSData;
import gurux.dlms.objects.GXDLMSObject;
import gurux.dlms.objects.GXDLMSProfileGeneric;
import gurux.dlms.objects.GXDLMSPushSetup;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields: each override builds what it needs on every call, so a new instance per
 * request, as GatewayLogicalDevice creates, behaves the same as a reused one.
 */
public final class GatewayDlmsDataReader extends BaseDlmsDataReader {

    /**
     * Builds the column layout of a gateway event log. The clock column always comes first, then a
     * UINT16 event ID column and a STRING message column for the matching log. For any other name
     * only the clock column is returned and a debug event is logged.
     */
    @Override
    protected final List<DlmsItem> getEntriesForName(String columnName) {
        List<DlmsItem> columns = new ArrayList<>();
        // Added before the name check, so an unknown name still yields a one-element list rather
        // than an empty one.
        columns.add(new ClockItem("0.0.1.0.0.255"));

        if (ApplicationHelpers.getFraudGatewayEventLogLogicalName().equals(columnName)) {

            // Add columns for fraud event log

            columns.add(new DataItem(
                    ApplicationHelpers.getFraudGatewayEventIdObis(), AccessMode.READ, DataType.UINT16));
            columns.add(new DataItem(
                    ApplicationHelpers.getFraudGatewayEventMessageObis(), AccessMode.READ, DataType.STRING));

        } else if (ApplicationHelpers.getStandardEventLogLogicalName().equals(columnName)) {

            // Add columns for standard event log

            columns.add(new DataItem(
                    ApplicationHelpers.getStandardGatewayEventIdObis(), AccessMode.READ, DataType.UINT16));
            columns.add(new DataItem(
                    ApplicationHelpers.getStandardGatewayEventMessageObis(), AccessMode.READ, DataType.STRING));

        } else {

            // Columns requested for unsupported or non-existing (mapped) log file

            Event.DEBUG.fireEvent("GatewayDlmsDataReader", "Unknown column type '"
                    .concat(columnName)
                    .concat("' supplied."));
        }

        return columns;
    }

    /**
     * Reading a single entry by index is not served for the gateway: it fires INVALID_LOG_READ and
     * returns null.
     */
    @Override
    protected final DlmsItem getEntry(String columnName, int index) {
        Event.INVALID_LOG_READ.fireEventPredefinedText("GatewayDlmsDataReader");
        return null;
    }

    /**
     * Passes -1 as the first argument to the store. The same -1 is used in getEntryCount and in
     * the last-event lookups of getDataObject, so these calls must be kept in step when it
     * changes.
     */
    @Override
    protected final List<Object[]> getProfileRows(String tableName, Date fromTimestamp, Date toTimestamp, List<String> columnNames) {
        return new MBusEntryStore().getLogEntries(-1, tableName, fromTimestamp, toTimestamp, columnNames);
    }

    @Override
    protected final int getEntryCount(String tableName) {
        return new MBusEntryStore().getEntryCount(-1, tableName);
    }

    /**
     * Names are used exactly as received, with no mapping step.
     */
    @Override
    protected final String resolveLogicalName(final String logicalName) {
        return logicalName;
    }

    /**
     * Every name is reported as supported; getDataObject returns null for names it does not match.
     */
    @Override
    protected final boolean isSupported(String logicalName) {
        return true;
    }

    /**
     * Builds the object list a client may see. A public client (Authentication.NONE) gets only the
     * logical name object, and any other level gets fifteen entries. Each entry has a matching
     * branch in getDataObject or readPushSetup, or is an event log whose columns come from
     * getEntriesForName.
     */
    @Override
    public final List<DlmsItem> getAssociationView(Authentication authentication) {

        List<DlmsItem> items = new ArrayList<>();

        // Logical Name

        items.add(new DataItem("0.0.42.0.0.255", AccessMode.READ, DataType.OCTET_STRING));

        // Returning here keeps every object below, including the event logs and push setups,
        // hidden from unauthenticated clients.
        if (authentication == Authentication.NONE) {

            // Public client only has access to logical name

            return items;
        }

        // System Title

        items.add(new DataItem("0.0.96.1.0.255", AccessMode.READ, DataType.OCTET_STRING));

        // Firmware Version

        items.add(new DataItem("1.0.0.2.0.255", AccessMode.READ, DataType.OCTET_STRING));

        // Firmware Signature

        items.add(new DataItem("1.1.0.2.8.255", AccessMode.READ, DataType.OCTET_STRING));

        // Meter list

        items.add(new DataItem("0.128.0.0.0.255", AccessMode.READ, DataType.ARRAY));

        // IP address

        items.add(new DataItem("0.0.96.128.0.255", AccessMode.READ, DataType.UINT32));

        // Standard event log

        items.add(new DlmsStringObject(ApplicationHelpers.getStandardEventLogLogicalName()));

        // Fraud event log

        items.add(new DlmsStringObject(ApplicationHelpers.getFraudGatewayEventLogLogicalName()));

        // Standard event log ID

        items.add(new DataItem(
                ApplicationHelpers.getStandardGatewayEventIdObis(), AccessMode.READ, DataType.UINT16));

        // Standard event log message

        items.add(new DataItem(
                ApplicationHelpers.getStandardGatewayEventMessageObis(), AccessMode.READ, DataType.STRING));

        // Fraud event log ID

        items.add(new DataItem(
                ApplicationHelpers.getFraudGatewayEventIdObis(), AccessMode.READ, DataType.UINT16));

        // Fraud event log message

        items.add(new DataItem(
                ApplicationHelpers.getFraudGatewayEventMessageObis(), AccessMode.READ, DataType.STRING));

        // Push Setup Gateway Log

        items.add(new DlmsLogicalNameObject(ApplicationHelpers.getPushSetupGatewayLogObis()));

        // Push Setup Fraud Gateway Log

        items.add(new DlmsLogicalNameObject(ApplicationHelpers.getPushSetupFraudGatewayLogObis()));

        // Push Setup Meter List Change

        items.add(new DlmsLogicalNameObject(ApplicationHelpers.getPushSetupMeterListChangeObis()));

        return items;
    }

    /**
     * Compares the name against fixed codes and the configured event OBIS codes, and builds a new
     * value on every call. Returns null for any other name. logicalName must not be null, because
     * equals is called on it.
     */
    @Override
    protected final DataItem getDataObject(String logicalName) {

        if (logicalName.equals("0.0.42.0.0.255")) {

            // Logical Name

            Event.DEBUG.fireEvent("GatewayDlmsDataReader", "Reading Gateway Logical Name");
            // The serial number goes through toIdBytes; the same conversion feeds
            // getClientSystemTitle and the gateway id inside the meter list.
            return new DataItem(logicalName, AccessMode.READ, DataType.OCTET_STRING,
                    DlmsCodec.toIdBytes(PathManager.getSerialNumber()));

        } else if (logicalName.equals("0.0.96.1.0.255")) {

            // System Title

            Event.DEBUG.fireEvent("GatewayDlmsDataReader", "Reading Gateway System Title");
            // Uses encodeShortId rather than toIdBytes, so the system title bytes are not the same
            // form as the logical name bytes.
            return new DataItem(logicalName, AccessMode.READ, DataType.OCTET_STRING,
                DlmsCodec.encodeShortId(PathManager.getSerialNumber()));

        } else if (logicalName.equals("1.0.0.2.0.255")) {

            // Firmware Version

            Event.DEBUG.fireEvent("GatewayDlmsDataReader", "Reading Gateway Firmware Version");
            // getBytes uses the platform default charset to encode the version string.
            return new DataItem(logicalName, AccessMode.READ, DataType.OCTET_STRING,
                PathManager.getVersion().getBytes());

        } else if (logicalName.equals("1.1.0.2.8.255")) {

            // Firmware Signature

            Event.DEBUG.fireEvent("GatewayDlmsDataReader", "Reading Gateway Firmware Signature");
            return new DataItem(logicalName, AccessMode.READ, DataType.OCTET_STRING,
                    PathManager.getVersion().getBytes());

        } else if (logicalName.equals("0.128.0.0.0.255")) {

            // Meter List

            Event.DEBUG.fireEvent("GatewayDlmsDataReader", "Reading Gateway Meter List");
            // Each device record becomes one pair: an address string formatted from manufacturer,
            // device type, version and identification, and the record's DLMS address. The list
            // keeps the order returned by findAll.
            List<Map.Entry<String, Integer>> meterList = new ArrayList<>();
            for (DeviceRecord2 record : DeviceRecordRepository.findAll()) {
                meterList.add(new AbstractMap.SimpleEntry<>(
                        DlmsCodec.formatAddress(record.getManufacturer(),
                                record.getDeviceTypeId(),
                                record.getVersion(),
                                record.getIdentification()),
                        record.getDlmsAddress()));
            }
            // encodeMeterList returns bytes that already start with a structure tag, and the item
            // carries them with type STRUCTURE.
            byte[] serializedMeterList = encodeMeterList(
                    new String(DlmsCodec.toIdBytes(PathManager.getSerialNumber())), meterList);
            return new DataItem(logicalName, AccessMode.READ, DataType.STRUCTURE, serializedMeterList);

        } else if (logicalName.equals("0.0.96.128.0.255")) {

            // IP Address

            Event.DEBUG.fireEvent("GatewayDlmsDataReader", "Reading Gateway IP Address");
            // The dotted IP address is packed into a Long by ipToLong and returned as a UINT32
            // value.
            Long value = DlmsPushService.ipToLong(PathManager.getIpAddress());
            return new DataItem(logicalName, AccessMode.READ, DataType.UINT32, value);

        } else if (logicalName.equals(ApplicationHelpers.getStandardGatewayEventIdObis())){

            // Standard event log ID

            MBusEntryStore store = new MBusEntryStore();
            // Each read asks the store again, so the value is the newest entry at read time; the
            // ID and the message are fetched by separate calls.
            return new DataItem(logicalName, AccessMode.READ, DataType.UINT16,
                    store.getLastEventId(
                            -1,
                            ApplicationHelpers.getStandardEventLogLogicalName()));

        } else if (logicalName.equals(ApplicationHelpers.getStandardGatewayEventMessageObis())) {

            // Standard event log message

            MBusEntryStore store = new MBusEntryStore();
            return new DataItem(logicalName, AccessMode.READ, DataType.STRING,
                    store.getLastMessage(
                            -1,
                            ApplicationHelpers.getStandardEventLogLogicalName()));

        } else if (logicalName.equals(ApplicationHelpers.getFraudGatewayEventIdObis())) {

            // Fraud gateway event ID

            MBusEntryStore store = new MBusEntryStore();
            return new DataItem(logicalName, AccessMode.READ, DataType.UINT16,
                    store.getLastEventId(
                            -1,
                            ApplicationHelpers.getFraudGatewayEventLogLogicalName()));

        } else if (logicalName.equals(ApplicationHelpers.getFraudGatewayEventMessageObis())) {

            // Fraud gateway event message

            MBusEntryStore store = new MBusEntryStore();
            return new DataItem(logicalName, AccessMode.READ, DataType.STRING,
                    store.getLastMessage(
                            -1,
                            ApplicationHelpers.getFraudGatewayEventLogLogicalName()));

        }

        // Reached for every name not matched above, including the clock and the event log names
        // themselves.
        return null;
    }

    /**
     * Uses the same serial-number bytes as the logical name value.
     */
    @Override
    protected final byte[] getClientSystemTitle() {
        return DlmsCodec.toIdBytes(PathManager.getSerialNumber());
    }

    /**
     * Gateway reads add nothing to the request.
     */
    @Override
    protected final void fillRequest(DeviceResource2 request) {
    }

    /**
     * Answers only the three gateway push setups; any other target is marked UNAVAILABLE_OBJECT
     * and flagged handled. Only attribute 2, the push object list, is rebuilt; reads of other
     * attributes change nothing here.
     */
    @Override
    protected final void readPushSetup(ValueEventArgs e, GXDLMSSettings settings) {

        String targetLN = e.getTarget().getLogicalName();

        if (!ApplicationHelpers.getPushSetupGatewayLogObis().equals(targetLN)
                && !ApplicationHelpers.getPushSetupFraudGatewayLogObis().equals(targetLN)
                && !ApplicationHelpers.getPushSetupMeterListChangeObis().equals(targetLN)) {

            e.setError(ErrorCode.UNAVAILABLE_OBJECT);
            e.setHandled(true);
            return;
        }

        // The cast relies on the three push setup names above always being GXDLMSPushSetup
        // objects.
        GXDLMSPushSetup targetObject = (GXDLMSPushSetup)e.getTarget();

        String targetLogFile = e.getTarget().getLogicalName();
        int attributeId = e.getIndex();
        String eventLogFile = null;

        // Maps each log push setup to its event log name. For the meter-list-change setup it stays
        // null, but that branch returns before eventLogFile is used.
        if (ApplicationHelpers.getPushSetupGatewayLogObis().equals(targetLogFile)) {
            eventLogFile = ApplicationHelpers.getStandardEventLogLogicalName();
        } else if (ApplicationHelpers.getPushSetupFraudGatewayLogObis().equals(targetLogFile)) {
            eventLogFile = ApplicationHelpers.getFraudGatewayEventLogLogicalName();
        }

        // Cleared before refilling so that repeated reads of attribute 2 do not append the same
        // entries again.
        if (attributeId == 2) {

            // Push object list attribute has been read

            targetObject.getPushObjectList().clear();

            // The meter-list-change push carries four entries: the logical name value (attribute
            // 2), the push setup's own logical name (attribute 1), the IP address and the system
            // title.
            if (ApplicationHelpers.getPushSetupMeterListChangeObis().equals(targetLN)) {

                // Logical name

                targetObject.getPushObjectList().add(
                        new AbstractMap.SimpleEntry<GXDLMSObject, GXDLMSCaptureObject>(
                                new GXDLMSData("0.0.42.0.0.255"),
                                new GXDLMSCaptureObject(2, 0)));

                // Push setup logical name

                targetObject.getPushObjectList().add(
                        new AbstractMap.SimpleEntry<GXDLMSObject, GXDLMSCaptureObject>(
                                targetObject,
                                new GXDLMSCaptureObject(1, 0)));

                // IP address

                targetObject.getPushObjectList().add(
                        new AbstractMap.SimpleEntry<GXDLMSObject, GXDLMSCaptureObject>(
                                new GXDLMSData("0.0.96.128.0.255"),
                                new GXDLMSCaptureObject(2, 0)));

                // System title

                targetObject.getPushObjectList().add(
                        new AbstractMap.SimpleEntry<GXDLMSObject, GXDLMSCaptureObject>(
                                new GXDLMSData("0.0.96.1.0.255"),
                                new GXDLMSCaptureObject(2, 0)));

                // Returns so that the event-log entries below are not added to this push setup.
                return;
            }

            // Logical name

            targetObject.getPushObjectList().add(new AbstractMap.SimpleEntry<GXDLMSObject, GXDLMSCaptureObject>(
                    new GXDLMSData("0.0.42.0.0.255"),
                    new GXDLMSCaptureObject(2, 0))
            );

            // Push setup logical name

            targetObject.getPushObjectList().add(
                    new AbstractMap.SimpleEntry<GXDLMSObject, GXDLMSCaptureObject>(
                            targetObject,
                            new GXDLMSCaptureObject(1, 0))
            );

            // Event log logical name

            targetObject.getPushObjectList().add(
                    new AbstractMap.SimpleEntry<GXDLMSObject, GXDLMSCaptureObject>(
                            new GXDLMSProfileGeneric(eventLogFile),
                            new GXDLMSCaptureObject(1, 0))
            );

            // Contents

            targetObject.getPushObjectList().add(
                    new AbstractMap.SimpleEntry<GXDLMSObject, GXDLMSCaptureObject>(
                            new GXDLMSProfileGeneric(eventLogFile),
                            new GXDLMSCaptureObject(2, 0))
            );
        }
    }

    /**
     * Writes the DLMS encoding by hand. The outer structure has two elements: the gateway id as an
     * octet string, and an array of meters. Each meter is a two-element structure of the address
     * string and a UINT16 address. For example, two meters give: structure tag, 2, gateway id,
     * array tag, count 2, then two inner structures.
     */
    private static byte[] encodeMeterList(String gatewayId, List<Map.Entry<String, Integer>> meterList) {

        GXByteBuffer data = new GXByteBuffer();
        data.setUInt8(DataType.STRUCTURE.getValue());
        data.setUInt8(2); // Structure elements
        GXCommon.setData(null, data, DataType.OCTET_STRING, gatewayId.getBytes());
        data.setUInt8(DataType.ARRAY.getValue());
        // Writes the element count in the DLMS variable-length count form.
        GXCommon.setObjectCount(meterList.size(), data);

        for (Map.Entry<String, Integer> row : meterList) {
            String logicalName = row.getKey();
            int address = row.getValue();
            data.setUInt8(DataType.STRUCTURE.getValue());
            data.setUInt8(2); // Structure elements
            GXCommon.setData(null, data, DataType.OCTET_STRING, logicalName.getBytes());
            GXCommon.setData(null, data, DataType.UINT16, address);
        }

        return data.array();
    }
}
