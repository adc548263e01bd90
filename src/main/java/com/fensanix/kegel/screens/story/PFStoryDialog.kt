/*
 * Shows a bottom sheet that cannot be cancelled and routes the user's answer. A yes stores the
 * story destination on the main back-stack entry and forwards through the external router. A no
 * posts an empty fragment result and dismisses. Window animations saved in onPause are restored
 * only on the no path.
 */
package com.fensanix.kegel.screens.story

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseBottomSheetFragment
import com.fensanix.kegel.databinding.DialogPfStoryBinding
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.feature.findMuscles.navigation.router.external.PfStoryExternalFeatureRouter
import com.fensanix.kegel.framework.managers.analytics.AnalyticsData

class PFStoryDialog : BaseBottomSheetFragment<DialogPfStoryBinding>(DialogPfStoryBinding::class.java) {

    private val externalRouter: PfStoryExternalFeatureRouter by injectRouterWithNavController()
    private val args: PFStoryDialogArgs by navArgs()

    companion object {
        const val REQUEST_KEY = "PFStoryDialog"
        const val PF_STORY_RESULT_KEY = "pf_story_result"
    }

    override val logScreenShownEvent: AnalyticsData.SingleEvent = AnalyticsData.SingleEvent("PF pop up shown")
    /**
     * Window animation resource captured in onPause; stays null until the dialog has paused at
     * least once.
     */
    private var animations: Int? = null

    override fun onPause() {
        super.onPause()
        // Remember the current window animations and disable them while paused
        dialog?.window?.apply {
            animations = attributes.windowAnimations
            setWindowAnimations(-1)
        }
    }

    override fun setupView() {
        // Back presses and taps outside cannot close the sheet, so only one of the two buttons
        // ends it.
        dialog?.setCancelable(false)
        binding.pfStoryDialogPositiveButton.setOnClickListener {
            sendAnalytics("Yes, I did")
            // The result is stored on the R.id.main entry, not on this dialog's entry, and is
            // written before the router navigates; getBackStackEntry throws if no main entry is on
            // the back stack.
            findNavController().getBackStackEntry(R.id.main).savedStateHandle[PF_STORY_RESULT_KEY] =
                args.storyDestination
            externalRouter.forwardFromPFStoryDialog(args.storyDestination)
        }
        binding.pfStoryDialogNegativeButton.setOnClickListener {
            sendAnalytics("No, I don't get it")
            // This restores the animations that onPause replaced before the sheet is dismissed; if
            // onPause never ran, the value is null and nothing changes.
            animations?.let { dialog?.window?.setWindowAnimations(it) }
            // The empty bundle carries no data, so listeners on REQUEST_KEY only learn that the
            // user declined.
            setFragmentResult(REQUEST_KEY, bundleOf())
            dismiss()
        }
    }

    private fun sendAnalytics(buttonName: String) {
        log(AnalyticsData.PopupButtonTapped("PF pup up button tapped", buttonName))
    }
}
