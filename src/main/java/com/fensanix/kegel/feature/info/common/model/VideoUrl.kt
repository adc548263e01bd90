/*
 * Wraps a video URL string in an inline value type, with no validation.
 */
package com.fensanix.kegel.feature.info.common.model

@JvmInline
value class VideoUrl(val value: String) {

    companion object {
        fun of(url: String) = VideoUrl(url)
    }
}
