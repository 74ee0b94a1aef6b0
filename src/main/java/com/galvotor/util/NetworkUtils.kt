package com.galvotor.util

import android.content.Context
import android.net.ConnectivityManager
import okhttp3.OkHttpClient
import okhttp3.Request

object NetworkUtils {
    @JvmStatic
    fun isDeviceOnline(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    /**
     * Where url leads after its redirects, or url itself when it can't be reached. Blocks.
     */
    @JvmStatic
    fun getRedirectUrl(url: String): String = try {
        OkHttpClient().newCall(Request.Builder().url(url).head().build()).execute()
            .use { it.request().url().toString() }
    } catch (e: Exception) {
        url
    }
}
