/*
 * Fetches upcoming conferences that match terms, saves them through createOrUpdateConferences, and
 * returns the count plus the final conference's updatedOn.
 */
package com.galvotor.db1.syncjob

import com.galvotor.api.GalvotorService
import com.galvotor.db1.dao.ConferenceDao
import com.galvotor.db1.dao.SyncActionDao

class SyncUpcomingConferencesByFiltersJob(
    val webService: GalvotorService,
    val conferenceDao: ConferenceDao,
    val terms: String,
    syncActionDao: SyncActionDao,
    userInitiated: Boolean = false
) : SyncFromNetworkJob(syncActionDao,
    TYPE,
    """{terms: "$terms"}""",
    userInitiated,
    TTL) {

    companion object {
        const val TTL = 5
        const val TYPE = "SyncUpcomingConferencesByFiltersJob"
    }

    override fun sync(): Pair<Int, String?> {
        // The body stays nullable here; the !! on the DAO call throws for a null body, and after
        // it the compiler treats conferences as non-null for the return.
        val conferences = webService.upcomingConferencesByTerms(terms).body()

        conferenceDao.createOrUpdateConferences(conferences!!)

        return Pair(
            conferences.size,
            if (conferences.isNotEmpty()) conferences.last().updatedOn else null
        )
    }
}
