/*
 * Shows a bottom sheet that can't be cancelled and closes only through its three buttons. Most
 * buttons send an empty fragment result under a companion key and dismiss. The negative button in
 * the third explanation state instead navigates to contact support through a router resolved from
 * the Koin scope with this fragment's NavController. Window animations are saved and switched off
 * in onPause and put back just before a result is sent.
 */
@file:OptIn(KoinInternalApi::class)

package com.fensanix.kegel.screens.storychecklist

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.base.BaseBottomSheetFragment
import com.fensanix.kegel.databinding.DialogChecklistManageBinding
import com.fensanix.kegel.feature.checklist.common.navigation.model.ChecklistDestination
import com.fensanix.kegel.feature.checklist.common.navigation.router.internal.ChecklistInternalRouter
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.parametersOf
import org.koin.core.annotation.KoinInternalApi

class ChecklistManageDialog : BaseBottomSheetFragment<DialogChecklistManageBinding>(
    DialogChecklistManageBinding::class.java
) {

    private val args: ChecklistManageDialogArgs by navArgs()
    /**
     * The router is resolved once, on first use, with the current NavController as its parameter.
     * It must not be touched before the fragment has a NavController.
     */
    private val router: ChecklistInternalRouter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get(qualifier = null, parameters = { parametersOf(findNavController()) })
    }

    private var animations: Int? = null

    override fun onPause() {
        super.onPause()
        // Turn off window animations while paused; they are restored before a result is delivered
        dialog?.window?.apply {
            // The previous animation resource is kept so setResultByKey can put it back. If
            // onPause has not run yet, this stays null and nothing is restored.
            animations = attributes.windowAnimations
            setWindowAnimations(-1)
        }
    }

    override fun setupView() {
        // With cancelling off, back press and outside taps do nothing. Every button branch below
        // ends in dismiss(), so each path still closes the sheet.
        dialog?.setCancelable(false)
        binding.checklistManageDialogPositiveBtn.setOnClickListener {
            setResultByKey(CHECKLIST_MANAGE_FIND_MUSCLES_CONGRATS_KEY)
        }
        binding.checklistManageDialogNegativeBtn.setOnClickListener {
            // EXPLANATION_PART_THREE sends the user to contact support with no fragment result.
            // Every other state falls back to the part-two result.
            when (args.explanationState) {
                PFMusclesExplanationState.EXPLANATION_PART_THREE -> {
                    router.navigate(
                        ChecklistDestination.ContactSupport(args.storyDestination)
                    )
                    // Dismissed after navigate so the sheet closes once the contact support
                    // destination is requested. No result key is sent on this path.
                    dismiss()
                }
                else -> setResultByKey(CHECKLIST_MANAGE_FIND_MUSCLES_PART_TWO_KEY)
            }
        }
        binding.manageDialogRepeatBtn.setOnClickListener {
            setResultByKey(CHECKLIST_MANAGE_MUSCLES_REPEAT_KEY)
        }
    }

    /**
     * Restores animations, sends the result, then dismisses, in that order. The listener for
     * requestKey gets an empty bundle, so the key alone carries the choice.
     */
    private fun setResultByKey(requestKey: String) {
        animations?.let { animations ->
            dialog?.window?.apply { setWindowAnimations(animations) }
        }
        setFragmentResult(requestKey, bundleOf())
        dismiss()
    }

    /**
     * Request keys a parent listens on with setFragmentResultListener. Each string must match on
     * the listening side exactly.
     */
    companion object {
        const val CHECKLIST_MANAGE_FIND_MUSCLES_CONGRATS_KEY = "ChecklistManageFindMusclesCongrats"
        const val CHECKLIST_MANAGE_FIND_MUSCLES_PART_TWO_KEY = "ChecklistManageFindMusclesPartTwo"
        const val CHECKLIST_MANAGE_FIND_MUSCLES_PART_THREE_KEY =
            "ChecklistManageFindMusclesPartThree"
        const val CHECKLIST_MANAGE_MUSCLES_REPEAT_KEY = "ChecklistManageMusclesRepeat"
    }
}
