/*
 * Keeps the constraints table as a full mirror of the last DTO list. replaceConstraints empties
 * the table and reinserts every entry in one transaction, so an empty list leaves no rows.
 * findConstraintByType reads a single row back by its type.
 */
package com.galvotor.db1.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

import com.galvotor.api.dto.ConstraintDto
import com.galvotor.db1.vo.Constraint

@Dao
abstract class ConstraintDao {
    // region Replace
    @Transaction
    open fun replaceConstraints(constraintsDto: List<ConstraintDto>) {
        deleteAllConstraints()

        for (constraintDto in constraintsDto) {
            replaceConstraint(Constraint(constraintDto))
        }
    }
    // endregion

    // region Delete
    @Query("DELETE FROM constraints")
    abstract fun deleteAllConstraints()
    // endregion

    // region Find
    @Query("SELECT * FROM constraints WHERE type = :type")
    abstract fun findConstraintByType(type: String): Constraint?
    // endregion

    // region CRUD
    @Insert
    abstract fun replaceConstraint(constraint: Constraint)
    // endregion
}
