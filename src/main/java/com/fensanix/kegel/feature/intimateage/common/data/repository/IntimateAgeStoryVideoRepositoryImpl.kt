/*
 * Fetches story videos from the network, keeps the raw response in an item store and returns it
 * mapped to VideoItem entries. The store is written only on a successful fetch, and reset clears
 * it without calling the network.
 */
package com.fensanix.kegel.feature.intimateage.common.data.repository

import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.feature.info.data.datasource.api.response.InfoVideoResponse
import com.fensanix.kegel.feature.info.data.datasource.mapper.InfoVideoMapper
import com.fensanix.kegel.feature.info.domain.model.VideoItem
import com.fensanix.kegel.feature.intimateage.common.domain.repository.IntimateAgeStoryVideoRepository
import com.fensanix.kegel.feature.intimateage.stories.data.datasource.IntimateAgeStoryVideoNetworkDataSource
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import com.github.michaelbull.result.onSuccess

internal class IntimateAgeStoryVideoRepositoryImpl(
    private val networkDataSource: IntimateAgeStoryVideoNetworkDataSource,
    private val infoVideoMapper: InfoVideoMapper,
    private val videoResponseItemStore: ItemStore<InfoVideoResponse>,
) : IntimateAgeStoryVideoRepository {
    override suspend fun getStoryVideos(): Result<List<VideoItem>, Failure> {
        // onSuccess runs only for an Ok result, so a Failure is returned unchanged and leaves the
        // stored response as it was. On success, map converts the response with InfoVideoMapper.
        return networkDataSource.getStoryVideos().onSuccess { response ->
            videoResponseItemStore.setItem(response)
        }.map(infoVideoMapper::map)
    }

    override suspend fun reset() {
        videoResponseItemStore.reset()
    }
}
