/*
 * Turns the survey screens chosen by the handler into destinations and hands them to the router,
 * running each lookup in a coroutine on the injected fragment scope. Starting or resuming
 * navigates once for each screen in the returned list, in order, so a resumed survey also opens
 * every earlier question. Advancing navigates at most once. Both calls turn the entry-point source
 * into a survey type for the handler and carry that same source into every destination.
 */
package com.fensanix.kegel.feature.intimateage.survey.navigation.controller

import com.fensanix.kegel.feature.intimateage.common.navigation.model.IntimateAgeDestination
import com.fensanix.kegel.feature.intimateage.common.navigation.router.internal.IntimateAgeInternalRouter
import com.fensanix.kegel.feature.intimateage.common.ui.model.IntimateAgeFeatureEntryPointArg
import com.fensanix.kegel.feature.intimateage.survey.navigation.handler.IntimateAgeSurveyNavigationHandler
import com.fensanix.kegel.feature.intimateage.survey.navigation.model.IntimateAgeSurveyScreen
import com.fensanix.kegel.feature.intimateage.survey.presentation.mapper.toSurveyType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class IntimateAgeSurveyNavigationControllerImpl(
    private val handler: IntimateAgeSurveyNavigationHandler,
    private val router: IntimateAgeInternalRouter,
    private val fragmentScope: CoroutineScope
) : IntimateAgeSurveyNavigationController {

    override fun startOrResumeSurvey(source: IntimateAgeFeatureEntryPointArg) {
        // The call is launched, not awaited, so it returns before any navigation happens, and the
        // work is cancelled along with the fragment scope.
        fragmentScope.launch {
            val survey = handler.getInitialScreenList(source.toSurveyType())
            survey.map { it.mapSurveyScreenToDestination(source) }.forEach(router::navigate)
        }
    }

    override fun goToNextQuestion(
        currentQuestionId: Int,
        source: IntimateAgeFeatureEntryPointArg
    ) {
        fragmentScope.launch {
            val nextQuestion = handler.getNextScreen(source.toSurveyType(), currentQuestionId)

            // When the handler returns null, no navigation happens.
            nextQuestion
                ?.mapSurveyScreenToDestination(source)
                ?.let(router::navigate)
        }
    }

    /**
     * Maps each screen kind one-to-one to its destination and copies the screen id as questionId.
     */
    private fun IntimateAgeSurveyScreen.mapSurveyScreenToDestination(
        source: IntimateAgeFeatureEntryPointArg
    ): IntimateAgeDestination {
        return when (this) {
            is IntimateAgeSurveyScreen.Age -> IntimateAgeDestination.SurveyAge(
                source = source,
                questionId = this.id
            )

            is IntimateAgeSurveyScreen.Options -> IntimateAgeDestination.SurveyOptions(
                source = source,
                questionId = this.id
            )

            is IntimateAgeSurveyScreen.Scale -> IntimateAgeDestination.SurveyScale(
                source = source,
                questionId = this.id
            )
        }
    }
}
