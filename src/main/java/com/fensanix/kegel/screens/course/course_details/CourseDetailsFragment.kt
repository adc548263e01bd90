/*
 * Shows one course as a scrolling screen: a header with title, week count, progress bar and image,
 * a tab-linked pager with one page per week, a list of active practices and a button that scrolls
 * down to that list. View-model events fill the header, build the pager once per view, and fill
 * the practice list; the fragment routes practice starts, billing and course-info navigation. One
 * scroll listener fades the header into an opaque toolbar, and several layout hooks recompute
 * whether the practice list lies below the screen, which sets the button's visibility. Page
 * fragments report a row position back, which drives a one-time scroll after a page is selected.
 */
package com.fensanix.kegel.screens.course.course_details

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import androidx.activity.OnBackPressedCallback
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentCourseDetailsBinding
import com.fensanix.kegel.extensions.dpToPx
import com.fensanix.kegel.extensions.getQuantityStringSafety
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.loadUrlWithCallbacks
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.framework.delegate.DelegatesAdapter
import com.fensanix.kegel.framework.util.getScreenHeight
import com.fensanix.kegel.framework.util.getVerticalInsets
import com.fensanix.kegel.screens.course.common.navigation.model.SexologyDestination
import com.fensanix.kegel.screens.course.common.navigation.router.external.SexologyExternalFeatureRouter
import com.fensanix.kegel.screens.course.common.navigation.router.internal.SexologyInternalRouter
import com.fensanix.kegel.screens.course.course_details.page.CourseDetailsPageFragment
import com.fensanix.kegel.screens.course.course_details.page.getCoursePageActivePracticeAdapter
import com.fensanix.kegel.screens.course.course_details.page.getCoursePageActivePracticeTitleAdapter
import com.fensanix.kegel.screens.course.course_details.page.LessonItem
import com.fensanix.kegel.screens.course.course_details.page.WeekItem
import com.fensanix.kegel.screens.course.tab.CourseLoadAllDataViewModel
import com.fensanix.kegel.views.ViewPager2ViewHeightAnimator
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.math.abs
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Also takes collapse requests through CourseDetailsCallback, which simply collapses the app bar.
 */
