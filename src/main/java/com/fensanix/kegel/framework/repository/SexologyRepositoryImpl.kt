/*
 * Forwards the info story request straight to the data source and returns its Result unchanged,
 * with no caching, mapping or dispatcher switch of its own.
 */
package com.fensanix.kegel.framework.repository

import com.fensanix.kegel.feature.info.data.datasource.api.response.InfoVideoResponse
import com.fensanix.kegel.framework.repository.api.SexologyDataSource
import com.fensanix.kegel.framework.util.Result

class SexologyRepositoryImpl(
    private val sexologyDataSource: SexologyDataSource
) : SexologyRepository {
    override suspend fun getInfoStoryData(): Result<InfoVideoResponse> {
        return sexologyDataSource.getInfoStoryData()
    }
}
