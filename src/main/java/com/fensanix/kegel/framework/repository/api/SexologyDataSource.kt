package com.fensanix.kegel.framework.repository.api

import com.fensanix.kegel.api.model.checklist.VideoResponse
import com.fensanix.kegel.framework.util.Result

/**
 * Network boundary for info story video data, returned wrapped in a Result.
 */
interface SexologyDataSource {
    suspend fun getInfoStoryData(): Result<VideoResponse>
}
