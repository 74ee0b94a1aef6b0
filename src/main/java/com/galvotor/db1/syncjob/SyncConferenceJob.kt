/*
 * Does the same single-conference refresh as SyncAppConferenceJob, but keyed by a string id and
 * able to force a run when userInitiated is true. The fetched DTO is stored first, then any
 * matching session fields are replaced so that in-memory state agrees with the table.
 */
package com.galvotor.db1.syncjob

import com.galvotor.api.GalvotorService
import com.galvotor.db1.SessionManager
import com.galvotor.db1.dao.ConferenceDao
import com.galvotor.db1.dao.SyncActionDao

class SyncConferenceJob(val webService: GalvotorService,
                        val conferenceDao: ConferenceDao,
                        val sessionManager: SessionManager,
                        syncActionDao: SyncActionDao,
                        val conferenceId: String,
                        serverUpdatedTime: String? = null,
                        userInitiated: Boolean = false) :
        SyncFromNetworkJob(syncActionDao, TYPE, "{id: $conferenceId}", userInitiated, TTL, serverUpdatedTime) {

    override fun sync(): Pair<Int, String?> {
        val conferenceDto = webService.conference(conferenceId).body()
        conferenceDao.createOrUpdateConferences(arrayListOf(conferenceDto))

        // With no session nothing more happens, and each check is independent, so one DTO can
        // update both fields.
        sessionManager.session()?.let {
            if (it.appConference.id == conferenceDto.id) {
                sessionManager.setAppConference(conferenceDto)
            }
            if (it.conference.id == conferenceDto.id) {
                sessionManager.setConference(conferenceDto)
            }
        }

        return Pair(1, null)
    }

    companion object {
        const val TYPE = "SyncConferenceJob"
        const val TTL = 5
    }
}
