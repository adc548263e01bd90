/*
 * Picks the screen to open after a successful sign-in or registration and posts it once through
 * navigateAfterSuccessAction. The caller sets successActionType before processToNextScreen.
 * MAIN_AFTER_SESSION goes through continueWithSignUp, and the other types map directly to a
 * screen. The progress numbers and the level-changed flag are read once, when the object is built.
 */
package com.fensanix.kegel.screens.signin

import androidx.lifecycle.LiveData

import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.framework.repository.ProfileRepository
import com.fensanix.kegel.framework.repository.UserProgressRepository

class SignInRegisterVieModel(
    private val profileRepository: ProfileRepository,
    userProgressRepository: UserProgressRepository
) : BaseViewModel() {

    internal var successActionType: SuccessSignAction? = null
    private val currentSession = userProgressRepository.getCurrentSessionNumber()
    private val currentDay = userProgressRepository.getCurrentDayNumber()
    private val currentMonth = userProgressRepository.getCurrentMonthNumber()
    private val isLevelWasChanged = profileRepository.isDifficultyLevelWasChanged()

    private val _navigateAfterSuccessAction = SingleLiveEvent<NextScreenAction>()
    val navigateAfterSuccessAction: LiveData<NextScreenAction> = _navigateAfterSuccessAction

    private fun continueWithSignUp(): NextScreenAction {
        return (when {
            currentMonth == 1 && currentDay == 1 && currentSession == 1 -> {
                NextScreenAction.RateDifficulty
            }
            // Days 5, 10, 15 and so on ask only in session 1, so day 10 with session 2 falls
            // through to the level-changed check.
            currentDay % 5 == 0 && currentSession == 1 -> {
                NextScreenAction.RateDifficulty
            }
            isLevelWasChanged -> {
                NextScreenAction.RateDifficulty
            }
            else -> {
                NextScreenAction.Main
            }
        }).also {
            // Runs after every branch, so a set level-changed flag is cleared even when an earlier
            // branch chose the result.
            resetLevelWasChangedIfNeeds()
        }
    }

    private fun resetLevelWasChangedIfNeeds() {
        if (isLevelWasChanged) {
            profileRepository.resetDifficultyLevelWasChanged()
        }
    }

    fun processToNextScreen() {
        _navigateAfterSuccessAction.postValue(
            when (successActionType) {
                SuccessSignAction.MAIN -> NextScreenAction.Main
                SuccessSignAction.PROFILE -> NextScreenAction.Profile
                SuccessSignAction.MAIN_AFTER_SESSION -> {
                    continueWithSignUp()
                }
                SuccessSignAction.ONBOARDING -> NextScreenAction.OnboardProof
                else -> {
                    NextScreenAction.Main
                }
            }
        )
    }
}
