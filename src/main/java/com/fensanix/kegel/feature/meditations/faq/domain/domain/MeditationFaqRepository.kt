/*
 * Contract that supplies the meditations FAQ content synchronously, without suspension.
 */
package com.fensanix.kegel.feature.meditations.faq.domain.domain

import com.fensanix.kegel.feature.meditations.faq.domain.model.MeditationFaqData

interface MeditationFaqRepository {
    fun getFaqData(): MeditationFaqData
}
