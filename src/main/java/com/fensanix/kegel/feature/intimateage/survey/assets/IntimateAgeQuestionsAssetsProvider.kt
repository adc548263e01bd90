/*
 * Contract for loading the bundled survey questionnaire as its decoded data object, suspending
 * while it loads.
 */
package com.fensanix.kegel.feature.intimateage.survey.assets

import com.fensanix.kegel.feature.intimateage.survey.data.model.IntimateAgeQuestionsDto

interface IntimateAgeQuestionsAssetsProvider {
    suspend fun getQuestionnaire(): IntimateAgeQuestionsDto
}
