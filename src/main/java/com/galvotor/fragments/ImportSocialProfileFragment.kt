/*
 * Lets a flow step sign the user in through the JREngage dialog with the linkedin provider, then
 * hands the returned token to ImportSocialProfileViewModel for import. onActivityCreated sets up
 * the engage instance and binds the view model, fragment and theme into the layout. It then loads
 * the view model with config and observes its two event streams: errors become toasts and flow
 * events advance the flow. onClickImport registers this fragment as the engage delegate before
 * showing the dialog. The success, cancel and failure callbacks each remove that registration, so
 * one registration covers one sign-in attempt.
 */
package com.galvotor.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.janrain.android.engage.JREngage
import com.janrain.android.engage.JREngageDelegate
import com.janrain.android.engage.JREngageError
import com.janrain.android.engage.net.async.HttpResponseHeaders
import com.janrain.android.engage.types.JRActivityObject
import com.janrain.android.engage.types.JRDictionary
import com.galvotor.databinding.FragmentImportSocialProfileBinding
import com.galvotor.ui.ThemeBinder
import com.galvotor.viewmodels.ImportSocialProfileViewModel
import com.galvotor.viewstates.FlowEventArgs

class ImportSocialProfileFragment : FlowStepFragment(), JREngageDelegate {

    private val ENGAGE_APP_ID = "YOUR_ENGAGE_APP_ID"  // <-- paste App ID here
    private val ENGAGE_TOKEN_URL =
        "" // <-- paste Token URL here

    lateinit var binding: FragmentImportSocialProfileBinding
    lateinit var viewModel: ImportSocialProfileViewModel

    lateinit var engage: JREngage

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentImportSocialProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Initialize the JREngage instance
        JREngage.initInstance(baseActivity, ENGAGE_APP_ID, ENGAGE_TOKEN_URL, null)
        // getInstance is read only after initInstance, so engage is the instance just set up with
        // this app id and token URL.
        engage = JREngage.getInstance()

        viewModel = ViewModelProviders.of(this).get(ImportSocialProfileViewModel::class.java)

        flowActivity?.setupCustomActionBar(binding.toolbar)

        binding.viewModel = viewModel
        binding.fragment = this

        // The !! throws if the fragment has already lost its activity at this point.
        binding.theme = ThemeBinder(baseActivity!!.themeSettings)

        viewModel.load(config)


        viewModel.errorEvent.observe(this, Observer {
            // Only events not yet processed are shown, so a value the LiveData delivers again when
            // observation restarts does not produce a second toast.
            if (it != null && !it.processed) {
                Toast.makeText(activity, it.consume(), Toast.LENGTH_LONG).show()
            }
        })

        viewModel.flowEvent.observe(this, Observer {
            if (it != null && !it.processed) {
                // The event carries a step event name and its Bundle, which go straight to the
                // host. If the fragment is detached, nextStep does nothing because flowActivity is
                // null.
                val args: FlowEventArgs = it.consume()
                nextStep(args.name, args.args)
            }
        })
    }

    fun onClickImport(view: View) {
        // The delegate is added on every click and before the dialog opens, so the result
        // callbacks below reach this fragment.
        engage.addDelegate(this)
        engage.showAuthenticationDialog(baseActivity, "linkedin")
    }

    /*
     * Callbacks from JREngage occur when the sign-in completes. We are only interested in success.
     */

    override fun jrAuthenticationDidSucceedForUser(
        authInfo: JRDictionary?,
        provider: String?
    ) {
        // The auth info carries a token, which is handed to the view model for the import
        val token = authInfo?.get("token") as String?

        token?.let {
            // A null token or one made only of whitespace skips the import; the delegate is
            // removed in either case.
            if (it.isNotBlank()) {
                viewModel.import(it)
            }
        }

        // Release the JREngage delegate reference.
        engage.removeDelegate(this)
    }

    /**
     * Cancellation, dialog failure, authentication failure and token URL failure only unregister
     * the delegate; none of them shows anything to the user.
     */
    override fun jrAuthenticationDidNotComplete() {
        engage.removeDelegate(this)
    }

    override fun jrEngageDialogDidFailToShowWithError(error: JREngageError?) {
        engage.removeDelegate(this)
    }

    override fun jrAuthenticationDidFailWithError(
        error: JREngageError?,
        provider: String?
    ) {
        engage.removeDelegate(this)
    }

    override fun jrAuthenticationCallToTokenUrlDidFail(
        tokenUrl: String?,
        error: JREngageError?,
        provider: String?
    ) {
        engage.removeDelegate(this)
    }

    override fun jrSocialDidCompletePublishing() {
        TODO("not implemented")
    }

    override fun jrAuthenticationDidReachTokenUrl(
        tokenUrl: String?,
        response: HttpResponseHeaders?,
        tokenUrlPayload: String?,
        provider: String?
    ) {
        TODO("not implemented")
    }

    override fun jrSocialDidNotCompletePublishing() {
        TODO("not implemented")
    }

    override fun jrSocialPublishJRActivityDidFail(
        activity: JRActivityObject?,
        error: JREngageError?,
        provider: String?
    ) {
        TODO("not implemented")
    }

    override fun jrSocialDidPublishJRActivity(activity: JRActivityObject?, provider: String?) {
        TODO("not implemented")
    }

}
