/*
 * Describes one provider by id and two names, with the actions it enables.
 */
package com.galvotor.api.dto

data class JanrainProviderDto(val id: Long, val name: String, val descriptiveName: String, val enabledActions: List<String>)
