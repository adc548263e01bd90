/*
 * Pairs a downloaded video's local URI with its read duration.
 */
package com.fensanix.kegel.feature.info.domain.model

data class DownloadedVideoUriItem(
    val videoUri: String,
    val videoDuration: Long,
)
