/*
 * Shows a two-button pop-up for one exercise, with its title and description taken from the
 * exercise name resource id passed in the navigation arguments. Both buttons first log a tap event
 * carrying their label. "Ok" then closes the dialog, and "Watch Tutorial" then routes to the
 * tutorial destination for the same id.
 */
package com.fensanix.kegel.screens.main.stepinfo

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseTwoButtonDialogFragment
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.framework.managers.exercise.getDescriptionByName
import com.fensanix.kegel.screens.main.trainig.common.navigation.internal.KegelTrainingInternalRouter
import com.fensanix.kegel.screens.main.trainig.common.navigation.model.KegelDestination

class StepInfoDialog: BaseTwoButtonDialogFragment() {

    override val logScreenShownEvent: AnalyticsData.SingleEvent =
        AnalyticsData.SingleEvent("Manual Pop-up Shown")

    private val args: StepInfoDialogArgs by navArgs()

    private val internalRouter: KegelTrainingInternalRouter by injectRouterWithNavController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // exerciseNameId is a string resource id, so it is used both as the title text and as the
        // key for finding the matching description resource.
        title = getString(args.exerciseNameId)
        description = getString(getDescriptionByName(args.exerciseNameId))

        mainButtonText = getString(R.string.ok)
        secondaryButtonText = getString(R.string.watch_tutorial)

        onMainButtonClick {
            sendButtonTappedLog("Ok")
            // dialog is nullable, so the safe call skips dismissal when no dialog is attached.
            dialog?.dismiss()
        }

        onSecondaryButtonClick {
            sendButtonTappedLog("Watch Tutorial")
            // Routes through the training router with the same id and does not dismiss this dialog
            // itself.
            internalRouter.navigate(KegelDestination.ExerciseTutorialScreenFromStepDialog(args.exerciseNameId))
        }
    }

    /**
     * Both buttons share this fixed event name and differ only in the label they pass.
     */
    private fun sendButtonTappedLog(buttonName: String) {
        log(AnalyticsData.PopupButtonTapped("Manual Pop-up button Tapped", buttonName))
    }
}
