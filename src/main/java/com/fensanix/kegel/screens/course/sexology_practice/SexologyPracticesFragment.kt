/*
 * Shows the practices of one category in a list, and the categoryId from the navigation arguments
 * is handed to the view model as its Koin parameter. setupView wires the back button and the list,
 * and setupObservers collects two streams. The practices stream fills the toolbar title and the
 * list. The openPracticeEvent stream picks the next screen. A tap on an item only calls
 * viewModel.startPractice, and its outcome comes back as an OpenPracticeEvent. That event becomes
 * either a destination on the internal router or the billing screen on the external router.
 */
package com.fensanix.kegel.screens.course.sexology_practice

import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentSexologyPracticesBinding
import com.fensanix.kegel.extensions.collectWhenStarted
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.extensions.toDp
import com.fensanix.kegel.framework.delegate.DelegatesAdapter
import com.fensanix.kegel.framework.util.HorizontalMarginDecorator
import com.fensanix.kegel.framework.util.VerticalMarginDecorator
import com.fensanix.kegel.model.sexology.SexologyData
import com.fensanix.kegel.screens.course.SexologyPracticesViewModelDelegate.OpenPracticeEvent
import com.fensanix.kegel.screens.course.common.navigation.model.SexologyDestination
import com.fensanix.kegel.screens.course.common.navigation.router.external.SexologyExternalFeatureRouter
import com.fensanix.kegel.screens.course.common.navigation.router.internal.SexologyInternalRouter
import com.fensanix.kegel.screens.in_progress.view.SexologyInProgressMarker
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SexologyPracticesFragment : BaseFragment<FragmentSexologyPracticesBinding>(FragmentSexologyPracticesBinding::class.java),
    SexologyInProgressMarker {

    private val router by injectRouterWithNavController<SexologyInternalRouter>()
    private val externalRouter by injectRouterWithNavController<SexologyExternalFeatureRouter>()

    private val args: SexologyPracticesFragmentArgs by navArgs()
    /**
     * args is read when the view model is first created. A fragment started without categoryId in
     * its arguments fails there with an IllegalArgumentException from fromBundle.
     */
    private val viewModel: SexologyPracticesViewModel by viewModel { parametersOf(args.categoryId) }

    /**
     * The adapter is built lazily on first access. The click lambda does not navigate; it passes
     * the practiceId to the view model, whose answer arrives later through openPracticeEvent.
     */
    private val adapter: DelegatesAdapter<SexologyData> by lazy {
        DelegatesAdapter(
            getAnyCategoryPracticeDelegate { event ->
                viewModel.startPractice(event.practiceId)
            }
        )
    }

    override fun setupView() {
        super.setupView()
        binding.apply {
            toolbar.leftContainer.setDebounceClick { goBack() }
            practiceRecyclerView.adapter = adapter
            // Two decorations are stacked: 8 passed through toDp for vertical spacing and 4 for
            // horizontal spacing.
            practiceRecyclerView.addItemDecoration(VerticalMarginDecorator(requireContext().toDp(8)))
            practiceRecyclerView.addItemDecoration(HorizontalMarginDecorator(requireContext().toDp(4)))
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        collectWhenStarted(viewModel.practices) {
            // The title and the list come from the same emission, so a new value replaces both
            // together.
            binding.toolbar.setShowText(it.headerTitle)
            adapter.submitList(it.dataList)
        }
        collectWhenStarted(viewModel.openPracticeEvent) {
            // Four cases are matched. The three carrying a practiceId map to the matching
            // AnyCategory destination on the internal router. Billing is an object with no id, so
            // it is matched without "is" and goes to the external router.
            when (it) {
                is OpenPracticeEvent.SelectFormat -> {
                    router.navigate(SexologyDestination.SelectFormatScreenFromAnyCategory(it.practiceId))
                }
                is OpenPracticeEvent.PracticeInstruction -> {
                    router.navigate(SexologyDestination.OpenPracticeInstructionFromAnyCategory(it.practiceId))
                }
                is OpenPracticeEvent.Practice -> {
                    router.navigate(SexologyDestination.OpenPracticeOverviewFromAnyCategory(it.practiceId))
                }
                OpenPracticeEvent.Billing -> externalRouter.openBilling()
            }
        }
    }

    override fun toggleProgressViewState(isProgressViewShown: Boolean) {
        // Only the bottom padding changes, to toDp(72), while left, top and right keep their
        // current values. The safe call on context skips the change when the fragment has no
        // context.
        if (isProgressViewShown) {
            // Leave room at the bottom of the list for the in-progress view.
            context?.toDp(72)?.let { bottomPadding ->
                binding.practiceRecyclerView.setPadding(
                    binding.practiceRecyclerView.paddingLeft,
                    binding.practiceRecyclerView.paddingTop,
                    binding.practiceRecyclerView.paddingRight,
                    bottomPadding
                )
            }
        }
    }
}
