/*
 * Fetches the info story data from the sexology repository and, on success, turns it into a list
 * of strings with the video mapper; any other result is returned as it came.
 */
package com.fensanix.kegel.domain.usecase.sexology

import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.mappers.VideoMapper
import com.fensanix.kegel.framework.repository.SexologyRepository
import com.fensanix.kegel.framework.util.Result
import kotlinx.coroutines.withContext

class GetSexologyInfoVideosUseCase(
    private val sexologyRepository: SexologyRepository,
    private val videoMapper: VideoMapper,
    private val dispatcherProvider: DispatcherProvider
) {
    /**
     * Declared as operator invoke, so an instance is called like a function; the whole call,
     * mapping included, runs on the default dispatcher.
     */
    suspend operator fun invoke(): Result<List<String>> {
        return withContext(dispatcherProvider.default) {
            sexologyRepository.getInfoStoryData().let {
                if (it is Result.Success) {
                    Result.Success(videoMapper.map(it.data))
                } else {
                    // Non-success results carry no data, so they are passed on unchanged
                    it as Result<List<String>>
                }
            }
        }
    }
}
