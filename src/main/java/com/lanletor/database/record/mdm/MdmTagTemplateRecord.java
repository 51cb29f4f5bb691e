package com.lanletor.database.record.mdm;

/**
 * Tag template with an id and name and description style strings, all readable only, so a directly
 * constructed instance reports -1 and two empty strings.
 */
public class MdmTagTemplateRecord {

    private int tagTemplateId = -1;
    private String tagTemplateNameStyle = "";
    private String tagTemplateDescriptionStyle = "";

    public int getTagTemplateId() {
        return tagTemplateId;
    }

    public String getTagTemplateNameStyle() {
        return tagTemplateNameStyle;
    }

    public String getTagTemplateDescriptionStyle() {
        return tagTemplateDescriptionStyle;
    }

}
