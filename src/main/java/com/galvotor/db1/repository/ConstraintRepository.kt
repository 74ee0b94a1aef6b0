/*
 * Reads stored constraints through ConstraintDao, decodes the meeting-location one, and queues
 * SyncConstraintsJob through SyncJobManager to refresh them from the web service.
 */
package com.galvotor.db1.repository

import com.galvotor.api.NetworkModule
import com.galvotor.api.GalvotorService
import com.galvotor.db1.dao.ConstraintDao
import com.galvotor.db1.dao.SyncActionDao
import com.galvotor.db1.syncjob.SyncConstraintsJob
import com.galvotor.db1.syncjob.SyncJobManager
import com.galvotor.db1.vo.MeetingLocationConstraint

class ConstraintRepository constructor(val webService:GalvotorService,
                               val constraintDao: ConstraintDao,
                               val syncActionDao: SyncActionDao,
                               val syncJobManager: SyncJobManager) {

    fun meetingLocationConstraint(): MeetingLocationConstraint? {
        // Looks up the row of type Constraints::MeetingLocation and parses its options JSON with
        // the shared Gson instance; with no row the result is null.
        val constraint = constraintDao.findConstraintByType("Constraints::MeetingLocation")
        constraint?.let {
            return NetworkModule.GSON.fromJson(it.optionsJson, MeetingLocationConstraint::class.java)
        }
        return null
    }

    fun syncConstraints(userInitiated: Boolean = false) {
        // userInitiated is forwarded unchanged to the job built below.
        syncJobManager.runJob(syncConstraintsJob(userInitiated))
    }

    fun syncConstraintsJob(userInitiated: Boolean = false) =
        SyncConstraintsJob(webService, constraintDao, syncActionDao, userInitiated)
}
