/*
 * Opens the billing graph on the NavController through its navigateSafety extension. The close
 * flag, the after-success flag and the screen type are packed into one bundle. The two flags take
 * their defaults from BillingRouter, since an override cannot redeclare default values.
 */
package com.fensanix.kegel.framework.navigation.router.billing

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.fensanix.kegel.R
import com.fensanix.kegel.extensions.navigateSafety

class BillingRouterImpl(
    private val navController: NavController,
) : BillingRouter {

    override fun goToBillingGraph(
        navOptions: NavOptions,
        billingScreenType: String,
        isHandlingClose: Boolean,
        isNeedActionAfterSuccess: Boolean
    ) {
        // These keys must equal the argument names the billing screens read, or a renamed key no
        // longer reaches its argument.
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
