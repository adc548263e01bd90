/*
 * Shows the user's in-progress courses and practices in a list and turns taps on them into
 * navigation. Item clicks from the adapter's delegates go through interactionHandler to the view
 * model. The view model decides what to open and emits an OpenActivityEvent. The fragment collects
 * those events and routes to course details, practice overview or billing. The list data and the
 * events come from two view model flows, each collected in setupObservers and tied to the view
 * lifecycle.
 */
package com.fensanix.kegel.screens.in_progress

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionInflater
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.base.navbar.NavBarState
import com.fensanix.kegel.databinding.FragmentSexologyInProgressBinding
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.framework.delegate.DelegatesAdapter
import com.fensanix.kegel.model.sexology.SexologyUI
import com.fensanix.kegel.screens.course.common.navigation.model.SexologyDestination
import com.fensanix.kegel.screens.course.common.navigation.router.external.SexologyExternalFeatureRouter
import com.fensanix.kegel.screens.course.common.navigation.router.internal.SexologyInternalRouter
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SexologyInProgressFragment :
    BaseFragment<FragmentSexologyInProgressBinding>(FragmentSexologyInProgressBinding::class.java) {

    internal val router by injectRouterWithNavController<SexologyInternalRouter>()
    internal val externalRouter by injectRouterWithNavController<SexologyExternalFeatureRouter>()

    private val viewModel by viewModel<SexologyInProgressViewModel>()

    /**
     * Both clickable delegates share this handler. It does not navigate itself but asks the view
     * model to start the item, so the choice of destination, including the billing case, stays in
     * the view model.
     */
    private val interactionHandler: (InProgressClickInteraction) -> Unit = { interaction ->
        when (interaction) {
            is InProgressClickInteraction.OpenCourse -> viewModel.startCourse(interaction.courseId)
            is InProgressClickInteraction.OpenPractice -> viewModel.startPractice(interaction.practiceId)
        }
    }

    /**
     * Built once with the fragment, so the same adapter outlives view recreation. setupView
     * attaches it to each new RecyclerView.
     */
    internal val adapter = DelegatesAdapter<SexologyUI>(
        getCourseInProgressTitleDelegate(),
        getCourseInProgressDelegate(interactionHandler),
        getPracticeInProgressTitleDelegate(),
        getPracticeInProgressDelegate(interactionHandler)
    )

    override var navbarState: NavBarState = NavBarState.Invisible

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the view exists, so the inflated transition is in place when the
        // fragment first enters.
        enterTransition =
            TransitionInflater.from(requireContext()).inflateTransition(R.transition.slide_bottom)
    }

    override fun setupView() {
        super.setupView()
        setupToolbar()
        binding.inProgressRV.adapter = adapter
    }

    private fun setupToolbar() {
        binding.inProgressToolbar.apply {
            setBackButtonVisibility(true)
            setTextSize(TOOLBAR_TEXT_SIZE)
            backButton.setDebounceClick { goBack() }
        }
    }

    override fun setupObservers() {
        super.setupObservers()

        with(viewModel) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Collected while the view is at least CREATED. List updates therefore still reach
                // the adapter while the screen is stopped, and each emitted list replaces the
                // previous one through submitList.
                inProgressData
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
                    .collect { adapter.submitList(it) }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                // Collected only while STARTED, so navigation is not triggered while the fragment
                // is in the background. Collection resumes each time the view starts again.
                openActivityEvent
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .collect { event ->
                        when (event) {
                            is SexologyInProgressViewModel.OpenActivityEvent.Course -> {
                                router.navigate(
                                    SexologyDestination.OpenCourseDetailsFromSexologyInProgress(
                                        courseId = event.courseId
                                    )
                                )
                            }
                            is SexologyInProgressViewModel.OpenActivityEvent.Practice -> {
                                router.navigate(
                                    SexologyDestination.OpenPracticeOverviewFromSexologyInProgress(
                                        practiceId = event.practiceId
                                    )
                                )
                            }
                            // Billing carries no id, so it is matched as a single value rather
                            // than with an is check, and it goes to the external router.
                            SexologyInProgressViewModel.OpenActivityEvent.Billing -> {
                                externalRouter.openBilling()
                            }
                        }
                    }
            }
        }
    }

    companion object {
        /**
         * Passed to the toolbar's setTextSize; the unit is whatever that method applies.
         */
        private const val TOOLBAR_TEXT_SIZE = 24
    }
}
