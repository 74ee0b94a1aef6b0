/*
 * Runs one step of a flow that edits the user's profile. The view is inflated from a data-binding
 * layout. Once the activity exists, the fragment gets its view model, binds it with itself and a
 * theme, and loads it with the step's config. Two event streams from the view model are observed:
 * error events appear as long toasts, and flow events move the flow to the named next step with
 * its arguments. The Done action hides the keyboard before handing off to the view model.
 */
package com.galvotor.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.ViewModelProviders

import com.galvotor.databinding.FragmentUpdateProfileBinding
import com.galvotor.ui.ThemeBinder
import com.galvotor.util.UIUtils
import com.galvotor.viewmodels.UpdateProfileViewModel

class UpdateProfileFragment : FlowStepFragment() {
    lateinit var binding: FragmentUpdateProfileBinding
    lateinit var viewModel: UpdateProfileViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                savedInstanceState: Bundle?): View {
        // The root is not attached here; the fragment manager attaches the returned view.
        binding = FragmentUpdateProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoping the view model to this fragment keeps it across configuration changes.
        viewModel = ViewModelProviders.of(this).get(UpdateProfileViewModel::class.java)
        flowActivity?.setupCustomActionBar(binding.toolbar)
        binding.viewModel = viewModel
        binding.fragment = this
        // The !! throws if no base activity is attached.
        binding.theme = ThemeBinder(baseActivity!!.themeSettings)
        viewModel.load(config)

        viewModel.errorEvent.observe(this, {
            it?.run {
                // An event whose processed flag is already set is skipped, so it is not handled
                // twice when the observer attaches again. consume() supplies its payload.
                if (!processed) {
                    Toast.makeText(activity, consume(), Toast.LENGTH_LONG).show()
                }
            }
        })

        viewModel.flowEvent.observe(this, {
            it?.run {
                if (!processed) {
                    val flowEventArgs = this.consume()
                    nextStep(flowEventArgs.name, flowEventArgs.args)
                }
            }
        })
    }

    /**
     * The View parameter is there only to fit the click-handler signature.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onClickDone(view: View) {
        UIUtils.hideKeyboard(activity)
        viewModel.done()
    }
}
