package com.fensanix.kegel.framework.repository

import com.fensanix.kegel.api.model.checklist.VideoResponse
import com.fensanix.kegel.framework.util.Result

/**
 * The single source the use case reads info story videos from.
 */
interface SexologyRepository {
    suspend fun getInfoStoryData(): Result<VideoResponse>
}
