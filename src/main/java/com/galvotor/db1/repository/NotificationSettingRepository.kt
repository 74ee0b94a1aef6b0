/*
 * Only builds notification setting sync jobs from the repository's service and DAOs. Nothing in
 * this class runs those jobs.
 */
package com.galvotor.db1.repository

import com.galvotor.api.GalvotorService
import com.galvotor.db1.dao.NotificationSettingDao
import com.galvotor.db1.dao.SyncActionDao
import com.galvotor.db1.syncjob.SyncJobManager
import com.galvotor.db1.syncjob.SyncNotificationSettingsJob

class NotificationSettingRepository(
    val webService: GalvotorService,
    val notificationSettingDao: NotificationSettingDao,
    val syncActionDao: SyncActionDao,
    val syncJobManager: SyncJobManager
) {
    /**
     * serverUpdatedTime defaults to null and is passed to the job unchanged.
     */
    fun syncNotificationSettingsJob(serverUpdatedTime: String? = null): SyncNotificationSettingsJob {
        return SyncNotificationSettingsJob(
            webService,
            notificationSettingDao,
            syncActionDao,
            serverUpdatedTime = serverUpdatedTime
        )
    }
}
