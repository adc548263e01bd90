/*
 * Implements the repository by passing every call straight to the injected ImageCacheManager, so
 * all caching behavior lives in that manager.
 */
package com.fensanix.kegel.framework.repository.image

import com.fensanix.kegel.framework.managers.image.ImageCacheManager

class ImageCacheRepositoryImpl(
    private val imageCacheManager: ImageCacheManager
) : ImageCacheRepository {

    override fun cacheAll() {
        imageCacheManager.cacheAll()
    }

    override fun cacheAllFirst() {
        imageCacheManager.cacheAllFirst()
    }

    /**
     * storyId is passed through as given; nothing here checks it.
     */
    override fun cacheAllStory(storyId: Int) {
        imageCacheManager.cacheAllStory(storyId)
    }

    override fun cacheAllCovers() {
        imageCacheManager.cacheAllCovers()
    }

    /**
     * Calls the manager's cacheFirstInStory, whose name differs from this method's.
     */
    override fun cacheFirstImageInStory(storyId: Int) {
        imageCacheManager.cacheFirstInStory(storyId)
    }

    override fun cacheCoverInStory(storyId: Int) {
        imageCacheManager.cacheCoverInStory(storyId)
    }
}
