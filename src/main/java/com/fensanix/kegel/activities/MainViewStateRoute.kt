/*
 * Defines the closed set of routes the main screen can be told to take, two of them carrying data.
 */
package com.fensanix.kegel.activities

sealed class MainViewStateRoute {
    data class PushScreen(val name: String) : MainViewStateRoute()
    /**
     * The flag tells the fail-progress route whether billing is also needed.
     */
    data class FailProgressScreen(val isNeedBilling: Boolean) : MainViewStateRoute()
    data object Billing : MainViewStateRoute()
    data object BillingForce : MainViewStateRoute()
    data object Onboarding : MainViewStateRoute()
}
