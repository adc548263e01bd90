/*
 * Sends one NetworkTask through OkHttp and returns an ExecutionResult in place of most exceptions.
 * The task's base URL, path and query parameters become an HttpUrl, and an optional JSON body and
 * the headers are attached. The call runs on the IO dispatcher under the task's own timeout. The
 * status code is then sorted into success, client error or server error, while timeouts and I/O
 * failures also become results.
 */
package com.fensanix.kegel.core.networkqueue.data.api

import com.fensanix.kegel.core.networkqueue.data.model.NetworkTask
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.di.modules.ServerUrl
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.coroutines.executeAsync

class NetworkQueueRequestExecutor(
    private val client: OkHttpClient,
    private val dispatcherProvider: DispatcherProvider,
) {
    suspend fun execute(task: NetworkTask): ExecutionResult = withContext(dispatcherProvider.io) {
        // Any exception or null result while building the URL yields InvalidUrl; OkHttp's
        // encodedPath throws when the path lacks a leading slash.
        val url = runCatching { buildUrl(task) }.getOrNull() ?: return@withContext ExecutionResult.InvalidUrl

        val body = task.body?.let {
            val mediaType = "application/json; charset=utf-8".toMediaType()
            it.toRequestBody(mediaType)
        }

        val request = createRequest(url, body, task.headers, task.method.name)

        try {
            // The timeout covers sending, receiving and interpreting, and use closes the response
            // after its status is read.
            withTimeout(task.requestTimeoutMs) {
                client.newCall(request).executeAsync().use { response ->
                    interpret(response)
                }
            }
        } catch (cause: TimeoutCancellationException) {
            // TimeoutCancellationException is a subtype of CancellationException, so this catch
            // must come first, or timeouts would be rethrown.
            ExecutionResult.Timeout(cause)
        } catch (cause: CancellationException) {
            // Rethrown so that cancelling the caller's coroutine still cancels this call instead
            // of turning into a result.
            throw cause
        } catch (cause: IOException) {
            // Exceptions that are neither cancellation nor IOException are not caught and reach
            // the caller.
            ExecutionResult.Network(cause)
        }
    }

    private fun buildUrl(task: NetworkTask): HttpUrl? {
        val baseUrl = ServerUrl.of(task.baseUrl).toHttpUrlOrNull() ?: return null
        // encodedPath replaces the base URL's path, so "/v1/items" becomes "/v1/items/".
        val builder = baseUrl.newBuilder()?.encodedPath(task.path.ensureTrailingSlash()) ?: return null
        task.queryParams.forEach { (key, value) -> builder.addQueryParameter(key, value) }
        return builder.build()
    }

    private fun String.ensureTrailingSlash(): String =
        if (endsWith("/")) this else "$this/"

    private fun createRequest(
        url: HttpUrl,
        body: RequestBody?,
        headers: Map<String, String>,
        method: String,
    ): Request {
        val builder = Request.Builder()
            .url(url)
            .method(method, body)

        headers.forEach { (key, value) ->
            builder.addHeader(key, value)
        }

        return builder.build()
    }

    /**
     * isSuccessful covers 200..299; any other code outside 400..599, such as 304, becomes Network
     * with a synthetic exception.
     */
    private fun interpret(response: Response): ExecutionResult = when {
        response.isSuccessful -> ExecutionResult.Success(response.code)
        response.code.isClientError() -> ExecutionResult.ClientError(response.code)
        response.code.isServerError() -> ExecutionResult.ServerError(response.code)
        else -> ExecutionResult.Network(IllegalStateException("Unexpected HTTP ${response.code}"))
    }

    private fun Int.isClientError(): Boolean = this in 400..499
    private fun Int.isServerError(): Boolean = this in 500..599
}
