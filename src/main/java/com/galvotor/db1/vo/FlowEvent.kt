/*
 * Represents one flow transition, where an event fired at the from-step leads to the optional
 * to-step.
 */
package com.galvotor.db1.vo

import com.galvotor.api.dto.FlowEventDto

data class FlowEvent(
        val id: Long?,
        val flowId: Long,
        val fromStepId: Long,
        val event: String,
        val toStepId: Long?
) {
    lateinit var fromStep: FlowStep
    var toStep: FlowStep? = null

    /**
     * The id starts as null when the event is built from a DTO.
     */
    constructor(dto: FlowEventDto) : this(
            null,
            dto.flowId,
            dto.fromStepId,
            dto.event,
            dto.toStepId
    )
}
