/*
 * Shows one week of a course as a vertical list of lessons and turns taps on those lessons into
 * navigation. Tapped items call startLesson on the page view model. Its events are observed here:
 * each copies the chosen lesson into the activity-scoped shared course view model and then
 * navigates through the internal router, or opens billing through the external router. Week
 * contents arrive when the activity-scoped update view model emits; the page picks its own week by
 * the index in its arguments and passes it to loadCourseData.
 */
package com.fensanix.kegel.screens.course.course_details.page

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.databinding.FragmentCourseDetailsPageBinding
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.subscribeOnBillingFragmentResult
import com.fensanix.kegel.framework.delegate.DelegatesAdapter
import com.fensanix.kegel.screens.course.SharedCourseViewModel
import com.fensanix.kegel.screens.course.common.navigation.model.SexologyDestination
import com.fensanix.kegel.screens.course.common.navigation.router.external.SexologyExternalFeatureRouter
import com.fensanix.kegel.screens.course.common.navigation.router.internal.SexologyInternalRouter
import com.fensanix.kegel.screens.course.course_details.CourseDetailsUpdatePageViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CourseDetailsPageFragment :
    BaseFragment<FragmentCourseDetailsPageBinding>(FragmentCourseDetailsPageBinding::class.java) {

    /**
     * Set only by newInstance and kept in a plain field, not in arguments, so a fragment that the
     * system recreates has null here and simply skips the parent scroll.
     */
    private var scrollParent: ((position: Int) -> Unit)? = null
    private val router: SexologyInternalRouter by injectRouterWithNavController()
    private val externalRouter: SexologyExternalFeatureRouter by injectRouterWithNavController()

    private val viewModel: CourseDetailsPageViewModel by viewModel()
    private val courseDetailsUpdatePageViewModel: CourseDetailsUpdatePageViewModel by activityViewModel()
    private val sharedCourseViewModel: SharedCourseViewModel by activityViewModel()

    /**
     * One-shot flag kept on the fragment instance rather than the view, so only the first
     * scrollToPositionEvent ever registers a layout listener, even after the view is recreated.
     */
    private var isNeedSubscribe = true

    override val edgeToEdgeConfig: EdgeToEdgeConfig = EdgeToEdgeConfig.None

    /**
     * Done and skipped lessons reopen with isFirstTimeLessonOpened false and ignore their
     * isSkipped argument. The current lesson opens with true and passes isSkipped on as
     * isLastLessonInWeek. Locked lessons get no click callback.
     */
    private val lessonAdapter = DelegatesAdapter<LessonItem>(
        getCoursePageDoneLessonAdapter { courseId, lessonId, isSkipped, lastLesson, type ->
            viewModel.startLesson(
                courseId = courseId,
                lessonId = lessonId,
                isFirstTimeLessonOpened = false,
                initialLessonInCourse = lastLesson,
                type = type
            )
        },
        getCoursePageCurrentLessonAdapter { courseId, lessonId, isSkipped, lastLesson, type ->
            viewModel.startLesson(
                courseId = courseId,
                lessonId = lessonId,
                isFirstTimeLessonOpened = true,
                isLastLessonInWeek = isSkipped,
                initialLessonInCourse = lastLesson,
                type = type
            )
        },
        getCoursePageSkippedLessonAdapter { courseId, lessonId, isSkipped, lastLesson, type ->
            viewModel.startLesson(
                courseId = courseId,
                lessonId = lessonId,
                isFirstTimeLessonOpened = false,
                initialLessonInCourse = lastLesson,
                type = type
            )
        },
        getCoursePageLockedLessonAdapter()
    )

    companion object {

        private const val ARG_WEEK_INDEX = "arg_week_index"
        private const val ARG_COURSE_ID = "arg_course_id"

        // The course id and week index go into arguments so they survive recreation; the scroll
        // callback is kept only on this instance.
        fun newInstance(
            courseId: String,
            weekIndex: Int,
            scrollBottomAction: (position: Int) -> Unit
        ) =
            CourseDetailsPageFragment().apply {
                arguments = bundleOf(
                    ARG_COURSE_ID to courseId,
                    ARG_WEEK_INDEX to weekIndex
                )
                scrollParent = scrollBottomAction
            }
    }

    override fun setupView() = with(binding) {
        super.setupView()
        courseDetailsPageRV.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // With no item animator, lists submitted by the weeks observer are applied without
            // item animations.
            itemAnimator = null
        }
        // The adapter is a fragment field that outlives each view, so it is attached only while
        // the list is in a window. Clearing it on detach unregisters the RecyclerView's adapter
        // observer, so the adapter no longer holds on to an old view.
        courseDetailsPageRV.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                courseDetailsPageRV.adapter = lessonAdapter
            }

            override fun onViewDetachedFromWindow(v: View) {
                courseDetailsPageRV.adapter = null
            }
        })
    }

    override fun setupObservers(): Unit = with(viewModel) {
        super.setupObservers()
        observe(weeksEvent) {
            lessonAdapter.submitList(it)
        }

        observe(scrollToPositionEvent) { position ->
            if (!isNeedSubscribe) return@observe
            // Cleared before the listener is added, so a second emission that arrives before the
            // next layout cannot register another listener.
            isNeedSubscribe = false

            val list = binding.courseDetailsPageRV
            val vto = list.viewTreeObserver
            // If the observer is no longer alive, the event is consumed with the flag already
            // false, and no scroll happens for this instance.
            if (vto.isAlive) {
                vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Runs on the next global layout pass and then removes itself, so the
                        // parent receives the position once.
                        scrollParent?.invoke(position)
                        // A captured observer can die when the view is re-laid out, so the list's
                        // current observer is used, and its aliveness is checked before removal.
                        val currentVto = list.viewTreeObserver
                        if (currentVto.isAlive) {
                            currentVto.removeOnGlobalLayoutListener(this)
                        }
                    }
                })
            }
        }

        observe(openSelectFormatScreen) {
            // The shared view model is filled before navigating so the destination can read it. A
            // null lessonData gives an empty lesson name, an empty course name and a repeat count
            // of 0.
            sharedCourseViewModel.setCurrentCourseData(
                it.courseId, it.lessonId,
                it.isFirstTimeLessonOpened, it.isLastLessonInWeek, it.isPractice
            )
            sharedCourseViewModel.lesson = it.lessonData
            sharedCourseViewModel.lessonName = it.lessonData?.lesson ?: ""
            sharedCourseViewModel.courseName = it.lessonData?.courseName ?: ""
            sharedCourseViewModel.repeatCount = it.lessonData?.repeatCount ?: 0
            // The third destination argument is always false here, whatever
            // isFirstTimeLessonOpened was.
            router.navigate(
                SexologyDestination.SelectFormatScreen(
                    it.courseId,
                    it.lessonId,
                    false,
                    it.isPractice
                )
            )
        }

        // Collected only while the view is at least STARTED, and restarted on each start. Null
        // values are skipped, so nothing is written and no navigation happens for them.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                openLessonScreen.collect {
                    it?.let {
                        sharedCourseViewModel.setCurrentCourseData(
                            it.courseId, it.lessonId,
                            it.isFirstTimeLessonOpened, it.isLastLessonInWeek, it.isPractice
                        )
                        sharedCourseViewModel.lesson = it.lessonData
                        sharedCourseViewModel.lessonName = it.lessonData?.lesson ?: ""
                        sharedCourseViewModel.courseName = it.lessonData?.courseName ?: ""
                        sharedCourseViewModel.repeatCount = it.lessonData?.repeatCount ?: 0
                        router.navigate(
                            SexologyDestination.LessonFromDetailsCourseScreen(
                                it.courseId,
                                it.lessonId,
                                it.isFirstTimeLessonOpened,
                                it.isLastLessonInWeek,
                                it.isPractice
                            )
                        )
                    }
                }
            }
        }

        observe(showBillingScreenEvent) {
            externalRouter.openDetailsBilling()
        }

        observe(startPracticeInstructionEvent) {
            // Sets the shared fields one by one instead of calling setCurrentCourseData. Lesson
            // name, course name and repeat count are left as they were.
            sharedCourseViewModel.isPractice = true
            sharedCourseViewModel.lessonId = it.practiceId
            sharedCourseViewModel.courseId = it.courseId
            sharedCourseViewModel.lesson = it.lessonData
            // The flag arguments are fixed to false, false, true for every practice instruction.
            router.navigate(
                SexologyDestination.OpenCourseInstructionFromCourseDetailsScreen(
                    it.courseId,
                    it.practiceId,
                    false,
                    false,
                    true
                )
            )
        }

        observe(startPracticeOverViewEvent) {
            router.navigate(
                SexologyDestination.OpenPracticeOverviewFromCourseDetailsScreen(
                    it.courseId,
                    it.practiceId
                )
            )
        }

        // Only a successful purchase triggers resume(); a failed or cancelled result does nothing.
        subscribeOnBillingFragmentResult { isPurchaseSuccessful ->
            if (isPurchaseSuccessful) {
                resume()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Update events are handled only while the view is RESUMED.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                courseDetailsUpdatePageViewModel.updateEvent.collect {
                    // With null arguments nothing is loaded. The emitted list of weeks is indexed
                    // by this page's week index, so an index outside the list throws. A missing
                    // course id is passed on as null.
                    arguments?.let { bundle ->
                        viewModel.loadCourseData(
                            bundle.getString(ARG_COURSE_ID),
                            it[bundle.getInt(ARG_WEEK_INDEX)].lessons,
                            it.run {
                                // index of the last week that holds the current lesson, or -1
                                val lastActiveIndex = indexOfLast { week ->
                                    week.lessons.findLast { lesson -> lesson is LessonItem.CurrentLesson } != null
                                }

                                // True only on the page of the last week that holds a current
                                // lesson. Example: if weeks 1 and 2 both hold one, lastActiveIndex
                                // is 2, so page 2 gets true and page 1 gets false. With no current
                                // lesson anywhere, -1 matches no page.
                                lastActiveIndex == bundle.getInt(ARG_WEEK_INDEX)
                            }
                        )
                    }
                }
            }
        }
    }
}
