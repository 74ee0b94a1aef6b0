/*
 * Records one sync run with its type, json arguments, state and timestamps, and checks its age
 * against time limits. New records start in the loading state, stamped with the current time.
 */
package com.galvotor.db1.vo

import com.galvotor.db1.util.DateUtils

data class SyncAction(val id: Long = 0,
                      val type: String, val argsJson: String, val state: Int = STATE_LOADING,
                      val start: String = DateUtils.currentTime(),
                      val finish: String? = null, val userInitiated: Boolean = false,
                      val downloadCount: Int = 0, val lastUpdated: String? = null,
                      val error: String? = null) {

    companion object {
        const val STATE_LOADING = 1
        const val STATE_SUCCESSFUL = 2
        const val STATE_FAILED = 3
    }

    // ttl is given in minutes
    fun isOutdated(ttl: Int = 5): Boolean {
        // With ttl 5, the threshold is 300000 ms before now, and any start earlier than that
        // counts as outdated.
        val threshold = System.currentTimeMillis() - (ttl * 1000 * 60)
        val startTimeMillis = com.galvotor.api.utils.DateUtils.getTimeMillis(start)
        return startTimeMillis < threshold
    }

    fun isFinishOutdated(ttlSeconds: Int = 5): Boolean {
        // A run with no finish time always counts as outdated.
        if (finish.isNullOrBlank()) {
            return true
        }
        val finishTimeMillis = com.galvotor.api.utils.DateUtils.getTimeMillis(finish)
        val currentTimeMillis = System.currentTimeMillis()
        // This limit is in seconds, not minutes, so the default of 5 means 5000 ms.
        return currentTimeMillis - finishTimeMillis > (ttlSeconds * 1000)
    }
}
