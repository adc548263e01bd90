/*
 * Carries the two change sets produced by merging cached and remote progress by date.
 */
package com.fensanix.kegel.core.progresstracker.domain.merger

import com.fensanix.kegel.feature.progresstracker.common.domain.model.SqueezeMuscleProgress

data class ProgressTrackerProgressMergeResult(
    val toWriteLocally: List<SqueezeMuscleProgress>,
    val toPushRemote: List<SqueezeMuscleProgress>,
)
