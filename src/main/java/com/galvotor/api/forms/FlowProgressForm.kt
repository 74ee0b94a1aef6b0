package com.galvotor.api.forms

import com.galvotor.api.form.BaseForm

/**
 * The step a user reached in a flow, and whether the flow is completed. Each value is added to the
 * body when set, so set each once.
 */
class FlowProgressForm : BaseForm() {
    var flowId: Long = 0
        set(value) { field = value; addField("flow_id", value) }
    var stepId: Long = 0
        set(value) { field = value; addField("step_id", value) }
    var isCompleted: Boolean = false
        set(value) { field = value; addField("completed", value) }
}
