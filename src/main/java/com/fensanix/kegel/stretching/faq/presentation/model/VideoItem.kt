/*
 * Title and description ids plus the uri of the video block.
 */
package com.fensanix.kegel.stretching.faq.presentation.model

internal data class VideoItem(
    val title: Int,
    val description: Int,
    val videoUri: String,
)
