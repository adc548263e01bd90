/*
 * Shows the sexology info story video in a bottom sheet dialog. Its video prefetch strategy comes
 * from Koin under a named qualifier, and after the base view setup runs it makes the close button
 * visible.
 */
package com.fensanix.kegel.screens.course.info

import android.view.View
import com.fensanix.kegel.base.navbar.NavBarState
import com.fensanix.kegel.feature.info.presentation.DownloadVideoPrefetchStrategy
import com.fensanix.kegel.feature.info.ui.BaseBottomSheetStoryVideoDialog
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named

class SexologyInfoStoryFragment : BaseBottomSheetStoryVideoDialog() {

    override var navbarState: NavBarState = NavBarState.Undefined

    /**
     * Koin's inject resolves lazily, so the strategy registered under this name is looked up on
     * first access, not when the fragment is created.
     */
    override val downloadVideoPrefetchStrategy: DownloadVideoPrefetchStrategy by inject(
        named(
            "SEXOLOGY_INFO_VIDEO_STRATEGY"
        )
    )

    override fun setupView() {
        super.setupView()
        // This runs after super.setupView(), so the visibility set here is what remains once the
        // base setup is done.
        binding.closeImageView.visibility = View.VISIBLE
    }

}
