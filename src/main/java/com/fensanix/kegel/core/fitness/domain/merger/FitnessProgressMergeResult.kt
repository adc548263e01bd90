/*
 * Holds the two outcome lists of mergeFitnessProgress: entries to save locally and entries to
 * upload.
 */
package com.fensanix.kegel.core.fitness.domain.merger

import com.fensanix.kegel.core.fitness.domain.model.FitnessProgress

data class FitnessProgressMergeResult(
    val toWriteLocally: List<FitnessProgress>,
    val toPushRemote: List<FitnessProgress>,
)
