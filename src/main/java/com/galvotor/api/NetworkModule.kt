/*
 * Builds and caches the HTTP stack for the API: OkHttp clients, Retrofit instances and
 * GalvotorService proxies. Every client sends GalvotorInterceptor headers and logs at the
 * constructor's level, and clients for accounts with a token also send the token header. Each
 * layer asks the one below it, so requesting a service fills the Retrofit and client caches on the
 * way. Root instances point at "my." under the domain, and per-conference ones point at the
 * conference's subdomain.
 */
package com.galvotor.api

import com.google.gson.GsonBuilder
import com.galvotor.api.dto.ConferenceDto
import com.galvotor.api.utils.JsonString
import com.galvotor.api.utils.JsonStringDeserializer
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Caches clients, Retrofit instances and services, each built on first request and reused
 * afterwards. Per-account caches are keyed by Account.identifier and token.
 */
data class NetworkModule (
    private val userAgent: String,
    private val domain: String,
    private val logLevel: HttpLoggingInterceptor.Level = LOG_NONE
){

    companion object {

        /**
         * These aliases for the HttpLoggingInterceptor levels are meant to be passed as logLevel;
         * LOG_NONE is the default.
         */
        val LOG_NONE: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.NONE
        val LOG_BODY: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.BODY
        val LOG_BASIC: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.BASIC
        val LOG_HEADERS: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.HEADERS

        /**
         * One Gson instance is shared by every converter made in provideRetrofitBuilder, so the
         * naming strategy and the JsonString deserializer apply to all services.
         */
        val GSON = GsonBuilder()
            .setFieldNamingStrategy(LocaleAgnosticFieldNamingStrategy())
            .registerTypeAdapter(JsonString::class.java, JsonStringDeserializer())
            .create()
    }

    /**
     * The data class's equals and hashCode cover only userAgent, domain and logLevel, so two
     * modules with equal values compare equal even when their caches differ; the anonymous path
     * keeps one client, Retrofit and service, each set on first request.
     */
    private var anonymousOkHttpClient: OkHttpClient? = null
    private var anonymousRootRetrofit: Retrofit? = null
    private var anonymousRootGalvotorService: GalvotorService? = null

    /**
     * One builder is created on the first call and the same object is returned after that; each
     * caller sets baseUrl and client on it just before build.
     */
    private var retrofitBuilder: Retrofit.Builder? = null

    /**
     * Keyed by accountKey; the root Retrofit and root service caches below use the same key.
     */
    private val okHttpClients: MutableMap<String, OkHttpClient> = mutableMapOf()
    private val rootRetrofits: MutableMap<String, Retrofit> = mutableMapOf()
    private val rootGalvotorServices: MutableMap<String, GalvotorService> = mutableMapOf()

    /**
     * Keyed by accountKey followed by the conference subdomain.
     */
    private val retrofits: MutableMap<String, Retrofit> = mutableMapOf()
    private val galvotorServices: MutableMap<String, GalvotorService> = mutableMapOf()

    /**
     * Returns a new builder on every call. Interceptors run in the order added, so the logging
     * interceptor sees the headers from GalvotorInterceptor. It does not see anything added to the
     * builder afterwards, such as the token header.
     */
    fun provideOkHttpBuilder() : OkHttpClient.Builder {

        // The level comes from the constructor, so with the default LOG_NONE nothing is logged.
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = logLevel

        // Only HTTP/1.1 is offered, so connections never negotiate HTTP/2.
        val protocols = arrayListOf(Protocol.HTTP_1_1)
        return OkHttpClient
            .Builder()
            .protocols(protocols)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(GalvotorInterceptor(userAgent))
            .addInterceptor(interceptor)
    }

    fun provideRetrofitBuilder() : Retrofit.Builder {

        if (retrofitBuilder == null) {

            retrofitBuilder = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(GSON))
                .addCallAdapterFactory(GalvotorCallAdapterFactory())
        }
        // The non-null assertion holds because the branch above sets the field when it is empty.
        return retrofitBuilder!!
    }


    fun provideAnonymousOkClient() : OkHttpClient {
        if (anonymousOkHttpClient == null) {
            // This client gets no token interceptor, so its requests carry only the
            // GalvotorInterceptor headers.
            anonymousOkHttpClient = provideOkHttpBuilder().build()
        }
        return anonymousOkHttpClient!!
    }

    fun provideAnonymousRootRetrofit() : Retrofit {
        if ( anonymousRootRetrofit == null) {
            anonymousRootRetrofit = provideRetrofitBuilder()
                .baseUrl("https://my.$domain")
                .client(provideAnonymousOkClient())
                .build()
        }
        return anonymousRootRetrofit!!
    }

    fun provideAnonymousRootGalvotorService() : GalvotorService {

        if ( anonymousRootGalvotorService == null ) {
            anonymousRootGalvotorService = provideAnonymousRootRetrofit().create(GalvotorService::class.java)
        }
        return anonymousRootGalvotorService!!
    }

    /**
     * The per-account cache key: the identifier and the token run together, so a new login with the
     * same identifier gets new clients, Retrofit instances and services.
     */
    private fun accountKey(account: Session.Account) = account.identifier + account.token

    /**
     * A client is cached per identifier and token (see accountKey). A null or blank token builds a
     * client with no auth header.
     */
    fun provideOkClient(account: Session.Account) : OkHttpClient {

        // Kotlin string concatenation turns a null token into "null", so identifier "42" with no
        // token gives key "42null".
        val accountId = accountKey(account)

        var client = okHttpClients[accountId]

        if ( client == null) {
            // An empty or whitespace-only token counts as no token and gets a client without the
            // auth header.
            client = if ( account.token.isNullOrBlank()){
                provideOkHttpBuilder().build()
            } else {
                // The assertion cannot fail here, because isNullOrBlank returned false.
                provideOkHttpBuilder().addInterceptor(GalvotorTokenInterceptor(account.token!!)).build()
            }

            okHttpClients[accountId] = client

        }
        return client!!

    }

    fun provideRootRetrofit(account: Session.Account) : Retrofit {

        val accountId = accountKey(account)

        var retrofit = rootRetrofits[accountId]

        if ( retrofit == null ) {

            // The client comes from provideOkClient, so the root and per-conference Retrofits for
            // one account share a single cached client.
            retrofit = provideRetrofitBuilder()
                .baseUrl("https://my.$domain")
                .client(provideOkClient(account))
                .build()

            rootRetrofits[accountId] = retrofit!!
        }
        return retrofit!!

    }

    fun provideRetrofit(account: Session.Account, conference: ConferenceDto) : Retrofit {

        // Key is the account's key followed directly by the subdomain, e.g. "42t0k" + "expo" gives
        // "42t0kexpo".
        val key = accountKey(account) + conference.subdomain

        var retrofit = retrofits[key]

        if ( retrofit == null ) {

            retrofit = provideRetrofitBuilder()
                .baseUrl("https://${conference.subdomain}.$domain")
                .client(provideOkClient(account))
                .build()

            retrofits[key] = retrofit!!
        }
        return retrofit!!

    }

    fun provideRootGalvotorService(account: Session.Account) : GalvotorService {
        val accountId = accountKey(account)

        var service: GalvotorService? = rootGalvotorServices[accountId]

        if ( service == null) {
            // provideRootRetrofit fills rootRetrofits, and through it okHttpClients, if they are
            // still empty for this key.
            service =  provideRootRetrofit(account).create(GalvotorService::class.java)
            rootGalvotorServices[accountId] = service!!
        }
        return service!!
    }

    fun provideGalvotorService(account: Session.Account, conference: ConferenceDto) : GalvotorService {

        // This is the same key provideRetrofit builds, so a service and its Retrofit sit under
        // equal keys in their two maps.
        val key = accountKey(account) + conference.subdomain

        var service: GalvotorService? = galvotorServices[key]
        if ( service == null) {
            service = provideRetrofit(account, conference).create(GalvotorService::class.java)
            galvotorServices[key] = service!!
        }
        return service!!
    }

    fun provideGalvotorService(session: Session) : GalvotorService {

        // Uses session.conference; appConference is not used to choose the subdomain.
        return provideGalvotorService(session.account, session.conference)
    }

}
