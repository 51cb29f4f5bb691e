/*
 * Serves a REST device API through static methods that create, list, read, update and delete
 * device records in SqliteDeviceTable and store or decode M-Bus telegrams kept as ValueRecords.
 * Incoming telegrams are decoded, an unknown sender gets a device row built from the telegram
 * header, and the raw bytes are saved with status 0. Read methods later decode each status-0
 * record through appendDecodedValues into one JSON object per data block; other records become
 * error objects. Update requests pass through applyUpdate, which merges JSON fields into the
 * record, adjusts the channel and saves it with saveDevice. Separately, each instance is a plain
 * holder of DLMS objects, rows, payload, mode and flags that the static methods never touch.
 */
package com.lanletor.plugin.rest.device;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.database.DatabaseRecordSet;
import com.lanletor.appl.elvacocmseriesj2secore.interfaces.RecordSet;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.core.command.ScheduleUtil;
import com.lanletor.database.DatabaseRecords;
import com.lanletor.database.MBusKeyProvider;
import com.lanletor.database.record.MBusDibRecord;
import com.lanletor.database.record.ValueRecord;
import com.lanletor.database.table.ValueTable;
import com.lanletor.databasev2.device.record.DeviceRecord;
import com.lanletor.databasev2.device.table.SqliteDeviceTable;
import com.lanletor.logging.Event;
import com.lanletor.module.mbus.MBusData;
import com.lanletor.module.mbus.MBusDecodeException;
import com.lanletor.module.mbus.MBusDecoder;
import com.lanletor.plugin.dlms.DlmsCodec;
import com.lanletor.plugin.dlms.item.DlmsItem;
import com.lanletor.plugin.rest.model.Device;
import com.lanletor.plugin.rest.datatables.LogQueries;
import com.lanletor.plugin.rest.util.ResponseHelper;
import com.lanletor.util.StringFormatter;
import com.lanletor.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.core.Response;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class DeviceResource2 {

    /**
     * Starts false and only markConfigured changes it; nothing sets it back to false.
     */
    private boolean configured = false;
    /**
     * Stored and returned as the same array reference, with no copy on set or get.
     */
    private byte[] payload;
    private int valueCount;
    private int pageCount;
    private List<DlmsItem> objects;
    /**
     * Handed out by getRows as a read-only view over this same list, so changes made through the
     * list the caller passed in stay visible.
     */
    private List<Object[]> rows;
    /**
     * isStandardMode compares this against four event-log names.
     */
    private String mode;
    private String label;
    private String name;
    // Key bytes derived from the unit's serial number
    private final byte[] key = (DlmsCodec.encodeShortId(PathManager.getSerialNumber()));
    /**
     * Defaults to true, unlike configured, which starts false.
     */
    private boolean enabled = true;

    /**
     * Returns 200 "done" once the telegram is stored, and 500 with the same body when decoding
     * throws MBusDecodeException, in which case nothing is written.
     */
    public static Response receiveTelegram(int identification, String telegram) {
        Response response = Response.status(200).entity("done").build();
        try {
            // Decoding always runs, even for a known device, so a telegram that cannot be decoded
            // is rejected before any device or value row is written.
            MBusData data = MBusDecoder.decode(StringUtil.toBytes(telegram), false, MBusKeyProvider.getInstance());
            DeviceRecord deviceRecord = SqliteDeviceTable.getDeviceByIdentificationDeprecated(identification);
            // Only the first telegram from an identification creates the device; its header fields
            // come from the decoded data, the position is a fixed placeholder and the
            // identification also serves as the secondary address.
            if (deviceRecord == null) {
                deviceRecord = new DeviceRecord();
                deviceRecord.setPosition("position value");
                deviceRecord.setSecondaryAddress(identification);
                deviceRecord.setManufacturer(data.getManufacturer());
                deviceRecord.setIdentification(identification);
                deviceRecord.setDeviceType(data.getDeviceTypeString());
                deviceRecord.setDeviceTypeId(data.getDeviceTypeId());
                deviceRecord.setVersion(data.getVersion());
                SqliteDeviceTable.addRecord(deviceRecord);
            }
            // Stores the raw telegram, not decoded values; status 0 is what buildValueResponse,
            // getValuesByPosition and buildValueArray test before decoding the bytes again.
            ValueRecord valueRecord = new ValueRecord();
            valueRecord.setRecordType(0);
            // Converts the hex text again so the stored bytes are exactly what appendDecodedValues
            // will decode later.
            valueRecord.setData(StringUtil.toBytes(telegram));
            valueRecord.setCreated(System.currentTimeMillis());
            valueRecord.setDeviceIdentification(identification);
            valueRecord.setValueDataCount(0);
            valueRecord.setTag(1L);
            valueRecord.setStatus(0);
            valueRecord.setDecryptionStatus(0);
            ValueTable.addRecord(valueRecord);
        } catch (MBusDecodeException e) {
            Event.EXCEPTION.fireEvent("DeviceDAO", e);
            response = Response.status(500).entity("done").build();
        }
        return response;
    }

    /**
     * An invalid device and an already existing identification both return the same "Error"
     * response.
     */
    public static Response createDeviceWithChannel(Device device, String channel) {
        if (device.validate()) {
            DeviceRecord deviceRecord = new SqliteDeviceTable().getDeviceByIdentification(device.getIdentification());
            if (deviceRecord == null) {
                // The channel argument overrides whatever the Device carried and is set before
                // toRecord copies the fields.
                device.setCommunicationChannel(channel);
                SqliteDeviceTable.addRecord(toRecord(device));
                return ResponseHelper.created();
            } else {
                return ResponseHelper.error("Error");
            }
        } else {
            return ResponseHelper.error("Error");
        }
    }

    public static Response createDevice(Device device) {
        if (device.validate()) {
            DeviceRecord deviceRecord = new SqliteDeviceTable().getDeviceByIdentification(device.getIdentification());
            if (deviceRecord == null) {
                String channel = device.getCommunicationChannel();
                // A null, empty or "unknown" channel (compared case-insensitively) is replaced by
                // a serial channel on /dev/ttyS1 at 2400 baud, 8 data bits, even parity and 1 stop
                // bit; applyUpdate later leaves channels that start with "comm:/dev/ttyS1"
                // unchanged.
                if (StringUtil.isNullOrEmpty(channel) || "unknown".equalsIgnoreCase(channel)) {
                    device.setCommunicationChannel("comm:/dev/ttyS1;bitsperchar=8;parity=even;stopbits=1;blocking=off;autorts=off;autocts=off;baudrate=2400;");
                }
                SqliteDeviceTable.addRecord(toRecord(device));
                return ResponseHelper.created();
            } else {
                return ResponseHelper.error("Error");
            }
        } else {
            return ResponseHelper.error("Error");
        }
    }

    public static Response createSocketDevice(Device device, String ip, int port) {
        if (device.validate()) {
            DeviceRecord deviceRecord = new SqliteDeviceTable().getDeviceByIdentification(device.getIdentification());
            if (deviceRecord == null) {
                device.setCommunicationChannel("socket://" + ip + ":" + port);
                SqliteDeviceTable.addRecord(toRecord(device));
                return ResponseHelper.created();
            } else {
                return ResponseHelper.error("Error");
            }
        } else {
            return ResponseHelper.error("Error");
        }
    }

    public static Response listDevices() {
        // An empty table returns 404 instead of an empty JSON array.
        List records = SqliteDeviceTable.selectRecords("SELECT * FROM Device");
        if (records.isEmpty()) {
            return ResponseHelper.notFound();
        } else {
            return ResponseHelper.ok(toJsonArray(records).toJSONString());
        }
    }

    public static Response getDevice(int identification) {
        // Looks up by identification, while getDeviceRecord looks up by record id; toJsonResponse
        // turns a null result into 404.
        return toJsonResponse(new SqliteDeviceTable().getDeviceByIdentification(identification));
    }

    public static Response getDeviceRecord(int recordId) {
        return toJsonResponse(new SqliteDeviceTable().getDeviceRecordById(recordId));
    }

    public static Response setDeviceStatus(int identification, String status) {
        // The check ignores case and the value is stored in lower case, so "Active" is saved as
        // "active".
        if (!"active".equalsIgnoreCase(status) && !"passive".equalsIgnoreCase(status)) {
            return ResponseHelper.error("Status can only be 'active' or 'passive'");
        } else {
            DeviceRecord deviceRecord = new SqliteDeviceTable().getDeviceByIdentification(identification);
            if (deviceRecord == null) {
                return ResponseHelper.notFound();
            } else {
                deviceRecord.setStatus(status.toLowerCase());
                return saveDevice(deviceRecord);
            }
        }
    }

    public static Response getLatestValues(int identification, int limit) {
        // Passes null as the start date, so only the limit narrows the query.
        return buildValueResponse(identification, null, limit);
    }

    public static Response getValuesSince(int identification, Date date) {
        // Passes -1 as the limit; how that value is read is up to ValueTable.getValueRecords.
        return buildValueResponse(identification, date, -1);
    }

    public static Response getValuesSince(int identification, Date date, int limit) {
        return buildValueResponse(identification, date, limit);
    }

    /**
     * The values array can hold more entries than there are telegrams, because each decoded
     * telegram adds one object per data block, while each failed or non-zero-status telegram adds
     * a single error object.
     */
    private static Response buildValueResponse(int deviceId, Date since, int limit) {
        List valueRecords = ValueTable.getValueRecords(deviceId, since, limit);

        // This early return is what makes reading index 0 below safe.
        if (valueRecords.isEmpty()) {
            return ResponseHelper.notFound();
        }

        JSONArray telegrams = new JSONArray();
        for (Object record : valueRecords) {
            ValueRecord valueRecord = (ValueRecord) record;
            try {
                // Only status 0 records hold a telegram to decode; any other status is reported
                // with the stored data as text.
                if (valueRecord.getStatus() == 0) {
                    try {
                        appendDecodedValues(valueRecord, telegrams);
                    } catch (Exception ex) {
                        Map<String, Object> response = new JSONObject();
                        response.put("Error", ("M-Bus decoding error: " + ex.getMessage()));
                        response.put("status", -1);
                        telegrams.add(response);
                        Event.EXCEPTION.fireEvent("DeviceDAO", ex);
                    }

                } else {
                    Map<String, Object> response = new JSONObject();
                    response.put("Error", valueRecord.getDataAsString());
                    response.put("status", valueRecord.getStatus());
                    telegrams.add(response);
                }
            } catch (Exception ex) {
                JSONObject response = new JSONObject();
                response.put("Error", ("M-Bus parse error: " + ex.getMessage()));
                telegrams.add(response);
            }
        }

        // Identification and timestamps come from the first record of the list, while
        // telegramCount is the number of records rather than the number of objects in values.
        Map<String, Object> result = new LinkedHashMap<>(6);
        result.put("identification", ((ValueRecord) valueRecords.get(0)).getDeviceIdentification());
        result.put("position", LogQueries.getDevicePosition(deviceId));
        result.put("created", ((ValueRecord) valueRecords.get(0)).getCreated());
        // SimpleDateFormat uses the JVM default time zone, so a created value of 0 reads
        // "1970-01-01 00:00:00" only on a UTC host.
        result.put("createdString", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(((ValueRecord) valueRecords.get(0)).getCreated())));
        result.put("telegramCount", valueRecords.size());
        result.put("values", telegrams);

        return ResponseHelper.ok(result);
    }

    public static Response listDevicesPage(int limit, int offset) {
        // limit 10 and offset 20 over 25 devices returns the last 5 records, while count still
        // reports 25.
        List records = SqliteDeviceTable.selectRecords("SELECT * FROM Device LIMIT " + limit + " OFFSET " + offset);
        // The count covers the whole table, so an offset past the end gives 404 even though count
        // is above zero.
        int count = SqliteDeviceTable.selectCountRecords();
        if (records.isEmpty()) {
            return ResponseHelper.notFound();
        } else {
            return ResponseHelper.paged(toJsonArray(records), count, limit, offset);
        }
    }

    public static Response getValuesByPosition(String position) {
        // Gets the device identifications for the position and casts each one to Integer in the
        // loop below.
        List devices = LogQueries.selectDeviceIdsByType(position);
        int status = -1;
        long created = 0;

        if (devices.isEmpty()) {
            return ResponseHelper.notFound();
        } else {
            JSONArray result = new JSONArray();
            // Adds one array entry for each identification, either a device object or a not-found
            // object without an identification.
            for (Object device : devices) {
                int identification = ((Integer) device).intValue();
                List telegramRecords = ValueTable.getValueRecords(identification);
                if (!telegramRecords.isEmpty()) {
                    JSONArray telegrams = new JSONArray();
                    for (Object recordObject : telegramRecords) {
                        ValueRecord record = (ValueRecord) recordObject;
                        try {
                            if (record.getStatus() == 0) {
                                try {
                                    appendDecodedValues(record, telegrams);
                                } catch (Exception ex) {
                                    Map<String, Object> response = new JSONObject();
                                    response.put("Error", ("M-Bus decoding error: " + ex.getMessage()));
                                    response.put("status", -1);
                                    telegrams.add(response);
                                    Event.EXCEPTION.fireEvent("DeviceDAO", ex);
                                }

                            } else {
                                Map<String, Object> telegram = new JSONObject();
                                telegram.put("Error", record.getDataAsString());
                                telegram.put("status", record.getStatus());
                                telegrams.add(telegram);
                            }
                        } catch (Exception e) {
                            JSONObject errorObject = new JSONObject();
                            errorObject.put("Error", ("M-Bus parse error: " + e.getMessage()));
                            telegrams.add(errorObject);
                        }
                        // Overwritten on every pass, so the device's status and created are those
                        // of the last record, e.g. statuses 0, 0, 3 report status 3.
                        status = record.getStatus();
                        created = record.getCreated();
                    }
                    Map<String, Object> deviceObject = new LinkedHashMap<>(5);
                    deviceObject.put("identification", identification);
                    deviceObject.put("position", LogQueries.getDevicePosition(identification));
                    deviceObject.put("status", status);
                    deviceObject.put("created", created);
                    deviceObject.put("createdString", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(created)));
                    deviceObject.put("telegramCount", telegramRecords.size());
                    deviceObject.put("values", telegrams);
                    result.add(deviceObject);
                } else {
                    // Uses the key "Status", unlike the "status" key of the device objects.
                    JSONObject errorObject = new JSONObject();
                    errorObject.put("Status", "Record(s) not found");
                    result.add(errorObject);
                }
            }
            return ResponseHelper.ok(result);
        }
    }

    public static Response getRecordValue(int identification, String path) {
        // Starts as 200 "done"; the value lookup below runs only if no branch replaced it with an
        // error.
        Response response = Response.status(200).entity("done").build();

        List records = DatabaseRecords.getCachedRecords(identification);
        if (records.isEmpty()) {
            response = Response.status(404).entity("Record does not exist").build();
        } else {
            // A numeric first segment selects the telegram; otherwise telegram 0 and the whole path are used
            String telegramString = path.indexOf(".") < 0 ? "" : path.substring(0, path.indexOf("."));
            int telegram = 0;
            try {
                telegram = Integer.parseInt(telegramString);
                // Example: "2.energy.value" over three cached records selects telegram 2 and looks
                // up "energy.value"; with two records the same path returns 500 "Telegram does not
                // exist".
                if (records.size() <= telegram) {
                    response = Response.status(500).entity("Telegram does not exist").build();
                } else {
                    path = path.substring(path.indexOf(".") + 1);
                }
            } catch (NumberFormatException e) {
                Event.DEBUG.fireEvent("DeviceDAO", "Telegram not specified, defaulting to '0'");
            }
            if (response.getStatus() == 200) {
                // Delegates the path lookup to ValueRecord.getValue on the chosen cached record.
                Object value = ((ValueRecord) records.get(telegram)).getValue(path);
                response = Response.status(200).entity(value).build();
            }
        }
        return response;
    }

    /**
     * Reads cached records rather than querying ValueTable, and on success returns a one-element
     * array built by buildValueArray.
     */
    public static Response getDeviceValues(int identification) {
        int status = 200;
        List records = DatabaseRecords.getCachedRecords(identification);
        JSONArray result = new JSONArray();
        if (!records.isEmpty()) {
            result = buildValueArray(records, identification);
        } else {
            // Sends 404 directly with a one-element array instead of going through ResponseHelper.
            status = 404;
            JSONObject object = new JSONObject();
            object.put("status", "Not found");
            result.add(object);
        }
        return Response.status(status).entity(result).build();
    }

    public static Response getIntervalValues(int deviceId, long fromDate, long toDate, String interval) {
        // The device is found by identification, but the record set below is opened by its
        // secondary address.
        DeviceRecord device = new SqliteDeviceTable().getDeviceByIdentification(deviceId);
        if (device == null) {
            return ResponseHelper.notFound();
        }

        String intervalString;
        try {
            // An unknown resolution makes cronExpression throw IllegalArgumentException, which
            // becomes an error response.
            intervalString = ScheduleUtil.cronExpression(interval);
        } catch (IllegalArgumentException e) {
            return ResponseHelper.error("'" + interval + "' is an unkown resolution.");
        }

        RecordSet values = new DatabaseRecordSet();
        // Filters the createdcron column by the cron expression built from the resolution.
        values.addFilteredColumn("createdcron", intervalString, false);
        // The range argument is the start and end times, each formatted with "#t3", joined by a
        // comma.
        values.open(Integer.toString(device.getSecondaryAddress()), "interval", (StringFormatter.format("#t3", Long.valueOf(fromDate)) + "," + StringFormatter.format("#t3", Long.valueOf(toDate))));
        // The loop relies on getCurrentRecord returning null once next has passed the last row.
        values.first();

        List<ValueRecord> valueList = new ArrayList<>();
        while (values.getCurrentRecord() != null) {
            valueList.add((ValueRecord) values.getCurrentRecord());
            values.next();
        }
        values.close();

        if (valueList.isEmpty()) {
            return ResponseHelper.notFound();
        } else if (valueList.size() > 2500) {
            return ResponseHelper.error("A maximum of 2500 values can be returned. Please refine your selection and make multiple calls if needed.");
        } else {
            List<ValueSnapshot> dumbTransferObjects = new ArrayList<>();
            for (ValueRecord valueRecord : valueList) {
                dumbTransferObjects.add(new ValueSnapshot(valueRecord));
            }

            return ResponseHelper.ok(dumbTransferObjects);
        }
    }

    /**
     * Only an empty id array gives 404; ids without cached records add nothing, so all-unknown ids
     * return an empty list with ok.
     */
    public static Response getValuesForDevices(int[] ids) {
        if (ids.length == 0) {
            return ResponseHelper.notFound();
        }

        List<ValueSnapshot> deviceSnapshots = new ArrayList<>();
        int idCount = ids.length;
        int index = 0;
        // Snapshots follow the order of ids, and a repeated id adds its records again.
        while (index < idCount) {
            int deviceId = ids[index];
            List<ValueRecord> records = DatabaseRecords.getCachedRecords(deviceId);
            for (ValueRecord valueRecord : records) {
                deviceSnapshots.add(new ValueSnapshot(valueRecord));
            }
            index++;
        }

        return ResponseHelper.ok(deviceSnapshots);
    }

    public static Response deleteDeviceByIdentification(int identification) {
        // Both delete variants resolve the record first; deleteDevice maps a null lookup to 404.
        return deleteDevice(new SqliteDeviceTable().getDeviceByIdentification(identification));
    }

    public static Response deleteDeviceById(int recordId) {
        return deleteDevice(new SqliteDeviceTable().getDeviceRecordById(recordId));
    }

    public static Response updateDevice(DeviceRecord deviceRecord, String deviceObject) {
        // null for ip, -1 for port and "" for channel mark the values a variant does not supply.
        return applyUpdate(deviceRecord, deviceObject, null, -1, "");
    }

    /**
     * The argument named port is forwarded as the channel, which applyUpdate stores through
     * setSerialPort for devices on a /dev/ttyS channel other than /dev/ttyS1.
     */
    public static Response updateDeviceWithChannel(DeviceRecord deviceRecord, String deviceObject, String port) {
        return applyUpdate(deviceRecord, deviceObject, null, -1, port);
    }

    /**
     * The IP arrives as the text of the path, e.g. "10.0.0.5", and is stored with the port as the
     * channel "socket://10.0.0.5:10001".
     */
    public static Response updateDeviceWithSocket(DeviceRecord deviceRecord, String deviceObject, String ip, int port) {
        return applyUpdate(deviceRecord, deviceObject, ip, port, "");
    }

    /**
     * Copies nineteen fields one to one; the record id and the IP address, port and serial port
     * setters used by applyUpdate are not set here.
     */
    private static DeviceRecord toRecord(Device device) {
        DeviceRecord deviceRecord = new DeviceRecord();

        deviceRecord.setAddressingMode(device.getAddressingMode());
        deviceRecord.setBaudrate(device.getBaudrate());
        deviceRecord.setCommunicationChannel(device.getCommunicationChannel());
        deviceRecord.setCreated(device.getCreated());
        deviceRecord.setDeviceType(device.getDeviceType());
        deviceRecord.setDeviceTypeId(device.getDeviceTypeId());
        deviceRecord.setFabricationNumber(device.getFabricationNumber());
        deviceRecord.setFcbMode(device.getFcbMode());
        deviceRecord.setIdentification(device.getIdentification());
        deviceRecord.setManufacturer(device.getManufacturer());
        deviceRecord.setPosition(device.getPosition());
        deviceRecord.setPrimaryAddress(device.getPrimaryAddress());
        deviceRecord.setRecordType(device.getRecordType());
        deviceRecord.setRecordVersion(device.getRecordVersion());
        deviceRecord.setSecondaryAddress(device.getSecondaryAddress());
        deviceRecord.setStatus(device.getStatus());
        deviceRecord.setTelegramCount(device.getTelegramCount());
        deviceRecord.setUpdated(device.getUpdated());
        deviceRecord.setVersion(device.getVersion());

        return deviceRecord;
    }

    // Decodes the telegram and appends one JSON object per data information block
    private static void appendDecodedValues(ValueRecord valueRecord, JSONArray container) throws MBusDecodeException {
        MBusData mbusMap = MBusDecoder.decode(valueRecord.getData(), false, MBusKeyProvider.getInstance());
        // The count is read again on each pass and must be an Integer, or the cast throws.
        for (int i = 0; i < ((Integer) mbusMap.getValue("mbus.dib.count")).intValue(); i++) {
            int valueDataCount = valueRecord.getValueDataCount();
            MBusDibRecord mBusDibRecord = new MBusDibRecord();
            mBusDibRecord.setTelegramCount(valueDataCount);
            mBusDibRecord.setIndex(i);
            Object value = mbusMap.getValue("mbus.dib." + i + ".value");
            mBusDibRecord.setUnit((String) mbusMap.getValue("mbus.dib." + i + ".unit"));
            Object function = mbusMap.getValue("mbus.dib." + i + ".function");
            // function and description are converted with toString and subunit, tariff and storage
            // number are cast to Long, so a missing or differently typed entry throws into the
            // caller's catch.
            mBusDibRecord.setFunction(Integer.parseInt(function.toString()));
            Object subUnit = mbusMap.getValue("mbus.dib." + i + ".subunit");
            mBusDibRecord.setSubUnit((Long) subUnit);
            Object tariff = mbusMap.getValue("mbus.dib." + i + ".tariff");
            mBusDibRecord.setTariff((Long) tariff);
            Object storageNumber = mbusMap.getValue("mbus.dib." + i + ".storagenumber");
            mBusDibRecord.setStorageNumber((Long) storageNumber);
            Object formatString = mbusMap.getValue("mbus.dib." + i + ".format");
            // A missing format entry passes null as the format to StringFormatter.
            mBusDibRecord.setValue(StringFormatter.format(formatString == null ? null : formatString.toString(), value));
            String descriptionString = mbusMap.getValue("mbus.dib." + i + ".description").toString();
            StringBuilder sb = new StringBuilder(20);
            // Example: description "Volume", function 0, subunit 0, tariff 0, storage number 1 and
            // value data count 2 give "Volume 0,0,0,1,2".
            sb.append(descriptionString).append(" ").append(function).append(",").append(subUnit).append(",").append(tariff).append(",").append(storageNumber).append(",").append(valueDataCount);
            mBusDibRecord.setDescription(sb.toString());

            Map<String, Object> currentObject = new LinkedHashMap<>(9);
            currentObject.put("telegram", mBusDibRecord.getTelegramCount());
            currentObject.put("index", mBusDibRecord.getIndex());
            currentObject.put("description", mBusDibRecord.getDescription());
            currentObject.put("value", mBusDibRecord.getValue());
            currentObject.put("unit", mBusDibRecord.getUnit());
            currentObject.put("function", mBusDibRecord.getFunction());
            currentObject.put("subunit", mBusDibRecord.getSubUnit());
            currentObject.put("tariff", mBusDibRecord.getTariff());
            currentObject.put("storagenumber", mBusDibRecord.getStorageNumber());
            // frame repeats the telegram count that is also written under "telegram".
            currentObject.put("frame", mBusDibRecord.getTelegramCount());
            currentObject.put("status", 0);
            container.add(currentObject);
        }
    }

    private static Response toJsonResponse(DeviceRecord device) {
        if (device == null) {
            return ResponseHelper.notFound();
        } else {
            // Returns the device as serialized JSON text rather than as a map.
            return ResponseHelper.ok(toJson(device).toJSONString());
        }
    }

    /**
     * Requires a non-empty list because created is read from index 0; getDeviceValues checks this
     * before calling.
     */
    private static JSONArray buildValueArray(List valueRecords, int deviceId) {

        JSONArray telegramsArray = new JSONArray();
        for (Object record : valueRecords) {
            ValueRecord valueRecord = (ValueRecord) record;
            try {
                // Same handling as buildValueResponse, except that keys are lowercase "error" and
                // the position comes from SqliteDeviceTable.selectPosition.
                if (valueRecord.getStatus() == 0) {
                    try {
                        appendDecodedValues(valueRecord, telegramsArray);
                    } catch (Exception ex) {
                        Map<String, Object> singleError = new JSONObject();
                        singleError.put("error", ("M-Bus decoding error: " + ex.getMessage()));
                        singleError.put("status", -1);
                        telegramsArray.add(singleError);
                        Event.EXCEPTION.fireEvent("DeviceDAO", ex);
                    }

                } else {
                    Map<String, Object> errorObject = new JSONObject();
                    try {
                        errorObject.put("error", valueRecord.getDataAsString());
                    } catch (NullPointerException e) {
                        errorObject.put("error", "No data");
                    }
                    errorObject.put("status", valueRecord.getStatus());
                    telegramsArray.add(errorObject);
                }
            } catch (Exception ex) {
                JSONObject json = new JSONObject();
                json.put("error", ("M-Bus parse error: " + ex.getMessage()));
                telegramsArray.add(json);
            }
        }

        Map<String, Object> results = new LinkedHashMap<>(7);
        // The identification is taken from the argument, not from the first record.
        results.put("identification", deviceId);
        results.put("position", SqliteDeviceTable.selectPosition(deviceId));
        results.put("created", ((ValueRecord) valueRecords.get(0)).getCreated());
        results.put("createdString", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(((ValueRecord) valueRecords.get(0)).getCreated())));
        results.put("telegramCount", valueRecords.size());
        results.put("values", telegramsArray);

        // The single result object is wrapped in an array so the response body is always a JSON
        // array.
        JSONArray resultsArray = new JSONArray();
        resultsArray.add(results);

        return resultsArray;
    }

    /**
     * The raw list from selectRecords must hold only DeviceRecord elements, or the loop throws
     * ClassCastException.
     */
    private static JSONArray toJsonArray(List<DeviceRecord> deviceRecords) {
        JSONArray array = new JSONArray();
        for (DeviceRecord deviceRecord : deviceRecords) {
            array.add(toJson(deviceRecord));
        }
        return array;
    }

    private static JSONObject toJson(DeviceRecord deviceRecord) {
        JSONObject deviceObject = new JSONObject();
        deviceObject.put("recordId", deviceRecord.getRecordId());
        deviceObject.put("recordType", deviceRecord.getRecordType());
        deviceObject.put("recordVersion", deviceRecord.getRecordVersion());
        deviceObject.put("created", deviceRecord.getCreated());
        deviceObject.put("updated", deviceRecord.getUpdated());
        deviceObject.put("manufacturer", deviceRecord.getManufacturer());
        deviceObject.put("deviceType", deviceRecord.getDeviceType());
        deviceObject.put("version", deviceRecord.getVersion());
        deviceObject.put("status", deviceRecord.getStatus());
        deviceObject.put("identification", deviceRecord.getIdentification());
        deviceObject.put("addressingMode", deviceRecord.getAddressingMode());
        deviceObject.put("baudrate", deviceRecord.getBaudrate());
        deviceObject.put("primaryAddress", deviceRecord.getPrimaryAddress());
        deviceObject.put("secondaryAddress", deviceRecord.getSecondaryAddress());
        deviceObject.put("fcbMode", deviceRecord.getFcbMode());
        deviceObject.put("telegramCount", deviceRecord.getTelegramCount());
        deviceObject.put("communicationChannel", deviceRecord.getCommunicationChannel());
        // The position is sent under the key "name"; IP address, port and serial port are not
        // included.
        deviceObject.put("name", deviceRecord.getPosition());
        deviceObject.put("deviceTypeId", deviceRecord.getDeviceTypeId());
        deviceObject.put("fabricationNumber", deviceRecord.getFabricationNumber());

        return deviceObject;
    }

    private static Response deleteDevice(DeviceRecord deviceRecord) {
        if (deviceRecord != null) {
            // Deletes by record id; only a result of -1 counts as failure, any other value is
            // success.
            int result = SqliteDeviceTable.deleteRecordById(deviceRecord.getRecordId());
            if (result != -1) {
                return ResponseHelper.success();
            }
            return ResponseHelper.error("Error");
        }
        return ResponseHelper.notFound();
    }

    private static Response saveDevice(DeviceRecord deviceRecord) {
        // Same -1 convention as deleteDevice: any other result is reported as success.
        int result = SqliteDeviceTable.updateRecord(deviceRecord);
        if (result != -1) {
            return ResponseHelper.success();
        }
        return ResponseHelper.error("Error");
    }

    /**
     * Field changes are applied to the passed record in memory and reach the database only through
     * saveDevice at the end.
     */
    private static Response applyUpdate(DeviceRecord deviceRecord, String deviceObject, String ip, int port, String channel) {
        if (deviceRecord == null) {
            return ResponseHelper.notFound();
        }
        try {
            // Only a malformed document is caught as ParseException; a top-level array fails the
            // cast, and a null value or a number that Integer.valueOf rejects, such as 2400.0,
            // throws out of the method.
            JSONObject obj = (JSONObject) new JSONParser().parse(deviceObject);
            // Keys match case-insensitively and unknown keys are ignored, so
            // {"Position":"Hall","color":"red"} only changes the position.
            for (Object o : obj.keySet()) {
                String key = (String) o;
                if (key.equalsIgnoreCase("position")) {
                    deviceRecord.setPosition(obj.get(key).toString());
                } else if (key.equalsIgnoreCase("status")) {
                    deviceRecord.setStatus(obj.get(key).toString());
                } else if (key.equalsIgnoreCase("addressingMode")) {
                    deviceRecord.setAddressingMode(obj.get(key).toString());
                } else if (key.equalsIgnoreCase("secondaryAddress")) {
                    deviceRecord.setSecondaryAddress(Integer.valueOf(obj.get(key).toString()).intValue());
                } else if (key.equalsIgnoreCase("identification")) {
                    // The identification is stored as the secondary address
                    deviceRecord.setSecondaryAddress(Integer.valueOf(obj.get(key).toString()).intValue());
                } else if (key.equalsIgnoreCase("primaryAddress")) {
                    deviceRecord.setPrimaryAddress(Integer.valueOf(obj.get(key).toString()).intValue());
                } else if (key.equalsIgnoreCase("baudrate")) {
                    deviceRecord.setBaudrate(Integer.valueOf(obj.get(key).toString()).intValue());
                } else if (key.equalsIgnoreCase("fcbMode")) {
                    deviceRecord.setFcbMode(obj.get(key).toString());
                } else if (key.equalsIgnoreCase("telegramCount")) {
                    deviceRecord.setTelegramCount(Integer.valueOf(obj.get(key).toString()).intValue());
                }
            }
        } catch (ParseException ex) {
            Event.EXCEPTION.fireEvent("DeviceDAO", ex);
            return ResponseHelper.error("Error-" + ex.getMessage());
        }

        // Channels starting with "comm:/dev/ttyS1", the createDevice default, skip this block and
        // are saved as they are.
        if (!deviceRecord.getCommunicationChannel().startsWith("comm:/dev/ttyS1")) {
            if (deviceRecord.getCommunicationChannel().contains("socket://")) {
                if (ip != null) {
                    // A new IP alone updates only the ipAddress field; the channel string is
                    // rebuilt only when a port is also given.
                    deviceRecord.setIpAddress(ip);
                }
                if (port != -1) {
                    deviceRecord.setPort(port);
                    deviceRecord.setCommunicationChannel("socket://" + deviceRecord.getIpAddress() + ":" + port);
                }
            } else if (deviceRecord.getCommunicationChannel().contains("/dev/ttyS")) {
                // updateDevice passes "" here, so a plain update of such a device stores an empty
                // serial port.
                deviceRecord.setSerialPort(channel);
            } else {
                // A channel that is neither socket nor ttyS is rejected and the fields merged
                // above are not saved.
                return ResponseHelper.error("Error");
            }
        }

        return saveDevice(deviceRecord);
    }


    /**
     * Instances start with configured false, enabled true, counts 0 and key already computed from
     * the serial number.
     */
    public DeviceResource2() {
    }

    public void setObjects(List<DlmsItem> objectList) {
        // Stores the caller's list itself; getObjects returns it without a read-only wrapper.
        objects = objectList;
    }

    public void setRows(List<Object[]> rows) {
        this.rows = rows;
    }

    public void setPayload(byte[] array) {
        payload = array;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getMode() {
        return mode;
    }

    public List<Object[]> getRows() {
        // A null rows list is returned as null, not as an empty list.
        return rows != null ? Collections.unmodifiableList(rows) : null;
    }

    public boolean isStandardMode() {
        // Each helper value's equals is called with mode as the argument, so a null mode yields
        // false instead of an exception.
        return ApplicationHelpers.getStandardEventLogLogicalName().equals(mode) || ApplicationHelpers.getStandardMeterEventLogObis().equals(mode) || ApplicationHelpers.getFraudGatewayEventLogLogicalName().equals(mode) || ApplicationHelpers.getFraudMeterEventLogObis().equals(mode);
    }

    public List<DlmsItem> getObjects() {
        return objects;
    }

    public byte[] getPayload() {
        return payload;
    }

    public Object getKey() {
        // Returns the internal array typed as Object; a caller that changes it changes this
        // instance's key.
        return key;
    }

    public String getName() {
        return name;
    }

    // The argument is ignored; the flag is always set
    public void markConfigured(boolean b0) {
        configured = true;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isConfigured() {
        // Stays false until markConfigured is called with any argument.
        return configured;
    }

    public String getLabel() {
        return label;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getValueCount() {
        return valueCount;
    }

    public void setValueCount(int valueCount) {
        // No range check is made, so negative counts are stored as given.
        this.valueCount = valueCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        // True unless setEnabled(false) has been called.
        return enabled;
    }
}
