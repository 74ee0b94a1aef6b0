/*
 * Stores an API user in the users table: a UserReader tied to the current user turns the DTO into
 * a batch for DbHelper.
 */
package com.galvotor.db.dao

import com.galvotor.api.dto.UserDTO
import com.galvotor.db.DbHelper
import com.galvotor.db.readers.UserReader

class UserDao(dbHelper: DbHelper) : BaseDao(dbHelper) {

    fun createOrUpdate(userDTO: UserDTO, currentUserId: Long) {
        val userReader = UserReader(dbHelper, currentUserId)
        dbHelper.batchProcess(userReader.parse(userDTO), "users")
    }
}
