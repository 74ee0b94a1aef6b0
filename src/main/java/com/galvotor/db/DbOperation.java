package com.galvotor.db;

/**
 * A row written into a table. A row that conflicts with a stored one on a unique key replaces it,
 * as the content provider's insert does. A delete removes the rows whose columns equal its values.
 */
public class DbOperation {
    private final String mTable;
    private final ColumnValues mValues;
    private final boolean mDelete;

    public DbOperation(String table, ColumnValues values) {
        this(table, values, false);
    }

    private DbOperation(String table, ColumnValues values, boolean delete) {
        mTable = table;
        mValues = values;
        mDelete = delete;
    }

    public static DbOperation delete(String table, ColumnValues where) {
        return new DbOperation(table, where, true);
    }

    public boolean isDelete() {
        return mDelete;
    }

    public String getTable() {
        return mTable;
    }

    public ColumnValues getValues() {
        return mValues;
    }
}
