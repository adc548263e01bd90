/*
 * Starts an app-wide collector that runs both progress syncs once the app reaches Started, and
 * again on each later login status change.
 */
package com.fensanix.kegel.core.user.domain.observer

import com.fensanix.kegel.core.app.GlobalObserver
import com.fensanix.kegel.core.app.domain.model.AppState
import com.fensanix.kegel.core.app.domain.state.AppStateObserver
import com.fensanix.kegel.core.user.domain.SyncUserProgressUseCase
import com.fensanix.kegel.domain.usecase.profile.GetLoginStatusUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class SyncUserProgressGlobalObserver(
    private val appStateObserver: AppStateObserver,
    private val getLoginStatusUseCase: GetLoginStatusUseCase,
    private val syncUserProgressUseCase: SyncUserProgressUseCase,
    private val appScope: CoroutineScope,
) : GlobalObserver {
    /**
     * Returns at once. Each call launches another collector, so calling it twice repeats every
     * sync.
     */
    override fun observe() {
        // combine emits nothing until both flows have emitted. take(1) ends the app-state side
        // after the first Started, and combine keeps pairing that value with each new distinct
        // login status.
        appScope.launch {
            // Once the app has started, sync progress on every login status change
            combine(
                appStateObserver.appStateObservable.filter { it == AppState.Started }.take(1),
                getLoginStatusUseCase.flow.distinctUntilChanged(),
            ) { appState, loginStatus -> appState to loginStatus }
                .collect {
                    // The paired values are ignored; only the fact that combine emitted matters.
                    syncUserProgressUseCase.syncVibroTrainingProgressAsync()
                    syncUserProgressUseCase.syncUserCourseProgressAsync()
                }
        }
    }
}
