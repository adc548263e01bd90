/*
 * Launches a fitness progress sync in the app-wide scope once the app has started and a login
 * status is known, then again on each change of login status.
 */
package com.fensanix.kegel.core.fitness.domain.observer

import com.fensanix.kegel.core.app.GlobalObserver
import com.fensanix.kegel.core.app.domain.model.AppState
import com.fensanix.kegel.core.app.domain.state.AppStateObserver
import com.fensanix.kegel.core.fitness.domain.usecase.SyncFitnessProgressUseCase
import com.fensanix.kegel.domain.usecase.profile.GetLoginStatusUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class FitnessSyncProgressGlobalObserver(
    private val appStateObserver: AppStateObserver,
    private val getLoginStatusUseCase: GetLoginStatusUseCase,
    private val syncFitnessProgressUseCase: SyncFitnessProgressUseCase,
    private val appScope: CoroutineScope,
) : GlobalObserver {
    override fun observe() {
        appScope.launch {
            // Only the first Started state counts; take(1) ends this side, so later app state
            // changes never retrigger, while combine keeps pairing it with new login values.
            appStateObserver.appStateObservable.filter { it == AppState.Started }
                .take(1)
                .combine(getLoginStatusUseCase.flow.distinctUntilChanged()) { appState, isLoggedIn -> Pair(appState, isLoggedIn) }
                .collect {
                    // The paired values are unused, so a logout followed by a login gives two
                    // syncs.
                    syncFitnessProgressUseCase.syncFitnessProgressAsync()
                }
        }
    }

}
