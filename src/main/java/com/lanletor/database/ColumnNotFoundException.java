package com.lanletor.database;

/**
 * ColumnNotFoundException is thrown if a column name
 * does not exist.
 */
public class ColumnNotFoundException extends Exception {
    // Serialization identifier
    private static final long serialVersionUID = -7533812390670804952L;

    /**
     * Constructs a new ColumnNotFoundException
     * @param s Exception message
     */
    public ColumnNotFoundException(String s) {
        // Checked exception whose message is its only detail; no cause is attached.
        super(s);
    }
}
