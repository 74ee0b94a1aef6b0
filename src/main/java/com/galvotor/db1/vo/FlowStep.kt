/*
 * A flow step identified by its resource path, where isEnabled decides whether Flow.nextStep may
 * stop at the step or must skip past it.
 */
package com.galvotor.db1.vo

import com.galvotor.api.dto.FlowStepDto

data class FlowStep(
        val id: Long,
        val flowId: Long,
        val resource: String
) {
    /**
     * The flow id is passed in separately, and the resource is derived from the DTO.
     */
    constructor(flowId: Long, dto: FlowStepDto) : this(dto.id, flowId, dto.figureResource())

    /**
     * Only the tags resource depends on the flag, while every other resource (including the four
     * recommendation ones) is always enabled, so only tag steps can be skipped when no user
     * filters exist.
     */
    fun isEnabled(userFiltersExist: Boolean): Boolean {
        return when (resource) {
            // The "Tag Selection" step is only enabled when user filters exist.
            RESOURCE_TAGS   -> userFiltersExist

            RESOURCE_RECOMMENDATION_DESCRIBE_PRIMARY,
            RESOURCE_RECOMMENDATION_DESCRIBE_SECONDARY,
            RESOURCE_RECOMMENDATION_DESIRES_PRIMARY,
            RESOURCE_RECOMMENDATION_DESIRES_SECONDARY
                            -> true

            else            -> true
        }
    }

    companion object {
        const val RESOURCE_TAGS = "/tag/item{/id}"
        const val RESOURCE_RECOMMENDATION_DESCRIBE_PRIMARY = "/item_tag/describes_primary"
        const val RESOURCE_RECOMMENDATION_DESCRIBE_SECONDARY = "/item_tag/describes_secondary"
        const val RESOURCE_RECOMMENDATION_DESIRES_PRIMARY = "/item_tag/desires_primary"
        const val RESOURCE_RECOMMENDATION_DESIRES_SECONDARY = "/item_tag/desires_secondary"
    }
}
