/*
 * Gathers the user id, workout progress and subscription status, then asks the survey repository
 * to fetch a survey with them and returns its Result unchanged.
 */
package com.fensanix.kegel.core.survey.domain.usecase

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.core.progress.domain.usecase.GetWorkoutUserProgressUseCase
import com.fensanix.kegel.domain.usecase.subscription.HasAnyActiveSubscriptionUseCase
import com.fensanix.kegel.domain.usecase.userid.GetUserIdUseCase
import com.fensanix.kegel.feature.survey.common.domain.model.Survey
import com.fensanix.kegel.feature.survey.common.domain.repository.SurveyDataRepository
import com.github.michaelbull.result.Result

class FetchSurveyDataUseCase internal constructor(
    private val surveyDataRepository: SurveyDataRepository,
    private val userProgressUseCase: GetWorkoutUserProgressUseCase,
    private val hasAnyActiveSubscriptionUseCase: HasAnyActiveSubscriptionUseCase,
    private val getUserIdUseCase: GetUserIdUseCase,
) {
    suspend operator fun invoke(): Result<Survey, Failure> {
        return surveyDataRepository.fetchSurvey(
            getUserIdUseCase().orEmpty(),
            userProgressUseCase().toString(),
            hasAnyActiveSubscriptionUseCase(),
        )
    }
}
