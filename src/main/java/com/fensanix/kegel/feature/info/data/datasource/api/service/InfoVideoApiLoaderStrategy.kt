/*
 * Declares a suspending fetch of the info-video response that yields either the response or a
 * Failure.
 */
package com.fensanix.kegel.feature.info.data.datasource.api.service

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.feature.info.data.datasource.api.response.InfoVideoResponse
import com.github.michaelbull.result.Result

interface InfoVideoApiLoaderStrategy {
    suspend fun getInfoVideos(): Result<InfoVideoResponse, Failure>
}
