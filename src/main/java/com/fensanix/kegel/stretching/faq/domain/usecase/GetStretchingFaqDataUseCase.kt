/*
 * Forwards the repository's FAQ data unchanged; the invoke operator lets callers run it as a plain
 * function call.
 */
package com.fensanix.kegel.stretching.faq.domain.usecase

import com.fensanix.kegel.stretching.faq.domain.model.StretchingFaqData
import com.fensanix.kegel.stretching.faq.domain.repository.StretchingFaqRepository

internal class GetStretchingFaqDataUseCase(private val repository: StretchingFaqRepository) {

    operator fun invoke(): StretchingFaqData =
        repository.getFaqData()
}
