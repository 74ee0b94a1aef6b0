/*
 * Base class for fragments that act as steps of a FlowActivity. Each step reports events to the
 * host through nextStep and reads the shared flow arguments from it. The skip button's visibility
 * comes from whether the host marks the current step as skippable. The retained sync task
 * fragment's target is cleared on save and on destroy, so it no longer points at this fragment.
 */
package com.galvotor.fragments

import android.os.Bundle
import android.view.View
import com.galvotor.R
import com.galvotor.activities.FlowActivity
import com.galvotor.util.UIUtils

open class FlowStepFragment : BaseFragment() {

    var syncTaskRetainedFragment: SyncTaskRetainedFragment? = null

    val flowActivity: FlowActivity?
        get() = activity as FlowActivity?

    fun nextStep(event: String, args: Bundle = Bundle()) {
        flowActivity?.nextStep(event, args)
    }

    fun args(): Bundle {
        // The !! covers the whole safe-call chain, so this throws a NullPointerException whenever
        // the fragment has no activity.
        return flowActivity?.flowArgs()!!
    }

    override fun onSaveInstanceState(outState: Bundle) {
        syncTaskRetainedFragment?.setTargetFragment(null, 0)

        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        syncTaskRetainedFragment?.setTargetFragment(null, 0)

        super.onDestroy()
    }

    /*
     * Common Callbacks that FlowStepFragment subclasses may or may not implement
     */

    open fun onClickSkip(view: View) {
        UIUtils.hideKeyboard(flowActivity)
        nextStep("skip")
    }

    /*
     * Convenience methods
     */

    fun skipBtnVisibility(): Int {
        // A missing host counts as not skippable and yields INVISIBLE, which hides the button but
        // keeps its layout space.
        return when(flowActivity?.currentStepSkippable() ?: false) {
            false -> View.INVISIBLE
            else -> View.VISIBLE
        }
    }

    fun skipBtnLabel(): String {
        return config.t(R.string.actions_skip)
    }


}
