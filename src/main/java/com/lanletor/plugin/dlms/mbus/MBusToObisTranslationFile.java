package com.lanletor.plugin.dlms.mbus;

/**
 * Information about an M-Bus to OBIS translation file.
 */
public class MBusToObisTranslationFile {

    /**
     * Both values are set once in the constructor, and the getters are final, so an instance never
     * changes after creation.
     */
    private final String fileName;
    private final String content;

    /**
     * Instantiates a {@link MBusToObisTranslationFile} with given file name and content.
     *
     * @param fileName The file name to use.
     * @param content The content to use.
     */
    public MBusToObisTranslationFile(String fileName, String content) {
        this.fileName = fileName;
        this.content = content;
    }

    /**
     * Returns the file name associated the object.
     *
     * @return the file name associated the object.
     */
    public final String getFileName() {
        return fileName;
    }

    /**
     * Returns the content of the file associated with the object.
     *
     * @return the content of the file associated with the object.
     */
    public final String getContent() {
        return content;
    }
}
