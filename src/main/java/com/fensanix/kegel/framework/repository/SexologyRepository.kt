/*
 * Declares one suspend call that yields the info story data wrapped in a Result.
 */
package com.fensanix.kegel.framework.repository

import com.fensanix.kegel.feature.info.data.datasource.api.response.InfoVideoResponse
import com.fensanix.kegel.framework.util.Result

interface SexologyRepository {
    suspend fun getInfoStoryData(): Result<InfoVideoResponse>
}
