/*
 * Hosts the overview step of a flow: it inflates its binding, attaches a fragment-scoped view
 * model and the theme, then starts loading with the step's config. It listens to two event
 * streams. Unprocessed errors show as long toasts, and unprocessed flow events go to nextStep to
 * move the flow on. The Continue click hides the keyboard before asking the view model to
 * continue.
 */
package com.galvotor.fragments

import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.galvotor.databinding.FragmentRecommendationOverviewBinding
import com.galvotor.ui.ThemeBinder
import com.galvotor.util.UIUtils
import com.galvotor.viewmodels.RecommendationOverviewViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class RecommendationOverviewFragment : FlowStepFragment() {
    lateinit var binding: FragmentRecommendationOverviewBinding
    lateinit var viewModel: RecommendationOverviewViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRecommendationOverviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // ViewModelProviders.of(this) scopes the view model to this fragment, so it survives the
        // fragment's configuration changes.
        viewModel = ViewModelProviders.of(this).get(RecommendationOverviewViewModel::class.java)

        flowActivity?.setupCustomActionBar(binding.toolbar)

        binding.viewModel = viewModel
        binding.fragment = this

        // baseActivity must be set by this point, because the !! throws otherwise.
        binding.theme = ThemeBinder(baseActivity!!.themeSettings)

        viewModel.load(config)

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
    }

    @Suppress("UNUSED_PARAMETER")
    fun onClickContinue(view: View) {
        UIUtils.hideKeyboard(activity)

        viewModel.onContinue()
    }
}
