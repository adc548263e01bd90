/*
 * Turns the user's rating of a session's difficulty into a stored level change, an analytics event
 * and a navigation target. The starting level, month and day are read from the repositories once,
 * when the view model is built. proceedDifficultyLevel picks raise, keep or lower from the rated
 * position. Each branch sets navigateToNextStepEvent, and a successful change also posts a
 * DifficultyChanged event on sendAnalyticEvent. handleNextDestination lets the follow-up screen
 * move on to reminders or vibrotrainings by the same rule used when the level is kept.
 */
package com.fensanix.kegel.screens.main.difficulty

import androidx.lifecycle.LiveData
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.framework.repository.ProfileRepository
import com.fensanix.kegel.framework.repository.UserProgressRepository
import com.fensanix.kegel.screens.reminders.manager.RemindersManager

class RateDifficultyViewModel(
    private val profileRepository: ProfileRepository,
    private val userProgressRepository: UserProgressRepository,
    private val remindersManager: RemindersManager
) : BaseViewModel() {

    /**
     * Difficulty level which was at the beginning
     */
    internal val currentDifficultyLevel: Int = profileRepository.getCurrentDifficultyLevel()
    /**
     * Month and day are fixed at construction and only feed the analytics event.
     */
    internal val currentMonth: Int = userProgressRepository.getCurrentMonthNumber()
    internal val currentDay: Int = userProgressRepository.getCurrentDayNumber()

    private val _navigateToNextStepEvent = SingleLiveEvent<NavigateEvent>()
    private val _sendAnalyticEvent = SingleLiveEvent<AnalyticsData>()
    val sendAnalyticEvent: LiveData<AnalyticsData> = _sendAnalyticEvent
    val navigateToNextStepEvent: LiveData<NavigateEvent>
        get() = _navigateToNextStepEvent

    /**
     * Positions 0, 1 and 2 mean raise, keep and lower. Any other value changes nothing and sets no
     * navigation event.
     */
    fun proceedDifficultyLevel(checkedRatePosition: Int, feedback: String) {
        when (checkedRatePosition) {
            0 -> increaseDifficultyLevel(feedback)
            1 -> navigateWithoutChanges()
            2 -> decreaseDifficultyLevel(feedback)
        }
    }

    /**
     * Called once the message or comment screen is done. Reminders are chosen only on the first
     * session and when the reminders manager asks for them.
     */
    fun handleNextDestination(){
        _navigateToNextStepEvent.value =
            if (userProgressRepository.getCurrentSessionNumber() == 1 &&
                remindersManager.isNeedShowRemindersAfterSession()
            ) {
                NavigateEvent.Reminders
            } else {
                NavigateEvent.VibrotrainingsScreen
            }
    }

    /**
     * Works from the level read at construction, not the stored one, so a second call on the same
     * instance writes the same target again. For example, at level 3 the profile gets 4, and the
     * event carries 3 → 4 by reading back the stored level and subtracting 1. At 6 nothing is
     * stored, and the comment screen opens with isIncreased true.
     */
    private fun increaseDifficultyLevel(feedback: String) {
        _navigateToNextStepEvent.value =
            if (currentDifficultyLevel < DIFFICULTY_LEVELS_COUNT) {
                profileRepository.updateDifficultyLevel(currentDifficultyLevel + 1)
                _sendAnalyticEvent.postValue(
                    AnalyticsData.DifficultyChanged(
                        "Difficulty Changed",
                        profileRepository.getCurrentDifficultyLevel() - 1,
                        profileRepository.getCurrentDifficultyLevel(),
                        currentMonth,
                        currentDay,
                        feedback
                    )
                )
                NavigateEvent.MessageDifficultyScreen(true)
            } else {
                NavigateEvent.CommentDifficultyScreen(true)
            }
    }

    /**
     * Follows the increase path with the floor at level 1. From 4 the profile gets 3, and the
     * event carries 4 → 3. At 1 nothing is stored, and the comment screen opens with isIncreased
     * false.
     */
    private fun decreaseDifficultyLevel(feedback: String) {
        _navigateToNextStepEvent.value =
            if (currentDifficultyLevel > 1) {
                profileRepository.updateDifficultyLevel(currentDifficultyLevel - 1)
                _sendAnalyticEvent.postValue(
                    AnalyticsData.DifficultyChanged(
                        "Difficulty Changed",
                        profileRepository.getCurrentDifficultyLevel() + 1,
                        profileRepository.getCurrentDifficultyLevel(),
                        currentMonth,
                        currentDay,
                        feedback
                    )
                )
                NavigateEvent.MessageDifficultyScreen(false)
            } else {
                NavigateEvent.CommentDifficultyScreen(false)
            }
    }

    private fun navigateWithoutChanges() {
        _navigateToNextStepEvent.value =
            if (userProgressRepository.getCurrentSessionNumber() == 1 &&
                remindersManager.isNeedShowRemindersAfterSession()
            ) {
                NavigateEvent.Reminders
            } else {
                NavigateEvent.VibrotrainingsScreen
            }
    }

    sealed class NavigateEvent {
        /**
         * @property isIncreased to pass information for the next screen - what message we will show
         */
        class MessageDifficultyScreen(val isIncreased: Boolean) : NavigateEvent()

        /**
         * @property isIncreased to pass information for the next screen - what message we will show
         */
        class CommentDifficultyScreen(val isIncreased: Boolean) : NavigateEvent()

        object VibrotrainingsScreen : NavigateEvent()

        object Reminders : NavigateEvent()
    }

    companion object {
        /**
         * Upper bound of the level range checked by increaseDifficultyLevel; the lower bound is 1.
         */
        private const val DIFFICULTY_LEVELS_COUNT = 6
    }
}
