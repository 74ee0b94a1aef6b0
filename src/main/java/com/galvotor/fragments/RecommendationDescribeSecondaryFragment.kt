/*
 * Hosts the secondary describe step of a flow. The layout is inflated in onCreateView, and once
 * the activity exists the fragment binds a RecommendationDescribeSecondaryViewModel, itself and
 * the theme into it. The view model is loaded with config and then reports back through three
 * LiveData streams observed with this fragment as lifecycle owner: error messages become toasts,
 * flow events are passed to nextStep, and state builds the tag list.
 */
package com.galvotor.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.galvotor.databinding.FragmentRecommendationDescribeSecondaryBinding
import com.galvotor.ui.ThemeBinder
import com.galvotor.util.UIUtils
import com.galvotor.viewhelpers.RecommendationTagListViewManager
import com.galvotor.viewmodels.RecommendationDescribeSecondaryViewModel

class RecommendationDescribeSecondaryFragment : FlowStepFragment() {
    lateinit var binding: FragmentRecommendationDescribeSecondaryBinding
    lateinit var viewModel: RecommendationDescribeSecondaryViewModel
    lateinit var listmgr: RecommendationTagListViewManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRecommendationDescribeSecondaryBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProviders.of(this).get(RecommendationDescribeSecondaryViewModel::class.java)

        // Copying flowActivity into a local lets the null check smart-cast it. Without a flow
        // activity, the toolbar is not installed as the action bar.
        val flowActivity = flowActivity
        if (flowActivity != null) {
            flowActivity.setupCustomActionBar(binding.toolbar)
        }
        binding.setViewModel(viewModel)
        binding.setFragment(this)

        binding.setTheme(ThemeBinder(baseActivity!!.getThemeSettings()))

        viewModel.load(config)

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
                listmgr = RecommendationTagListViewManager(context!!, binding.tagList, state)
            }
        })
    }

    /**
     * Hides the soft keyboard before delegating to onNext, and the View argument is not used.
     */
    fun onClickNext(view: View) {
        UIUtils.hideKeyboard(activity)
        viewModel.onNext()
    }
}
