/*
 * Incrementally pulls conferences changed since the last successful run and upserts them.
 */
package com.galvotor.db1.syncjob

import com.galvotor.api.GalvotorService
import com.galvotor.db1.dao.ConferenceDao
import com.galvotor.db1.dao.SyncActionDao

class SyncConferencesJob(val webService: GalvotorService,
                         val conferenceDao: ConferenceDao,
                         syncActionDao: SyncActionDao,
                         userInitiated: Boolean = false) :
        SyncFromNetworkJob(syncActionDao, TYPE, "{}", userInitiated, TTL) {

    override fun sync(): Pair<Int, String?> {
        val conferenceDtos = webService.conferences(1, lastUpdated()).body()
        conferenceDao.createOrUpdateConferences(conferenceDtos)
        // The last DTO's updatedOn becomes the next since value: three results yield (3,
        // third.updatedOn), while an empty page yields null and execute falls back to the run's
        // start time.
        val lastUpdated = if (conferenceDtos.isNotEmpty()) conferenceDtos.last().updatedOn else null
        return Pair(conferenceDtos.size, lastUpdated)
    }

    companion object {
        const val TYPE = "SyncConferencesJob"
        const val TTL = 5
    }
}
