/*
 * Shows the conference privacy page in an embedded WebView as one step of a flow. Setup configures
 * the view with JavaScript, zoom, mixed content and a user-agent suffix, then clears cookies and
 * installs clients for link routing and progress. It then loads the page with the header from
 * getHeaders and registers the view with the host activity. Done goes through the view model,
 * whose flow event advances to the next step, while errors appear as toasts.
 */
package com.galvotor.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.galvotor.databinding.FragmentPrivacyBinding
import com.galvotor.ui.ThemeBinder
import com.galvotor.util.UIUtils
import com.galvotor.util.ZEvent
import com.galvotor.viewmodels.PrivacyViewModel
import com.galvotor.viewstates.FlowEventArgs

import timber.log.Timber

class PrivacyFragment : FlowStepFragment() {
    var mWebView: WebView? = null

    lateinit var binding: FragmentPrivacyBinding
    lateinit var viewModel: PrivacyViewModel
    var mHeaders: HashMap<String, String> = HashMap()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPrivacyBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProviders.of(this).get(PrivacyViewModel::class.java)

        flowActivity?.setupCustomActionBar(binding.toolbar)

        binding.viewModel = viewModel
        binding.fragment = this

        binding.theme = ThemeBinder(flowActivity!!.themeSettings)
        viewModel.load(config)

        val progress = binding.privacyWebviewProgress
        val webView = binding.privacyWebview

        webView.settings.javaScriptEnabled = true
        webView.settings.builtInZoomControls = true
        webView.settings.setSupportZoom(true)
        // Mixed-content mode exists only from Lollipop; compatibility mode lets some http
        // subresources load inside https pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // Cookies are cleared before the first load, so authentication comes from the header
        // rather than from stored cookies.
        CookieManager.getInstance().removeAllCookie()

        // Downloads are not handled in the WebView; the URL is handed to whatever app resolves
        // ACTION_VIEW for it.
        webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        }

        webView.webViewClient = object: WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String?) : Boolean {
                Timber.v("URL = " + url!!)
                val thisUri = Uri.parse(url)
                // Prefixing https and reparsing reduces the configured host to its bare host name,
                // so a value with a port or path still compares by name only.
                val conferenceHost = Uri.parse("https://" + config.conference.host).host
                if ("https".equals(thisUri.scheme, ignoreCase = true) &&
                    thisUri.host != null &&
                    thisUri.host.equals(conferenceHost, ignoreCase = true)) {
                    // Only an https URL on the conference host gets the token header; an http link
                    // to the same host, or any link to another host, loads without it.
                    view.loadUrl(url, getHeaders())
                } else {
                    view.loadUrl(url)
                }
                // Returning true means this client has loaded the URL itself, so the WebView does
                // not load it a second time.
                return true
            }
        }
        webView.webChromeClient = object: WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progress.progress = newProgress
                if (newProgress >= 100) {
                    progress.visibility = View.GONE
                }
                else {
                    progress.visibility = View.VISIBLE
                }
            }
            override fun onConsoleMessage(message: String, lineNumber: Int, sourceID: String) {}

            // Returning true marks console messages as handled, so the page's console output is
            // not logged by default.
            override fun onConsoleMessage(cm: ConsoleMessage): Boolean {
                return true
            }
        }
        // Set before the first loadUrl, so every request, including the initial one, carries the
        // suffix.
        val ua = webView.settings.userAgentString + " embedded"
        webView.settings.userAgentString = ua

        webView.loadUrl("https://" + config.conference.host + "/privacy", getHeaders())
        baseActivity.setWebView(webView)

        viewModel.errorEvent.observe(this, Observer { error: ZEvent<String?>? ->
            if (error != null && !error.processed) {
                Toast.makeText(activity, error.consume(), Toast.LENGTH_LONG).show()
            }
        })

        viewModel.flowEvent.observe(this, Observer { flowEvent: ZEvent<FlowEventArgs?>? ->
            if (flowEvent != null && !flowEvent.processed) {
                val eventArgs = flowEvent.consume()
                nextStep(eventArgs!!.name, eventArgs.args)
            }
        })
    }

    fun getHeaders(): HashMap<String, String> {
        // The map is filled at most once and the same instance is returned on every call; for an
        // anonymous user it stays empty, so pages load without the token header.
        if (mHeaders.isEmpty() && !config.isAnonymousUser) {
            mHeaders["X-Galvotor-Auth-Token"] = config.token
        }
        return mHeaders
    }

    @SuppressWarnings("unused")
    fun onClickDone(view: View) {
        UIUtils.hideKeyboard(activity)
        viewModel.done()
    }

    override fun onPause() {
        super.onPause()
        mWebView?.onPause()
    }

    override fun onResume() {
        mWebView?.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        // Hides the activity's progress bar when the fragment is torn down.
        baseActivity.setProgressBarVisibility(false)
        if (mWebView != null) {
            mWebView?.destroy()
            mWebView = null
            baseActivity.setWebView(null)
        }
        super.onDestroy()
    }
}
