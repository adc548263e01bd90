/*
 * Shows the stretching tutorial as a story-video bottom sheet, with a visible close icon, a
 * Koin-supplied video prefetch strategy and a fixed view-model qualifier string. The screen the
 * user came from is read from the navigation arguments and passed to the view model. The fragment
 * navigates up when the view model emits FINISH.
 */
package com.fensanix.kegel.stretching.tutorial.ui

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.databinding.FragmentBaseStoryVideoBinding
import com.fensanix.kegel.feature.info.presentation.DownloadVideoPrefetchStrategy
import com.fensanix.kegel.feature.info.ui.BaseBottomSheetStoryVideoDialog
import com.fensanix.kegel.stretching.tutorial.presentation.StretchingTutorialViewModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

class StretchingTutorialFragment : BaseBottomSheetStoryVideoDialog() {
    /**
     * Resolved lazily from the fragment's arguments bundle, so it is only read when first used.
     */
    private val arg by navArgs<StretchingTutorialFragmentArgs>()

    /**
     * The view model receives fromScreen as its parameter, so the first access of viewModel also
     * reads arg.
     */
    private val viewModel: StretchingTutorialViewModel by viewModel {
        parametersOf(
            arg.fromScreen
        )
    }

    /**
     * Overrides the base dialog's strategy with the Koin binding registered under this name.
     */
    override val downloadVideoPrefetchStrategy: DownloadVideoPrefetchStrategy by inject(
        named("STRETCHING_TUTORIAL_VIDEO_STRATEGY")
    )

    override val viewModelQualifier: String
        get() = "STRETCHING_TUTORIAL_VIEW_MODEL"

    override fun setupView() {
        super.setupView()
        (binding as FragmentBaseStoryVideoBinding).apply {
            closeImageView.isVisible = true
        }
    }

    override fun setupObservers() {
        super.setupObservers()

        // Captured once so that the coroutine scope and the lifecycle filter both use the same
        // view lifecycle.
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Upstream collection is cancelled below STARTED and restarted on return, so events
            // emitted while stopped arrive here only if the flow keeps them.
            viewModel.navigationEvent.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { event ->
                    when (event) {
                        // The when covers every enum value, so each new event value must get a
                        // branch here.
                        StretchingTutorialNavEvent.FINISH -> navigateUp()
                    }
                }
        }
    }
}
