/*
 * Replaces all local flow data in one DAO call from three downloads: flows, flow events and, for
 * signed-in users, flow progress.
 */
package com.galvotor.db1.syncjob

import com.galvotor.api.GalvotorService
import com.galvotor.db1.dao.FlowDao
import com.galvotor.db1.dao.SyncActionDao

class SyncFlowsJob(val webService: GalvotorService,
                   val flowDao: FlowDao,
                   val isAnonymous: Boolean,
                   syncActionDao: SyncActionDao,
                   userInitiated: Boolean = false) :
        SyncFromNetworkJob(syncActionDao, TYPE, "{}", userInitiated, TTL) {

    override fun sync(): Pair<Int, String?> {
        val flowDtos = webService.flows().body()
        val flowEventDtos = webService.flowEvents().body()
        // Anonymous sessions skip the progress request and pass null, leaving replaceFlows to
        // handle the missing list.
        val progressDtos = if (isAnonymous.not()) webService.flowProgressList().body() else null

        flowDao.replaceFlows(flowDtos, flowEventDtos, progressDtos)

        // Only flows are counted.
        return Pair(flowDtos.size, null)
    }

    companion object {
        const val TYPE = "SyncFlowsJob"
        const val TTL = 5
    }
}
