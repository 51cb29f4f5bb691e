package com.lanletor.plugin.dlms.mbus;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.database.MBusKeyProvider;
import com.lanletor.database.ColumnNotFoundException;
import com.lanletor.database.record.ValueRecord;
import com.lanletor.database.table.interfaces.ValueT;
import com.lanletor.database.table.ValueTable;
import com.lanletor.databasev2.device.record.DeviceRecord;
import com.lanletor.databasev2.device.table.DeviceTable;
import com.lanletor.databasev2.device.table.SqliteDeviceTable;
import com.lanletor.logging.Event;
import com.lanletor.module.mbus.MBusData;
import com.lanletor.module.mbus.MBusDecodeException;
import com.lanletor.module.mbus.MBusDecoder;
import com.lanletor.module.mbus.MBusRecord;

import gurux.dlms.GXDLMSConverter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * Maps M-Bus readings to OBIS values using translation file for each different type of M-Bus meter. A file with entries is
 * first created for each specific meter type. Each entry contains information about how a certain M-Bus reading should be
 * mapped to a standard OBIS.
 */
public final class MBusMappingManager implements MBusToObisTranslator {

    /**
     * Computed once when the class loads. The trailing slash is part of the path.
     */
    public static final String MAPPINGS_DIR = com.lanletor.appl.elvacocmseriesj2secore.PathManager.getInstance().getCurrentPluginConfigDir() + "mbusToObisMappings/";

    // Currently a single directory for all meters.
    private String directory = null;

    /**
     * Keyed by the actual file name on disk. getTranslation builds its key with
     * MBusToObisTranslation.getFileName, so a file is only found if its name matches that format
     * exactly.
     */
    private Map<String, MBusToObisTranslation> translations = new HashMap<String, MBusToObisTranslation>();

    // Database tables, created on first use.
    private ValueT valueTable = null;
    private DeviceTable deviceTable = null;

    /**
     * Must stay below MAPPINGS_DIR. Static fields are initialised in textual order, so moving this
     * line up would make the constructor read a null directory.
     */
    private static final MBusMappingManager INSTANCE = new MBusMappingManager();

    private MBusMappingManager() {
        directory = MAPPINGS_DIR;
    }

