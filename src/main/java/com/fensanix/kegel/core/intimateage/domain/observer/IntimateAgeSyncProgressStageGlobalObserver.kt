package com.fensanix.kegel.core.intimateage.domain.observer

import com.fensanix.kegel.core.app.GlobalObserver
import com.fensanix.kegel.core.app.domain.model.AppState
import com.fensanix.kegel.core.app.domain.state.AppStateObserver
import com.fensanix.kegel.core.intimateage.domain.model.stage.IntimateAgeProgressStage
import com.fensanix.kegel.core.intimateage.domain.usecase.stage.IntimateAgeProgressStageUseCase
import com.fensanix.kegel.domain.usecase.profile.GetLoginStatusUseCase
import com.fensanix.kegel.feature.intimateage.common.domain.usecase.SyncIntimateAgeProgressStageUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch

/**
 * Keeps no state of its own; all work runs in the injected appScope, so the collection outlives
 * any screen and ends only when takeWhile stops it or the scope is cancelled.
 */
class IntimateAgeSyncProgressStageGlobalObserver(
    private val appStateObserver: AppStateObserver,
    private val intimateAgeProgressStageUseCase: IntimateAgeProgressStageUseCase,
    private val getLoginStatusUseCase: GetLoginStatusUseCase,
    private val syncIntimateAgeProgressStageUseCase: SyncIntimateAgeProgressStageUseCase,
    private val appScope: CoroutineScope,
) : GlobalObserver {

    /**
     * Each call launches a separate collector, so calling it twice would trigger two syncs per
     * event.
     */
    override fun observe() {
        appScope.launch {
            // Sync whenever the app comes to the foreground or the user logs in,
            // as long as the progress stage has not been started yet.
            merge(
                appStateObserver.appStateObservable.map {
                    // Started and Resumed both map to true, so going from Started to Resumed gives
                    // true twice and distinctUntilChanged drops the second; another sync needs a
                    // false in between.
                    it == AppState.Started || it == AppState.Resumed
                }.distinctUntilChanged().filter { it },
                getLoginStatusUseCase.flow.distinctUntilChanged()
                    .filter { it },
            )
                .takeWhile {
                    // The stage is read fresh for each event; once it is no longer NotStarted the
                    // flow completes without syncing that event, and later events are ignored.
                    intimateAgeProgressStageUseCase.stage.first() == IntimateAgeProgressStage.NotStarted
                }
                .collect {
                    // The sync runs inside collect, so events are handled one at a time.
                    syncIntimateAgeProgressStageUseCase()
                }
        }
    }
}
