/*
 * Runs the intro stories screen: it preloads story videos when created, reports the screen as
 * shown, and turns button taps into one-off navigation events. Screen state is a StateFlow seeded
 * from the entry point. Events go through an unbounded channel that is read as a flow, so each
 * event reaches one collector. Closing depends on the entry point, and the learn-more and billing
 * paths both check for an active subscription before navigating.
 */
package com.fensanix.kegel.feature.intimateage.intro.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.core.intimateage.domain.usecase.common.IntimateAgeDontWantToFindOutUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.common.IntimateAgeVibroTrainingUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.stage.IntimateAgeProgressStageUseCase
import com.fensanix.kegel.domain.usecase.subscription.HasAnyActiveSubscriptionUseCase
import com.fensanix.kegel.feature.intimateage.common.domain.usecase.IntimateAgePreloadStoryVideoUseCase
import com.fensanix.kegel.feature.intimateage.common.ui.model.IntimateAgeFeatureEntryPointArg
import com.fensanix.kegel.feature.intimateage.intro.analytics.IntimateAgeIntroAnalyticsSender
import com.fensanix.kegel.feature.intimateage.intro.presentation.model.IntimateAgeIntroEvent
import com.fensanix.kegel.feature.intimateage.intro.presentation.model.IntimateAgeIntroStoryViewState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

internal class IntimateAgeIntroStoriesViewModel(
    private val intimateAgeFeatureEntryPoint: IntimateAgeFeatureEntryPointArg,
    private val intimateAgeProgressStageUseCase: IntimateAgeProgressStageUseCase,
    private val intimateAgeVibroTrainingUseCase: IntimateAgeVibroTrainingUseCase,
    private val intimateAgeDontWantToFindOutUseCase: IntimateAgeDontWantToFindOutUseCase,
    private val analyticsSender: IntimateAgeIntroAnalyticsSender,
    private val hasAnyActiveSubscriptionUseCase: HasAnyActiveSubscriptionUseCase,
    private val intimateAgePreloadStoryVideoUseCase: IntimateAgePreloadStoryVideoUseCase,
) : ViewModel() {

    /**
     * The initial state is built from the entry point argument, so the screen can differ by where
     * the feature was opened from.
     */
    private val _viewState = MutableStateFlow(IntimateAgeIntroStoryViewState.initial(intimateAgeFeatureEntryPoint))
    val viewState: StateFlow<IntimateAgeIntroStoryViewState>
        get() = _viewState.asStateFlow()

    /**
     * Being unbounded, the channel buffers events sent while no collector is active instead of
     * dropping them.
     */
    private val _event = Channel<IntimateAgeIntroEvent>(Channel.UNLIMITED)
    val event: Flow<IntimateAgeIntroEvent>
        get() = _event.receiveAsFlow()

    init {
        preloadStoryVideos()
    }

    /**
     * The preload runs in viewModelScope, so it is cancelled when the view model is cleared.
     */
    private fun preloadStoryVideos() {
        viewModelScope.launch {
            intimateAgePreloadStoryVideoUseCase()
        }
    }

    /**
     * Analytics is sent at once, while the intro-started stage update suspends and runs in a
     * coroutine.
     */
    fun onScreenShown() {
        analyticsSender.sendScreenShown(intimateAgeFeatureEntryPoint)
        viewModelScope.launch {
            intimateAgeProgressStageUseCase.introStarted()
        }
    }

    /**
     * A subscriber goes straight to LearnMore, and anyone else is sent to Billing first.
     */
    fun onLearnMoreClicked() {
        viewModelScope.launch {
            val hasSubscription = hasAnyActiveSubscriptionUseCase()
            if (hasSubscription) {
                sendEvent(IntimateAgeIntroEvent.LearnMore)
            } else {
                sendEvent(IntimateAgeIntroEvent.Billing)
            }
        }
    }

    /**
     * Meant to run after the billing flow returns. It sends LearnMore only if a subscription is
     * now active, and otherwise sends nothing.
     */
    fun handleBillingResult() {
        viewModelScope.launch {
            val hasSubscription = hasAnyActiveSubscriptionUseCase()
            if (hasSubscription) {
                sendEvent(IntimateAgeIntroEvent.LearnMore)
            }
        }
    }

    fun onCloseClicked() {
        when (intimateAgeFeatureEntryPoint) {
            IntimateAgeFeatureEntryPointArg.AppStart,
            IntimateAgeFeatureEntryPointArg.Plan,
            IntimateAgeFeatureEntryPointArg.Congrats,
            IntimateAgeFeatureEntryPointArg.AgeRecount -> {
                sendEvent(IntimateAgeIntroEvent.Close)
            }

            // Only VibroTraining takes the asynchronous path, and every other entry point closes
            // at once.
            IntimateAgeFeatureEntryPointArg.VibroTraining -> {
                checkDontWantToFindOutShownAndSendEvent()
            }
        }
    }

    /**
     * If the use case says to show the screen, ShowDontWantToFindOut is sent. Otherwise the flag
     * is stored first and ReturnToEntryScreen follows, so a later close can go the other way.
     */
    private fun checkDontWantToFindOutShownAndSendEvent() {
        viewModelScope.launch {
            // check if should show "don't want to find out feature" screen
            val shouldShow = intimateAgeDontWantToFindOutUseCase.shouldShowDontWantToFindOut()
            if (shouldShow) {
                sendEvent(IntimateAgeIntroEvent.ShowDontWantToFindOut)
            } else {
                intimateAgeDontWantToFindOutUseCase.setShouldShowDontWantToFindOut()
                sendEvent(IntimateAgeIntroEvent.ReturnToEntryScreen)
            }
        }
    }

    /**
     * The vibro-training flag is written before the return event is queued, so the choice is saved
     * before navigation starts.
     */
    fun onDontWantToFindOutClicked() {
        viewModelScope.launch {
            intimateAgeVibroTrainingUseCase.setShouldNotShowAfterVibroTraining()
            sendEvent(IntimateAgeIntroEvent.ReturnToEntryScreen)
        }
    }

    private fun sendEvent(event: IntimateAgeIntroEvent) {
        // The channel is unbounded, so trySend succeeds and the event is kept until a
        // collector receives it.
        _event.trySend(event)
    }
}
