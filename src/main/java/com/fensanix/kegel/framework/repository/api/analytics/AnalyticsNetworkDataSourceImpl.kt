/*
 * Sends the analytics user-merge call and turns every outcome into a Result instead of throwing.
 * It checks connectivity first, then sends the item through AnalyticsApi. Non-2xx replies go
 * through getResponseErrorMessage, and each known network exception becomes a
 * NetworkResponseException with code 0 and a fixed message. Only coroutine cancellation escapes,
 * so callers branch on Success or Error without their own try/catch.
 */
package com.fensanix.kegel.framework.repository.api.analytics

import com.fensanix.kegel.api.AnalyticsApi
import com.fensanix.kegel.api.model.analitycs.MergeUsersRequestItem
import com.fensanix.kegel.api.model.analitycs.MergeUsersResponse
import com.fensanix.kegel.framework.util.NetworkResponseException
import com.fensanix.kegel.framework.util.NetworkUnavailable
import com.fensanix.kegel.framework.util.Result
import com.fensanix.kegel.framework.util.getResponseErrorMessage
import com.fensanix.kegel.framework.util.isNetworkAvailable
import java.net.ConnectException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLHandshakeException
import okhttp3.internal.http2.StreamResetException

class AnalyticsNetworkDataSourceImpl(
    private val api: AnalyticsApi
) : AnalyticsNetworkDataSource {

    override suspend fun merge(
        authorization: String,
        strict: Int,
        body: MergeUsersRequestItem
    ): Result<MergeUsersResponse?> = try {
        // When offline, no request is made and the error comes from NetworkUnavailable.create().
        when(true) {
            !isNetworkAvailable() -> Result.Error(NetworkUnavailable.create())
            else -> {
                // The API takes a list, so the single item is wrapped, and authorization and
                // strict are passed through unchanged.
                val response = api.merge(authorization, strict, arrayListOf(body))
                // isSuccessful is true for any 2xx status. Other statuses keep the server's error
                // through getResponseErrorMessage.
                val result = when (response.isSuccessful) {
                    true -> Result.Success(response.body())
                    else -> Result.Error(response.getResponseErrorMessage())
                }
                // A successful response without a body is treated as an error
                when(result) {
                    is Result.Success -> when(result.data) {
                        // Code 0 marks an error that did not come from an HTTP status, as in every
                        // catch branch below.
                        null -> Result.Error(
                            NetworkResponseException(
                                code = 0,
                                message = "Something went wrong"
                            )
                        )
                        else -> result
                    }
                    is Result.Error -> result
                }
            }
        }
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation still propagates. Without this, the final Throwable
        // branch would swallow it and return an Error.
        throw e
    } catch (e: SocketTimeoutException) {
        Result.Error(
            NetworkResponseException(
                code = 0,
                message = "Network Error"
            )
        )
    } catch (e: ConnectException) {
        Result.Error(
            NetworkResponseException(
                code = 0,
                message = "Network Connection Error"
            )
        )
    } catch (e: UnknownHostException) {
        Result.Error(
            NetworkResponseException(
                code = 0,
                message = "Network Unknown Host Error"
            )
        )
    } catch (e: SSLHandshakeException) {
        Result.Error(
            NetworkResponseException(
                code = 0,
                message = "Network SSL Handshake Error"
            )
        )
    } catch (e: SocketException) {
        // ConnectException is a SocketException, so its branch must stay above this one to keep
        // its own message.
        Result.Error(
            NetworkResponseException(
                code = 0,
                message = "Network Socket Error"
            )
        )
    } catch (e: ProtocolException) {
        Result.Error(
            NetworkResponseException(
                code = 0,
                message = "Network Protocol Error"
            )
        )
    } catch (e: StreamResetException) {
        Result.Error(
            NetworkResponseException(
                code = 0,
                message = "Stream Reset Error"
            )
        )
    } catch (e: Throwable) {
        // Only this fallback branch prints the stack trace. The named branches drop the exception
        // and keep just a message.
        e.printStackTrace()
        Result.Error(
            NetworkResponseException(
                code = 0,
                message = "Network Unknown Error"
            )
        )
    }
}
