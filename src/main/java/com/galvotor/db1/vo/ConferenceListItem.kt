/*
 * Compact conference row for lists, holding display fields plus the raw DTO JSON that dto() parses
 * back. dateRange() formats start and finish in the conference's own time zone, and hasDates()
 * relies on it.
 */
package com.galvotor.db1.vo

import com.galvotor.api.NetworkModule
import com.galvotor.api.dto.ConferenceDto
import com.galvotor.api.utils.DateUtils

data class ConferenceListItem(
    val id: Long,
    val name: String,
    val start: String?,
    val finish: String?,
    val subdomain: String,
    val host: String,
    val timezone: String,
    val iconUri: String,
    val json: String
) {
    fun dateRange(): String? {
        if (!start.isNullOrBlank() && !finish.isNullOrBlank()) {
            try {
                val startFormatted = DateUtils.formatDate(start, timezone, "MMM d, yyyy")
                val finishFormatted = DateUtils.formatDate(finish, timezone, "MMM d, yyyy")
                return "$startFormatted - $finishFormatted"
            } catch (e: Exception) {
                // fall through
            }
        }
        // A missing or blank date or any formatting exception ends here, so hasDates() becomes
        // false; a present start with a blank finish gives null.
        return null
    }

    fun hasDates(): Boolean =
        !dateRange().isNullOrBlank()

    fun dto(): ConferenceDto =
        NetworkModule.GSON.fromJson(json, ConferenceDto::class.java)
}
