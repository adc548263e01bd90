/*
 * Holds the UI state for one onboarding video screen, fixed to the type passed in at construction.
 * initialize must run first: it launches the first-launch update and replaces the initial state
 * with one carrying the video URI, looping flag, screen content, Playing state and back-button
 * flag. After that, pausePlayback and resumePlayback change only the playback state in the shared
 * StateFlow. completeOnboarding and onPlaybackError pass work on to a use case or to analytics and
 * leave the state untouched.
 */
package com.fensanix.kegel.feature.onboarding.presentation

import androidx.lifecycle.viewModelScope
import androidx.media3.common.PlaybackException

import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.domain.usecase.profile.GetLoginStatusUseCase
import com.fensanix.kegel.domain.usecase.settings.UserFirstTimeLaunchStateUseCase
import com.fensanix.kegel.feature.onboarding.analytics.OnboardingVideoAnalyticsSender
import com.fensanix.kegel.feature.onboarding.domain.model.OnboardingVideoType
import com.fensanix.kegel.feature.onboarding.domain.usecase.GetOnboardingVideoUriUseCase
import com.fensanix.kegel.feature.onboarding.presentation.mapper.mapTypeToRepeating
import com.fensanix.kegel.feature.onboarding.presentation.mapper.mapTypeToScreenState
import com.fensanix.kegel.feature.onboarding.presentation.model.OnboardingVideoPlaybackState
import com.fensanix.kegel.feature.onboarding.presentation.model.OnboardingVideoUriState
import com.fensanix.kegel.feature.onboarding.presentation.model.OnboardingVideoViewState
import com.fensanix.kegel.screens.onboarding.common.domain.usecase.OnboardingFeatureFinishedStateUseCase

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OnboardingVideoViewModel(
    private val type: OnboardingVideoType,
    private val getOnboardingVideoUriUseCase: GetOnboardingVideoUriUseCase,
    private val getLoginStatusUseCase: GetLoginStatusUseCase,
    private val onboardingFeatureFinishedStateUseCase: OnboardingFeatureFinishedStateUseCase,
    private val userFirstTimeLaunchStateUseCase: UserFirstTimeLaunchStateUseCase,
    private val analyticsSender: OnboardingVideoAnalyticsSender
) : BaseViewModel() {

    /**
     * Starts as OnboardingVideoViewState.initial until initialize runs, and every change goes
     * through update so each edit is applied atomically to the latest state.
     */
    private val _viewState = MutableStateFlow(OnboardingVideoViewState.initial)
    val viewState: StateFlow<OnboardingVideoViewState>
        get() = _viewState.asStateFlow()

    /**
     * The first-launch update is launched in the background and the new state is built right away,
     * so setting the state does not wait for that update; calling this again rebuilds the state
     * and resets playback to Playing.
     */
    fun initialize() {
        updateUserFirstTimeLaunchApp()
        _viewState.update {
            buildInitialViewState()
        }
    }

    fun pausePlayback() {
        emitPlaybackState(OnboardingVideoPlaybackState.Paused)
    }

    fun resumePlayback() {
        emitPlaybackState(OnboardingVideoPlaybackState.Playing)
    }

    /**
     * Runs in viewModelScope, so the write may be cancelled if the ViewModel is cleared before it
     * completes.
     */
    fun completeOnboarding() {
        viewModelScope.launch {
            onboardingFeatureFinishedStateUseCase.updateOnboardingStateAsFinishedFromOnboardingVideo()
        }
    }

    fun onPlaybackError(error: PlaybackException) {
        analyticsSender.sendPlaybackErrorEvent(type, error)
    }

    private fun updateUserFirstTimeLaunchApp() {
        viewModelScope.launch {
            userFirstTimeLaunchStateUseCase.updateState()
        }
    }

    private fun emitPlaybackState(playbackState: OnboardingVideoPlaybackState) {
        // Resets videoUriState to NoChanges so that only initialize ever carries an Initial URI, while
        // pause and resume change playbackState alone.
        _viewState.update { currentState ->
            currentState.copy(
                videoUriState = OnboardingVideoUriState.NoChanges,
                playbackState = playbackState
            )
        }
    }

    /**
     * Back is active only when the user is not logged in, so a logged-in user gets isBackActive =
     * false.
     */
    private fun buildInitialViewState(): OnboardingVideoViewState {
        return OnboardingVideoViewState(
            videoUriState = OnboardingVideoUriState.Initial(
                videoUri = getOnboardingVideoUriUseCase(type),
                isVideoRepeating = mapTypeToRepeating(type)
            ),
            screenState = mapTypeToScreenState(type),
            playbackState = OnboardingVideoPlaybackState.Playing,
            isBackActive = getLoginStatusUseCase().not()
        )
    }
}
