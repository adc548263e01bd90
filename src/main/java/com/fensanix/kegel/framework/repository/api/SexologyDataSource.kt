/*
 * Declares the low-level source of info story data, returning it wrapped in a Result.
 */
package com.fensanix.kegel.framework.repository.api

import com.fensanix.kegel.feature.info.data.datasource.api.response.InfoVideoResponse
import com.fensanix.kegel.framework.util.Result

interface SexologyDataSource {
    suspend fun getInfoStoryData(): Result<InfoVideoResponse>
}
