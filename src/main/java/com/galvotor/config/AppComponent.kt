/*
 * Builds the app's shared modules in dependency order inside init and holds them for the rest of
 * the app. Preferences, database and network come first. The network logging level follows
 * appInfo.debug. A wrapper around the system AccountManager feeds the session manager, which also
 * takes the network and database modules. The repository module is built last because it takes all
 * the others.
 */
package com.galvotor.config

import android.accounts.AccountManager
import android.content.Context
import com.galvotor.api.NetworkModule
import com.galvotor.db1.AppInfo
import com.galvotor.db1.DatabaseModule
import com.galvotor.db1.PrefModule
import com.galvotor.db1.RepoModule
import com.galvotor.db1.SessionManager
import com.galvotor.db1.ZAccountManager
import com.galvotor.db1.syncjob.SyncJobManager

class AppComponent(context: Context, val appInfo: AppInfo) {

    val prefModule: PrefModule
    val databaseModule: DatabaseModule
    val networkModule: NetworkModule
    val sessionManager: SessionManager
    val syncJobManager: SyncJobManager
    val repoModule: RepoModule

    init {
        prefModule = PrefModule(context, appInfo)
        databaseModule = DatabaseModule(context)
        networkModule = NetworkModule(
                appInfo.userAgent,
                appInfo.domain,
                if (appInfo.debug) {
                    NetworkModule.LOG_BASIC
                } else {
                    NetworkModule.LOG_NONE
                }
        )
        // This is kept as a local, so only the session manager gets it.
        val accountManager = ZAccountManager(
                AccountManager.get(context),
                appInfo.accountType,
                appInfo.authTokenType)
        sessionManager = SessionManager(
                context,
                appInfo,
                accountManager,
                networkModule,
                databaseModule)
        syncJobManager = SyncJobManager()
        // This must stay last because its constructor needs every module assigned above.
        repoModule = RepoModule(appInfo, prefModule, networkModule, databaseModule, sessionManager, syncJobManager)
    }
}
