/*
 * Shows the how-it-works story in the shared bottom-sheet video dialog, supplying a view-model
 * qualifier and a prefetch strategy resolved from Koin by name. The navigation argument becomes
 * the view model's constructor parameter, and setupView shows the close button, then starts the
 * view model.
 */
package com.fensanix.kegel.stretching.whatisstetching.ui

import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.feature.info.presentation.DownloadVideoPrefetchStrategy
import com.fensanix.kegel.feature.info.ui.BaseBottomSheetStoryVideoDialog
import com.fensanix.kegel.stretching.whatisstetching.presentation.WhatIsStretchingViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

internal class WhatIsStretchingFragment : BaseBottomSheetStoryVideoDialog() {
    override val viewModelQualifier: String
        get() = "STRETCHING_HOW_IT_WORKS_STORY_VIEW_MODEL"
    override val downloadVideoPrefetchStrategy: DownloadVideoPrefetchStrategy by inject(named("STRETCHING_HOW_IT_WORKS_VIDEO_STRATEGY"))
    private val args by navArgs<WhatIsStretchingFragmentArgs>()
    /**
     * Created lazily on first access in setupView, so the navigation arguments must be present by
     * then.
     */
    private val viewModel: WhatIsStretchingViewModel by viewModel(
        parameters = { parametersOf(args.navigationSource) }
    )

    override fun setupView() {
        super.setupView()
        with(binding) {
            closeImageView.isVisible = true
            viewModel.init()
        }
    }
}
