package com.galvotor.api.utils

import retrofit2.Response

object ResponseUtils {
    /** The auth token the backend sends with a new user; null when there is none. */
    @JvmStatic
    fun extractToken(response: Response<*>): String? = response.headers()["X-Galvotor-Auth-Token"]
}
