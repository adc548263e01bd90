/*
 * Builds Retrofit service proxies for each backend the app calls, each on its own OkHttp client.
 * Every public create function passes an interface, a base URL, a client builder and a converter
 * factory to createService or createVideoService, which builds a fresh Retrofit instance around
 * them. Client builders from createOkhttpBuilder always put the response-recording interceptor
 * first and then one header interceptor, which rewrites each outgoing request with headers such as
 * Content-Type, locale and user-id. The injected UserIdService is shared by the Gson converters,
 * the JSON error logger and the user-id header, so Koin must be started before any create function
 * runs.
 */
package com.fensanix.kegel.api

import com.fensanix.kegel.api.util.JsonParsingExceptionLogger
import com.fensanix.kegel.api.util.KegelGsonConverterFactory
import com.fensanix.kegel.api.util.UserProgressGsonDateAdapter
import com.fensanix.kegel.common.json.JsonHolder
import com.fensanix.kegel.extensions.getApplicationLanguageCode
import com.fensanix.kegel.feature.addons.data.api.service.SubInfoApi
import com.fensanix.kegel.feature.meditations.common.data.api.service.MeditationsApi
import com.fensanix.kegel.feature.meditations.howitworks.data.api.MeditationsHowItWorksVideoApi
import com.fensanix.kegel.feature.signin.common.data.api.service.SignInApi
import com.fensanix.kegel.framework.service.UserIdService
import com.fensanix.kegel.stretching.tutorial.data.api.StretchingTutorialVideoApi
import com.fensanix.kegel.stretching.whatisstetching.data.api.StretchingHowItWorksVideoApi
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.CookieJar
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory

/**
 * Used both as the Content-Type header value and as the media type handed to every kotlinx
 * serialization converter.
 */
private const val CONTENT_TYPE = "application/json"

/**
 * In seconds; applied as the connect, read and write timeout of every client built here.
 */
private const val CONNECTION_TIMEOUT = 60L

private const val USER_PROGRESS_API_KEY = "YOUR_USER_PROGRESS_API_KEY"

/**
 * Implements KoinComponent so that inject() can resolve dependencies from the global Koin
 * container.
 */
object NetworkModule : KoinComponent {

    /**
     * Resolved lazily on first access, which happens inside the create functions or inside
     * interceptors when a request runs.
     */
    private val userIdService: UserIdService by inject()

    /**
     * The base URL has no path, so Retrofit accepts it without a trailing slash.
     */
    fun createBillingApi(): BillingApi = createService(
        BillingApi::class.java,
        "http://billing-host.example:8080",
        createOkhttpBuilder(AddBillingHeaderInterceptor())
    )

    /**
     * Retrofit rejects a base URL whose path does not end in a slash, so "/api/" must keep its
     * final "/"; with ".../api" the Retrofit builder would throw IllegalArgumentException.
     */
    fun createSubscriptionApi(): SubscriptionApi = createService(
        SubscriptionApi::class.java,
        "https://subscriptions.example/api/",
        createOkhttpBuilder(AddBillingHeaderInterceptor()),
        KotlinSerializationConverterFactory.create(JsonHolder.json, CONTENT_TYPE.toMediaType())
    )

    fun createSubInfoApi(): SubInfoApi = createService(
        SubInfoApi::class.java,
        "https://subscriptions.example/api/",
        createOkhttpBuilder(AddBillingHeaderInterceptor()),
        KotlinSerializationConverterFactory.create(JsonHolder.json, CONTENT_TYPE.toMediaType())
    )

    fun createSignInApi(): SignInApi = createService(
        SignInApi::class.java,
        "https://subscriptions.example/api/",
        createOkhttpBuilder(AddBillingHeaderInterceptor()),
        KotlinSerializationConverterFactory.create(JsonHolder.json, CONTENT_TYPE.toMediaType())
    )

    /**
     * The only service that pairs the api-key interceptor with the custom user-progress Gson
     * instead of the default Gson converter.
     */
    fun createUserProgressApi(): UserProgressApi = createService(
        UserProgressApi::class.java,
        "https://progress.example/v1/",
        createOkhttpBuilder(AddUserProgressInterceptor()),
        KegelGsonConverterFactory.create(getUserProgressDateGson(), userIdService)
    )

    fun createCourseApi(): CourseApi = createService(
        CourseApi::class.java,
        "https://content.example",
        createOkhttpBuilder(AddBillingHeaderInterceptor())
    )

