/*
 * Holds a SQL string and the values for its placeholders, kept in placeholder order; the values
 * are handed out as the stored list or copied into a String array for APIs that take String[].
 */
package com.galvotor.db.querybuilders;

import java.util.List;

/**
 * SQL text with its "?" parameters' values, in order.
 */
public class SqlQuery {
    private final String mSql;
    private final List<String> mSelectionArgs;

    public SqlQuery(String sql, List<String> selectionArgs) {
        mSql = sql;
        mSelectionArgs = selectionArgs;
    }

    public String toSql() {
        return mSql;
    }

    public List<String> getSelectionArgs() {
        return mSelectionArgs;
    }

    public String[] getSelectionArgsArray() {
        return mSelectionArgs.toArray(new String[0]);
    }
}
