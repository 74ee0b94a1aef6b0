/*
 * Adds language, JSON version and user-agent headers to each request passing through an OkHttp
 * chain.
 */
package com.galvotor.api

import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

class GalvotorInterceptor( val userAgent: String): Interceptor {

    override fun intercept(chain: Interceptor.Chain?): Response? {

        if ( chain != null ) {

            // Language is the default locale's code, e.g. "en"; addHeader appends, so a header of
            // the same name already on the request stays, and a null chain returns null.
            val builder = chain.request().newBuilder()
                .addHeader("Accept-Language", Locale.getDefault().language)
                .addHeader("Accept","application/json;version=14")
                .addHeader("User-Agent",userAgent)

            return chain.proceed(builder.build())
        }

        return null
    }
}
