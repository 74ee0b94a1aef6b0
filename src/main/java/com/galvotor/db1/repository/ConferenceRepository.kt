/*
 * Hands screens conference data from the local DAO as reactive streams and queues background jobs
 * that refresh that data from the web service. Each list call returns a Flowable that pairs the
 * DAO rows with pending sync-action state for the job types it names, and queues the matching sync
 * through SyncJobManager as a side effect. The sync helpers choose between a term-filtered job and
 * an unfiltered job plus a general updated-conferences job. The refresh flag becomes the job's
 * userInitiated value.
 */
package com.galvotor.db1.repository

import androidx.lifecycle.LiveData

import com.galvotor.api.GalvotorService
import com.galvotor.db1.Resource
import com.galvotor.db1.SessionManager
import com.galvotor.db1.dao.ConferenceDao
import com.galvotor.db1.dao.SyncActionDao
import com.galvotor.db1.syncjob.SyncConferenceJob
import com.galvotor.db1.syncjob.SyncConferencesJob
import com.galvotor.db1.syncjob.SyncJobManager
import com.galvotor.db1.syncjob.SyncPastConferencesByFiltersJob
import com.galvotor.db1.syncjob.SyncPastConferencesJob
import com.galvotor.db1.syncjob.SyncUpcomingConferencesByFiltersJob
import com.galvotor.db1.syncjob.SyncUpcomingConferencesJob
import com.galvotor.db1.vo.ConferenceDay
import com.galvotor.db1.vo.ConferenceListItem
import com.galvotor.db1.vo.SearchRequest

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction

class ConferenceRepository constructor(val webService:GalvotorService,
                                       val conferenceDao: ConferenceDao,
                                       val syncActionDao: SyncActionDao,
                                       val syncJobManager: SyncJobManager,
                                       val isExhibitorApp:Boolean) {

    fun conferences(conferencesFlowable: Flowable<List<ConferenceListItem>>,
                    syncActionTypes:List<String>):Flowable<Resource<List<ConferenceListItem>>> {
        val pendingActionsFlowable = syncActionDao.pendingActionsWithState(syncActionTypes)
        // combineLatest emits only after both sources have emitted once, then re-emits whenever
        // either changes, so the list and its sync status stay paired.
        return Flowable.combineLatest(
                conferencesFlowable, pendingActionsFlowable,
                BiFunction { conferenceListItems, result ->
                    Resource(result.first, result.second, result.third, conferenceListItems)
                }
        )
    }

    fun conferenceDays(conferenceId:Long): LiveData<List<ConferenceDay>> = conferenceDao.conferenceDays(conferenceId)

    fun upcomingConferences(searchRequest: SearchRequest): Flowable<Resource<List<ConferenceListItem>>> {
        // These names equal the class names of the jobs this path can queue and are passed to the
        // DAO as the action types to watch.
        val syncActions = arrayListOf("SyncConferencesJob", "SyncUpcomingConferencesJob", "SyncUpcomingConferencesByFiltersJob")
        val conferencesFlowable = conferenceDao.upcomingConferenceListItems(searchRequest.terms)

        // Sync is queued on every call, before the stream is returned and whether or not anyone
        // subscribes.
        syncUpcomingConferences(searchRequest = searchRequest)

        return conferences(conferencesFlowable, syncActions)
    }

    fun syncUpcomingConferences(refresh: Boolean = false, searchRequest: SearchRequest) {
        // A non-blank term that is not autocomplete runs only the filtered job. Blank terms or
        // autocomplete input run the unfiltered upcoming job plus the general one.
        if (!searchRequest.terms.isNullOrBlank() && !searchRequest.autocomplete) {
            syncUpcomingConferencesByTerms(refresh, searchRequest.terms!!)
        }

        else {
            // Resolves to the parameterless overload below because searchRequest has no default,
            // so this is not a recursive call.
            syncUpcomingConferences()
            syncUpdatedConferences(refresh)
        }

    }

    fun pastConferences(searchRequest: SearchRequest): Flowable<Resource<List<ConferenceListItem>>> {
        val syncActions = arrayListOf("SyncConferencesJob", "SyncPastConferencesJob", "SyncPastConferencesByFiltersJob")
        val conferencesFlowable = conferenceDao.pastConferenceListItems(searchRequest.terms)

        syncPastConferences(searchRequest = searchRequest)

        return conferences(conferencesFlowable, syncActions)
    }

    fun syncPastConferences(refresh: Boolean = false, searchRequest: SearchRequest) {
        if (!searchRequest.terms.isNullOrBlank() && !searchRequest.autocomplete) {
            syncPastConferencesByTerms(refresh, searchRequest.terms!!)
        }

        else {
            syncPastConferences()
            syncUpdatedConferences(refresh)
        }
    }

    /**
     * Always built with userInitiated false, so on the unfiltered path refresh reaches only the
     * general job.
     */
    fun syncUpcomingConferencesJob() = SyncUpcomingConferencesJob(webService, conferenceDao, syncActionDao,false)
    fun syncUpcomingConferences() {
        syncJobManager.runJob(syncUpcomingConferencesJob())
    }

    fun syncUpcomingConferencesByFiltersJob(userInitiated:Boolean = false, terms:String) =
            SyncUpcomingConferencesByFiltersJob(webService, conferenceDao, terms, syncActionDao, userInitiated)
    fun syncUpcomingConferencesByTerms(refresh: Boolean = false, terms:String) {
        // refresh is passed on as the job's userInitiated flag.
        syncJobManager.runJob(syncUpcomingConferencesByFiltersJob(refresh, terms))
    }

    fun syncPastConferencesByFiltersJob(userInitiated:Boolean = false, terms:String) =
        SyncPastConferencesByFiltersJob(webService, conferenceDao, terms, syncActionDao, userInitiated)
    fun syncPastConferencesByTerms(refresh: Boolean = false, terms:String) {
        syncJobManager.runJob(syncPastConferencesByFiltersJob(refresh, terms))
    }

    fun syncPastConferencesJob() = SyncPastConferencesJob(webService, conferenceDao, syncActionDao, false)
    fun syncPastConferences() {
        syncJobManager.runJob(syncPastConferencesJob())
    }

    fun syncConferencesJob(userInitiated:Boolean = false) =
            SyncConferencesJob(webService, conferenceDao, syncActionDao, userInitiated)
    fun syncUpdatedConferences(refresh:Boolean = false) {
        syncJobManager.runJob(syncConferencesJob(refresh))
    }

    /**
     * Only builds the job; unlike the other helpers, nothing here runs it, so the caller is left
     * to hand it to SyncJobManager.
     */
    fun syncConferenceJob(conferenceId: String, sessionManager: SessionManager,
                          serverUpdatedTime: String? = null, userInitiated:Boolean = false) =
        SyncConferenceJob(webService, conferenceDao, sessionManager, syncActionDao,
                conferenceId, serverUpdatedTime, userInitiated)


}
