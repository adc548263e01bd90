/*
 * Contract for a single synchronous source of the stretching FAQ data.
 */
package com.fensanix.kegel.stretching.faq.domain.repository

import com.fensanix.kegel.stretching.faq.domain.model.StretchingFaqData

internal interface StretchingFaqRepository {
    fun getFaqData(): StretchingFaqData
}
