/*
 * Fetches the info story data from the sexology API on the io dispatcher and turns failures into
 * Result errors. It checks connectivity first, then makes the request, then treats an unsuccessful
 * response or a missing body as an error. Thrown exceptions become NetworkResponseException errors
 * whose message names the kind of network failure, except cancellation, which is rethrown.
 */
package com.fensanix.kegel.framework.repository.api

import com.fensanix.kegel.api.SexologyApi
import com.fensanix.kegel.feature.info.data.datasource.api.response.InfoVideoResponse
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.util.NetworkResponseException
import com.fensanix.kegel.framework.util.NetworkUnavailable
import com.fensanix.kegel.framework.util.Result
import com.fensanix.kegel.framework.util.getResponseErrorMessage
import com.fensanix.kegel.framework.util.hasActiveInternetConnection
import com.fensanix.kegel.framework.util.isNetworkAvailable
import kotlinx.coroutines.withContext
import java.net.ConnectException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLHandshakeException

class SexologyDataSourceImpl(
    private val dispatcherProvider: DispatcherProvider,
    private val sexologyApi: SexologyApi,
) : SexologyDataSource {
    override suspend fun getInfoStoryData(): Result<InfoVideoResponse> {
        return withContext(dispatcherProvider.io) {
            try {
                // The checks short-circuit: hasActiveInternetConnection runs only when
                // isNetworkAvailable returns true, and if either fails no request is made.
                if (!isNetworkAvailable() || !hasActiveInternetConnection()) {
                    return@withContext Result.Error(NetworkUnavailable(0, "Network Unavailable"))
                }

                val response = sexologyApi.getInfoVideos()

                // The body is first held as nullable, so that a successful response with no body
                // is caught below rather than passed on as data.
                return@withContext when (val result: Result<InfoVideoResponse?> = if (response.isSuccessful) {
                    Result.Success(response.body())
                } else {
                    Result.Error(response.getResponseErrorMessage())
                }) {
                    is Result.Success -> {
                        if (result.data != null) {
                            Result.Success(result.data)
                        } else {
                            // A successful status with a null body becomes a generic error, so
                            // callers never receive Success holding null.
                            Result.Error(NetworkResponseException(0, "Something went wrong"))
                        }
                    }
                    is Result.Error -> {
                        result
                    }
                }
            } catch (e: Throwable) {
                return@withContext when (e) {
                    is java.util.concurrent.CancellationException -> {
                        throw e
                    }
                    is SocketTimeoutException -> {
                        Result.Error(NetworkResponseException(0, "Network Error"))
                    }
                    is ConnectException -> {
                        Result.Error(NetworkResponseException(0, "Network Connection Error"))
                    }
                    is UnknownHostException -> {
                        Result.Error(NetworkResponseException(0, "Network Unknown Host Error"))
                    }
                    is SSLHandshakeException -> {
                        Result.Error(NetworkResponseException(0, "Network SSL Handshake Error"))
                    }
                    is SocketException -> {
                        Result.Error(NetworkResponseException(0, "Network Socket Error"))
                    }
                    is ProtocolException -> {
                        Result.Error(NetworkResponseException(0, "Network Protocol Error"))
                    }
                    else -> {
                        // Only unrecognised throwables are printed; the known network cases above
                        // become errors without logging.
                        e.printStackTrace()
                        Result.Error(NetworkResponseException(0, "Network Unknown Error"))
                    }
                }
            }
        }
    }

}
