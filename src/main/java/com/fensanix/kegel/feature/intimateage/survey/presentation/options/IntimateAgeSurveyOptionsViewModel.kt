/*
 * Drives one single-choice survey question screen. On creation it loads the whole survey, finds
 * this question to work out its position and the survey length, restores any saved answer and
 * publishes a Ready state. Selecting an option only rewrites the selection flags inside that
 * state. Submitting stores the chosen option through the answer use case and then passes the
 * answer to the delegated survey behaviour, which also receives the screen-opened event.
 */
package com.fensanix.kegel.feature.intimateage.survey.presentation.options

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
import com.fensanix.kegel.feature.intimateage.survey.presentation.options.model.IntimateAgeSurveyOption
import com.fensanix.kegel.feature.intimateage.survey.presentation.options.model.IntimateAgeSurveyOptionsViewState
import com.fensanix.kegel.feature.intimateage.survey.presentation.options.model.IntimateAgeSurveyOptionsViewState.Initial
import com.fensanix.kegel.feature.intimateage.survey.presentation.options.model.IntimateAgeSurveyOptionsViewState.Ready
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The delegate is built from the same constructor arguments, so surveyQuestionsUseCase is used
 * both here and inside the delegate, while this class owns only the options state.
 */
internal class IntimateAgeSurveyOptionsViewModel(
    source: IntimateAgeFeatureEntryPointArg,
    private val questionId: Int,
    private val surveyQuestionsUseCase: IntimateAgeSurveyQuestionsUseCase,
    surveyProgressUseCase: IntimateAgeSurveyProgressUseCase,
    private val surveyAnswerUseCase: IntimateAgeSurveyAnswerUseCase,
    finishSurveyUseCase: IntimateAgeFinishSurveyUseCase,
    analyticsSender: IntimateAgeSurveyAnalyticsSender
) : ViewModel(),
    IntimateAgeSurveyViewModelDelegate by IntimateAgeSurveyViewModelDelegateImpl(
        source,
        surveyQuestionsUseCase,
        surveyProgressUseCase,
        finishSurveyUseCase,
        analyticsSender
    ) {
    /**
     * Stays Initial until the load coroutine finishes; until then onOptionSelected leaves the
     * state unchanged and onSubmitClicked returns without doing anything.
     */
    private val _viewState = MutableStateFlow<IntimateAgeSurveyOptionsViewState>(Initial)

    val viewState: StateFlow<IntimateAgeSurveyOptionsViewState>
        get() = _viewState.asStateFlow()

    /**
     * Loading starts as soon as the view model is created, so the question is fetched once per
     * instance rather than each time the screen opens.
     */
    init {
        loadQuestion()
    }

    fun onScreenOpened() {
        viewModelScope.launch { handleScreenOpened(questionId) }
    }

    /**
     * Each option's flag is recomputed, so selection is exclusive: choosing 3 among options 1, 2
     * and 3 sets only the third, and an id matching no option clears all of them.
     */
    fun onOptionSelected(optionId: Int) {
        _viewState.update { state ->
            when (state) {
                Initial -> state
                is Ready -> state.copy(
                    options = state.options.map { it.copy(isSelected = it.id == optionId) }.toImmutableList()
                )
            }
        }
    }

    fun onSubmitClicked() {
        // Submitting requires a loaded state and a selected option; otherwise it silently returns.
        val state = _viewState.value as? Ready ?: return
        val optionId = state.options.firstOrNull { it.isSelected }?.id ?: return
        viewModelScope.launch {
            // saveAnswer runs before handleSubmit in the same coroutine, so handleSubmit starts
            // only after saveAnswer has returned.
            val answer = IntimateAgeSurveyQuestionWithAnswer.Options(questionId, optionId)
            surveyAnswerUseCase.saveAnswer(answer)
            handleSubmit(answer)
        }
    }

    private fun loadQuestion() {
        viewModelScope.launch {
            val allQuestions = surveyQuestionsUseCase.getAllQuestions(surveyType)
            // Questions up to and including the current one, to derive its position in the survey
            val upTo = allQuestions
                .indexOfLast { it.id == questionId }
                .takeIf { it >= 0 }
                ?.let { allQuestions.take(it + 1) }
                .orEmpty()
            // Position is one-based: if this question is the third of five, upTo has three items,
            // giving questionIndex 3 and surveySize 5. The matched question is expected to be an
            // Options question.
            val context = IntimateAgeQuestionContext(
                upTo.last() as IntimateAgeSurveyQuestion.Options,
                upTo.size,
                allQuestions.size
            )
            val question = context.question
            // Null when nothing is saved for this question or the saved answer is not an Options
            // answer; in that case no option starts selected.
            val selectedId = (surveyAnswerUseCase.getAnswerFor(questionId)
                as? IntimateAgeSurveyQuestionWithAnswer.Options)?.optionId

            // Replaces the state outright. Selections are only possible once the state is Ready,
            // so no user selection exists yet that this could overwrite.
            _viewState.update {
                Ready(
                    progressState = IntimateAgeSurveyProgressViewState(
                        context.questionIndex,
                        context.surveySize
                    ),
                    questionText = resolveIntimateAgeSurveyStringKey(question.text),
                    buttonText = getButtonTextId(questionId),
                    options = question.options.map {
                        // The saved answer's option is matched by id, so the previous choice shows
                        // as selected when the screen is revisited.
                        IntimateAgeSurveyOption(
                            id = it.id,
                            text = resolveIntimateAgeSurveyStringKey(it.text),
                            isSelected = it.id == selectedId
                        )
                    }.toImmutableList()
                )
            }
        }
    }
}
