/*
 * Downloads the full constraint list and hands it to replaceConstraints, with no incremental
 * cursor.
 */
package com.galvotor.db1.syncjob

import com.galvotor.api.GalvotorService
import com.galvotor.db1.dao.ConstraintDao
import com.galvotor.db1.dao.SyncActionDao

class SyncConstraintsJob(val webService: GalvotorService,
                         val constraintDao: ConstraintDao,
                         syncActionDao: SyncActionDao,
                         userInitiated: Boolean = false) :
        SyncFromNetworkJob(syncActionDao, TYPE, "{}", userInitiated, TTL) {

    override fun sync(): Pair<Int, String?> {
        val constraintDtos = webService.constraints().body()
        constraintDao.replaceConstraints(constraintDtos)
        // Null as the second value makes execute record the run's start time as lastUpdated, and
        // the count is the number of constraints received.
        return Pair(constraintDtos.size, null)
    }

    companion object {
        const val TYPE = "SyncConstraintsJob"
        const val TTL = 5
    }
}
