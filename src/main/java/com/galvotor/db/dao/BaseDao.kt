/*
 * Gives DAOs shared query helpers on top of DbHelper. A table name, a column projection and a
 * parameter map are turned into a row set. Each row is then mapped through a block supplied by the
 * caller.
 */
package com.galvotor.db.dao

import com.galvotor.db.DbHelper
import com.galvotor.db.DbRowSet

open class BaseDao(val dbHelper: DbHelper) {

    fun findByParams(tableName: String, projection: Array<String>,
                     params: Map<String, Any>): DbRowSet {
        return dbHelper.query(tableName, projection, params)
    }

    /**
     * Calls block once per row, in cursor order, and collects the results; the row set is cleaned
     * up before returning or throwing.
     */
    fun <T> findAll(tableName: String, projection: Array<String>, params: Map<String, Any>,
                    block: (row: DbRowSet) -> T): List<T> {
        val results = ArrayList<T>()

        val cursor = findByParams(tableName, projection, params)
        try {
            cursor.moveToFirst()
            while (!cursor.isAfterLast) {
                results.add(block.invoke(cursor))
                cursor.moveToNext()
            }
        } finally {
            // This runs whether the loop finishes or block throws.
            cursor.cleanup()
        }
        return results
    }

    /**
     * Walks every matching row and keeps the block result of the last one, so with several matches
     * the last wins. It stays null if the loop reads no row, and the row set is cleaned up even
     * when block throws.
     */
    fun <T> findOne(tableName: String, projection: Array<String>, params: Map<String, Any>,
                    block: (row: DbRowSet) -> T): T? {
        val cursor = findByParams(tableName, projection, params)
        var item: T? = null
        try {
            cursor.moveToFirst()
            while (!cursor.isAfterLast) {
                item = block.invoke(cursor)
                cursor.moveToNext()
            }
        } finally {
            cursor.cleanup()
        }
        return item
    }
}
