package com.galvotor.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Picking a photo from the device's images: the chooser to start for a result, and the picked
 * image's Uri (content:// or file://) from that result.
 */
object ImagePicker {
    fun getIntent(context: Context?): Intent {
        val pick = Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
        return Intent.createChooser(pick, null)
    }

    /** Null when picking was cancelled or returned no image. */
    fun getImageUriFromResult(context: Context?, resultCode: Int, data: Intent?): Uri? {
        if (resultCode != Activity.RESULT_OK) return null
        return data?.data
    }
}
