/*
 * Fetches one conference by numeric id, upserts it into the local conference table, and refreshes
 * the session's copies when the current session points at it. It borrows SyncConferenceJob's type,
 * TTL and argument format, so both jobs read and write the same sync-action records for a given
 * id.
 */
package com.galvotor.db1.syncjob

import com.galvotor.api.GalvotorService
import com.galvotor.db1.SessionManager
import com.galvotor.db1.dao.ConferenceDao
import com.galvotor.db1.dao.SyncActionDao

class SyncAppConferenceJob(val webService: GalvotorService,
                           val conferenceDao: ConferenceDao,
                           val sessionManager: SessionManager,
                           syncActionDao: SyncActionDao,
                           val conferenceId: Long,
                           serverUpdatedTime: String? = null) :
        SyncFromNetworkJob(syncActionDao, SyncConferenceJob.TYPE, "{id: $conferenceId}", false,
                SyncConferenceJob.TTL, serverUpdatedTime) {

    override fun sync(): Pair<Int, String?> {
        val conferenceDto = webService.conference(conferenceId.toString()).body()
        conferenceDao.createOrUpdateConferences(arrayListOf(conferenceDto))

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
        const val TYPE = SyncConferenceJob.TYPE
        const val TTL = SyncConferenceJob.TTL
    }
}
