package com.galvotor.dbext.models.helpers

import com.galvotor.util.ZTracker

/**
 * The analytics events the screens send.
 */
object GaEventHelper {
    /** A creative (e.g. the launch screen) was shown. */
    fun trackCreativeIdImpression(tracker: ZTracker, creativeId: Long) {
        tracker.sendEvent("creative", "impression", creativeId.toString())
    }
}
