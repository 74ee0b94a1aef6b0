/*
 * Drives the onboarding welcome step: the layout binding gets the view model and this fragment,
 * the view model is loaded from config, and two observers react to its one-shot events. Continue
 * hides the keyboard and asks the view model to look up the email. The outcome arrives either as
 * an error event, shown in a non-cancelable dialog whose Help button opens the support link, or as
 * a flow event that advances to the named next step. Skip leaves the flow for the home screen.
 */
package com.galvotor.fragments

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.galvotor.R
import com.galvotor.databinding.FragmentOnboardingWelcomeGalvotorBinding
import com.galvotor.interfaces.ConfirmationDialogHandler
import com.galvotor.util.UIUtils
import com.galvotor.util.ZEvent
import com.galvotor.viewmodels.OnboardingWelcomeViewModel
import com.galvotor.viewstates.FlowEventArgs

class OnboardingWelcomeGalvotorFragment : FlowStepFragment(), ConfirmationDialogHandler {
    lateinit var binding: FragmentOnboardingWelcomeGalvotorBinding
    lateinit var viewModel: OnboardingWelcomeViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnboardingWelcomeGalvotorBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressWarnings("unused")
    override fun onClickSkip(view: View) {
        UIUtils.hideKeyboard(flowActivity)
        // router, not this.nextStep
        router.showHome()
        // Finishing the flow activity after routing home takes the onboarding activity off the
        // back stack.
        flowActivity?.finish()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        flowActivity?.setupTranslucentStatusBar()

        viewModel = ViewModelProviders.of(this).get(OnboardingWelcomeViewModel::class.java)

        binding.viewModel = viewModel
        binding.fragment = this

        viewModel.load(config)

        // The processed check plus consume() makes each error show once, so a re-delivery of the
        // same stored event does not open a second dialog.
        viewModel.errorEvent.observe(this, Observer  { error: ZEvent<String?>? ->
            if (error != null && !error.processed) {
                val bundle = Bundle()
                bundle.putString("title", config.conference.name)
                bundle.putString("message", error.consume())
                bundle.putInt("yes_res_id", R.string.actions_ok)
                bundle.putInt("no_res_id", R.string.actions_help)
                // Not cancelable, so the dialog closes only through OK or Help, and the
                // confirmation handlers below receive the choice.
                bundle.putBoolean("cancelable", false)

                val df = GenericConfirmationDialogFragment.newInstance(
                    bundle,
                    this@OnboardingWelcomeGalvotorFragment
                )
                df.show(activity!!.supportFragmentManager, TAG_ERROR_DIALOG)
            }
        })

        viewModel.flowEvent.observe(this, Observer { flowEvent: ZEvent<FlowEventArgs>? ->
            if (flowEvent != null && !flowEvent.processed) {
                val eventArgs = flowEvent.consume()
                nextStep(eventArgs.name, eventArgs.args)
            }
        })
    }

    /**
     * OK takes no further action, and the user stays on this step.
     */
    override fun onPositiveConfirmation(dialog: DialogInterface?, which: Int) {}

    /**
     * Help is wired to the negative button (no_res_id) and opens the conference's onboarding
     * support URL under a translated title.
     */
    override fun onNegativeConfirmation(dialog: DialogInterface?, which: Int) {
        router.showLink(
            config.t(R.string.resources_onboarding_need_help_title),
            config.conference.preferences.onboardingSupportUrl
        )
    }

    @SuppressWarnings("unused")
    fun onClickContinue(view: View) {
        UIUtils.hideKeyboard(activity)
        viewModel.lookupEmail()
    }

    companion object {
        const val TAG_ERROR_DIALOG = "OnboardingErrorDialog"
    }
}
