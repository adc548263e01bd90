/*
 * Pairs the progress records a merge wants saved locally with those to upload remotely.
 */
package com.fensanix.kegel.core.meditations.domain.merger

import com.fensanix.kegel.core.meditations.domain.model.MeditationProgress

data class MeditationProgressMergeResult(
    val toWriteLocally: List<MeditationProgress>,
    val toPushRemote: List<MeditationProgress>,
)
