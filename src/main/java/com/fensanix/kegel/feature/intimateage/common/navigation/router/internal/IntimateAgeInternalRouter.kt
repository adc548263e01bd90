/*
 * Contract for moving between screens inside the intimate age feature, one destination per call.
 */
package com.fensanix.kegel.feature.intimateage.common.navigation.router.internal

import com.fensanix.kegel.feature.intimateage.common.navigation.model.IntimateAgeDestination

interface IntimateAgeInternalRouter {
	fun navigate(destination: IntimateAgeDestination)
}
