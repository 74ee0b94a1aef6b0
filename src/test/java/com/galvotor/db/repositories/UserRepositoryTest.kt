/*
 * Checks UserRepository against the stubbed backend. A profile update and a photo upload must
 * reach the server and be mirrored into the local users table, and a refused update must leave the
 * stored row unchanged. Repository calls run inside bg, and stored values are read straight back
 * from the database through BaseDao or User.
 */
package com.galvotor.db.repositories

import com.galvotor.TestSession
import com.galvotor.TestSession.bg
import com.galvotor.api.GalvotorError
import com.galvotor.api.forms.UserForm
import com.galvotor.config.Config
import com.galvotor.db.dao.BaseDao
import com.galvotor.db.models.User
import com.galvotor.stubs.BackendServer
import java.io.ByteArrayInputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest {
    private fun config() = Config(RuntimeEnvironment.getApplication())

    private fun storedNames(config: Config) =
        BaseDao(config.dbHelper).findAll("users", arrayOf("first_name"), mapOf("id" to 1L)) { it.getString("first_name") }

    @Test
    fun profileAndPhotoGoToTheBackendAndIntoTheUsersTable() {
        TestSession.login()
        val config = config()
        val repository = UserRepository(config.appConfig)
        val updated = bg { repository.updateUser(UserForm().apply { firstName = "Janet"; position = "CTO" }) }
        assertEquals("CTO", updated.employee.position)
        assertEquals(listOf("Janet"), storedNames(config))

        val user = bg { repository.uploadImage(ByteArrayInputStream(byteArrayOf(1, 2, 3)), "image/png") }
        // The backend records the uploaded size, so all three bytes must arrive.
        assertEquals(3, BackendServer.start().upload(user.icon.id)["size"].asInt)
        assertEquals(user.icon.uri, User.findById(config.dbHelper, 1L)!!.iconUri)
        // An empty filter map places no condition on the row that is read.
        assertEquals(user.icon.uri, BaseDao(config.dbHelper).findOne("users", arrayOf("icon_uri"), mapOf()) { it.getString("icon_uri") })
    }

    @Test
    fun aRefusedUpdateLeavesTheStoredUserAlone() {
        TestSession.login()
        val config = config()
        val repository = UserRepository(config.appConfig)
        bg { repository.updateUser(UserForm().apply { firstName = "Janet" }) }
        // A blank first name is refused with 422, and the test expects no local write for a
        // refused update.
        val error = assertThrows(GalvotorError::class.java) { bg { repository.updateUser(UserForm().apply { firstName = " " }) } }
        assertEquals(422, error.code)
        assertEquals(listOf("Janet"), storedNames(config))
    }
}
