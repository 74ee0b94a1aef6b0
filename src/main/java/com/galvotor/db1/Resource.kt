/*
 * Wraps a value with a loading, success or error state, an optional error message and related sync
 * actions, built through companion factories.
 */
package com.galvotor.db1

import com.galvotor.db1.vo.SyncAction

data class Resource<T>(val state: Resource.State,
                       val error: String? = null,
                       val errorActions: List<SyncAction> = ArrayList(),
                       val data: T? = null,
                       var errorConsumed: Boolean = false) {

    enum class State {
        LOADING,
        SUCCESS,
        ERROR
    }

    companion object {
        fun <T> loading(data: T? = null) = Resource(State.LOADING, data = data)
        fun <T> success(data: T? = null) = Resource(State.SUCCESS, data = data)
        /**
         * Only this factory sets the message, and errorActions stays empty from all three.
         */
        fun <T> error(error: String, data: T? = null) = Resource(State.ERROR, error, data = data)
    }

}
