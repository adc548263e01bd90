package com.fensanix.kegel.feature.intimateage.survey.presentation.scale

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
import com.fensanix.kegel.feature.intimateage.survey.presentation.delegate.IntimateAgeSurveyViewModelDelegate
import com.fensanix.kegel.feature.intimateage.survey.presentation.delegate.IntimateAgeSurveyViewModelDelegateImpl
import com.fensanix.kegel.feature.intimateage.survey.presentation.mapper.resolveIntimateAgeSurveyStringKey
import com.fensanix.kegel.feature.intimateage.survey.presentation.model.IntimateAgeSurveyProgressViewState
import com.fensanix.kegel.feature.intimateage.survey.presentation.scale.model.IntimateAgeSurveyScaleViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for scale-input survey screens (single value kept in the ready state's selectedValue).
 *
 * Design notes:
 * - Delegates common survey behavior (analytics, navigation, finish action) to
 *   [IntimateAgeSurveyViewModelDelegate].
 * - Persists [IntimateAgeSurveyQuestionWithAnswer.Scale] before handing it
 *   to `handleSubmit(...)`.
 */
class IntimateAgeSurveyScaleViewModel(
    source: IntimateAgeFeatureEntryPointArg,
    private val questionId: Int,
    private val surveyQuestionsUseCase: IntimateAgeSurveyQuestionsUseCase,
    surveyProgressUseCase: IntimateAgeSurveyProgressUseCase,
    private val surveyAnswerUseCase: IntimateAgeSurveyAnswerUseCase,
    finishSurveyUseCase: IntimateAgeFinishSurveyUseCase,
    analyticsSender: IntimateAgeSurveyAnalyticsSender,
) : ViewModel(),
    IntimateAgeSurveyViewModelDelegate by IntimateAgeSurveyViewModelDelegateImpl(
        intimateAgeFeatureEntryPoint = source,
        surveyQuestionsUseCase = surveyQuestionsUseCase,
        surveyProgressUseCase = surveyProgressUseCase,
        finishSurveyUseCase = finishSurveyUseCase,
        analyticsSender = analyticsSender,
    ) {

    private val _viewState = MutableStateFlow<IntimateAgeSurveyScaleViewState>(
        IntimateAgeSurveyScaleViewState.Initial
    )
    /** UI state for the scale question. */
    val viewState: StateFlow<IntimateAgeSurveyScaleViewState>
        get() = _viewState.asStateFlow()

    init {
        // Loading starts at construction, so viewState stays Initial until the question and any
        // saved answer are read.
        loadQuestion()
    }

    /** Call when screen becomes visible. */
    fun onScreenOpened() {
        // The launch is tied to viewModelScope, so the call is cancelled if the ViewModel is
        // cleared first.
        viewModelScope.launch {
            handleScreenOpened(questionId = questionId)
        }
    }

    /**
     * Update selected scale value in state.
     *
     * Retries with compareAndSet so concurrent state updates are not overwritten.
     */
    fun onValueSelected(value: Int) {
        while (true) {
            val stateValue = _viewState.value

            val newStateValue = when (stateValue) {
                // Before loading finishes, a selection is dropped rather than kept for later,
                // because Initial maps to itself.
                IntimateAgeSurveyScaleViewState.Initial -> stateValue
                is IntimateAgeSurveyScaleViewState.Ready -> stateValue.copy(
                    selectedValue = value,
                )
            }

            // The comparison uses equals. If another update lands between the read and this call,
            // the loop reads the new state and applies the value again.
            if (_viewState.compareAndSet(expect = stateValue, update = newStateValue)) return
        }
    }

    /**
     * Submit the selected scale value: persist the answer and pass it to `handleSubmit(...)`.
     *
     * Does nothing unless the state is ready and a value is selected.
     */
    fun onSubmitClicked() {
        (_viewState.value as? IntimateAgeSurveyScaleViewState.Ready)
            ?.selectedValue
            ?.let { selectedValue ->
                viewModelScope.launch {
                    IntimateAgeSurveyQuestionWithAnswer.Scale(
                        questionId = questionId,
                        value = selectedValue,
                    ).also { answer ->
                        surveyAnswerUseCase.saveAnswer(answer)
                        // This runs only after saveAnswer has returned in the same coroutine, so
                        // the answer is stored before the delegate acts on it.
                        handleSubmit(answer = answer)
                    }
                }
            }
    }

    /**
     * Load the current scale question and populate UI state.
     *
     * Behavior:
     * - Loads the questions up to the last one with [questionId].
     * - Takes the last question (must be Scale).
     * - Prefetches saved answer value (if any) for restoration.
     *
     * Note: Assumes the question is of type `Scale`.
     * Crashes if the question is of a different type.
     */
    private fun loadQuestion() {
        viewModelScope.launch {
            // surveyType comes from the delegate, so the question list matches the survey the
            // delegate tracks.
            val allQuestions = surveyQuestionsUseCase.getAllQuestions(surveyType)
            val questionsUpToCurrent = allQuestions.run {
                // With ids [3, 7, 9] and questionId 7, index is 1 and the first two questions are
                // kept. If the id is absent the list is empty, so last() below throws.
                val index = indexOfLast { it.id == questionId }
                if (index >= 0) take(index + 1) else emptyList()
            }
            // questionIndex is the 1-based position of the current question. In the same example
            // it is 2 of a surveySize of 3.
            val questionContext = IntimateAgeQuestionContext(
                question = questionsUpToCurrent.last() as IntimateAgeSurveyQuestion.Scale,
                questionIndex = questionsUpToCurrent.size,
                surveySize = allQuestions.size,
            )
            val scale = questionContext.question.scale
            // A saved answer of another type gives null, so nothing is preselected.
            val selectedValue = surveyAnswerUseCase.getAnswerFor(questionId)
                ?.let { it as? IntimateAgeSurveyQuestionWithAnswer.Scale }
                ?.value

            // The Ready state is built in full here. Its selectedValue is the saved answer, or
            // null if none was saved.
            _viewState.update {
                IntimateAgeSurveyScaleViewState.Ready(
                    IntimateAgeSurveyProgressViewState(
                        questionContext.questionIndex,
                        questionContext.surveySize,
                    ),
                    resolveIntimateAgeSurveyStringKey(questionContext.question.text),
                    scale.min,
                    scale.max,
                    resolveIntimateAgeSurveyStringKey(scale.minLabel),
                    resolveIntimateAgeSurveyStringKey(scale.maxLabel),
                    getButtonTextId(questionId),
                    selectedValue,
                )
            }
        }
    }
}
