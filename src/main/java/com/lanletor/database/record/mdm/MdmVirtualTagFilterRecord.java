package com.lanletor.database.record.mdm;

/**
 * One filter condition of a virtual tag: the owning virtual tag id, a field name, an operand and a
 * filter value. The strings start null, and the filter's own id keeps its initial -1 because only
 * a getter exists for it.
 */
public class MdmVirtualTagFilterRecord {

    /**
     * No setter exists, so this stays -1 on any instance created directly.
     */
    private int virtualTagFilterId = -1;
    private int virtualTagId = -1;
    private String filterField = null;
    private String operand = null;
    private String filter = null;

    public int getVirtualTagFilterId() {
        return virtualTagFilterId;
    }

    public int getVirtualTagId() {
        return virtualTagId;
    }

    public final void setVirtualTagId(int virtualTagId) {
        this.virtualTagId = virtualTagId;
    }

    public String getFilterField() {
        return filterField;
    }

    public final void setFilterField(String filterField) {
        this.filterField = filterField;
    }

    public String getOperand() {
        return operand;
    }

    public final void setOperand(String operand) {
        this.operand = operand;
    }

    public String getFilter() {
        return filter;
    }

    public final void setFilter(String filter) {
        this.filter = filter;
    }

}
