/*
 * Specialises the shared story-video dialog for the meditations how-it-works screen. The base
 * class receives a view model qualifier string and a prefetch strategy injected by a named Koin
 * qualifier. This class adds its own view model, built from the navigation argument. In setupView
 * it runs the base setup first, then shows the close button, then calls init on its view model.
 */
package com.fensanix.kegel.feature.meditations.howitworks.ui

import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.base.navbar.NavBarState
import com.fensanix.kegel.databinding.FragmentBaseStoryVideoBinding
import com.fensanix.kegel.feature.info.presentation.DownloadVideoPrefetchStrategy
import com.fensanix.kegel.feature.info.ui.BaseBottomSheetStoryVideoDialog
import com.fensanix.kegel.feature.meditations.howitworks.presentation.MeditationsHowItWorksViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

class MeditationsHowItWorksFragment : BaseBottomSheetStoryVideoDialog() {

    override var navbarState: NavBarState = NavBarState.Undefined
    override val viewModelQualifier: String
        get() = "MEDITATIONS_HOW_IT_WORKS_STORY_VIEW_MODEL"

    private val args: MeditationsHowItWorksFragmentArgs by navArgs()

    override val downloadVideoPrefetchStrategy: DownloadVideoPrefetchStrategy by inject(
        qualifier = named("MEDITATIONS_HOW_IT_WORKS_VIDEO_STRATEGY")
    )

    /**
     * Koin creates the view model lazily and passes args.navigationSource as its parameter, so the
     * fragment arguments are read only on first access.
     */
    private val viewModel:  MeditationsHowItWorksViewModel by viewModel() { parametersOf(args.navigationSource) }

    override fun setupView() {
        super.setupView()
        (binding as FragmentBaseStoryVideoBinding).apply {
            closeImageView.isVisible = true
        }
        viewModel.init()
    }
}
