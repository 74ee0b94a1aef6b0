/*
 * Records whether a given step of a given flow is completed.
 */
package com.galvotor.api.dto

data class FlowProgressDto(
    val flowId: Long,
    val stepId: Long,
    val completed: Boolean
)
