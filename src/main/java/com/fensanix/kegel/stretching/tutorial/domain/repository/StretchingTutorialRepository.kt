/*
 * Domain contract for tutorial progress; the watched-flag getter is the only member that does not
 * suspend.
 */
package com.fensanix.kegel.stretching.tutorial.domain.repository

interface StretchingTutorialRepository {
    fun isTutorialWatched(): Boolean

    suspend fun setIsTutorialWatched(value: Boolean)

    suspend fun getTutorialWatchedIndex(): Int

    suspend fun setTutorialWatchedIndex(value: Int)
}
