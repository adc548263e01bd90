/*
 * Drives a segmented story progress bar with one ValueAnimator per story, each running from 0 to
 * 1000 over that story's duration and pushing its value to the bound StoryProgress view. The
 * current index picks the live animator. next and previous pause and rewind it, move the index,
 * update the view, start the new animator and report the index and play time they left to the
 * event listener. When an animator ends, it runs the action stored by start, which advances to the
 * next story, so start must run before one story can chain into the next.
 */
package com.fensanix.kegel.framework.managers.story

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import com.fensanix.kegel.extensions.KegelValueAnimator
import com.fensanix.kegel.extensions.orFalse
import com.fensanix.kegel.views.animation.StoryProgress

class StoryProgressManagerImpl : StoryProgressManager {

    /**
     * Must stay below animators.size whenever animators is non-empty, because currentAnimator
     * indexes the list directly.
     */
    private var _currentIndex: Int = 0

    override var count: Int = 0
        private set

    /**
     * shownIndex and shownTime record the story being left and how long it played; onPrevious,
     * onNext and onEnd report these values.
     */
    private var shownIndex: Int = 0
    private var shownTime: Long = 0

    /**
     * Raised only in handleNext, so it tracks the highest index reached by advancing until
     * cleanLastShownIndex sets it back to 0.
     */
    override var lastShownIndex: Int = 0

    private var animators: List<ValueAnimator> = emptyList()
    private var storyProgressView: StoryProgress? = null

    private var eventListener: EventListener? = null

    /**
     * Set by start and startSafety and cleared by doOnEnd; every animator's end listener reads it,
     * so after doOnEnd a finishing animator triggers nothing.
     */
    private var onEndAnimationAction: (() -> Unit)? = null

    override val currentIndex: Int
        get() = _currentIndex

    private val currentAnimator: ValueAnimator?
        get() = if (animators.isNotEmpty()) animators[_currentIndex] else null

    override val currentPlayTime: Long
        get() = currentAnimator?.currentPlayTime ?: 0

    override val isProgressAnimationRunning: Boolean
        get() = currentAnimator?.isRunning.orFalse()

    /**
     * For example, with count 5 this is true only at index 4.
     */
    override val isLast: Boolean
        get() = count == _currentIndex + 1

    override fun setTimes(values: List<Long>) {
        _currentIndex = 0
        // Rebuilding the animators also resets count, unlike updateTimes, which leaves count
        // unchanged.
        animators = values.map { prepareAnimator(it) }
        count = animators.size
    }

    override fun updateTimes(values: List<Long>, currentIndex: Int) {
        _currentIndex = currentIndex
        // The old animators are paused before they are replaced, so they stop driving the view.
        animators.forEach { it.pause() }
        if (currentIndex > 0) storyProgressView?.updateProgressIndexed(currentIndex, 0)
        animators = values.map { prepareAnimator(it) }
    }

    override fun skipTimesToPosition(currentShowedPosition: Int) {
        // Rejects positions at or past count; with count 3, position 3 returns without change.
        if (currentShowedPosition + 1 > count) return
        // 1000 is the animators' end value, so this draws the segment as full.
        storyProgressView?.updateProgressIndexed(currentShowedPosition, 1000)
        _currentIndex = currentShowedPosition
    }

    fun setCount(count: Int) {
        this.count = count
    }

    override fun bind(storyProgress: StoryProgress) {
        storyProgress.prepare(count)
        storyProgressView = storyProgress
    }

    override fun setEventListener(listener: EventListener?) {
        eventListener = listener
    }

    override fun start(isNeedRestart: Boolean, isFromUser: Boolean) {
        if (isNeedRestart) {
            _currentIndex = 0
            // The index is reset first, so this rewinds the animator at index 0.
            currentAnimator?.currentPlayTime = 0
        }
        currentAnimator?.start()
        onEndAnimationAction = { this.next(isFromUser) }
    }

    override fun startSafety(isNeedRestart: Boolean, isFromUser: Boolean) {
        if (isNeedRestart) {
            _currentIndex = 0
            currentAnimator?.currentPlayTime = 0
        }
        // Covers an index at or past the animator list, for example an empty list, by reporting
        // the end with the last recorded index and time.
        if (currentIndex < animators.size) {
            currentAnimator?.start()
            onEndAnimationAction = { this.next(isFromUser) }
        } else {
            eventListener?.onEnd(shownIndex, shownTime)
        }
    }

    override fun stop() {
        // Pauses and then rewinds to 0.
        pause()
        resetPlayTime()
    }

    override fun pause() {
        currentAnimator?.pause()
    }

    override fun resume() {
        currentAnimator?.resume()
    }

