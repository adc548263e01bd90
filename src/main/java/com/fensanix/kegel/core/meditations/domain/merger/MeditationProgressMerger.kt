/*
 * Reconciles cached and remote meditation progress per activityId into records to save locally and
 * records to upload. Both lists are cut to whole seconds and keyed by id, and a later duplicate id
 * replaces an earlier one. Records found on only one side are copied across, while shared ones are
 * merged and sent to whichever side differs.
 */
package com.fensanix.kegel.core.meditations.domain.merger

import com.fensanix.kegel.core.meditations.domain.model.MeditationProgress
import java.time.temporal.ChronoUnit

fun mergeMeditationProgress(
    cached: List<MeditationProgress>,
    remote: List<MeditationProgress>,
): MeditationProgressMergeResult {
    // Normalize timestamps to second precision so that equal items compare equal.
    val cachedMap = cached
        .map { it.normalizeTimestampPrecision() }
        .associateBy { it.activityId }
    val remoteMap = remote
        .map { it.normalizeTimestampPrecision() }
        .associateBy { it.activityId }

    val toWriteLocally = mutableListOf<MeditationProgress>()
    val toPushRemote = mutableListOf<MeditationProgress>()

    // Process cached items
    for ((activityId, cachedItem) in cachedMap) {
        val remoteItem = remoteMap[activityId]
        if (remoteItem == null) {
            // Cached-only: push to remote.
            toPushRemote += cachedItem
        } else {
            val merged = mergeItem(cachedItem, remoteItem)
            // For example, cached (1, false, 10:00:05.7) and remote (1, true, 10:00:03) merge to
            // (1, true, 10:00:05), which matches neither, so it joins both lists.
            if (merged != cachedItem) {
                toWriteLocally += merged
            }
            if (merged != remoteItem) {
                toPushRemote += merged
            }
        }
    }

    // Process remote-only items
    for ((activityId, remoteItem) in remoteMap) {
        if (activityId !in cachedMap) {
            toWriteLocally += remoteItem
        }
    }

    return MeditationProgressMergeResult(
        toWriteLocally = toWriteLocally,
        toPushRemote = toPushRemote,
    )
}

private fun MeditationProgress.normalizeTimestampPrecision() =
    copy(lastUpdatedDate = lastUpdatedDate.truncatedTo(ChronoUnit.SECONDS))

/**
 * Completion never reverts once either side is true, and the later timestamp wins.
 */
private fun mergeItem(
    cached: MeditationProgress,
    remote: MeditationProgress,
) = MeditationProgress(
    activityId = cached.activityId,
    isCompleted = cached.isCompleted || remote.isCompleted,
    lastUpdatedDate = maxOf(cached.lastUpdatedDate, remote.lastUpdatedDate),
)
