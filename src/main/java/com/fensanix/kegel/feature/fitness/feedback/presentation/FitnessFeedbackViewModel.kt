/*
 * Loads the completed workout count in start and reuses it for the later sent and skipped events,
 * so all three events carry the same number.
 */
package com.fensanix.kegel.feature.fitness.feedback.presentation

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.feature.fitness.common.domain.usecase.GetFitnessWorkoutCompletesCountUseCase
import com.fensanix.kegel.feature.fitness.feedback.analytics.FitnessFeedbackAnalyticsSender
import com.fensanix.kegel.feature.fitness.main.domain.usecase.SubscribeCurrentFitnessProgramUseCase
import kotlinx.coroutines.launch

/**
 * Reports the feedback screen's shown, sent and skipped events with the number of completed
 * fitness workouts; the sender adds the current program name itself.
 */
class FitnessFeedbackViewModel(
    private val subscribeCurrentFitnessProgramUseCase: SubscribeCurrentFitnessProgramUseCase,
    private val getCompletesCountUseCase: GetFitnessWorkoutCompletesCountUseCase,
    private val fitnessFeedbackAnalyticsSender: FitnessFeedbackAnalyticsSender,
) : BaseViewModel() {

    /**
     * Null until start's coroutine has stored the count; sent or skipped events fired before then
     * pass null.
     */
    private var trainingNumber: String? = null

    /**
     * Each call reloads the count and sends another shown event, so it belongs to the screen's
     * first appearance.
     */
    fun start() {
        viewModelScope.launch {
            // Stored as text, for example 3 completes becomes "3".
            trainingNumber = getCompletesCountUseCase().toString()
            fitnessFeedbackAnalyticsSender.sendFeedbackShownEvent(trainingNumber)
        }
    }

    /**
     * Reads trainingNumber when the coroutine runs, not when the call is made.
     */
    fun sendFeedbackSentEvent(rate: String, comment: String) {
        viewModelScope.launch {
            fitnessFeedbackAnalyticsSender.sendFeedbackSentEvent(trainingNumber, rate, comment)
        }
    }

    fun sendFeedbackSkippedEvent(rate: String) {
        viewModelScope.launch {
            fitnessFeedbackAnalyticsSender.sendFeedbackSkippedEvent(trainingNumber, rate)
        }
    }
}
