/*
 * Wraps the repository's FAQ lookup in a callable object; invoking it synchronously returns
 * whatever MeditationFaqData the repository provides, unchanged.
 */
package com.fensanix.kegel.feature.meditations.faq.domain.usecase

import com.fensanix.kegel.feature.meditations.faq.domain.domain.MeditationFaqRepository
import com.fensanix.kegel.feature.meditations.faq.domain.model.MeditationFaqData

class GetMeditationFaqDataUseCase(private val repository: MeditationFaqRepository) {

    operator fun invoke(): MeditationFaqData {
        return repository.getFaqData()
    }
}
