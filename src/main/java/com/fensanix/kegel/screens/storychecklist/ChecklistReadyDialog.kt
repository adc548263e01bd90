/*
 * A bottom sheet that the user cannot cancel and can leave only through one of its two buttons.
 * The positive button sends an empty fragment result under CHECKLIST_EXPLAINER_PART_TWO_KEY and
 * dismisses the sheet. The negative button asks the external router to return to the screen id
 * carried in the navigation args. The window animation id saved in onPause is put back before the
 * dismiss.
 */
package com.fensanix.kegel.screens.storychecklist

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.base.BaseBottomSheetFragment
import com.fensanix.kegel.databinding.DialogChecklistReadyBinding
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.feature.checklist.common.navigation.router.external.ChecklistExternalFeatureRouter

class ChecklistReadyDialog : BaseBottomSheetFragment<DialogChecklistReadyBinding>(
    DialogChecklistReadyBinding::class.java
) {
    private val externalRouter: ChecklistExternalFeatureRouter by injectRouterWithNavController()

    private val args: ChecklistReadyDialogArgs by navArgs()
    /**
     * This stays null until the first onPause, so if the sheet was never paused, the positive
     * button leaves the window animations as they are.
     */
    private var animations: Int? = null

    // Window animations are switched off while paused and restored before dismissing.
    override fun onPause() {
        super.onPause()
        dialog?.window?.let {
            animations = it.attributes.windowAnimations
            it.setWindowAnimations(-1)
        }
    }

    override fun setupView() {
        // Back presses and outside touches do not close the sheet.
        dialog?.setCancelable(false)
        binding.checklistReadyDialogPositiveBtn.setOnClickListener {
            animations?.let { animationsId ->
                dialog?.window?.setWindowAnimations(animationsId)
            }
            // The bundle is empty, so the listener learns only that the button was pressed.
            setFragmentResult(CHECKLIST_EXPLAINER_PART_TWO_KEY, bundleOf())
            dismiss()
        }
        binding.checklistReadyDialogNegativeBtn.setOnClickListener {
            externalRouter.returnToPreviousScreenById(args.storyDestination.screedId)
        }
    }

    companion object {
        const val CHECKLIST_EXPLAINER_PART_TWO_KEY = "ChecklistExplainerTwoDialog"
    }
}
