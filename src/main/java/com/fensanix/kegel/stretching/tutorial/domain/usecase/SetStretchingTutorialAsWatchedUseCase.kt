/*
 * Marks the stretching tutorial as watched by writing true through the repository; this class
 * never clears the flag.
 */
package com.fensanix.kegel.stretching.tutorial.domain.usecase

import com.fensanix.kegel.stretching.tutorial.domain.repository.StretchingTutorialRepository

class SetStretchingTutorialAsWatchedUseCase(
    private val stretchingTutorialRepository: StretchingTutorialRepository,
) {
    suspend operator fun invoke() {
        stretchingTutorialRepository.setIsTutorialWatched(true)
    }
}
