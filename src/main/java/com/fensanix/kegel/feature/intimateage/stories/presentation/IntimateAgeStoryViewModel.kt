/*
 * Drives the story screen and turns its finish and close actions into one-shot navigation events.
 * On creation it starts analytics collection in viewModelScope, with the stories origin mapped to
 * an analytics source. The origin picks the route: from Plan, finish marks the intro stages
 * complete and opens the quiz, and close depends on the feature entry point; from MainScreen, both
 * actions return to main. Navigation events go through a Channel exposed as a Flow, so each event
 * reaches a single collector.
 */
package com.fensanix.kegel.feature.intimateage.stories.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fensanix.kegel.core.intimateage.domain.usecase.common.IntimateAgeDontWantToFindOutUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.common.IntimateAgeVibroTrainingUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.stage.IntimateAgeProgressStageUseCase
import com.fensanix.kegel.feature.intimateage.common.ui.model.IntimateAgeFeatureEntryPointArg
import com.fensanix.kegel.feature.intimateage.stories.domain.usecase.SubscribeIntimateAgeStoryInfoEventUseCase
import com.fensanix.kegel.feature.intimateage.stories.presentation.model.IntimateAgeStoryEvent
import com.fensanix.kegel.feature.intimateage.stories.ui.model.IntimateAgeIntroStoriesOrigin
import com.fensanix.kegel.framework.managers.analytics.IntimateAgeIntroStorySource
import com.fensanix.kegel.framework.managers.analytics.IntimateAgeStorySource

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class IntimateAgeStoryViewModel(
    private val intimateAgeFeatureEntryPoint: IntimateAgeFeatureEntryPointArg,
    private val introStoriesOrigin: IntimateAgeIntroStoriesOrigin,
    private val intimateAgeProgressStageUseCase: IntimateAgeProgressStageUseCase,
    private val intimateAgeVibroTrainingUseCase: IntimateAgeVibroTrainingUseCase,
    private val intimateAgeDontWantToFindOutUseCase: IntimateAgeDontWantToFindOutUseCase,
    private val subscribeIntimateAgeStoryInfoEventUseCase: SubscribeIntimateAgeStoryInfoEventUseCase,
) : ViewModel() {

    /**
     * Channel() with no capacity is rendezvous, so trySend only succeeds when a collector is
     * already waiting to receive.
     */
    private val _navigationEvent = Channel<IntimateAgeStoryEvent>()
    /**
     * receiveAsFlow hands each event to exactly one collector; several collectors would split the
     * events between them.
     */
    val navigationEvent: Flow<IntimateAgeStoryEvent>
        get() = _navigationEvent.receiveAsFlow()

    init {
        initAnalytics()
    }

    private fun initAnalytics() {
        // This collection runs until viewModelScope is cancelled when the ViewModel is cleared,
        // because the use case keeps collecting its stream.
        viewModelScope.launch {
            subscribeIntimateAgeStoryInfoEventUseCase.invoke(introStoriesOrigin.toStorySource())
        }
    }

    /**
     * Used as an expression, this when must cover every origin value, so adding an origin requires
     * a new branch here.
     */
    private fun IntimateAgeIntroStoriesOrigin.toStorySource(): IntimateAgeStorySource = when (this) {
        IntimateAgeIntroStoriesOrigin.Plan -> IntimateAgeIntroStorySource.Intro
        IntimateAgeIntroStoriesOrigin.MainScreen -> IntimateAgeIntroStorySource.Main
    }

    /**
     * Only the Plan origin behaves differently for finish and close; MainScreen returns to main in
     * both cases.
     */
    fun finish() = when (introStoriesOrigin) {
        IntimateAgeIntroStoriesOrigin.Plan -> finishIntro()
        IntimateAgeIntroStoriesOrigin.MainScreen -> retornToMain()
    }

    fun close() = when (introStoriesOrigin) {
        IntimateAgeIntroStoriesOrigin.Plan -> closeIntro()
        IntimateAgeIntroStoriesOrigin.MainScreen -> retornToMain()
    }

    /**
     * completeIntroStories only launches a coroutine, so OpenQuiz is sent without waiting for the
     * stage updates to finish.
     */
    private fun finishIntro() {
        completeIntroStories()
        sendEvent(IntimateAgeStoryEvent.OpenQuiz)
    }

    private fun closeIntro() {
        // VibroTraining returns to its entry screen; the other four entry points close the
        // feature.
        when (intimateAgeFeatureEntryPoint) {
            IntimateAgeFeatureEntryPointArg.AppStart,
            IntimateAgeFeatureEntryPointArg.Plan,
            IntimateAgeFeatureEntryPointArg.Congrats,
            IntimateAgeFeatureEntryPointArg.AgeRecount,
                -> {
                sendEvent(IntimateAgeStoryEvent.Close)
            }

            IntimateAgeFeatureEntryPointArg.VibroTraining -> {
                sendEvent(IntimateAgeStoryEvent.ReturnToEntryScreen)
            }
        }
    }

    private fun retornToMain() {
        sendEvent(IntimateAgeStoryEvent.ReturnToMain)
    }

    private fun completeIntroStories() {
        // The three updates run in order in one coroutine, so an exception in one skips the
        // updates after it.
        viewModelScope.launch {
            intimateAgeProgressStageUseCase.introFinished()
            intimateAgeVibroTrainingUseCase.setShouldShowAfterVibroTraining()
            intimateAgeDontWantToFindOutUseCase.resetShouldShowDontWantToFindOut()
        }
    }

    private fun sendEvent(
        event: IntimateAgeStoryEvent,
    ) {
        // trySend does not suspend, which lets the non-suspending finish and close use it; its
        // result is ignored, so a failed send drops the event.
        _navigationEvent.trySend(event)
    }
}
