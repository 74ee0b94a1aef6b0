package com.galvotor.steps

import com.galvotor.config.Config
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Stores the conference's meeting time slots in the conference database, in the conference's local
 * time ("yyyy-MM-dd HH:mm"), as MeetingTimeSlot reads them.
 */
class SyncMeetingSlotsStep(val config: Config) : Step() {
    override fun execute() {
        if (config.isAnonymousUser) return
        val slots = conferenceService(config).meetingSlots().body()
        val zone = ZoneId.of(config.conference!!.timezone)
        val local = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
        val rows = JsonArray()
        for (slot in slots) {
            rows.add(JsonObject().apply {
                addProperty("start", local.format(Instant.parse(slot.start).atZone(zone)))
                addProperty("finish", local.format(Instant.parse(slot.finish).atZone(zone)))
            })
        }
        insertRows(config, mapOf("meeting_time_slots" to rows))
    }
}
