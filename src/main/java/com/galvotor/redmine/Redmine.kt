package com.galvotor.redmine

import com.galvotor.api.NetworkModule
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Client of the support issue tracker that debug reports are filed in.
 */
class Redmine private constructor() {

    interface Service {
        /** Stores a file; the reply's upload token attaches it to an issue. */
        @Headers("Content-Type: application/octet-stream")
        @POST("uploads.json")
        fun uploadFile(@Body body: RequestBody): Call<UploadResponse>

        @POST("issues.json")
        fun create(@Body issue: IssueElement): Call<IssueElement>
    }

    val service: Service = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .addConverterFactory(GsonConverterFactory.create(NetworkModule.GSON))
        .client(OkHttpClient())
        .build()
        .create(Service::class.java)

    companion object {
        const val BASE_URL = "https://support.eventapp.example/"

        private val shared by lazy { Redmine() }

        fun getInstance(): Redmine = shared
    }
}
