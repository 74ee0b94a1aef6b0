/*
 * Adds the account's auth token as a header to each request passing through an OkHttp chain; a
 * null chain returns null without sending anything.
 */
package com.galvotor.api

import okhttp3.Interceptor
import okhttp3.Response

class GalvotorTokenInterceptor(val token: String): Interceptor {

    override fun intercept(chain: Interceptor.Chain?): Response? {

        if ( chain != null ){
            val builder = chain.request().newBuilder()
                .addHeader("X-Galvotor-Auth-Token", token)
            return chain.proceed(builder.build())
        }

        return null
    }

}
