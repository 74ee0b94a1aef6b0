/*
 * Collects form fields in one OkHttp FormBody builder and exposes them as a request body; Long,
 * Int and Boolean values are sent as their toString text.
 */
package com.galvotor.api.form

import okhttp3.FormBody
import okhttp3.RequestBody

open class BaseForm {
    private val mBuilder = FormBody.Builder()

    /**
     * Each read builds a new body from the fields added so far.
     */
    val body: RequestBody
        get() = mBuilder.build()

    fun addField(key: String, value: String) {
        mBuilder.add(key, value)
    }

    fun addField(key: String, value: Long) {
        mBuilder.add(key, value.toString())
    }

    fun addField(key: String, value: Int) {
        mBuilder.add(key, value.toString())
    }

    fun addField(key: String, value: Boolean) {
        mBuilder.add(key, value.toString())
    }
}
