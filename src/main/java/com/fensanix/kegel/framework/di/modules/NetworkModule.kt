/*
 * Wires the app's HTTP stack into Koin: interceptors feed one OkHttpFactory, which builds named
 * OkHttpClient singletons, and each named Retrofit pairs one of those clients with one of three
 * named Converter.Factory singletons. Each API interface is then created from one Retrofit looked
 * up by qualifier. Every link resolves by type plus qualifier string, so a name in get(named(...))
 * must match its definition exactly or resolution fails at runtime rather than at compile time.
 * Except JsonParsingExceptionLogger, which is a factory, every definition is a single, built on
 * first request and reused afterwards, so Retrofits asking for the same client share that one
 * instance. Resolution is lazy, so declaration order inside the module does not matter.
 */
package com.fensanix.kegel.framework.di.modules

import com.fensanix.kegel.api.AnalyticsApi
import com.fensanix.kegel.api.BillingApi
import com.fensanix.kegel.api.ChecklistApi
import com.fensanix.kegel.api.CourseApi
import com.fensanix.kegel.api.LessonApi
import com.fensanix.kegel.api.SexologyInfoVideoApi
import com.fensanix.kegel.api.SubscriptionApi
import com.fensanix.kegel.api.VideoApi
import com.fensanix.kegel.api.factory.GsonFactory
import com.fensanix.kegel.api.factory.OkHttpFactory
import com.fensanix.kegel.api.factory.RetrofitFactory
import com.fensanix.kegel.api.interceptor.BaseHeaderInterceptor
import com.fensanix.kegel.api.interceptor.ExceptionLoggerInterceptor
import com.fensanix.kegel.api.interceptor.UserProgressInterceptor
import com.fensanix.kegel.api.service.UserProgressApiV1
import com.fensanix.kegel.api.service.UserProgressApiV2
import com.fensanix.kegel.api.util.JsonParsingExceptionLogger
import com.fensanix.kegel.api.util.KegelGsonConverterFactory
import com.fensanix.kegel.common.data.FileApi
import com.fensanix.kegel.common.json.JsonHolder
import com.fensanix.kegel.core.userid.domain.UserIdProvider
import com.fensanix.kegel.stretching.tutorial.data.api.StretchingTutorialVideoApi
import com.fensanix.kegel.stretching.whatisstetching.data.api.StretchingHowItWorksVideoApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * Network layer configuration module.
 * Provides OkHttpClient and Retrofit instances for all API features.
 *
 * Architecture:
 * - Interceptors: BaseHeaderInterceptor, UserProgressInterceptor, ExceptionLoggerInterceptor
 * - Converters: KegelGsonConverterFactory, KotlinX Serialization
 * - OkHttpClient builders: OKHTTP_API, OKHTTP_USER_PROGRESS, OKHTTP_NETWORK_QUEUE_RAW
 * - Retrofit instances: Billing, Subscription, UserProgress, Course, Lesson, Meditations, Video, Analytics, Survey, File
 * - API interfaces: All Retrofit-generated API services
 */
