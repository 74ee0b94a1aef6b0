package com.galvotor.activities

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.galvotor.R
import com.galvotor.filters.AuthorizationFilter
import com.galvotor.filters.Filter

/**
 * Shows the web page of the "url" extra in the app, titled by the "title" extra.
 */
class WebViewActivity : BaseActivity() {
    override fun zOnCreate(savedInstanceState: Bundle?) {
        super.zOnCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        setDefaultTitle(intent.getStringExtra("title") ?: "")

        val webView = findViewById<WebView>(R.id.web_view)
        // Links open inside this screen, and Back steps through them.
        webView.webViewClient = WebViewClient()
        setWebView(webView)
        webView.loadUrl(intent.getStringExtra("url")!!)
    }

    // Help pages are read before signing in.
    override fun getFiltersToSkip(): List<Class<out Filter>> = listOf(AuthorizationFilter::class.java)
}
