/*
 * Drives a survey screen that asks for the user's age. On creation it loads the question, finds
 * its step number within the survey, prefills any saved answer and moves the state from Initial to
 * Ready. Typed text is cleaned by AgeInputProcessor and checked only once live validation is on.
 * Submitting turns that validation on, and only error-free input is saved and passed to
 * handleSubmit. Survey type, button text, screen-open and submit handling come from the delegate,
 * which is built from the same use cases.
 */
package com.fensanix.kegel.feature.intimateage.survey.presentation.age

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.core.intimateage.domain.model.survey.IntimateAgeSurveyQuestion
import com.fensanix.kegel.core.intimateage.domain.model.survey.IntimateAgeSurveyQuestionWithAnswer
import com.fensanix.kegel.feature.intimateage.common.ui.model.IntimateAgeFeatureEntryPointArg
import com.fensanix.kegel.feature.intimateage.survey.analytics.IntimateAgeSurveyAnalyticsSender
import com.fensanix.kegel.feature.intimateage.survey.domain.model.IntimateAgeQuestionContext
import com.fensanix.kegel.feature.intimateage.survey.domain.usecase.IntimateAgeFinishSurveyUseCase
import com.fensanix.kegel.feature.intimateage.survey.domain.usecase.IntimateAgeSurveyAnswerUseCase
import com.fensanix.kegel.feature.intimateage.survey.domain.usecase.IntimateAgeSurveyProgressUseCase
import com.fensanix.kegel.feature.intimateage.survey.domain.usecase.IntimateAgeSurveyQuestionsUseCase
import com.fensanix.kegel.feature.intimateage.survey.presentation.age.model.IntimateAgeSurveyAgeErrorState
import com.fensanix.kegel.feature.intimateage.survey.presentation.age.model.IntimateAgeSurveyAgeViewState
import com.fensanix.kegel.feature.intimateage.survey.presentation.age.processor.AgeInputProcessor
import com.fensanix.kegel.feature.intimateage.survey.presentation.delegate.IntimateAgeSurveyViewModelDelegate
import com.fensanix.kegel.feature.intimateage.survey.presentation.delegate.IntimateAgeSurveyViewModelDelegateImpl
import com.fensanix.kegel.feature.intimateage.survey.presentation.mapper.resolveIntimateAgeSurveyStringKey
import com.fensanix.kegel.feature.intimateage.survey.presentation.model.IntimateAgeSurveyProgressViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Each instance serves one question, fixed by questionId for its whole life.
 */