val networkModule = module {
    // ==================== Interceptors ====================
    factory { JsonParsingExceptionLogger(get<UserIdProvider>()) }
    // Only the OKHTTP_API client receives this interceptor, so every Retrofit built on that client
    // shares this one instance.
    single { BaseHeaderInterceptor(get<UserIdProvider>()) }
    // Needs no dependencies; it goes only to the OKHTTP_USER_PROGRESS client, which serves both
    // user-progress Retrofits.
    single { UserProgressInterceptor() }
    // Because this is a single, the factory-scoped logger is resolved once here, and the
    // interceptor keeps that one logger for the life of the container.
    single { ExceptionLoggerInterceptor(get<JsonParsingExceptionLogger>()) }

    // ==================== OkHttpFactory ====================
    single {
        // get() resolves by parameter type to the ExceptionLoggerInterceptor single above; this
        // one factory builds all three clients below.
        OkHttpFactory(
            exceptionLoggerInterceptor = get()
        )
    }

    // ==================== OkHttpClient Builders ====================
    // OkHttpClient with BaseHeaderInterceptor for standard API calls
    single(named("OKHTTP_API")) {
        // The header interceptor is passed per client, while the exception logger is held by the
        // factory itself.
        get<OkHttpFactory>().create(
            get<BaseHeaderInterceptor>()
        )
    }

    // OkHttpClient with UserProgressInterceptor
    single(named("OKHTTP_USER_PROGRESS")) {
        // Shared by USER_PROGRESS_GSON and USER_PROGRESS_KOTLINX_SERIALIZATION, so both progress
        // APIs go through this same client and interceptor.
        get<OkHttpFactory>().create(
            get<UserProgressInterceptor>()
        )
    }

    // OkHttpClient without additional interceptors
    single(named("OKHTTP_NETWORK_QUEUE_RAW")) {
        get<OkHttpFactory>().create()
    }

    // ==================== Gson Converters ====================
    // Standard KegelGsonConverterFactory
    single<Converter.Factory>(named("KEGEL_GSON")) {
        // Differs from KEGEL_GSON_PROGRESS only in leaving out gson, so create applies its own
        // default there; both Gson converters receive the UserIdProvider.
        KegelGsonConverterFactory.create(
            userIdProvider = get()
        )
    }

    // KegelGsonConverterFactory with UserProgress Gson
    single<Converter.Factory>(named("KEGEL_GSON_PROGRESS")) {
        // Pairs GsonFactory.userProgressGson with the user id provider; within this module only
        // USER_PROGRESS_GSON uses this converter.
        KegelGsonConverterFactory.create(
            gson = GsonFactory.userProgressGson,
            userIdProvider = get()
        )
    }

    // ==================== KotlinX Serialization Converter ====================
    single(named("SERIALIZATION")) {
        // Its inferred type is Converter.Factory, which is why
        // get<Converter.Factory>(named("SERIALIZATION")) finds it; it reuses
        // JsonHolder.Default.json, so its parsing settings are whatever that shared instance
        // defines.
        JsonHolder.Default.json.asConverterFactory(
            "application/json".toMediaType()
        )
    }

    // ==================== Retrofit Instances ====================

    // Billing Retrofit - uses standard OKHTTP_API and KEGEL_GSON
    single(named("RETROFIT_BILLING")) {
        // Type and qualifier together select the client; a typo in the name surfaces only when
        // this Retrofit is first requested.
        val okHttpClient = get<OkHttpClient>(named("OKHTTP_API"))
        // ServerUrl.of wraps the literal before Retrofit receives it; this host carries an
        // explicit port.
        RetrofitFactory.create(
            baseUrl = ServerUrl.of("https://billing.example:8080"),
            okHttpClient = okHttpClient,
            converterFactory = get<Converter.Factory>(named("KEGEL_GSON"))
        )
    }

    // Subscription Retrofit - uses standard OKHTTP_API with KotlinX Serialization
    single(named("RETROFIT_SUBSCRIPTION")) {
        // Subscription and SURVEY use the same base URL, client and converter, but they are
        // separate Retrofit singletons.
        val okHttpClient = get<OkHttpClient>(named("OKHTTP_API"))
        RetrofitFactory.create(
            baseUrl = ServerUrl.of("https://api-two.example/api/"),
            okHttpClient = okHttpClient,
            converterFactory = get<Converter.Factory>(named("SERIALIZATION"))
        )
    }

    // UserProgress Retrofit - uses OKHTTP_USER_PROGRESS and KEGEL_GSON_PROGRESS
    single(named("USER_PROGRESS_GSON")) {
        // Same base URL and client as USER_PROGRESS_KOTLINX_SERIALIZATION; only the converter
        // differs, so V1 bodies are handled by Gson and V2 bodies by kotlinx serialization.
        val okHttpClient = get<OkHttpClient>(named("OKHTTP_USER_PROGRESS"))
        RetrofitFactory.create(
            baseUrl = ServerUrl.of("https://progress.example/"),
            okHttpClient = okHttpClient,
            converterFactory = get<Converter.Factory>(named("KEGEL_GSON_PROGRESS"))
        )
    }

    // UserProgress Retrofit - uses OKHTTP_USER_PROGRESS and SERIALIZATION
    single(named("USER_PROGRESS_KOTLINX_SERIALIZATION")) {
        val okHttpClient = get<OkHttpClient>(named("OKHTTP_USER_PROGRESS"))
        RetrofitFactory.create(
            baseUrl = ServerUrl.of("https://progress.example/"),
            okHttpClient = okHttpClient,
            converterFactory = get<Converter.Factory>(named("SERIALIZATION"))
        )
    }

    // Course Retrofit - uses OKHTTP_API and KEGEL_GSON
    single(named("RETROFIT_COURSE")) {
        // Course and Lesson pair the same client and converter on the content host, yet each is a
        // distinct Retrofit singleton created on first request.
        val okHttpClient = get<OkHttpClient>(named("OKHTTP_API"))
        RetrofitFactory.create(
            baseUrl = ServerUrl.of("https://content.example"),
            okHttpClient = okHttpClient,
            converterFactory = get<Converter.Factory>(named("KEGEL_GSON"))
        )
    }

    // Lesson Retrofit - uses OKHTTP_API and KEGEL_GSON
    single(named("RETROFIT_LESSON")) {
        val okHttpClient = get<OkHttpClient>(named("OKHTTP_API"))
        RetrofitFactory.create(
            baseUrl = ServerUrl.of("https://content.example/"),
            okHttpClient = okHttpClient,
            converterFactory = get<Converter.Factory>(named("KEGEL_GSON"))
        )
    }

    // Meditation Retrofit - uses OKHTTP_API and SERIALIZATION
    single(named("RETROFIT_MEDITATIONS")) {
        // Same host and client as Lesson, but with the kotlinx serialization converter instead of
        // Gson.
        val okHttpClient = get<OkHttpClient>(named("OKHTTP_API"))
        RetrofitFactory.create(
            baseUrl = ServerUrl.of("https://content.example/"),
            okHttpClient = okHttpClient,
            converterFactory = get<Converter.Factory>(named("SERIALIZATION"))
        )
    }

    // DEFAULT Video Retrofit - uses OKHTTP_API and SERIALIZATION
    single(named("RETROFIT_VIDEO_DEFAULT")) {
        // Five API interfaces below are created from this Retrofit, so changing its base URL or
        // converter moves all of them together.
        val okHttpClient = get<OkHttpClient>(named("OKHTTP_API"))
        RetrofitFactory.create(
            baseUrl = ServerUrl.of("https://media.example"),
            okHttpClient = okHttpClient,
            converterFactory = get<Converter.Factory>(named("SERIALIZATION"))
        )
    }

    // Lessons Video Retrofit - uses OKHTTP_API and SERIALIZATION
    single(named("RETROFIT_VIDEO_LESSON")) {
        // Points at the content host rather than the media host, so VideoApi resolved with
        // LESSON_VIDEO_API reaches a different server than DEFAULT_VIDEO_API.
        val okHttpClient = get<OkHttpClient>(named("OKHTTP_API"))
        RetrofitFactory.create(
            baseUrl = ServerUrl.of("https://content.example/"),
            okHttpClient = okHttpClient,
            converterFactory = get<Converter.Factory>(named("SERIALIZATION"))
        )
    }

    // Analytics Retrofit - uses OKHTTP_API and KEGEL_GSON
    single(named("RETROFIT_ANALYTICS")) {
        // Analytics calls use OKHTTP_API, so they pass through the same BaseHeaderInterceptor as
        // the app's own APIs.
        val okHttpClient = get<OkHttpClient>(named("OKHTTP_API"))
        RetrofitFactory.create(
            baseUrl = ServerUrl.of("https://api.mixpanel.com/"),
            okHttpClient = okHttpClient,
            converterFactory = get<Converter.Factory>(named("KEGEL_GSON"))
        )
    }

    // Survey Retrofit - uses OKHTTP_API and SERIALIZATION
    single(named("SURVEY")) {
        // This qualifier has no RETROFIT_ prefix, so consumers must request exactly "SURVEY".
        val okHttpClient = get<OkHttpClient>(named("OKHTTP_API"))
        RetrofitFactory.create(
            baseUrl = ServerUrl.of("https://api-two.example/api/"),
            okHttpClient = okHttpClient,
            converterFactory = get<Converter.Factory>(named("SERIALIZATION"))
        )
    }

    // File Retrofit - uses OKHTTP_API and KEGEL_GSON
    single(named("FILE_API")) {
        val okHttpClient = get<OkHttpClient>(named("OKHTTP_API"))
        RetrofitFactory.create(
            baseUrl = ServerUrl.of("https://api.mixpanel.com/"),
            okHttpClient = okHttpClient,
            converterFactory = get<Converter.Factory>(named("KEGEL_GSON"))
        )
    }

    // ==================== API Interfaces ====================

    // Billing API - uses RETROFIT_BILLING
    single {
        // Unqualified, so consumers inject BillingApi by type alone; Retrofit.create runs once
        // because the definition is a single.
        get<Retrofit>(named("RETROFIT_BILLING")).create(BillingApi::class.java)
    }

    // Subscription API - uses RETROFIT_SUBSCRIPTION
    single {
        get<Retrofit>(named("RETROFIT_SUBSCRIPTION")).create(SubscriptionApi::class.java)
    }

    // UserProgress API - uses USER_PROGRESS_GSON
    single {
        get<Retrofit>(named("USER_PROGRESS_GSON")).create(UserProgressApiV1::class.java)
    }

    single {
        // V1 and V2 share host and client but not converter, so V2's models must be
        // kotlinx-serializable while V1's go through the progress Gson.
        get<Retrofit>(named("USER_PROGRESS_KOTLINX_SERIALIZATION")).create(UserProgressApiV2::class.java)
    }

    // Course API - uses RETROFIT_COURSE
    single {
        get<Retrofit>(named("RETROFIT_COURSE")).create(CourseApi::class.java)
    }

    // Lesson API - uses RETROFIT_LESSON
    single {
        get<Retrofit>(named("RETROFIT_LESSON")).create(LessonApi::class.java)
    }

    // Checklist API
    single {
        // ChecklistApi is built from the default video Retrofit, so it uses the media host and the
        // kotlinx serialization converter.
        get<Retrofit>(named("RETROFIT_VIDEO_DEFAULT")).create(ChecklistApi::class.java)
    }

    // DEFAULT Video API - uses RETROFIT_VIDEO_DEFAULT
    single(named("DEFAULT_VIDEO_API")) {
        // VideoApi has two qualified definitions and no unqualified one, so get<VideoApi>()
        // without a name finds nothing; consumers must name DEFAULT_VIDEO_API or LESSON_VIDEO_API.
        get<Retrofit>(named("RETROFIT_VIDEO_DEFAULT")).create(VideoApi::class.java)
    }

    // LESSONS Video API - uses RETROFIT_VIDEO_LESSON
    single(named("LESSON_VIDEO_API")) {
        // Same interface as DEFAULT_VIDEO_API; the qualifier alone decides which host and Retrofit
        // serve the calls.
        get<Retrofit>(named("RETROFIT_VIDEO_LESSON")).create(VideoApi::class.java)
    }

    // This API and the two stretching APIs below all come from RETROFIT_VIDEO_DEFAULT, each
    // resolved by its own type.
    single {
        get<Retrofit>(named("RETROFIT_VIDEO_DEFAULT")).create(SexologyInfoVideoApi::class.java)
    }

    single {
        get<Retrofit>(named("RETROFIT_VIDEO_DEFAULT")).create(StretchingHowItWorksVideoApi::class.java)
    }

    single {
        get<Retrofit>(named("RETROFIT_VIDEO_DEFAULT")).create(StretchingTutorialVideoApi::class.java)
    }

    // Analytics API - uses RETROFIT_ANALYTICS
    single {
        get<Retrofit>(named("RETROFIT_ANALYTICS")).create(AnalyticsApi::class.java)
    }

    single {
        // Consumers receive FileApi by type alone; its calls go through the FILE_API Retrofit, the
        // OKHTTP_API client and the KEGEL_GSON converter.
        get<Retrofit>(named("FILE_API")).create(FileApi::class.java)
    }
}
