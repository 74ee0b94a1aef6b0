/*
 * Pairs an icon id with its uri, exposed as plain Java fields rather than getters.
 */
package com.galvotor.api.dto

data class IconDto(@JvmField val id: Long, @JvmField val uri: String)
