/*
 * Asks the user to confirm leaving a Kegel training session with a two-button dialog whose texts
 * are set once the view exists. The main button only dismisses the dialog. The secondary button
 * logs a training-closed event tagged with the exercise name from the navigation arguments, then
 * routes to the Kegel training destination through the internal router.
 */
package com.fensanix.kegel.screens.main.exit

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseTwoButtonDialogFragment
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.screens.main.trainig.common.navigation.internal.KegelTrainingInternalRouter
import com.fensanix.kegel.screens.main.trainig.common.navigation.model.KegelDestination

class ExitDialog : BaseTwoButtonDialogFragment() {

    /**
     * Resolved lazily, on first use in the secondary click handler, so exerciseName must be
     * supplied when navigating to this dialog or that click fails.
     */
    private val args by navArgs<ExitDialogArgs>()
    private val internalRouter by injectRouterWithNavController<KegelTrainingInternalRouter>()

    override val logScreenShownEvent: AnalyticsData.SingleEvent =
        AnalyticsData.SingleEvent("Kegel Training Exit Pop-up Shown")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        title = getString(R.string.are_you_sure)
        description = getString(R.string.are_you_sure_message)
        mainButtonText = getString(R.string.no_go_back)
        secondaryButtonText = getString(R.string.quit_training_yes)

        onMainButtonClick {
            dialog?.dismiss()
        }

        onSecondaryButtonClick {
            // Logged before navigating, so the event goes out while this dialog and its arguments
            // are still in use.
            log(AnalyticsData.KegelTrainingClosed("Kegel Training Closed", "closed", args.exerciseName))
            internalRouter.navigate(KegelDestination.KegelTraining)
        }
    }
}
