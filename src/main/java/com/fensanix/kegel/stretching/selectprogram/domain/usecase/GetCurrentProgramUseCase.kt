/*
 * Reads the stored current program id from the repository without suspending, unlike the other use
 * cases here.
 */
package com.fensanix.kegel.stretching.selectprogram.domain.usecase

import com.fensanix.kegel.stretching.common.domain.repository.StretchingRepository

class GetCurrentProgramUseCase(
  private val stretchingRepository: StretchingRepository
) {
  operator fun invoke(): Int = stretchingRepository.getCurrentProgramId()
}
