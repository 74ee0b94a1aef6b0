/*
 * Pairs a constraint type name with its options, which are held as a JsonString.
 */
package com.galvotor.api.dto

import com.galvotor.api.utils.JsonString

data class ConstraintDto(
    val type: String,
    val options: JsonString
)