    /**
     * Uses the single shared kotlinx converter instance rather than creating a new one as the
     * subscription and checklist services do.
     */
    fun createSexologyApi(): SexologyInfoVideoApi = createService(
        SexologyInfoVideoApi::class.java,
        "https://features.example",
        createOkhttpBuilder(FeatureInfoHeaderInterceptor),
        serializationConvertorFactory
    )

    fun createLessonApi(): LessonApi = createService(
        LessonApi::class.java,
        "https://content.example/",
        createOkhttpBuilder(AddBillingHeaderInterceptor())
    )

    fun createChecklistApi(): ChecklistApi = createService(
        ChecklistApi::class.java,
        "https://features.example",
        createOkhttpBuilder(AddChecklistHeaderInterceptor()),
        KotlinSerializationConverterFactory.create(JsonHolder.json, CONTENT_TYPE.toMediaType())
    )

    /**
     * The caller supplies the host, so the trailing-slash rule applies to it whenever it contains
     * a path; this client has no header interceptor and no response recording.
     */
    fun createVideoLoaderApi(host: String): VideoApi = createVideoService(
        VideoApi::class.java,
        host,
        getVideoHttpClient()
    )

    fun createAnalyticsApi(): AnalyticsApi = createService(
        AnalyticsApi::class.java,
        "https://api.mixpanel.com/",
        createOkhttpBuilder(AnalyticsHeaderInterceptor)
    )

    fun createStretchingHowItWorksVideoApi(): StretchingHowItWorksVideoApi = createService(
        StretchingHowItWorksVideoApi::class.java,
        "https://features.example",
        createOkhttpBuilder(FeatureInfoHeaderInterceptor),
        serializationConvertorFactory
    )

    fun createStretchingTutorialVideoApi(): StretchingTutorialVideoApi = createService(
        StretchingTutorialVideoApi::class.java,
        "https://features.example",
        createOkhttpBuilder(FeatureInfoHeaderInterceptor),
        serializationConvertorFactory
    )

    fun createMeditationsApi(): MeditationsApi = createService(
        MeditationsApi::class.java,
        "https://content.example",
        createOkhttpBuilder(AddBillingHeaderInterceptor()),
        serializationConvertorFactory
    )

    fun createMeditationsHowItWorksVideoApi(): MeditationsHowItWorksVideoApi = createService(
        MeditationsHowItWorksVideoApi::class.java,
        "https://features.example",
        createOkhttpBuilder(FeatureInfoHeaderInterceptor),
        serializationConvertorFactory
    )

    /**
     * Differs from createService only in always using the default Gson converter, with no way to
     * override it.
     */
    private fun <T> createVideoService(
        clazz: Class<T>,
        host: String,
        httpClient: OkHttpClient.Builder,
    ): T {
        val retrofit = Retrofit.Builder()
            .baseUrl(host)
            .client(httpClient.build())
            .addConverterFactory(KegelGsonConverterFactory.create(userIdService = userIdService))
            .build()

        return retrofit.create(clazz)
    }

    /**
     * Every call builds a new OkHttpClient from the builder, so each service gets its own
     * connection pool and dispatcher; callers should keep the returned proxy instead of calling a
     * create function per request. The default converter is created anew on each call.
     */
    private fun <T> createService(
        clazz: Class<T>,
        host: String,
        httpClient: OkHttpClient.Builder,
        converterFactory: Converter.Factory = KegelGsonConverterFactory.create(
            userIdService = userIdService
        )
    ): T {
        val retrofit = Retrofit.Builder()
            .baseUrl(host)
            .client(httpClient.build())
            .addConverterFactory(converterFactory)
            .build()

        return retrofit.create(clazz)
    }

    private fun createOkhttpBuilder(vararg interceptors: Interceptor): OkHttpClient.Builder =
        OkHttpClient.Builder()
            .apply {
                // Added first, so it is the outermost application interceptor: it sees the request
                // before header interceptors change it and receives the response only after they
                // and the network call have finished.
                addInterceptor(
                    ExceptionLoggerInterceptor(
                        JsonParsingExceptionLogger(userIdService)
                    )
                )
                // Interceptors run in the order they were passed in the vararg.
                interceptors.forEach {
                    addInterceptor(it)
                }
                cookieJar(CookieJar.NO_COOKIES)
                retryOnConnectionFailure(true)
                // A new Dispatcher per client means concurrency limits on requests are counted per
                // service rather than across the app.
                this.dispatcher(Dispatcher())
                readTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
                writeTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
                connectTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
            }

