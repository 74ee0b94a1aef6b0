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
    private static final Map<String, ConferenceSQLiteOpenHelper> sInstances = new HashMap<>();

    private static final String[] TABLES = {
            "CREATE TABLE users (id INTEGER PRIMARY KEY, email TEXT, first_name TEXT, last_name TEXT, icon_uri TEXT)",
            "CREATE TABLE tags (id INTEGER PRIMARY KEY, name TEXT NOT NULL, level INTEGER NOT NULL)",
            // purpose: "user_filter" or "recommendation"
            "CREATE TABLE account_tags (id INTEGER PRIMARY KEY, tag_id INTEGER NOT NULL, purpose TEXT NOT NULL)",
            // purpose: "describes" or "desires"
            "CREATE TABLE user_tags (user_id INTEGER NOT NULL, tag_id INTEGER NOT NULL, purpose TEXT NOT NULL,"
                    + " PRIMARY KEY (user_id, tag_id, purpose))",
            "CREATE TABLE menu_items (path TEXT PRIMARY KEY, menu_id INTEGER, i18n_label TEXT, i18n_key TEXT,"
                    + " action_type TEXT, parameters_json TEXT, icon INTEGER)",
            "CREATE TABLE meeting_time_slots (start TEXT PRIMARY KEY, finish TEXT NOT NULL)",
    };

    private ConferenceSQLiteOpenHelper(Context context, String dbName) {
        super(context, dbName, null, VERSION);
    }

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
        for (String table : TABLES) {
            db.execSQL(table);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }
}
