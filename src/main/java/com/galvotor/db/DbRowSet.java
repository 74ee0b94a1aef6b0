package com.galvotor.db;

/**
 * Rows read from the legacy database, walked like a cursor. Columns are read by name.
 */
public interface DbRowSet {
    boolean moveToFirst();

    boolean moveToNext();

    boolean isAfterLast();

    String getString(String column);

    /** 0 for a null value. */
    long getLong(String column);

    /** 0 for a null value. */
    int getInt(String column);

    /** Frees what the rows hold; they can't be read afterwards. */
    void cleanup();
}
