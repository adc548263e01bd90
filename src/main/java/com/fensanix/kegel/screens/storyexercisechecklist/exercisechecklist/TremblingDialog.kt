/*
 * Shows a bottom sheet that the user cannot cancel, with three choices. Two of them publish an
 * empty fragment result under a start or repeat key and close the sheet. The third navigates to a
 * trembling destination through the checklist router and does not dismiss the sheet. While the
 * sheet is paused its window animation is swapped out, and the saved one is put back just before a
 * result closes it.
 */
package com.fensanix.kegel.screens.storyexercisechecklist.exercisechecklist

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.fensanix.kegel.base.BaseBottomSheetFragment
import com.fensanix.kegel.databinding.DialogTremblingBinding
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.feature.checklist.common.navigation.model.ChecklistDestination
import com.fensanix.kegel.feature.checklist.common.navigation.router.internal.ChecklistInternalRouter

class TremblingDialog :
    BaseBottomSheetFragment<DialogTremblingBinding>(DialogTremblingBinding::class.java) {

    private val router: ChecklistInternalRouter by injectRouterWithNavController()
    /**
     * Window animation saved by onPause. It stays null until the first pause, and in that case
     * setResultByKey restores nothing.
     */
    private var animations: Int? = null

    override fun onPause() {
        super.onPause()
        dialog?.window?.let {
            animations = it.attributes.windowAnimations
            it.setWindowAnimations(-1)
        }
    }

    override fun setupView() {
        val binding = binding
        dialog?.setCancelable(false)
        binding.apply {
            checklistTremblingStartBtn.setOnClickListener {
                setResultByKey(CHECKLIST_TREMBLING_START_KEY)
            }
            checklistTremblingRepeatBtn.setOnClickListener {
                setResultByKey(CHECKLIST_TREMBLING_REPEAT_KEY)
            }
            checklistTremblingExplainBtn.setOnClickListener {
                router.navigate(ChecklistDestination.CheckListPFStoryTrembling())
            }
        }
    }

    private fun setResultByKey(key: String) {
        animations?.let { animations ->
            dialog?.window?.setWindowAnimations(animations)
        }
        setFragmentResult(key, bundleOf())
        dismiss()
    }

    companion object {
        const val CHECKLIST_TREMBLING_START_KEY: String = "ChecklistTremblingStart"
        const val CHECKLIST_TREMBLING_REPEAT_KEY: String = "ChecklistTremblingRepeat"
    }
}