    /**
     * @return An instance of M-Bus mapping manager.
     */
    public static MBusMappingManager getInstance() {
        return INSTANCE;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.lanletor.plugin.dlms.mbus.MBusToObisTranslator#updateMBusToOBISTranslation()
     */
    @Override
    public final void updateMBusToOBISTranslation() {
        final File dir = new File(directory);
        final File[] files = dir.listFiles();
        // Reloading builds a new map instead of clearing the old one. A file that fails to parse
        // has no entry after the reload.
        translations = new HashMap<String, MBusToObisTranslation>();
        BufferedReader reader = null;

        StringBuilder content = new StringBuilder();
        for (File file : files) {
            try {
                // The charset comes from the common configuration, defaulting to CP1252, and is
                // upper-cased before use.
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(file),
                        PathManager.getCommonConfig().getString("product.culture.charset", "CP1252").toUpperCase()));
                String s = "";
                while ((s = reader.readLine()) != null) {
                    // Line breaks are dropped; the JSON still parses because, outside strings, it
                    // does not depend on them.
                    content.append(s);
                }

                MBusToObisTranslation theData = parseTranslation(content.toString());
                // The key is the real file name, not the name derived from the file's content, so
                // a renamed file is loaded but is not found by lookup.
                translations.put(file.getName(), theData);

            } catch (Exception e) {
                // A bad file is logged and skipped; the remaining files still load.
                Event.EXCEPTION.fireEvent("MBusToObisTranslationManager", e);
            } finally {
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } catch (IOException ex) {
                }
                reader = null;
            }
            // The buffer is shared between files, so it must be reset or the next file would be
            // parsed with this file's text in front of it.
            content.setLength(0);
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see com.lanletor.plugin.dlms.mbus.MBusToObisTranslator#getTranslation(java.lang.String, java.lang.String, int)
     */
    @Override
    public final MBusToObisTranslation getTranslation(final String manufacturer, final String type, final int version) {

        // Get specific translation for this meter.
        MBusToObisTranslation devTrans = translations.get(MBusToObisTranslation.getFileName(manufacturer, type, version));

        // Fallback order for ("ACM", "Water", 3): "ACM-Water-3.json", then "ACM-Water-0.json",
        // then "All-Water-0.json". Null is returned if none of them exists.
        if (devTrans == null) {
            // Get version 0 translation for this meter type and manufacturer.
            devTrans = translations.get(MBusToObisTranslation.getFileName(manufacturer, type, 0));
        }

        if (devTrans == null) {
            // Get all manufacturers translation for this meter type.
            devTrans = translations.get(MBusToObisTranslation.getFileName("All", type, 0));
        }

        return devTrans;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.lanletor.plugin.dlms.mbus.MBusToObisTranslator#getAvailableTranslations()
     */
    @Override
    public final List<String[]> getAvailableTranslations() {
        List<String[]> availableTranslations = new ArrayList<String[]>();
        for (MBusToObisTranslation trans : translations.values()) {
            String[] translationInfo = new String[5];
            translationInfo[0] = trans.getType();
            translationInfo[1] = trans.getManufacturer();
            translationInfo[2] = Integer.toString(trans.getVersion());
            if (trans.getEntries() != null) {
                int entriesMapped = 0;
                for (MBusToObisTranslationEntry currentEntry : trans.getEntries()) {
                    // Null or blank codes count as unmapped. For example, 3 mapped out of 5
                    // entries gives "3/5".
                    if (StringUtils.isNotBlank(currentEntry.getDlmsObisCode())) {
                        entriesMapped = entriesMapped + 1;
                    }
                }
                translationInfo[3] = entriesMapped + "/" + trans.getEntries().size();
            } else {
                translationInfo[3] = "0";
            }
            // This is the name derived from the content, which can differ from the map key.
            translationInfo[4] = trans.getFileName();
            availableTranslations.add(translationInfo);
        }

        return availableTranslations;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.lanletor.plugin.dlms.mbus.MBusToObisTranslator#getTranslationEntry(java.lang.String, java.lang.String, int, java.lang.String)
     */
    @Override
    public final MBusToObisTranslationEntry getTranslationEntry(final String manufacturer, final String type, final int version, final String obisCode) {
        // Uses the same fallback, so the entry may come from the version 0 or the "All"
        // translation.
        MBusToObisTranslation trans = getTranslation(manufacturer, type, version);
        MBusToObisTranslationEntry result = null;
        if (trans != null) {
            for (MBusToObisTranslationEntry currentEntry : trans.getEntries()) {
                // Entries without an OBIS code are not mapped yet and are skipped.
                if (currentEntry.getDlmsObisCode() != null && currentEntry.getDlmsObisCode().equals(obisCode)) {
                    result = currentEntry;
                    // When several entries share a code, the first one in the list wins.
                    break;
                }
            }
        }

        return result;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.lanletor.plugin.dlms.mbus.MBusToObisTranslator#getTranslationFile(java.lang.String, java.lang.String, int)
     */
    @Override
    public final MBusToObisTranslationFile getTranslationFile(final String manufacturer, final String type, final int version) {
        MBusToObisTranslationFile result = null;
        try {
            // Exact match only, with no version 0 or "All" fallback; anything else is built from
            // the database.
            MBusToObisTranslation translation = translations.get(MBusToObisTranslation.getFileName(manufacturer, type, version));

            if (translation == null) {
                // No such file exists, we need to build mapping file from devices/readings in the database.
                translation = buildTranslation(manufacturer, type, version);
            }

            // Serialize translation into JSON.
            String jsonData = null;
            if (translation != null) {
                // fileName is excluded from the output by @JsonIgnoreProperties on the class.
                ObjectMapper mapper = new ObjectMapper();
                jsonData = mapper.writeValueAsString(translation);
            }
            result = new MBusToObisTranslationFile(translation.getFileName(), jsonData);

        } catch (IOException e) {
            Event.EXCEPTION.fireEvent("MBusToObisTranslationManager", e);
        }

        return result;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.lanletor.plugin.dlms.mbus.MBusToObisTranslator#saveTranslationFile(java.lang.String)
     */
    @Override
    public final boolean saveTranslationFile(final String content) {
        boolean success = false;
        FileWriter writer = null;
        try {
            // Try parsing the content into a MBus to OBIS translation object, we shouldn't save any invalid translations.
            // Anything before the first '{' is skipped when parsing.
            String json = content;
            if (content != null) {
                int start = content.indexOf("{");
                // Example: "abc{...}" gives start 3, so parsing begins at the brace. A start of 0
                // (text begins with a brace) or -1 (no brace) parses the whole trimmed text.
                json = start <= 0 ? content.trim() : content.substring(start).trim();
            }
            // Invalid JSON throws an IOException, so nothing is written and false is returned.
            final MBusToObisTranslation translation = parseTranslation(json);

            // The target name comes from the parsed manufacturer, type and version. An existing
            // file with that name is truncated and overwritten.
            File file = resolveTranslationFile(translation.getFileName());
            writer = new FileWriter(file);
            writer.write(json);

            success = true;

            Event.FILE_UPLOADED.fireEventPredefinedText("MBusToObisTranslationManager", translation.getFileName());

        } catch (IOException e) {
            Event.EXCEPTION.fireEvent("MBusToObisTranslationManager", e);
        } finally {
            try {
                if (writer != null) {
                    writer.flush();
                    writer.close();
                }
            } catch (IOException ex) {
                Event.EXCEPTION.fireEvent("MBusToObisTranslationManager", ex);
            }
        }

        if (success) {
            // The whole directory is reloaded, so the new file is only visible after this.
            updateMBusToOBISTranslation();
        }

        return success;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.lanletor.plugin.dlms.mbus.MBusToObisTranslator#deleteTranslation(java.lang.String)
     */
    @Override
    public final void deleteTranslation(final String fileName) {

        File file;
        try {
            // Names that would point outside the mappings directory are rejected here.
            file = resolveTranslationFile(fileName);
        } catch (IOException e) {
            Event.EXCEPTION.fireEvent("MBusToObisTranslationManager", e);
            return;
        }
        if (!file.delete()) {
            Event.EXCEPTION.fireEvent("MBusToObisTranslationManager", String.format("Failed to delete translation file '%s'.", file.getName()));
        }

        // Reloads even when the delete failed.
        updateMBusToOBISTranslation();
    }

    /**
     * Resolves a translation file name to a file located directly in the mappings directory.
     *
     * @param fileName the translation file name.
     * @return the file in the mappings directory.
     * @throws IOException if the name does not denote a file directly in the mappings directory.
     */
    private File resolveTranslationFile(final String fileName) throws IOException {
        File base = new File(directory).getCanonicalFile();
        // Canonical paths resolve ".." and links before the check below.
        File file = new File(base, fileName).getCanonicalFile();
        // The file must sit directly in the base directory. "../x.json" and "sub/x.json" fail, and
        // so does an empty name, which resolves to the base directory itself.
        if (!base.equals(file.getParentFile())) {
            throw new IOException(String.format("Invalid translation file name '%s'.", fileName));
        }
        return file;
    }

    /**
     * Builds a base translation entry using an existing M-Bus device. It uses latest received M-Bus readings to populate fields of
     * each entry.
     *
     * @param manufacturer a meter's manufacturer identifier.
     * @param type a meter's type.
     * @param version a meter's version.
     * @return a base translation entry for a meter.
     */
    private MBusToObisTranslation buildTranslation(final String manufacturer, final String type, final int version) {

        // A LinkedHashMap keyed by offset keeps the order of first insertion. Header entries (-1
        // to -4) come first when the first device has values, then record offsets from 0 up.
        Map<Integer, MBusToObisTranslationEntry> entries = new LinkedHashMap<Integer, MBusToObisTranslationEntry>();
        // Tables are created lazily on first use and then reused.
        if (deviceTable == null) {
            deviceTable = new SqliteDeviceTable();
        }

        // We have to go through all meters of this type and all their values to get a list of each unique offset.
        List<DeviceRecord> devices = deviceTable.getDevicesByManufacturerDeviceTypeAndVersion(manufacturer, type, version);
        for (DeviceRecord dev : devices) {
            try {
                if (valueTable == null) {
                    valueTable = new ValueTable();
                }
                List<ValueRecord> values = valueTable.getLastSuccessfulValueRecordsA(dev.getSecondaryAddress());
                if (!values.isEmpty()) {
                    // The header values will be same for each value record as long as meter is of this type, just using first record.
                    addHeaderEntries(values.get(0), entries);
                }

                // 1. To find out the maximum offset that we have to check (and thus list of fields) we need to get number of variable length records.
                // 2. Then we have to iterate through each value and check we don't already have this entry included in our list.

                for (ValueRecord currentValue : values) {
                    // A decode failure jumps to the catch below, skipping the rest of this
                    // device's values; the next device is still processed.
                    MBusData mbusData = MBusDecoder.parseWithProvider(currentValue.getData(), false, MBusKeyProvider.getInstance());
                    Integer varRecordCount = (Integer) mbusData.getValue("mbus.dib.count");
                    // The offset is the record's position in the telegram. Records at the same
                    // offset from different values or devices merge into one entry, which keeps
                    // the properties of the first one seen.
                    for (int offset = 0; offset < varRecordCount; offset++) {
                        MBusRecord mBusRecord = mbusData.getRecord("mbus.dib." + offset);
                        MBusToObisTranslationEntry entry;
                        if (!entries.containsKey(offset)) {
                            entry = new MBusToObisTranslationEntry();
                            List<String> keys = new ArrayList<String>();
                            entry.setMbusDescriptionLong(mBusRecord.getDescription());
                            entry.setMbusUnit(mBusRecord.getUnit());
                            entry.setMbusTelegram(currentValue.getValueDataCount());
                            entry.setMbusTariff(mBusRecord.getTariff());
                            entry.setMbusSubUnit(mBusRecord.getSubunit());
                            entry.setMbusFunction(mBusRecord.getFunctionString());
                            entry.setMbusStorageNumber(mBusRecord.getStorageNumber());

                            // Default values, meant to be edited later.
                            entry.setDlmsClass("register");
                            entry.setDlmsScaler(mBusRecord.getScaler());
                            entry.setDlmsDataType(GXDLMSConverter.getDLMSDataType(mBusRecord.getUnmodifiedValue()).getValue());
                            Object defaultValue = null;
                            Object value = mBusRecord.getUnmodifiedValue();
                            // The default is picked by the Java type of the value; any type not
                            // listed gets null.
                            defaultValue =
                                    value instanceof Date ? new Date(0) : value instanceof Long ? Long.MAX_VALUE : value instanceof Integer ? Integer.MAX_VALUE
                                            : value instanceof Double ? Double.MAX_VALUE : value instanceof Boolean ? Boolean.FALSE : value instanceof String ? "error"
                                                    : value instanceof byte[] ? "FF" : null;
                            entry.setDlmsDefaultValue(defaultValue);

                            addKeyNames(mBusRecord, keys);
                            entry.setMbusKeys(keys);
                        } else {
                            // Entry already exist, just need to add key names for this particular value..
                            entry = entries.get(offset);
                            // This list is the ArrayList created above, so adding to it works.
                            // Header entries have fixed-size lists but negative keys, so they
                            // never reach this branch.
                            List<String> keys = entry.getMbusKeys();
                            addKeyNames(mBusRecord, keys);
                        }
                        // Putting an existing key again keeps its original position in the map.
                        entries.put(offset, entry);
                    }
                }

            } catch (MBusDecodeException ex) {
                Event.MBUS_DECODE_ERROR.fireEventPredefinedText("MBusToObisTranslationManager", dev.getSecondaryAddress());
            } catch (ColumnNotFoundException ce) {
                Event.EXCEPTION.fireEvent("MBusToObisTranslationManager", ce);
            }
        }
        // With no matching devices, the result is a translation with an empty list, not null.
        return new MBusToObisTranslation(manufacturer, type, version, new ArrayList<MBusToObisTranslationEntry>(entries.values()));
    }

    /**
     * Adds translation entries for header values to a map. After this, header values will be included in all further outputs.
     *
     * @param value a value of a meter.
     * @param entries an existing map of entries.
     * @throws ColumnNotFoundException if a key can't be found in a telegram specified in an MBus value.
     */
    private static void addHeaderEntries(ValueRecord value, Map<Integer, MBusToObisTranslationEntry> entries) throws ColumnNotFoundException {

        // The list order fixes the keys: devicetype gets -1, version -2, status -3, frame.raw -4.
        List<String> headers = Arrays.asList("mbus.header.devicetype", "mbus.header.version", "mbus.header.status", "mbus.frame.raw");

        for (String header : headers) {
            MBusToObisTranslationEntry headerEntry = new MBusToObisTranslationEntry();
            headerEntry.setMbusTelegram(value.getValueDataCount());
            headerEntry.setDlmsClass("data");
            // Data type is derived from the stored header value.
            headerEntry.setDlmsDataType(GXDLMSConverter.getDLMSDataType(value.getValue(header)).getValue());
            headerEntry.setMbusKeys(Arrays.asList(header));
            // The result is -1 - index, for example index 0 gives -1 and index 3 gives -4. These
            // keys are always negative, so they never collide with record offsets, which start at
            // 0.
            entries.put(-1 - headers.indexOf(header), headerEntry);
        }
    }

    /**
     * Adds M-Bus key names to a list if these are not already present.
     *
     * @param mBusRecord a M-Bus record from a meter.
     * @param keys a list with existing M-Bus key names.
     */
    private static void addKeyNames(final MBusRecord mBusRecord, final List<String> keys) {
        String keyNormalName = (String) mBusRecord.getField("key") + ".unmodifiedvalue";
        // Duplicates are skipped. If key and keyraw produce the same name, it is added only once.
        if (!keys.contains(keyNormalName)) {
            keys.add(keyNormalName);
        }

        String keyRawName = (String) mBusRecord.getField("keyraw") + ".unmodifiedvalue";
        if (!keys.contains(keyRawName)) {
            keys.add(keyRawName);
        }
    }

    /**
     * Parses JSON data to a M-Bus to OBIS translation object.
     *
     * @param jsonData JSON to parse.
     * @return a M-Bus to OBIS translation object.
     * @throws IOException if the given JSON could not be parsed to a {@link MBusToObisTranslation}.
     */
    private static MBusToObisTranslation parseTranslation(final String jsonData) throws IOException {
        ObjectMapper mapper = new ObjectMapper();
        // Jackson fails on unknown properties by default, so only "fileName" is tolerated as an
        // extra property, through the class annotation.
        return mapper.readValue(jsonData, MBusToObisTranslation.class);
    }
}
