package com.galvotor.api.utils

import java.io.InputStream
import okhttp3.MediaType
import okhttp3.RequestBody

object IOUtils {
    /**
     * A request body of everything the stream holds; the stream is read at once and closed.
     */
    @JvmStatic
    fun createRequestBody(mediaType: MediaType?, inputStream: InputStream): RequestBody =
        RequestBody.create(mediaType, inputStream.use { it.readBytes() })
}
