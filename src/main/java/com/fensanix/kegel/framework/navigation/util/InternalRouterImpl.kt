/*
 * Implements that call by navigating the held NavController to the billing graph destination,
 * passing the screen type and both flags together in one argument bundle.
 */
package com.fensanix.kegel.framework.navigation.util

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavOptions

import com.fensanix.kegel.R
import com.fensanix.kegel.extensions.navigateSafety

class InternalRouterImpl(
    private val navController: NavController
) : InternalRouter {

    override fun goToBillingGraph(
        navOptions: NavOptions,
        billingScreenType: String,
        isHandlingClose: Boolean,
        isNeedActionAfterSuccess: Boolean,
    ) {
        // Whatever reads these arguments must use the same three key strings; isHandlingClose is
        // stored under the close-visibility key.
        navController.navigateSafety(
            R.id.billing_graph,
            bundleOf(
                "key_close_visibility" to isHandlingClose,
                "key_action_after_success" to isNeedActionAfterSuccess,
                "key_billing_screen_type" to billingScreenType,
            ),
            navOptions
        )
    }
}
