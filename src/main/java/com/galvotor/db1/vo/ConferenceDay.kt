/*
 * One selectable conference day. Index 0 marks a synthetic all-days entry whose text is shown raw,
 * while other days render as medium dates in GMT.
 */
package com.galvotor.db1.vo

import com.galvotor.api.NetworkModule
import com.galvotor.api.utils.DateUtils

data class ConferenceDay(
    val conferenceId: Long,
    val day: String,
) {
    /**
     * Declared outside the primary constructor, so equals, hashCode and copy ignore it, and copy()
     * resets it to -1.
     */
    var index = -1

    constructor(conferenceId: Long, day: String, index: Int) : this(conferenceId, day) {
        this.index = index
    }

    fun formattedDay(): String {
        return if (isAllDays) day else DateUtils.formatMediumDate(day, "GMT")
    }

    override fun toString(): String {
        return formattedDay()
    }

    fun toJson(): String = NetworkModule.GSON.toJson(this)

    // Index 0 marks the synthetic "all days" entry
    val isAllDays: Boolean
        get() = index == 0

    companion object {
        fun getAllDaysItem(conferenceId: Long, day: String): ConferenceDay {
            return ConferenceDay(conferenceId, day, 0)
        }

        fun fromJson(json: String): ConferenceDay {
            return NetworkModule.GSON.fromJson(json, ConferenceDay::class.java)
        }
    }
}
