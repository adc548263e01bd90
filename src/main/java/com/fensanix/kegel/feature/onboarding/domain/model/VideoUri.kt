package com.fensanix.kegel.feature.onboarding.domain.model

/**
 * Value class that represents a URI for video content.
 * @param value The URI string.
 */
@JvmInline
internal value class VideoUri private constructor(val value: String) {
    /**
     * Companion object to create a [VideoUri] instance.
     */
    companion object {
        /**
         * Creates a [VideoUri] instance with the provided URI string.
         * @param uri The URI string.
         */
        fun of(uri: String) = VideoUri(uri)
    }
}
