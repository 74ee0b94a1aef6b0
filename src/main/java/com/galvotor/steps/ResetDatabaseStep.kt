/*
 * Lists the database's own tables from sqlite_master, leaving out SQLite's internal tables and
 * android_metadata. It then deletes their rows in one transaction, so the tables stay but are
 * either all emptied or all left as they were.
 */
package com.galvotor.steps

import com.galvotor.config.Config
import com.galvotor.dbext.ConferenceSQLiteOpenHelper

/**
 * Empties every table of the conference database, so the first sync starts from nothing.
 */
class ResetDatabaseStep(val config: Config) : Step() {
    override fun execute() {
        val db = ConferenceSQLiteOpenHelper.getInstance(config.context, config.dbName).writableDatabase
        val tables = ArrayList<String>()
        // The cursor is read and closed by use before the transaction begins.
        db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata'", null).use {
            while (it.moveToNext()) tables.add(it.getString(0))
        }
        db.beginTransaction()
        try {
            tables.forEach { db.delete(it, null, null) }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
