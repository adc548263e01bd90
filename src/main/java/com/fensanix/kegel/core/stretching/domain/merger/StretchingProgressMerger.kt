/*
 * Reconciles cached and remote stretching progress by creation instant. Each side's unmatched
 * entries are returned for the other side to store, and entries present on both sides are left
 * alone.
 */
package com.fensanix.kegel.core.stretching.domain.merger

import com.fensanix.kegel.core.stretching.domain.model.StretchingProgress

fun mergeStretchingProgress(
    cached: List<StretchingProgress>,
    remote: List<StretchingProgress>,
): StretchingProgressMergeResult {
    // Keys are Instants, so 10:00+02:00 matches 08:00Z; a later duplicate instant replaces an
    // earlier one.
    val cachedByInstant = cached.associateBy { it.createdAt.toInstant() }
    val remoteByInstant = remote.associateBy { it.createdAt.toInstant() }

    val onlyInCached = cachedByInstant.filterKeys { it !in remoteByInstant }.values.toList()
    val onlyInRemote = remoteByInstant.filterKeys { it !in cachedByInstant }.values.toList()

    return StretchingProgressMergeResult(
        toWriteLocally = onlyInRemote,
        toPushRemote = onlyInCached,
    )
}
