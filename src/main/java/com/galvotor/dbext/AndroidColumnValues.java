/*
 * Collects column values for a DbOperation into Android ContentValues, which AndroidDbHelper
 * unwraps for provider inserts and for delete selections.
 */
package com.galvotor.dbext;

import android.content.ContentValues;

import com.galvotor.db.ColumnValues;

public class AndroidColumnValues implements ColumnValues {
    private final ContentValues mValues = new ContentValues();

    /**
     * Integer and Long are both stored as long, so an Integer 3 reads back as 3L. Double and
     * Boolean keep their type, and null becomes an explicit null entry. Any other type is stored
     * as its toString text, so a Float 1.5f becomes "1.5".
     */
    @Override
    public void put(String column, Object value) {
        if (value == null) {
            mValues.putNull(column);
        } else if (value instanceof Long || value instanceof Integer) {
            mValues.put(column, ((Number) value).longValue());
        } else if (value instanceof Double) {
            mValues.put(column, (Double) value);
        } else if (value instanceof Boolean) {
            mValues.put(column, (Boolean) value);
        } else {
            mValues.put(column, value.toString());
        }
    }

    public ContentValues getContentValues() {
        return mValues;
    }
}
