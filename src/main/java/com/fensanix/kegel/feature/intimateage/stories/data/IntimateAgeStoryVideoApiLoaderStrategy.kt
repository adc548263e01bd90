/*
 * Supplies info videos for the intimate age stories. It uses a response already held in the item
 * store when there is one, and otherwise asks the network data source.
 */
package com.fensanix.kegel.feature.intimateage.stories.data

import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.feature.info.data.datasource.api.response.InfoVideoResponse
import com.fensanix.kegel.feature.info.data.datasource.api.service.InfoVideoApiLoaderStrategy
import com.fensanix.kegel.feature.intimateage.stories.data.datasource.IntimateAgeStoryVideoNetworkDataSource
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

internal class IntimateAgeStoryVideoApiLoaderStrategy(
    private val networkDataSource: IntimateAgeStoryVideoNetworkDataSource,
    private val videoResponseItemStore: ItemStore<InfoVideoResponse>,
) : InfoVideoApiLoaderStrategy {
    override suspend fun getInfoVideos(): Result<InfoVideoResponse, Failure> {
        // A stored item skips the network call, and only a null item triggers the fetch. The
        // fetched result is not written back to the store here.
        return videoResponseItemStore.item?.let { Ok(it) }
            ?: networkDataSource.getStoryVideos()
    }
}
