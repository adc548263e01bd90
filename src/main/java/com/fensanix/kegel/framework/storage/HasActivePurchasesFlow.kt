package com.fensanix.kegel.framework.storage

/**
 * 86400000 ms is 24 hours. A time saved 23 hours ago gives true, while one saved 25 hours ago
 * leaves only hasActivePurchases.
 */
internal class HasActivePurchasesFlow() {
    // Active while the saved time is less than a day old, or while a purchase is active.
    suspend operator fun invoke(
        savedTime: Long,
        hasActivePurchases: Boolean
    ) : Boolean = System.currentTimeMillis() - savedTime < 86400000L || hasActivePurchases
}
