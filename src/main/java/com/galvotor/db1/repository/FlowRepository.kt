/*
 * Reads flows from the local DAO cache and attaches their start step, their events and the steps
 * each event links, syncing from the backend first when a flow is not cached. Progress is written
 * to the cache right away, then sent to the backend, and the server's reply then overwrites that
 * cached row.
 */
package com.galvotor.db1.repository

import com.galvotor.api.GalvotorService
import com.galvotor.api.dto.FlowProgressDto
import com.galvotor.api.forms.FlowProgressForm
import com.galvotor.db1.dao.FlowDao
import com.galvotor.db1.dao.SyncActionDao
import com.galvotor.db1.syncjob.SyncFlowsJob
import com.galvotor.db1.syncjob.SyncJobManager
import com.galvotor.db1.vo.Flow
import com.galvotor.db1.vo.FlowProgress
import com.galvotor.db1.vo.FlowStep

class FlowRepository(
    val webService: GalvotorService,
    val flowDao: FlowDao,
    val syncActionDao: SyncActionDao,
    val isAnonymous: Boolean,
    val syncJobManager: SyncJobManager
) {
    /**
     * The start step and each event's from and to steps are looked up one by one, so every call
     * makes one DAO query per event on top of the flow and start step.
     */
    fun findByName(name: String): Flow {
        // fall back to a sync when the flow isn't cached yet
        val flow = flowDao.findFlowByName(name) ?: run {
            syncFlows()
            // After syncFlows the name is expected to exist; if the sync did not store it, the !!
            // throws a NullPointerException.
            flowDao.findFlowByName(name)!!
        }

        // A missing start step or from step raises IllegalStateException through checkNotNull,
        // whereas a to step id with no cached step just leaves toStep null.
        val startStep = checkNotNull(flowDao.findFlowStepById(flow.startStepId))
        flow.startStep = startStep

        flow.events = flowDao.findFlowEventsByFlowId(flow.id)
        for (event in flow.events) {
            val fromStep = checkNotNull(flowDao.findFlowStepById(event.fromStepId))
            event.fromStep = fromStep

            // Events with a null toStepId keep toStep unset, so a caller cannot assume every event
            // has a target step.
            event.toStepId?.let {
                event.toStep = flowDao.findFlowStepById(it)
            }
        }

        return flow
    }

    /**
     * The job's execute is called directly rather than handed to syncJobManager, so this call does
     * not return until execute does.
     */
    fun syncFlows() {
        syncFlowsJob().execute()
    }

    fun syncFlowsJob(): SyncFlowsJob {
        return SyncFlowsJob(
            webService,
            flowDao,
            isAnonymous,
            syncActionDao
        )
    }

    /**
     * Returns null when no progress is cached for the flow; otherwise the stored step must exist
     * or checkNotNull throws.
     */
    fun findFlowProgress(flowId: Long): FlowProgress? {
        val flowProgress = flowDao.findFlowProgressByFlowId(flowId)
        if (flowProgress != null) {
            val step = checkNotNull(flowDao.findFlowStepById(flowProgress.stepId))
            flowProgress.step = step
        }

        return flowProgress
    }

    fun stepExists(flowName: String, resource: String): Boolean {
        return flowDao.findFlowStepByFlowNameAndResource(flowName, resource) != null
    }

    /**
     * A null nextStep marks the flow completed and keeps progress on currentStep; for example,
     * going from step 3 to step 4 stores step 4 as not completed, while step 4 with no next step
     * stores step 4 as completed.
     */
    fun updateProgress(flow: Flow, currentStep: FlowStep, nextStep: FlowStep?) {
        // update the local cache
        flowDao.replaceFlowProgress(
            FlowProgress(
                flow.id,
                nextStep?.id ?: currentStep.id,
                nextStep == null
            )
        )

        // sync w/ the backend
        val form = FlowProgressForm().apply {
            flowId = flow.id

            if (nextStep != null) {
                stepId = nextStep.id
                isCompleted = false
            } else {
                stepId = currentStep.id
                isCompleted = true
            }
        }
        val flowProgressDto: FlowProgressDto = webService.updateFlowProgress(form.body).body()
        // The server's reply replaces the row written above, so the cache ends up holding the
        // backend's view of progress.
        flowDao.replaceFlowProgress(FlowProgress(flowProgressDto))
    }
}
