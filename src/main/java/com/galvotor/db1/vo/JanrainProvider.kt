/*
 * Describes a provider by id, name and descriptive name, each copied directly from its DTO.
 */
package com.galvotor.db1.vo

import com.galvotor.api.dto.JanrainProviderDto

data class JanrainProvider(
        val id: Long,
        val name: String,
        val descriptiveName: String
) {
    constructor(dto: JanrainProviderDto) : this(dto.id, dto.name, dto.descriptiveName)
}
