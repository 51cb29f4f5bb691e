package com.lanletor.database.record.mdm;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Serializable link row joining a tag to a measurement-series template holder and a template. Its
 * JSON keys "groupid", "holderid" and "templateid" match those of `MdmTagRecord` and
 * `MdmMeasurementSerieTemplateRecord`. Unlike those records, its ids have no initializer and start
 * at 0 rather than -1.
 */
public class MdmTemplateLinkerRecord implements Serializable {

    private int tagId;
    private int measurementSerieTemplateHolderId;
    private int  measurementSerieTemplateId;

    @JsonProperty("groupid")
    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    @JsonProperty("holderid")
    public int getMeasurementSerieTemplateHolderId() {
        return measurementSerieTemplateHolderId;
    }

    public void setMeasurementSerieTemplateHolderId(int measurementSerieTemplateHolderId) {
        this.measurementSerieTemplateHolderId = measurementSerieTemplateHolderId;
    }

    @JsonProperty("templateid")
    public int getMeasurementSerieTemplateId() {
        return measurementSerieTemplateId;
    }

    public void setMeasurementSerieTemplateId(int measurementSerieTemplateId) {
        this.measurementSerieTemplateId = measurementSerieTemplateId;        
    }


}
