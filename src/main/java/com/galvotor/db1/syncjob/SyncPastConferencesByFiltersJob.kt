/*
 * Fetches past conferences that match a terms string and saves them through
 * createOrUpdateConferences; the terms are put into the parameter string given to the base job, so
 * terms "kotlin" yields {terms: "kotlin"}.
 */
package com.galvotor.db1.syncjob

import com.galvotor.api.GalvotorService
import com.galvotor.db1.dao.ConferenceDao
import com.galvotor.db1.dao.SyncActionDao

class SyncPastConferencesByFiltersJob(
    val webService: GalvotorService,
    val conferenceDao: ConferenceDao,
    val terms: String,
    syncActionDao: SyncActionDao,
    userInitiated: Boolean = false
) : SyncFromNetworkJob(syncActionDao,
    TYPE,
    """{terms: "$terms"}""",
    userInitiated,
    TTL
) {

    companion object {
        const val TTL = 5
        const val TYPE = "SyncPastConferencesByFiltersJob"
    }

    override fun sync(): Pair<Int, String?> {
        val conferences = webService.pastConferencesByTerms(terms).body()!!

        conferenceDao.createOrUpdateConferences(conferences)

        // The second value is the updatedOn of the list's final element, or null when the list is
        // empty.
        return Pair(conferences.size,
            if (conferences.isNotEmpty()) conferences.last().updatedOn else null)
    }
}
