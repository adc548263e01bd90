/*
 * Shows the discover screen and, when its learn button is tapped, hands the exercise ids it
 * received as navigation arguments to the training router as a ShowNewsDiscover destination. The
 * router is bound to this fragment's navigation controller, and the screen-shown analytics event
 * is supplied to the base fragment through logScreenShownEvent.
 */
package com.fensanix.kegel.screens.main.discover

import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentDiscoverBinding
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.screens.main.trainig.common.navigation.internal.KegelTrainingInternalRouter
import com.fensanix.kegel.screens.main.trainig.common.navigation.model.KegelDestination

class DiscoverFragment :
    BaseFragment<FragmentDiscoverBinding>(FragmentDiscoverBinding::class.java) {
    private val args: DiscoverFragmentArgs by navArgs()

    private val internalRouter: KegelTrainingInternalRouter by injectRouterWithNavController()

    override val logScreenShownEvent: AnalyticsData.SingleEvent = AnalyticsData.SingleEvent(
        "Discover New Shown"
    )

    override fun setupView() {
        super.setupView()

        with(binding) {

            learnButton.onClick {
                internalRouter.navigate(KegelDestination.ShowNewsDiscover(args.exercisesIds))
            }
        }

    }
}
