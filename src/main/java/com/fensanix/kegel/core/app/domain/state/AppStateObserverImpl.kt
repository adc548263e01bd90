/*
 * Turns lifecycle callbacks into AppState values kept in a state flow that collectors read. The
 * create, start, resume, pause and stop callbacks each replace the stored value. Destroy emits
 * nothing, so Stopped stays as the last value.
 */
package com.fensanix.kegel.core.app.domain.state

import androidx.lifecycle.LifecycleOwner
import com.fensanix.kegel.core.app.domain.model.AppState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update

internal class AppStateObserverImpl :
    AppStateObserver {
    /**
     * Starts as null so that nothing is reported before the first callback arrives.
     */
    private val _appStateObservable: MutableStateFlow<AppState?> = MutableStateFlow(null)
    /**
     * filterNotNull hides the starting null. The StateFlow skips a state equal to the current one,
     * and a new collector first gets the latest state.
     */
    override val appStateObservable: Flow<AppState> get() = _appStateObservable.asStateFlow().filterNotNull()

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        emitAppState(AppState.Created)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        emitAppState(AppState.Started)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        emitAppState(AppState.Resumed)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        emitAppState(AppState.Paused)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        emitAppState(AppState.Stopped)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    private fun emitAppState(state: AppState) {
        _appStateObservable.update { state }
    }
}
