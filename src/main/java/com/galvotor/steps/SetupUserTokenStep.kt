package com.galvotor.steps

import com.galvotor.api.Galvotor
import com.galvotor.api.GalvotorError
import com.galvotor.api.GalvotorService
import com.galvotor.config.Config
import com.galvotor.db1.SessionManager
import com.galvotor.util.NetworkUtils

class SetupUserTokenStep(val config: Config, val sessionManager: SessionManager) : Step() {
    override fun execute() {
        // Anonymous users have no token to check, and an offline device cannot reach the server,
        // so the step returns without any request.
        if (config.isAnonymousUser || !NetworkUtils.isDeviceOnline(config.context)) {
            return
        }

        try {
            // Fetching the current user checks whether the stored auth token is still accepted
            val service: GalvotorService = Galvotor.getInstance(config.appConfig.apiConfig).service
            service.user(config.userId).body()
        } catch (error: GalvotorError) {
            // Only an unauthorized error clears the token; any other GalvotorError is swallowed and
            // the stored token is kept.
            if (error.isUnauthorizedError()) {
                config.sessionManager.invalidateAuthToken()
            }
        }
    }
}
