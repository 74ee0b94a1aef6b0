/*
 * Creates the conference SQLite schema and hands out one open helper per database file name;
 * AndroidDbHelper uses these helpers for raw SQL reads. Callers must use getInstance, so every
 * caller asking for the same name shares one helper. The schema is built from TABLES only when a
 * file is first created.
 */
package com.galvotor.dbext;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * A legacy conference database file, one helper per file name.
 */
public class ConferenceSQLiteOpenHelper extends SQLiteOpenHelper {
    private static final int VERSION = 1;
    /**
     * Keyed by file name. Entries are never removed, so once a helper has been requested it lives
     * for the rest of the process.
     */
    private static final Map<String, ConferenceSQLiteOpenHelper> sInstances = new HashMap<>();

    /**
     * Changes to these statements reach only files created afterwards: an existing file keeps its
     * schema because VERSION stays 1 and onUpgrade does nothing. Tables with a PRIMARY KEY reject
     * a second row with the same key, such as a repeated (user_id, tag_id, purpose) in user_tags.
     * Keyless tables such as event_participants accept duplicate rows.
     */
    private static final String[] TABLES = {
            "CREATE TABLE users (id INTEGER PRIMARY KEY, email TEXT, first_name TEXT, last_name TEXT, icon_uri TEXT)",
            "CREATE TABLE tags (id INTEGER PRIMARY KEY, name TEXT NOT NULL, level INTEGER NOT NULL)",
            // purpose: "user_filter" or "recommendation"
            "CREATE TABLE account_tags (id INTEGER PRIMARY KEY, tag_id INTEGER NOT NULL, purpose TEXT NOT NULL)",
            // purpose: "describes" or "desires"
            "CREATE TABLE user_tags (user_id INTEGER NOT NULL, tag_id INTEGER NOT NULL, purpose TEXT NOT NULL,"
                    + " PRIMARY KEY (user_id, tag_id, purpose))",
            // start, finish: ISO-8601 UTC; location_id 0: none; cancelled 1: cancelled on the server
            "CREATE TABLE events (id INTEGER PRIMARY KEY, title TEXT, start TEXT, finish TEXT, location_id INTEGER, location TEXT,"
                    + " cancelled INTEGER NOT NULL DEFAULT 0)",
            // z_type_id: 2 user, 3 exhibitor
            "CREATE TABLE event_participants (event_id INTEGER NOT NULL, z_id INTEGER NOT NULL, z_type_id INTEGER NOT NULL,"
                    + " name TEXT, state TEXT, icon_uri TEXT, extra_data TEXT)",
            // custom_data: a JSON object
            "CREATE TABLE items (z_id INTEGER NOT NULL, z_type_id INTEGER NOT NULL, display_value TEXT, icon_uri TEXT, custom_data TEXT)",
            // reason: a JSON object
            "CREATE TABLE recommendations (target_id INTEGER NOT NULL, target_type_id INTEGER NOT NULL, reason TEXT)",
            "CREATE TABLE exhibitors (id INTEGER PRIMARY KEY, name TEXT, icon_uri TEXT)",
            "CREATE TABLE addresses (z_id INTEGER NOT NULL, z_type_id INTEGER NOT NULL, street TEXT, city TEXT, country TEXT)",
            "CREATE TABLE phones (z_id INTEGER NOT NULL, z_type_id INTEGER NOT NULL, number TEXT)",
            "CREATE TABLE creatives (id INTEGER PRIMARY KEY, type TEXT)",
            "CREATE TABLE creative_assets (creative_id INTEGER NOT NULL, uri TEXT)",
            // start, finish: the conference's local time, "yyyy-MM-dd HH:mm"
            "CREATE TABLE meeting_time_slots (start TEXT PRIMARY KEY, finish TEXT NOT NULL)",
            "CREATE TABLE tracks (id INTEGER PRIMARY KEY, name TEXT)",
            "CREATE TABLE booths (id INTEGER PRIMARY KEY, name TEXT)",
            "CREATE TABLE menu_items (path TEXT PRIMARY KEY, menu_id INTEGER, i18n_label TEXT, i18n_key TEXT,"
                    + " action_type TEXT, parameters_json TEXT, icon INTEGER)",
    };

    private ConferenceSQLiteOpenHelper(Context context, String dbName) {
        super(context, dbName, null, VERSION);
    }

    /**
     * Synchronized so that two threads asking for a new name at the same time don't both create a
     * helper. The application context is stored, so the helper holds no reference to a passed
     * Activity.
     */
    public static synchronized ConferenceSQLiteOpenHelper getInstance(Context context, String dbName) {
        ConferenceSQLiteOpenHelper helper = sInstances.get(dbName);
        if (helper == null) {
            helper = new ConferenceSQLiteOpenHelper(context.getApplicationContext(), dbName);
            sInstances.put(dbName, helper);
        }
        return helper;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Statements run in array order inside SQLiteOpenHelper's creation transaction. If one
        // fails, no partial schema is kept, and creation is tried again on the next open.
        for (String table : TABLES) {
            db.execSQL(table);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }
}
