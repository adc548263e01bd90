/*
 * Drives a story-style bottom sheet in which a progress manager times each slide, and both taps
 * from the events view group and the manager's own timer feed callbacks that subclasses implement.
 * setupView installs the manager's listener and the view group's action listener, which rely on
 * onViewCreated having found both views, and onDestroyView detaches them. Shown time per slide is
 * summed into a list that setTimes and updateTimes extend, and the story type decides whether
 * start, finish and close analytics events are logged. When the story ends, the nullable manager
 * reference is cleared, so taps and lifecycle pauses stop reaching the manager until startProgress
 * sets it again.
 */
package com.fensanix.kegel.feature.info.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import com.fensanix.kegel.base.BaseBottomSheetFragment
import com.fensanix.kegel.extensions.androidScope
import com.fensanix.kegel.framework.di.scope.info.FeatureInfoScope
import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.framework.managers.analytics.AnalyticsStoryType
import com.fensanix.kegel.framework.managers.story.EventListener
import com.fensanix.kegel.framework.managers.story.StoryProgressManager
import com.fensanix.kegel.views.StoryEventsViewGroup
import com.fensanix.kegel.views.animation.StoryProgressView
import org.koin.android.ext.android.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.scope.Scope

/**
 * When handlingNextCallbackByTime is true, onNextCallback follows every advance the manager
 * reports; when false, it follows only a tap-driven next that the manager accepted.
 */
