package com.lanletor.database;

/**
 * One change made to the database, handed to every DatabaseActionListener.
 * The action type is "create", "update", "delete" or "delete-all"; the record
 * is the changed row (or list of rows) and the class name tells which table
 * made the change.
 */
public final class DatabaseAction {

    private final String actionType;
    private final Object record;
    private final String className;

    public DatabaseAction(String actionType, Object record, String className) {
        this.actionType = actionType;
        this.record = record;
        this.className = className;
    }

    public String getActionType() {
        return actionType;
    }

    public Object getRecord() {
        return record;
    }

    public String getClassName() {
        return className;
    }
}
