/*
 * Assembles FAQ content from fixed values: a bundled video URI, plus two texts and a question list
 * read from StretchingFaqDataSource. Nothing is cached, so each call builds a new
 * StretchingFaqData.
 */
package com.fensanix.kegel.stretching.faq.data.repository

import com.fensanix.kegel.stretching.faq.domain.model.StretchingFaqData
import com.fensanix.kegel.stretching.faq.domain.repository.StretchingFaqRepository
import com.fensanix.kegel.stretching.faq.source.StretchingFaqDataSource

class StretchingFaqRepositoryImpl : StretchingFaqRepository {
    override fun getFaqData(): StretchingFaqData {
        return StretchingFaqData(
            videoUri = "file:///android_asset/stretching/cover_placeholder.mp4",
            whatIsStretchingText = StretchingFaqDataSource.whatIsStretchingData,
            howToDoStretchingText = StretchingFaqDataSource.howToDoStretchingData,
            simpleTextList = StretchingFaqDataSource.questionDataList
        )
    }
}
