/*
 * Wraps Retrofit calls in a Result that is either Success with data or Error carrying a
 * NetworkResponseException, and offers chaining helpers over that Result. Each safe wrapper first
 * asks isNetworkAvailable and, if it says no, returns a NetworkUnavailable error without calling.
 * Otherwise it runs the call and turns a non-2xx Response into an Error through a handleError
 * lambda, which defaults to getResponseErrorMessage. Thrown I/O exceptions become Errors with
 * fixed messages. The wrappers differ in whether a successful response with no body stays Success
 * or becomes an Error, and in how many exception types get their own message. The toResult
 * extensions do the same Response conversion with no connectivity check or exception mapping.
 */
package com.fensanix.kegel.framework.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.fensanix.kegel.App
import java.net.ConnectException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLHandshakeException
import okhttp3.internal.http2.StreamResetException
import org.json.JSONObject
import retrofit2.Response

/**
 * Runs block only for Success and returns the same receiver, so it can be chained with
 * processError and onAny in either order.
 */
inline fun <T> Result<T>.processSuccess(block: (T) -> Unit): Result<T> {
    if (this is Result.Success) {
        block.invoke(this.data)
    }
    return this
}

inline fun <T> Result<T>.processError(block: (NetworkResponseException) -> Unit): Result<T> {
    if (this is Result.Error) {
        block.invoke(this.exception)
    }
    return this
}

/**
 * Runs perform for both Success and Error and returns the receiver unchanged.
 */
inline fun <T> Result<T>.onAny(perform: () -> Unit): Result<T> {
    perform.invoke()
    return this
}

/**
 * Error is returned unchanged without calling map, so chained maps stop transforming once a step
 * has failed.
 */
inline fun <T : Any, R> Result<T>.mapOnSuccess(map: (T) -> R): Result<R> {
    return when (this) {
        is Result.Success -> Result.Success(map.invoke(this.data))
        is Result.Error -> this
    }
}

/**
 * Drops the success data but keeps an Error as it is, for callers that only need to know whether
 * the call succeeded.
 */
inline fun <T : Any> Result<T>.mapUnit(): Result<Unit> {
    return when (this) {
        is Result.Success -> Result.Success(Unit)
        is Result.Error -> this
    }
}

/**
 * Collapses both cases into one value of type R; exactly one of the two lambdas is invoked.
 */
inline fun <R : Any, T : Any> Result<T>.fold(
        onSuccess: (value: T) -> R,
        onFailure: (exception: NetworkResponseException) -> R
): R {
    return when (this) {
        is Result.Success -> onSuccess(data)
        is Result.Error -> onFailure(exception)
    }
}

