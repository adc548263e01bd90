/*
 * Contract for driving a StoryProgress view that is attached through bind. It covers per-item Long
 * times, the current index, starting, pausing and resuming, and moving between items. Events are
 * reported to an optional EventListener.
 */
package com.fensanix.kegel.framework.managers.story

import com.fensanix.kegel.views.animation.StoryProgress

interface StoryProgressManager {

    val isProgressAnimationRunning: Boolean
    val currentPlayTime: Long
    val isLast: Boolean
    val currentIndex: Int
    val count: Int

    var lastShownIndex: Int

    fun bind(storyProgress: StoryProgress)
    fun setTimes(values: List<Long>)
    fun updateTimes(values: List<Long>, currentIndex: Int)
    fun updateCurrentIndex(index: Int)
    /**
     * Both flags default to false, the same as in startSafety.
     */
    fun start(isNeedRestart: Boolean = false, isFromUser: Boolean = false)
    fun stop()
    fun pause()
    fun resume()
    fun next(isFromUser: Boolean): Boolean
    fun cleanLastShownIndex()
    fun previous()
    fun updateProgressIndexed(nextIndex: Int)
    fun updateProgress(index: Int)
    fun cheatNext()
    fun undoIncrease()
    fun startSafety(isNeedRestart: Boolean = false, isFromUser: Boolean = false)
    fun skipTimesToPosition(currentShowedPosition: Int)
    /**
     * The parameter is nullable, so null is accepted.
     */
    fun setEventListener(listener: EventListener?)
}
