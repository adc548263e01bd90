package com.fensanix.kegel.screens.main.trainig.data

/**
 * The premium row; isSubscribed tells whether the user has a store or web subscription.
 */
data class PremiumData(val isSubscribed: Boolean)
