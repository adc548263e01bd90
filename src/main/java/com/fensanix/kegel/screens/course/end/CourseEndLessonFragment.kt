/*
 * Shows the end-of-lesson screen, where the user picks a rating on a rating bar and sends it to
 * EndLessonViewModel. The view model is started in onCreate with the course id, lesson id and a
 * flag taken from the navigation arguments. Its events then drive the screen: the lesson image and
 * title fill the views, and navigation events go through SexologyInternalRouter to the course
 * start, the week's lessons or the comment feedback screen. Insets from InsetsSubscriber keep the
 * submit button above the navigation bar.
 */
package com.fensanix.kegel.screens.course.end

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.base.insets.InsetsSubscriber
import com.fensanix.kegel.databinding.FragmentCourseEndLessonBinding
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.loadUrlWithCallbacks
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.screens.course.common.navigation.model.SexologyDestination
import com.fensanix.kegel.screens.course.common.navigation.router.internal.SexologyInternalRouter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CourseEndLessonFragment :
    BaseFragment<FragmentCourseEndLessonBinding>(FragmentCourseEndLessonBinding::class.java) {

    private val router: SexologyInternalRouter by injectRouterWithNavController()
    private val viewModel: EndLessonViewModel by viewModel()
    private val arg: CourseEndLessonFragmentArgs by navArgs()
    private val insetsSubscriber: InsetsSubscriber by inject()
    override val edgeToEdgeConfig: EdgeToEdgeConfig = EdgeToEdgeConfig.None

    override var isCanBackPress: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started in onCreate rather than setupView, so it runs once per fragment instance and not
        // again each time the view is recreated.
        viewModel.start(
            arg.courseOverviewId,
            arg.courseLessonId,
            arg.isNeedShowAllLessonFinished
        )
    }

    override fun setupView() {
        super.setupView()

        subscribeInsets()

        binding.endLessonButton.onClick {
            viewModel.processRating(binding.endLessonRatingBar.rating)
        }
        // The button is enabled only when the rating is at least 1, so a rating of 0 disables it
        // again. Its starting state comes from the layout.
        binding.endLessonRatingBar.setOnRatingChangeListener { _, rating, _ ->
            binding.endLessonButton.isEnabled = rating >= 1f
        }
    }

    override fun setupObservers() {
        super.setupObservers()

        observe(viewModel.lessonImageEvent) {
            // The same URL is loaded twice: blurred into the backdrop view, and without
            // transformations into the foreground image.
            binding.endLessonBlur.loadUrlWithCallbacks(url = it, isBlur = true)
            binding.endLessonImageView.loadUrlWithCallbacks(
                url = it,
                requestBuilder = { dontTransform() }
            )
        }

        observe(viewModel.lessonTitle) {
            // Wraps the lesson title in double quotes after the localized prefix, e.g. the prefix
            // followed by " \"Breathing\"".
            binding.endLessonTitleTV.text = getString(R.string.Rate_en) +
                    " \"" + it + "\""
        }

        observe(viewModel.goToCourseEvent) { backToFirstSexologyLaunchFragment(false) }
        observe(viewModel.showAllLessonInWeekEvent) {
            router.navigate(
                SexologyDestination.OpenAllLessonInWeekFromEndScreen(
                    lessonImageUrl = viewModel.lessonImageUrl,
                    courseId = viewModel.courseId,
                    lessonId = viewModel.lessonId
                )
            )
        }

        // The emitted value is passed on as the rate. isNeedShowAllLesson comes from the
        // navigation arguments, not from the view model.
        observe(viewModel.openCommentEvent) {
            router.navigate(
                SexologyDestination.OpenCommentFeedbackScreenFromRateLessonScreen(
                    courseId = viewModel.courseId,
                    lessonId = viewModel.lessonId,
                    rate = it,
                    courseName = viewModel.courseName,
                    lessonName = viewModel.lessonName,
                    lessonImageUrl = viewModel.lessonImageUrl,
                    isNeedShowAllLesson = arg.isNeedShowAllLessonFinished,
                    isPractice = viewModel.isPractice,
                )
            )
        }
    }

    // Lifts the button above the navigation bar whenever insets are emitted
    private fun subscribeInsets(): Job = with(binding) {
        val insets = insetsSubscriber.insets
        val lifecycleOwner = viewLifecycleOwner
        // Read once before collecting, so each emission adds the bar height to the layout's
        // original margin instead of stacking on the last one. For example, 16 + 48 gives 64, and
        // a later inset of 40 gives 56, not 104.
        val baseBottomMargin = (endLessonButton.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
        lifecycleOwner.lifecycleScope.launch {
            // Runs in the view lifecycle scope and collects while that lifecycle is at least
            // CREATED, so it stops when the view is destroyed.
            insets.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.CREATED)
                .collect {
                    endLessonButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        bottomMargin = baseBottomMargin + it.navigationBar.height
                    }
                }
        }
    }
}
