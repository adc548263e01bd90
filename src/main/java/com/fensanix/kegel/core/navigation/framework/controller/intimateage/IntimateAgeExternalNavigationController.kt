/*
 * Declares navigation to the intimate-age feature, passing the entry point the request comes from.
 */
package com.fensanix.kegel.core.navigation.framework.controller.intimateage

import com.fensanix.kegel.feature.intimateage.common.ui.model.IntimateAgeFeatureEntryPointArg

interface IntimateAgeExternalNavigationController {
    fun navigateToIntimateAge(source: IntimateAgeFeatureEntryPointArg)
}
