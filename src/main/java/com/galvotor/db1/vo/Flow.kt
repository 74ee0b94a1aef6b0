package com.galvotor.db1.vo

import com.galvotor.api.dto.FlowDto

data class Flow(
        val id: Long,
        val name: String,
        val startStepId: Long
) {
    lateinit var startStep: FlowStep
    /**
     * Must be assigned before nextStep runs, or reading it throws.
     */
    lateinit var events: List<FlowEvent>

    constructor(dto: FlowDto) : this(dto.id, dto.name, dto.startStepId)

    /**
     * Both the deprecated login flow and the SSO login flow count as login.
     */
    val isLogin: Boolean get() = name == LOGIN || name == LOGIN_SSO

    /**
     * Given the current flow step and a triggered event, find the next step in this flow
     *
     * @return Next step in flow or null if there's no enabled next step
     */
    fun nextStep(
            currentStep: FlowStep,
            eventName: String,
            userFiltersExist: Boolean
    ): FlowStep? {
        var step = currentStep

        // Disabled steps are skipped by following the same event name onward from them. Null means
        // no matching event or no target step.
        do {
            val event = events.firstOrNull { it.fromStepId == step.id && it.event == eventName } ?: return null

            step = event.toStep ?: return null
        } while (!step.isEnabled(userFiltersExist))

        return step
    }

    companion object {
        const val LOGIN = "Login Deprecated"
        const val LOGIN_SSO = "Login SSO"
        const val ONBOARDING = "Onboarding"
        const val RECOMMENDATIONS = "Tag Recommendations"
    }
}
