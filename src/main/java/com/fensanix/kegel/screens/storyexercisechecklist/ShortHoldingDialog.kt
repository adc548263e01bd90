/*
 * A bottom sheet that cannot be cancelled and offers three buttons. Start passes a checklist
 * exercise destination, carrying storyDestination from the navigation arguments, to the router;
 * explain passes the short holding story destination. Repeat reapplies the window animation that
 * onPause saved, sets an empty fragment result under CHECKLIST_SHORT_HOLDING_REPEAT_KEY and
 * dismisses the sheet.
 */
package com.fensanix.kegel.screens.storyexercisechecklist

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.base.BaseBottomSheetFragment
import com.fensanix.kegel.databinding.DialogShortHoldingBinding
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.feature.checklist.common.navigation.model.ChecklistDestination
import com.fensanix.kegel.feature.checklist.common.navigation.router.internal.ChecklistInternalRouter

class ShortHoldingDialog :
    BaseBottomSheetFragment<DialogShortHoldingBinding>(DialogShortHoldingBinding::class.java) {

    private var animations: Int? = null

    /**
     * The arguments are read from the fragment's arguments on first use, which here is the start
     * button's click.
     */
    private val args: ShortHoldingDialogArgs by navArgs()

    private val router: ChecklistInternalRouter by injectRouterWithNavController()

    override fun onPause() {
        super.onPause()
        // Remember the window animation and turn it off while paused
        dialog?.window?.apply {
            animations = attributes.windowAnimations
            setWindowAnimations(-1)
        }
    }

    override fun setupView() {
        dialog?.setCancelable(false)
        binding.checklistShortHoldingStartBtn.setOnClickListener {
            router.navigate(ChecklistDestination.ChecklistExercise(storyDestination = args.storyDestination))
        }
        // If onPause has not run yet, animations is still null and the window's animation is left
        // unchanged.
        binding.checklistShortHoldingRepeatBtn.setOnClickListener {
            // Restore the animation saved in onPause before dismissing
            animations?.let { dialog?.window?.setWindowAnimations(it) }
            // The bundle is empty, so the listener learns only that repeat was chosen, from the
            // key alone.
            setFragmentResult(CHECKLIST_SHORT_HOLDING_REPEAT_KEY, bundleOf())
            dismiss()
        }
        binding.checklistShortHoldingExplainBtn.setOnClickListener {
            router.navigate(ChecklistDestination.CheckListPFStoryShortHolding())
        }
    }

    companion object {
        /**
         * A listener registered under this same string receives the repeat result.
         */
        const val CHECKLIST_SHORT_HOLDING_REPEAT_KEY = "ChecklistShortHoldingRepeat"
    }
}
