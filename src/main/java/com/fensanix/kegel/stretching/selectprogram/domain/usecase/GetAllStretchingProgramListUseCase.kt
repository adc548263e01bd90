/*
 * Loads the full list of stretching programs from the repository, suspending until it returns,
 * without filtering or reordering it.
 */
package com.fensanix.kegel.stretching.selectprogram.domain.usecase

import com.fensanix.kegel.stretching.common.domain.repository.StretchingRepository
import com.fensanix.kegel.stretching.common.model.StretchingProgram

class GetAllStretchingProgramListUseCase(
  private val stretchingRepository: StretchingRepository
) {
  suspend operator fun invoke(): List<StretchingProgram> = stretchingRepository.getStretchingProgramsData()
}
