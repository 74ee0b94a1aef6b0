/*
 * Pairs a provider id with an action type string.
 */
package com.galvotor.db1.vo

data class JanrainProviderAction(
        val providerId: Long,
        val actionType: String
)