class IntimateAgeSurveyAgeViewModel(
    source: IntimateAgeFeatureEntryPointArg,
    private val questionId: Int,
    private val surveyQuestionsUseCase: IntimateAgeSurveyQuestionsUseCase,
    surveyProgressUseCase: IntimateAgeSurveyProgressUseCase,
    private val surveyAnswerUseCase: IntimateAgeSurveyAnswerUseCase,
    finishSurveyUseCase: IntimateAgeFinishSurveyUseCase,
    private val ageInputProcessor: AgeInputProcessor,
    analyticsSender: IntimateAgeSurveyAnalyticsSender,
) : ViewModel(),
    IntimateAgeSurveyViewModelDelegate by IntimateAgeSurveyViewModelDelegateImpl(
        intimateAgeFeatureEntryPoint = source,
        surveyQuestionsUseCase = surveyQuestionsUseCase,
        surveyProgressUseCase = surveyProgressUseCase,
        finishSurveyUseCase = finishSurveyUseCase,
        analyticsSender = analyticsSender,
    ) {

    /**
     * Stays Initial until loadQuestion's coroutine finishes, and input events are ignored in that
     * state.
     */
    private val _viewState = MutableStateFlow<IntimateAgeSurveyAgeViewState>(IntimateAgeSurveyAgeViewState.Initial)
    val viewState: StateFlow<IntimateAgeSurveyAgeViewState>
        get() = _viewState.asStateFlow()

    /**
     * Screen-open handling lives in the delegate and runs apart from loading, so the UI must call
     * this itself.
     */
    fun onScreenOpened() {
        viewModelScope.launch {
            handleScreenOpened(questionId = questionId)
        }
    }

    /**
     * Placed after _viewState so that property is initialized before loadQuestion's coroutine can
     * update it.
     */
    init {
        loadQuestion()
    }

    fun onAgeChanged(rawInput: String) {
        _viewState.update { state ->
            when (state) {
                IntimateAgeSurveyAgeViewState.Initial -> state
                is IntimateAgeSurveyAgeViewState.Ready -> {
                    // The sanitizer also gets the previous text, so its result may depend on what
                    // was shown before this edit.
                    val sanitizedInput = ageInputProcessor.sanitize(
                        rawInput = rawInput,
                        previousAge = state.ageText,
                    )

                    state.copy(
                        ageText = sanitizedInput,
                        errorState = if (state.isLiveValidationEnabled) {
                            ageInputProcessor.validate(ageText = sanitizedInput)
                        } else {
                            IntimateAgeSurveyAgeErrorState.None
                        },
                    )
                }
            }
        }
    }

    /**
     * First validates and switches live validation on, so later edits revalidate; then saves only
     * when no error remains.
     */
    fun onSubmitClicked() {
        _viewState.update { state ->
            when (state) {
                IntimateAgeSurveyAgeViewState.Initial -> state
                is IntimateAgeSurveyAgeViewState.Ready -> state.copy(
                    errorState = ageInputProcessor.validate(ageText = state.ageText),
                    isLiveValidationEnabled = true,
                )
            }
        }

        // Reads the state after the update and returns if it is still Initial.
        val targetState = _viewState.value as? IntimateAgeSurveyAgeViewState.Ready ?: return
        if (targetState.errorState != IntimateAgeSurveyAgeErrorState.None) {
            return
        }

        viewModelScope.launch {
            // toInt throws on text that is not a valid Int, so this relies on validate returning
            // None only for such text.
            val answer = IntimateAgeSurveyQuestionWithAnswer.Age(questionId, targetState.ageText.toInt())
            // The save finishes before handleSubmit runs, because both run in order in the same
            // coroutine.
            surveyAnswerUseCase.saveAnswer(answer = answer)

            handleSubmit(answer)
        }
    }

    private fun loadQuestion() {
        viewModelScope.launch {
            val allIntimateAgeSurveyQuestions = surveyQuestionsUseCase.getAllQuestions(type = surveyType)
            // Questions up to and including the current one; its size is the current step number.
            val index = allIntimateAgeSurveyQuestions.indexOfLast { it.id == questionId }
            // For example, ids [3, 7, 9] with questionId 7 give index 1, so the list keeps two
            // items: step 2 of 3.
            val currentQuestionList = if (index >= 0) {
                allIntimateAgeSurveyQuestions.take(index + 1)
            } else {
                emptyList()
            }

            // questionId must be in the list and must be an Age question, or last() or the cast
            // throws.
            val surveyQuestionContext = IntimateAgeQuestionContext(
                question = currentQuestionList.last() as IntimateAgeSurveyQuestion.Age,
                questionIndex = currentQuestionList.size,
                surveySize = allIntimateAgeSurveyQuestions.size
            )

            val intimateAgeSurveyAnswer = surveyAnswerUseCase.getAnswerFor(questionId)
            // A saved Age answer of 34 prefills "34", while no answer or a different answer type
            // gives an empty field.
            val ageText = (intimateAgeSurveyAnswer as? IntimateAgeSurveyQuestionWithAnswer.Age)?.age?.toString().orEmpty()

            // Replaces the whole state, so any text typed while Initial is not kept.
            this@IntimateAgeSurveyAgeViewModel._viewState.update {
                IntimateAgeSurveyAgeViewState.Ready(
                    progressState = IntimateAgeSurveyProgressViewState(
                        currentStep = surveyQuestionContext.questionIndex,
                        totalSteps = surveyQuestionContext.surveySize
                    ),
                    questionText = resolveIntimateAgeSurveyStringKey(surveyQuestionContext.question.text),
                    buttonText = getButtonTextId(questionId = questionId),
                    ageText = ageText,
                )
            }
        }
    }
}
