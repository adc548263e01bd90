/*
 * Declares six caching operations: three over all content and three limited to one story given by
 * its integer id.
 */
package com.fensanix.kegel.framework.managers.image

interface ImageCacheManager {
    fun cacheAll()
    fun cacheAllFirst()
    fun cacheAllCovers()

    fun cacheAllStory(storyId: Int)
    fun cacheFirstInStory(storyId: Int)
    fun cacheCoverInStory(storyId: Int)
}
