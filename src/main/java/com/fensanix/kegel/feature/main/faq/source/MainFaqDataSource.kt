/*
 * Holds the fixed content for the main FAQ section: a list of image entries and a list of title
 * and subtitle string resource pairs. Both are read-only values built once, when the object is
 * first accessed, and callers read them directly with no required call order. Nothing here links
 * an image to a question, so the two lists stay independent.
 */
package com.fensanix.kegel.feature.main.faq.source

import com.fensanix.kegel.R
import com.fensanix.kegel.feature.main.faq.common.model.MainFaqImage
import com.fensanix.kegel.feature.main.faq.common.model.MainFaqText

object MainFaqDataSource {

    /**
     * Enum entries come back in declaration order, so adding or reordering MainFaqImage constants
     * changes this list.
     */
    val imageList = MainFaqImage.entries

    /**
     * Eighteen entries, with resource names numbered 2 through 19; each pairs a title resource
     * with its matching subtitle, and anyone iterating sees them in this order.
     */
    val questionDataList = listOf(
        MainFaqText(R.string.kegel_FAQ_2_title, R.string.kegel_FAQ_2_subtitle),
        MainFaqText(R.string.kegel_FAQ_3_title, R.string.kegel_FAQ_3_subtitle),
        MainFaqText(R.string.kegel_FAQ_4_title, R.string.kegel_FAQ_4_subtitle),
        MainFaqText(R.string.kegel_FAQ_5_title, R.string.kegel_FAQ_5_subtitle),
        MainFaqText(R.string.kegel_FAQ_6_title, R.string.kegel_FAQ_6_subtitle),
        MainFaqText(R.string.kegel_FAQ_7_title, R.string.kegel_FAQ_7_subtitle),
        MainFaqText(R.string.kegel_FAQ_8_title, R.string.kegel_FAQ_8_subtitle),
        MainFaqText(R.string.kegel_FAQ_9_title, R.string.kegel_FAQ_9_subtitle),
        MainFaqText(R.string.kegel_FAQ_10_title, R.string.kegel_FAQ_10_subtitle),
        MainFaqText(R.string.kegel_FAQ_11_title, R.string.kegel_FAQ_11_subtitle),
        MainFaqText(R.string.kegel_FAQ_12_title, R.string.kegel_FAQ_12_subtitle),
        MainFaqText(R.string.kegel_FAQ_13_title, R.string.kegel_FAQ_13_subtitle),
        MainFaqText(R.string.kegel_FAQ_14_title, R.string.kegel_FAQ_14_subtitle),
        MainFaqText(R.string.kegel_FAQ_15_title, R.string.kegel_FAQ_15_subtitle),
        MainFaqText(R.string.kegel_FAQ_16_title, R.string.kegel_FAQ_16_subtitle),
        MainFaqText(R.string.kegel_FAQ_17_title, R.string.kegel_FAQ_17_subtitle),
        MainFaqText(R.string.kegel_FAQ_18_title, R.string.kegel_FAQ_18_subtitle),
        MainFaqText(R.string.kegel_FAQ_19_title, R.string.kegel_FAQ_19_subtitle),
    )
}
