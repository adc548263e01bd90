/*
 * Navigation targets for goal selection, one per billing screen variant, each carrying an
 * isHandlingClose flag.
 */
package com.fensanix.kegel.screens.onboarding.select.presentation.model

sealed class SelectGoalNavigationEvent {
    data class NonCloseBilling(val isHandlingClose: Boolean) : SelectGoalNavigationEvent()
    data class NonCloseDarkBilling(val isHandlingClose: Boolean) : SelectGoalNavigationEvent()
    data class NonCloseHybridDarkBilling(val isHandlingClose: Boolean) : SelectGoalNavigationEvent()
}
