package com.lanletor.database;

/**
 * MissingValueException is thrown when the database
 * does not contain a value for the specified column name.
 */
public class MissingValueException extends Exception {
    // Serialization identifier
    private static final long serialVersionUID = 1L;

    /**
     * Constructs a new MissingValueException.
     * @param s Exception message
     */
    public MissingValueException(String s) {
        // Thrown by DatabaseRecords.resolveValue when a device column value is null or empty.
        super(s);
    }
}
