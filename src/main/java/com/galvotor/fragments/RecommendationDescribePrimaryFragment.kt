/*
 * Runs one step of a multi-step flow: it inflates a data-bound layout, attaches a view model
 * scoped to this fragment, and reacts to what the view model emits. After load(config), errors
 * become long toasts, flow events move the host to the named next step, and each state emission
 * rebuilds the tag list manager. The Next handler only hides the keyboard and calls onNext. In
 * this fragment, moving on happens only when flowEvent delivers a step.
 */
package com.galvotor.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.galvotor.databinding.FragmentRecommendationDescribePrimaryBinding
import com.galvotor.ui.ThemeBinder
import com.galvotor.util.UIUtils
import com.galvotor.viewhelpers.RecommendationTagListViewManager
import com.galvotor.viewmodels.RecommendationDescribePrimaryViewModel

class RecommendationDescribePrimaryFragment : FlowStepFragment() {
    lateinit var binding: FragmentRecommendationDescribePrimaryBinding
    lateinit var viewModel: RecommendationDescribePrimaryViewModel
    lateinit var listmgr: RecommendationTagListViewManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRecommendationDescribePrimaryBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProviders.of(this).get(RecommendationDescribePrimaryViewModel::class.java)

        val flowActivity = flowActivity
        if (flowActivity != null) {
            flowActivity.setupCustomActionBar(binding.toolbar)
        }
        binding.setViewModel(viewModel)
        binding.setFragment(this)

        // baseActivity!! throws if the fragment has no base activity at this point.
        binding.setTheme(ThemeBinder(baseActivity!!.getThemeSettings()))

        viewModel.load(config)

        // Only events not yet marked processed are shown, so a value that LiveData re-delivers to
        // a new observer is not toasted twice.
        viewModel.errorEvent.observe(this, Observer { event ->
            if (event != null && !event.processed) {
                Toast.makeText(activity, event.consume(), Toast.LENGTH_LONG).show()
            }
        })

        viewModel.flowEvent.observe(this, Observer { event ->
            if (event != null && !event.processed) {
                val flowEventArgs = event.consume()
                nextStep(flowEventArgs.name, flowEventArgs.args)
            }
        })

        viewModel.stateData.observe(this, Observer { state ->
            if (state != null) {
                // A new manager replaces listmgr on every non-null state, and context!! throws if
                // the fragment is detached.
                listmgr = RecommendationTagListViewManager(context!!, binding.tagList, state)
            }
        })
    }

    fun onClickNext(view: View) {
        UIUtils.hideKeyboard(activity)
        viewModel.onNext()
    }
}
