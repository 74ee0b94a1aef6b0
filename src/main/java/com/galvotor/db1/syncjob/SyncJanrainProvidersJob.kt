/*
 * Downloads the Janrain provider list and replaces the stored set through JanrainDao in one call.
 */
package com.galvotor.db1.syncjob

import com.galvotor.api.GalvotorService
import com.galvotor.db1.dao.JanrainDao
import com.galvotor.db1.dao.SyncActionDao

class SyncJanrainProvidersJob(val webService: GalvotorService,
                              val janrainDao: JanrainDao,
                              syncActionDao: SyncActionDao,
                              userInitiated: Boolean = false) :
        SyncFromNetworkJob(syncActionDao, TYPE, "{}", userInitiated, TTL) {

    override fun sync(): Pair<Int, String?> {
        val janrainProviderDtos = webService.janrainProviders().body()
        janrainDao.replaceJanrainProviders(janrainProviderDtos)
        // No cursor is returned, so freshness depends on the TTL and the run's start time.
        return Pair(janrainProviderDtos.size, null)
    }

    companion object {
        const val TYPE = "SyncJanrainProvidersJob"
        const val TTL = 5
    }
}
