package com.galvotor.uiactions

import com.galvotor.activities.BaseActivity
import com.galvotor.db1.vo.JanrainProviderListItem
import com.galvotor.viewmodels.JanrainProviderListViewModel
import com.janrain.android.engage.JREngage
import com.janrain.android.engage.JREngageDelegate
import com.janrain.android.engage.JREngageError
import com.janrain.android.engage.net.async.HttpResponseHeaders
import com.janrain.android.engage.types.JRActivityObject
import com.janrain.android.engage.types.JRDictionary

/**
 * Links the user's account at the item's provider: runs the Janrain sign-in for that provider and
 * hands its token to the view model. A cancelled or failed sign-in links nothing.
 */
class JanrainAuthLinkUiAction(
    val activity: BaseActivity,
    val viewModel: JanrainProviderListViewModel,
    val item: JanrainProviderListItem
) : JREngageDelegate {

    private val ENGAGE_APP_ID = "YOUR_ENGAGE_APP_ID"  // <-- paste App ID here
    private val ENGAGE_TOKEN_URL = "" // <-- paste Token URL here

    private lateinit var engage: JREngage

    fun execute() {
        engage = JREngage.initInstance(activity, ENGAGE_APP_ID, ENGAGE_TOKEN_URL, null)
        engage.addDelegate(this)
        engage.showAuthenticationDialog(activity, item.name)
    }

    override fun jrAuthenticationDidSucceedForUser(authInfo: JRDictionary?, provider: String?) {
        engage.removeDelegate(this)
        val token = authInfo?.get("token") as String?
        if (!token.isNullOrBlank()) {
            viewModel.link(item, token)
        }
    }

    override fun jrAuthenticationDidNotComplete() {
        engage.removeDelegate(this)
    }

    override fun jrEngageDialogDidFailToShowWithError(error: JREngageError?) {
        engage.removeDelegate(this)
    }

    override fun jrAuthenticationDidFailWithError(error: JREngageError?, provider: String?) {
        engage.removeDelegate(this)
    }

    override fun jrAuthenticationCallToTokenUrlDidFail(tokenUrl: String?, error: JREngageError?, provider: String?) {
        engage.removeDelegate(this)
    }

    // Sign-in only: the token URL and the publishing callbacks are not used.
    override fun jrAuthenticationDidReachTokenUrl(tokenUrl: String?, response: HttpResponseHeaders?, payload: String?, provider: String?) {}

    override fun jrSocialDidCompletePublishing() {}

    override fun jrSocialDidNotCompletePublishing() {}

    override fun jrSocialPublishJRActivityDidFail(activity: JRActivityObject?, error: JREngageError?, provider: String?) {}

    override fun jrSocialDidPublishJRActivity(activity: JRActivityObject?, provider: String?) {}
}
