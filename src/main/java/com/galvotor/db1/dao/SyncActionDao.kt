/*
 * Records sync actions and reports which ones succeeded, are loading or failed, either for one
 * type with exact arguments JSON or across several types. The single-row finders return the newest
 * match by id. The aggregate queries return Flowables that re-emit whenever sync_action changes.
 * pendingActionsWithState folds the pending list into one state, an error message and the list of
 * failed actions.
 */
package com.galvotor.db1.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.galvotor.db1.Resource
import com.galvotor.db1.vo.SyncAction

import io.reactivex.Flowable

@Dao
abstract class SyncActionDao {
    // region Find
    @Query("SELECT * FROM sync_action WHERE type = :type")
    abstract fun findSyncActionByType(type: String): SyncAction?
    // endregion

    // region Find Latest By State
    @Query("SELECT * FROM sync_action WHERE type = :type AND arguments_json = :argsJson AND state = ${SyncAction.STATE_SUCCESSFUL} ORDER BY id DESC LIMIT 1")
    abstract fun successfulSyncAction(type: String, argsJson: String): SyncAction?

    @Query("SELECT * FROM sync_action WHERE type = :type AND arguments_json = :argsJson AND state IN (${SyncAction.STATE_LOADING}, ${SyncAction.STATE_SUCCESSFUL}) ORDER BY id DESC LIMIT 1")
    abstract fun successfulOrLoadingSyncAction(type: String, argsJson: String): SyncAction?

    @Query("SELECT * FROM sync_action WHERE type = :type AND arguments_json = :argsJson AND state = ${SyncAction.STATE_LOADING} ORDER BY id DESC LIMIT 1")
    abstract fun loadingSyncAction(type: String, argsJson: String): SyncAction?
    // endregion

    // region Aggregate
    @Query("SELECT * FROM sync_action WHERE type IN (:types) AND state = ${SyncAction.STATE_FAILED} ORDER BY id DESC")
    abstract fun failedSyncActions(types: List<String>): Flowable<List<SyncAction>>

    /**
     * Pending means any state other than successful, so loading and failed actions both appear,
     * newest id first.
     */
    @Query("SELECT * FROM sync_action WHERE type IN (:types) AND state <> ${SyncAction.STATE_SUCCESSFUL} ORDER BY id DESC")
    abstract fun pendingSyncActions(types: List<String>): Flowable<List<SyncAction>>

    @Query("SELECT count(id) FROM sync_action WHERE type IN (:types) AND state = ${SyncAction.STATE_LOADING}")
    abstract fun loadingSyncActionCount(types: List<String>): Flowable<Int>
    // endregion

    // region Aggregate With State
    fun pendingActionsWithState(types: List<String>): Flowable<Triple<Resource.State, String?, List<SyncAction>>> {
        // flatMap turns each emission into a single Triple, so the result updates every time the
        // pending query re-emits. An empty pending list maps to SUCCESS with no error.
        return pendingSyncActions(types).flatMap { pendingActions ->
            if (pendingActions.isEmpty()) {
                Flowable.just(
                    Triple(
                        Resource.State.SUCCESS,
                        null,
                        ArrayList()
                    ))
            } else {
                // state 1 = loading
                val firstLoadingAction = pendingActions
                    .firstOrNull { pendingAction ->
                        pendingAction.state == SyncAction.STATE_LOADING
                    }

                // Any loading action makes the whole state LOADING even if other actions failed.
                // Otherwise the state is ERROR, which also covers pending states that are neither
                // loading nor failed.
                val state = if (firstLoadingAction != null) {
                    Resource.State.LOADING
                } else {
                    Resource.State.ERROR
                }

                // state 3 = error
                val errorActions = pendingActions.filter { pendingAction ->
                    pendingAction.state == SyncAction.STATE_FAILED
                }

                // The list runs newest id first and filter keeps that order, so last() takes the
                // message of the oldest failed action. For example, failed ids 9 and 4 give the
                // error of id 4.
                val error = if (errorActions.isNotEmpty()) {
                    errorActions.last().error
                } else {
                    null
                }

                Flowable.just(
                    Triple(
                        state,
                        error,
                        errorActions
                    ))
            }
        }
    }
    // endregion

    // region CRUD
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun replaceSyncAction(action: SyncAction): Long
    // endregion
}
