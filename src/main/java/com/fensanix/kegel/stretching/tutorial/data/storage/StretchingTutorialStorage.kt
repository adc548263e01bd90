/*
 * Suspending contract to store whether the stretching tutorial was watched and a watched video
 * index.
 */
package com.fensanix.kegel.stretching.tutorial.data.storage

interface StretchingTutorialStorage {
    suspend fun getIsTutorialWatched(): Boolean

    suspend fun setIsTutorialWatched(value: Boolean)

    suspend fun getTutorialWatchedIndex(): Int

    suspend fun setTutorialWatchedIndex(value: Int)
}
