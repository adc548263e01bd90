/*
 * Finishes a survey in a fixed order. It first records completion with a timestamp and clears the
 * saved progress, then moves the progress stage forward. The stage step depends on the survey
 * type, and only the initial survey also updates extra flags.
 */
package com.fensanix.kegel.feature.intimateage.survey.domain.usecase

import com.fensanix.kegel.core.intimateage.domain.model.survey.IntimateAgeSurveyType
import com.fensanix.kegel.core.intimateage.domain.usecase.common.IntimateAgeDontWantToFindOutUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.common.IntimateAgeVibroTrainingUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.stage.IntimateAgeProgressStageUseCase

class IntimateAgeFinishSurveyUseCase(
    private val intimateAgeProgressStageUseCase: IntimateAgeProgressStageUseCase,
    private val surveyProgressUseCase: IntimateAgeSurveyProgressUseCase,
    private val surveyAnswerUseCase: IntimateAgeSurveyAnswerUseCase,
    private val intimateAgeVibroTrainingUseCase: IntimateAgeVibroTrainingUseCase,
    private val intimateAgeDontWantToFindOutUseCase: IntimateAgeDontWantToFindOutUseCase,
) {

    suspend operator fun invoke(surveyType: IntimateAgeSurveyType) {
        // This step runs before the progress is cleared or the stage changes, so the completion
        // time is already recorded even if a later step throws.
        surveyAnswerUseCase.markCompleted()
        surveyProgressUseCase.clearSurveyProgress()

        when (surveyType) {
            IntimateAgeSurveyType.Initial -> finishInitialSurvey()
            IntimateAgeSurveyType.Repeat -> intimateAgeProgressStageUseCase.unlockSurveyFinished()
            IntimateAgeSurveyType.Recount -> intimateAgeProgressStageUseCase.ageRecountSurveyFinished()
        }
    }

    /**
     * First moves the stage past the intro survey, then sets the after-vibro-training flag and
     * resets the don't-want-to-find-out flag.
     */
    private suspend fun finishInitialSurvey() {
        intimateAgeProgressStageUseCase.introSurveyFinished()
        intimateAgeVibroTrainingUseCase.setShouldShowAfterVibroTraining()
        intimateAgeDontWantToFindOutUseCase.resetShouldShowDontWantToFindOut()
    }
}
