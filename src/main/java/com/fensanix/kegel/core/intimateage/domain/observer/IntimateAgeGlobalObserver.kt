package com.fensanix.kegel.core.intimateage.domain.observer

import com.fensanix.kegel.core.app.GlobalObserver
import com.fensanix.kegel.core.app.domain.model.AppState
import com.fensanix.kegel.core.app.domain.state.AppStateObserver
import com.fensanix.kegel.core.intimateage.domain.model.stage.IntimateAgeProgressStage
import com.fensanix.kegel.core.intimateage.domain.usecase.stage.IntimateAgeProgressStageUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.sync.SyncIntimateAgeDataUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * GlobalObserver, запускающий синхронизацию данных Intimate Age.
 *
 * Этот класс следит за изменением стадии Intimate Age и состоянием приложения
 * и управляет синхронизацией данных.
 *
 * Когда приложение находится в состоянии `AppState.Started`, а Intimate Age находится в стадии
 * `InMeasurement` или `InTimer`, выполняется синхронизация данных Intimate Age.
 */
internal class IntimateAgeGlobalObserver(
    private val appStateObserver: AppStateObserver,
    private val intimateAgeProgressStageUseCase: IntimateAgeProgressStageUseCase,
    private val syncIntimateAgeDataUseCase: SyncIntimateAgeDataUseCase,
    private val appScope: CoroutineScope,
) : GlobalObserver {

    override fun observe() {
        appScope.launch {
            // Nothing is emitted until both flows have produced a value, so no sync runs before
            // the first Started state. Non-Started states are dropped rather than combined, so
            // later stage changes still trigger a sync after the app leaves Started.
            combine(
                appStateObserver.appStateObservable.filter { it == AppState.Started },
                intimateAgeProgressStageUseCase.stage
            ) { state, stage ->
                state to stage
            }
                .filter { (_, stage) ->
                    stage == IntimateAgeProgressStage.InMeasurement
                            || stage is IntimateAgeProgressStage.InTimer
                }
                .collect {
                    // The sync is awaited inside collect, so the calls run one after another and
                    // never overlap.
                    syncIntimateAgeDataUseCase()
                }
        }
    }

}
