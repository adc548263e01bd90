/*
 * Returns the tutorial repository's watched state unchanged, synchronously and without suspending.
 */
package com.fensanix.kegel.stretching.common.domain.usecase

import com.fensanix.kegel.stretching.tutorial.domain.repository.StretchingTutorialRepository

class GetStretchingTutorialIsWatchedUseCase(
    private val stretchingTutorialRepository: StretchingTutorialRepository
) {

    operator fun invoke(): Boolean {
        return stretchingTutorialRepository.isTutorialWatched()
    }
}
