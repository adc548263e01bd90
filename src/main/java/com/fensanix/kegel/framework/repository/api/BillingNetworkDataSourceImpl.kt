/*
 * Wraps two remote billing calls so that every outcome except coroutine cancellation comes back as
 * a result value. Subscription status forwards any other throwable to a default failure mapper.
 * The onboarding billing type path checks connectivity first, then converts the HTTP response, and
 * maps each known network exception class to an error with code 0 and a fixed message.
 */
package com.fensanix.kegel.framework.repository.api

import com.fensanix.kegel.api.BillingApi
import com.fensanix.kegel.api.SubscriptionApi
import com.fensanix.kegel.api.model.UserIdBodyRequest
import com.fensanix.kegel.api.model.billing.BillingTypeResponse
import com.fensanix.kegel.api.model.subscription.SubscriptionStateResponse
import com.fensanix.kegel.common.result.DefaultThrowableToFailureMapper
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.common.result.ThrowableToFailureMapper
import com.fensanix.kegel.framework.util.NetworkResponseException
import com.fensanix.kegel.framework.util.NetworkUnavailable
import com.fensanix.kegel.framework.util.Result
import com.fensanix.kegel.framework.util.getResponseErrorMessage
import com.fensanix.kegel.framework.util.isNetworkAvailable
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok

import java.net.ConnectException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

import javax.net.ssl.SSLHandshakeException

import okhttp3.internal.http2.StreamResetException

class BillingNetworkDataSourceImpl(
    private val billingApi: BillingApi,
    private val subscriptionApi: SubscriptionApi
) : BillingNetworkDataSource {

    override suspend fun getSubscriptionStatus(
        userId: String,
        version: Int,
        signature: String
    ): com.github.michaelbull.result.Result<SubscriptionStateResponse, Failure> {
        // The default mapper object is used directly and no mapper is injected, so changing how
        // failures are mapped means editing this line.
        val mapper: ThrowableToFailureMapper = DefaultThrowableToFailureMapper

        return try {
            Ok(subscriptionApi.getSubscriptionState(
                signature = signature,
                body = UserIdBodyRequest(
                    userId = userId,
                    version = version
                )
            ))
        } catch (error: Throwable) {
            // Rethrowing cancellation lets the coroutine stop, since mapping it to Err would hide
            // the cancellation from the caller.
            if (error is CancellationException) throw error
            Err(mapper.map(error))
        }
    }

    override suspend fun fetchOnboardingTestBillingType(userId: String): Result<BillingTypeResponse> {
        return try {
            // This early return leaves the try before any request is made, so an offline caller
            // gets the NetworkUnavailable error without touching the API.
            if (!isNetworkAvailable()) {
                return Result.Error(NetworkUnavailable.create())
            }
            val response = billingApi.fetchOnboardingTestBillingType(userId)
            // A non-2xx response becomes an Error built from the response's error message, while a
            // 2xx response keeps its body, which may be null.
            val result: Result<BillingTypeResponse?> = if (response.isSuccessful) {
                Result.Success(response.body())
            } else {
                Result.Error(response.getResponseErrorMessage())
            }
            // A successful response without a body is treated as an error
            if (result is Result.Success && result.data == null) {
                Result.Error(NetworkResponseException(0, "Something went wrong"))
            } else {
                // After the null check above, any Success here holds non-null data, so only the
                // nullable type argument is dropped.
                @Suppress("UNCHECKED_CAST")
                result as Result<BillingTypeResponse>
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: SocketTimeoutException) {
            Result.Error(NetworkResponseException(0, "Network Error"))
        } catch (e: ConnectException) {
            Result.Error(NetworkResponseException(0, "Network Connection Error"))
        } catch (e: UnknownHostException) {
            Result.Error(NetworkResponseException(0, "Network Unknown Host Error"))
        } catch (e: SSLHandshakeException) {
            Result.Error(NetworkResponseException(0, "Network SSL Handshake Error"))
        } catch (e: SocketException) {
            Result.Error(NetworkResponseException(0, "Network Socket Error"))
        } catch (e: ProtocolException) {
            Result.Error(NetworkResponseException(0, "Network Protocol Error"))
        } catch (e: StreamResetException) {
            Result.Error(NetworkResponseException(0, "Stream Reset Error"))
        } catch (e: Throwable) {
            // Any remaining throwable is printed and reported with one generic message, so callers
            // cannot tell its type.
            e.printStackTrace()
            Result.Error(NetworkResponseException(0, "Network Unknown Error"))
        }
    }

}
