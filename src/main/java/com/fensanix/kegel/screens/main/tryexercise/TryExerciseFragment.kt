/*
 * Shows the tutorial screen that invites the user to try a first exercise. The try button sends
 * the internal router to the discovered-exercises destination. The toolbar back button and the
 * system back press both send the external router back to the before-you-start screen. Both
 * routers are obtained through property delegates.
 */
package com.fensanix.kegel.screens.main.tryexercise

import androidx.activity.OnBackPressedCallback
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentTryExerciseBinding
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.screens.main.trainig.common.navigation.external.KegelTrainingExternalFeatureRouter
import com.fensanix.kegel.screens.main.trainig.common.navigation.internal.KegelTrainingInternalRouter
import com.fensanix.kegel.screens.main.trainig.common.navigation.model.KegelDestination

class TryExerciseFragment : BaseFragment<FragmentTryExerciseBinding>(FragmentTryExerciseBinding::class.java) {
    private val externalRouter: KegelTrainingExternalFeatureRouter by injectRouterWithNavController()

    private val internalRouter: KegelTrainingInternalRouter by injectRouterWithNavController()

    override fun setupView() {
        super.setupView()
        binding.tryExerciseButton.setOnClickListener {
            // The array holds string resource ids, not exercise values, in the order given:
            // trembling, then holding.
            internalRouter.navigate(KegelDestination.DiscoverExercises(intArrayOf(R.string.trembling, R.string.holding)))
        }
        binding.tryExerciseTutorialToolbar.backButton.setOnClickListener { externalRouter.returnToBeforeYouStart() }
    }

    /**
     * Fixed event name for this screen's shown event.
     */
    override val logScreenShownEvent: AnalyticsData.SingleEvent
        = AnalyticsData.SingleEvent("Try to Learn First Exercise Shown")

    /**
     * Replaces the default back behaviour, so system back matches the toolbar button; the callback
     * is not used.
     */
    override fun handleOnBackPressed(callback: OnBackPressedCallback) {
        externalRouter.returnToBeforeYouStart()
    }
}
