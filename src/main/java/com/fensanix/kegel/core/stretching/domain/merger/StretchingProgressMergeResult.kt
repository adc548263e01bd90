/*
 * Holds a merge outcome: remote-only entries to save locally, and cached-only entries to upload.
 */
package com.fensanix.kegel.core.stretching.domain.merger

import com.fensanix.kegel.core.stretching.domain.model.StretchingProgress

data class StretchingProgressMergeResult(
    val toWriteLocally: List<StretchingProgress>,
    val toPushRemote: List<StretchingProgress>,
)
