/*
 * Drives the course overview screen. setupView reads the navigation arguments to set the start
 * button and list padding, wires the list and click handlers, and then starts the view model with
 * the course id. setupObservers feeds the view model's item list, header data, image URL and
 * navigation event into the views and the router. The course image is requested only after the
 * first layout pass of the map view. A scroll listener fades in the toolbar background and title
 * as the content scrolls past the header image.
 */
package com.fensanix.kegel.screens.course.course_overview

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentCourseOverviewBinding
import com.fensanix.kegel.extensions.getQuantityStringSafety
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.loadUrlWithCallbacks
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.toDp
import com.fensanix.kegel.extensions.toPx
import com.fensanix.kegel.framework.delegate.DelegatesAdapter
import com.fensanix.kegel.framework.util.LastItemBottomMarginDecorator
import com.fensanix.kegel.screens.course.common.navigation.model.SexologyDestination
import com.fensanix.kegel.screens.course.common.navigation.router.internal.SexologyInternalRouter
import org.koin.androidx.viewmodel.ext.android.viewModel

class CourseOverviewFragment : BaseFragment<FragmentCourseOverviewBinding>(
    FragmentCourseOverviewBinding::class.java
) {

    companion object {

        /**
         * Bottom padding, run through the context's toDp, that is applied to the list only when
         * the start button is shown.
         */
        private const val ADDITIONAL_BOTTOM_PADDING = 106

        /**
         * Fraction of the image container height over which the toolbar background fades in. For
         * example, a 400 px container gives a 220 px fade distance.
         */
        private const val PLAYER_HEIGHT_RATIO = 0.55f
    }

    private val router: SexologyInternalRouter by injectRouterWithNavController()
    private val args: CourseOverviewFragmentArgs by navArgs()
    private val viewModel: CourseOverviewViewModel by viewModel()

    /**
     * A single adapter per fragment instance built from five delegates. setupObservers replaces
     * its whole list through submitList.
     */
    private val courseAdapter: DelegatesAdapter<CourseOverviewData> = DelegatesAdapter(
        courseOverviewAuthorAdapter(),
        courseOverviewDescriptionAdapter(),
        courseOverviewWeekTitle(),
        courseOverviewWeekAdapter(),
        courseOverviewSingleWeekAdapter(),
    )

    override fun setupView() {
        super.setupView()

        with(binding) {
            // The start button and its background view both follow isCanStartCourse, so they are
            // always shown or hidden together.
            courseOverviewStartBtn.isVisible = args.isCanStartCourse
            if (args.isCanStartCourse) {
                context?.let {
                    courseOverviewList.updatePadding(
                        bottom = it.toDp(ADDITIONAL_BOTTOM_PADDING),
                    )
                }
            }
            courseOverviewStartBtnBackgroundView.isVisible = args.isCanStartCourse

            courseOverviewToolbarBackButton.onClick { goBack() }

            courseOverviewList.run {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = courseAdapter

                val lastItemBottomMarginItemDecoration = LastItemBottomMarginDecorator(bottomMargin = context?.toDp(32) ?: 0)
                addItemDecoration(lastItemBottomMarginItemDecoration)

                isNestedScrollingEnabled = false
                overScrollMode = View.OVER_SCROLL_NEVER
                isFocusable = false
                descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            }

            // isCanBackPress comes from BaseFragment. This runs after the start-button padding
            // above, so when both conditions hold, the bottom padding ends up as 40.toPx().
            if (!isCanBackPress) {
                courseOverviewList.updatePadding(
                    bottom = 40.toPx(),
                )
                courseOverviewList.invalidate()
            }

            // Called before the layout listener is registered, so start is issued before
            // loadCourseImage.
            viewModel.start(args.courseOverviewId)

            // The course image is requested once the map view has been laid out.
            courseOverviewMap.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener removes itself first, because global layout callbacks fire
                        // on every layout pass and the image should be requested only once.
                        binding.courseOverviewMap.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        viewModel.loadCourseImage(args.courseOverviewId)
                    }
                },
            )

            courseOverviewStartBtn.onClick { viewModel.startCourse() }
        }

        setScrollListener()
    }

    override fun setupObservers() {
        super.setupObservers()

        with(viewModel) {
            observe(courseDataListEvent) {
                courseAdapter.submitList(it)
            }
            observe(courseDataEvent) { courseData ->
                binding.courseOverviewTagTV.text = courseData.tag
                binding.courseOverviewTitleTV.text = courseData.name
                binding.courseOverviewToolbarTitle.text = courseData.name
                // weeks.size is passed twice: once as the count that picks the plural form, and
                // once as the format argument shown in the text.
                binding.courseOverviewWeeksTV.text = binding.root.context.getQuantityStringSafety(
                    R.plurals.x_week_course_en,
                    R.string.x_week_course_single_en,
                    R.string.x_week_course_plural_en,
                    courseData.weeks.size,
                    courseData.weeks.size,
                )
            }

            // The emitted value is the course id. It is forwarded together with the
            // isFromSexologyCourses argument this screen was opened with.
            observe(openCourseDetailsEvent) { model ->
                router.navigate(
                    SexologyDestination.OpenCourseDetailsFromOverview(
                        courseId = model,
                        isFromSexologyCourses = args.isFromSexologyCourses,
                    )
                )
            }
            observe(practiceIcon) { model ->
                with(binding) {
                    // Images are loaded without transformations. The shimmer is hidden only from
                    // onResourceReady, so it stays visible until an image is delivered.
                    courseOverviewMap.loadUrlWithCallbacks(model,
                        requestBuilder = {
                            dontTransform()
                        },
                        onResourceReady = {
                            courseOverviewShimmerFrameLayout.visibility = View.GONE
                        },
                    )
                }
            }
        }
    }

    private fun setScrollListener() {

        binding.courseOverviewNestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val toolbarHeight = binding.courseOverviewToolbarContainer.height
            val videoHeight = binding.courseOverviewImageContainer.height * PLAYER_HEIGHT_RATIO
            // The title fades over one toolbar height after the fade distance and is not clamped.
            // With a 220 px fade distance and a 56 px toolbar, scrollY 248 gives (248 − 220) / 56
            // = 0.5; below 220 the value is negative, and above 276 it exceeds 1.
            val toolbarAlpha = (scrollY - videoHeight) / toolbarHeight
            // The background reaches full opacity at the fade distance. For example, scrollY 110
            // of 220 gives 0.5, and any scroll at or beyond 220 gives 1.
            val toolbarBackgroundAlpha = when {
                scrollY >= videoHeight -> 1f
                else -> (scrollY / videoHeight).coerceIn(0f, 1f)
            }
            binding.courseOverviewToolbarTitle.alpha = toolbarAlpha
            binding.courseOverviewToolbarBackgroundView.alpha = toolbarBackgroundAlpha
        })
    }
}
