package com.galvotor.util

import android.net.Uri

object UriUtils {
    /**
     * The URI with the query parameter key=value added (the value as text).
     */
    @JvmStatic
    fun appendParameter(uri: Uri, key: String, value: Any?): Uri =
        uri.buildUpon().appendQueryParameter(key, value.toString()).build()
}
