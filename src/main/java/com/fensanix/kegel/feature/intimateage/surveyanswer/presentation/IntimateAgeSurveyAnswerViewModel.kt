/*
 * Backs the survey answer screen. onScreenShown reports the screen to analytics. onContinueClicked
 * puts a Continue event into a channel, and the screen reads that channel through event.
 */
package com.fensanix.kegel.feature.intimateage.surveyanswer.presentation

import androidx.lifecycle.ViewModel
import com.fensanix.kegel.feature.intimateage.surveyanswer.analytics.IntimateAgeSurveyAnswerAnalyticsSender
import com.fensanix.kegel.feature.intimateage.surveyanswer.presentation.model.IntimateAgeSurveyAnswerEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

internal class IntimateAgeSurveyAnswerViewModel(
    private val analyticsSender: IntimateAgeSurveyAnswerAnalyticsSender
) : ViewModel() {

    private val _event = Channel<IntimateAgeSurveyAnswerEvent>()
    /**
     * Each read of this property wraps the same channel, so every event reaches only one collector
     * and is consumed once, not copied to all collectors.
     */
    val event: Flow<IntimateAgeSurveyAnswerEvent>
        get() = _event.receiveAsFlow()

    fun onScreenShown() {
        analyticsSender.sendAnswersSavedShown()
    }

    fun onContinueClicked() {
        // trySend does not suspend, so this can be called from a click handler outside a
        // coroutine.
        _event.trySend(IntimateAgeSurveyAnswerEvent.Continue)
    }

}
