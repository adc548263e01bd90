/*
 * Opens the reminders graph with the standard nav options. Whether to show a tooltip is passed
 * under the isTooltip key, which is defined once here.
 */
package com.fensanix.kegel.core.navigation.helper.reminders

import androidx.core.os.bundleOf

import com.fensanix.kegel.R
import com.fensanix.kegel.framework.navigation.util.navOptions
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper

private const val IS_TOOLTIP_ARG = "isTooltip"

fun goToWorkoutRemindersGraph(
    wrapper: NavigationWrapper,
    withTooltip: Boolean,
) {
    wrapper.navigateSafety(
        resId = R.id.reminders_graph,
        args = bundleOf(IS_TOOLTIP_ARG to withTooltip),
        navOptions = navOptions,
    )
}
