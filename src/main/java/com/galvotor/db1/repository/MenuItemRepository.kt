/*
 * Builds menu item sync jobs and hands them to syncJobManager, passing userInitiated through to
 * each job.
 */
package com.galvotor.db1.repository

import com.galvotor.api.GalvotorService
import com.galvotor.db1.dao.MenuItemDao
import com.galvotor.db1.dao.SyncActionDao
import com.galvotor.db1.syncjob.SyncJobManager
import com.galvotor.db1.syncjob.SyncMenuItemsJob

class MenuItemRepository(
    val webService: GalvotorService,
    val menuItemDao: MenuItemDao,
    val syncActionDao: SyncActionDao,
    val syncJobManager: SyncJobManager
) {
    /**
     * By default the sync counts as not user initiated; the job is given to syncJobManager.runJob
     * rather than executed here.
     */
    fun syncMenuItems(userInitiated: Boolean = false) {
        syncJobManager.runJob(syncMenuItemsJob(userInitiated))
    }

    fun syncMenuItemsJob(userInitiated: Boolean = false): SyncMenuItemsJob {
        return SyncMenuItemsJob(
            webService,
            menuItemDao,
            syncActionDao,
            userInitiated = userInitiated
        )
    }
}
