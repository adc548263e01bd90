/*
 * Logs stretching workout analytics through AnalyticsLogger. Quit and tutorial events look up the
 * exercise name from its index with a suspend use case. Each of them is therefore launched in the
 * injected scope on the io dispatcher, and the call returns before logging happens. Completion is
 * logged directly on the caller's thread.
 */
package com.fensanix.kegel.stretching.workout.analytics

import com.fensanix.kegel.core.stretching.domain.model.DifficultyLevel
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.StretchingWorkoutCompleteEvent
import com.fensanix.kegel.framework.managers.analytics.StretchingWorkoutQuitEvent
import com.fensanix.kegel.framework.managers.analytics.StretchingWorkoutShowTutorialEvent
import com.fensanix.kegel.framework.managers.analytics.StretchingWorkoutSkipTutorialEvent
import com.fensanix.kegel.stretching.common.domain.usecase.StretchingAnalyticsProgramDataUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StretchingWorkoutAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger,
    private val stretchingAnalyticsProgramDataUseCase: StretchingAnalyticsProgramDataUseCase,
    private val coroutineScope: CoroutineScope,
    private val dispatcherProvider: DispatcherProvider
) : StretchingWorkoutAnalyticsSender {

    override fun sendQuitEvent(exerciseIndex: Int) {
        // Each launch is independent, so events from quick successive calls are not guaranteed to
        // log in call order, and cancelling coroutineScope drops any event not yet logged.
        coroutineScope.launch(dispatcherProvider.io) {
            analyticsLogger.log(StretchingWorkoutQuitEvent(getExerciseName(exerciseIndex)))
        }
    }

    override fun sendSkipTutorialEvent(exerciseIndex: Int) {
        coroutineScope.launch(dispatcherProvider.io) {
            analyticsLogger.log(StretchingWorkoutSkipTutorialEvent(getExerciseName(exerciseIndex)))
        }
    }

    override fun sendShowTutorialEvent(exerciseIndex: Int) {
        coroutineScope.launch(dispatcherProvider.io) {
            analyticsLogger.log(StretchingWorkoutShowTutorialEvent(getExerciseName(exerciseIndex)))
        }
    }

    override fun sendCompleteEvent(stretchingNumber: Int, difficulty: DifficultyLevel) {
        // String templates turn both values into text: stretchingNumber 3 becomes "3", and
        // difficulty becomes its toString().
        analyticsLogger.log(StretchingWorkoutCompleteEvent("$stretchingNumber", "$difficulty"))
    }

    /**
     * Shared by the three launched senders; because it suspends, they must call it from a
     * coroutine.
     */
    private suspend fun getExerciseName(index: Int): String {
        return stretchingAnalyticsProgramDataUseCase.getCurrentDefaultLocaleProgramExerciseName(index)
    }
}
