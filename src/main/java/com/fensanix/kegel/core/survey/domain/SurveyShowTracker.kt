/*
 * Turns app starts into a Unit stream that fires on survey metadata events while the survey is
 * unshown; the shown flag is cleared on each start and read on every event.
 */
package com.fensanix.kegel.core.survey.domain

import com.fensanix.kegel.core.app.domain.model.AppState
import com.fensanix.kegel.core.app.domain.state.AppStateObserver
import com.fensanix.kegel.core.survey.domain.subscriber.SurveyActualMetadataSubscriber
import com.fensanix.kegel.core.survey.domain.usecase.SurveyShownStateUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

class SurveyShowTracker(
    appStateObserver: AppStateObserver,
    private val surveyShownStateUseCase: SurveyShownStateUseCase,
    surveyActualMetadataSubscriber: SurveyActualMetadataSubscriber,
) {

    // Each app start resets the shown flag, then forwards metadata events while the survey is still unshown.
    val event: Flow<Unit> = appStateObserver.appStateObservable
        .filter { it == AppState.Started }
        .onEach {
            // This runs before transformLatest subscribes, so the first metadata event after a
            // start sees the flag cleared.
            surveyShownStateUseCase.markSurveyAsNotShown()
        }
        .transformLatest {
            // A new Started cancels the previous inner collection. The check runs per event, so a
            // flag set mid-session drops later events.
            emitAll(
                surveyActualMetadataSubscriber.event
                    .filter { !surveyShownStateUseCase.isSurveyShown() }
                    .map { }
            )
        }

}
