/*
 * Shows the main sexology tab as one RecyclerView list, fed by the view model's items and built
 * from several delegate types that share a single click handler. Clicks on "see all" and feedback
 * items navigate directly. Opening a course or practice goes through the view model instead, which
 * answers with openCourseEvent or openPracticeEvent; the fragment maps those events to internal
 * destinations or to billing. The view model is scoped to the activity. It is asked to refresh on
 * every resume and can raise a one-shot no-WiFi screen.
 */
package com.fensanix.kegel.screens.course.tab

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.base.navbar.NavBarState
import com.fensanix.kegel.databinding.FragmentMainCourseBinding
import com.fensanix.kegel.extensions.collectWhenStarted
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.extensions.smoothSnapToStartOfPosition
import com.fensanix.kegel.extensions.toDp
import com.fensanix.kegel.framework.delegate.DelegatesAdapter
import com.fensanix.kegel.screens.course.BaseSexologyCourseViewModel
import com.fensanix.kegel.screens.course.SexologyPracticesViewModelDelegate
import com.fensanix.kegel.screens.course.common.navigation.model.SexologyDestination
import com.fensanix.kegel.screens.course.common.navigation.router.external.SexologyExternalFeatureRouter
import com.fensanix.kegel.screens.course.common.navigation.router.internal.SexologyInternalRouter
import com.fensanix.kegel.screens.course.nowifi.SexologyNoWifiAction
import com.fensanix.kegel.screens.in_progress.view.SexologyInProgressMarker
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class MainSexologyFragment : BaseFragment<FragmentMainCourseBinding>(FragmentMainCourseBinding::class.java),
                             SexologyInProgressMarker {

    /**
     * Both routers come from the same nav-controller-bound injector; in this class the external
     * router is used only to open billing.
     */
    private val router: SexologyInternalRouter by injectRouterWithNavController()

    private val externalRouter: SexologyExternalFeatureRouter by injectRouterWithNavController()

    /**
     * Koin's activityViewModel returns the instance held by the host activity, so this state
     * outlives the fragment's own view and instance.
     */
    private val viewModel: MainSexologyViewModel by activityViewModel()

    override var navbarState: NavBarState = NavBarState.Visible

    /**
     * Course and practice clicks do not navigate here. The view model picks the destination
     * (details, overview, format selection, instruction or billing) and reports it back through
     * the events observed in setupObservers.
     */
    private val interactionsHandler: (MainSexologyClickInteraction) -> Unit = {
        when (it) {
            is MainSexologyClickInteraction.SeeAllCourses -> {
                router.navigate(SexologyDestination.OpenSexologyCourses)
            }
            is MainSexologyClickInteraction.OpenCourse -> {
                viewModel.startCourse(it.courseId)
            }
            is MainSexologyClickInteraction.OpenPractice -> {
                viewModel.startPractice(it.practiceId)
            }
            is MainSexologyClickInteraction.SeeAllPractice -> {
                router.navigate(SexologyDestination.OpenSexologyPractices(it.categoryId))
            }
            MainSexologyClickInteraction.CheckOtherRecentlyPractices -> {
                // Smoothly scrolls so that adapter position 2 snaps to the start of the list.
                binding.sexologyRV.smoothSnapToStartOfPosition(position = CHECK_OTHER_RECENTLY_PRACTICES_PRESCROLL_POSITION)
            }

            MainSexologyClickInteraction.Feedback -> {
                router.navigate(SexologyDestination.ShareFeedback)
            }
        }
    }

    /**
     * Created lazily on first use and then reused. Every delegate receives the same
     * interactionsHandler, so all item types share one click-routing point.
     */
    private val mainCourseAdapter by lazy {
        DelegatesAdapter(
            getMainSexologyCourseVerticalDelegate(interactionsHandler),
            getMainSexologyCategoryHorizontalDelegate(interactionsHandler),
            getMainSexologyPracticeVerticalDelegate(interactionsHandler),
            getMainSexologyRecentlyLaunchedPracticeVerticalDelegate(interactionsHandler),
            getSexologyFeedbackDelegateAdapter(interactionsHandler)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the base class has set up the view, letting the view model begin loading for
        // this screen.
        viewModel.onScreenCreated()
    }

    override fun setupView() {
        super.setupView()

        binding.sexologyToolBar.rightMenuContainer.setDebounceClick {
            router.navigate(SexologyDestination.OpenSexologyInfoStoryScreen)
        }

        binding.sexologyRV.adapter = mainCourseAdapter
        // With no item animator, each submitList applies its changes without add, move or change
        // animations.
        binding.sexologyRV.itemAnimator = null
    }

    override fun setupObservers() {
        super.setupObservers()
        viewModel.run {
            observe(items) {
                // The toolbar stays hidden while the list is empty, for example before the first
                // items arrive.
                binding.sexologyToolBar.root.isVisible = it.isNotEmpty()
                mainCourseAdapter.submitList(it)
            }
            observe(openCourseEvent) {
                // Both event streams can end in a Billing case, and both send it to
                // externalRouter.openBilling().
                when (it) {
                    is BaseSexologyCourseViewModel.OpenCourseEvent.Details -> {
                        router.navigate(SexologyDestination.OpenCourseDetailsFromMain(it.courseId))
                    }
                    is BaseSexologyCourseViewModel.OpenCourseEvent.Overview -> {
                        router.navigate(SexologyDestination.OpenCourseOverviewFromMain(it.courseId))
                    }
                    BaseSexologyCourseViewModel.OpenCourseEvent.Billing -> {
                        externalRouter.openBilling()
                    }
                }
            }

            // The no-WiFi screen opens only for a true value while isNoWifiShown is false. Setting
            // the flag before navigating keeps later true values from opening it again.
            collectWhenStarted(showNoWifiEvent) {
                if (it && !isNoWifiShown) {
                    isNoWifiShown = true
                    showNoWiFi()
                }
            }

            observe(openPracticeEvent) {
                when (it) {
                    is SexologyPracticesViewModelDelegate.OpenPracticeEvent.SelectFormat -> {
                        router.navigate(SexologyDestination.SelectFormatScreenFromSexology(it.practiceId))
                    }
                    is SexologyPracticesViewModelDelegate.OpenPracticeEvent.PracticeInstruction -> {
                        router.navigate(SexologyDestination.OpenPracticeInstructionFromSexology(it.practiceId))
                    }
                    is SexologyPracticesViewModelDelegate.OpenPracticeEvent.Practice -> {
                        router.navigate(SexologyDestination.OpenPracticeOverviewFromSexology(it.practiceId))
                    }
                    SexologyPracticesViewModelDelegate.OpenPracticeEvent.Billing -> {
                        externalRouter.openBilling()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this tab, such as coming back from course details. Whether any
        // data is actually reloaded is left to the view model.
        viewModel.invalidateDataIfNeeded()
    }

    private fun showNoWiFi() {
        router.navigate(SexologyDestination.OpenNoWifiFromCourseMainTab(action = SexologyNoWifiAction.MainCourseTab))
    }

    override fun toggleProgressViewState(isProgressViewShown: Boolean) {
        if (isProgressViewShown) {
            // When the progress view is shown, the list gets 80 dp of bottom padding, converted to
            // pixels through the context. Nothing is applied if the fragment has no context.
            context?.toDp(80)?.let { binding.sexologyRV.updatePadding(bottom = it) }
        }
    }


}

/**
 * Adapter index used by the CheckOtherRecentlyPractices click as the scroll target.
 */
private const val CHECK_OTHER_RECENTLY_PRACTICES_PRESCROLL_POSITION: Int = 2
