/*
 * Records a flow's current step and its completion flag, and the step object is attached later.
 */
package com.galvotor.db1.vo

import com.galvotor.api.dto.FlowProgressDto

data class FlowProgress(
        val flowId: Long,
        val stepId: Long,
        val completed: Boolean
) {
    lateinit var step: FlowStep

    constructor(dto: FlowProgressDto) : this(dto.flowId, dto.stepId, dto.completed)
}
