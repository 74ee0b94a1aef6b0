package com.galvotor.db

import com.galvotor.api.NetworkModule

/**
 * Where the legacy API client sends its requests, and the token it sends (none when null). Equal
 * configs share one client.
 */
data class ApiConfig(val networkModule: NetworkModule, val baseUrl: String, val token: String?)
