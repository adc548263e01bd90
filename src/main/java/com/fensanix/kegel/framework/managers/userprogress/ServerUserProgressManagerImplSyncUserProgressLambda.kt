package com.fensanix.kegel.framework.managers.userprogress

import com.fensanix.kegel.database.entity.progress.UserProgressEntity
import com.github.michaelbull.result.getOrElse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun ServerUserProgressManagerImpl.syncUserProgress(
) = coroutineScope {
    val isValidFetchedProgress = serverUserProgressRepository.isFullProgressSyncCompleted()

    val serverProgressResponseDeferred = async { serverProgressResponse(isValidFetchedProgress) }
    val localProgressListDeferred = async { localProgressList() }

    // A failed server fetch ends the sync with local data and the sync flag untouched.
    val serverProgressResponse = serverProgressResponseDeferred.await().getOrElse { return@coroutineScope }
    val localProgressList = localProgressListDeferred.await()
    val isForcedUpdated = serverProgressResponse.isForceUpdate
    val serverProgressList = serverProgressResponse.progress ?: return@coroutineScope

    // Until the first full sync completes, the whole history on both sides is compared.
    val (filteredServerProgressList, filteredLocalProgressList) = if (isValidFetchedProgress) {
        val syncWindowStart = calculateSyncWindowStartDate()
        Pair(
            filterServerProgressInSyncWindow(serverProgressList, syncWindowStart),
            filterLocalProgressInSyncWindow(localProgressList, syncWindowStart)
        )
    } else {
        Pair(serverProgressList, localProgressList)
    }

    val progressToUploadList = mutableListOf<UserProgressEntity>()

    // The server asks to overwrite local progress with its own, once
    if (isForcedUpdated && !forceUpdateVibroWorkoutProgressRepository.isVibroWorkoutProgressForceUpdated()) {
        val forcedServerProgressList = if (isValidFetchedProgress) {
            // After a full sync the merge works on windowed lists, so full progress is fetched
            // again before the overwrite; a failure here returns before local data is cleared.
            getServerUserProgress(forceGetFullProgress = true)
                .getOrElse { return@coroutineScope }
                .progress ?: return@coroutineScope
        } else {
            serverProgressList
        }
        localUserProgressManager.clearProgress()
        localUserProgressManager.resetWorkoutProgress()
        if (forcedServerProgressList.isNotEmpty())
            saveServerProgressToLocalStorage(forcedServerProgressList)
        // Records that the forced overwrite ran, so later syncs take the normal merge path.
        forceUpdateVibroWorkoutProgressRepository.sendVibroWorkoutForceUpdate()
    } else if (filteredServerProgressList.isEmpty() && filteredLocalProgressList.isNotEmpty()) {
        progressToUploadList.addAll(filteredLocalProgressList)
    } else if (filteredServerProgressList.isNotEmpty() && filteredLocalProgressList.isEmpty()) {
        saveServerProgressToLocalStorage(filteredServerProgressList)
    } else if (filteredServerProgressList.isNotEmpty() && filteredLocalProgressList.isNotEmpty()) {
        // Equal counts are treated as already in sync: entries are not compared, the full sync is
        // marked done, and upload and the stuck check are skipped.
        if (filteredServerProgressList.size != filteredLocalProgressList.size) {
            val mappedServerProgressList = userProgressMapper.mapToEntity(filteredServerProgressList)
            if (mappedServerProgressList.size >= filteredLocalProgressList.size) {
                mappedServerProgressList.forEachIndexed { index, serverUserProgressEntities ->
                    if (index < filteredLocalProgressList.size) {
                        val localUserProgressEntity =
                            filteredLocalProgressList.firstOrNull { localItem ->
                                localItem.currentDay == serverUserProgressEntities.currentDay
                                        && localItem.currentMonth == serverUserProgressEntities.currentMonth
                            }
                        if (localUserProgressEntity != null && serverUserProgressEntities.currentDay != localUserProgressEntity.currentDay
                            || localUserProgressEntity != null && serverUserProgressEntities.currentSession != localUserProgressEntity.currentSession
                        ) {
                            // Reached only when an entry matching on day and month exists and the
                            // sessions differ; the higher server session is saved locally,
                            // otherwise the local entry is queued for upload.
                            if (serverUserProgressEntities.currentSession > localUserProgressEntity!!.currentSession) {
                                updateLocalProgress(serverUserProgressEntities)
                            } else {
                                progressToUploadList.add(localUserProgressEntity)
                            }
                        }
                    } else {
                        // Server entries past the local count go straight to local storage; with 5
                        // server and 3 local entries, indexes 3 and 4 are saved.
                        updateLocalProgress(serverUserProgressEntities)
                    }
                }
                updateCurrentLocalProgress(filteredServerProgressList)
            } else {
                filteredLocalProgressList.forEachIndexed { index, localUserProgressEntity ->
                    if (index < mappedServerProgressList.size) {
                        val serverUserProgressEntity = mappedServerProgressList.firstOrNull {
                            it.currentDay == localUserProgressEntity.currentDay
                                    && it.currentMonth == localUserProgressEntity.currentMonth
                        }
                        if (serverUserProgressEntity != null && serverUserProgressEntity.currentDay != localUserProgressEntity.currentDay || (serverUserProgressEntity != null && serverUserProgressEntity.currentSession != localUserProgressEntity.currentSession)) {
                            if (serverUserProgressEntity!!.currentSession > localUserProgressEntity.currentSession) {
                                updateLocalProgress(serverUserProgressEntity)
                            } else {
                                progressToUploadList.add(localUserProgressEntity)
                            }
                        }
                    } else {
                        // Local entries past the server count are uploaded without comparison.
                        progressToUploadList.add(localUserProgressEntity)
                    }
                }
            }
        } else {
            completeFullProgressSyncIfNeeded(
                shouldCompleteFullProgressSync = isValidFetchedProgress,
                isSynced = true
            )
            return@coroutineScope
        }
    }
    val isProgressUploaded = uploadProgressToServer(progressToUploadList)
    // The full sync counts as done only if the upload succeeded.
    completeFullProgressSyncIfNeeded(
        shouldCompleteFullProgressSync = isValidFetchedProgress,
        isSynced = isProgressUploaded
    )
    localUserProgressManager.checkAndUpdateProgressIfStuck()
}
