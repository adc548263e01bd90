/*
 * Holds the playback state of the how-to-find-muscles video screen and emits one-off UI events.
 * Screen callbacks call resume, pause, finish and restart, and each rewrites the single ViewState
 * through update. finish also pushes a ShowRepeatOrProceedDialog event, so the screen renders from
 * viewState and shows dialogs from event.
 */
package com.fensanix.kegel.feature.findMuscles.presentation

import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.feature.findMuscles.presentation.model.HowToFindRightMusclesOneShotEvent
import com.fensanix.kegel.feature.findMuscles.presentation.model.HowToFindRightMusclesPlayerState
import com.fensanix.kegel.feature.findMuscles.presentation.model.ViewState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

internal class HowToFindRightMusclesViewModel : BaseViewModel() {

    /**
     * Starts as Watching with nothing finished; only this class writes it, and the getter exposes
     * a read-only view.
     */
    private val _viewState = MutableStateFlow(ViewState.initial)
    val viewState: StateFlow<ViewState>
        get() = _viewState.asStateFlow()

    /**
     * receiveAsFlow lets only one collector consume each event, so a consumed dialog event is not
     * replayed.
     */
    private val _event = Channel<HowToFindRightMusclesOneShotEvent>()
    val event: Flow<HowToFindRightMusclesOneShotEvent>
        get() = _event.receiveAsFlow()

    fun resume() {
        _viewState.update {
            it.copy(state = HowToFindRightMusclesPlayerState.Watching)
        }
    }

    fun pause() {
        _viewState.update {
            it.copy(
                state = HowToFindRightMusclesPlayerState.PauseWatching
            )
        }
    }

    /**
     * Leaves the player state as it is; only the finished flag and the dialog event change.
     */
    fun finish() {
        _event.trySend(HowToFindRightMusclesOneShotEvent.ShowRepeatOrProceedDialog)
        _viewState.update {
            it.copy(finishedWatchingVideos = true)
        }
    }

    /**
     * Returns both fields to the same values as ViewState.initial.
     */
    fun restart() {
        _viewState.update {
            it.copy(state = HowToFindRightMusclesPlayerState.Watching, finishedWatchingVideos = false)
        }
    }
}
