/*
 * Supplies fixed content for the stretching FAQ as pairs of string resource ids, plus one asset
 * path for a video. Two entries stand alone, and the remaining question entries sit in one ordered
 * list. Only resource ids are held here, so text is resolved against resources by whoever reads
 * these values.
 */
package com.fensanix.kegel.stretching.faq.source

import com.fensanix.kegel.R
import com.fensanix.kegel.stretching.faq.common.model.StretchingFaqText

object StretchingFaqDataSource {
    const val VIDEO_URI =
        "file:///android_asset/stretching/cover_placeholder.mp4"

    /**
     * Kept outside questionDataList, so this entry never appears among that list's items or
     * affects its indices.
     */
    val whatIsStretchingData = StretchingFaqText(
        titleId = R.string.faq_stretching_title1,
        descriptionId = R.string.faq_stretching_body1
    )

    val howToDoStretchingData = StretchingFaqText(
        titleId = R.string.faq_stretching_title2,
        descriptionId = R.string.faq_stretching_body2
    )

    /**
     * listOf keeps the written order in a read-only list of 16 entries numbered 3 through 18, so
     * each id number is the list index plus 3: index 0 uses title3/body3 and index 15 uses
     * title18/body18.
     */
    val questionDataList = listOf(
        StretchingFaqText(
            titleId = R.string.faq_stretching_title3,
            descriptionId = R.string.faq_stretching_body3
        ),
        StretchingFaqText(
            titleId = R.string.faq_stretching_title4,
            descriptionId = R.string.faq_stretching_body4
        ),
        StretchingFaqText(
            titleId = R.string.faq_stretching_title5,
            descriptionId = R.string.faq_stretching_body5
        ),
        StretchingFaqText(
            titleId = R.string.faq_stretching_title6,
            descriptionId = R.string.faq_stretching_body6
        ),
        StretchingFaqText(
            titleId = R.string.faq_stretching_title7,
            descriptionId = R.string.faq_stretching_body7
        ),
        StretchingFaqText(
            titleId = R.string.faq_stretching_title8,
            descriptionId = R.string.faq_stretching_body8
        ),
        StretchingFaqText(
            titleId = R.string.faq_stretching_title9,
            descriptionId = R.string.faq_stretching_body9
        ),
        StretchingFaqText(
            titleId = R.string.faq_stretching_title10,
            descriptionId = R.string.faq_stretching_body10
        ),
        StretchingFaqText(
            titleId = R.string.faq_stretching_title11,
            descriptionId = R.string.faq_stretching_body11
        ),
        StretchingFaqText(
            titleId = R.string.faq_stretching_title12,
            descriptionId = R.string.faq_stretching_body12
        ),
        StretchingFaqText(
            titleId = R.string.faq_stretching_title13,
            descriptionId = R.string.faq_stretching_body13
        ),
        StretchingFaqText(
            titleId = R.string.faq_stretching_title14,
            descriptionId = R.string.faq_stretching_body14
        ),
        StretchingFaqText(
            titleId = R.string.faq_stretching_title15,
            descriptionId = R.string.faq_stretching_body15
        ),
        StretchingFaqText(
            titleId = R.string.faq_stretching_title16,
            descriptionId = R.string.faq_stretching_body16
        ),
        StretchingFaqText(
            titleId = R.string.faq_stretching_title17,
            descriptionId = R.string.faq_stretching_body17
        ),
        StretchingFaqText(
            titleId = R.string.faq_stretching_title18,
            descriptionId = R.string.faq_stretching_body18
        )
    )
}
