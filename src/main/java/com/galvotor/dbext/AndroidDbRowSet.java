/*
 * Adapts an Android Cursor to DbRowSet for AndroidDbHelper's queries and reads columns by name.
 * The row set owns the cursor: callers step through it with moveToFirst and moveToNext until
 * isAfterLast, then call cleanup to close it.
 */
package com.galvotor.dbext;

import android.database.Cursor;

import com.galvotor.db.DbRowSet;

public class AndroidDbRowSet implements DbRowSet {
    private final Cursor mCursor;

    public AndroidDbRowSet(Cursor cursor) {
        mCursor = cursor;
    }

    /**
     * Returns false for an empty result, so callers can skip the loop entirely.
     */
    @Override
    public boolean moveToFirst() {
        return mCursor.moveToFirst();
    }

    @Override
    public boolean moveToNext() {
        return mCursor.moveToNext();
    }

    @Override
    public boolean isAfterLast() {
        return mCursor.isAfterLast();
    }

    /**
     * A column name missing from the result throws IllegalArgumentException from
     * getColumnIndexOrThrow instead of returning null.
     */
    @Override
    public String getString(String column) {
        return mCursor.getString(mCursor.getColumnIndexOrThrow(column));
    }

    @Override
    public long getLong(String column) {
        return mCursor.getLong(mCursor.getColumnIndexOrThrow(column));
    }

    @Override
    public int getInt(String column) {
        return mCursor.getInt(mCursor.getColumnIndexOrThrow(column));
    }

    @Override
    public void cleanup() {
        mCursor.close();
    }
}
