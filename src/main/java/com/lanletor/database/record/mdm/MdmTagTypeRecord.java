package com.lanletor.database.record.mdm;

import com.lanletor.appl.cron.ApplicationHelpers;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;

/**
 * Tag type record holding an id, name, description, optional icon bytes, a virtual flag, an
 * updated timestamp and two separate parent-id collections. The `JSONArray` has a setter, while
 * the `List<Long>` is exposed only through its getter for callers to modify in place. Nothing in
 * this class copies values between the two, so each must be filled on its own. `getBase64Image`
 * turns the icon into a string for display or transport.
 */
public class MdmTagTypeRecord {

    private int tagTypeId = -1;
    /**
     * Replaced wholesale by `setTagTypeParentIDs`; the reference passed in is stored directly.
     */
    private JSONArray tagTypeParentIDs = new JSONArray();
    private byte[] icon = null;
    private String name = "";
    private String description = ""; 
    /**
     * The mutable list itself is returned by `getParentIDs`, so additions made by a caller show up
     * in this record.
     */
    private List<Long> parentIDs = new ArrayList<>();
    private boolean virtual = false;
    /**
     * Starts at 0 until `setUpdated` assigns a value.
     */
    private long updated = 0;

    public int getTagTypeId() {
        return tagTypeId;
    }

    public final void setTagTypeId(int tagTypeId) {
        this.tagTypeId = tagTypeId;
    }

    public JSONArray getTagTypeParentIDs() {
        return tagTypeParentIDs;
    }

    public final void setTagTypeParentIDs(JSONArray tagTypeParentIDs) {
        this.tagTypeParentIDs = tagTypeParentIDs;
    }

    public String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }


    public byte[] getIcon() {
        return icon;
    }

    public final void setIcon(byte[] icon) {
        this.icon = icon;
    }

    public List<Long> getParentIDs() {
        return parentIDs;
    }

    public boolean isVirtual() {
        return virtual;
    }

    public final void setVirtual(boolean virtual) {
        this.virtual = virtual;
    }
    
    /**
     * Returns an empty string when no icon is set, so callers never get null. Otherwise it encodes
     * the bytes with `ApplicationHelpers.base64Encode` and wraps the result in a new String.
     */
    public String getBase64Image() {
        if (icon != null) {
            return new String(ApplicationHelpers.base64Encode(icon));
        }
        return "";
    }

    public long getUpdated() {
        return updated;
    }

    public final void setUpdated(long updated) {
        this.updated = updated;
    }

}
