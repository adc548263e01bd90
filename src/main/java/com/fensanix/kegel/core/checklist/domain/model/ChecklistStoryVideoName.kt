/*
 * Wraps a video name string in an inline value class that can only be built through of().
 */
package com.fensanix.kegel.core.checklist.domain.model

@JvmInline
value class ChecklistStoryVideoName private constructor(val videoName: String) {
    companion object {
        fun of(videoName: String): ChecklistStoryVideoName =
            ChecklistStoryVideoName(videoName)
    }
}
