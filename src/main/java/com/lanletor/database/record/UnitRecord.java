/*
 * Mutable holder for a unit: a numeric id, a value string and a display flag.
 */
package com.lanletor.database.record;

public class UnitRecord {
    private int unitId;
    private String value;
    /**
     * Starts true, and neither constructor changes it; only setDisplay can turn it off.
     */
    private boolean display = true;

    public UnitRecord () {}

    public UnitRecord(int unitId, String value) {
        this.unitId = unitId;
        this.value = value;
    }

    /**
     * All accessors are final, so a subclass cannot override how the fields are read or written.
     */
    public final int getUnitId() {
        return unitId;
    }

    public final void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public final String getValue() {
        return value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final boolean isDisplay() {
        return display;
    }

    public final void setDisplay(boolean display) {
        this.display = display;
    }

    @Override
    public String toString() {
        return "UnitRecord{" +
                "unitId=" + unitId +
                ", value='" + value + '\'' +
                ", display=" + display +
                '}';
    }
}
