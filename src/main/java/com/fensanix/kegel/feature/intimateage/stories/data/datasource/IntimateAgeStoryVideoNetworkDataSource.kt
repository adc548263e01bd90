/*
 * Fetches story videos remotely and reports the outcome as a Result carrying a Failure instead of
 * throwing.
 */
package com.fensanix.kegel.feature.intimateage.stories.data.datasource

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.feature.info.data.datasource.api.response.InfoVideoResponse
import com.github.michaelbull.result.Result

internal interface IntimateAgeStoryVideoNetworkDataSource {
    suspend fun getStoryVideos(): Result<InfoVideoResponse, Failure>
}
