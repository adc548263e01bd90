/*
 * Wraps each InsightApi call in a Result, so callers get a value instead of an exception. All
 * three methods follow the same path. Both connectivity checks must pass before the request is
 * sent. A successful response with a non-null body becomes Result.Success, while a failed check,
 * an unsuccessful status, a null body or a caught exception becomes Result.Error. Coroutine
 * cancellation is rethrown rather than converted, and the class keeps no state besides the api, so
 * calls may come in any order.
 */
package com.fensanix.kegel.framework.repository.api

import com.fensanix.kegel.api.InsightApi
import com.fensanix.kegel.api.model.RateInsight
import com.fensanix.kegel.api.model.StatusResponse
import com.fensanix.kegel.api.model.ViewedStory
import com.fensanix.kegel.framework.util.NetworkResponseException
import com.fensanix.kegel.framework.util.NetworkUnavailable
import com.fensanix.kegel.framework.util.Result
import com.fensanix.kegel.framework.util.getResponseErrorMessage
import com.fensanix.kegel.framework.util.hasActiveInternetConnection
import com.fensanix.kegel.framework.util.isNetworkAvailable
import com.fensanix.kegel.model.Insight

import java.net.ConnectException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

import javax.net.ssl.SSLHandshakeException

/**
 * Holds only the api reference. The three methods repeat the same handling rather than sharing it,
 * so a change to error mapping must be made in each of them.
 */
class NetworkDataSourceImpl(private val api: InsightApi) : NetworkDataSource {
    override suspend fun getInsights(): Result<Insight> {
        try {
            // If either check returns false, control falls through to the NetworkUnavailable
            // result below and the api is never called.
            if (isNetworkAvailable() && hasActiveInternetConnection()) {
                val response = api.getInsights()
                // A successful status alone is not enough, because the body is also checked so
                // that Success never carries null.
                return if (response.isSuccessful) {
                    val data = response.body()
                    if (data != null) {
                        Result.Success(data = data)
                    } else {
                        // A successful status with no body, for example an empty reply, ends up
                        // here.
                        Result.Error(NetworkResponseException(0, "Something went wrong"))
                    }
                } else Result.Error(response.getResponseErrorMessage())
            }
            // Reached only when a connectivity check failed, since every other path inside the try
            // has already returned.
            return Result.Error(NetworkUnavailable(0, "Network Unavailable"))
        } catch (e: CancellationException) {
            throw e
        } catch (e: SocketTimeoutException) {
            return Result.Error(NetworkResponseException(0, "Network Error"))
        } catch (e: ConnectException) {
            return Result.Error(NetworkResponseException(0, "Network Connection Error"))
        } catch (e: UnknownHostException) {
            return Result.Error(NetworkResponseException(0, "Network Unknown Host Error"))
        } catch (e: SSLHandshakeException) {
            return Result.Error(NetworkResponseException(0, "Network SSL Handshake Error"))
        } catch (e: SocketException) {
            return Result.Error(NetworkResponseException(0, "Network Socket Error"))
        } catch (e: ProtocolException) {
            return Result.Error(NetworkResponseException(0, "Network Protocol Error"))
        } catch (t: Throwable) {
            t.printStackTrace()
            return Result.Error(NetworkResponseException(0, "Network Unknown Error"))
        }
    }

    /**
     * Follows the same flow as getInsights but sends the ViewedStory body. On success the result
     * carries the decoded StatusResponse.
     */
    override suspend fun markStoryAsViewed(body: ViewedStory): Result<StatusResponse> {
        try {
            if (isNetworkAvailable() && hasActiveInternetConnection()) {
                val response = api.markStoryAsViewed(body)
                return if (response.isSuccessful) {
                    val data = response.body()
                    if (data != null) {
                        Result.Success(data = data)
                    } else {
                        Result.Error(NetworkResponseException(0, "Something went wrong"))
                    }
                } else Result.Error(response.getResponseErrorMessage())
            }
            return Result.Error(NetworkUnavailable(0, "Network Unavailable"))
        } catch (e: CancellationException) {
            throw e
        } catch (e: SocketTimeoutException) {
            return Result.Error(NetworkResponseException(0, "Network Error"))
        } catch (e: ConnectException) {
            return Result.Error(NetworkResponseException(0, "Network Connection Error"))
        } catch (e: UnknownHostException) {
            return Result.Error(NetworkResponseException(0, "Network Unknown Host Error"))
        } catch (e: SSLHandshakeException) {
            return Result.Error(NetworkResponseException(0, "Network SSL Handshake Error"))
        } catch (e: SocketException) {
            return Result.Error(NetworkResponseException(0, "Network Socket Error"))
        } catch (e: ProtocolException) {
            return Result.Error(NetworkResponseException(0, "Network Protocol Error"))
        } catch (t: Throwable) {
            t.printStackTrace()
            return Result.Error(NetworkResponseException(0, "Network Unknown Error"))
        }
    }

    /**
     * Follows the same flow again for a rating, sending the RateInsight body and returning its
     * StatusResponse.
     */
    override suspend fun rateInsight(body: RateInsight): Result<StatusResponse> {
        try {
            if (isNetworkAvailable() && hasActiveInternetConnection()) {
                val response = api.rateInsight(body)
                return if (response.isSuccessful) {
                    val data = response.body()
                    if (data != null) {
                        Result.Success(data = data)
                    } else {
                        Result.Error(NetworkResponseException(0, "Something went wrong"))
                    }
                } else Result.Error(response.getResponseErrorMessage())
            }
            return Result.Error(NetworkUnavailable(0, "Network Unavailable"))
        } catch (e: CancellationException) {
            throw e
        } catch (e: SocketTimeoutException) {
            return Result.Error(NetworkResponseException(0, "Network Error"))
        } catch (e: ConnectException) {
            return Result.Error(NetworkResponseException(0, "Network Connection Error"))
        } catch (e: UnknownHostException) {
            return Result.Error(NetworkResponseException(0, "Network Unknown Host Error"))
        } catch (e: SSLHandshakeException) {
            return Result.Error(NetworkResponseException(0, "Network SSL Handshake Error"))
        } catch (e: SocketException) {
            return Result.Error(NetworkResponseException(0, "Network Socket Error"))
        } catch (e: ProtocolException) {
            return Result.Error(NetworkResponseException(0, "Network Protocol Error"))
        } catch (t: Throwable) {
            // Only the catch-all prints a stack trace, so the specific network failures above are
            // returned without any logging.
            t.printStackTrace()
            return Result.Error(NetworkResponseException(0, "Network Unknown Error"))
        }
    }
}
