/*
 * Full screen state, which the view model replaces with a copy on every change.
 */
package com.fensanix.kegel.stretching.faq.presentation.model

internal data class StretchingFaqViewState(
    val videoItem: VideoItem,
    val imageItem: ImageItem,
    val items: List<ExpandableTextItem>,
) {

    companion object {

        /**
         * Zero ids, an empty uri and no items; the view model overwrites them while it is still
         * being constructed.
         */
        fun init(): StretchingFaqViewState = StretchingFaqViewState(
            videoItem = VideoItem(0, 0, ""),
            imageItem = ImageItem(0, 0),
            items = emptyList(),
        )
    }
}
