/*
 * Gives the routers a shared way into the billing graph. It packs the close-visibility flag, the
 * after-success flag and the screen-type tag into the argument bundle under fixed keys, and both
 * flags default to true.
 */
package com.fensanix.kegel.core.navigation.helper.billing

import androidx.core.os.bundleOf
import androidx.navigation.NavOptions

import com.fensanix.kegel.R
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper

fun goToBillingGraph(
    navigationWrapper: NavigationWrapper,
    navOptions: NavOptions,
    billingScreenType: String,
    isHandlingClose: Boolean = true,
    isNeedActionAfterSuccess: Boolean = true
) {
    navigationWrapper.navigateSafety(
        resId = R.id.billing_graph,
        args = bundleOf(
            "key_close_visibility" to isHandlingClose,
            "key_action_after_success" to isNeedActionAfterSuccess,
            "key_billing_screen_type" to billingScreenType,
        ),
        navOptions = navOptions
    )
}
