package com.galvotor.db;

/**
 * A row written into a table. A row that conflicts with a stored one on a unique key replaces it,
 * as the content provider's insert does.
 */
public class DbOperation {
    private final String mTable;
    private final ColumnValues mValues;

    public DbOperation(String table, ColumnValues values) {
        mTable = table;
        mValues = values;
    }

    public String getTable() {
        return mTable;
    }

    public ColumnValues getValues() {
        return mValues;
    }
}