    override fun previous() {
        // Captured before stop rewinds the play time to 0.
        shownTime = currentAnimator?.currentPlayTime ?: 0
        shownIndex = _currentIndex
        stop()
        // At index 0 nothing moves, so the same story restarts from 0 and onPrevious still fires.
        decreaseIndex {
            resetPlayTime()
            storyProgressView?.updateProgressIndexed(_currentIndex, 0)
        }
        eventListener?.onPrevious(shownIndex, shownTime)
        start()
    }

    /**
     * Moves the index back one step and leaves the view and animators as they are.
     */
    override fun undoIncrease() {
        decreaseIndex { }
    }

    override fun next(isFromUser: Boolean): Boolean {
        // Proceeds unless the listener explicitly vetoes the transition
        if (eventListener?.onBeforeNext(
                index = _currentIndex,
                shownTime = shownTime,
                nextIndex = _currentIndex + 1,
                isFromUser = isFromUser
            ) != false
        ) {
            return handleNext()
        }
        return false
    }

    private fun handleNext(): Boolean {
        pause()
        // A zero play time means the story finished, so the full duration counts as shown
        shownTime = currentAnimator?.currentPlayTime?.takeIf { it != 0L } ?: currentAnimator?.duration ?: 0L
        shownIndex = _currentIndex
        // Rewinds the story being left, so returning to it later plays it from 0.
        resetPlayTime()
        val increased = increaseIndex(
            doAfterIncrease = {
                if (_currentIndex > lastShownIndex) {
                    lastShownIndex = _currentIndex
                    eventListener?.onUpdateLastStoryPosition(_currentIndex)
                }
                resetPlayTime()
                storyProgressView?.updateProgressIndexed(_currentIndex, 0)
                start()
                eventListener?.onNext(
                    index = shownIndex,
                    shownTime = shownTime,
                    isFromUser = false
                )
            },
            doIfNotIncrease = {
                doOnEnd()
            }
        )
        return increased
    }

    /**
     * Skips the onBeforeNext check that next performs.
     */
    override fun cheatNext() {
        handleNext()
    }

    override fun cleanLastShownIndex() {
        this.lastShownIndex = 0
    }

    override fun updateProgress(index: Int) {
        storyProgressView?.updateProgressIndexed(index, 1000)
    }

    override fun updateCurrentIndex(index: Int) {
        this._currentIndex = index
    }

    override fun updateProgressIndexed(nextIndex: Int) {
        // With nextIndex 3, segment 2 is drawn full, then the view and this manager move to index
        // 3.
        if (nextIndex > 0) storyProgressView?.updateProgressIndexed(nextIndex - 1, 1000)
        storyProgressView?.updateIndex(nextIndex)
        _currentIndex = nextIndex
    }

    private fun doOnEnd() {
        // Cleared first, so pausing and ending the animators cannot chain another next.
        onEndAnimationAction = null
        animators.forEach { it.pause() }
        // Setting the play time to the full duration pushes 1000 through the update listener, so
        // the last segment stays filled.
        currentAnimator?.apply { currentPlayTime = duration }
        eventListener?.onEnd(
            index = shownIndex,
            shownTime = shownTime
        )
    }

    private fun increaseIndex(
        doAfterIncrease: (() -> Unit)? = null,
        doIfNotIncrease: (() -> Unit)? = null
    ): Boolean {
        // With 3 animators, indices 0 and 1 advance; at index 2, doOnEnd runs through
        // doIfNotIncrease and the result is false.
        return if (_currentIndex < (animators.size - 1)) {
            _currentIndex++
            doAfterIncrease?.invoke()
            true
        } else {
            doIfNotIncrease?.invoke()
            false
        }
    }

    private fun decreaseIndex(doAfterDecrease: (() -> Unit)? = null) {
        if (_currentIndex > 0) {
            _currentIndex--
            doAfterDecrease?.invoke()
        }
    }

    private fun resetPlayTime() {
        currentAnimator?.currentPlayTime = 0L
    }

    private fun prepareAnimator(time: Long): ValueAnimator {
        return KegelValueAnimator.get(
            0f,
            1000f,
            time
        )
            .apply {
                interpolator = LinearInterpolator()
                addUpdateListener {
                    // The float value from 0 to 1000 is cut to an integer for the view.
                    storyProgressView?.updateProgress((it.animatedValue as Float).toInt())
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator?) {
                        // The field is read when the animation ends, so the action from the latest
                        // start runs.
                        val onEndAnimationAction = onEndAnimationAction
                        onEndAnimationAction?.invoke()
                    }

                    override fun onAnimationStart(animation: Animator?) {}

                    override fun onAnimationCancel(animation: Animator?) {}

                    override fun onAnimationRepeat(animation: Animator?) {}
                })
            }
    }
}
