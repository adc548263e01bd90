/*
 * Decides whether the cached survey needs refreshing and carries out the refresh. It checks the
 * runtime status and whether the data is still valid, fetches the current campaign and compares it
 * with the completed campaign and the stored metadata. Depending on the result, it clears the
 * cache, reuses the stored archive or downloads a new one. Status lives in SurveyRuntimeRepository
 * and metadata in SurveyMetadataRepository, and both are re-read and rewritten at several steps. A
 * download runs as a child job kept in loadArchiveJob, which a later call for a different campaign
 * cancels before starting its own.
 */
package com.fensanix.kegel.core.survey.domain.usecase

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.common.sdk.system.TimeProvider
import com.fensanix.kegel.feature.survey.common.domain.model.Survey
import com.fensanix.kegel.feature.survey.common.domain.model.SurveyMetadata
import com.fensanix.kegel.feature.survey.common.domain.model.SurveyRuntimeStatus
import com.fensanix.kegel.feature.survey.common.domain.publisher.SurveyActualMetadataPublisher
import com.fensanix.kegel.feature.survey.common.domain.repository.SurveyDataRepository
import com.fensanix.kegel.feature.survey.common.domain.repository.SurveyMetadataRepository
import com.fensanix.kegel.feature.survey.common.domain.repository.SurveyRuntimeRepository
import com.fensanix.kegel.feature.survey.common.domain.usecase.InvalidateSurveyCompletedCampaignIdUseCase
import com.fensanix.kegel.framework.survey.managers.SurveyCacheDataManager
import com.github.michaelbull.result.fold
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class ValidateSurveyDataUseCase internal constructor(
    private val fetchSurveyDataUseCase: FetchSurveyDataUseCase,
    private val invalidateSurveyCompletedCampaignIdUseCase: InvalidateSurveyCompletedCampaignIdUseCase,
    private val isSurveyDataValidUseCase: IsSurveyDataValidUseCase,
    private val timeProvider: TimeProvider,
    private val surveyRuntimeRepository: SurveyRuntimeRepository,
    private val surveyMetadataRepository: SurveyMetadataRepository,
    private val surveyDataRepository: SurveyDataRepository,
    private val surveyActualMetadataPublisher: SurveyActualMetadataPublisher,
    private val surveyCacheDataManager: SurveyCacheDataManager,
) {
    /**
     * Set by loadArchive each time a download starts, so that cancelLoading can stop a download
     * that a newer campaign has replaced; it stays null until the first download.
     */
    private var loadArchiveJob: Job? = null

    /**
     * Suspends until the fetch and any archive download it starts have finished. It returns early
     * while a fetch is already running, and also when forceUpdate is false and the data is still
     * valid, in which case listeners are notified without a fetch.
     */
    suspend operator fun invoke(forceUpdate: Boolean) {
        invalidateSurveyCompletedCampaignIdUseCase()
        val currentStatus = surveyRuntimeRepository.getSurveyRuntimeStatus()

        if (currentStatus is SurveyRuntimeStatus.FetchingData) {
            return
        }
        if (!forceUpdate && isSurveyDataValidUseCase()) {
            surveyActualMetadataPublisher.notifySurveyMetadataActual()
            return
        }
        // A call arriving during DownloadingArchive keeps that status so ensureSurveyDataUpToDate
        // can handle the running download; Idle and Error move to FetchingData, which also makes
        // overlapping calls return at the check above.
        val newStatus: SurveyRuntimeStatus = when (currentStatus) {
            SurveyRuntimeStatus.FetchingData -> return
            SurveyRuntimeStatus.DownloadingArchive -> currentStatus
            SurveyRuntimeStatus.Idle, is SurveyRuntimeStatus.Error -> SurveyRuntimeStatus.FetchingData
        }
        setStatus(newStatus)

        // Success goes on to compare campaigns, while failure only records Error with the
        // throwable and leaves metadata and cache untouched.
        fetchSurveyDataUseCase().fold(
            success = { surveyResponse ->
                handleSurveyFetchSuccess(surveyResponse)
            },
            failure = { error ->
                handleSurveyFetchError(error)
            }
        )
    }

    private suspend fun handleSurveyFetchSuccess(survey: Survey) {
        val currentSurveyMetadata = surveyMetadataRepository.getSurveyMetadata()
        val campaignId = survey.campaignId
        val campaignUrl = survey.url

        // A response lacking either campaign id or url means there is no survey: the cache is
        // deleted and only lastUpdatedAtMillis is reset to 0, with the other metadata fields
        // copied as stored.
        if (campaignId == null || campaignUrl == null) {
            clearSurveyData()
            updateMetadata(
                currentSurveyMetadata.copy(
                    lastUpdatedAtMillis = 0L
                )
            )
            setStatus(SurveyRuntimeStatus.Idle)
            return
        }

        val completedCampaignId = surveyDataRepository.getCompletedCampaignId()

        // Example: fetched campaign 7 with completed campaign 5, or none, goes on to refresh the
        // data; fetched 7 with completed 7 clears the cache, nulls campaign, url and archive path,
        // and stamps the current time.
        if (completedCampaignId == null || campaignId != completedCampaignId) {
            ensureSurveyDataUpToDate(
                campaignId = campaignId,
                url = campaignUrl
            )
        } else {
            clearSurveyData()
            updateMetadata(
                currentSurveyMetadata.copy(
                    lastUpdatedAtMillis = timeProvider.currentTimeMillis,
                    campaignId = null,
                    url = null,
                    archivePath = null
                )
            )
            setStatus(SurveyRuntimeStatus.Idle)
        }
    }

    private suspend fun handleSurveyFetchError(error: Failure) {
        setStatus(SurveyRuntimeStatus.Error(cause = error.throwable))
    }

    private suspend fun ensureSurveyDataUpToDate(
        campaignId: Int,
        url: String
    ) {
        val currentSurveyMetadata = surveyMetadataRepository.getSurveyMetadata()
        // Status is read again here because invoke has either set it to FetchingData or left it at
        // DownloadingArchive.
        val status = surveyRuntimeRepository.getSurveyRuntimeStatus()

        when (status) {
            is SurveyRuntimeStatus.FetchingData -> {
                // The stored archive is reused only when the campaign and url both match and a
                // non-blank archive path exists; any mismatch deletes the cache and downloads
                // again.
                if (currentSurveyMetadata.campaignId != campaignId ||
                    url != currentSurveyMetadata.url ||
                    currentSurveyMetadata.archivePath.isNullOrBlank()) {
                    clearSurveyData()
                    loadArchive(campaignId, url, currentSurveyMetadata)
                } else {
                    updateMetadata(
                        currentSurveyMetadata.copy(
                            lastUpdatedAtMillis = timeProvider.currentTimeMillis,
                            campaignId = campaignId
                        )
                    )
                    setStatus(SurveyRuntimeStatus.Idle)
                    surveyActualMetadataPublisher.notifySurveyMetadataActual()
                }
            }
            is SurveyRuntimeStatus.DownloadingArchive -> {
                // A missing or different stored campaign means the running download is for another
                // survey, so it is cancelled and the cache cleared before the new download; the
                // same campaign lets it continue and only refreshes the timestamp, without
                // notifying.
                if (currentSurveyMetadata.campaignId == null || campaignId != currentSurveyMetadata.campaignId) {
                    cancelLoading()
                    clearSurveyData()
                    loadArchive(campaignId, url, currentSurveyMetadata)
                } else {
                    updateMetadata(
                        currentSurveyMetadata.copy(
                            lastUpdatedAtMillis = timeProvider.currentTimeMillis,
                            campaignId = currentSurveyMetadata.campaignId,
                            url = currentSurveyMetadata.url,
                            archivePath = currentSurveyMetadata.archivePath
                        )
                    )
                }
            }
            is SurveyRuntimeStatus.Idle, is SurveyRuntimeStatus.Error -> {
                // соответсвенно не изменяем
            }
        }
    }

    private fun cancelLoading() {
        loadArchiveJob?.cancel()
    }

    private suspend fun loadArchive(
        campaignId: Int,
        archiveUrl: String,
        currentSurveyMetadata: SurveyMetadata
    ) {
        // Taken before the download so that both success and failure stamp the moment the load
        // began.
        val updateTime = timeProvider.currentTimeMillis
        setStatus(SurveyRuntimeStatus.DownloadingArchive)
        // Recorded before downloading, with no archive path, so a concurrent call sees
        // DownloadingArchive for this campaign and no path refers to the cleared cache.
        updateMetadata(
            currentSurveyMetadata.copy(
                campaignId = campaignId,
                url = archiveUrl,
                archivePath = null
            )
        )
        // coroutineScope waits for the launched job, so this method, and invoke with it, returns
        // only when the download ends or the job is cancelled.
        return coroutineScope {
            loadArchiveJob = launch {

                val archivePath = surveyCacheDataManager.downloadArchive(archiveUrl = archiveUrl)

                // A null path is handled as a failed download.
                if (archivePath == null) {
                    finishWithError(
                        metadata = currentSurveyMetadata,
                        updateTime = updateTime,
                        campaignId = campaignId,
                        archiveUrl = archiveUrl
                    )
                    return@launch
                }

                // Read fresh rather than reusing the snapshot, so any fields written while the
                // download ran are kept.
                val surveyMetadata = surveyMetadataRepository.getSurveyMetadata()

                updateMetadata(surveyMetadata.copy(
                    lastUpdatedAtMillis = updateTime,
                    campaignId = campaignId,
                    url = archiveUrl,
                    archivePath = archivePath,
                ))


                setStatus(SurveyRuntimeStatus.Idle)
                surveyActualMetadataPublisher.notifySurveyMetadataActual()
            }
        }
    }

    /**
     * Builds on the snapshot taken before the download, keeping the campaign and url of the failed
     * attempt, dropping the archive path and setting Error without a cause.
     */
    private suspend fun finishWithError(
        metadata: SurveyMetadata,
        updateTime: Long,
        campaignId: Int,
        archiveUrl: String
    ) {
        clearSurveyData()
        updateMetadata(
            metadata.copy(
                lastUpdatedAtMillis = updateTime,
                campaignId = campaignId,
                url = archiveUrl,
                archivePath = null
            )
        )
        setStatus(value = SurveyRuntimeStatus.Error())
    }

    private suspend fun  setStatus(value: SurveyRuntimeStatus) {
        surveyRuntimeRepository.updateSurveyRuntimeStatus(value)
    }

    private suspend fun updateMetadata(value: SurveyMetadata) {
        surveyMetadataRepository.updateSurveyMetadata(value)
    }

    private suspend fun clearSurveyData() {
        surveyCacheDataManager.deleteCache()
    }
}
