package com.fensanix.kegel.core.fitness.domain.merger

import com.fensanix.kegel.core.fitness.domain.model.FitnessProgress

fun mergeFitnessProgress(
    cached: List<FitnessProgress>,
    remote: List<FitnessProgress>,
): FitnessProgressMergeResult {
    // associateBy keeps the last entry for each instant, so duplicates within one side collapse
    // into one.
    val cachedByInstant = cached.associateBy { it.createdAt.toInstant() }
    val remoteByInstant = remote.associateBy { it.createdAt.toInstant() }

    // Entries are matched by creation instant; each side receives what only the other side has.
    return FitnessProgressMergeResult(
        toWriteLocally = (remoteByInstant - cachedByInstant.keys).values.toList(),
        toPushRemote = (cachedByInstant - remoteByInstant.keys).values.toList(),
    )
}
