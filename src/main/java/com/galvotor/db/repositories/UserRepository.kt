/*
 * Changes the signed-in user on the server and copies the returned user into the local database.
 * updateUser sends the form and stores the response body. uploadImage posts the image as a user
 * icon, then fetches the user again and stores that copy. Both need a session user id, and the !!
 * throws when none is set.
 */
package com.galvotor.db.repositories

import com.galvotor.api.Galvotor
import com.galvotor.api.GalvotorService
import com.galvotor.api.dto.UserDTO
import com.galvotor.api.forms.ItemIconForm
import com.galvotor.api.forms.UserForm
import com.galvotor.api.utils.IOUtils
import com.galvotor.db.AppConfig
import com.galvotor.db.DbHelper
import com.galvotor.db.dao.UserDao
import okhttp3.MediaType
import java.io.InputStream

class UserRepository(val config: AppConfig) {

    val dbHelper: DbHelper = config.dbHelper
    val userDao: UserDao = UserDao(dbHelper)
    val service: GalvotorService = Galvotor.getInstance(config.apiConfig).service

    @Throws(Exception::class)
    fun updateUser(form: UserForm): UserDTO {
        val currentUserId = config.session.userId!!
        val response = service.updateUser(currentUserId, form.body)
        val userDTO = response.body()
        // The user is stored with the current user's id as context, and the same DTO is returned.
        userDao.createOrUpdate(userDTO, currentUserId)
        return userDTO
    }

    fun uploadImage(inputStream: InputStream, mimeType: String): UserDTO {
        val photoBody = IOUtils.createRequestBody(MediaType.parse(mimeType), inputStream)
        val form = ItemIconForm()
        val currentUserId = config.session.userId!!
        // The icon form names its target by the current user id with type user.
        form.id = currentUserId
        form.type = "user"
        form.photo = photoBody
        service.createIcon(form.body).body()
        // The user is fetched again after the upload, and that result is what gets stored and
        // returned.
        val userResponse = service.user(currentUserId)
        val userDTO = userResponse.body()
        userDao.createOrUpdate(userDTO, currentUserId)
        return userDTO
    }
}