inline fun <T> safeApiResponse(
        crossinline handleError: (Response<T>) -> Result.Error = { Result.Error(it.getResponseErrorMessage()) },
        call: () -> Response<T>
): Result<T> {
    return try {
        // When offline, call is never invoked, so no request is made and the error comes from
        // NetworkUnavailable.create().
        if (isNetworkAvailable()) {
            val response = call()
            val res = if (response.isSuccessful) Result.Success(response.body()) else handleError(response)
            // A 2xx response with a null body, such as a 204, is reported as an Error here, so a
            // Success returned below always carries non-null data.
            if (res is Result.Success && res.data == null) {
                return Result.Error(NetworkResponseException(message = "Something went wrong"))
            }
            return res as Result<T>
        } else {
            return Result.Error(NetworkUnavailable.create())
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: SocketTimeoutException) {
        Result.Error(NetworkResponseException(message = "Network Error"))
    } catch (e: ConnectException) {
        Result.Error(NetworkResponseException(message = "Network Connection Error"))
    } catch (e: UnknownHostException) {
        Result.Error(NetworkResponseException(message = "Network Unknown Host Error"))
    } catch (e: SSLHandshakeException) {
        Result.Error(NetworkResponseException(message = "Network SSL Handshake Error"))
    } catch (e: SocketException) {
        Result.Error(NetworkResponseException(message = "Network Socket Error"))
    } catch (e: ProtocolException) {
        Result.Error(NetworkResponseException(message = "Network Protocol Error"))
    } catch (e: StreamResetException) {
        Result.Error(NetworkResponseException(message = "Stream Reset Error"))
    } catch (e: Throwable) {
        e.printStackTrace()
        Result.Error(NetworkResponseException(message = "Network Unknown Error"))
    }
}

/**
 * The default handler parses the error body only when there is one and otherwise gives a generic
 * message. Unlike safeApiResponse, a successful response without a body stays Success with null
 * data.
 */
inline fun <T> safeApiWithNullableResponse(
        crossinline handleError: (Response<T>) -> Result.Error = { response ->
            if (response.errorBody() != null) Result.Error(response.getResponseErrorMessage()) else Result.Error(NetworkResponseException(message = "Something went wrong"))
        },
        call: () -> Response<T>
): Result<T> {
    return try {
        if (isNetworkAvailable()) {
            val response = call()
            val res = if (response.isSuccessful) Result.Success(response.body()) else handleError(response)
            if (res is Result.Success && res.data == null) {
                // a successful response without a body is accepted as is
            }
            return res as Result<T>
        } else {
            return Result.Error(NetworkUnavailable.create())
        }
    } catch (e: CancellationException) {
        throw  e
    } catch (e: SocketTimeoutException) {
        Result.Error(NetworkResponseException(message = "Network Error"))
    } catch (e: ConnectException) {
        Result.Error(NetworkResponseException(message = "Network Connection Error"))
    } catch (e: UnknownHostException) {
        Result.Error(NetworkResponseException(message = "Network Unknown Host Error"))
    } catch (e: Throwable) {
        e.printStackTrace()
        Result.Error(NetworkResponseException(message = "Network Unknown Error"))
    }
}


/**
 * Connectivity is checked twice before the call; failing either check gives the same
 * NetworkUnavailable error. The rest matches safeApiResponse.
 */
inline fun <T> safeNetworkApiResponse(
        crossinline handleError: (Response<T>) -> Result.Error = { Result.Error(it.getResponseErrorMessage()) },
        call: () -> Response<T>
): Result<T> {
    return try {
        if (isNetworkAvailable()) {
            if (isNetworkAvailable()) {
                val response = call()
                val res = if (response.isSuccessful) Result.Success(response.body()) else handleError(response)
                if (res is Result.Success && res.data == null) {
                    return Result.Error(NetworkResponseException(message = "Something went wrong"))
                }
                return res as Result<T>
            } else {
                Result.Error(NetworkUnavailable.create())
            }
        } else {
            Result.Error(NetworkUnavailable.create())
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: SocketTimeoutException) {
        Result.Error(NetworkResponseException(message = "Network Error"))
    } catch (e: ConnectException) {
        Result.Error(NetworkResponseException(message = "Network Connection Error"))
    } catch (e: UnknownHostException) {
        Result.Error(NetworkResponseException(message = "Network Unknown Host Error"))
    } catch (e: SSLHandshakeException) {
        Result.Error(NetworkResponseException(message = "Network SSL Handshake Error"))
    } catch (e: SocketException) {
        Result.Error(NetworkResponseException(message = "Network Socket Error"))
    } catch (e: ProtocolException) {
        Result.Error(NetworkResponseException(message = "Network Protocol Error"))
    } catch (e: StreamResetException) {
        Result.Error(NetworkResponseException(message = "Stream Reset Error"))
    } catch (e: Throwable) {
        e.printStackTrace()
        Result.Error(NetworkResponseException(message = "Network Unknown Error"))
    }
}

/**
 * call already returns a Result, so this wrapper adds only the connectivity gate and exception
 * mapping; a Success with null data passes through untouched.
 */
inline fun <T : Any> safeApiCallNullable(call: () -> Result<T?>): Result<T?> {
    return try {
        if (isNetworkAvailable()) {
            val res = call()
            return res
        } else {
            return Result.Error(NetworkUnavailable.create())
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: SocketTimeoutException) {
        Result.Error(NetworkResponseException(message = "Network Error"))
    } catch (e: ConnectException) {
        Result.Error(NetworkResponseException(message = "Network Connection Error"))
    } catch (e: UnknownHostException) {
        Result.Error(NetworkResponseException(message = "Network Unknown Host Error"))
    } catch (e: Throwable) {
        e.printStackTrace()
        Result.Error(NetworkResponseException(message = "Network Unknown Error"))

    }

}

/**
 * Same as safeApiCallNullable, but SSL, socket, protocol and stream-reset failures get their own
 * messages, in the same catch order as safeApiResponse.
 */
inline fun <T : Any> safeApiCall(call: () -> Result<T?>): Result<T?> {
    return try {
        if (isNetworkAvailable()) {
            val res = call()
            return res
        } else {
            return Result.Error(NetworkUnavailable.create())
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: SocketTimeoutException) {
        Result.Error(NetworkResponseException(message = "Network Error"))
    } catch (e: ConnectException) {
        Result.Error(NetworkResponseException(message = "Network Connection Error"))
    } catch (e: UnknownHostException) {
        Result.Error(NetworkResponseException(message = "Network Unknown Host Error"))
    } catch (e: SSLHandshakeException) {
        Result.Error(NetworkResponseException(message = "Network SSL Handshake Error"))
    } catch (e: SocketException) {
        Result.Error(NetworkResponseException(message = "Network Socket Error"))
    } catch (e: ProtocolException) {
        Result.Error(NetworkResponseException(message = "Network Protocol Error"))
    } catch (e: StreamResetException) {
        Result.Error(NetworkResponseException(message = "Stream Reset Error"))
    } catch (e: Throwable) {
        e.printStackTrace()
        Result.Error(NetworkResponseException(message = "Network Unknown Error"))

    }

}

/**
 * Uses App.instance as the Context. A true result means an active network with one of the listed
 * transports, not that a server is reachable; an unreachable host then surfaces as one of the
 * exceptions mapped above.
 */
fun isNetworkAvailable(): Boolean {
    val connectivityManager =
            App.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // From Android 10 on, requires an active network whose capabilities list Wi-Fi, cellular,
    // Ethernet or Bluetooth; a network without any of these gives false.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val activeNetwork = connectivityManager.activeNetwork
        if (activeNetwork != null) {
            val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            return capabilities != null &&
                    (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))
        }else{
            return false
        }
    } else {
        // Below Android 10, falls back to the isConnected flag of the active NetworkInfo.
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }
}

/**
 * Keeps a bodiless success as Success(null) and does no connectivity check or exception handling.
 */
inline fun <T : Any> Response<T>.toResultNullable(
        crossinline handleError: (Response<T>) -> Result.Error = { Result.Error(it.getResponseErrorMessage()) }
): Result<T?> {

    return if (this.isSuccessful) {
        Result.Success(this.body())
    } else {
        handleError(this)
    }

}

/**
 * With resultWithData true, a 2xx response with a null body, e.g. a 204, becomes an Error; passing
 * false lets Success(null) through under the non-null type T.
 */
inline fun <T : Any> Response<T>.toResult(
        crossinline handleError: (Response<T>) -> Result.Error = { Result.Error(it.getResponseErrorMessage()) },
        resultWithData: Boolean = true

): Result<T> {

    val result = if (this.isSuccessful) {
        Result.Success(this.body())
    } else {
        handleError(this)
    }
    if (result is Result.Success && result.data == null && resultWithData) {
        return Result.Error(NetworkResponseException(message = "Something went wrong"))
    }
    return result as Result<T>

}

/**
 * Reads the error body, which OkHttp allows only once, so a second call on the same response
 * cannot read it again. Falls back to the HTTP status message, then to an empty string; a null
 * receiver gives code 0.
 */
fun <T> Response<T>?.getResponseErrorMessage(): NetworkResponseException {
    val errorBody = this?.errorBody()?.string()
    val errorMessage = (errorBody ?: this?.message() ?: "")
    var errorJson: JSONObject? = null
    // Text that is not a JSON object makes the constructor throw; the empty catch leaves errorJson
    // null, so the raw text becomes the message.
    try {
        errorJson = JSONObject(errorMessage)
    } catch (e: java.lang.Exception) {

    }
    return NetworkResponseException(
            code = this?.code() ?: 0,
            message = when {
                errorJson != null && errorJson.has("message") -> errorJson.get("message")
                errorJson != null && errorJson.has("error") -> {
                    val errorModelInnerObject = errorJson.get("error")
                    val tempError = errorModelInnerObject as? JSONObject
                    // JSONObject.get throws when the nested object has no message key, and nothing
                    // in this function catches that. When error is not an object, tempError is
                    // null and the message ends up empty.
                    tempError?.get("message")
                }
                else -> errorMessage
            } as? String ?: ""
    )
}
