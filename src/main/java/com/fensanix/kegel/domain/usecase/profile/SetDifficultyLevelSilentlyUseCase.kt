/*
 * Passes a difficulty level unchanged, with no range check, to the repository's silent setter.
 */
package com.fensanix.kegel.domain.usecase.profile

import com.fensanix.kegel.framework.repository.ProfileRepository

class SetDifficultyLevelSilentlyUseCase(
    private val profileRepository: ProfileRepository,
) {
    suspend operator fun invoke(level: Int) {
        profileRepository.setDifficultyLevelSilently(level)
    }
}
