package com.lanletor.plugin.dlms.mbus;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Represents an M-Bus to OBIS translation for a single type of M-Bus device (identified by manufacturer,
 * type and version).
 */
@JsonIgnoreProperties({ "fileName" })
public class MBusToObisTranslation implements Serializable {

    // Fixed serial version, so serialized instances stay compatible while the fields are
    // unchanged.
    private static final long serialVersionUID = 1L;

    private String manufacturer;
    private String type;
    private int version;
    private List<MBusToObisTranslationEntry> entries;

    /**
     * We need default constructor (with no parameters) for JSON deserialization.
     */
    public MBusToObisTranslation() {
        // Nothing to do
    }

    /**
     * Creates an instance for a specific manufacturer, type and version.
     *
     * @param manufacturer Manufacturer for the M-Bus device.
     * @param type Type of the M-Bus device.
     * @param version Version of the M-Bus device.
     * @param entries An entry for each value read from an M-Bus device.
     */
    public MBusToObisTranslation(final String manufacturer, final String type, final int version, final List<MBusToObisTranslationEntry> entries) {
        // Fields are set through the setters, which are final, so a subclass cannot change how
        // construction stores them.
        setManufacturer(manufacturer);
        setType(type);
        setVersion(version);
        setEntries(entries);
    }

    /**
     * Returns file name for this meter type translation.
     *
     * @return file name for this meter type translation.
     */
    public String getFileName() {
        // The name is derived from the fields and is never stored, which is why "fileName" is
        // ignored when JSON is read.
        return getFileName(manufacturer, type, version);
    }

    /**
     * Returns file name for a meter types translation for given manufacturer, type and version.
     *
     * @param manufacturer M-Bus device manufacturer identifier.
     * @param type M-Bus device type identifier.
     * @param version M-Bus device version.
     * @return file name for a meter types translation for given manufacturer, type and version.
     */
    public static String getFileName(String manufacturer, String type, int version) {

        // Example: ("ACM", "Water", 3) gives "ACM-Water-3.json". Every character outside 0x00-0x7F
        // is removed, so names that differ only in such characters give the same file name. A null
        // manufacturer or type becomes the text "null". MBusMappingManager looks translations up
        // by this name, so the format must match the files on disk.
        return (manufacturer + "-" + type + "-" + version + ".json").replaceAll("[^\\x00-\\x7F]", "");
    }

    /**
     * Returns M-Bus device manufacturer identifier.
     *
     * @return M-Bus device manufacturer identifier.
     */
    @JsonProperty("manufacturer")
    public String getManufacturer() {
        return manufacturer;
    }

    /**
     * Sets M-Bus device manufacturer identifier.
     *
     * @param manufacturer M-Bus device manufacturer identifier to use.
     */
    public final void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    /**
     * Returns M-Bus device type identifier.
     *
     * @return M-Bus device type identifier.
     */
    @JsonProperty("type")
    public String getType() {
        return type;
    }

    /**
     * Sets M-Bus device type identifier.
     *
     * @param type M-Bus device type identifier to use.
     */
    public final void setType(String type) {
        this.type = type;
    }

    /**
     * Returns M-Bus device version.
     *
     * @return M-Bus device version.
     */
    @JsonProperty("version")
    public int getVersion() {
        return version;
    }

    /**
     * Sets M-Bus device version.
     *
     * @param version M-Bus device version to use.
     */
    public final void setVersion(int version) {
        this.version = version;
    }

    /**
     * Returns list of translation entries.
     *
     * @return list of translation entries.
     */
    @JsonProperty("entries")
    public List<MBusToObisTranslationEntry> getEntries() {
        // May be null when the JSON has no "entries"; callers check for that before counting.
        return entries;
    }

    /**
     * Sets list of translation entries.
     *
     * @param entries list of translation entries to use.
     */
    public final void setEntries(List<MBusToObisTranslationEntry> entries) {
        this.entries = entries;
    }
}
