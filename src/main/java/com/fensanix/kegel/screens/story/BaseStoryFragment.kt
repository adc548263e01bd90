/*
 * Base bottom sheet for timed story slides. It passes slide durations to an injected
 * StoryProgressManager, sends taps from a StoryEventsViewGroup to that manager, and turns the
 * manager's callbacks into subclass hooks and analytics. Subclasses supply the view group id, the
 * progress view, the analytics type and the five callbacks. setTimes must run before any slide
 * callback, because it sizes the per-slide time list that the callbacks index into. Time shown on
 * each slide is added up and logged when the story ends, and closing the view before the last
 * slide logs how far the user got.
 */
package com.fensanix.kegel.screens.story

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.fensanix.kegel.base.BaseBottomSheetFragment
import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.framework.managers.story.EventListener
import com.fensanix.kegel.framework.managers.story.StoryProgressManager
import com.fensanix.kegel.views.StoryEventsViewGroup
import com.fensanix.kegel.views.animation.StoryProgressView

import org.koin.android.ext.android.inject

abstract class BaseStoryFragment<VB : ViewBinding>(
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
    private val handlingNextCallbackByTime: Boolean = false,
) :
    BaseBottomSheetFragment<VB>(inflate) {
    protected val storyProgressManager: StoryProgressManager by inject()
    /**
     * Nullable handle that taps and lifecycle calls go through. onEnd clears it so they become
     * no-ops, and start sets it again.
     */
    private var _storyProgressManager: StoryProgressManager? = storyProgressManager

    private val storyAnalyticsList = mutableListOf<Long>()
    /**
     * Highest slide index counted as reached. It rises by at most one per addAnalyticsTime call.
     */
    private var lastSowedSlide = 0

    abstract val storyEventViewGroupId: Int
    abstract val storyProgressViewId: StoryProgressView
    protected abstract val analyticsStoryType: String

    abstract fun onResumeCallback()
    abstract fun onPreviousCallback()
    abstract fun onNextCallback()
    abstract fun onEndCallback()
    abstract fun onPauseCallback()

    private lateinit var storyEventsViewGroup: StoryEventsViewGroup
    private lateinit var storyProgressView: StoryProgressView

    open fun onNextLastStoryPosition(index: Int) {}

    open fun onBeforeNextCallback(
        index: Int,
        nextIndex: Int,
        isFromUser: Boolean
    ): Boolean = true

    override fun getLogScreenShownEvent(): AnalyticsData =
        AnalyticsData.StoryStarted("PF Story Started", analyticsStoryType)

    /**
     * Adds time to one slide's total. The index defaults to the manager's current slide, which is
     * how resume counts the pause time. For example, with lastSowedSlide 0, a call for index 1
     * raises it to 1. An index outside the list built by setTimes throws.
     */
    private fun addAnalyticsTime(time: Long, index: Int = storyProgressManager.getCurrentIndex()) {
        if (lastSowedSlide < index) {
            ++lastSowedSlide
        }
        storyAnalyticsList[index] += time
    }

    /**
     * Adds one zero counter per duration, so analytics indices line up with slide indices. It then
     * hands the durations to the manager and binds the progress view.
     */
    protected fun setTimes(times: List<Long>) {
        times.forEach { _ ->
            storyAnalyticsList.add(0)
        }
        storyProgressManager.setTimes(times)
        storyProgressManager.bind(storyProgressView)
    }

    /**
     * With isNeedRestart, the progress bar is first reset to slide 0. This call also sets the
     * handle again after onEnd has cleared it.
     */
    protected fun start(isNeedRestart: Boolean = false) {
        if (isNeedRestart) {
            storyProgressView.updateProgressIndexed(0, 0)
        }
        storyProgressManager.start(isNeedRestart)
        _storyProgressManager = storyProgressManager
    }

    /**
     * Zeroes every per-slide total and sets the inactivity flag to true. That flag is reported
     * later in StoryFinished.
     */
    protected fun resetAnalyticsData() {
        storyEventsViewGroup.setInactivity(true)
        for (i in storyAnalyticsList.indices) {
            storyAnalyticsList[i] = 0
        }
    }

    protected fun setNotHandleCoordinates(coordinates: Pair<Float, Float>) {
        storyEventsViewGroup.setNotHandleCoordinates(coordinates)
    }

    override fun setupView() {
        super.setupView()
        // Manager callbacks. Each move to the next or previous slide, and the end, adds the
        // reported shown time to the slide index that is passed in.
        storyProgressManager.eventListener = object : EventListener {
            override fun onUpdateLastStoryPosition(index: Int) {
                onNextLastStoryPosition(index)
            }

            override fun onBeforeNext(
                index: Int,
                shownTime: Long,
                nextIndex: Int,
                isFromUser: Boolean
            ): Boolean {
                return onBeforeNextCallback(index, nextIndex, isFromUser)
            }

            override fun onNext(index: Int, shownTime: Long, isFromUser: Boolean) {
                addAnalyticsTime(shownTime, index)
                // In time-driven mode, onNextCallback runs here on every advance the manager
                // reports. Otherwise it runs only from the tap handler below.
                if (handlingNextCallbackByTime) {
                    onNextCallback()
                }
            }

            override fun onPrevious(index: Int, shownTime: Long) {
                addAnalyticsTime(shownTime, index)
            }

            override fun onEnd(index: Int, shownTime: Long) {
                addAnalyticsTime(shownTime, index)
                // Clearing the handle before the hooks run makes later taps and onResume/onPause
                // do nothing.
                _storyProgressManager = null
                onEndCallback()
                log(
                    AnalyticsData.StoryFinished(
                        "PF Story Finished",
                        analyticsStoryType,
                        storyEventsViewGroup.getInactivity(),
                        storyAnalyticsList
                    )
                )
            }
        }
        storyEventsViewGroup.apply {
            actionListener = object : com.fensanix.kegel.views.EventListener {
                override fun next(isFromUser: Boolean) {
                    // onNextCallback runs here only when next returns true and time-driven mode is
                    // off. This way each mode uses just one of the two paths.
                    if (_storyProgressManager?.next(isFromUser) == true) {
                        if (!handlingNextCallbackByTime) {
                            onNextCallback()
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
                    // The pause time is added to the current slide's total, so holding a slide
                    // counts as time shown.
                    addAnalyticsTime(pauseTime)
                    onResumeCallback()
                }
            }
        }
    }

    override fun onResume() {
        // Resumes only while a story is running. After onEnd the handle is null, so this and
        // onPause skip both the manager and the hooks.
        _storyProgressManager?.let {
            it.resume()
            onResumeCallback()
        }
        super.onResume()
    }

    override fun onPause() {
        _storyProgressManager?.let {
            it.pause()
            onPauseCallback()
        }
        super.onPause()
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        storyEventsViewGroup = rootView.findViewById(storyEventViewGroupId)
        // storyProgressViewId is already a view, so it is used directly rather than looked up in
        // rootView.
        storyProgressView = storyProgressViewId
        super.onViewCreated(rootView, savedInstanceState)
    }

    override fun onDestroyView() {
        // Both listeners are cleared so that neither the manager nor the view group calls back
        // into the destroyed view.
        storyEventsViewGroup.actionListener = null
        storyProgressManager.eventListener = null
        // lastSowedSlide + 1 is the number of slides reached. For example, with 5 slides and
        // lastSowedSlide 2, a close after 3 slides is logged. Reaching index 4 logs nothing.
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
}
