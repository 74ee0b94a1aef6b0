/*
 * Hosts the sign-up step of a flow. Unlike the themed steps, it sets a titled action bar from the
 * config's translated string and passes the step's args() into the view model's load. Unprocessed
 * error events show as long toasts, and unprocessed flow events go to nextStep. The Submit click
 * hides the keyboard and starts the view model's sign-up.
 */
package com.galvotor.fragments

import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.galvotor.R
import com.galvotor.databinding.FragmentSignUpBinding
import com.galvotor.util.UIUtils
import com.galvotor.viewmodels.SignUpViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class SignUpFragment : FlowStepFragment() {
    lateinit var binding: FragmentSignUpBinding
    lateinit var viewModel: SignUpViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSignUpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProviders.of(this).get(SignUpViewModel::class.java)

        flowActivity?.setupActionBar(binding.toolbar, config.t(R.string.resources_onboarding_sign_up_title))

        binding.viewModel = viewModel
        binding.fragment = this

        viewModel.load(config, args())

        viewModel.errorEvent.observe(this, Observer { event ->
            if (event?.processed == false) {
                Toast.makeText(activity, event.consume(), Toast.LENGTH_LONG).show()
            }
        })

        // Each flow event carries a step name and arguments, which are passed unchanged to
        // nextStep.
        viewModel.flowEvent.observe(this, Observer { event ->
            if (event?.processed == false) {
                val eventArgs = event.consume()

                nextStep(eventArgs.name, eventArgs.args)
            }
        })
    }

    /**
     * The View parameter is unused; it keeps the click-handler signature, and binding.fragment
     * exposes that handler to the layout.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onClickSubmit(view: View) {
        UIUtils.hideKeyboard(activity)

        viewModel.signUp()
    }
}
