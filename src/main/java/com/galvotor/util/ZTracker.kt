package com.galvotor.util

import com.galvotor.config.Config
import timber.log.Timber

/**
 * The analytics tracker of the conference's tracking id (preferences.ga_tracking_id). No analytics
 * service is linked in, so events go to the log.
 */
class ZTracker private constructor(val trackingId: String?) {

    fun sendEvent(category: String, action: String, label: String) {
        Timber.i("[%s] %s / %s / %s", trackingId, category, action, label)
    }

    companion object {
        fun getInstance(config: Config): ZTracker {
            return ZTracker(config.conference?.preferences?.gaTrackingId)
        }
    }
}
