package com.lanletor.plugin.dlms.mbus;

import java.util.List;

/**
 * Defines the method signature that classes supporting M-Bus to OBIS translation should implement.
 */
public interface MBusToObisTranslator {

    /**
     * Updates the internal M-Bus to OBIS translation service with any new information.
     * 
     */
    void updateMBusToOBISTranslation();

    /**
     * Gets the M-Bus to OBIS translation for a given meter manufacturer, type and version.
     * 
     * @param manufacturer The manufacturer of the M-Bus device to find the translation for.
     * @param type The type of the M-Bus device to find the translation for.
     * @param version The version of the M-Bus device to find the translation for.
     * @return The M-Bus to OBIS translation.
     */
    MBusToObisTranslation getTranslation(String manufacturer, String type, int version);
    
    /**
     * Get a list of available M-Bus to OBIS translations.
     * 
     * Returns a list of all available translations, for each return item the array is filled with the following:
     *  0 - meter type
     *  1 - manufacturer
     *  2 - version
     *  3 - number of entries with an OBIS code / total number of entries, or "0" if there are no entries
     *  4 - file name
     * 
     * @return a list of available M-Bus to OBIS translations. 
     */
    List<String[]> getAvailableTranslations();

    /**
     * Returns the translation entry with the given OBIS code for a meter manufacturer, type and version.
     *
     * @param manufacturer The manufacturer of the M-Bus device.
     * @param type The type of the M-Bus device.
     * @param version The version of the M-Bus device.
     * @param obisCode The OBIS code of the entry.
     * @return The matching translation entry, or null if there is none.
     */
    MBusToObisTranslationEntry getTranslationEntry(String manufacturer, String type, int version, String obisCode);

    /**
     * Returns translation file for M-Bus to OBIS translation for a given meter manufacturer, type and version.
     * 
     * If no such translation exists, one is built from the devices and readings in the meter database.
     * 
     * @param manufacturer The manufacturer to find the translation file for.
     * @param type The type to find the translation file for.
     * @param version The version to find the translation file for.
     * @return The translation file for the given meter's manufacturer, type, and version.
     */
    MBusToObisTranslationFile getTranslationFile(String manufacturer, String type, int version);
    
    /**
     * Parses and saves the content of a translation file.
     *
     * @param content The JSON content of the translation.
     * @return true if the translation was saved.
     */
    boolean saveTranslationFile(String content);
    
    /**
     * Deletes a translation file.
     *
     * @param translationFile The name of the translation file to delete.
     */
    void deleteTranslation(String translationFile);
}
