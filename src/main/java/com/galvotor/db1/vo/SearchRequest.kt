/*
 * Carries optional search terms plus a flag marking autocomplete requests.
 */
package com.galvotor.db1.vo

data class SearchRequest(val terms: String?, val autocomplete: Boolean)
