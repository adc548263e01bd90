package com.fensanix.kegel.api.util

import com.fensanix.kegel.core.userid.domain.UserIdProvider
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Gson serializer factory which add our setting to read json's response,
 * to properly download data from Kegel's API.
 */
class KegelGsonConverterFactory private constructor(
    private val gson: Gson,
    private val jsonParsingExceptionLogger: JsonParsingExceptionLogger,
) : Converter.Factory() {
    companion object {
        /**
         * Creates base gson converter factory with default gson configuration for kegel.
         *
         * @param gson used by the converters.
         * @param userIdProvider used to log json parsing exceptions.
         * @return gson factory.
         */
        @JvmOverloads
        fun create(
            gson: Gson = Gson(),
            userIdProvider: UserIdProvider,
        ): Converter.Factory =
            KegelGsonConverterFactory(
                gson,
                JsonParsingExceptionLogger(userIdProvider),
            )
    }

    /**
     * getAdapter is typed by the runtime Type. The cast to Any only erases it so the generic
     * converter can be built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *> =
        KegelGsonResponseBodyConverter<Any>(
            gson,
            gson.getAdapter(TypeToken.get(type)) as TypeAdapter<Any>,
            jsonParsingExceptionLogger,
        )

    /**
     * Request bodies skip the parsing logger; only responses are logged on failure.
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody> =
        KegelGsonRequestBodyConverter(gson, gson.getAdapter(TypeToken.get(type)))
}
