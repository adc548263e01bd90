/*
 * Decides where the user goes after finishing a workout. continueSession routes by rating: a
 * rating below 5 goes to a comment screen, a rating of 5 or more starts a Play review request, and
 * an unrated session goes straight to changeDifficultyLevelIfNeeds. That method picks the next
 * screen from progress counters and profile flags. After the review, the screen must call
 * handlePlayReviewResultAndContinueFlow to reach the same decision. Navigation goes out as a
 * single-shot LiveData event, and the review trigger goes out as a Flow.
 */
package com.fensanix.kegel.screens.main.completedworkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.repository.ProfileRepository
import com.fensanix.kegel.framework.repository.UserProgressRepository
import com.fensanix.kegel.screens.main.completedworkout.model.NavigationEvent
import com.fensanix.kegel.screens.reminders.manager.RemindersManager
import com.fensanix.kegel.screens.workout.domain.usecase.UpdateWorkoutProgressAfterSessionUseCase
import com.github.michaelbull.result.Result
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class CompletedWorkoutViewModel(
    userProgressRepository: UserProgressRepository,
    private val profileRepository: ProfileRepository,
    private val remindersManager: RemindersManager,
    private val analyticsLogger: AnalyticsLogger,
    private val updateWorkoutProgressAfterSessionUseCase: UpdateWorkoutProgressAfterSessionUseCase,
) : ViewModel() {

    /**
     * These counters are read once when the view model is built, so later progress changes are not
     * seen here.
     */
    private val currentSession = userProgressRepository.getCurrentSessionNumber()
    internal val currentDay = userProgressRepository.getCurrentDayNumber()
    internal val currentMonth = userProgressRepository.getCurrentMonthNumber()
    /**
     * The field keeps its value after resetLevelWasChangedIfNeeds clears the stored flag in the
     * repository.
     */
    private val isLevelWasChanged = profileRepository.isDifficultyLevelWasChanged()

    private val _navigateToNextStepEvent = SingleLiveEvent<NavigationEvent>()
    val navigateToNextStepEvent: LiveData<NavigationEvent> get() = _navigateToNextStepEvent

    /**
     * A default Channel has no buffer, so send suspends until the screen collects the event, and
     * each event reaches only one collector.
     */
    private val _launchPlayReviewEvent = Channel<Unit>()
    val launchPlayReviewEvent: Flow<Unit> = _launchPlayReviewEvent.receiveAsFlow()

    fun continueSession(rate: Float, isNeedRate: Boolean) {
        viewModelScope.launch {
            // The branch order decides the route: 4.5 with isNeedRate goes to the comment screen,
            // 5.0 with isNeedRate starts the review, and any rate without isNeedRate goes to the
            // difficulty decision.
            when {
                // 5 is the maximum workout rate
                rate < 5.0f && isNeedRate ->
                    _navigateToNextStepEvent.postValue(NavigationEvent.CompleteSessionCommentScreen)
                isNeedRate -> _launchPlayReviewEvent.send(Unit)
                else -> changeDifficultyLevelIfNeeds()
            }
        }
    }

    fun changeDifficultyLevelIfNeeds() {
        val navigationEvent = when {
            // The shown flag is saved before this screen is returned, so a logged-out user sees
            // signup after a session only once.
            !profileRepository.isSignupAfterSessionShown() && !profileRepository.isUserLoggedIn() -> {
                profileRepository.saveSignupAfterSessionShown()
                NavigationEvent.SignupScreen
            }
            currentMonth == 1 && currentDay == 1 && currentSession == 1 -> {
                NavigationEvent.RateDifficultyScreen
            }
            (currentDay % 5) == 0 && currentSession == 1 || isLevelWasChanged -> {
                NavigationEvent.RateDifficultyScreen
            }
            // Reminders are offered only after the first session of a day, and only when the
            // manager asks for them.
            currentSession == 1 && remindersManager.isNeedShowRemindersAfterSession() -> {
                NavigationEvent.Reminders
            }
            else -> NavigationEvent.VibroTrainingsScreen
        }

        // Clears the stored level-change flag whichever screen was chosen.
        resetLevelWasChangedIfNeeds()
        _navigateToNextStepEvent.value = navigationEvent
    }

    fun handlePlayReviewResultAndContinueFlow(reviewResult: Result<*, *>) {
        // Only a successful review result is logged, but the flow continues either way.
        if (reviewResult.isOk) {
            analyticsLogger.log(AnalyticsData.SingleEvent("Mixpanel Google Play Review Shown"))
        }
        changeDifficultyLevelIfNeeds()
    }

    private fun resetLevelWasChangedIfNeeds() {
        if (isLevelWasChanged) {
            profileRepository.resetDifficultyLevelWasChanged()
        }
    }

    fun onAnimationEnd() {
        // The update runs in viewModelScope, so it is cancelled if the view model is cleared
        // first.
        viewModelScope.launch { updateWorkoutProgressAfterSessionUseCase.invoke() }
    }
}
