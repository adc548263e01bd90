/*
 * Supplies the video list two ways: a property read without suspending, and a suspending fetch
 * returning either the items or a Failure.
 */
package com.fensanix.kegel.feature.info.domain.repository

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.feature.info.domain.model.VideoItem
import com.github.michaelbull.result.Result

interface InfoVideoRepository {

    val items: List<VideoItem>

    suspend fun getVideoInfo(): Result<List<VideoItem>, Failure>
}
