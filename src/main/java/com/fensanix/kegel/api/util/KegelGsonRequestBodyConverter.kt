/*
 * Serializes Retrofit request bodies with a Gson TypeAdapter into an in-memory Okio buffer and
 * hands the bytes to OkHttp as UTF-8 JSON.
 */
package com.fensanix.kegel.api.util

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter
import java.io.OutputStreamWriter

/**
 * Writes a request body as UTF-8 JSON with the given Gson adapter.
 */
internal class KegelGsonRequestBodyConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>,
) : Converter<T, RequestBody> {
    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), Charsets.UTF_8)
        // use closes the JsonWriter, which flushes and closes the OutputStreamWriter into the
        // buffer; without that close, characters still held by the writer would be missing from
        // the body.
        gson.newJsonWriter(writer).use { jsonWriter -> adapter.write(jsonWriter, value) }
        // readByteString drains the buffer into an immutable byte string, so the body no longer
        // depends on the buffer.
        return buffer.readByteString().toRequestBody(MEDIA_TYPE)
    }

    private companion object {
        /**
         * Parsed once and shared by every converter instance.
         */
        val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
    }
}
