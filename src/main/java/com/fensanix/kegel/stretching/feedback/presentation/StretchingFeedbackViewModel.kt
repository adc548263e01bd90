/*
 * Loads the current program name and the completed-workout count once, then reports feedback
 * shown, sent and skipped analytics events tagged with those two values. start runs the load and
 * then the shown event in one job. The send methods each launch a coroutine that joins that job
 * before reading the fields, so their events carry the loaded values even if called while loading
 * is still running.
 */
package com.fensanix.kegel.stretching.feedback.presentation

import androidx.lifecycle.viewModelScope

import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.stretching.feedback.analytics.StretchingFeedbackAnalyticsSender
import com.fensanix.kegel.stretching.feedback.domain.usecase.GetCurrentProgramNameUseCase
import com.fensanix.kegel.stretching.feedback.domain.usecase.GetStretchingWorkoutCompletesCountUseCase

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StretchingFeedbackViewModel(
    private val getCurrentProgramNameUseCase: GetCurrentProgramNameUseCase,
    private val getStretchingWorkoutCompletesCountUseCase: GetStretchingWorkoutCompletesCountUseCase,
    private val stretchingFeedbackAnalyticsSender: StretchingFeedbackAnalyticsSender,
) : BaseViewModel() {

    /**
     * Only loadInitData sets these fields, so start must run before any event method reads them.
     */
    private lateinit var currentProgramName: String
    private lateinit var workoutCompletesCount: String
    private var loadJob: Job? = null

    fun start() {
        // Keeping the job lets the send methods wait for loading; calling start again replaces it.
        loadJob = viewModelScope.launch {
            loadInitData()
            sendFeedbackShownEvent()
        }
    }

    /**
     * Waits for start to finish loading, as with sendFeedbackSkippedEvent.
     */
    fun sendFeedbackSentEvent(rate: String, comment: String) {
        viewModelScope.launch {
            loadJob?.join()
            stretchingFeedbackAnalyticsSender.sendFeedbackSentEvent(
                workoutCompletesCount = workoutCompletesCount,
                currentProgramName = currentProgramName,
                rate = rate,
                comment = comment
            )
        }
    }

    fun sendFeedbackSkippedEvent(rate: String) {
        viewModelScope.launch {
            loadJob?.join()
            stretchingFeedbackAnalyticsSender.sendFeedbackSkippedEvent(
                workoutCompletesCount = workoutCompletesCount,
                currentProgramName = currentProgramName,
                rate = rate
            )
        }
    }

    private fun sendFeedbackShownEvent() {
        stretchingFeedbackAnalyticsSender.sendFeedbackShownEvent(
            workoutCompletesCount = workoutCompletesCount,
            currentProgramName = currentProgramName
        )
    }

    private suspend fun loadInitData() {
        // A missing program name becomes an empty string, so the analytics calls get a non-null
        // value.
        currentProgramName = getCurrentProgramNameUseCase().orEmpty()
        // The count is passed on as text, so 3 becomes "3".
        workoutCompletesCount = getStretchingWorkoutCompletesCountUseCase().toString()
    }

}
