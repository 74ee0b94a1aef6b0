/*
 * Inserts one SyncResult row per call, using the default abort-on-conflict strategy.
 */
package com.galvotor.db1.dao

import androidx.room.Dao
import androidx.room.Insert

import com.galvotor.db1.vo.SyncResult

@Dao
abstract class SyncResultDao {
    // region CRUD
    @Insert
    abstract fun create(syncResult: SyncResult)
    // endregion
}
