package com.lanletor.appl.elvacocmseriesj2secore.mdm;

/** MDM event class */
public class MdmChangedEvent {

    /** Operation */
    public enum EventOperation {ADD, DELETE}

    /* MDM id */
    private int mdmId;

    /* Operation */
    private EventOperation operation;

    /**
     * Creates new MdmChangedEvent
     *
     * @param id MDM id
     * @param operation Add, Delete
     */
    public MdmChangedEvent(int id, EventOperation operation) {
        // The fields are set only here and have no setters, so an event never changes after it is
        // built. A null operation is stored as given.
        this.mdmId = id;
        this.operation = operation;
    }

    /**
     * Returns MDM id
     *
     * @return MDM id
     */
    public final int getMdmId() {
        return this.mdmId;
    }

    /**
     * Returns operation
     *
     * @return Operation
     */
    public final EventOperation getOperation() {
        return this.operation;
    }
}
