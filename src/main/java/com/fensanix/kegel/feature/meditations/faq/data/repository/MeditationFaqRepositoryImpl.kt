/*
 * Builds FAQ data from fixed values: a video URI under the Android asset scheme and the static
 * question list from MeditationFaqDataSource. Nothing is loaded or cached, so each call returns a
 * new object.
 */
package com.fensanix.kegel.feature.meditations.faq.data.repository

import com.fensanix.kegel.feature.meditations.faq.domain.domain.MeditationFaqRepository
import com.fensanix.kegel.feature.meditations.faq.domain.model.MeditationFaqData
import com.fensanix.kegel.feature.meditations.faq.source.MeditationFaqDataSource

class MeditationFaqRepositoryImpl : MeditationFaqRepository {
    override fun getFaqData(): MeditationFaqData = MeditationFaqData(
        videoUri = "file:///android_asset/meditation/cover_placeholder.mp4",
        simpleTextList = MeditationFaqDataSource.questionDataList
    )
}
