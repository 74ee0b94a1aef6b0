/*
 * Stores flows, their steps, flow events and flow progress fetched from the API, and answers
 * lookups on them. replaceFlows clears all four tables and refills them from the DTOs in one
 * transaction, so a failed insert rolls everything back to the previous contents. Each step is
 * linked to its flow through the parent flow's id; the step lookup by flow name resolves that id
 * with a subquery and returns null when no flow has the name.
 */
package com.galvotor.db1.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

import com.galvotor.api.dto.FlowDto
import com.galvotor.api.dto.FlowEventDto
import com.galvotor.api.dto.FlowProgressDto
import com.galvotor.db1.vo.Flow
import com.galvotor.db1.vo.FlowEvent
import com.galvotor.db1.vo.FlowProgress
import com.galvotor.db1.vo.FlowStep

@Dao
abstract class FlowDao {
    // region Replace
    @Transaction
    open fun replaceFlows(
        flowsDto: List<FlowDto>,
        flowEventsDto: List<FlowEventDto>,
        flowProgressesDto: List<FlowProgressDto>?
    ) {
        // Every table is emptied before any insert, so rows missing from the new lists do not
        // survive. Steps are cleared ahead of flows, the rows that carry a flow id before the rows
        // they point to.
        deleteAllFlowEvents()
        deleteAllFlowProgresses()
        deleteAllFlowSteps()
        deleteAllFlows()

        for (flowDto in flowsDto) {
            replaceFlow(Flow(flowDto))

            for (flowStepDto in flowDto.steps) {
                replaceFlowStep(FlowStep(flowDto.id, flowStepDto))
            }
        }

        for (flowEventDto in flowEventsDto) {
            replaceFlowEvent(FlowEvent(flowEventDto))
        }

        // A null progress list still leaves flow_progress empty, since the table was cleared
        // above; an empty list has the same result.
        flowProgressesDto?.let { flowProgressesDtoNotNull ->
            for (flowProgressDto in flowProgressesDtoNotNull) {
                replaceFlowProgress(FlowProgress(flowProgressDto))
            }
        }
    }
    // endregion

    // region Flow Events
    @Query("SELECT * FROM flow_event " +
            "WHERE flow_id = :flowId " +
            "ORDER BY timestamp")
    /**
     * Events come back oldest timestamp first, and an unknown flow id gives an empty list.
     */
    abstract fun findFlowEventsByFlowId(flowId: Long): List<FlowEvent>

    @Query("DELETE FROM flow_event")
    abstract fun deleteAllFlowEvents()

    @Insert
    abstract fun replaceFlowEvent(flowEvent: FlowEvent)
    // endregion

    // region Flow Progress
    @Query("SELECT * FROM flow_progress WHERE flow_id = :flowId")
    abstract fun findFlowProgressByFlowId(flowId: Long): FlowProgress?

    @Query("DELETE FROM flow_progress")
    abstract fun deleteAllFlowProgresses()

    @Insert
    abstract fun replaceFlowProgress(flowProgress: FlowProgress)
    // endregion

    // region Flow Steps
    @Query("SELECT * FROM flow_step WHERE id = :id")
    abstract fun findFlowStepById(id: Long): FlowStep?

    @Query("SELECT * FROM flow_step WHERE flow_id = (SELECT id FROM flow WHERE name = :flowName) AND resource = :resource")
    abstract fun findFlowStepByFlowNameAndResource(flowName: String, resource: String): FlowStep?

    @Query("DELETE FROM flow_step")
    abstract fun deleteAllFlowSteps()

    @Query("DELETE FROM flow_step WHERE flow_id = :flowId")
    abstract fun deleteAllFlowStepsByFlow(flowId: Long)

    @Insert
    abstract fun replaceFlowStep(flowStep: FlowStep)
    // endregion

    // region Flows
    @Query("SELECT * FROM flow WHERE name = :name")
    abstract fun findFlowByName(name: String): Flow?

    @Query("SELECT count(id) FROM flow")
    abstract fun flowCount(): Int

    @Query("DELETE FROM flow")
    abstract fun deleteAllFlows()

    @Insert
    abstract fun replaceFlow(flow: Flow)
    // endregion
}
