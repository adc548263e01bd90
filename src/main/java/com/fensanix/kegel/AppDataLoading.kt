/*
 * Requests for loading sexology and meditations data and caching their assets.
 */
package com.fensanix.kegel

interface AppDataLoading {
    fun fetchSexology()
    fun cacheSexologyAssets()
    fun cacheAllAssets()
    fun fetchMeditations()
}
