/*
 * Contract for a progress display prepared with a count, then updated by progress or by index.
 */
package com.fensanix.kegel.views.animation

interface StoryProgress {
    fun prepare(count: Int)
    fun updateProgress(progress: Int)
    fun updateProgressIndexed(index: Int, progress: Int)
    fun updateIndex(index: Int)
}
