/*
 * Turns each emitted current program id into the program with that id from the full program list,
 * producing a flow of the selected program.
 */
package com.fensanix.kegel.stretching.common.domain.usecase

import com.fensanix.kegel.stretching.common.domain.repository.StretchingRepository
import com.fensanix.kegel.stretching.common.model.StretchingProgram

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetCurrentStretchingProgramUseCase(
    private val stretchingRepository: StretchingRepository
) {

    operator fun invoke(): Flow<StretchingProgram> {
        // The program list is fetched again for every id. If no program has the id, first throws
        // NoSuchElementException and the flow fails.
        return stretchingRepository
            .getCurrentProgramIdFlow()
            .map { currentProgramId ->
                stretchingRepository
                    .getStretchingProgramsData()
                    .first { stretchingProgram -> stretchingProgram.id == currentProgramId }
            }
    }
}
