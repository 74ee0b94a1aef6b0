/*
 * Wraps one SharedPreferences file that only this app can open, read and written by key; writes go
 * through apply, so they return before reaching disk.
 */
package com.galvotor.db.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One named set of preferences, e.g. a conference's.
 */
public class PrefsManager {
    private final SharedPreferences mPrefs;

    public PrefsManager(Context context, String name) {
        mPrefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // Null when the key is absent; a key holding a value of another type throws
        // ClassCastException.
        return mPrefs.getString(key, null);
    }

    /** A null value removes the key. */
    public void putString(String key, String value) {
        mPrefs.edit().putString(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return mPrefs.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        mPrefs.edit().putLong(key, value).apply();
    }
}
