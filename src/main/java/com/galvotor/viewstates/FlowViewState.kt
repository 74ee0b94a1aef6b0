/*
 * Mutable state of a running flow: the flow, its current step, earlier steps, shared arguments,
 * and loading and completion flags.
 */
package com.galvotor.viewstates

import android.os.Bundle
import com.galvotor.db1.vo.Flow
import com.galvotor.db1.vo.FlowStep

data class FlowViewState(
    var isLoading: Boolean = false,
    var flowName: String,
    var flow: Flow,
    var currentStep: FlowStep,
    var prevSteps: MutableList<FlowStep> = ArrayList<FlowStep>(),
    var args: Bundle = Bundle(),
    var completed: Boolean = false
)
