/*
 * Outcome of a navigation screen handler: either it handled nothing, or it resolved one intimate
 * age screen.
 */
package com.fensanix.kegel.feature.intimateage.common.navigation.handlers.model

internal sealed class NavigationFeatureScreenHandlerResult {
	data object NotHandled : NavigationFeatureScreenHandlerResult()

	data class Handled(val screen: IntimateAgeFeatureScreen) : NavigationFeatureScreenHandlerResult()
}
