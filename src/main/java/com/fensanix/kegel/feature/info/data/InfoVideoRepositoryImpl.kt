/*
 * Fetches info videos from the remote strategy, maps them to domain items and caches the list in
 * an item store, which items reads back. A failed fetch returns its Failure unchanged and leaves
 * the cache as it was. items falls back to an empty list when nothing is stored.
 */
package com.fensanix.kegel.feature.info.data

import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.feature.info.data.datasource.api.service.InfoVideoApiLoaderStrategy
import com.fensanix.kegel.feature.info.data.datasource.mapper.InfoVideoMapper
import com.fensanix.kegel.feature.info.domain.model.VideoItem
import com.fensanix.kegel.feature.info.domain.repository.InfoVideoRepository
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.getOrElse

internal class InfoVideoRepositoryImpl(
    private val remoteDataSource: InfoVideoApiLoaderStrategy,
    private val infoVideoMapper: InfoVideoMapper,
    private val store: ItemStore<List<VideoItem>>,
) : InfoVideoRepository {

    override val items: List<VideoItem>
        get() = store.item.orEmpty()

    override suspend fun getVideoInfo(): Result<List<VideoItem>, Failure> {
        val serverTask = remoteDataSource.getInfoVideos()
        // The non-local return exits getVideoInfo with the error, so mapping and caching are
        // skipped.
        val value = serverTask.getOrElse { return Err(it) }
        val videoItems = infoVideoMapper.map(value)
        store.setItem(videoItems)
        return Ok(videoItems)
    }
}
