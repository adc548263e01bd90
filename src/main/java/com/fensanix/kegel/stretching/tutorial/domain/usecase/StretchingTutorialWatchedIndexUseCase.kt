/*
 * Passes the tutorial's watched video index to and from the repository unchanged, with no bounds
 * check or adjustment of the value.
 */
package com.fensanix.kegel.stretching.tutorial.domain.usecase

import com.fensanix.kegel.stretching.tutorial.domain.repository.StretchingTutorialRepository

class StretchingTutorialWatchedIndexUseCase(
    private val repository: StretchingTutorialRepository,
) {

    suspend fun getWatchedIndex(): Int {
        return repository.getTutorialWatchedIndex()
    }

    suspend fun setWatchedIndex(value: Int) {
        repository.setTutorialWatchedIndex(value)
    }
}
