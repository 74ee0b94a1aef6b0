/*
 * Carries one sync action: its type, JSON arguments and whether a user started it.
 */
package com.galvotor.db1.vo

data class SyncActionInfo(val type: String, val argsJson: String, val userInitiated: Boolean)
