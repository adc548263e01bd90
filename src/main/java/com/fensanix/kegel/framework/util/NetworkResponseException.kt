/*
 * Exception types for API failures that carry an HTTP code and a message. NetworkUnavailable is
 * the offline case, with code 0 and a fixed text, built either through its constructor defaults or
 * through create().
 */
package com.fensanix.kegel.framework.util

/**
 * A failed API call: the HTTP status code (0 when the request got no HTTP status) and the message
 * taken from the error body, or a fixed text for network failures.
 */
open class NetworkResponseException(
    val code: Int = 0,
    override val message: String,
) : Exception(message) {

    /**
     * The message to show to the user; null when there is none.
     */
    val errorMessage: String?
        get() = message.ifBlank { null }
}

/**
 * The request was not sent because the device has no network connection.
 */
class NetworkUnavailable(
    code: Int = 0,
    message: String = NETWORK_UNAVAILABLE_MESSAGE,
) : NetworkResponseException(code, message) {

    companion object {
        private const val NETWORK_UNAVAILABLE_MESSAGE = "Network Unavailable"

        /**
         * Gives the same result as NetworkUnavailable() called with its defaults.
         */
        fun create(): NetworkUnavailable = NetworkUnavailable(0, NETWORK_UNAVAILABLE_MESSAGE)
    }
}
