/*
 * Checks that starting the application under Robolectric builds the component graph with one
 * shared session manager, registers Crashlytics with Fabric, and leaves Branch uninitialised.
 */
package com.galvotor.application

import com.crashlytics.android.Crashlytics
import io.branch.referral.Branch
import io.fabric.sdk.android.Fabric
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GalvotorApplicationTest {

    @Test
    fun processStartBuildsTheComponentGraphAndStartsCrashReporting() {
        val app = RuntimeEnvironment.getApplication() as GalvotorApplication
        val component = app.appComponent
        // This compares identity, not equality, so both must hand out the same SessionManager
        // instance.
        assertTrue(component.repoModule.sessionManager === component.sessionManager)
        assertTrue(Fabric.getKits().any { it is Crashlytics })
        // config_branchio_enabled is false in this build.
        assertNull(Branch.getInstance())
    }
}
