/*
 * Picks the screen to open after sign-in succeeds and posts it through a single-event LiveData.
 * Session, day and month counters and the difficulty-changed flag are read once at construction.
 * successActionType must be set before processToNextScreen is called.
 */
package com.fensanix.kegel.screens.signin

import androidx.lifecycle.LiveData
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.framework.repository.ProfileRepository
import com.fensanix.kegel.framework.repository.UserProgressRepository
import com.fensanix.kegel.screens.reminders.manager.RemindersManager

class SignInRegisterViewModel(
    private val profileRepository: ProfileRepository,
    userProgressRepository: UserProgressRepository,
    private val remindersManager: RemindersManager
) :
    BaseViewModel() {

    /**
     * A null or unmatched value falls through to Main in processToNextScreen.
     */
    internal var successActionType: SuccessSignAction? = null

    /**
     * These values are snapshots taken at construction, so later repository changes are not seen
     * by this instance.
     */
    private val currentSession: Int = userProgressRepository.getCurrentSessionNumber()
    private val currentDay: Int = userProgressRepository.getCurrentDayNumber()
    private val currentMonth: Int = userProgressRepository.getCurrentMonthNumber()
    private val isLevelWasChanged: Boolean = profileRepository.isDifficultyLevelWasChanged()

    private val _navigateAfterSuccessAction = SingleLiveEvent<NextScreenAction>()

    val navigateAfterSuccessAction: LiveData<NextScreenAction>
        get() = _navigateAfterSuccessAction

    fun processToNextScreen() {
        _navigateAfterSuccessAction.postValue(
            when (successActionType) {
                SuccessSignAction.MAIN -> NextScreenAction.Main
                SuccessSignAction.MAIN_AFTER_SESSION -> continueWithSignUp()
                SuccessSignAction.ONBOARDING -> NextScreenAction.OnboardProof
                SuccessSignAction.PROFILE -> NextScreenAction.Profile
                else -> NextScreenAction.Main
            }
        )
    }

    private fun continueWithSignUp(): NextScreenAction {
        val nextScreenAction = when {
            // Checks run top to bottom and the first match wins, so the very first session (month
            // 1, day 1, session 1) goes to RateDifficulty before reminders are considered.
            currentMonth == 1 && currentDay == 1 && currentSession == 1 -> {
                NextScreenAction.RateDifficulty
            }
            // Since && binds tighter than ||, a changed difficulty level alone is enough; for
            // example, day 10 with session 1 also qualifies.
            currentDay % 5 == 0 && currentSession == 1 || isLevelWasChanged -> {
                NextScreenAction.RateDifficulty
            }
            currentSession == 1 && remindersManager.isNeedShowRemindersAfterSession() -> {
                NextScreenAction.Reminders
            }
            else -> NextScreenAction.Main
        }

        // This runs for every branch, so the stored flag is cleared whichever screen was chosen.
        resetLevelWasChangedIfNeeds()

        return nextScreenAction

    }

    private fun resetLevelWasChangedIfNeeds() {
        if (isLevelWasChanged) profileRepository.resetDifficultyLevelWasChanged()
    }
}