class CourseDetailsFragment :
    BaseFragment<FragmentCourseDetailsBinding>(FragmentCourseDetailsBinding::class.java),
    CourseDetailsCallback {

    private val router by injectRouterWithNavController<SexologyInternalRouter>()
    private val externalRouter by injectRouterWithNavController<SexologyExternalFeatureRouter>()

    private val args by navArgs<CourseDetailsFragmentArgs>()
    /**
     * The course id from the navigation arguments is passed to the view model as its constructor
     * parameter.
     */
    private val viewModel by viewModel<CourseDetailsViewModel> { parametersOf(args.courseOverviewId) }

    /**
     * Scoped to this fragment, unlike the activity-scoped page-update model below.
     */
    private val loadAllDataViewModel by viewModel<CourseLoadAllDataViewModel>()

    /**
     * Activity-scoped, so the same instance is returned to any fragment of this activity that asks
     * for it, and it outlives this fragment's view.
     */
    private val courseDetailsUpdatePageViewModel: CourseDetailsUpdatePageViewModel by activityViewModel()

    /**
     * Kept so the tabs can be detached when the binding is cleaned up.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * True only while the last weeks emission had practices; gates every recomputation of the show
     * button's visibility.
     */
    private var isActivePracticesShowButtonVisible: Boolean = false
    /**
     * Written by each page fragment's scrollBottomAction and consumed, then cleared, by
     * scrollToLastActiveItemIfNeeded.
     */
    private var scrollToCurrentItemPosition: Int? = null

    private var screenHeight: Int = 0

    /**
     * Read lazily by the tab mediator lambda, so it must be set before the mediator attaches.
     */
    private var title = ""

    /**
     * True only while the scroll view sits at its very top.
     */
    private var isExpanded = false

    private val animator = ViewPager2ViewHeightAnimator()

    /**
     * The title delegate renders the header row; a practice click starts the lesson with false as
     * its third argument.
     */
    private val adapter = DelegatesAdapter<LessonItem>(
        getCoursePageActivePracticeTitleAdapter(),
        getCoursePageActivePracticeAdapter { courseId, practiceId, isNeedInappBilling, isNeedLighting, type ->
            viewModel.startLesson(courseId, practiceId, false, isNeedInappBilling, isNeedLighting, type)
        }
    )

    override fun setupView() {
        super.setupView()
        screenHeight = getScreenHeight(requireContext())

        animator.apply {
            // The button shows when the content bottom (app bar + page height + tabs + tab top
            // margin − scroll) passes the screen bottom; e.g. 600+1500+100+20−0 = 2220 against a
            // 2000 px screen shows it.
            pageHeightListener = { height ->
                if (isActivePracticesShowButtonVisible) {
                    with(binding) {
                        activePracticesShowButton.isVisible =
                            screenHeight < appBar.height + height + courseDetailsTabLayout.height + ((courseDetailsTabLayout.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) - nestedScrollView.scrollY
                    }
                }
            }
        }

        // Kept as a local so the show-button click can measure its first two rows.
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        binding.courseDetailsActivePracticeRV.apply {
            layoutManager = linearLayoutManager
            adapter = this@CourseDetailsFragment.adapter
            itemAnimator = null
        }

        // mutate() gives this toolbar its own drawable state, so the alpha changes below don't
        // alter other views sharing the same background.
        binding.courseDetailsToolbar.background = binding.courseDetailsToolbar.background.mutate()
        binding.courseDetailsToolbar.background.alpha = 0

        binding.nestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (isActivePracticesShowButtonVisible) {
                val alphaPercent = scrollY / (binding.appBar.height - binding.courseDetailsToolbar.height)
                val alpha = alphaPercent * 255 * 100
                binding.courseDetailsToolbar.background.alpha = alpha

                with(binding) {
                    activePracticesShowButton.isVisible =
                        appBar.height + courseDetailsList.height + courseDetailsTabLayout.height + ((courseDetailsTabLayout.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) - scrollY > screenHeight
                }
            }

            // Recorded on every scroll change, whatever the practice state.
            isExpanded = scrollY == 0

            // Header views fade linearly with scroll: with a 600 px app bar and scrollY 300,
            // header alpha is 0.5 and toolbar alpha 127.
            val percentage = kotlin.math.abs(scrollY.toFloat()) / binding.appBar.height
            val alphaAppBarPercent = 1 - kotlin.math.abs(scrollY).toFloat() / binding.appBar.height
            binding.courseDetailsMap.alpha = alphaAppBarPercent
            binding.courseDetailsTitleTV.alpha = alphaAppBarPercent
            binding.courseDetailsWeeksTV.alpha = alphaAppBarPercent
            binding.courseDetailsToolbar.background.alpha = (255 * percentage).toInt()

            // Past the app bar height the computed alpha would exceed 255 (scrollY 900 gives 382),
            // so it is clamped to fully opaque.
            if (scrollY >= binding.appBar.height) {
                binding.courseDetailsToolbar.background.alpha = 255
            }
        })

        // Scrolls by the gap between content bottom and screen bottom, plus the title row and the
        // first practice row with their margins, so both come into view; e.g. gap 500, title 150
        // and practice 330 scroll 980 px further.
        binding.activePracticesShowButton.onClick {
            val height = screenHeight
            val secondScroll = kotlin.math.abs(height - (binding.appBar.height + binding.courseDetailsList.height + binding.courseDetailsTabLayout.height + ((binding.courseDetailsTabLayout.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) - binding.nestedScrollView.scrollY))
            val scrollHeight = linearLayoutManager.getChildAt(0)?.run {
                ((layoutParams as? MarginLayoutParams)?.topMargin ?: 0) + this.height + ((layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
            } ?: 0
            binding.nestedScrollView.smoothScrollTo(
                binding.nestedScrollView.scrollX,
                binding.nestedScrollView.scrollY + secondScroll + scrollHeight + (linearLayoutManager.getChildAt(1)?.let { it.height + ((it.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) } ?: 0)
            )
        }

        binding.courseDetailsToolbar.apply {
            setNavigationIcon(R.drawable.arrow)
            setNavigationOnClickListener {
                backToStartFragment()
            }

            // Any menu item is reported as handled; only the info item navigates.
            setOnMenuItemClickListener { menuItem ->
                if (menuItem.itemId == R.id.course_details_info) {
                    router.navigate(SexologyDestination.OpenCourseOverviewFromCourseDetails(args.courseOverviewId))
                }
                true
            }
        }

        binding.courseDetailsDownloadIV.onClick {
            loadAllDataViewModel.loadCourseData(args.courseOverviewId)
        }

        // Tapping the progress indicator while downloading cancels the download.
        binding.courseDetailsDownloadingPrgContainer.onClick {
            loadAllDataViewModel.stopLoading()
        }

        binding.courseDetailsList.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The selected page's height is recalculated and the pending row scroll applied
                // only 500 ms later, on the main thread.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        animator.recalculate(position, force = true)
                        scrollToLastActiveItemIfNeeded()
                    },
                    500L
                )
            }
        })
    }

    override fun setupObservers() {
        super.setupObservers()

        observe(viewModel.courseDataEvent) { courseData ->
            with(binding) {
                courseDetailsTitleTV.text = courseData.name
                courseDetailsWeeksTV.text = root.context.getQuantityStringSafety(
                    R.plurals.x_week_course_en,
                    R.string.x_week_course_single_en,
                    R.string.x_week_course_plural_en,
                    courseData.weeks.size,
                    courseData.weeks.size
                )

                // The bar's scale is ten units per step: 20 steps give max 200 and progress 7
                // gives 70.
                val progressStepsCount = courseData.weeks.sumOf { it.steps.size }
                courseDetailsProgressBar.max = progressStepsCount * 10
                // With zero progress the bar still shows a sliver: 20 steps give (20 ×
                // 0.15).toInt() + 1 = 4 of 200.
                courseDetailsProgressBar.progress = if (courseData.progress == 0) {
                    val tenPercent = (progressStepsCount * 0.15).toInt()
                    tenPercent.plus(1)
                } else {
                    courseData.progress * 10
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collected only while the view is at least STARTED; a failed image load hides the
                // shimmer.
                viewModel.courseIconEvent.collect { icon ->
                    with(binding) {
                        courseDetailsMap.loadUrlWithCallbacks(
                            icon,
                            requestBuilder = { dontTransform() },
                            onLoadFailed = {
                                shimmerFrameLayout.isVisible = false
                            }
                        )
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.weeksEvent.collect { data ->
                    if (data.weeks.isEmpty()) {
                        return@collect
                    }

                    val binding = binding

                    title = context?.getString(R.string.week_en) ?: ""

                    with(binding) {
                        // Tabs are hidden when the course has a single week.
                        courseDetailsTabLayout.isVisible = data.weeks.size > 1

                        // The pager is built once per view; later emissions reuse it, and new week
                        // data reaches the pages only through the update call below. The adapter
                        // is nulled on binding cleanup, so a new view builds it again.
                        if (courseDetailsList.adapter == null) {
                            courseDetailsList.adapter = ScreenSlidePagerAdapter(data.weeks, args.courseOverviewId, this@CourseDetailsFragment)

                            tabLayoutMediator = TabLayoutMediator(
                                courseDetailsTabLayout,
                                courseDetailsList
                            ) { tab, position ->
                                tab.text = "$title ${position + 1}"
                            }
                            tabLayoutMediator?.attach()

                            // Keeps one neighbouring page alive on each side of the current one.
                            courseDetailsList.offscreenPageLimit = 1
                        }
                    }

                    // Runs on every non-empty emission, after the pager exists.
                    courseDetailsUpdatePageViewModel.update(data.weeks)

                    if (data.practices.isNotEmpty()) {
                        animator.viewPager2 = binding.courseDetailsList
                        isActivePracticesShowButtonVisible = true
                        // The title row carries empty ids and the practice count, so three
                        // practices give four list items and a button label ending in (3).
                        val adapterItems = mutableListOf<LessonItem>(
                            LessonItem.ActivePracticeTitle(
                                id = "",
                                courseId = "",
                                amountOfPractice = data.practices.size
                            )
                        )
                        adapterItems.addAll(data.practices)
                        adapter.submitList(adapterItems)
                        binding.activePracticesShowButtonText.text =
                            "${getString(R.string.active_practices_en)} (${data.practices.size})"
                    } else {
                        // Clearing the flag stops the scroll and page-height listeners from
                        // showing the button again.
                        binding.activePracticesShowButton.isVisible = false
                        isActivePracticesShowButtonVisible = false
                        adapter.submitList(emptyList())
                        animator.viewPager2 = binding.courseDetailsList
                    }
                    if (isActivePracticesShowButtonVisible) {
                        // One-shot listener: it removes itself on the first layout pass, then
                        // after 250 ms rechecks the flag, since a later emission may have cleared
                        // it, before sizing the button's visibility.
                        binding.courseDetailsList.viewTreeObserver
                            .addOnGlobalLayoutListener(
                                object : OnGlobalLayoutListener {
                                    override fun onGlobalLayout() {
                                        binding.courseDetailsList.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                        Handler(Looper.getMainLooper()).postDelayed({
                                            if (!isActivePracticesShowButtonVisible) {
                                                return@postDelayed
                                            }

                                            binding.activePracticesShowButton.isVisible =
                                                binding.appBar.height + binding.courseDetailsList.height + binding.courseDetailsTabLayout.height + ((binding.courseDetailsTabLayout.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) - binding.nestedScrollView.scrollY > screenHeight
                                        }, 250)
                                    }
                                }
                            )
                    }

                    // ViewPager2 holds a RecyclerView child; turning off its nested scrolling
                    // stops it from dispatching nested-scroll events to the enclosing scroll view.
                    val recyclerView = binding.courseDetailsList.children.find { it is RecyclerView }
                    (recyclerView as? RecyclerView)?.isNestedScrollingEnabled = false
                }
            }
        }

        // Replaces the list as emitted; unlike the weeks path, no title row is prepended here.
        observe(viewModel.activePracticesEvent) { practices ->
            adapter.submitList(practices)
        }

        observe(viewModel.scrollToPositionEvent) { position ->
            with(binding) {
                courseDetailsList.setCurrentItem(position, true)
                // After the page change lays out, the height is recalculated for whatever page is
                // current 250 ms later, while the button visibility is updated at once.
                courseDetailsList.viewTreeObserver.addOnGlobalLayoutListener(
                    object : OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            binding.courseDetailsList.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            Handler(Looper.getMainLooper()).postDelayed({
                                animator.recalculate(binding.courseDetailsList.currentItem, force = true)
                            }, 250)

                            if (isActivePracticesShowButtonVisible) {
                                binding.activePracticesShowButton.isVisible =
                                    binding.courseDetailsList.height + binding.appBar.height + binding.courseDetailsTabLayout.height + ((binding.courseDetailsTabLayout.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) - binding.nestedScrollView.scrollY > screenHeight
                            }
                        }
                    }
                )
            }
        }

        observe(viewModel.showBillingScreenEvent) {
            externalRouter.openDetailsBilling()
        }

        observe(viewModel.startPracticeOverViewEvent) { data ->
            router.navigate(
                SexologyDestination.OpenPracticeOverviewFromCourseDetailsScreen(data.courseId, data.practiceId)
            )
        }

        observe(loadAllDataViewModel.courseDataState) {
            binding.courseDetailsDownloadedIV.isVisible = it.isLoaded
            binding.courseDetailsDownloadingPrgContainer.isVisible = it.isLoading
            binding.courseDetailsDownloadIV.isVisible = it.isNotLoaded

            // Progress values are only pushed while a download is running.
            if (it.isLoading) {
                binding.courseDetailsDownloadingProgress.apply {
                    progress = it.loadingProgress
                    max = it.maxLoadingProgress
                }
            }
        }
    }

    /**
     * Estimates the bottom of the reported row, assuming 112 dp per row below the app bar, tabs,
     * both top margins and system insets. If it falls below the screen, the scroll view moves to
     * the absolute offset itemBottom − screenHeight; e.g. a 2000 px screen, 600 app bar, 100 tabs,
     * row 12 at 336 px per row and 100 px insets give 4832, so it scrolls to 2832.
     */
    private fun scrollToLastActiveItemIfNeeded() {
        if (scrollToCurrentItemPosition != null && viewModel.isNeedScroll) {
            val height = screenHeight
            val itemBottom = binding.appBar.height + binding.courseDetailsTabLayout.height + ((binding.courseDetailsTabLayout.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) + ((binding.courseDetailsList.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) + ((scrollToCurrentItemPosition ?: 0) * 112f.dpToPx()).toInt() + (context?.getVerticalInsets() ?: 0)
            if (height < itemBottom) {
                // Every path clears isNeedScroll, so this runs at most once until the view model
                // sets it again; the stored position is cleared only when a scroll happens.
                viewModel.isNeedScroll = false
                val scroll =
                    abs(screenHeight - (binding.appBar.height + binding.courseDetailsTabLayout.height + ((binding.courseDetailsTabLayout.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) + ((binding.courseDetailsList.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) + ((scrollToCurrentItemPosition ?: 0) * 112f.dpToPx()).toInt() + (context?.getVerticalInsets() ?: 0)))
                scrollToCurrentItemPosition = null
                binding.nestedScrollView.smoothScrollTo(
                    binding.nestedScrollView.scrollX,
                    scroll
                )
                return
            }
        }
        viewModel.isNeedScroll = false
    }

    /**
     * Back press and the toolbar arrow both leave for the start screen.
     */
    override fun handleOnBackPressed(callback: OnBackPressedCallback) {
        backToStartFragment()
    }

    private fun backToStartFragment() {
        router.navigate(SexologyDestination.BackToStartScreenFromCourseDetails)
    }

    override fun collapse() {
        binding.appBar.setExpanded(false, true)
    }

    /**
     * Both calls repeat on every resume, so course data and saved-download state are refreshed
     * when returning to the screen.
     */
    override fun onResume() {
        super.onResume()
        viewModel.start()
        loadAllDataViewModel.checkIsSavedAllData(args.courseOverviewId)
    }

    /**
     * Detaching the mediator and dropping the pager adapter lets a recreated view pass the
     * null-adapter check and rebuild both.
     */
    override fun onBindingCleanedUp(binding: FragmentCourseDetailsBinding) {
        super.onBindingCleanedUp(binding)

        animator.clear()
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        binding.courseDetailsList.adapter = null
    }

    /**
     * Inner so each page's scrollBottomAction can write scrollToCurrentItemPosition; there is one
     * page per week, indexed by position.
     */
    inner class ScreenSlidePagerAdapter(val weeks: List<WeekItem>, val courseId: String, f: Fragment) : FragmentStateAdapter(f) {

        override fun getItemCount(): Int = weeks.size

        override fun createFragment(position: Int): Fragment {
            // The lambda's position is the row reported by the page, shadowing the page index.
            return CourseDetailsPageFragment.newInstance(courseId = courseId, weekIndex = position, scrollBottomAction = { position ->
                scrollToCurrentItemPosition = position
            })
        }
    }
}
