/*
 * Connects a shared `StoryProgressManager` to a `StoryEventsViewGroup` so that slide timing and
 * touch gestures drive subclass callbacks, while recording how long each slide is shown for
 * analytics. `onViewCreated` looks up the views first. `setupView` then registers both listeners:
 * manager events add shown time and report the end, and gestures call the manager and forward to
 * the subclass. A subclass must call `setTimes` (or `updateTimes`) and then `startProgress` once
 * its data is known. `onDestroyView` detaches the listeners and logs a close event if not every
 * slide was reached.
 */
package com.fensanix.kegel.base.story

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.viewbinding.ViewBinding
import com.fensanix.kegel.base.BaseBottomSheetFragment
import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.framework.managers.story.EventListener
import com.fensanix.kegel.framework.managers.story.StoryProgressManager
import com.fensanix.kegel.views.StoryEventsViewGroup
import com.fensanix.kegel.views.animation.StoryProgressView
import org.koin.android.ext.android.inject
import com.fensanix.kegel.views.EventListener as StoryEventsActionListener

/**
 * Base for all fragments who show story progress.
 *
 */
abstract class BaseStoryFragment<VB : ViewBinding>(
    vbClass: Class<VB>,
    private val handlingNextCallbackByTime: Boolean = false,
) : BaseBottomSheetFragment<VB>(vbClass) {

    private lateinit var storyEventsViewGroup: StoryEventsViewGroup
    protected val storyProgressManager: StoryProgressManager by inject()
    /**
     * Handle that gesture and lifecycle calls go through; it is nulled in `onEnd` so pause,
     * resume, next and previous become no-ops, and `startProgress` sets it again.
     */
    private var _storyProgressManager: StoryProgressManager? = storyProgressManager
    /**
     * Accumulated shown time per slide, one entry per progress segment, indexed like the manager's
     * slides.
     */
    private val storyAnalyticsList = mutableListOf<Long>()
    protected abstract val analyticsStoryType: String
    override val logScreenShownEvent: AnalyticsData
        get() = AnalyticsData.StoryStarted(
            "PF Story Started",
            analyticsStoryType
        )

    /**
     * Lets the manager move to `nextIndex` only while it does not exceed the manager's `count`;
     * subclasses can override to block or allow transitions.
     */
    open fun onBeforeNextCallback(
        index: Int,
        nextIndex: Int,
        isFromUser: Boolean
    ) = storyProgressManager.count >= nextIndex
    open fun onNextLastStoryPosition(index: Int) = Unit
    abstract fun onResumeCallback()
    abstract fun onPreviousCallback()
    abstract fun onNextCallback()
    abstract fun onPauseCallback()
    abstract fun onEndCallback()

    @IdRes
    abstract fun getStoryEventViewGroupId(): Int

    abstract fun getStoryProgressViewId(): StoryProgressView

    private lateinit var storyProgressView: StoryProgressView
    override fun setupView() {
        super.setupView()
        // Manager events carry the time the slide was shown, which is added to that slide's
        // analytics entry before any subclass callback runs.
        storyProgressManager.setEventListener(object : EventListener {
            override fun onBeforeNext(
                index: Int,
                shownTime: Long,
                nextIndex: Int,
                isFromUser: Boolean
            ) = onBeforeNextCallback(index, nextIndex, isFromUser)

            override fun onNext(index: Int, shownTime: Long, isFromUser: Boolean) {
                addAnalyticsTime(shownTime, index)
                // With time-based handling, every advance (timer or user) reaches `onNextCallback`
                // here; otherwise only gesture-driven advances do, in `next` below.
                if (handlingNextCallbackByTime) onNextCallback()
            }

            override fun onPrevious(index: Int, shownTime: Long) {
                addAnalyticsTime(shownTime, index)
            }

            override fun onEnd(index: Int, shownTime: Long) {
                addAnalyticsTime(shownTime, index)
                // Cut off further gesture and lifecycle control before notifying the subclass, so
                // a finished story is not resumed or advanced again.
                _storyProgressManager = null
                onEndCallback()
                log(
                    AnalyticsData.StoryFinished(
                        "PF Story Finished",
                        analyticsStoryType,
                        storyEventsViewGroup.inactivity,
                        storyAnalyticsList
                    )
                )
            }

            override fun onUpdateLastStoryPosition(index: Int) {
                onNextLastStoryPosition(index)
            }
        })
        // Gesture actions go through the nullable handle, so they are ignored after the story has
        // ended until `startProgress` runs again.
        storyEventsViewGroup.setActionListener(object : StoryEventsActionListener {
            override fun resume(pauseTime: Long) {
                _storyProgressManager?.resume()
                // The paused interval is credited to the current slide through the default index.
                addAnalyticsTime(pauseTime)
                onResumeCallback()
            }

            override fun next(isFromUser: Boolean) {
                val nextValue = _storyProgressManager?.next(isFromUser)
                // `next` returns null when the handle is null, so nothing is forwarded after the
                // story ended.
                if (nextValue == true && !handlingNextCallbackByTime) onNextCallback()
            }

            override fun prev() {
                _storyProgressManager?.previous()
                onPreviousCallback()
            }

            override fun pause() {
                _storyProgressManager?.pause()
                onPauseCallback()
            }
        })
    }

    override fun onPause() {
        _storyProgressManager?.let {
            it.pause()
            onPauseCallback()
        }
        super.onPause()
    }

    override fun onResume() {
        _storyProgressManager?.let {
            it.resume()
            onResumeCallback()
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both lateinit views must be assigned before `setupView` uses them, so they are resolved
        // before calling super.
        storyEventsViewGroup = view.findViewById(getStoryEventViewGroupId())
        storyProgressView = getStoryProgressViewId()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        storyEventsViewGroup.setActionListener(null)
        storyProgressManager.setEventListener(null)
        // Logs a close only when the furthest slide reached is not the last. For example, with 5
        // slides and `lastSowedSlide` 2, 3 < 5 and the event reports 3 slides seen.
        if (lastSowedSlide + 1 < storyAnalyticsList.size) {
            log(
                AnalyticsData.StoryClosed(
                    "PF Story Closed",
                    analyticsStoryType,
                    lastSowedSlide + 1
                )
            )
        }
        super.onDestroyView()
    }

    /**
     * Need to lateinit property!
     */
    protected fun setTimes(values: List<Long>) {
        // Appends one zero entry per duration; existing entries are kept, not cleared.
        storyAnalyticsList.apply {
            values.forEach { _ ->
                add(0L)
            }
        }
        storyProgressManager.setTimes(values)
        // Requires `storyProgressView` from `onViewCreated`, so this must run after the view is
        // created.
        storyProgressManager.bind(storyProgressView)
    }

    protected fun updateTimes(values: List<Long>, currentIndex: Int) {
        storyAnalyticsList.apply {
            values.forEach { _ ->
                add(0L)
            }
        }
        storyProgressManager.updateTimes(values, currentIndex)
    }

    protected fun setNotHandleCoordinates(coordinates: Pair<Float, Float>) {
        storyEventsViewGroup.setNotHandleCoordinates(coordinates)
    }

    /**
     * Need to lateinit property!
     */
    protected fun startProgress(isNeedRestart: Boolean = false) {
        // A restart resets the progress bars to the first slide at zero before the manager starts
        // again.
        if (isNeedRestart) storyProgressView.updateProgressIndexed(0, 0)

        storyProgressManager.start(isNeedRestart)
        // Re-arms gesture and lifecycle control, including after a previous `onEnd` cleared it.
        _storyProgressManager = storyProgressManager
    }

    /**
     * Furthest slide index recorded so far. It grows by at most one per call, so skipping from 0
     * to 3 in one step leaves it at 1.
     */
    private var lastSowedSlide = 0
    private fun addAnalyticsTime(time: Long, index: Int = storyProgressManager.currentIndex) {
        if (lastSowedSlide < index) {
            lastSowedSlide++
        }
        // Out-of-range indices, such as before `setTimes` filled the list, are ignored rather than
        // throwing.
        if (index in 0..storyAnalyticsList.lastIndex) storyAnalyticsList[index] += time
    }

    /**
     * Marks the events view as inactive and zeroes every slide's time while keeping the list size,
     * so the per-slide indices stay valid after new media is loaded.
     */
    protected fun resetAnalyticsData() {
        storyEventsViewGroup.inactivity = true
        for (i in 0..storyAnalyticsList.lastIndex) {
            storyAnalyticsList[i] = 0L
        }
    }

}
