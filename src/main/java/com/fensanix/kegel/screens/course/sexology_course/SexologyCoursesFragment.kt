/*
 * Shows a list of sexology courses and sends the user to a course overview, course details or
 * billing. The view model's courseData flow fills the adapter. Tapping an item calls startCourse
 * on the view model, which answers through openCourseEvent. The fragment turns each event into an
 * internal router destination or the external billing route. As a progress marker, it can also add
 * bottom padding to the list.
 */
package com.fensanix.kegel.screens.course.sexology_course

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentSexologyCoursesBinding
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.toDp
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.framework.delegate.DelegatesAdapter
import com.fensanix.kegel.framework.util.FirstItemTopMarginDecorator
import com.fensanix.kegel.framework.util.LastItemBottomMarginDecorator
import com.fensanix.kegel.screens.course.BaseSexologyCourseViewModel
import com.fensanix.kegel.screens.course.common.navigation.model.SexologyDestination
import com.fensanix.kegel.screens.course.common.navigation.router.external.SexologyExternalFeatureRouter
import com.fensanix.kegel.screens.course.common.navigation.router.internal.SexologyInternalRouter
import com.fensanix.kegel.screens.in_progress.view.SexologyInProgressMarker
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SexologyCoursesFragment : BaseFragment<FragmentSexologyCoursesBinding>(
    FragmentSexologyCoursesBinding::class.java
), SexologyInProgressMarker {
    private val router: SexologyInternalRouter by injectRouterWithNavController()
    private val externalRouter: SexologyExternalFeatureRouter by injectRouterWithNavController()
    private val sexologyCoursesViewModel: SexologyCoursesViewModel by viewModel()

    /**
     * Built lazily on first access, which happens in setupView. Item clicks pass only the model id
     * to startCourse, so which screen opens is decided by the event the view model emits, not
     * here.
     */
    private val sexologyCourseAdapter: DelegatesAdapter<Any> by lazy {
        DelegatesAdapter(
            sexologyCourseDelegateAdapter(
                onItemClick = { model ->
                    sexologyCoursesViewModel.startCourse(model.id)
                }
            )
        )
    }

    override fun setupView() {
        super.setupView()

        binding.sexologyCourseToolBar.backButton.onClick {
            goBack()
        }

        binding.sexologyCourseRV.apply {
            adapter = sexologyCourseAdapter
            // With no item animator, the lists passed to submitList replace the shown rows without
            // change animations.
            itemAnimator = null
            addItemDecoration(FirstItemTopMarginDecorator(context.toDp(8)))
            addItemDecoration(LastItemBottomMarginDecorator(context.toDp(16)))
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        // Collecting in the view lifecycle's scope ends the collection when the view is destroyed,
        // so submitList never reaches a stale binding. The CREATED minimum keeps updates flowing
        // while the view is stopped but still exists.
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            sexologyCoursesViewModel.courseData.flowWithLifecycle(
                lifecycle = lifecycleOwner.lifecycle,
                minActiveState = Lifecycle.State.CREATED
            ).collect { courseList ->
                sexologyCourseAdapter.submitList(courseList)
            }
        }

        sexologyCoursesViewModel.openCourseEvent.observe {
            // Each event variant carries what its route needs: Overview and Details pass their
            // courseId to the internal router, while Billing goes to the external router with no
            // arguments.
            when (it) {
                is BaseSexologyCourseViewModel.OpenCourseEvent.Overview -> {
                    router.navigate(
                        SexologyDestination.OpenCourseOverviewFromSexologyCourses(
                            courseId = it.courseId
                        )
                    )
                }


                is BaseSexologyCourseViewModel.OpenCourseEvent.Details -> {
                    router.navigate(
                        SexologyDestination.OpenCourseDetailsFromSexologyCourses(
                            courseId = it.courseId
                        )
                    )
                }

                BaseSexologyCourseViewModel.OpenCourseEvent.Billing -> {
                    externalRouter.openBilling()
                }
            }
        }
    }

    /**
     * Only the shown case changes padding; on false the current padding is left as it is. The
     * left, top and right padding are kept, and only the bottom becomes 56 converted by toDp.
     */
    override fun toggleProgressViewState(isProgressViewShown: Boolean) {
        if (isProgressViewShown) {
            // If the fragment has no context, such as when it is detached, the padding step is
            // skipped.
            context?.let {
                binding.sexologyCourseRV.setPadding(
                    binding.sexologyCourseRV.paddingLeft,
                    binding.sexologyCourseRV.paddingTop,
                    binding.sexologyCourseRV.paddingRight,
                    it.toDp(56)
                )
            }
        }
    }
}
