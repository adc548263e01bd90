/*
 * A bottom sheet that cannot be cancelled and offers two buttons, each passing a checklist
 * destination to the injected router. One button goes on to the story exercise clarification, the
 * other back to the story exercise checklist screen. When paused, it stores the window's current
 * animation resource in animations and switches window animations off.
 */
package com.fensanix.kegel.screens.storyexercisechecklist

import com.fensanix.kegel.base.BaseBottomSheetFragment
import com.fensanix.kegel.databinding.DialogExerciseClarifyBinding
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.feature.checklist.common.navigation.model.ChecklistDestination
import com.fensanix.kegel.feature.checklist.common.navigation.router.internal.ChecklistInternalRouter

class ExerciseClarifyDialog :
    BaseBottomSheetFragment<DialogExerciseClarifyBinding>(DialogExerciseClarifyBinding::class.java) {

    private var animations: Int? = null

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
        // Back presses and taps outside the sheet do not close it, so the user has to leave
        // through one of the two buttons.
        dialog?.setCancelable(false)
        binding.checklistExerciseClarifyUseBtn.setOnClickListener {
            router.navigate(ChecklistDestination.CheckListPFStoryExerciseClarify())
        }
        binding.checklistExerciseClarifyRepeatBtn.setOnClickListener {
            router.navigate(ChecklistDestination.BackToStoryExerciseChecklistScreen)
        }
    }
}
