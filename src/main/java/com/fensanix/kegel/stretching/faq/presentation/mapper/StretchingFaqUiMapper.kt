/*
 * Converts the domain FAQ data into the three parts of the screen state: a video block, an image
 * block and a list of expandable entries. Integer ids are copied across unchanged.
 */
package com.fensanix.kegel.stretching.faq.presentation.mapper

import com.fensanix.kegel.stretching.faq.domain.model.StretchingFaqData
import com.fensanix.kegel.stretching.faq.presentation.model.ExpandableTextItem
import com.fensanix.kegel.stretching.faq.presentation.model.ImageItem
import com.fensanix.kegel.stretching.faq.presentation.model.VideoItem

/**
 * Builds the video block from the what-is-stretching text plus the video uri.
 */
internal fun StretchingFaqData.toVideoItem(): VideoItem =
    VideoItem(
        title = whatIsStretchingText.titleId,
        description = whatIsStretchingText.descriptionId,
        videoUri = videoUri,
    )

internal fun StretchingFaqData.toImageItem(): ImageItem =
    ImageItem(
        title = howToDoStretchingText.titleId,
        description = howToDoStretchingText.descriptionId,
    )

/**
 * Makes one collapsed entry per simpleTextList element, in the same order; an empty source gives
 * an empty list.
 */
internal fun StretchingFaqData.toExpandableTextItem(): List<ExpandableTextItem> =
    simpleTextList.map { item ->
        ExpandableTextItem(
            title = item.titleId,
            contentText = item.descriptionId,
        )
    }
