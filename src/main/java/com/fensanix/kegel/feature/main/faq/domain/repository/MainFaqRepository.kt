/*
 * Abstracts the FAQ data source; getFaqData is synchronous, unlike its calling use case.
 */
package com.fensanix.kegel.feature.main.faq.domain.repository

import com.fensanix.kegel.feature.main.faq.domain.model.MainFaqData

interface MainFaqRepository {

    fun getFaqData(): MainFaqData
}
