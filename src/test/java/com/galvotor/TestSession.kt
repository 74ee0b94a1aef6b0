package com.galvotor

import com.galvotor.api.dto.UserDTO
import com.galvotor.application.GalvotorApplication
import com.galvotor.config.AppComponent
import com.galvotor.stubs.BackendServer
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import org.robolectric.RuntimeEnvironment

/**
 * The app as tests meet it: the backend stand-in, reset to its seed, and the app's own component.
 */
object TestSession {
    private val worker = Executors.newSingleThreadExecutor()

    fun backend(): BackendServer = BackendServer.start()

    fun component(): AppComponent = (RuntimeEnvironment.getApplication() as GalvotorApplication).appComponent

    /** The seeded user, as the login endpoint hands it over. */
    fun jane(): UserDTO = UserDTO().apply {
        id = 1L
        email = "jane@example.com"
        password = "secret"
        token = "token-jane"
    }

    /** Logs the seeded user in against a freshly seeded backend. */
    fun login(): AppComponent {
        backend().reset()
        return component().also { c -> bg { c.sessionManager.login(jane()) } }
    }

    /** Makes the backend's conference the session's, as the conference list does when one is picked. */
    fun pick(conferenceId: String) = component().let { c ->
        bg { c.sessionManager.setConference(c.networkModule.provideAnonymousRootGalvotorService().conference(conferenceId).body()) }
    }

    /** Runs off the main thread, as the app runs database and network work. */
    fun <T> bg(block: () -> T): T = try {
        worker.submit(Callable { block() }).get()
    } catch (e: ExecutionException) {
        throw e.cause!!
    }
}
