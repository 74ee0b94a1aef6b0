/*
 * Value object that copies a constraint DTO's type and options JSON text.
 */
package com.galvotor.db1.vo

import com.galvotor.api.dto.ConstraintDto

data class Constraint(
        val type: String,
        val optionsJson: String
) {
    constructor(dto: ConstraintDto) : this(dto.type, dto.options.json)
}
