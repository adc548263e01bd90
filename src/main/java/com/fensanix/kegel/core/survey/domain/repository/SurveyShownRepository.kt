/*
 * Declares suspending read and write access to one survey-shown flag.
 */
package com.fensanix.kegel.core.survey.domain.repository

interface SurveyShownRepository {
    suspend fun isSurveyShown(): Boolean
    suspend fun setSurveyShown(value: Boolean)
}
