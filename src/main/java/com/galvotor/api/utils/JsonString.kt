package com.galvotor.api.utils

/**
 * The raw JSON text of a sub-object, kept unparsed.
 */
data class JsonString(val json: String)
