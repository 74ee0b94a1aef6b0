/*
 * Fetches notification settings and passes them to the DAO's replace in one call; unlike the other
 * jobs here, it forwards an optional serverUpdatedTime to the base job, which defaults to null.
 */
package com.galvotor.db1.syncjob

import com.galvotor.api.GalvotorService
import com.galvotor.db1.dao.NotificationSettingDao
import com.galvotor.db1.dao.SyncActionDao

class SyncNotificationSettingsJob(
    val webService: GalvotorService,
    val notificationSettingDao: NotificationSettingDao,
    syncActionDao: SyncActionDao,
    serverUpdatedTime: String? = null,
    userInitiated: Boolean = false
) : SyncFromNetworkJob(syncActionDao,
    TYPE,
    "{}",
    userInitiated,
    TTL,
    serverUpdatedTime) {

    companion object {
        const val TTL = 24 * 60
        const val TYPE = "SyncNotificationSettingsJob"
    }

    override fun sync(): Pair<Int, String?> {
        val notificationSettings = webService.notificationSettings().body()!!

        notificationSettingDao.replace(notificationSettings)

        // The second element is always null here, so only the count of settings is reported.
        return Pair(notificationSettings.size, null)
    }
}
