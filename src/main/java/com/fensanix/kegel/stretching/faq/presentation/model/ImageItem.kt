/*
 * Title and description ids for the image block of the screen.
 */
package com.fensanix.kegel.stretching.faq.presentation.model

internal data class ImageItem(
    val title: Int,
    val description: Int,
)
