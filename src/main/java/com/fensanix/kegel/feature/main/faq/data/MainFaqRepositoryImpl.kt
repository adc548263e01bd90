/*
 * Supplies FAQ data by pairing the image and question lists exposed by MainFaqDataSource. Each
 * call builds a new MainFaqData around whatever those lists hold at that moment, with no
 * filtering.
 */
package com.fensanix.kegel.feature.main.faq.data

import com.fensanix.kegel.feature.main.faq.domain.model.MainFaqData
import com.fensanix.kegel.feature.main.faq.domain.repository.MainFaqRepository
import com.fensanix.kegel.feature.main.faq.source.MainFaqDataSource

class MainFaqRepositoryImpl : MainFaqRepository {

    override fun getFaqData(): MainFaqData {

        return MainFaqData(
            imageList = MainFaqDataSource.imageList,
            questionDataList = MainFaqDataSource.questionDataList
        )
    }
}
