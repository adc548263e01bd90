/*
 * Triggers a stretching-progress sync once the app has reached the started state and again
 * whenever the login status changes. It does this from a single coroutine in the shared
 * application scope.
 */
package com.fensanix.kegel.core.stretching.domain.observer

import com.fensanix.kegel.core.app.GlobalObserver
import com.fensanix.kegel.core.app.domain.model.AppState
import com.fensanix.kegel.core.app.domain.state.AppStateObserver
import com.fensanix.kegel.core.stretching.domain.usecase.SyncStretchingProgressUseCase
import com.fensanix.kegel.domain.usecase.profile.GetLoginStatusUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class StretchingSyncProgressGlobalObserver(
    private val appStateObserver: AppStateObserver,
    private val getLoginStatusUseCase: GetLoginStatusUseCase,
    private val syncStretchingProgressUseCase: SyncStretchingProgressUseCase,
    private val appScope: CoroutineScope,
) : GlobalObserver {
    /**
     * Returns at once after launching the collector. Each call starts another independent
     * collector, so calling it twice would sync twice per trigger.
     */
    override fun observe() {
        appScope.launch {
            // Waits for the first app start, then syncs again on every change of the login status.
            combine(
                appStateObserver.appStateObservable.filter { it == AppState.Started }.take(1),
                getLoginStatusUseCase.flow.distinctUntilChanged(),
            ) { appState, loginStatus ->
                appState to loginStatus
            }
                .collect {
                    // The combined pair is ignored; only the fact of an emission matters here.
                    syncStretchingProgressUseCase.syncStretchingProgressAsync()
                }
        }
    }
}
