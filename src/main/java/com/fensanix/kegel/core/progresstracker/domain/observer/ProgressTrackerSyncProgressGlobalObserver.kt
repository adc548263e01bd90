/*
 * Starts a progress sync once the app reaches Started, and again whenever the login status changes
 * after that. combine waits until both flows have emitted. take(1) ends the app-state flow after
 * its first Started, but combine keeps that last value, so later login changes still emit.
 */
package com.fensanix.kegel.core.progresstracker.domain.observer

import com.fensanix.kegel.core.app.GlobalObserver
import com.fensanix.kegel.core.app.domain.model.AppState
import com.fensanix.kegel.core.app.domain.state.AppStateObserver
import com.fensanix.kegel.core.progresstracker.domain.usecase.SyncProgressTrackerProgressUseCase
import com.fensanix.kegel.domain.usecase.profile.GetLoginStatusUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class ProgressTrackerSyncProgressGlobalObserver(
    private val appStateObserver: AppStateObserver,
    private val getLoginStatusUseCase: GetLoginStatusUseCase,
    private val syncProgressTrackerProgressUseCase: SyncProgressTrackerProgressUseCase,
    private val appScope: CoroutineScope,
) : GlobalObserver {

    override fun observe() {
        // Collection runs in appScope, so observe returns at once and the flow lives as long as
        // that scope.
        appScope.launch {
            combine(
                appStateObserver.appStateObservable
                    .filter { it == AppState.Started }
                    .take(1),
                getLoginStatusUseCase.flow.distinctUntilChanged(),
            ) { appState, isLoggedIn ->
                appState to isLoggedIn
            }
                .collect {
                    // Each emission triggers one sync call; the emitted pair itself is not read.
                    syncProgressTrackerProgressUseCase.syncProgressTrackerProgressAsync()
                }
        }
    }
}
