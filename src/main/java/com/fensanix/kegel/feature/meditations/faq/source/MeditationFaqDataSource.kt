/*
 * Holds the fixed FAQ content as in-memory constants: a bundled asset video URI and an ordered
 * list of title and body string resource pairs. Nothing is fetched at runtime; the list is built
 * once, when the object is first initialized.
 */
package com.fensanix.kegel.feature.meditations.faq.source

import com.fensanix.kegel.R
import com.fensanix.kegel.feature.meditations.faq.common.model.MeditationFaqText

object MeditationFaqDataSource {

    const val VIDEO_URI = "file:///android_asset/meditation/cover_placeholder.mp4"

    /**
     * Thirteen entries, each pairing a title with the body of the same number. The mapper emits
     * items in this same order, and a click position indexes into that order.
     */
    val questionDataList = listOf(
        MeditationFaqText(R.string.faq_meditations_title2, R.string.faq_meditations_body2),
        MeditationFaqText(R.string.faq_meditations_title3, R.string.faq_meditations_body3),
        MeditationFaqText(R.string.faq_meditations_title4, R.string.faq_meditations_body4),
        MeditationFaqText(R.string.faq_meditations_title5, R.string.faq_meditations_body5),
        MeditationFaqText(R.string.faq_meditations_title6, R.string.faq_meditations_body6),
        MeditationFaqText(R.string.faq_meditations_title7, R.string.faq_meditations_body7),
        MeditationFaqText(R.string.faq_meditations_title8, R.string.faq_meditations_body8),
        MeditationFaqText(R.string.faq_meditations_title9, R.string.faq_meditations_body9),
        MeditationFaqText(R.string.faq_meditations_title10, R.string.faq_meditations_body10),
        MeditationFaqText(R.string.faq_meditations_title11, R.string.faq_meditations_body11),
        MeditationFaqText(R.string.faq_meditations_title12, R.string.faq_meditations_body12),
        MeditationFaqText(R.string.faq_meditations_title13, R.string.faq_meditations_body13),
        MeditationFaqText(R.string.faq_meditations_title14, R.string.faq_meditations_body14),
    )
}
