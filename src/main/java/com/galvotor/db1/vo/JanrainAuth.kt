/*
 * Links an external identifier and optional username to a provider id, and the id stays null when
 * built from a DTO.
 */
package com.galvotor.db1.vo

import com.galvotor.api.dto.JanrainAuthDto

data class JanrainAuth(
        val id: Long? = null,
        val identifier: String,
        val providerId: Long,
        val username: String?
) {
    constructor(dto: JanrainAuthDto) : this(
            null,
            dto.identifier,
            dto.providerId,
            dto.username
    )
}
