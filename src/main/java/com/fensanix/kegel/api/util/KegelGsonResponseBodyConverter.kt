/*
 * Reads a Retrofit response body into T through a lenient Gson reader. If parsing fails, it passes
 * the exception and the body reader to JsonParsingExceptionLogger, then rethrows. The reader is
 * marked first, so the logger can reset it and read the body again.
 */
package com.fensanix.kegel.api.util

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.Strictness
import com.google.gson.TypeAdapter
import com.google.gson.stream.MalformedJsonException

import okhttp3.ResponseBody

import retrofit2.Converter

internal class KegelGsonResponseBodyConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>,
    private val jsonParsingExceptionLogger: JsonParsingExceptionLogger,
) : Converter<ResponseBody, T> {
    override fun convert(value: ResponseBody): T {
        val responseReader =
            value.charStream().buffered().apply {
                mark(2)
            }

        val jsonReader =
            gson
                .newJsonReader(responseReader)
                .apply {
                    setStrictness(Strictness.LENIENT)
                }
        try {
            return adapter.read(jsonReader)
        } catch (e: MalformedJsonException) {
            jsonParsingExceptionLogger.recordJsonParsingExceptionWithResponseBody(
                e,
                responseReader,
            )
            throw e
        } catch (e: JsonSyntaxException) {
            jsonParsingExceptionLogger.recordJsonParsingExceptionWithResponseBody(
                e = e,
                stream = responseReader,
            )
            throw e
        } finally {
            // Runs only after any logging has read the body, so the logger still has an open
            // stream to reset. Both the reader and the body are closed on every outcome.
            responseReader.close()
            value.close()
        }
    }
}