abstract class BaseStoryFragment<VB : ViewBinding>(
    vbClass: Class<VB>,
    private val handlingNextCallbackByTime: Boolean = false
) : BaseBottomSheetFragment<VB>(vbClass),
    AndroidScopeComponent {

    override val scope: Scope by androidScope(
        scopeId = "FeatureInfoScopeId",
        scopeName = FeatureInfoScope.name
    )

    /**
     * Highest slide index reached so far, as counted by addAnalyticsTime; onDestroyView adds one
     * to it to get the number of viewed slides.
     */
    private var lastSowedSlide: Int = 0
    private var storyEventsViewGroup: StoryEventsViewGroup? = null
    internal val storyProgressManager: StoryProgressManager by inject()

    // Cleared once the story ends so that user actions no longer drive the progress
    private var _storyProgressManager: StoryProgressManager? = storyProgressManager

    private lateinit var storyProgressView: StoryProgressView

    abstract val storyEventViewGroupId: Int

    abstract val storyProgressViewId: StoryProgressView

    abstract fun onNextCallback()

    abstract fun onPreviousCallback()

    abstract fun onPauseCallback()

    abstract fun onResumeCallback()

    abstract fun onEndCallback()

    /**
     * Default gate for moving forward: it passes while nextIndex does not exceed the manager's
     * count, so with count 5 a move to index 5 is allowed and a move to 6 is refused.
     */
    open fun onBeforeNextCallback(index: Int, nextIndex: Int, isFromUser: Boolean): Boolean {
        return storyProgressManager.count >= nextIndex
    }

    open fun onNextLastStoryPosition(index: Int) {
    }

    /**
     * Appends one zero time slot per duration, then stops the manager before loading the new times
     * and rebinding it to the progress view, which onViewCreated must already have assigned.
     */
    protected fun setTimes(values: List<Long>) {
        repeat(values.size) {
            storyAnalyticsList.add(0L)
        }
        storyProgressManager.stop()
        storyProgressManager.setTimes(values)
        storyProgressManager.bind(storyProgressView)
    }

    protected fun updateTimes(values: List<Long>, currentIndex: Int) {
        repeat(values.size) {
            storyAnalyticsList.add(0L)
        }

        storyProgressManager.updateTimes(values, currentIndex)
    }

    /**
     * A restart first resets the progress view to slide 0; restoring the nullable reference lets
     * taps and lifecycle pauses reach the manager again after onEnd cleared it.
     */
    protected fun startProgress(isNeedRestart: Boolean = false) {
        if (isNeedRestart) storyProgressView.updateProgressIndexed(0, 0)
        storyProgressManager.start(isNeedRestart)
        _storyProgressManager = storyProgressManager
    }

    /**
     * Both views are assigned before calling super, so anything the base runs from there already
     * sees them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        storyEventsViewGroup = view.findViewById(storyEventViewGroupId)
        storyProgressView = storyProgressViewId
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * With NotInitialized no start event is produced.
     */
    override val logScreenShownEvent: AnalyticsData?
        get() = when (val type = analyticsStoryType) {
            is AnalyticsStoryType.Identifier -> AnalyticsData.StoryStarted(
                eventName = "PF Story Started",
                type = type.value
            )
            AnalyticsStoryType.NotInitialized -> null
        }

    protected open val analyticsStoryType: AnalyticsStoryType = AnalyticsStoryType.NotInitialized

    private val storyAnalyticsList = mutableListOf<Long>()

    @CallSuper
    override fun setupView() {
        super.setupView()

        storyProgressManager.setEventListener(object : EventListener {
            override fun onBeforeNext(
                index: Int,
                shownTime: Long,
                nextIndex: Int,
                isFromUser: Boolean
            ): Boolean {
                return this@BaseStoryFragment.onBeforeNextCallback(index, nextIndex, isFromUser)
            }

            override fun onNext(
                index: Int,
                shownTime: Long,
                isFromUser: Boolean
            ) {
                addAnalyticsTime(shownTime, index)
                if (handlingNextCallbackByTime) onNextCallback()
            }

            // Clearing the reference before onEndCallback stops later taps from moving the
            // finished story; the finish event is logged only when a story type is set and the
            // events view group still exists.
            override fun onEnd(index: Int, shownTime: Long) {
                addAnalyticsTime(shownTime, index)
                _storyProgressManager = null
                onEndCallback()

                analyticsStoryType.doIfIdentifier { storyType ->
                    storyEventsViewGroup?.let {
                        log(
                            AnalyticsData.StoryFinished(
                                eventName = "PF Story Finished",
                                type = storyType,
                                inactivity = it.inactivity,
                                timeSlide = storyAnalyticsList
                            )
                        )
                    }
                }
            }

            override fun onPrevious(index: Int, shownTime: Long) {
                addAnalyticsTime(shownTime, index)
            }

            override fun onUpdateLastStoryPosition(index: Int) {
                onNextLastStoryPosition(index)
            }
        })

        // Taps go through the nullable reference, so after the story ends prev, pause and resume
        // still call the subclass callbacks but skip the manager, while next does nothing.
        this.storyEventsViewGroup?.setActionListener(object : com.fensanix.kegel.views.EventListener {
            override fun next(isFromUser: Boolean) {
                _storyProgressManager?.let {
                    if (it.next(isFromUser)) {
                        if (!handlingNextCallbackByTime) onNextCallback()
                    }
                }
            }

            override fun prev() {
                _storyProgressManager?.previous()
                onPreviousCallback()
            }

            override fun pause() {
                _storyProgressManager?.pause()
                onPauseCallback()
            }

            override fun resume(pauseTime: Long) {
                _storyProgressManager?.resume()
                // The pause length is added to the current slide's time.
                addAnalyticsTime(pauseTime)
                onResumeCallback()
            }
        })
    }

    /**
     * Lifecycle pauses and resumes reach the manager and the subclass callbacks only while the
     * story has not ended.
     */
    override fun onPause() {
        _storyProgressManager?.pause()
        _storyProgressManager?.let { onPauseCallback() }
        super.onPause()
    }

    override fun onResume() {
        _storyProgressManager?.resume()
        _storyProgressManager?.let { onResumeCallback() }
        super.onResume()
    }

    override fun onDestroyView() {
        storyEventsViewGroup?.setActionListener(null)
        storyEventsViewGroup = null
        storyProgressManager.setEventListener(null)

        // A close is logged only when slides remain unseen: with 5 slots and lastSowedSlide 2,
        // viewedSlides is 3; on the last slide, 4 + 1 is not below 5, so nothing is logged.
        analyticsStoryType.doIfIdentifier { storyType ->
            if (lastSowedSlide + 1 < storyAnalyticsList.size) {
                log(
                    AnalyticsData.StoryClosed(
                        eventName = "PF Story Closed",
                        type = storyType,
                        viewedSlides = lastSowedSlide + 1
                    )
                )
            }
        }
        super.onDestroyView()
    }

    /**
     * Zeroes every slot in place without changing the list's size, and marks the events view group
     * inactive.
     */
    protected fun resetAnalyticsData() {
        storyEventsViewGroup?.inactivity = true
        repeat(storyAnalyticsList.size) { storyAnalyticsList[it] = 0 }
    }

    fun setNotHandleCoordinates(coordinates: Pair<Float, Float>) {
        storyEventsViewGroup?.setNotHandleCoordinates(coordinates)
    }

    /**
     * The index defaults to the manager's current slide. lastSowedSlide grows by at most one per
     * call, so a jump from slide 1 to slide 3 records 2; times for indexes outside the list are
     * dropped.
     */
    private fun addAnalyticsTime(time: Long, index: Int = storyProgressManager.currentIndex) {
        if (lastSowedSlide < index) lastSowedSlide++

        if (index in 0..storyAnalyticsList.size - 1) {
            storyAnalyticsList[index] = storyAnalyticsList[index] + time
        }
    }
}
