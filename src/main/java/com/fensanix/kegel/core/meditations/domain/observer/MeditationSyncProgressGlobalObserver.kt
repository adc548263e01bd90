/*
 * Starts a meditation progress sync once the app first reaches Started, and again whenever the
 * login status changes after that.
 */
package com.fensanix.kegel.core.meditations.domain.observer

import com.fensanix.kegel.core.app.GlobalObserver
import com.fensanix.kegel.core.app.domain.model.AppState
import com.fensanix.kegel.core.app.domain.state.AppStateObserver
import com.fensanix.kegel.core.meditations.domain.usecase.SyncMeditationProgressUseCase
import com.fensanix.kegel.domain.usecase.profile.GetLoginStatusUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class MeditationSyncProgressGlobalObserver(
    private val appStateObserver: AppStateObserver,
    private val getLoginStatusUseCase: GetLoginStatusUseCase,
    private val syncMeditationProgressUseCase: SyncMeditationProgressUseCase,
    private val appScope: CoroutineScope,
) : GlobalObserver {

    override fun observe() {
        appScope.launch {
            // combine waits until both flows have emitted, so no sync runs before Started. take(1)
            // stops later app state changes from mattering, leaving only distinct login status
            // values to retrigger a sync.
            combine(
                appStateObserver.appStateObservable
                    .filter { it == AppState.Started }
                    .take(1),
                getLoginStatusUseCase.flow.distinctUntilChanged(),
                ::Pair
            )
                .collect {
                    // The paired values are ignored, and each emission simply requests a sync.
                    syncMeditationProgressUseCase.syncMeditationProgressAsync()
                }
        }
    }
}
