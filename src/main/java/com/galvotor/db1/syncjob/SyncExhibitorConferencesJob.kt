/*
 * Does an incremental conference pull like SyncConferencesJob, but from the exhibitor endpoint and
 * under its own TYPE, so its cursor and freshness are tracked separately.
 */
package com.galvotor.db1.syncjob

import com.galvotor.api.GalvotorService
import com.galvotor.db1.dao.ConferenceDao
import com.galvotor.db1.dao.SyncActionDao

class SyncExhibitorConferencesJob(val webService: GalvotorService,
                                  val conferenceDao: ConferenceDao,
                                  syncActionDao: SyncActionDao,
                                  userInitiated: Boolean = false) :
        SyncFromNetworkJob(syncActionDao, TYPE, "{}", userInitiated, TTL) {

    override fun sync(): Pair<Int, String?> {
        val conferenceDtos = webService.exhibitorConferences(1, lastUpdated()).body()
        conferenceDao.createOrUpdateConferences(conferenceDtos)
        // An empty response returns null, so the stored cursor becomes this run's start time
        // rather than a conference timestamp.
        val lastUpdated = if (conferenceDtos.isNotEmpty()) conferenceDtos.last().updatedOn else null
        return Pair(conferenceDtos.size, lastUpdated)

    }

    companion object {
        const val TYPE = "SyncExhibitorConferencesJob"
        const val TTL = 5
    }
}
