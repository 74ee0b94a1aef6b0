/*
 * Sets up app-wide services when the process starts. In order, it starts crash reporting, builds
 * the dependency container and, when a boolean resource enables it, starts Branch. Code that reads
 * appComponent depends on onCreate having run first.
 */
package com.galvotor.application

import android.app.Application
import com.crashlytics.android.Crashlytics
import com.galvotor.R
import com.galvotor.config.AppComponent
import com.galvotor.db1.AppInfo
import io.branch.referral.Branch
import io.fabric.sdk.android.Fabric

/**
 * Convenience subclass of Application for setting up
 * common app services like crash reporting.
 */
class GalvotorApplication : Application() {

    /**
     * This is lateinit, so reading it before setupAppComponent runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appComponent: AppComponent

    override fun onCreate() {
        super.onCreate()
        setupTimber()
        setupCrashlytics()
        setupAppComponent()
        setupBranchIO()
    }

    fun setupTimber() {
    }

    fun setupCrashlytics() {
        Fabric.with(this, Crashlytics())
    }

    fun setupBranchIO() {
        if (resources.getBoolean(R.bool.config_branchio_enabled)) {
            Branch.getAutoInstance(this)
        }
    }

    fun setupAppComponent() {
        // The app identity is built from fixed literal values here, not read from the package.
        val info = AppInfo(
                "com.example.eventapp",
                "17.0.1",
                2,
                1800,
                false,
                "eventapp.example",
                "com.example.eventapp",
                "com.example.eventapp"
        )
        appComponent = AppComponent(this, info)
    }

    fun setupStrictMode() {
    }
}
