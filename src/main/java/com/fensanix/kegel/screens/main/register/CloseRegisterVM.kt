/*
 * Decides which screen follows when the user closes registration without an account. It reads the
 * session, day and month numbers and the difficulty-changed flag once, at construction. It then
 * reports the choice as a single event.
 */
package com.fensanix.kegel.screens.main.register

import androidx.lifecycle.LiveData
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.framework.repository.ProfileRepository
import com.fensanix.kegel.framework.repository.UserProgressRepository

class CloseRegisterVM(
    userProgressRepository: UserProgressRepository,
    private val profileRepository: ProfileRepository
) : BaseViewModel() {
    private val _goToNextScreenEvent = SingleLiveEvent<RegisterAction>()
    val goToNextScreenEvent: LiveData<RegisterAction> = _goToNextScreenEvent
    private val currentSession = userProgressRepository.getCurrentSessionNumber()
    private val currentDay = userProgressRepository.getCurrentDayNumber()
    private val currentMonth = userProgressRepository.getCurrentMonthNumber()
    private val isLevelWasChanged = profileRepository.isDifficultyLevelWasChanged()

    fun openNextScreen() {
        val action: RegisterAction = when {
            (currentMonth == 1 && currentDay == 1 && currentSession == 1) -> {
                RegisterAction.OpenRateDifficulty
            }
            (currentDay % 5 == 0 && currentSession == 1 || isLevelWasChanged) -> {
                RegisterAction.OpenRateDifficulty
            }
            else -> {
                RegisterAction.OpenMainScreen
            }
        }
        // This clears the stored flag before the event fires. The cached field stays true for this
        // instance.
        resetLevelWasChangedIfNeeds()
        _goToNextScreenEvent.value = action
    }

    private fun resetLevelWasChangedIfNeeds() {
        if (isLevelWasChanged) {
            profileRepository.resetDifficultyLevelWasChanged()
        }
    }
}
