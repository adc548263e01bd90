/*
 * Reconciles cached squeeze-muscle progress with the remote copy by date. Dates found on one side
 * only are copied to the other side. Dates on both sides go through mergeItem, and the winner is
 * queued for each side whose entry differs from it. The caller applies both returned lists.
 */
package com.fensanix.kegel.core.progresstracker.domain.merger

import com.fensanix.kegel.feature.progresstracker.common.domain.model.SqueezeMuscleProgress

internal fun mergeProgressTrackerProgress(
    cached: List<SqueezeMuscleProgress>,
    remote: List<SqueezeMuscleProgress>,
): ProgressTrackerProgressMergeResult {
    // associateBy keeps the last entry for a repeated date, so earlier duplicates are dropped.
    val cachedByDate = cached.associateBy { it.date }
    val remoteByDate = remote.associateBy { it.date }
    val toWriteLocally = mutableListOf<SqueezeMuscleProgress>()
    val toPushRemote = mutableListOf<SqueezeMuscleProgress>()

    cachedByDate.forEach { (date, cachedItem) ->
        val remoteItem = remoteByDate[date]
        if (remoteItem == null) {
            toPushRemote += cachedItem
        } else {
            val chosen = mergeItem(cachedItem, remoteItem)
            // For example, if cached is from 10:00 and remote from 10:05, remote wins: it is
            // written locally but not pushed, both checks using equals.
            if (chosen != cachedItem) toWriteLocally += chosen
            if (chosen != remoteItem) toPushRemote += chosen
        }
    }

    remoteByDate.forEach { (date, remoteItem) ->
        if (date !in cachedByDate) {
            toWriteLocally += remoteItem
        }
    }

    return ProgressTrackerProgressMergeResult(
        toWriteLocally = toWriteLocally,
        toPushRemote = toPushRemote,
    )
}

// The newer entry wins; on equal creation time the longer session wins.
private fun mergeItem(
    cached: SqueezeMuscleProgress,
    remote: SqueezeMuscleProgress,
): SqueezeMuscleProgress {
    return when {
        cached.createdAt.isAfter(remote.createdAt) -> cached
        remote.createdAt.isAfter(cached.createdAt) -> remote
        cached.durationSeconds >= remote.durationSeconds -> cached
        else -> remote
    }
}
