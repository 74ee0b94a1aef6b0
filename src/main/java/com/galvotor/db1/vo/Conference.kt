/*
 * Flat conference record built from a ConferenceDto. The secondary constructor copies scalar
 * fields, takes the icon's URI, and serializes the preferences and the whole DTO to JSON strings.
 * dto() parses that stored JSON back with the shared Gson, so DTO fields not copied out stay
 * reachable.
 */
package com.galvotor.db1.vo

import com.galvotor.api.NetworkModule
import com.galvotor.api.dto.ConferenceDto

data class Conference(
    val id: Long,
    val name: String,
    val subdomain: String,
    val sso: Boolean,
    val start: String?,
    val finish: String?,
    val timezone: String,
    val currentState: String,
    val iconUri: String,
    val emsActivated: Boolean,
    val isPublic: Boolean,
    val isParent: Boolean,
    val updatedOn: String,
    val hashtags: String?,
    val host: String,
    val hostInternal: String,
    val loginHelpLink: String?,
    val parentId: Long?,
    val preferencesJson: String?,
    val json: String
) {
    constructor(dto: ConferenceDto) : this(
        dto.id,
        dto.name,
        dto.subdomain,
        dto.sso,
        dto.start,
        dto.finish,
        dto.timezone,
        dto.currentState,
        dto.icon.uri,
        dto.emsActivated,
        dto.isPublic,
        dto.isParent,
        dto.updatedOn,
        dto.hashtags,
        dto.host,
        dto.hostInternal,
        dto.loginHelpLink,
        dto.parentId,
        dto.preferences.toJson(),
        dto.toJson()
    )

    /**
     * copy() with a changed flat field leaves json untouched, so this still returns the DTO as it
     * was at construction.
     */
    fun dto(): ConferenceDto =
        NetworkModule.GSON.fromJson(json, ConferenceDto::class.java)
}
