package com.galvotor.util

/**
 * Wrapper for data that represents an event.
 */
data class ZEvent<out T>(private val data: T, var processed: Boolean = false) {
    /**
     * Returns data and marks it as processed.
     */
    fun consume(): T {
        // Later calls still return the data. Callers check processed to act only once.
        processed = true
        return data
    }

    /**
     * Returns data, even if it's already been consumed.
     */
    fun peek(): T = data
}
