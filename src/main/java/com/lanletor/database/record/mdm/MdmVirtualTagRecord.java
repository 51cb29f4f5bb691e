package com.lanletor.database.record.mdm;

import java.io.Serializable;

/**
 * Serializable virtual tag with its own id, a field name, a level and the id of the tag it belongs
 * to. The ints start at 0 and the field at null, since none has an initializer.
 */
public class MdmVirtualTagRecord implements Serializable {

    /**
     * Fixed serial version, so serialized instances still deserialize after compatible class
     * changes.
     */
    private static final long serialVersionUID = 1L;

    private int virtualTagId ;
    private String field;
    private int level;
    private int tagId;

    public int getVirtualTagId() {
        return virtualTagId;
    }

    public void setVirtualTagId(int virtualTagId) {
        this.virtualTagId = virtualTagId;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

}
