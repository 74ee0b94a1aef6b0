package com.galvotor.util

import android.content.Context
import android.content.pm.PackageManager

object CameraUtils {
    /** True when the device has a rear-facing camera. */
    @JvmStatic
    fun isCameraAvailable(context: Context): Boolean =
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)
}
