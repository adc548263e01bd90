/*
 * Fetches the checklist videos from the API and keeps, in every story, only the URLs that contain
 * one of four fixed video file names, sorted by file name. getInfoVideos runs the call and the
 * filtering inside one try block, rethrows coroutine cancellation and maps any other throwable to
 * a Failure. The private extensions rebuild the response, video-group and story DTOs level by
 * level, so the nesting and story count stay the same.
 */
package com.fensanix.kegel.feature.findMuscles.data

import com.fensanix.kegel.api.ChecklistApi
import com.fensanix.kegel.common.result.DefaultThrowableToFailureMapper
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.common.result.ThrowableToFailureMapper
import com.fensanix.kegel.extensions.toUrlFileName
import com.fensanix.kegel.feature.info.data.datasource.api.model.InfoVideoDto
import com.fensanix.kegel.feature.info.data.datasource.api.model.InfoVideosDto
import com.fensanix.kegel.feature.info.data.datasource.api.response.InfoVideoResponse
import com.fensanix.kegel.feature.info.data.datasource.api.service.InfoVideoApiLoaderStrategy
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.mapError
import java.util.concurrent.CancellationException

private const val HOW_TO_FIND_MUSCLES_VIDEO_NAME_1 = "find_muscles_1_1.mp4"
private const val HOW_TO_FIND_MUSCLES_VIDEO_NAME_2 = "find_muscles_1_2.mp4"
private const val HOW_TO_FIND_MUSCLES_VIDEO_NAME_3 = "find_muscles_1_3.mp4"
private const val HOW_TO_FIND_MUSCLES_VIDEO_NAME_4 = "find_muscles_1_4.mp4"

class HowToFindRightMusclesVideoApiLoaderStrategy(
    private val checklistApi: ChecklistApi,
) : InfoVideoApiLoaderStrategy {
    /**
     * The order here does not set the output order, because matches are sorted afterwards. A URL
     * matches if it contains any one name as a substring.
     */
    private val howToFindMusclesVideoNameList = listOf(
        HOW_TO_FIND_MUSCLES_VIDEO_NAME_1,
        HOW_TO_FIND_MUSCLES_VIDEO_NAME_2,
        HOW_TO_FIND_MUSCLES_VIDEO_NAME_3,
        HOW_TO_FIND_MUSCLES_VIDEO_NAME_4,
    )

    override suspend fun getInfoVideos(): Result<InfoVideoResponse, Failure> {
        val mapper: ThrowableToFailureMapper = DefaultThrowableToFailureMapper
        val result: Result<InfoVideoResponse, Throwable> = try {
            // Filtering runs inside the try, so an exception thrown while filtering also becomes
            // an Err.
            Ok(checklistApi.getChecklistVideos().filterHowToFindMusclesVideos())
        } catch (e: Throwable) {
            Err(e)
        }
        // Cancellation must propagate instead of being mapped to a failure
        if (result.isErr && result.error is CancellationException) {
            throw result.error
        }
        // An Ok passes through unchanged; only an Err is converted to a Failure.
        return result.mapError {
            mapper.map(it)
        }
    }

    private fun InfoVideoResponse.filterHowToFindMusclesVideos(): InfoVideoResponse =
        InfoVideoResponse(data.map { it.filterInfoVideosDto() })

    private fun InfoVideosDto.filterInfoVideosDto(): InfoVideosDto =
        InfoVideosDto(stories.map { storyInfoVideo ->
            storyInfoVideo.filterInfoVideoDto()
        })

    /**
     * For example, ".../find_muscles_1_2.mp4" is kept and ".../other.mp4" is dropped. A story with
     * no matching URL ends up with an empty list, not removed.
     */
    private fun InfoVideoDto.filterInfoVideoDto(): InfoVideoDto {
        return InfoVideoDto(
            videoListUrl
                .filter { url -> howToFindMusclesVideoNameList.any { url.contains(it) } }
                .sortedBy { url -> url.toUrlFileName() }
        )
    }

}
