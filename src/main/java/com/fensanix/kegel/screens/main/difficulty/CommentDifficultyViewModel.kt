/*
 * Turns the user's comment about a difficulty change into an analytics event, then signals the
 * screen to move on. The day, month and current difficulty level are read from the repositories
 * once, when the view model is created, and stay fixed afterwards. sendReport posts the analytics
 * payload and the navigation signal as two separate one-shot events.
 */
package com.fensanix.kegel.screens.main.difficulty

import androidx.lifecycle.LiveData
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.framework.repository.ProfileRepository
import com.fensanix.kegel.framework.repository.UserProgressRepository

class CommentDifficultyViewModel(
    userProgressRepository: UserProgressRepository,
    profileRepository: ProfileRepository,
) : BaseViewModel() {

    private val _navigateToNextStepEvent = SingleLiveEvent<Unit>()
    val navigateToNextStepEvent: LiveData<Unit> = _navigateToNextStepEvent

    private val _logCommentEvent = SingleLiveEvent<AnalyticsData.CommentDifficultyChanged>()
    val logCommentEvent: LiveData<AnalyticsData.CommentDifficultyChanged> = _logCommentEvent

    /**
     * These values are read once at construction, so later changes in the repositories never reach
     * sendReport.
     */
    internal val currentDay: Int = userProgressRepository.getCurrentDayNumber()
    internal val currentMonth: Int = userProgressRepository.getCurrentMonthNumber()

    internal val difficultyLevel: Int = profileRepository.getCurrentDifficultyLevel()

    /**
     * previousDifficultyLevel comes from the caller, while the new level is the snapshot taken at
     * construction, so the event records both levels. The log event is posted before the
     * navigation event.
     */
    fun sendReport(text: String, previousDifficultyLevel: Int, feedBack: String) {
        _logCommentEvent.postValue(
            AnalyticsData.CommentDifficultyChanged(
                text,
                currentMonth,
                currentDay,
                previousDifficultyLevel,
                difficultyLevel,
                feedBack
            )
        )
        _navigateToNextStepEvent.postValue(Unit)
    }
}
