/*
 * Starts background insight loading through the repository on the io dispatcher in
 * supervisorScope: one call caches assets, the other fetches insights, optionally caching them,
 * then runs a callback.
 */
package com.fensanix.kegel.screens.insights

import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.extensions.supervisorScope
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.repository.InsightRepository
import kotlinx.coroutines.launch

class UpdateInsightViewModel(
    private val insightRepository: InsightRepository,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel() {

    fun cacheInsightsAssets() {
        supervisorScope.launch(dispatcherProvider.io) {
            insightRepository.cacheInsights()
        }
    }

    fun updateInsights(isNeedCache: Boolean = false, complete: (() -> Unit)? = null) {
        supervisorScope.launch(dispatcherProvider.io) {
            if (isNeedCache) {
                insightRepository.fetchAndCacheInsights()
            } else {
                insightRepository.fetchInsights()
            }
            // complete runs inside the same coroutine, so it is skipped if the fetch throws.
            complete?.invoke()
        }
    }
}
