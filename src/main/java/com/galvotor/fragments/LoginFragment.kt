/*
 * Runs the login step of a flow: the fragment inflates a data-bound layout, hands it a
 * LoginViewModel and itself, then starts the view model with the flow config and step arguments.
 * The view model answers through three observed events, which become a toast, a move to another
 * flow step, or a progress dialog shown and hidden under one fixed tag. Clicks either pass to the
 * view model for login or pick a help destination within the fragment.
 */
package com.galvotor.fragments

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.galvotor.R
import com.galvotor.activities.LoginHelpActivity
import com.galvotor.activities.WebViewActivity
import com.galvotor.databinding.FragmentLoginBinding
import com.galvotor.util.UIUtils
import com.galvotor.util.ZEvent
import com.galvotor.viewmodels.LoginViewModel
import com.galvotor.viewstates.FlowEventArgs

import timber.log.Timber

class LoginFragment : FlowStepFragment() {
    lateinit var binding: FragmentLoginBinding
    lateinit var viewModel: LoginViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding must exist before onActivityCreated runs, because that method reads its
        // toolbar and sets its variables.
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)

        flowActivity?.setupActionBar(binding.toolbar, config.t(R.string.resources_login_title))

        // The layout receives both the view model and this fragment, so it can read view model
        // state and call fragment methods.
        with(binding) {
            viewModel = this@LoginFragment.viewModel
            fragment = this@LoginFragment
        }

        viewModel.load(config, args())

        with (viewModel) {
            errorEvent.observe(this@LoginFragment, Observer { event: ZEvent<String>? ->
                event?.let {
                    // Only an unprocessed event is shown, so an error that was already consumed is
                    // not toasted again.
                    if (!it.processed) {
                        Toast.makeText(activity, it.consume(), Toast.LENGTH_LONG).show()
                    }
                }
            })

            flowEvent.observe(this@LoginFragment, Observer { event: ZEvent<FlowEventArgs>? ->
                event?.let {
                    if (!it.processed) {
                        with(it.consume()) {
                            nextStep(name, args)
                        }
                    }
                }
            })

            progressEvent.observe(this@LoginFragment, Observer { zEvent: ZEvent<String>? ->
                zEvent?.let {
                    // A processed progress event hides the dialog and an unprocessed one shows it,
                    // reading the message with peek() rather than consume(). Both calls use the
                    // same tag, so the hide reaches the dialog that was shown.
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

    fun onClickLogin(view: View) {
        UIUtils.hideKeyboard(activity)
        viewModel.login()
    }

    fun onClickNeedHelp(view: View) {
        UIUtils.hideKeyboard(activity)

        // Help destination precedence: the conference's loginHelpLink replaces the resource link
        // when it is non-empty. If the link ends up empty but the step arguments carry an email,
        // the flow moves to the need_help step; otherwise LoginHelpActivity opens. Example: an
        // empty resource link, a null conference and an email set together lead to
        // nextStep("need_help").
        var loginHelpUrl: String? = getString(R.string.config_login_help_link)
        baseActivity.conference?.let {
            if (!TextUtils.isEmpty(it.loginHelpLink)) {
                loginHelpUrl = it.loginHelpLink
            }
        }

        if (!TextUtils.isEmpty(loginHelpUrl)) {
            Intent(activity, WebViewActivity::class.java).apply {
                putExtra("title", config.t(R.string.actions_user_login_help))
                putExtra("url", loginHelpUrl)
            }.also {
                startActivity(it)
            }
        } else if (!TextUtils.isEmpty(args().getString("email"))) {
            nextStep("need_help")
        } else {
            Intent(activity, LoginHelpActivity::class.java).also {
                startActivity(it)
            }
        }
    }
}
