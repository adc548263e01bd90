/*
 * Launches a collector in the app scope that waits for the app state to become Started, then runs
 * the survey data validation use case with true for each Started value the flow delivers.
 */
package com.fensanix.kegel.core.survey.domain.observer

import com.fensanix.kegel.core.app.GlobalObserver
import com.fensanix.kegel.core.app.domain.model.AppState
import com.fensanix.kegel.core.app.domain.state.AppStateObserver
import com.fensanix.kegel.core.survey.domain.usecase.ValidateSurveyDataUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class SurveyGlobalObserver(
    private val appStateObserver: AppStateObserver,
    private val validateSurveyDataUseCase: ValidateSurveyDataUseCase,
    private val appScope: CoroutineScope,
) : GlobalObserver {
    override fun observe() {
        // Each call to observe launches a separate collector in the app scope.
        appScope.launch {
            appStateObserver.appStateObservable
                .filter { it == AppState.Started }
                .collect {
                    validateSurveyDataUseCase(true)
                }
        }
    }
}
