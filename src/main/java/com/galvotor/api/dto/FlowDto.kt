/*
 * Holds a flow's id, name and steps, plus the startStepId of the step where it begins.
 */
package com.galvotor.api.dto

data class FlowDto(
    val id: Long,
    val name: String,
    val startStepId: Long,
    val steps: List<FlowStepDto>
)
