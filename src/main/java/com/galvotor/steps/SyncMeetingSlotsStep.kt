package com.galvotor.steps

import com.galvotor.api.NetworkModule
import com.galvotor.config.Config

/**
 * Stores the conference's meeting time slots in the conference database.
 */
class SyncMeetingSlotsStep(val config: Config) : Step() {
    override fun execute() {
        if (config.isAnonymousUser) return
        val slots = conferenceService(config).meetingSlots().body()
        insertRows(config, mapOf("meeting_time_slots" to NetworkModule.GSON.toJsonTree(slots).asJsonArray))
    }
}
