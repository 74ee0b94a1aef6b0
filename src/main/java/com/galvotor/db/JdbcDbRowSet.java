/*
 * Copies a JDBC result set into a list of maps keyed by column label, then answers the cursor
 * calls by moving an index over that list.
 */
package com.galvotor.db;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Copies every row of the result set when built, so it can be read after the set is closed.
 */
public class JdbcDbRowSet implements DbRowSet {
    private final List<Map<String, Object>> mRows = new ArrayList<>();
    /**
     * -1 is before the first row; reading a column there throws until moveToFirst or moveToNext is
     * called.
     */
    private int mPosition = -1;

    public JdbcDbRowSet(ResultSet rs) throws SQLException {
        ResultSetMetaData meta = rs.getMetaData();
        while (rs.next()) {
            Map<String, Object> row = new HashMap<>();
            for (int i = 1; i <= meta.getColumnCount(); i++) {
                // Keys are column labels, so an aliased column is read by its alias; a repeated
                // label keeps the later column's value.
                row.put(meta.getColumnLabel(i), rs.getObject(i));
            }
            mRows.add(row);
        }
    }

    @Override
    public boolean moveToFirst() {
        mPosition = 0;
        return !mRows.isEmpty();
    }

    @Override
    public boolean moveToNext() {
        mPosition++;
        return mPosition < mRows.size();
    }

    @Override
    public boolean isAfterLast() {
        return mPosition >= mRows.size();
    }

    private Object get(String column) {
        Map<String, Object> row = mRows.get(mPosition);
        // containsKey tells a column holding SQL NULL apart from one the row lacks.
        if (!row.containsKey(column)) {
            throw new IllegalArgumentException("No column " + column);
        }
        return row.get(column);
    }

    @Override
    public String getString(String column) {
        Object value = get(column);
        return value == null ? null : value.toString();
    }

    @Override
    public long getLong(String column) {
        Object value = get(column);
        // A non-numeric value, such as a string, throws ClassCastException.
        return value == null ? 0 : ((Number) value).longValue();
    }

    @Override
    public int getInt(String column) {
        // Narrows the long, so values outside int range wrap.
        return (int) getLong(column);
    }

    @Override
    public void cleanup() {
        mRows.clear();
    }
}
