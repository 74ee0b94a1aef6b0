/*
 * Fetches all past conferences with no filters, saves them through createOrUpdateConferences and
 * registers with the base job under TYPE with an empty "{}" parameter string.
 */
package com.galvotor.db1.syncjob

import com.galvotor.api.GalvotorService
import com.galvotor.db1.dao.ConferenceDao
import com.galvotor.db1.dao.SyncActionDao

class SyncPastConferencesJob(
    val webService: GalvotorService,
    val conferenceDao: ConferenceDao,
    syncActionDao: SyncActionDao,
    userInitiated: Boolean = false
) : SyncFromNetworkJob(syncActionDao,
    TYPE,
    "{}",
    userInitiated,
    TTL
) {

    companion object {
        const val TTL = 5
        const val TYPE = "SyncPastConferencesJob"
    }

    override fun sync(): Pair<Int, String?> {
        val conferences = webService.pastConferences().body()!!

        conferenceDao.createOrUpdateConferences(conferences)

        // For three conferences the result is (3, the third conference's updatedOn); for none it
        // is (0, null), which avoids calling last() on an empty list, since that would throw.
        return Pair(conferences.size,
            if (conferences.isNotEmpty()) conferences.last().updatedOn else null)
    }
}
