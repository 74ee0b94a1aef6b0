/*
 * Fetches one JSON object that maps table names to arrays of rows, and hands it to insertRows.
 * insertRows turns every row into column values and writes them all in a single batch. Other steps
 * use insertRows to store rows they build themselves.
 */
package com.galvotor.steps

import com.galvotor.config.Config
import com.galvotor.db.DbOperation
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Downloads the conference's data in bulk (table name to rows) into the conference database.
 */
class DbDownloadStep(val config: Config) : Step() {
    override fun execute() {
        val tables = conferenceService(config).database().body()
        // asJsonArray throws if a table's value is not an array, which stops the start.
        insertRows(config, tables.entrySet().associate { it.key to it.value.asJsonArray })
    }
}

/** Inserts (or replaces) JSON rows, their primitive fields as columns, into the conference database. */
internal fun insertRows(config: Config, tables: Map<String, JsonArray>) {
    val dbHelper = config.dbHelper
    val operations = ArrayList<DbOperation>()
    for ((table, rows) in tables) {
        for (row in rows) {
            val values = dbHelper.newColumnValues()
            for ((column, value) in (row as JsonObject).entrySet()) {
                // Nested objects and arrays are stored as their JSON text, for example {"a":1},
                // and a JSON null is stored as null.
                val primitive = if (value.isJsonPrimitive) value.asJsonPrimitive else null
                values.put(column, when {
                    primitive == null -> if (value.isJsonNull) null else value.toString()
                    primitive.isBoolean -> primitive.asBoolean
                    // Integral numbers become Long and others become Double: 42 gives 42L, while
                    // 1.5 and 1e3 fail toLongOrNull and give 1.5 and 1000.0.
                    primitive.isNumber -> primitive.asString.toLongOrNull() ?: primitive.asDouble
                    else -> primitive.asString
                })
            }
            operations.add(DbOperation(table, values))
        }
    }
    // With no rows at all, batchProcess is not called.
    if (operations.isNotEmpty()) {
        dbHelper.batchProcess(operations, *tables.keys.toTypedArray())
    }
}
