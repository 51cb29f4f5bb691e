package com.lanletor.database.record.mdm;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Tag as a JSON-mapped, serializable bean with an id, name, description, parent tag id, tag type
 * id and a template flag. Numeric ids start at -1 and strings start empty, so a new tag has no
 * parent and no type until set.
 */
public class MdmTagRecord implements Serializable {

    private int tagId = -1;
    private String name = "";
    private String description = "";
    private int parentId = -1;
    private int tagTypeId = -1;
    private boolean template = false;

    /**
     * The id is written under the key "groupid", the same key `MdmTemplateLinkerRecord` uses for
     * its tag id.
     */
    @JsonProperty("groupid")
    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("desc")
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * -1 remains the parent id for a tag whose parent was never set.
     */
    @JsonProperty("parentid")
    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    @JsonProperty("tagtype")
    public int getTagTypeId() {
        return tagTypeId;
    }

    public void setTagTypeId(int tagTypeId) {
        this.tagTypeId = tagTypeId;
    }

    /**
     * False by default; serialized as "template".
     */
    @JsonProperty("template")
    public boolean isTemplate() {
        return template;
    }

    public void setTemplate(boolean template) {
        this.template = template;
    }

}
