/*
 * Collects a row's column values keyed by column name, for JdbcDbOperation to turn into a
 * statement.
 */
package com.galvotor.db;

import java.util.LinkedHashMap;
import java.util.Map;

public class JdbcColumnValues implements ColumnValues {
    /**
     * A repeated put replaces the value but keeps the column's first position.
     */
    private final Map<String, Object> mValues = new LinkedHashMap<>();

    @Override
    public void put(String column, Object value) {
        mValues.put(column, value);
    }

    /** In the order they were put. */
    public Map<String, Object> getValues() {
        return mValues;
    }
}
