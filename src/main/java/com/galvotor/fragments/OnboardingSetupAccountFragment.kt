/*
 * Shows the account setup step of an onboarding flow, with a help action in the toolbar. After the
 * view is inflated, onActivityCreated takes the toolbar title from the current flow step and fills
 * an info icon. It then binds the view model, fragment and theme into the layout and loads the
 * view model with the flow config and step arguments. Error, flow and progress events from the
 * view model drive toasts, step changes and a progress dialog kept under one tag.
 */
package com.galvotor.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.view.MenuItemCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.galvotor.R
import com.galvotor.databinding.FragmentOnboardingSetupAccountBinding
import com.galvotor.dbext.models.actions.Action
import com.galvotor.dbext.models.helpers.FlowStepHelper
import com.galvotor.util.ToolbarUtils
import com.galvotor.util.ZEvent
import com.galvotor.viewmodels.OnboardingSetupAccountViewModel
import com.galvotor.viewstates.FlowEventArgs

import timber.log.Timber

class OnboardingSetupAccountFragment : FlowStepFragment() {
    lateinit var binding: FragmentOnboardingSetupAccountBinding
    lateinit var viewModel: OnboardingSetupAccountViewModel

    override fun onCreateView (inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOnboardingSetupAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this opt-in, onCreateOptionsMenu and onOptionsItemSelected are not called for
        // this fragment's menu.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The item is built in code with id R.id.menu_help, which onOptionsItemSelected matches.
        // SHOW_AS_ACTION_ALWAYS keeps it as an icon in the bar rather than in the overflow.
        val menuItem = menu.add(0, R.id.menu_help, 0, config.t(R.string.actions_help))
        menuItem.setIcon(R.drawable.ic_action_help)
        ToolbarUtils.tintMenuIcon(menuItem, resources.getColor(R.color.toolbar_text_color))
        MenuItemCompat.setShowAsAction(menuItem, MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_help) {
            router
                .showLink(config.t(R.string.resources_onboarding_need_help_title),
                        config.conference.preferences.onboardingSupportUrl)
            // Returning true marks the click as handled; any other item falls through to the
            // superclass.
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProviders.of(this).get(OnboardingSetupAccountViewModel::class.java)

        // The title comes from the current step's resource, so when there is no current step,
        // setupActionBar is not called at all.
        flowActivity?.currentStep()?.let {
            flowActivity?.setupActionBar(binding.toolbar, FlowStepHelper.getPageTitle(config, it.resource))
        }

        // The !! throws if the fragment is not hosted by a flow activity, whereas the other
        // flowActivity calls are simply skipped on null.
        binding.infoIcon.typeface = flowActivity!!.iconFont
        binding.infoIcon.text = Action.getIconString("PAGE_VIEW")

        with (binding) {
            setViewModel(this@OnboardingSetupAccountFragment.viewModel);
            setFragment(this@OnboardingSetupAccountFragment)
            setThemeSettings(flowActivity?.themeSettings)
        }

        viewModel.load(config, args())

        with (viewModel) {
            errorEvent.observe(this@OnboardingSetupAccountFragment, Observer { event: ZEvent<String?>? ->
                event?.let {
                    // Only an unprocessed error is shown, so a consumed event does not raise a
                    // second toast.
                    if (!it.processed) {
                        Toast.makeText(activity, it.consume(), Toast.LENGTH_LONG).show()
                    }
                }
            })

            flowEvent.observe(this@OnboardingSetupAccountFragment, Observer { event: ZEvent<FlowEventArgs>? ->
                event?.let {
                    if (!it.processed) {
                        with(it.consume()) {
                            nextStep(name, args)
                        }
                    }
                }
            })

            progressEvent.observe(this@OnboardingSetupAccountFragment, Observer { zEvent: ZEvent<String>? ->
                zEvent?.let {
                    // The same tag is used to show and to hide, so hideDialog targets the dialog
                    // opened by an earlier unprocessed event.
                    if (it.processed) {
                        Timber.i("---> Trying to hide dialog <---")
                        flowActivity?.hideDialog("ONBOARDING_SETUP_ACCOUNT_PROGRESS")
                    } else {
                        Timber.i("---> Trying to show dialog <---")
                        flowActivity?.showProgressDialog("ONBOARDING_SETUP_ACCOUNT_PROGRESS", it.peek())
                    }
                }
            })
        }
    }
}
