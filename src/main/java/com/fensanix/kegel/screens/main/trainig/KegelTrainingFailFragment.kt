/*
 * Shows the kegel training failure screen as a bottom sheet that fills the screen and can't be
 * dragged or collapsed. setupView runs the base setup first, then sizes and locks the sheet. It
 * then gives the toolbar's right container and the main button the same close handler.
 */
package com.fensanix.kegel.screens.main.trainig

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.fensanix.kegel.base.BaseBottomSheetFragment
import com.fensanix.kegel.base.navbar.NavBarState
import com.fensanix.kegel.databinding.FragmentKegelTrainingFailBinding
import com.fensanix.kegel.extensions.dispatchBackPressed
import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.google.android.material.bottomsheet.BottomSheetBehavior

class KegelTrainingFailFragment : BaseBottomSheetFragment<FragmentKegelTrainingFailBinding>(
    FragmentKegelTrainingFailBinding::class.java,
) {

    override val logScreenShownEvent: AnalyticsData.SingleEvent? =
        AnalyticsData.SingleEvent("Kegel Training Fail Shown")

    override var navbarState: NavBarState = NavBarState.Undefined

    override fun setupView() {
        super.setupView()
        setupDialog()
        doCloseOnClick(binding.kegelTrainingFaiToolbar.rightContainer)
        doCloseOnClick(binding.kegelTrainingFailButton)
    }

    private fun doCloseOnClick(view: View) {
        view.setOnClickListener {
            // The nav bar is shown again before the back press is dispatched, so it reappears when
            // this screen closes.
            showNavbar()
            dispatchBackPressed()
        }
    }

    private fun setupDialog() {
        // When the dialog is null, the sizing is skipped and the sheet keeps its default
        // behaviour.
        dialog?.let {
            val bottomSheet = it.findViewById<FrameLayout?>(
                com.google.android.material.R.id.design_bottom_sheet,
            )
            bottomSheet?.let {
                with(it) {
                    // Matching the parent's height makes the expanded sheet fill the screen
                    // instead of wrapping its content.
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    val mBottomSheetBehavior = BottomSheetBehavior.from(this)
                    mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // With collapsing skipped and dragging off, the user can't swipe the sheet
                    // down. The click handlers are how it gets closed.
                    mBottomSheetBehavior.skipCollapsed = true
                    mBottomSheetBehavior.isDraggable = false
                }
            }
        }
    }
}
