package com.galvotor.db;

/**
 * The column values of a row to write, from {@link DbHelper#newColumnValues()}.
 */
public interface ColumnValues {
    void put(String column, Object value);
}
