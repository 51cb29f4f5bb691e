/*
 * Mutable holder for a unit type: a numeric id, a value string and a display flag.
 */
package com.lanletor.database.record;

public class UnitTypeRecord {
    private int unitTypeId;
    private String value;
    /**
     * Starts true. The no-argument and two-argument constructors keep it that way; only the
     * three-argument constructor or setDisplay can set it to false.
     */
    private boolean display = true;

    public UnitTypeRecord(int unitTypeId, String value) {
        this.unitTypeId = unitTypeId;
        this.value = value;
    }

    public UnitTypeRecord(int unitTypeId, String value, boolean display) {
        this.unitTypeId = unitTypeId;
        this.value = value;
        this.display = display;
    }

    /**
     * Leaves the id at 0, the value null and display true.
     */
    public UnitTypeRecord() {
    }

    public int getUnitTypeId() {
        return unitTypeId;
    }

    public void setUnitTypeId(int unitTypeId) {
        this.unitTypeId = unitTypeId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isDisplay() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    @Override
    public String toString() {
        return "UnitTypeRecord{" +
                "unitTypeId=" + unitTypeId +
                ", value='" + value + '\'' +
                ", display=" + display +
                '}';
    }
}
