/*
 * Shows a story video screen inside a full-height bottom sheet dialog. onCreateDialog builds the
 * dialog, then setupView expands the sheet and listens for its state changes. close and finish
 * hide the sheet instead of dismissing the dialog. Window slide animations are cleared in onPause
 * and set again 200 ms after each resume. The base class's resume handling runs only while the
 * sheet is fully expanded.
 */
package com.fensanix.kegel.feature.info.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.fensanix.kegel.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Delay in milliseconds before window animations are set again after a resume.
 */
private const val TRANSITION_ANIMATION_DURATION = 200L

/**
 * Base dialog for bottom-sheet-style story video screens.
 */
abstract class BaseBottomSheetStoryVideoDialog : BaseStoryVideoFragment() {

    /**
     * Lazy because the sheet view exists only once the dialog is created; reading it earlier makes
     * requireDialog throw.
     */
    private val bottomSheetBehavior: BottomSheetBehavior<View> by lazy {
        BottomSheetBehavior.from(requireDialog().findViewById<View>(com.google.android.material.R.id.design_bottom_sheet))
    }

    override fun setupView() {
        super.setupView()
        setupBottomSheetBehaviour()
        setupBottomSheetCallback()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Launched before the dialog exists; the block reruns on every resume, so animations
        // cleared in onPause come back.
        handleAnimationRestoration()

        return object : BottomSheetDialog(requireActivity(), dialogTheme) {
            override fun onAttachedToWindow() {
                super.onAttachedToWindow()
                this@BaseBottomSheetStoryVideoDialog.enableEdgeToEdge(this)
            }

            // Without a call to super, back press never dismisses the dialog directly; when
            // isCanBackPress is false it does nothing.
            override fun onBackPressed() {
                if (this@BaseBottomSheetStoryVideoDialog.isCanBackPress) {
                    handleClose()
                }
            }
        }.apply {
            setupDialogAnimations()
        }
    }

    override fun onPause() {
        super.onPause()
        // -1 clears the window animations while paused; handleAnimationRestoration sets them again
        // after the next resume.
        disableDialogAnimations()
    }

    private fun disableDialogAnimations() {
        dialog?.window?.setWindowAnimations(-1)
    }

    override fun finish() {
        hideFragment()
    }

    override fun close() {
        hideFragment()
    }

    fun navigateUp() {
        navController.navigateUp()
    }

    private fun hideFragment() {
        // skipCollapsed means the sheet goes straight to hidden rather than stopping at a
        // collapsed height.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun setupBottomSheetBehaviour() {
        view?.apply {
            layoutParams = layoutParams.also {
                it.height = MATCH_PARENT
            }
        }

        bottomSheetBehavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }
    }

    private fun setupBottomSheetCallback() {
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(
                bottomSheet: View,
                newState: Int
            ) {
                // Fires on every state change, including dragging and settling; onResumeCallback
                // only proceeds in the expanded state.
                onResumeCallback()
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        })
    }

    private fun handleAnimationRestoration() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                delay(TRANSITION_ANIMATION_DURATION)
                setupDialogAnimations()
            }
        }
    }

    fun setupDialogAnimations() {
        dialog?.window?.apply {
            setDimAmount(0f)
            setWindowAnimations(R.style.SlidingFromBottomDialogAnimation)
        }
    }

    override fun onResumeCallback() {
        // Keeps the base resume logic from running while the sheet is dragging, settling or
        // hidden.
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) return
        super.onResumeCallback()
    }

    /**
     * Enable [edge-to-edge](https://developer.android.com/develop/ui/views/layout/edge-to-edge)
     * for the given [dialog].
     */
    fun enableEdgeToEdge(dialog: Dialog) {
        // Stop the container and the coordinator layout from fitting system windows.
        dialog.findViewById<View>(com.google.android.material.R.id.container)?.fitsSystemWindows =
            false
        dialog.findViewById<View>(com.google.android.material.R.id.coordinator)?.fitsSystemWindows =
            false
    }
}
