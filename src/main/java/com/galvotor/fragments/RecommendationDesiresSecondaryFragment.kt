/*
 * Hosts one step of a flow: it inflates the data-binding layout, connects a fragment-scoped view
 * model and theme to it, and turns the view model's live data into UI actions. Error events become
 * long toasts, and flow events go to nextStep with their name and arguments. Each non-null view
 * state rebuilds the tag list manager over binding.tagList. The Next click hides the keyboard and
 * hands control to the view model.
 */
package com.galvotor.fragments

import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.galvotor.databinding.FragmentRecommendationDesiresSecondaryBinding
import com.galvotor.ui.ThemeBinder
import com.galvotor.util.UIUtils
import com.galvotor.viewhelpers.RecommendationTagListViewManager
import com.galvotor.viewmodels.RecommendationDesiresSecondaryViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class RecommendationDesiresSecondaryFragment : FlowStepFragment() {
    /**
     * Set in onCreateView, so it is only valid once the view exists; onActivityCreated relies on
     * that order.
     */
    lateinit var binding: FragmentRecommendationDesiresSecondaryBinding
    lateinit var viewModel: RecommendationDesiresSecondaryViewModel
    /**
     * Replaced with a new manager on every non-null state emission rather than updated in place.
     */
    lateinit var listmgr: RecommendationTagListViewManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRecommendationDesiresSecondaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProviders.of(this).get(RecommendationDesiresSecondaryViewModel::class.java)

        flowActivity?.setupCustomActionBar(binding.toolbar)

        binding.viewModel = viewModel
        binding.fragment = this

        binding.theme = ThemeBinder(baseActivity!!.themeSettings)

        viewModel.load(config)

        // Only events whose processed flag is false are shown; null and already-processed events
        // are ignored.
        viewModel.errorEvent.observe(this, Observer { event ->
            if (event?.processed == false) {
                Toast.makeText(activity, event.consume(), Toast.LENGTH_LONG).show()
            }
        })

        viewModel.flowEvent.observe(this, Observer { event ->
            if (event?.processed == false) {
                val eventArgs = event.consume()

                nextStep(eventArgs.name, eventArgs.args)
            }
        })

        viewModel.stateData.observe(this, Observer { viewState ->
            if (viewState != null) {
                // context!! throws if a state arrives while the fragment has no context.
                listmgr = RecommendationTagListViewManager(context!!, binding.tagList, viewState)
            }
        })
    }

    @Suppress("UNUSED_PARAMETER")
    fun onClickNext(view: View) {
        UIUtils.hideKeyboard(activity)

        viewModel.onNext()
    }
}
