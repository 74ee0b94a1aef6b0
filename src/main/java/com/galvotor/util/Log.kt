/*
 * Each function forwards its tag, message and any Throwable unchanged to the android.util.Log call
 * of the same level. @JvmStatic lets Java callers write Log.d(...) without going through INSTANCE.
 */
package com.galvotor.util

/**
 * The app's log, written to the platform log.
 */
object Log {
    @JvmStatic
    fun v(tag: String, message: String) {
        android.util.Log.v(tag, message)
    }

    @JvmStatic
    fun d(tag: String, message: String) {
        android.util.Log.d(tag, message)
    }

    @JvmStatic
    fun e(tag: String, message: String) {
        android.util.Log.e(tag, message)
    }

    @JvmStatic
    fun e(tag: String, message: String, error: Throwable) {
        android.util.Log.e(tag, message, error)
    }
}
