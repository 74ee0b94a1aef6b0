/*
 * Shows the onboarding welcome step: a splash image picked for the screen orientation and a
 * continue action that asks the view model to look up an email. The splash is set from
 * onCreateView, since it needs only the inflated binding. onActivityCreated then sets the status
 * bar, binds the view model, fragment and theme, and loads the view model with the config. View
 * model errors open a confirmation dialog whose buttons return to this fragment's handler methods,
 * and flow events move to the next step.
 */
package com.galvotor.fragments

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.squareup.picasso.Picasso
import com.galvotor.R
import com.galvotor.databinding.FragmentOnboardingWelcomeBinding
import com.galvotor.db.prefs.ConferencePrefs
import com.galvotor.dbext.models.helpers.GaEventHelper
import com.galvotor.interfaces.ConfirmationDialogHandler
import com.galvotor.ui.ThemeBinder
import com.galvotor.util.UIUtils
import com.galvotor.util.ZEvent
import com.galvotor.util.ZTracker
import com.galvotor.viewmodels.OnboardingWelcomeViewModel
import com.galvotor.viewstates.FlowEventArgs

class OnboardingWelcomeFragment : FlowStepFragment(), ConfirmationDialogHandler {
    lateinit var binding: FragmentOnboardingWelcomeBinding
    lateinit var viewModel: OnboardingWelcomeViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOnboardingWelcomeBinding.inflate(inflater, container, false)
        setupSplash()
        return binding.root
    }

    fun setupSplash() {
        // Landscape gets the landscape launch screen URL; portrait and any other orientation value
        // use the portrait URL.
        val splashUrl: String? =
            when (resources.configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> ConferencePrefs.getPortraitLaunchScreenUrl(config.prefsManager)
                Configuration.ORIENTATION_LANDSCAPE -> ConferencePrefs.getLandscapeLaunchScreenUrl(config.prefsManager)
                else -> ConferencePrefs.getPortraitLaunchScreenUrl(config.prefsManager)
            }

        if (!splashUrl.isNullOrEmpty()) {
            val creativeId = ConferencePrefs.getLaunchScreenCreativeId(config.prefsManager)
            // A creative id of -1 is skipped, so an impression is tracked only when the stored id
            // differs from it.
            if (creativeId != -1L) {
                GaEventHelper.trackCreativeIdImpression(ZTracker.getInstance(config), creativeId)
            }

            // Picasso loads the remote image into the view asynchronously; without a URL, the
            // bundled splash drawable is used instead.
            Picasso.with(context).load(splashUrl).into(binding.splashscreen)
        } else {
            binding.splashscreen.setImageResource(R.drawable.splash)
        }


    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        flowActivity?.setupTranslucentStatusBar()

        viewModel = ViewModelProviders.of(this).get(OnboardingWelcomeViewModel::class.java)

        with(binding) {
            viewModel = this@OnboardingWelcomeFragment.viewModel
            fragment = this@OnboardingWelcomeFragment
            // flowActivity!! throws here if the fragment is not hosted by a flow activity.
            theme = ThemeBinder(flowActivity!!.themeSettings)
        }

        viewModel.load(config)

        with(viewModel) {
            errorEvent.observe(this@OnboardingWelcomeFragment, Observer { event: ZEvent<String>? ->
                event?.let {
                    if (!it.processed) {
                        // The positive button is labelled OK and is ignored in
                        // onPositiveConfirmation. The negative one is labelled Help and opens the
                        // support link in onNegativeConfirmation. The cancelable flag is passed as
                        // false.
                        val args =
                            Bundle().apply {
                                putString("title", config.conference.name)
                                putString("message", it.consume())
                                putInt("yes_res_id", R.string.actions_ok)
                                putInt("no_res_id", R.string.actions_help)
                                putBoolean("cancelable", false)
                            }

                        // Passing this fragment as the handler sends button clicks back to
                        // onPositiveConfirmation and onNegativeConfirmation. activity!! throws if
                        // the fragment is detached.
                        GenericConfirmationDialogFragment.newInstance(args, this@OnboardingWelcomeFragment)
                            .show(activity!!.supportFragmentManager, TAG_ERROR_DIALOG)
                    }
                }
            })

            flowEvent.observe(this@OnboardingWelcomeFragment, Observer { event: ZEvent<FlowEventArgs>? ->
                event?.let {
                    if (!it.processed) {
                        with(it.consume()) {
                            nextStep(name, args)
                        }
                    }
                }
            })
        }
    }

    fun onClickContinue(view: View) {
        UIUtils.hideKeyboard(activity)
        // The keyboard is hidden before the lookup starts, so it does not cover any dialog or next
        // step that follows.
        viewModel.lookupEmail()
    }

    override fun onPositiveConfirmation(dialog: DialogInterface, id: Int) {
        // not used
    }

    override fun onNegativeConfirmation(dialog: DialogInterface, id: Int) {
        router
            .showLink(config.t(R.string.resources_onboarding_need_help_title),
            config.conference.preferences.onboardingSupportUrl)
    }

    companion object {
        /**
         * Fragment manager tag under which the error dialog is shown.
         */
        const val TAG_ERROR_DIALOG = "OnboardingErrorDialog"
    }
}
