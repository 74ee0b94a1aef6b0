package com.galvotor.util

import com.galvotor.R
import com.galvotor.api.GalvotorError
import com.galvotor.asynctasks.DataSyncTask
import com.galvotor.config.Config

/**
 * Signs in with email and password: the backend checks them and returns the user with a token,
 * which becomes the session's account in place of the current (anonymous) one. Blocking.
 */
class LoginHelper(val config: Config, val email: String?, val password: String?) {
    fun performLogin(): DataSyncTask.Result {
        if (!NetworkUtils.isDeviceOnline(config.context)) {
            return DataSyncTask.Result(false, config.t(R.string.errors_no_internet))
        }
        return try {
            val sessionManager = config.appComponent.sessionManager
            val user = config.appComponent.networkModule.provideAnonymousRootGalvotorService().login(email, password).body()
            user.password = password
            // The conference the user was looking at stays the session's conference.
            sessionManager.login(user, sessionManager.session()?.conference)
            DataSyncTask.Result(true, user)
        } catch (e: GalvotorError) {
            DataSyncTask.Result(false, e.errorBody)
        } catch (e: Exception) {
            // An unreadable reply or a failed connection gets the app's own retry message.
            DataSyncTask.Result(false, config.t(R.string.error_try_again))
        }
    }
}
