/*
 * Fetches menu items from the web service and passes the whole list to the DAO, registering with
 * the base job under TYPE with an empty "{}" parameter string.
 */
package com.galvotor.db1.syncjob

import com.galvotor.api.GalvotorService
import com.galvotor.db1.dao.MenuItemDao
import com.galvotor.db1.dao.SyncActionDao

class SyncMenuItemsJob(
    val webService: GalvotorService,
    val menuItemDao: MenuItemDao,
    syncActionDao: SyncActionDao,
    userInitiated: Boolean = false
) : SyncFromNetworkJob(syncActionDao,
    TYPE,
    "{}",
    userInitiated,
    TTL) {

    companion object {
        const val TTL = 5
        const val TYPE = "SyncMenuItemsJob"
    }

    override fun sync(): Pair<Int, String?> {
        // A null body throws here, before the DAO is touched.
        val menuItems = webService.menuItems().body()!!

        menuItemDao.replaceMenuItems(menuItems)

        return Pair(menuItems.size, null)
    }
}
