/*
 * Declares the image-caching operations: cache everything, first images or covers, and per-story
 * variants keyed by storyId.
 */
package com.fensanix.kegel.framework.repository.image

interface ImageCacheRepository {
    fun cacheAll()
    fun cacheAllFirst()
    fun cacheAllStory(storyId: Int)
    fun cacheAllCovers()
    fun cacheFirstImageInStory(storyId: Int)
    fun cacheCoverInStory(storyId: Int)
}
