/*
 * Serves as the base for jobs that download data and record each run as a SyncAction keyed by type
 * and argsJson. execute asks isOutdated, saves a new record, calls the subclass's sync, then saves
 * the record again with success or failure details. Those records also drive the freshness check
 * and lastUpdated(), which incremental jobs pass as their since value.
 */
package com.galvotor.db1.syncjob

import com.galvotor.api.GalvotorError
import com.galvotor.db1.dao.SyncActionDao
import com.galvotor.db1.util.DateUtils
import com.galvotor.db1.util.ErrorUtils
import com.galvotor.db1.vo.SyncAction

abstract class SyncFromNetworkJob(val syncActionDao: SyncActionDao,
                                  val type: String,
                                  val argsJson: String,
                                  val userInitiated: Boolean,
                                  val ttl: Int,
                                  val serverUpdatedTime: String? = null) : SyncJob() {

    override fun execute() {
        if (isOutdated()) {
            var syncAction = SyncAction(type = type,
                    argsJson = argsJson,
                    userInitiated = userInitiated)
            // The returned id is copied in so that the save in finally overwrites this row instead
            // of adding another.
            syncAction = syncAction.copy(id = syncActionDao.replaceSyncAction(syncAction))

            try {
                val pair = sync()
                // Jobs without a server cursor return null, so the run's start time becomes the
                // cursor.
                val lastUpdated = pair.second ?: syncAction.start
                syncAction = syncAction.copy(state = SyncAction.STATE_SUCCESSFUL,
                        finish = DateUtils.currentTime(),
                        downloadCount = pair.first,
                        lastUpdated = lastUpdated)
            }
            catch (error: GalvotorError) {
                syncAction = syncAction.copy(state = SyncAction.STATE_FAILED,
                        finish = DateUtils.currentTime(),
                        error = error.errorBody)
                // The error is rethrown after being recorded, and the finally block still saves
                // the failed record as it propagates.
                throw error
            }
            catch (error: Exception) {
                // Other exceptions have no error body, so their string form plus stack trace is
                // stored instead.
                val errorString = "${error}\n${ErrorUtils.stackTraceString(error)}"
                syncAction = syncAction.copy(state = SyncAction.STATE_FAILED,
                        finish = DateUtils.currentTime(),
                        error = errorString)
                throw error
            }
            finally {
                syncActionDao.replaceSyncAction(syncAction)
            }
        }
    }

    abstract fun sync(): Pair<Int, String?>

    open fun isOutdated(): Boolean {
        val syncAction = syncActionDao.successfulSyncAction(type, argsJson)
        val runningSyncAction = syncActionDao.loadingSyncAction(type, argsJson)

        // Forced or first runs always proceed; otherwise the TTL applies unless the caller passed
        // a server update time.
        val isOutdated = if (syncAction == null || userInitiated) {
            true
        }
        else if (serverUpdatedTime.isNullOrBlank()) {
            syncAction.isOutdated(ttl)
        }
        else {
            val requestLastUpdatedTimeMillis = com.galvotor.api.utils.DateUtils.getTimeMillis(
                    serverUpdatedTime)
            val resultLastUpdatedTimeMillis = com.galvotor.api.utils.DateUtils.getTimeMillis(
                    syncAction.lastUpdated)
            // The comparison is made on epoch millis from getTimeMillis, not on the raw strings. A
            // server change newer than the last successful sync makes the data outdated.
            requestLastUpdatedTimeMillis > resultLastUpdatedTimeMillis
        }

        // Even when outdated, a run is skipped if another run with the same key is loading and is
        // not yet outdated by isOutdated(5).
        return isOutdated && (runningSyncAction == null || runningSyncAction.isOutdated(
                5))
    }

    fun lastUpdated(): String {
        val syncAction = syncActionDao.successfulSyncAction(type, argsJson)
        // With no successful run, a fixed early timestamp is returned, so the since parameter is
        // never null.
        return syncAction?.lastUpdated ?: "2001-01-01T00:00:00.000000Z"
    }
}
