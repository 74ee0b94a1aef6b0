/*
 * Carries one flow transition from a step, by event, to a next step that may be null.
 */
package com.galvotor.api.dto

data class FlowEventDto(
    val id: Long,
    val flowId: Long,
    val fromStepId: Long,
    val event: String,
    val toStepId: Long?
)
