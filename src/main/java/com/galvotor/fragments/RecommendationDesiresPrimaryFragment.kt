/*
 * Shows the primary desires step of a flow and forwards user input to its view model. onCreateView
 * must run first because onActivityCreated reads the lateinit binding. The view model is then
 * created, bound into the layout together with the fragment and theme, and loaded with config. Its
 * error, flow and state LiveData drive toasts, moves to the next step and the tag list
 * respectively.
 */
package com.galvotor.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.galvotor.databinding.FragmentRecommendationDesiresPrimaryBinding
import com.galvotor.ui.ThemeBinder
import com.galvotor.util.UIUtils
import com.galvotor.viewhelpers.RecommendationTagListViewManager
import com.galvotor.viewmodels.RecommendationDesiresPrimaryViewModel

class RecommendationDesiresPrimaryFragment : FlowStepFragment() {
    lateinit var binding: FragmentRecommendationDesiresPrimaryBinding
    lateinit var viewModel: RecommendationDesiresPrimaryViewModel
    lateinit var listmgr: RecommendationTagListViewManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRecommendationDesiresPrimaryBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProviders.of(this).get(RecommendationDesiresPrimaryViewModel::class.java)

        val flowActivity = flowActivity
        if (flowActivity != null) {
            flowActivity.setupCustomActionBar(binding.toolbar)
        }
        binding.setViewModel(viewModel)
        binding.setFragment(this)

        binding.setTheme(ThemeBinder(baseActivity!!.getThemeSettings()))

        // load runs before the observers are attached, but LiveData still delivers its latest
        // value to each observer once it becomes active.
        viewModel.load(config)

        viewModel.errorEvent.observe(this, Observer { event ->
            if (event != null && !event.processed) {
                // Events already marked processed are ignored, so a handled event is not shown
                // again.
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
                // listmgr is only assigned here, so reading it before the first non-null state
                // throws UninitializedPropertyAccessException.
                listmgr = RecommendationTagListViewManager(context!!, binding.tagList, state)
            }
        })
    }

    fun onClickNext(view: View) {
        UIUtils.hideKeyboard(activity)
        viewModel.onNext()
    }
}
