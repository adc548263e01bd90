/*
 * Saves the chosen program id as the current one. ClearWorkoutInformationUseCase compares against
 * this stored value, so it should run first.
 */
package com.fensanix.kegel.stretching.selectprogram.domain.usecase

import com.fensanix.kegel.stretching.common.domain.repository.StretchingRepository

class SaveCurrentProgramUseCase(
  private val stretchingRepository: StretchingRepository
) {
  suspend operator fun invoke(currentProgramId: Int) {
    stretchingRepository.saveCurrentProgramId(currentProgramId)
  }
}