    /**
     * Initialized during object construction, before any create function can be called from
     * outside, so the functions above can use it despite its later position.
     */
    private val serializationConvertorFactory = KotlinSerializationConverterFactory.create(
        JsonHolder.json,
        CONTENT_TYPE.toMediaType()
    )

    /**
     * The video client sets only timeouts and the two interceptors below; it sets no cookie jar,
     * retry policy or dispatcher of its own.
     */
    private fun getVideoHttpClient(): OkHttpClient.Builder = OkHttpClient.Builder()
        .apply {
            readTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
            writeTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
            connectTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
            // BODY level logs headers and full bodies of every request and response passing
            // through this client.
            val interceptor = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
            // As a network interceptor it runs once per network attempt, after the logging
            // interceptor, so the logged request does not show this header; addHeader appends
            // instead of replacing an existing Connection value.
            addInterceptor(interceptor).addNetworkInterceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder().addHeader("Connection", "keep-alive").build()
                )
            }
        }

    /**
     * Lenient mode lets this Gson parse non-strict JSON, such as unquoted names or single-quoted
     * strings, instead of throwing.
     */
    private fun getUserProgressDateGson(): Gson {
        return GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
            .registerTypeAdapter(Date::class.java, UserProgressGsonDateAdapter())
            .setLenient()
            .create()
    }

    private fun Interceptor.Chain.addTimeout(): Interceptor.Chain = apply {
        withConnectTimeout(CONNECTION_TIMEOUT.toInt(), TimeUnit.SECONDS)
        withReadTimeout(CONNECTION_TIMEOUT.toInt(), TimeUnit.SECONDS)
        withWriteTimeout(CONNECTION_TIMEOUT.toInt(), TimeUnit.SECONDS)
    }

    /**
     * header() replaces any existing value of the same name, so an incoming Content-Type or locale
     * is overwritten rather than duplicated.
     */
    private fun Request.Builder.applyBaseHeaders() = apply {
        header("Content-Type", CONTENT_TYPE)
        header("locale", getApplicationLanguageCode())
    }

    /**
     * The user id is read again on every request, so a changed id reaches the next request without
     * rebuilding the client.
     */
    private fun Request.Builder.applyUserHeader() = apply {
        header("user-id", userIdService.getUserId())
    }

    private fun Request.Builder.applyContentHeader() = apply {
        header("Content-Type", CONTENT_TYPE)
    }

    /**
     * A new stateless instance is created for each client that uses it: billing, subscription,
     * sign-in, course, lesson and meditations.
     */
    private class AddBillingHeaderInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
                .newBuilder()
                .applyBaseHeaders()
                .build()

            chain.addTimeout()
            return chain.proceed(request)
        }
    }

    /**
     * Sends the api-key header but, unlike the other interceptors, no locale header.
     */
    private class AddUserProgressInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
                .newBuilder()
                .applyContentHeader()
                .header("api-key", USER_PROGRESS_API_KEY)
                .build()

            chain.addTimeout()
            return chain.proceed(request)
        }
    }

    /**
     * Adds a fixed platform header on top of the base and user-id headers.
     */
    private class AddChecklistHeaderInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
                .newBuilder()
                .applyBaseHeaders()
                .applyUserHeader()
                .header("platform", "Android")
                .build()

            chain.addTimeout()
            return chain.proceed(request)
        }
    }

    /**
     * Returns the response unchanged; if proceed throws, recordResponse is skipped and the
     * exception propagates to the caller.
     */
    private class ExceptionLoggerInterceptor(
        private val jsonParsingExceptionLogger: JsonParsingExceptionLogger
    ) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val response = chain.proceed(chain.request())
            jsonParsingExceptionLogger.recordResponse(response)
            return response
        }
    }

    /**
     * An object holding no state, so one instance serves all four feature-info video and sexology
     * clients.
     */
    private object FeatureInfoHeaderInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
                .newBuilder()
                .applyBaseHeaders()
                .applyUserHeader()
                .build()
            chain.addTimeout()

            return chain.proceed(request)
        }
    }

    /**
     * Sets Content-Type and Accept to JSON only; no locale or user-id header is sent to the
     * analytics host.
     */
    private object AnalyticsHeaderInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
                .newBuilder()
                .applyContentHeader()
                .header("accept", "application/json")
                .build()

            chain.addTimeout()
            return chain.proceed(request)
        }
    }
}
