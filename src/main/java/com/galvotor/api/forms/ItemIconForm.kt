package com.galvotor.api.forms

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * A new icon for an item (type "user": the user with that id), sent as a multipart form with the
 * image as file part "photo".
 */
class ItemIconForm {
    var id: Long = 0
    var type: String = ""
    var photo: RequestBody? = null

    val body: RequestBody
        get() = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("id", id.toString())
            .addFormDataPart("type", type)
            .apply { photo?.let { addFormDataPart("photo", "photo", it) } }
            .build()
}
