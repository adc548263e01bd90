/*
 * Exposes the current month and day numbers for the difficulty screen and saves a newly chosen
 * level to the profile repository.
 */
package com.fensanix.kegel.screens.profile.changedifficulty

import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.framework.repository.ProfileRepository
import com.fensanix.kegel.framework.repository.UserProgressRepository

class ProfileChangeDifficultyViewModel(
    private val profileRepository: ProfileRepository,
    userProgressRepository: UserProgressRepository
) :
    BaseViewModel() {

    /**
     * Read once at construction, so setLevel compares against this value and not against any later
     * update.
     */
    private val currentLevel: Int = profileRepository.getCurrentDifficultyLevel()

    internal val currentMonth: Int = userProgressRepository.getCurrentMonthNumber()
    internal val currentDay: Int = userProgressRepository.getCurrentDayNumber()

    fun setLevel(value: Int) {
        if (value != currentLevel) {
            profileRepository.updateDifficultyLevel(value)
        }
    }
}
