/*
 * Holds one conference's settings as an immutable data class with nested Preferences, and
 * serializes either object to a JSON string through the shared Gson instance in NetworkModule. The
 * timezone is stored as its raw string and converted to a display form on each read of
 * friendlyTimezone.
 */
package com.galvotor.api.dto

import com.galvotor.api.NetworkModule
import com.galvotor.api.utils.DateUtils

data class ConferenceDto(
    val id: Long,
    val days: List<String>,
    val host: String,
    val sso: Boolean,
    val hostInternal: String,
    val loginHelpLink: String?,
    val timezone: String,
    val emsActivated: Boolean,
    val subdomain: String,
    val hashtags: String?,
    val isPublic: Boolean,
    val currentState: String,
    val start: String?,
    val finish: String?,
    val name: String,
    val updatedOn: String,
    val icon: IconDto,
    val parentId: Long?,
    val isParent: Boolean,
    val preferences: Preferences
) {
    data class Preferences(
        val gaTrackingId: String?,
        val isOpen: Boolean,
        val sessionListSpeakerType: String?,
        val hideEventChildrenOnFilter: Boolean,
        val privacyPolicyUrl: String,
        val supportUrl: String,
        val onboardingSupportUrl: String,
        val privacyContent: String
    ) {
        fun toJson(): String {
            return NetworkModule.GSON.toJson(this)
        }
    }

    /**
     * This is recomputed on every access and has no backing field, so Gson's field-based toJson
     * leaves it out.
     */
    val friendlyTimezone : String
        get() = DateUtils.friendlyTimeZone(timezone)

    fun toJson(): String {
        return NetworkModule.GSON.toJson(this)
    }

    companion object {
        const val DEFAULT_ID : Long = 0
    }
}
