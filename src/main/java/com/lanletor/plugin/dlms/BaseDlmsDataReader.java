/*
 * Answers DLMS read requests for clock, data, register, profile generic and push setup objects
 * from configured items that a subclass supplies through abstract lookups, and encodes load
 * profile data as a push message. readValue dispatches on the target's type: the first three are
 * resolved in place, profile generic reads go through readProfileGeneric, and push setup reads are
 * left to the subclass. encodeProfileRequest gathers a profile's items and rows through the same
 * lookups, lets the subclass fill the request, then encodes it. The profileGeneric field is the
 * only instance state and is replaced on every profile generic read.
 */
package com.lanletor.plugin.dlms;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.databasev2.device.record.DeviceRecord;
import com.lanletor.logging.Event;
import com.lanletor.plugin.dlms.item.ClockItem;
import com.lanletor.plugin.dlms.item.DataItem;
import com.lanletor.plugin.dlms.item.DlmsItem;
import com.lanletor.plugin.dlms.item.DlmsRegisterObject;
import com.lanletor.plugin.dlms.mbus.MediumCodes;
import com.lanletor.plugin.rest.device.DeviceResource2;
import com.lanletor.util.StringUtil;

import gurux.dlms.GXByteBuffer;
import gurux.dlms.GXDLMSClient;
import gurux.dlms.GXDLMSNotify;
import gurux.dlms.GXDLMSSettings;
import gurux.dlms.GXDateTime;
import gurux.dlms.ValueEventArgs;
import gurux.dlms.enums.Authentication;
import gurux.dlms.enums.DataType;
import gurux.dlms.enums.ErrorCode;
import gurux.dlms.enums.InterfaceType;
import gurux.dlms.enums.Unit;
import gurux.dlms.internal.GXCommon;
import gurux.dlms.objects.GXDLMSCaptureObject;
import gurux.dlms.objects.GXDLMSClock;
import gurux.dlms.objects.GXDLMSData;
import gurux.dlms.objects.GXDLMSObject;
import gurux.dlms.objects.GXDLMSProfileGeneric;
import gurux.dlms.objects.GXDLMSPushSetup;
import gurux.dlms.objects.GXDLMSRegister;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public abstract class BaseDlmsDataReader {

    /**
     * Set to the request's target on each profile generic read and used only within that read; its
     * value carries over between calls on the same reader.
     */
    private GXDLMSProfileGeneric profileGeneric = null;

    /**
     * Replaces the first group of the OBIS code with the device type's medium code, e.g. medium
     * code 3 and "1.0.1.8.0.255" give "3.0.1.8.0.255"; returns null when the device type has no
     * medium code.
     */
    public static String buildLogicalName(DeviceRecord device, String obisCode) {
    	String type = device.getDeviceType();
    	Integer mbusCode = MediumCodes.getMediumCode(type);
        if (mbusCode == null) {
            return null;
        }

        // Without a dot, indexOf gives -1 and the whole code is kept, so "1234" becomes "3.1234".
        String shortCode = obisCode.substring(obisCode.indexOf('.') + 1);
        return mbusCode + "." + shortCode;
    }

    /**
     * Targets of any other type are left untouched and are not marked handled.
     */
    public final void readValue(ValueEventArgs e, GXDLMSSettings settings) {
        if (e.getTarget() instanceof GXDLMSClock) {
            GXDLMSClock clock = (GXDLMSClock) e.getTarget();
            String logicalName = clock.getLogicalName();
            int attributeIndex = e.getIndex();
            Event.DEBUG.fireEvent("DlmsDataReader",
                    String.format("Reading clock (OBIS=%s, Index=%s)", logicalName, attributeIndex));
            // Only a ClockItem answers the read; any other result, null included, sets
            // UNDEFINED_OBJECT and fires the invalid OBIS event.
            DlmsItem configEntry = getEntry(logicalName, attributeIndex);
            if (configEntry instanceof ClockItem) {
                ClockItem ci = (ClockItem) configEntry;
                e.setValue(ci.getValue());
            } else {
                e.setError(ErrorCode.UNDEFINED_OBJECT);
                reportInvalidObis(e);
            }
            // Marked handled on both the value path and the error path.
            e.setHandled(true);
            return;
        } else if (e.getTarget() instanceof GXDLMSData) {
            GXDLMSData data = (GXDLMSData) e.getTarget();
            String logicalName = data.getLogicalName();
            int attributeIndex = e.getIndex();
            // The logical name alone is tried first; getEntry with the attribute index is used
            // only when that finds nothing.
            DlmsItem configEntry = getDataObject(logicalName);
            if (configEntry == null) {
                // If getDataObject(ln) didn't find the object, fall back to getEntry
                configEntry = getEntry(logicalName, attributeIndex);
            }
            if (configEntry instanceof DataItem) {
                DataItem di = (DataItem) configEntry;
                // The item's data type is set on the target before the value, so the value is
                // encoded with that type.
                e.getTarget().setDataType(attributeIndex, di.getDataType());
                e.setValue(di.getValue());
                StringBuilder message = new StringBuilder();
                message.append("Data to send : ");
                // Byte array values are logged as hex; other items are logged through their string
                // form.
                if (di.getValue() instanceof byte[]) {
                    message.append(StringUtil.toHex((byte[]) di.getValue()));
                } else {
                    message.append(di);
                }
                Event.DEBUG.fireEvent("DlmsDataReader", message.toString());
            } else {
                e.setError(ErrorCode.UNDEFINED_OBJECT);
                reportInvalidObis(e);
            }
            e.setHandled(true);
            return;
        } else if (e.getTarget() instanceof GXDLMSRegister) {
            GXDLMSRegister register = (GXDLMSRegister) e.getTarget();
            String logicalName = register.getLogicalName();
            int attributeIndex = e.getIndex();
            Event.DEBUG.fireEvent("DlmsDataReader",
                    String.format("Reading register (OBIS=%s, Index=%s)", logicalName, attributeIndex));
            DlmsItem configEntry = getEntry(logicalName, attributeIndex);
            if (configEntry instanceof DlmsRegisterObject) {
                DlmsRegisterObject ro = (DlmsRegisterObject) configEntry;
                // The item holds the scaler as a power-of-ten exponent and the register is given
                // the factor, e.g. -2 becomes 0.01.
                register.setScaler(Math.pow(10d, ro.getScaler()));
                register.setUnit(Unit.forValue(ro.getUnit()));
                register.setValue(ro.getValue());
                register.setDataType(attributeIndex, ro.getDataType());
                // Attribute 2 returns the value and attribute 3 the scaler and unit; any other
                // index leaves no value although the request is still marked handled.
                switch (attributeIndex) {
                    case 2:
                        e.setValue(register.getValue());
                        break;
                    case 3:
                        // New arguments for index 3 make the register encode its scaler and unit
                        // instead of the value.
                        e.setValue(register.getValue(settings, new ValueEventArgs(null, 3, 0, null)));
                        break;
                    default:
                        break;
                }
            } else {
                e.setError(ErrorCode.UNDEFINED_OBJECT);
                reportInvalidObis(e);
            }
            e.setHandled(true);
            return;
        } else if (e.getTarget() instanceof GXDLMSProfileGeneric) {
            readProfileGeneric(e, settings);
        } else if (e.getTarget() instanceof GXDLMSPushSetup) {
            readPushSetup(e, settings);
        }
    }

    /**
     * Returns null when the subclass has no entries for the logical name; otherwise every
     * configured column and its rows in the range go into the request.
     */
    public final GXByteBuffer encodeProfileRequest(String name, String logicalName, Date from, Date to, boolean payloadEnabled) {
        DeviceResource2 result = new DeviceResource2();
        
        List<DlmsItem> objects = getEntriesForName(logicalName);
        if (objects == null) {
            return null;
        }
        result.setObjects(objects);

        // Names are listed in the same order as the objects, so the rows come back with every
        // column in that order.
        List<String> logicalNames = new ArrayList<String>();
        for (DlmsItem o : objects) {
            logicalNames.add(o.getLogicalName());
        }

        result.setRows(getProfileRows(logicalName, from, to, logicalNames));
        // Called before the payload, name, mode and enabled flag are set, so any of these four the
        // subclass sets here are overwritten below.
        fillRequest(result);

        // Add payload and metadata.
        result.setPayload(getClientSystemTitle());
        // Name and mode are later encoded with logicalNameToBytes, so both have to be logical
        // names; mode also names the encoded profile.
        result.setName(name);
        result.setMode(logicalName);
        result.setEnabled(payloadEnabled);

        return encodeLoadProfilePush(result);
    }

    /**
     * An exception from createObject is logged with the item's logical name and rethrown, so the
     * caller gets either every object or the exception.
     */
    public final List<GXDLMSObject> getAssociationObjects(Authentication authentication) {
        List<GXDLMSObject> result = new ArrayList<GXDLMSObject>();
        List<DlmsItem> items = getAssociationView(authentication);
        for (DlmsItem item : items) {
            try {
                result.add(item.createObject());
            } catch (Exception e) {
                Event.EXCEPTION.fireEvent("DlmsDataReader",
                        String.format("Failed to get association view object(s) for logical name %s.", item.getLogicalName()), e);
                throw e;
            }
        }
        return result;
    }

    private void readProfileGeneric(ValueEventArgs args, GXDLMSSettings settings) {
        String logicalName = args.getTarget().getLogicalName();
        // Stored before the checks, so the field is replaced even when the read fails.
        profileGeneric = (GXDLMSProfileGeneric) args.getTarget();

        // Unsupported names and names without entries are both answered with UNAVAILABLE_OBJECT.
        if (!isSupported(logicalName)) {
            args.setError(ErrorCode.UNAVAILABLE_OBJECT);
            args.setHandled(true);
            return;
        }

        List<DlmsItem> entries = getEntriesForName(logicalName);
        if (entries == null) {
            args.setError(ErrorCode.UNAVAILABLE_OBJECT);
            args.setHandled(true);
            return;
        }

        // Update capture objects
        profileGeneric.getCaptureObjects().clear();
        // Capture objects are rebuilt from the current configuration, each pointing at attribute 2
        // with data index 0, so column selection and attribute 3 see the configured columns.
        for (DlmsItem entry : entries) {
            GXDLMSObject obj = entry.createObject();
            profileGeneric.getCaptureObjects().add(new AbstractMap.SimpleEntry<GXDLMSObject,
                    GXDLMSCaptureObject>(obj, new GXDLMSCaptureObject(2, 0)));
        }

        // DLMS profile generic attributes: 2 is the buffer, 3 the capture objects, 7 and 8 the
        // entries in use and the profile entries.
        switch (args.getIndex()) {
            case 2:
                @SuppressWarnings("unchecked")
                List<Object> params = (List<Object>) args.getParameters();
                Date from, to;
                // Selector 0 reads the whole buffer with no time bounds; selector 1 is a range
                // descriptor.
                switch (args.getSelector()) {
                    case 0:
                        from = null;
                        to = null;
                        break;
                    case 1: // RANGE DESCRIPTOR
                        // convert to java.util.Date
                        from = new Date(((GXDateTime) GXDLMSClient.changeType((byte[]) params.get(1), DataType.DATETIME)).getValue().getTime());
                        to = new Date(((GXDateTime) GXDLMSClient.changeType((byte[]) params.get(2), DataType.DATETIME)).getValue().getTime());
                        break;
                    default:
                        // Other selectors are only logged and left unhandled.
                        Event.DEBUG.fireEvent("DlmsDataReader", String.format("Unhandled profile generic selector '%s'.", args.getSelector()));
                        args.setHandled(false);
                        return;
                }

                // Update columns
                int currentCount = profileGeneric.getCaptureObjects().size();
                // When fewer columns are selected than are configured, the capture objects are
                // replaced by the selection and its names go to getProfileRows; e.g. 3 of 5
                // columns gives a list of 3 names, while all 5 leaves the list null.
                List<Map.Entry<GXDLMSObject, GXDLMSCaptureObject>> columns = profileGeneric.getSelectedColumns(args.getSelector(), params);
                List<String> newCaptureObjects = null;
                if (currentCount != columns.size()) {
                    profileGeneric.getCaptureObjects().clear();
                    for (Map.Entry<GXDLMSObject, GXDLMSCaptureObject> col : columns) {
                        profileGeneric.getCaptureObjects().add(col);
                        if (newCaptureObjects == null) {
                            newCaptureObjects = new ArrayList<String>();
                        }
                        newCaptureObjects.add(col.getKey().getLogicalName());
                    }
                }

                // The buffer is cleared first, so only rows from this read are encoded.
                profileGeneric.clearBuffer();
                List<Object[]> rows = getProfileRows(logicalName, from, to, newCaptureObjects);
                // Null rows mean the data is unavailable; an empty list still gives an empty
                // buffer.
                if (rows == null) {
                    args.setError(ErrorCode.UNAVAILABLE_OBJECT);
                    args.setHandled(true);
                    return;
                } else {
                    Event.DEBUG.fireEvent("DlmsDataReader", "Updating profile generic object.");
                    for (Object[] row : rows) {
                        profileGeneric.addRow(row);
                    }
                    Event.DEBUG.fireEvent("DlmsDataReader", "Done updating profile generic object.");
                }

                Event.DEBUG.fireEvent("DlmsDataReader", "Adding profile generic object to event arguments.");
                // The buffer is encoded through the profile object with new arguments for
                // attribute 2.
                args.setValue(profileGeneric.getValue(settings, new ValueEventArgs(null, 2, 0, null)));
                args.setHandled(true);
                Event.DEBUG.fireEvent("DlmsDataReader", "Done adding profile generic object to event arguments.");
                break;
            case 3:
                // Encodes the capture objects rebuilt above from the configuration.
                args.setValue(profileGeneric.getValue(settings, new ValueEventArgs(null, 3, 0, null)));
                args.setHandled(true);
                break;
            case 7:
            case 8:
                // Both count attributes are answered with the same number from the subclass.
                args.setValue(getEntryCount(logicalName));
                args.setHandled(true);
                break;
            default:
                Event.DEBUG.fireEvent("DlmsDataReader", String.format("Unhandled profile generic index '%s'.", args.getIndex()));
                args.setHandled(false);
        }
    }

    /**
     * Push setup reads are answered entirely by the subclass, including setting handled.
     */
    protected abstract void readPushSetup(ValueEventArgs args, GXDLMSSettings settings);

    protected abstract String resolveLogicalName(String obisCode);

    /**
     * The list is iterated without a null check, so it has to be a list, possibly empty.
     */
    protected abstract List<DlmsItem> getAssociationView(Authentication authentication);

    /**
     * Null means no such profile: readProfileGeneric answers UNAVAILABLE_OBJECT and
     * encodeProfileRequest returns null.
     */
    protected abstract List<DlmsItem> getEntriesForName(String logicalName);

    /**
     * Null makes readValue fall back to getEntry.
     */
    protected abstract DataItem getDataObject(String logicalName);

    /**
     * The class of the returned item decides the outcome: ClockItem, DataItem or
     * DlmsRegisterObject for the matching target, anything else is an undefined object.
     */
    protected abstract DlmsItem getEntry(String logicalName, int attributeIndex);

    /**
     * Rows hold values in the order of selectedColumns, or of all entries when it is null; null
     * rows mean the data is unavailable.
     */
    protected abstract List<Object[]> getProfileRows(String logicalName, Date from, Date to, List<String> selectedColumns);

    protected abstract int getEntryCount(String name);

    /**
     * Checked before the entries are looked up.
     */
    protected abstract boolean isSupported(String logicalName);

    /**
     * Sent as the push payload.
     */
    protected abstract byte[] getClientSystemTitle();

    /**
     * Runs before the base class sets payload, name, mode and enabled.
     */
    protected abstract void fillRequest(DeviceResource2 request);

    /**
     * Encodes the data of a profile push in the order of the push object lists of the readers: for
     * a meter the gateway name first, then the logical device name, the push setup and profile
     * names; a load profile follows with its capture objects, buffer and the scaler and unit of
     * each register, an event log with the meter's manufacturer, device type and version (meters
     * only) and its buffer. Without the event message flag the message columns are left out.
     */
    private static GXByteBuffer encodeLoadProfilePush(DeviceResource2 request) {
        // Used only to encode data: logical name referencing, client and server address 1, wrapper
        // interface.
        GXDLMSNotify encoder = new GXDLMSNotify(true, 1, 1, InterfaceType.WRAPPER);
        boolean eventLog = request.isStandardMode();
        GXDLMSProfileGeneric profile = new GXDLMSProfileGeneric(request.getMode());
        List<Integer> columns = new ArrayList<Integer>();
        List<DlmsRegisterObject> registers = new ArrayList<DlmsRegisterObject>();
        List<DlmsItem> objects = request.getObjects();
        for (int i = 0; i < objects.size(); i++) {
            DlmsItem item = objects.get(i);
            // In event log mode with the payload disabled, event message columns are left out.
            if (eventLog && !request.isEnabled() && isEventMessageColumn(item.getLogicalName())) {
                continue;
            }
            // Keeps the original index of each kept column, so rows can be projected; e.g. kept
            // columns [0, 2] turn the row {t, msg, 5} into {t, 5}.
            columns.add(i);
            profile.getCaptureObjects().add(new AbstractMap.SimpleEntry<GXDLMSObject,
                    GXDLMSCaptureObject>(item.createObject(), new GXDLMSCaptureObject(2, 0)));
            // Registers are collected so their scaler and unit can follow the buffer.
            if (item instanceof DlmsRegisterObject) {
                registers.add((DlmsRegisterObject) item);
            }
        }
        // Without rows the profile is encoded with an empty buffer.
        if (request.getRows() != null) {
            for (Object[] row : request.getRows()) {
                Object[] values = new Object[columns.size()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = row[columns.get(i)];
                }
                profile.addRow(values);
            }
        }

        // Elements are encoded into their own buffer and counted, because the structure header
        // with the element count has to come before them.
        GXByteBuffer elements = new GXByteBuffer();
        int count = 0;
        if (request.isConfigured()) {
            encoder.addData(request.getKey(), DataType.OCTET_STRING, elements);
            count++;
        }
        encoder.addData(request.getPayload(), DataType.OCTET_STRING, elements);
        encoder.addData(GXCommon.logicalNameToBytes(request.getName()), DataType.OCTET_STRING, elements);
        encoder.addData(GXCommon.logicalNameToBytes(request.getMode()), DataType.OCTET_STRING, elements);
        // Payload, name and mode are always present; e.g. a configured request in register mode
        // with two registers counts 1 + 3 + 2 + 2 = 8 elements.
        count += 3;
        // Event log mode sends only the buffer; register mode sends capture objects, buffer and
        // then each register's attribute 3.
        if (eventLog) {
            if (request.isConfigured()) {
                encoder.addData(request.getLabel().getBytes(), DataType.OCTET_STRING, elements);
                encoder.addData(request.getPageCount(), DataType.UINT8, elements);
                encoder.addData(request.getValueCount(), DataType.UINT8, elements);
                count += 3;
            }
            encoder.addData(profile, 2, elements);
            count++;
        } else {
            encoder.addData(profile, 3, elements);
            encoder.addData(profile, 2, elements);
            count += 2;
            for (DlmsRegisterObject register : registers) {
                encoder.addData(register.createObject(), 3, elements);
                count++;
            }
        }

        GXByteBuffer data = new GXByteBuffer();
        // Result: structure tag, element count, then the elements.
        data.setUInt8(DataType.STRUCTURE.getValue());
        GXCommon.setObjectCount(count, data);
        data.set(elements);
        return data;
    }

    /**
     * Compares against the four configured event message OBIS codes, ignoring the first group, so
     * "9.2.3.4.5.6" matches "1.2.3.4.5.6"; a null setting matches only a null name.
     */
    private static boolean isEventMessageColumn(String logicalName) {
        return DlmsCodec.equalsIgnoringPrefix(ApplicationHelpers.getStandardGatewayEventMessageObis(), logicalName)
                || DlmsCodec.equalsIgnoringPrefix(ApplicationHelpers.getFraudGatewayEventMessageObis(), logicalName)
                || DlmsCodec.equalsIgnoringPrefix(ApplicationHelpers.getStandardMeterEventMessageObis(), logicalName)
                || DlmsCodec.equalsIgnoringPrefix(ApplicationHelpers.getFraudMeterEventMessageObis(), logicalName);
    }

    /**
     * Reports the target's logical name as an invalid OBIS code.
     */
    private static void reportInvalidObis(ValueEventArgs e) {
        Event.INVALID_OBIS_CODE.fireEventPredefinedText("DlmsDataReader", e.getTarget().getLogicalName());
    }

    @Override
    public String toString() {
        // Same label the class uses as the event source.
        return "DlmsDataReader";
    }
}
